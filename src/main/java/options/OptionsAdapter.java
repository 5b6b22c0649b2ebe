/*
 * Shows the fixed SYMBOLS array as rows inflated from item_option, one symbol per position. On a
 * click, the holder reads the symbol at its adapter position and writes it straight into the
 * listener's editor.
 */
package options;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelromex.texteditor.R;

import editor.EditorFragment;

/**
 * The row of symbols under the editor. A tap puts the symbol in place of the editor's selection,
 * or at its cursor.
 */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {

    /**
     * Empty marker type; the listener is the EditorFragment whose editor takes the symbols.
     */
    public interface OptionListener {
    }

    /**
     * Rows follow this array's order, 29 symbols in all.
     */
    public static final String[] SYMBOLS = {"{", "}", "(", ")", "[", "]", "<", ">", ";", ":", "=",
            "\"", "'", "/", "\\", "|", "&", "!", "?", "+", "-", "*", "_", "#", "$", "%", "@", ",", "."};

    /**
     * Public and unset until assigned; a tap while it is null throws NullPointerException, and a
     * tap while it is not an EditorFragment throws ClassCastException.
     */
    public OptionListener listener;

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        holder.symbol.setText(SYMBOLS[position]);
    }

    @Override
    public int getItemCount() {
        return SYMBOLS.length;
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView symbol;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            symbol = itemView.findViewById(R.id.option_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            EditText editor = ((EditorFragment) listener).textEditor;
            // The selection bounds are -1 when the editor has no selection, and are clamped to 0
            // so the symbol then goes at the start.
            int start = Math.max(editor.getSelectionStart(), 0);
            int end = Math.max(editor.getSelectionEnd(), 0);
            Editable text = editor.getText();
            // min and max order the range, because the end comes before the start after a backward
            // selection. A selection from 5 to 2 replaces characters 2 to 4; with start equal to
            // end nothing is removed and the symbol is simply inserted. The edit goes through the
            // editor's text watchers like typing does.
            text.replace(Math.min(start, end), Math.max(start, end), SYMBOLS[getAdapterPosition()]);
        }
    }
}
