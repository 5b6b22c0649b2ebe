// Stand-in for the file-browser library (not served here): gives the icon of each listed item.
package chooser;

import files.FileItem;

public abstract class IconResolver {
    public abstract int getIconRes(boolean isDirectory, String fileName, FileItem lite);
}
