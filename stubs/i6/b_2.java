// Stand-in for the file-browser library (not served here): told which file the user tapped.
package i6;

import files.FileItem;

public interface b_2 {
    void onFileClick(FileItem item);
}
