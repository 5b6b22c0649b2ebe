// Stand-in for the file-browser library (served, but the permission and task libraries it needs are not): a plain picker that lists a folder,
// enters folders on a tap and hands a tapped file to the configured listener.
package chooser;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import files.FileItem;

import java.io.File;
import java.util.Arrays;

/**
 * Lists the saved folder, else the configured root; tapping a folder enters it, tapping a file
 * hands it to the configured listener and finishes with RESULT_OK, and Back climbs parents until
 * the root.
 */
public class FilePickerActivity extends AppCompatActivity {
    public File dir;
    public ListView list;
    public ArrayAdapter<FileItem> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<FileItem>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                FileItem item = getItem(position);
                IconResolver icons = k6.a_2.b_2.a.a.fileBeanController;
                int icon = icons == null ? 0 : icons.getIconRes(item.isDirectory, item.name, item);
                view.setText(item.name);
                view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                return view;
            }
        };
        list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onItemClick(adapter.getItem(position)));
        setContentView(list);
        String path = savedInstanceState != null ? savedInstanceState.getString("dir") : null;
        show(new File(path != null ? path : k6.a_2.b_2.a.a.rootPath));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dir", dir.getPath());
    }

    /** Lists folders first, then files, each by name. */
    public void show(File folder) {
        dir = folder;
        setTitle(folder.getPath());
        File[] files = folder.listFiles();
        adapter.clear();
        // listFiles gives null for a missing or unreadable folder, which leaves the list empty.
        if (files == null) return;
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        for (File f : files) adapter.add(new FileItem(f));
    }

    public void onItemClick(FileItem item) {
        if (item.isDirectory) {
            show(new File(item.path));
            return;
        }
        i6.b_2 listener = k6.a_2.b_2.a.a.fileItemListener;
        if (listener != null) listener.onFileClick(item);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        File parent = dir.getParentFile();
        if (parent != null && !dir.getPath().equals(k6.a_2.b_2.a.a.rootPath)) show(parent);
        else super.onBackPressed();
    }
}
