/*
 * Binds a list of SearchOptModel rows to a RecyclerView, drawing each row's mark from its selected
 * flag and reporting taps by position to an OnOptionClickListener. The constructor keeps the given
 * list itself, so callers change rows in that list and then call notifyDataSetChanged.
 */
package tw.com.ralderio.onehr1.view.search.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnOptionClickListener;
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel;

public class SearchSmallOptionSelectAdapter extends RecyclerView.Adapter<SearchSmallOptionSelectAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Picks the icon set: single mode uses the choose/nochoose drawables, otherwise the folder
     * on/off ones.
     */
    private boolean singleMode = false;

    private ArrayList<SearchOptModel> arrayList;

    private OnOptionClickListener itemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_small_option_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final SearchOptModel model = arrayList.get(position);
        holder.optionTitle.setText(model.getOptText());
        // Listeners are set again on every bind so a recycled holder reports its current position.
        // The detail area reports a child click, and the rest of the row reports a normal click.
        holder.llOptionDetail.setOnClickListener(v -> itemClickListener.onChildClickHandle(position));
        holder.itemView.setOnClickListener(v -> itemClickListener.onClickHandle(position));

        if (model.isSelected()) {
            int drawRes = singleMode ? R.drawable.option_choose : R.drawable.icon_folder_on;
            holder.checkBox.setBackground(ContextCompat.getDrawable(mContext, drawRes));
            checkChildOptionVisibility(model, holder);
        } else {
            int drawRes = singleMode ? R.drawable.option_nochoose : R.drawable.icon_folder_off;
            holder.checkBox.setBackground(ContextCompat.getDrawable(mContext, drawRes));
            // An unselected row always hides its detail area, even if it has detail text.
            holder.llOptionDetail.setVisibility(View.GONE);
        }

        // INVISIBLE hides the mark but keeps its space, so row titles stay lined up.
        if (model.getCheckboxStatus()) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 檢查子選項顯示狀態
     */
    private void checkChildOptionVisibility(final SearchOptModel model
            , @NonNull final ViewHolder holder){
        // Detail shows only when a child model exists and the detail text is non-null and
        // non-empty. Otherwise the area is hidden, so a recycled holder does not keep an earlier
        // row's text visible.
        if (model.getChildOptModel() !=null && model.getStChildDetail() !=null && !model.getStChildDetail().isEmpty()){
            holder.llOptionDetail.setVisibility(View.VISIBLE);
            holder.tvOptionDetail.setText(model.getStChildDetail());
        } else {
            holder.llOptionDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View llBtnOptionDetail, llOptionDetail;
        public ImageView checkBox;
        public TextView optionTitle;
        public TextView tvOptionDetail;

        /**
         * Looks up the row's views once per holder so that each bind reuses them.
         */
        public ViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.check_btn);
            optionTitle = view.findViewById(R.id.option_title);
            tvOptionDetail = view.findViewById(R.id.tv_option_detail);
            llBtnOptionDetail = view.findViewById(R.id.ll_btn_option_detail);
            llOptionDetail = view.findViewById(R.id.ll_option_detail);
        }
    }


    public SearchSmallOptionSelectAdapter(Context context,
                                          ArrayList<SearchOptModel> dataArray,
                                          OnOptionClickListener listener) {
        mContext = context;
        itemClickListener = listener;
        arrayList = dataArray;
    }

    /**
     * Rows already on screen keep their old icons until rebound, so set this before binding or
     * notify the adapter afterwards.
     */
    public void setSingleMode(boolean isSingleMode) {
        singleMode = isSingleMode;
    }

}
