/*
 * Shows a list of SelectData categories, each with its description, and marks the ones that have
 * selections. A nonzero selected count turns the row to the primary color and shows the count and
 * a marker, unless keyword importing is on, which hides both. Rows with no selection use the color
 * given to the constructor. Tapping the option area reports the row index to the listener.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.SelectData;

public class BaseSelectAdapter extends RecyclerView.Adapter<BaseSelectAdapter.ViewHolder>{

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mtv;//item里的控件
        public TextView counttv;
        public TextView location;                   //工作地點縣市
        public TextView tvJobOpenState;             //上下架狀態
        public View optionview;
        public View viewselected;
        /**
         * Views are looked up by id in item_jobcategorylist; location and tvJobOpenState are not
         * filled by this class's onBindViewHolder.
         */
        public ViewHolder(View view){//加载item布局
            super(view);
            location = view.findViewById(R.id.tv_job_location);
            mtv = view.findViewById(R.id.tv_jobcategory_list_item);
            counttv = (TextView)view.findViewById(R.id.tv_jobcategory_count_item);
            optionview = (View)view.findViewById(R.id.llview);
            viewselected = (View)view.findViewById(R.id.view_selected);
            tvJobOpenState = (TextView)view.findViewById(R.id.tv_job_open_state);
        }
    }

    protected Context mContext;
    /**
     * A resolved color value, not a resource id, since it goes straight to setTextColor.
     */
    protected int importcolor;
    protected OnItemClickListener listener;
    /**
     * The caller's list is stored by reference, so its updates show once the adapter is notified.
     */
    protected ArrayList<SelectData> selectedList;//选项内容集合
    protected boolean keywordImporting = false; //匯入關鍵字時不顯示次數
    protected String stcount;

    public BaseSelectAdapter(Context context, ArrayList<SelectData> datalist, OnItemClickListener onItemClickListener, int impcolor) {
        mContext = context;
        selectedList = datalist;
        listener = onItemClickListener;
        importcolor = impcolor;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jobcategorylist, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mtv.setText(selectedList.get(position).getFirstdes());
        // For example, a count of 3 gives primary-colored text, "(3)" beside it and a visible
        // marker. A count of 0 clears the count and uses importcolor.
        if (selectedList.get(position).getSelectedcount() != 0) {
            holder.mtv.setTextColor(mContext.getResources().getColor(R.color.primary));
            // While importing, the description stays in the primary color but the count is cleared
            // and the marker is hidden.
            if (!keywordImporting) {
                holder.counttv.setText(("(" + selectedList.get(position).getSelectedcount() + ")"));
                holder.counttv.setTextColor(mContext.getResources().getColor(R.color.primary));
                holder.viewselected.setVisibility(View.VISIBLE);
            } else {
                // Every branch sets the count text and the marker, so a recycled row keeps nothing
                // from its last item.
                holder.counttv.setText("");
                holder.viewselected.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.counttv.setText("");
            holder.mtv.setTextColor(importcolor);
            holder.counttv.setTextColor(importcolor);
            holder.viewselected.setVisibility(View.INVISIBLE);
        }

        // Only the option area is clickable, and it reports the index fixed at bind time.
        holder.optionview.setOnClickListener(v -> listener.onClickHandle(position));
    }

    @Override
    public int getItemCount(){
        return selectedList.size();
    }

    /**
     * Only changes the flag; rows redraw with it after the adapter is notified.
     */
    public void setKeywordImporting(boolean keywordImporting) {
        this.keywordImporting = keywordImporting;
    }
}
