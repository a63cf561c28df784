/*
 * Lists SendMailAddData rows, each with a checkbox set from isSelected, showing either a CC name
 * and mail address or a file name depending on the row's data mode. When the next flag is on, one
 * extra position past the data becomes a loading row. Binding the loading row either shows its
 * error layout or asks the listener for the next page through onUpdateNextPage. Tapping the row
 * while it is in error clears the error and rebinds everything, so the next bind asks for the page
 * again. Row taps go to onClickHandle with the row's position.
 */
package tw.com.ralderio.onehr1.view.sendmail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class SendMailSelectOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private OnItemClickListener mItemClickListener;
    private ArrayList<SendMailAddData> dataList;
    /**
     * Either 0 or 1, added to the data size so the list can show the loading row.
     */
    private int nextFlag = 0;
    private boolean isNextError;

    public static class SendMailCCviewHolder extends RecyclerView.ViewHolder {
        public int position;
        public CheckBox checkSwitch;
        public TextView ccReceiverMail, filename, ccReceiver;

        public SendMailCCviewHolder(View view) {
            super(view);
            checkSwitch = view.findViewById(R.id.checkSwitch);
            filename = view.findViewById(R.id.contact_name);
            ccReceiver = view.findViewById(R.id.cc_receiver);
            ccReceiverMail = view.findViewById(R.id.cc_receiver_mail);
        }

    }

    public SendMailSelectOptionAdapter(Context context, ArrayList<SendMailAddData> data, OnItemClickListener l) {
        mItemClickListener = l;
        dataList = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the list the adapter itself reads, not a copy, so changes to it show only after the
     * adapter is notified.
     */
    public ArrayList<SendMailAddData> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // For example, 5 data rows with the flag on give 6 positions, and position 5 is the
        // loading row.
        return dataList.size() + nextFlag;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a data row and type 1 is the loading row; onCreateViewHolder relies on these
        // same two values.
        return (position < dataList.size()) ? 0 : 1;
    }

    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        View focusView = inflater.inflate(R.layout.list_view_loading_next_page, parent, false);
        return new LoadingViewHolder(focusView);
    }

    protected void loadingHolderHandle(RecyclerView.ViewHolder holder) {
        LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
        // The error branch also makes mainLayout visible; the normal branch leaves it as it was.
        if (isNextError) {
            loadingViewHolder.mainLayout.setVisibility(View.VISIBLE);
            loadingViewHolder.nextLayout.setVisibility(View.GONE);
            loadingViewHolder.errorLayout.setVisibility(View.VISIBLE);
        } else {
            loadingViewHolder.nextLayout.setVisibility(View.VISIBLE);
            loadingViewHolder.errorLayout.setVisibility(View.GONE);
            // This runs on every bind of the loading row outside the error state, for example each
            // time it scrolls back into view.
            mItemClickListener.onUpdateNextPage();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SendMailCCviewHolder) {
            SendMailCCviewHolder sendMailCCviewHolder = (SendMailCCviewHolder) holder;
            SendMailAddData oneItem = dataList.get(position);
            sendMailCCviewHolder.position = position;
            sendMailCCviewHolder.checkSwitch.setChecked(oneItem.isSelected());
            sendMailCCviewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onClickHandle(position);
                }
            });
            // Both branches set the visibility of all three text views because a recycled holder
            // may have shown the other mode before.
            if (oneItem.getDataMode() == SendMailAddData.ADD_CC) {
                sendMailCCviewHolder.ccReceiver.setVisibility(View.VISIBLE);
                sendMailCCviewHolder.ccReceiverMail.setVisibility(View.VISIBLE);
                sendMailCCviewHolder.ccReceiver.setText(oneItem.getCcName());
                sendMailCCviewHolder.ccReceiverMail.setText(oneItem.getCcMail());
                sendMailCCviewHolder.filename.setVisibility(View.GONE);
            } else {
                sendMailCCviewHolder.filename.setText(oneItem.getFileName());
                sendMailCCviewHolder.filename.setVisibility(View.VISIBLE);
                sendMailCCviewHolder.ccReceiverMail.setVisibility(View.GONE);
                sendMailCCviewHolder.ccReceiver.setVisibility(View.GONE);
            }
        } else {
            loadingHolderHandle(holder);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View focusView = inflater.inflate(R.layout.list_select_item, parent, false);
            return new SendMailCCviewHolder(focusView);

        } else {
            return getLoadingViewHolder(parent);
        }
    }


    /**
     * Declared as an inner class so the click handler can read and clear isNextError and call
     * notifyDataSetChanged on this adapter.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        public void onClick(View view) {
            if (isNextError) {
                isNextError = false;
                // Rebinding sends the loading row to the non-error branch, which requests the next
                // page again.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Only changes the count; the caller must notify the adapter for the loading row to appear or
     * disappear.
     */
    public void setNextFlag(boolean flag) {
        nextFlag = flag ? 1 : 0;
    }

}
