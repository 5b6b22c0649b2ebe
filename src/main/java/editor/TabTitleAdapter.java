/*
 * Binds a caller-owned list of TabTitle objects to rows inflated from item_tab_title. The adapter
 * keeps no selection of its own: it reads each TabTitle's selected flag while binding. The caller
 * must therefore update those flags and notify the adapter to move the highlight. Clicks go from
 * each row's holder back to the TabListener with the clicked title and its position.
 */
package editor;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelromex.texteditor.R;

import java.util.List;

import tabs.TabTitle;

/**
 * The tab strip: one title per tab, the selected one in bold and highlighted. A click selects
 * that tab through the listener.
 */
public class TabTitleAdapter extends RecyclerView.Adapter<TabTitleAdapter.TitleViewHolder> {

    /**
     * Implemented by the owner of the tabs, which decides what selecting a tab means.
     */
    public interface TabListener {
        void selectTab(TabTitle tab, int index);
    }

    /**
     * Shared with the caller, not copied, so adding or removing titles needs a notify call before
     * the strip matches.
     */
    public final List<TabTitle> titles;
    public final TabListener listener;

    public TabTitleAdapter(List<TabTitle> titles, TabListener listener) {
        this.titles = titles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_title, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        TabTitle tab = titles.get(position);
        holder.title.setText(tab.title);
        // A null typeface with a style lets the TextView use its default family in bold or normal.
        holder.title.setTypeface(null, tab.selected ? Typeface.BOLD : Typeface.NORMAL);
        // Unselected rows are given a transparent background, so a recycled row that was selected
        // before loses its highlight.
        holder.title.setBackgroundResource(tab.selected ? R.color.colorAccent : android.R.color.transparent);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView title;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tab_title);
            // The holder itself is the row's click listener, so no listener object is made on each
            // bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it accounts for rows inserted or removed
            // since the row was bound.
            int index = getAdapterPosition();
            listener.selectTab(titles.get(index), index);
        }
    }
}
