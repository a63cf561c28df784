/*
 * Shows mail samples in a RecyclerView, with placeholder rows for categories that have no samples
 * and an optional loading footer for paging. Entries whose sNo is -1 bind as no-data rows. All
 * other entries bind as data rows with a title, subject, content, an optional category header and,
 * in edit mode, a checkbox. When nextFlag is set, one extra position after the list binds the
 * footer. Binding that footer without an error asks the listener for the next page. In the error
 * state the footer shows a retry area instead.
 */
package tw.com.ralderio.onehr1.view.member.noticesample;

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

import com.lorderel.api.data.TalentData.MailSampleData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class SampleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_NO_DATA = -1;
    public static final int TYPE_DATA = 0;
    public static final int TYPE_LOADING = 1;

    private LayoutInflater inflater;

    private ArrayList<MailSampleData> arrayList;
    private Context mContext;

    protected OnItemClickListener mItemClickListener;
    protected boolean editMode = false;

    /**
     * Holds only 0 or 1 and is added to the list size, so at most one footer exists, at position
     * arrayList.size().
     */
    private int nextFlag = 0;
    /**
     * Chooses what the footer shows. The setter does not notify, so the caller must refresh for
     * the footer to change.
     */
    private boolean isNextError = false;

    private LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_view_loading_next_page, parent, false);
        return new LoadingViewHolder(view);
    }

    public SampleListAdapter(Context mContext, ArrayList<MailSampleData> arrayList, OnItemClickListener mItemClickListener) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.mItemClickListener = mItemClickListener;
        inflater = LayoutInflater.from(mContext);
    }

    public ArrayList<MailSampleData> getArrayList() {
        return arrayList;
    }

    @Override
    public int getItemCount() {
        // For example, with 5 samples and nextFlag 1 the count is 6, and position 5 is the footer.
        return (arrayList.size() + nextFlag);
    }

    @Override
    public int getItemViewType(int position) {
        // This is checked before the data case, so a list entry with sNo -1 always gets a no-data
        // row, never a data row.
        if (position < arrayList.size() && arrayList.get(position).getsNo() == -1) {
            return TYPE_NO_DATA;
        }
        else if (position < arrayList.size()) {
            return TYPE_DATA;
        }
        // Only positions at or past arrayList.size() reach here, which is the single footer added
        // by nextFlag.
        return TYPE_LOADING;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            MailSampleData rowModel = arrayList.get(position);

            // The position is stored so the holder's click can report which row was tapped.
            dataViewHolder.position = position;
            dataViewHolder.sampleTitle.setText(rowModel.getName());
            dataViewHolder.mailSubject.setText(rowModel.getSubject());
            dataViewHolder.mailContent.setText(rowModel.getFixContent());
            // itemSort works as a category header that is hidden on rows not flagged to show it.
            // Its text is still set either way.
            if(rowModel.isShowTitle()){
                dataViewHolder.itemSort.setVisibility(View.VISIBLE);
            }else{
                dataViewHolder.itemSort.setVisibility(View.GONE);
            }
            dataViewHolder.itemSort.setText(rowModel.getMailTypeName());

            // 加入checkbox
            if(editMode){
                dataViewHolder.checkSwitch.setChecked(rowModel.isSelected());
                dataViewHolder.checkSwitch.setVisibility(View.VISIBLE);
            }else{
                dataViewHolder.checkSwitch.setVisibility(View.GONE);
            }
        }
        else if(holder instanceof NodataViewHolder){
            NodataViewHolder nodataViewHolder = (NodataViewHolder) holder;
            MailSampleData model = arrayList.get(position);
            nodataViewHolder.nodata.setText(R.string.nosampledata);
            nodataViewHolder.itemSort1.setText(model.getMailTypeName());
        }
        else {
            // Any holder that is neither a data nor a no-data holder is the loading footer.
            loadingHolderHandle(holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_DATA){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_view_noticesample, parent, false);
            return new DataViewHolder(view);
        }
        else if(viewType == TYPE_NO_DATA){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_view_nodata_noticesample, parent, false);
            return new NodataViewHolder(view);
        }
        else{
            // Both TYPE_LOADING and any unrecognised view type produce the footer holder.
            return getLoadingViewHolder(parent);
        }
    }

    // body
    public class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView itemSort,sampleTitle;
        public TextView mailSubject, mailContent;
        public AppCompatCheckBox checkSwitch;
        private int position = 0;

        public DataViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            checkSwitch = view.findViewById(R.id.checkSwitch);
            sampleTitle = view.findViewById(R.id.sample_title);
            mailSubject = view.findViewById(R.id.mail_subject);
            mailContent = view.findViewById(R.id.mail_content);
            itemSort = view.findViewById(R.id.layout_sort);
        }

        @Override
        public void onClick(View v) {
            // Sends the position set at the last bind. It stays 0 if the holder has never been
            // bound.
            mItemClickListener.onClickHandle(position);
        }
    }

    // nodata
    class NodataViewHolder extends RecyclerView.ViewHolder {

        TextView itemSort1;
        TextView nodata;

        NodataViewHolder(View view) {
            super(view);
            itemSort1 = view.findViewById(R.id.layout_sort);
            nodata = view.findViewById(R.id.layout_no_data);
        }
    }

    // loading
    class LoadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrameLayout mainLayout;
        LinearLayout nextLayout, errorLayout;

        LoadingViewHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.mainLayout);
            nextLayout = view.findViewById(R.id.nextLayout);
            errorLayout = view.findViewById(R.id.errorLayout);
            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps only act in the error state. Clearing the flag and rebinding makes
            // loadingHolderHandle request the page again.
            if (isNextError) {
                isNextError = false;
                notifyDataSetChanged();
            }
        }
    }

    private void loadingHolderHandle(RecyclerView.ViewHolder holder) {
        LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
        if (isNextError) {
            loadingViewHolder.mainLayout.setVisibility(View.VISIBLE);
            loadingViewHolder.nextLayout.setVisibility(View.GONE);
            loadingViewHolder.errorLayout.setVisibility(View.VISIBLE);
        }
        else {
            loadingViewHolder.nextLayout.setVisibility(View.VISIBLE);
            loadingViewHolder.errorLayout.setVisibility(View.GONE);
            // A page is requested on every non-error bind of the footer, including those caused by
            // notifyDataSetChanged. Requests therefore repeat until the caller clears nextFlag or
            // sets the error.
            mItemClickListener.onUpdateNextPage();
        }
    }

    public void setNextError(boolean isError) {
        isNextError = isError;
    }

    public void setNextFlag(boolean isHasNext) {
        // The setter does not notify, so the item count only changes after the caller refreshes
        // the list.
        this.nextFlag = isHasNext ? 1 : 0;
    }

    public void setEditMode(boolean editMode){
        this.editMode = editMode;
        // A full refresh makes every visible data row show or hide its checkbox.
        this.notifyDataSetChanged();
    }
}
