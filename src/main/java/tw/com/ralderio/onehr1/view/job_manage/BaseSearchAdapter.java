/*
 * Lists FilterData items in a RecyclerView. In each item's thirddes text it highlights the first
 * case-insensitive match of the search string stfilter. The adapter holds the list by reference,
 * so getFilterlist returns the same list given to the constructor. A row's base text color shows
 * whether the item is selected. A tap on the text passes the row position to the
 * OnItemClickListener.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.FilterData;

public class BaseSearchAdapter extends RecyclerView.Adapter<BaseSearchAdapter.ViewHolder> {
    protected Context mContext;
    protected OnItemClickListener mItemClickListener;
    private ArrayList<FilterData> filterlist;
    private String stfilter = "";

    public ArrayList<FilterData> getFilterlist() {
        return filterlist;
    }

    /**
     * Only stores the string. Rows show the new highlight once the adapter rebinds them.
     */
    public void setStfilter(String stfilter) {
        this.stfilter = stfilter;
    }

    public BaseSearchAdapter(Context context, ArrayList<FilterData> filterlist, OnItemClickListener listener) {
        this.mContext = context;
        this.filterlist = filterlist;
        this.mItemClickListener  = listener;
    }

    @Override
    public int getItemCount() {
        return filterlist.size();


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        // The match is colored with list_item_red.
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.list_item_red));


        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(filterlist.get(position).getThirddes());
        // Lower-casing both strings makes the match case-insensitive. For example, thirddes "Java
        // Engineer" with stfilter "eng" gives start 5 and end 8, so "Eng" is colored. An empty
        // stfilter gives start 0 and end 0, so nothing is highlighted. The text must contain
        // stfilter, because start and end are used directly as span bounds.
        int start = filterlist.get(position).getThirddes().toLowerCase().indexOf(stfilter.toLowerCase());
        int end = start + stfilter.length();

// Attach the span to the string. This does the highlighting.
        spanBuilder.setSpan(blueSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.mtv.setText(spanBuilder);

        // setTextColor sets the color of the text outside the span; the span still colors the
        // match.
        if(filterlist.get(position).getItemSelected())
        {
            holder.mtv.setTextColor(mContext.getResources().getColor(R.color.list_item_red));
        }
        else
        {
            holder.mtv.setTextColor(mContext.getResources().getColor(R.color.list_item_no_select));
        }

        // The listener gets the position fixed at bind time, which is an index into filterlist.
        holder.mtv.setOnClickListener(v->{mItemClickListener.onClickHandle(position);});
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jobcategorysearchlist, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mtv;

        public ViewHolder(View itemView) {
            super(itemView);


            mtv=itemView.findViewById(R.id.tv_jobsearch_list_item);





        }
    }



}
