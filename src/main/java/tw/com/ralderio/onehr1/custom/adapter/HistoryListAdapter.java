/*
 * Shows saved search history in a RecyclerView in one of two modes fixed at construction. In
 * search mode each item must be a SearchNoRecord and its label is its type followed by its
 * numbers; otherwise each item must be a SearchAdvRecord, shown by its stored text with a button
 * for all its conditions. Taps on a row, its trash icon or that button pass the item to the
 * ListItemClickListener, which does the work.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.api.data.TalentData.search.SearchNoRecord;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.search.SearchAdvRecord;
import tw.com.ralderio.onehr1.view.search.SearchHistoryFragment;

public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.ViewHolder> {
    private ArrayList<Object> historyList;
    private Context context;
    private Fragment fragment;
    private BaseActivity baseActivity;
    private SearchHistoryFragment.ListItemClickListener listItemClickListener;
    /**
     * Chooses which record type getItem results are cast to, so the list contents must match it or
     * the cast throws.
     */
    private boolean searchMode;

    public HistoryListAdapter(Fragment fragment, BaseActivity baseActivity, boolean searchMode, ArrayList<Object> historyList, Context context, SearchHistoryFragment.ListItemClickListener listItemClickListener) {
        this.historyList = historyList;
        this.context = context;
        this.fragment = fragment;
        this.baseActivity = baseActivity;
        this.listItemClickListener = listItemClickListener;
        this.searchMode = searchMode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against the parent without attaching, as RecyclerView attaches the row itself.
        View v = inflater.inflate(R.layout.list_view_search_history_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The item is looked up at tap time with the position captured at bind time.
        holder.viewTrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listItemClickListener.trashOnclick(historyList.get(position));
            }
        });
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listItemClickListener.itemOnclick(historyList.get(position));
            }
        });

        // Hidden on every bind and shown again only in the non-search branch, so a reused holder
        // never keeps the button visible by accident.
        holder.btnShowAllCondition.setVisibility(View.GONE);
        if (searchMode) {
            SearchNoRecord searchNoRecord = (SearchNoRecord) getItem(position);
            String stRecord = "";
            String tmpType = searchNoRecord.getType() + "";
            ArrayList<?> tmptNos = searchNoRecord.getPost().gettNos();
            if (tmptNos != null && tmptNos.size() > 0) {
                // The numbers are joined with " + " between items only; type 3 with numbers [A, B]
                // gives "3 + A + B", and with no numbers the label is just "3".
                for (int i = 0; i < tmptNos.size(); i++) {
                    stRecord += tmptNos.get(i);
                    if (tmptNos.size() > 1 && i < tmptNos.size() - 1) {
                        stRecord += " + ";
                    }
                }
                // If the joined numbers come out empty, as with one empty string, the type is
                // shown alone with no trailing separator.
                if (!stRecord.isEmpty()) {
                    tmpType = tmpType + " + " + stRecord;
                }
            }
            holder.jobTypeTextView.setText(tmpType + "");
        } else {
            String stRecord = ((SearchAdvRecord) getItem(position)).getStRecord();


            holder.btnShowAllCondition.setVisibility(View.VISIBLE);
            SearchAdvRecord searchRecord = (SearchAdvRecord) getItem(position);
            holder.jobTypeTextView.setText(stRecord);
            // The listener captures this bind's record, so the button reports the record shown in
            // the row.
            holder.btnShowAllCondition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listItemClickListener.showAllOption(searchRecord);
                }
            });
        }
    }


    public Object getItem(int pos) {
        return historyList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, not as an error.
        if (historyList == null) {
            return 0;
        } else {
            return historyList.size();
        }
    }

    /**
     * Finds the row's views once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView jobTypeTextView, btnShowAllCondition;
        View viewTrash;
        View rootView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.listViewSearchHistoryItem_rootView);
            jobTypeTextView = itemView.findViewById(R.id.listViewSearchHistoryItem_jobTypeTextView);
            btnShowAllCondition = itemView.findViewById(R.id.btn_show_all_condition);
            viewTrash = itemView.findViewById(R.id.item_trash);
        }
    }
}
