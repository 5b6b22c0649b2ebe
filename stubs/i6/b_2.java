// Stand-in for the file-browser library (served, but the permission and task libraries it needs are not): told which file the user tapped.
package i6;

import files.FileItem;

public interface b_2 {
    void onFileClick(FileItem item);
}
