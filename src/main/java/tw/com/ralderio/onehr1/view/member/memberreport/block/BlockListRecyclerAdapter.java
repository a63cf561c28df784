/*
 * Shows a list of blocked entries followed by at most one footer row that drives paging.
 * getItemCount adds nextFlag (0 or 1) to the list size, and getItemViewType treats any position
 * past the end of the list as the footer. When the footer is bound in its normal state it calls
 * the listener's onUpdateNextPage, so the host loads the next page once the footer is shown. In
 * the error state the footer shows its error layout, and tapping it clears the error and rebinds,
 * which asks for the page again. Edit mode shows a checkbox on each row that mirrors the item's
 * selected flag.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.block;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.TalentData.BlockedData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class BlockListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed to the constructor is kept and used directly. getItemDataArrayList returns
     * this same object, so the host's changes appear after it calls a notify method.
     */
    private ArrayList<BlockedData> itemDataArrayList;
    private Context mContext;
    private LayoutInflater inflater;
    public static final int TYPE_DATA = 0;
    public static final int TYPE_LOADING = 1;
    protected boolean editMode = false;
    //itemClick
    protected OnItemClickListener mItemClickListener;

    //loading page更新
    private int nextFlag = 0;//0:未更新（在Loading為不顯示）,1:已更新 顯示
    /**
     * When true, the footer shows the error layout instead of asking for the next page. It is
     * cleared by a tap on the footer.
     */
    private boolean isNextError = false;


    public BlockListRecyclerAdapter(Context context, ArrayList<BlockedData> Data, OnItemClickListener mItemClickListener) {
        this.mContext = context;

        this.itemDataArrayList = Data;
        this.mItemClickListener = mItemClickListener;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DATA) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_view_blocklist_item, parent, false);
            return new DataViewHolder(view);
        } else {
            return getLoadingViewHolder(parent);
        }
    }

    private LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(inflater.inflate(R.layout.list_view_loading_next_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            // Indexing the list directly works because getItemViewType gives TYPE_DATA only for
            // positions below the list size.
            final BlockedData item = itemDataArrayList.get(position);
            dataViewHolder.itemTitle.setText(item.getBlockWhy());
            // For example, the label string, then the name, then the number in parentheses, as in
            // "<label>Name(123)".
            dataViewHolder.itemJober.setText(mContext.getString(R.string.jobseeker_space) +item.gettName()+"("+item.gettNo()+")");
            dataViewHolder.itemSendDate.setText(item.getBlockDate());
            // The position is captured when the row is bound, and that index is what the listener
            // receives.
            dataViewHolder.itemView.setOnClickListener(v -> mItemClickListener.onClickHandle(position));

      // The checkbox has no listener here. Its state comes only from item.isSelected(), so the
      // selection must change in the click handler, followed by a rebind.
      if (editMode) {
                dataViewHolder.itemCheckBox.setChecked(item.isSelected());
                dataViewHolder.itemCheckBox.setVisibility(View.VISIBLE);
            } else {
                dataViewHolder.itemCheckBox.setVisibility(View.GONE);
            }
        } else {
            loadingHolderHandle(holder);
        }
    }

    /**
     * In the normal branch, every bind of the footer calls onUpdateNextPage, so a full rebind
     * while the footer is visible asks for the next page again. The normal branch does not change
     * mainLayout's visibility.
     */
    private void loadingHolderHandle(RecyclerView.ViewHolder holder) {
        LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
        if (isNextError) {
            //未繼續更新
            loadingViewHolder.mainLayout.setVisibility(View.VISIBLE);
            loadingViewHolder.nextLayout.setVisibility(View.GONE);
            loadingViewHolder.errorLayout.setVisibility(View.VISIBLE);
        } else {
            //loading下一筆資料
            loadingViewHolder.nextLayout.setVisibility(View.VISIBLE);
            loadingViewHolder.errorLayout.setVisibility(View.GONE);
            mItemClickListener.onUpdateNextPage();
        }
    }


    @Override
    public int getItemCount() {
        // Example: 20 items with nextFlag 1 gives 21 rows, and position 20 becomes the footer.
        return itemDataArrayList.size() + nextFlag;
    }

    //回傳資料
    public ArrayList<BlockedData> getItemDataArrayList() {
        return itemDataArrayList;
    }

    /**
     * This does not notify the adapter, so the footer keeps its current look until the caller
     * refreshes.
     */
    public void setNextError(boolean nextError) {
        isNextError = nextError;
    }

    //下一頁更新判斷事件
    public void setNextFlag(boolean nextFlag) {
        // This also does not notify, so the row count changes only after the caller calls a notify
        // method.
        this.nextFlag = nextFlag ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {

        if (position < itemDataArrayList.size()) {
            return TYPE_DATA;
        } else {
            return TYPE_LOADING;
        }
    }

    class DataViewHolder extends RecyclerView.ViewHolder {

        private TextView itemTitle;
        private TextView itemJober;
        private TextView itemSendDate;
        private AppCompatCheckBox itemCheckBox;

        public DataViewHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.item_name);
            itemJober = itemView.findViewById(R.id.message_jober);
            itemSendDate = itemView.findViewById(R.id.message_senddate);
            itemCheckBox = itemView.findViewById(R.id.checkSwitch);
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        FrameLayout mainLayout;
        LinearLayout nextLayout;
        LinearLayout errorLayout;

        LoadingViewHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.mainLayout);
            nextLayout = view.findViewById(R.id.nextLayout);
            errorLayout = view.findViewById(R.id.errorLayout);
            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps act only in the error state. Clearing the flag and rebinding sends the footer
            // through the normal branch of loadingHolderHandle, which calls onUpdateNextPage again
            // as a retry.
            if (isNextError) {
                isNextError = false;
                notifyDataSetChanged();
            }

        }
    }

    /**
     * This rebinds every row so that all checkboxes show or hide together.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
