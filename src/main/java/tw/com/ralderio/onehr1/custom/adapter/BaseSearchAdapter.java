/*
 * Shows a list of FilterData descriptions and colors the part that matches the current search
 * keyword. The keyword is matched without regard to case, selected items are drawn in red, and a
 * tap reports the row index to the click listener. The list is held by reference, so changes to it
 * and to the keyword show only after the caller notifies the adapter.
 */
package tw.com.ralderio.onehr1.custom.adapter;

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

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.FilterData;

public class BaseSearchAdapter extends RecyclerView.Adapter<BaseSearchAdapter.ViewHolder>{

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mtv;//item里的控件
        public ViewHolder(View view){//加载item布局
            super(view);
            mtv = (TextView)view.findViewById(R.id.tv_jobsearch_list_item);
        }
    }

    protected Context mContext;
    protected OnItemClickListener mItemClickListener;
    /**
     * The caller's own list is stored, not copied, so its changes show after a notify.
     */
    private ArrayList<FilterData> filterlist;//选项内容集合
    private String stfilter = "";

    public BaseSearchAdapter(Context context, ArrayList<FilterData> datalist, OnItemClickListener onItemClickListener) {
        mContext = context;
        filterlist = datalist;
        mItemClickListener = onItemClickListener;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jobcategorysearchlist, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position){

        ForegroundColorSpan fcs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.list_item_red));
        SpannableStringBuilder builder = new SpannableStringBuilder(filterlist.get(position).getThirddes());
        // Both sides are lower-cased before the search, so the match ignores case.
        int startindex = filterlist.get(position).getThirddes().toLowerCase().indexOf(stfilter.toLowerCase());
        // 只在找到關鍵字且範圍有效時標示顏色
        if (startindex >= 0 && startindex + stfilter.length() <= builder.length()) {
            builder.setSpan(fcs, startindex, startindex + stfilter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.mtv.setText(builder);

        // The selected color is set on the whole TextView; the span keeps its own color over the
        // matched part.
        if (filterlist.get(position).getItemSelected()) {
            holder.mtv.setTextColor(mContext.getResources().getColor(R.color.list_item_red));
        } else {
            holder.mtv.setTextColor(mContext.getResources().getColor(R.color.list_item_no_select));
        }

        // The index is fixed when the row is bound, so list changes need a notify to rebind before
        // a click reports the new position.
        holder.mtv.setOnClickListener(v -> {
            mItemClickListener.onClickHandle(position);
        });

    }
    @Override
    public int getItemCount(){
        return filterlist.size();
    }

    public ArrayList<FilterData> getFilterlist() {
        return filterlist;
    }

    /**
     * Does not refresh the rows; call a notify method afterwards to redraw the highlights.
     */
    public void setStfilter(String stfilter){
        this.stfilter = stfilter;
    }
}
