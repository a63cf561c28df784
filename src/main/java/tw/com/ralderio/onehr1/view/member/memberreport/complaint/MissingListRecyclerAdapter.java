/*
 * Shows a list of complaint records in a RecyclerView, with an optional extra row after the last
 * record that handles paging. Record rows are filled from the list passed to the constructor. The
 * extra row exists only while setNextFlag(true) is in effect. Binding that row asks the listener
 * for the next page, or shows an error view if setNextError(true) was set. Tapping the row in
 * error state clears the error and rebinds it, which asks for the page again. Edit mode swaps each
 * row's process text and arrow for a checkbox.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.complaint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.TalentData.ComplainData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class MissingListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_DATA marks positions inside the record list; TYPE_LOADING marks the one extra position
     * past its end.
     */
    public static final int TYPE_DATA = 0;
    public static final int TYPE_LOADING = 1;
    private Context mContext;
    /**
     * Stored by reference, not copied, and getItemDataArrayList returns this same list.
     */
    private ArrayList<ComplainData> itemDataArrayList;
    private LayoutInflater inflater;
    protected OnItemClickListener mItemClickListener;

    //多選模式
    protected boolean editMode = false;
    //判斷是否還有下一頁
    private int nextFlag = 0;
    //判斷是否有http錯誤或連線失敗
    private boolean isNextError = false;

    class DataViewHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle;
        private TextView itemJober;
        private TextView itemSendDate;
        private TextView itemProcess;
        private AppCompatCheckBox itemCheckBox;
        private ImageView itemArrow;

        public DataViewHolder(View view) {
            super(view);
            itemTitle = view.findViewById(R.id.item_name);
            itemJober = view.findViewById(R.id.message_jober);
            itemSendDate = view.findViewById(R.id.message_senddate);
            itemProcess = view.findViewById(R.id.message_process);
            itemCheckBox = view.findViewById(R.id.checkSwitch);
            itemArrow = view.findViewById(R.id.item_image_arrow);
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
        public void onClick(View view) {
            // Only the error state reacts to taps. Clearing the flag and notifying rebinds the
            // extra row in its normal state, which calls onUpdateNextPage again as a retry.
            if (isNextError) {
                isNextError = false;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 呼叫RecyclerView
     *
     * @param context
     * @param itemDataArrayList
     */
    public MissingListRecyclerAdapter(Context context, ArrayList<ComplainData> itemDataArrayList, OnItemClickListener listener) {
        this.mContext = context;
        this.itemDataArrayList = itemDataArrayList;
        this.mItemClickListener = listener;
        inflater = LayoutInflater.from(context);
    }

    private LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_view_loading_next_page, parent, false);
        return new LoadingViewHolder(view);
    }

    /**
     * 建立項目方法
     *
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_DATA gets the loading layout.
        if (viewType == TYPE_DATA) {
            //將itemView塞進RecyclerViewHolder
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.list_view_missinglist_item, parent, false);
            return new DataViewHolder(view);
        }
        return getLoadingViewHolder(parent);
    }

    /**
     * 設定項目資料
     *
     * @param holder
     * @param i
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder parm = (DataViewHolder) holder;
            // The index is always inside the list here, because getItemViewType gives TYPE_DATA
            // only for positions below its size.
            ComplainData itemData = itemDataArrayList.get(i);

            //將陣列內對應項目設定進去
            parm.itemTitle.setText(itemData.getBlackKindName());
            parm.itemJober.setText(mContext.getString(R.string.jobseeker_space) + itemData.getBlackName() + " (" + itemData.gettNo() + ")");
            parm.itemSendDate.setText(itemData.getDateIn());
            parm.itemProcess.setText(itemData.getProcess());

            //item被點擊
            parm.itemView.setOnClickListener(view -> mItemClickListener.onClickHandle(i));

            //如果有多選模式則顯示多選選項
            if (editMode) {
                parm.itemProcess.setVisibility(View.GONE);
                parm.itemArrow.setVisibility(View.GONE);
                // The checkbox only shows the item's isSelected value; nothing in this adapter
                // writes that value back.
                parm.itemCheckBox.setChecked(itemData.isSelected());
                parm.itemCheckBox.setVisibility(View.VISIBLE);
            } else {
                parm.itemCheckBox.setVisibility(View.GONE);
                parm.itemProcess.setVisibility(View.VISIBLE);
                parm.itemArrow.setVisibility(View.VISIBLE);
            }
        } else {
            // Any holder that is not a DataViewHolder is the extra paging row, so the cast in
            // loadingHolderHandle holds.
            loadingHolderHandle(holder);
        }
    }

    private void loadingHolderHandle(RecyclerView.ViewHolder holder) {
        LoadingViewHolder parm = (LoadingViewHolder) holder;
        // In error state no page request is made; the row waits for a tap.
        if (isNextError) {
            parm.mainLayout.setVisibility(View.VISIBLE);
            parm.nextLayout.setVisibility(View.GONE);
            parm.errorLayout.setVisibility(View.VISIBLE);
        } else {
            parm.nextLayout.setVisibility(View.VISIBLE);
            parm.errorLayout.setVisibility(View.GONE);
            // Every non-error bind of this row requests a page. A rebind from setEditMode or a
            // notify call triggers another request.
            mItemClickListener.onUpdateNextPage();
        }
    }

    /**
     * 取得項目個數
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Example: with 10 records and nextFlag 1 this returns 11, and position 10 becomes the
        // paging row.
        return itemDataArrayList.size() + nextFlag;
    }

    /**
     * 位置小於資料數量則顯示TYPE_DATA，否則顯示TYPE_LOADING
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with 10 records, positions 0 to 9 give TYPE_DATA and position 10 gives
        // TYPE_LOADING.
        return (position < itemDataArrayList.size()) ? TYPE_DATA : TYPE_LOADING;
    }

    /**
     * 設定多選模式
     */
    public void setEditMode(boolean multiplySelect) {
        editMode = multiplySelect;
        // Rebinds every visible row so checkboxes show or hide at once. This also rebinds the
        // paging row.
        notifyDataSetChanged();
    }

    /**
     * 設定有無下一頁
     */
    public void setNextFlag(boolean nextFlag) {
        // No notify call is made here, so the row count shown changes only after the caller
        // notifies the adapter.
        this.nextFlag = (nextFlag) ? 1 : 0;
    }

    /**
     * 設定下個分頁Http錯誤
     */
    public void setNextError(boolean isNextError) {
        // This does not refresh the view either; the error layout appears the next time the paging
        // row is bound.
        this.isNextError = isNextError;
    }

    public ArrayList<ComplainData> getItemDataArrayList() {
        return itemDataArrayList;
    }
}
