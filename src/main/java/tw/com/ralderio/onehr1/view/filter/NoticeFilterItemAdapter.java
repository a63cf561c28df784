/*
 * Binds a list of NoticeFilterBtnData to filter buttons in a RecyclerView, showing each entry's
 * key as the label and its selected flag as the button state. Taps are passed on as the item's
 * position to the listener given at construction; the adapter itself never changes the data's
 * flags.
 */
package tw.com.ralderio.onehr1.view.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.FilterButtonNoCheckView;

public class NoticeFilterItemAdapter extends RecyclerView.Adapter<NoticeFilterItemAdapter.ItemHolder> {
    private ArrayList<NoticeFilterBtnData> arrayList;
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public NoticeFilterItemAdapter(Context mContext, ArrayList<NoticeFilterBtnData> arrayList, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's layout params are not resolved against the
        // RecyclerView.
        View view = View.inflate(mContext, R.layout.item_noticefilter, null);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Label and state come entirely from the data item, so a recycled holder never keeps the
        // state of a previous item.
        NoticeFilterBtnData itemData = arrayList.get(position);
        holder.filterButton.setTextViewtext(itemData.getKey());
        holder.filterButton.setBtnSwitch(itemData.getBtnIsSelected());
        // The position is captured at bind time; because the listener is replaced on every bind,
        // it matches the item shown as long as the data is rebound after changes.
        int clickPosition = position;
        holder.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClickHandle(clickPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    class ItemHolder extends RecyclerView.ViewHolder{
        private FilterButtonNoCheckView filterButton;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            filterButton = itemView.findViewById(R.id.item_notice_filter_button);
        }
    }
}
