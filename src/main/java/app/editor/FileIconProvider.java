/*
 * Chooses a file-list icon from the directory flag alone: folders get the folder drawable and
 * everything else gets the file drawable. The name, the item and the activity passed to the
 * constructor are ignored.
 */
package app.editor;

import chooser.IconResolver;

import com.pelromex.texteditor.MainActivity;
import com.pelromex.texteditor.R;

import files.FileItem;

public class FileIconProvider extends IconResolver 
{
    public FileIconProvider(MainActivity activity) {}

    @Override
    public int getIconRes(boolean isDirectory, String fileName, FileItem lite)
	{
        if (isDirectory) return R.drawable.ic_folder;
        return R.drawable.ic_file;
    }
}
