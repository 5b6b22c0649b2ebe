// Stand-in for the file-browser library (served, but the permission and task libraries it needs are not): gives the icon of each listed item.
package chooser;

import files.FileItem;

public abstract class IconResolver {
    public abstract int getIconRes(boolean isDirectory, String fileName, FileItem lite);
}
