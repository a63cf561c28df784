/*
 * Paging RecyclerView adapter base for result lists: data rows come first, then an optional footer
 * row that loads the next page or shows a retry error. getRealItemCount from the subclass plus
 * nextFlag gives the item count. Each setter calls notifyDataSetChanged so the footer and the rows
 * redraw; nextFlag and the error flag do so only on a real change. The footer's bind posts the
 * next-page request to the listener. Tapping a row reports the position stored in its holder, and
 * tapping the footer in error state retries.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.view.resume.OnOptionClickListener;

public abstract class BaseMoreLoadRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_DATA = 0;
    public static final int TYPE_LOADING = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    protected LayoutInflater inflater;

    /**
     * Either 0 or 1 and added to the item count, so the footer row exists only while more pages
     * remain.
     */
    protected int nextFlag = 0;
    protected boolean editMode = false;
    /**
     * While true the footer shows the error view and does not request a page; a tap on the footer
     * clears it.
     */
    protected boolean isNextError;

    /**
     * Receives both row clicks and next-page requests.
     */
    protected OnItemClickListener mItemClickListener;
    protected OnOptionClickListener itemOptionClickListener;

    protected abstract int getRealItemCount();

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    /**
     * 設定編輯狀態
     * */
    public void setEditMode(boolean bEdit) {
        // Always refreshes every row, even if the mode did not change.
        editMode = bEdit;
        notifyDataSetChanged();
    }

    /**
     * 開啟下一頁錯誤狀態
     * */
    public void setNextError(boolean bError) {
        // Notifies only on a change, so repeated calls with the same value do not redraw the list.
        if (isNextError != bError) {
            isNextError = bError;
            notifyDataSetChanged();
        }
    }

    /**
     * 設定下一頁狀態
     * */
    public void setNextFlag(boolean bNextFlag) {
        // For example, going from true (1) to false (0) removes the footer row; setting the same
        // value again does nothing.
        int nextFlag = bNextFlag ? 1 : 0;
        if (this.nextFlag != nextFlag) {
            this.nextFlag = nextFlag;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // 多了一個顯示更多
        return getRealItemCount() + nextFlag;
    }

    /**
     * Any position at or past the data rows is the footer, which with nextFlag at most 1 is only
     * the last position.
     */
    @Override
    public int getItemViewType(int position) {
        // 在最後一個顯示 loading 的樣式
        if (position < getRealItemCount()) return TYPE_DATA;
        else return TYPE_LOADING;
    }

    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new BaseMoreLoadRecycleAdapter.LoadingViewHolder(inflater.inflate(R.layout.list_view_loading_next_page, parent, false));
    }

    /**
     * Subclasses call this when binding a TYPE_LOADING holder; it casts without checking, so any
     * other holder type throws ClassCastException.
     */
    protected void loadingHolderHandle(RecyclerView.ViewHolder holder) {
        BaseMoreLoadRecycleAdapter.LoadingViewHolder loadingViewHolder = (BaseMoreLoadRecycleAdapter.LoadingViewHolder) holder;
        if (isNextError) {
            loadingViewHolder.mainLayout.setVisibility(View.VISIBLE);
            loadingViewHolder.nextLayout.setVisibility(View.GONE);
            loadingViewHolder.errorLayout.setVisibility(View.VISIBLE);
        } else {
            loadingViewHolder.nextLayout.setVisibility(View.VISIBLE);
            loadingViewHolder.errorLayout.setVisibility(View.GONE);
            // With no listener the footer still shows the loading view but never asks for more
            // data.
            if (mItemClickListener != null) {
                // The request is posted to the view's message queue so the listener runs after the
                // current bind and layout pass, not while RecyclerView is still binding.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        mItemClickListener.onUpdateNextPage();
                    }
                });
            }
        }
    }

    /**
     * Base for data rows: the whole row view is the click target.
     */
    public class BaseDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Not filled in here; the subclass's bind must store the adapter position, or clicks
         * report the default 0.
         */
        public int position;
        public BaseDataViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Has no null check, so an adapter with clickable data rows needs mItemClickListener
            // set.
            mItemClickListener.onClickHandle(position);
        }
    }

    /**
     * One resume row of R.layout.list_view_detail, shared by the resume result lists.
     */
    public class DataViewHolder extends BaseDataViewHolder {
        public View rootView;
        public ImageView urlImageView;
        public ImageView imageViewStar;
        public TextView textViewName;
        public TextView textViewSex;
        public TextView textViewAge;
        public TextView textViewDate;
        public TextView textViewEducation;
        public TextView textViewMajor;
        public TextView textViewExperience;
        public TextView textViewIdealJob;
        public CheckBox checkSwitch;
        public ViewGroup layoutResumeStates;

        /**
         * Each field is looked up by id in the inflated row, and findViewById gives null for an id
         * missing from that layout.
         */
        public DataViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.list_view_detail_root);
            urlImageView = view.findViewById(R.id.list_view_detail_image_view_photo);
            imageViewStar = view.findViewById(R.id.list_view_detail_image_view_star);
            textViewName = view.findViewById(R.id.list_view_detail_text_view_name);
            textViewSex = view.findViewById(R.id.list_view_detail_text_view_sex);
            textViewAge = view.findViewById(R.id.list_view_detail_text_view_age);
            textViewDate = view.findViewById(R.id.list_view_detail_text_view_date);
            textViewEducation = view.findViewById(R.id.list_view_detail_text_view_education);
            textViewMajor = view.findViewById(R.id.list_view_detail_text_view_major);
            textViewExperience = view.findViewById(R.id.list_view_detail_text_view_experience);
            textViewIdealJob = view.findViewById(R.id.list_view_detail_text_view_ideal_job);
            checkSwitch = view.findViewById(R.id.list_view_detail_check_switch);
            layoutResumeStates = view.findViewById(R.id.list_view_detail_layout_resume_states);
        }
    }

    /**
     * Footer row whose layout holds both the loading view (nextLayout) and the error view
     * (errorLayout).
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        FrameLayout mainLayout;
        LinearLayout nextLayout;
        LinearLayout errorLayout;

        LoadingViewHolder(View view) {
            super(view);
            // 取得元件
            mainLayout = view.findViewById(R.id.mainLayout);
            nextLayout = view.findViewById(R.id.nextLayout);
            errorLayout = view.findViewById(R.id.errorLayout);
            // 設置 click listener
            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Outside error state a tap does nothing. In error state the flag is cleared and the
            // list rebinds, so loadingHolderHandle runs again and posts a fresh next-page request.
            if (isNextError) {
                isNextError = false;
                notifyDataSetChanged();
            }
        }
    }
}
