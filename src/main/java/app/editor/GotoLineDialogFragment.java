/*
 * Shows a dialog asking for a line number and, on OK, scrolls the listener's editor to the start
 * of that line. onCreateDialog inflates the layout, sets the prompt, wires both buttons and keeps
 * the input field in lineEditText for the OK handler to read. On OK the listener is cast to
 * EditorFragment, so it must be one for the scroll to happen.
 */
package app.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.pelromex.texteditor.R;

import editor.EditorFragment;
import editor.ScrollToLineTask;

/**
 * The go to line feature dialog fragment class. It will display an AlertDialog.
 */
public class GotoLineDialogFragment extends AppCompatDialogFragment {

    public EditText lineEditText;

    // Receives the chosen line
    public interface GotoLineListener {}
    public GotoLineListener listener;

    /**
     * Used only in the prompt text; for maxLine 120 the prompt ends in " (1..120)".
     */
    public int maxLine = 1;

    public GotoLineDialogFragment(int maxLine, GotoLineListener listener) {
        this.maxLine = maxLine;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context activity = requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View view = requireActivity().getLayoutInflater().inflate(R.layout.goto_dialog, null);
        TextView textView = view.findViewById(R.id.txt_dia);
        textView.setText(String.format(getString(R.string.enter_line_number) + " (1..%d)", maxLine));
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view);

        builder.setTitle(getString(R.string.go_to_line));

        DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
            // User cancelled the dialog
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        builder.setNegativeButton(R.string.cancel, cancel);

        DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
            // Scrolls the editor to the start of the entered line; invalid input is ignored
            @Override
            public void onClick(DialogInterface dialog, int id) {
                try {
                    String lineText = lineEditText.getText().toString();
                    int lineNumber = Integer.parseInt(lineText);
                    EditorFragment editor = (EditorFragment) listener;
                    // Converts the 1-based entry to a 0-based index, so typing 5 reads
                    // lineRanges.get(4). Any of these throws into the empty catch, and the dialog
                    // closes without scrolling: a non-numeric entry, a number outside the list, or
                    // a listener that is not an EditorFragment.
                    int lineStart = editor.lineRanges.get(lineNumber - 1).line;
                    // Posting defers the scroll to the text view's message queue, so it runs after
                    // this click handler returns.
                    editor.textEditor.post(new ScrollToLineTask(editor, lineStart));
                }
                catch (Exception ignored) {
                }
            }
        };
        builder.setPositiveButton(R.string.ok, ok);

        // Assigned before create() returns, so it is set before either button can be clicked.
        lineEditText = view.findViewById(R.id.lineToGo);

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
