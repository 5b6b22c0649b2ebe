// Stand-in for the file-browser library (served, but the permission and task libraries it needs are not): one listed file or folder.
package files;

import java.io.File;

public class FileItem {
    public final String path;
    public final String name;
    public final boolean isDirectory;

    public FileItem(File file) {
        path = file.getAbsolutePath();
        name = file.getName();
        isDirectory = file.isDirectory();
    }
}
