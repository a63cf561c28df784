/*
 * Paging RecyclerView adapter base whose footer asks for the next page when bound, or shows a
 * tappable error row. Subclasses report their data rows through getRealItemCount, and nextFlag
 * adds one footer row after them. getItemViewType marks every position past the data rows as
 * TYPE_LOADING. Subclasses build that row with getLoadingViewHolder and bind it through
 * loadingHolderHandle. The setters here only change fields, so callers must notify the adapter
 * themselves.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.job_manage.JobManageRecyclerAdapter;

public abstract class BaseMordLoadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_DATA = 0;
    public static final int TYPE_LOADING = 1;

    protected LayoutInflater inflater;

    /**
     * Either 0 or 1 and added straight to the item count, so it is the number of footer rows.
     */
    protected int nextFlag = 0;
    protected boolean editMode = false;
    protected boolean isNextError;

    protected JobManageRecyclerAdapter.OnJobManageClickListener mItemClickListener;

    protected abstract int getRealItemCount();

    public boolean isNextError() {
        return isNextError;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setNextError(boolean nextError) {
        isNextError = nextError;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * 設定下一頁狀態
     * */
    public void setNextFlag(boolean bFlag) {
        // true gives 1 and false gives 0, with no refresh of the list.
        int nextFlag = bFlag ? 1 : 0;
        this.nextFlag = nextFlag;
    }

    /**
     * For example, 10 data rows with nextFlag 1 gives 11 items, and position 10 is the footer.
     */
    @Override
    public int getItemCount() {
        // 多了一個顯示更多
        return getRealItemCount() + nextFlag;
    }

    @Override
    public int getItemViewType(int position) {
        // 在最後一個顯示 loading 的樣式
        if (position < getRealItemCount()) return TYPE_DATA;
        else return TYPE_LOADING;
    }

    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(inflater.inflate(R.layout.list_view_loading_next_page, parent, false));
    }

    /**
     * Meant for the TYPE_LOADING row: in error state it shows the error view, otherwise the
     * loading view, and it asks the listener for the next page each time the footer is bound.
     */
    protected void loadingHolderHandle(RecyclerView.ViewHolder holder) {
        LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
        if (isNextError) {
            loadingViewHolder.mainLayout.setVisibility(View.VISIBLE);
            loadingViewHolder.nextLayout.setVisibility(View.GONE);
            loadingViewHolder.errorLayout.setVisibility(View.VISIBLE);
        } else {
            loadingViewHolder.nextLayout.setVisibility(View.VISIBLE);
            loadingViewHolder.errorLayout.setVisibility(View.GONE);
            mItemClickListener.onUpdateNextPage();
        }
    }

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

        /**
         * Tapping the footer only matters in error state: clearing the flag and rebinding sends
         * the footer back through loadingHolderHandle, which requests the page again.
         */
        @Override
        public void onClick(View v) {
            if (isNextError) {
                isNextError = false;
                notifyDataSetChanged();
            }
        }
    }
}
