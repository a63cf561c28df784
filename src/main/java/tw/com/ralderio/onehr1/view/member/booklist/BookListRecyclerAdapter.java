/*
 * Shows contact entries (name and mail) in a RecyclerView, optionally followed by one footer row
 * that either asks for the next page or shows a load error. getItemCount adds nextFlag (0 or 1) to
 * the list size, and getItemViewType treats every position past the data as the footer. Binding
 * the footer without an error calls the listener's onUpdateNextPage. Tapping the footer while it
 * shows an error clears the flag and rebinds, which requests the page again. Edit mode swaps each
 * row's arrow for a checkbox that reflects the entry's selected state.
 */
package tw.com.ralderio.onehr1.view.member.booklist;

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

import com.lorderel.api.data.TalentData.ContactListData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class BookListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, data rows show a checkbox instead of the arrow; change it through setEditMode so
     * the rows are redrawn.
     */
    protected boolean editMode = false;
    protected OnItemClickListener mItemClickListener;
    public static final int TYPE_DATA = 0;
    public static final int TYPE_LOADING = 1;

    /**
     * Always 0 or 1, the number of footer rows appended after the data.
     */
    private int nextFlag = 0;
    /**
     * Chooses the footer content: the error layout when true, the next-page indicator when false.
     */
    private boolean isNextError = false;
    /**
     * In normal mode the arrow on each row is shown only when this is true.
     */
    private boolean canUpdate = false;
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<ContactListData> itemDataArrayList = new ArrayList<>();

    public BookListRecyclerAdapter(Context context, boolean canUpdate, ArrayList<ContactListData> itemDataArrayList, OnItemClickListener onItemClickListener) {
        mContext = context;
        this.canUpdate = canUpdate;
        // The list is stored as given, not copied, so later changes by the caller appear after a
        // notify call.
        this.itemDataArrayList = itemDataArrayList;
        mItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(context);
    }

    private LoadingViewHolder getLoadingViewHolder(ViewGroup parent){
        return new LoadingViewHolder(inflater.inflate(R.layout.list_view_loading_next_page, parent, false));
    }

    /**
     * Each bind of the footer outside the error state calls onUpdateNextPage again, so the
     * listener is asked for a page whenever the footer is rebound.
     */
    private void loadingHolderHandle(RecyclerView.ViewHolder holder){
        LoadingViewHolder vHolder = (LoadingViewHolder) holder;
        if (isNextError){
            vHolder.mainLayout.setVisibility(View.VISIBLE);
            vHolder.nextLayout.setVisibility(View.GONE);
            vHolder.errorLayout.setVisibility(View.VISIBLE);
        } else {
            vHolder.nextLayout.setVisibility(View.VISIBLE);
            vHolder.errorLayout.setVisibility(View.GONE);
            mItemClickListener.onUpdateNextPage();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 20 contacts with nextFlag 1 give 21 rows, and the last row is the footer.
        return itemDataArrayList.size()+nextFlag;
    }

    public ArrayList<ContactListData> getItemDataArrayList() {
        return itemDataArrayList;
    }

    @Override
    public int getItemViewType(int position) {
        // With 20 contacts, positions 0 to 19 are data and position 20 is TYPE_LOADING.
        return (position < itemDataArrayList.size()) ? TYPE_DATA : TYPE_LOADING;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DataViewHolder) {
        DataViewHolder vHolder = (DataViewHolder) holder;
        ContactListData talentData = itemDataArrayList.get(position);

        vHolder.getItemName().setText(talentData.getName());
        vHolder.getItemMail().setText(talentData.getMail());

        // The click reports the position captured at bind time, which indexes itemDataArrayList.
        vHolder.itemView.setOnClickListener(v -> mItemClickListener.onClickHandle(position));

        // The checkbox state is read from the entry's selected flag on every bind, so the entry
        // data is the source of truth.
        if (editMode) {
            vHolder.getItemCheckBox().setChecked(talentData.isSelected());
            vHolder.getItemCheckBox().setVisibility(View.VISIBLE);
            vHolder.getItemArrow().setVisibility(View.GONE);
        } else {
            vHolder.getItemCheckBox().setVisibility(View.GONE);
            vHolder.getItemArrow().setVisibility(canUpdate ? View.VISIBLE : View.GONE);
        }
        } else {
            loadingHolderHandle(holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DATA) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_view_booklist_item, parent, false);
            return new DataViewHolder(view);
        } else {
            return getLoadingViewHolder(parent);
        }
    }

    class DataViewHolder extends RecyclerView.ViewHolder {
        private TextView itemName, itemMail;
        private AppCompatCheckBox itemCheckBox;
        private ImageView itemArrow;

        public DataViewHolder(View view) {
            super(view);
            itemName = view.findViewById(R.id.item_name);
            itemMail = view.findViewById(R.id.item_mail);
            itemCheckBox = view.findViewById(R.id.checkSwitch);
            itemArrow = view.findViewById(R.id.item_image_arrow);
        }

        public TextView getItemName() {
            return itemName;
        }

        public TextView getItemMail() {
            return itemMail;
        }

        public AppCompatCheckBox getItemCheckBox() {
            return itemCheckBox;
        }

        public ImageView getItemArrow() {
            return itemArrow;
        }
    }

    /**
     * The whole footer frame is clickable, but a click only has an effect while the error state is
     * set.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrameLayout mainLayout;
        LinearLayout nextLayout;
        LinearLayout errorLayout;

        LoadingViewHolder(View view){
            super(view);
            mainLayout = view.findViewById(R.id.mainLayout);
            nextLayout = view.findViewById(R.id.nextLayout);
            errorLayout = view.findViewById(R.id.errorLayout);

            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The flag is cleared before notifyDataSetChanged, so the rebind takes the non-error
            // branch and calls onUpdateNextPage to retry.
            if (getNextError(BookListRecyclerAdapter.this)){
                setNextErrorState(BookListRecyclerAdapter.this,false);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Nothing is redrawn here; the caller must notify the adapter for the footer to change.
     */
    public void setNextError(boolean nextError) {
        this.isNextError = nextError;
    }

    /**
     * Like setNextError, this does not notify, so the row count only changes after the caller
     * refreshes the adapter.
     */
    public void setNextFlag(boolean nextFlag){
        this.nextFlag = nextFlag ? 1 : 0;
    }

    /**
     * Notifies at once so every visible row switches between checkbox and arrow.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Static accessors that the inner LoadingViewHolder uses to read and write the outer adapter's
     * error flag.
     */
    static boolean getNextError(BookListRecyclerAdapter adapter){
        return adapter.isNextError;
    }

    static void setNextErrorState(BookListRecyclerAdapter adapter, boolean nextError){
        adapter.isNextError = nextError;
    }
}
