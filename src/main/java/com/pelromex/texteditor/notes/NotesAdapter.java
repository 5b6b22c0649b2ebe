/*
 * Binds each note string to an item_note row, showing its text and its saved date in separate
 * views, and handles taps and long presses on a row. The adapter keeps the list reference it is
 * given. A tap shows a toast of the note without its date. A long press opens a popup menu whose
 * item clicks go to a NoteMenuListener built for that row's position. Both handlers need the
 * listener to be a NotesActivity, since they cast it to one.
 */
package com.pelromex.texteditor.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelromex.texteditor.R;

import listeners.NoteMenuListener;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {

    /**
     * Each string is one stored note, and its index is the row position handed to the menu
     * listener.
     */
    public final List<String> notes;
    public final NoteClickListener listener;

    public NotesAdapter(List<String> notes, NoteClickListener listener) {
        this.notes = notes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false);
        return new NoteViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        String note = notes.get(position);
        // Example: "Buy milk (Saved on: X)" gives noteText "Buy milk " and dateTime "X"; a note
        // without the marker shows in full with an empty date, and replace removes every ")" from
        // the date part.
        String[] parts = note.split("\\(Saved on: ");
        String noteText = parts[0];
        String dateTime = parts.length > 1 ? parts[1].replace(")", "") : "";
        holder.noteText.setText(noteText);
        holder.dateTimeText.setText(dateTime);
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public static class NoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView noteText;
        public TextView dateTimeText;
        /**
         * Must be a NotesActivity for the click handlers below, which cast it.
         */
        public NoteClickListener listener;

        public NoteViewHolder(@NonNull View itemView, NoteClickListener listener) {
            super(itemView);
            noteText = itemView.findViewById(R.id.textViewNote);
            dateTimeText = itemView.findViewById(R.id.textViewDateTime);
            this.listener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NoteClickListener listener = this.listener;
            int position = getAdapterPosition();
            // A row that is being removed or re-laid out has no position and is ignored.
            if (position == RecyclerView.NO_POSITION) return;
            // Reads the note from the adapter now attached to notesList, so the position resolves
            // against the list on screen.
            NotesActivity activity = (NotesActivity) listener;
            // Show the note text without its saved date
            Toast.makeText(activity, ((NotesAdapter) activity.notesList.getAdapter()).notes.get(position).split("\n\\(Saved on: ")[0],
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean onLongClick(View v) {
            NoteClickListener listener = this.listener;
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return false;
            NotesActivity activity = (NotesActivity) listener;
            // Wraps the activity in AppTheme so the popup takes that theme rather than the
            // activity's own.
            ContextThemeWrapper context = new ContextThemeWrapper(activity, R.style.AppTheme);
            PopupMenu popup = new PopupMenu(context, v);
            new MenuInflater(context).inflate(R.menu.note_long_click_menu, popup.getMenu());
            // The menu listener gets the adapter position taken at the moment of the press.
            popup.setOnMenuItemClickListener(new NoteMenuListener(activity, position));
            // Throws IllegalStateException when the popup cannot be shown without an anchor.
            popup.show();
            return true;
        }
    }

    /**
     * Declares no methods; it only types the listener the holders receive, which they cast to
     * NotesActivity.
     */
    public interface NoteClickListener {
    }
}
