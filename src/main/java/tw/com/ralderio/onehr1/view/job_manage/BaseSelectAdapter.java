/*
 * Lists SelectData options in a RecyclerView and marks options that have selections. A row with a
 * nonzero selected count uses item_text_color. Unless keywordImporting is set, that row also shows
 * the count in parentheses and a selected marker. Other rows use the importcolor passed in and
 * hide the count and the marker. A tap on a row's container passes the row position to the
 * OnItemClickListener.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.SelectData;

public class BaseSelectAdapter extends RecyclerView.Adapter<BaseSelectAdapter.ViewHolder> {
    protected Context mContext;
    protected OnItemClickListener listener;
    protected ArrayList<SelectData> selectedList;
    protected String stcount;
    /**
     * setTextColor takes importcolor directly as a color value, not as a resource id.
     */
    protected int importcolor=0;
    protected boolean keywordImporting=false;

    /**
     * Only rows bound after this call reflect the new value.
     */
    public void setKeywordImporting(boolean keywordImporting) {
        this.keywordImporting = keywordImporting;
    }

    public BaseSelectAdapter(Context context, ArrayList<SelectData> selectedList, OnItemClickListener listener,int importcolor) {
        this.mContext = context;
        this.selectedList = selectedList;
        this.listener =listener;
        this.importcolor =importcolor;

    }

    @Override
    public int getItemCount() {
        return selectedList.size();


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.mtv.setText(selectedList.get(position).getFirstdes());
        // Each branch sets counttv and viewselected because holders are reused; without this, a
        // previous row's count or marker would stay on screen. For example, a count of 3 with
        // keywordImporting false shows "(3)" and the marker.
        if (selectedList.get(position).getSelectedcount()!=0) {
            holder.mtv.setTextColor(mContext.getResources().getColor(R.color.item_text_color));
            if(!keywordImporting) {
                holder.counttv.setText("(" + selectedList.get(position).getSelectedcount() + ")");
                holder.counttv.setTextColor(mContext.getResources().getColor(R.color.item_text_color));
                holder.viewselected.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.counttv.setText("");
                holder.viewselected.setVisibility(View.INVISIBLE);
            }

        } else {
            holder.counttv.setText("");
            holder.mtv.setTextColor(importcolor);
            holder.counttv.setTextColor(importcolor);
            holder.viewselected.setVisibility(View.INVISIBLE);
        }



        // The click is bound to the row container, and the listener receives the bind-time
        // position into selectedList.
        holder.optionview.setOnClickListener(v -> {listener.onClickHandle(position);});
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jobcategorylist, parent, false);
        BaseSelectAdapter.ViewHolder viewHolder = new BaseSelectAdapter.ViewHolder(view);

        return viewHolder;
    }

    /**
     * Looks up the row views once per holder. This adapter looks up location and tvJobOpenState
     * but never sets them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mtv, counttv,tvJobOpenState,location;
        public View optionview,viewselected;

        public ViewHolder(View itemView) {
            super(itemView);
            location = itemView.findViewById(R.id.tv_job_location);
            mtv=itemView.findViewById(R.id.tv_jobcategory_list_item);
            counttv=itemView.findViewById(R.id.tv_jobcategory_count_item);


            optionview=itemView.findViewById(R.id.llview);
            viewselected=itemView.findViewById(R.id.view_selected);
            tvJobOpenState = itemView.findViewById(R.id.tv_job_open_state);



        }
    }



}
