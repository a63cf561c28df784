/*
 * Shows VIP schedule log entries in a RecyclerView, with per-row delete and a multi-select edit
 * mode, using the view types, inflater, editMode flag and loading holder inherited from
 * BaseMoreLoadRecycleAdapter. onCreateViewHolder builds a schedule row for the data type and hands
 * every other type to the inherited loading holder. onBindViewHolder fills the row, colours its
 * status text by comparing the entry's values with localized strings, and wires the tap handlers.
 * Selection is stored in each ScheduleLog's selected flag, so getSelectedList, getSelectedSize and
 * cleanCheck all work on the shared list. A delete tap only reports the row position to
 * IItemRemoveClickListener; removing the entry is done separately through removeAt.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.TalentData.ScheduleLog;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;

public class VipScheduleListRecycleAdapter extends BaseMoreLoadRecycleAdapter {
    /**
     * Holds the list passed to the constructor, so addItem and removeAt change that same list.
     */
    private ArrayList<ScheduleLog> mScheduleLogList;
    private Context mContext;
    private IItemRemoveClickListener mItemRemoveClickListener;

    public VipScheduleListRecycleAdapter(Context context, ArrayList<ScheduleLog> scheduleLogList, OnItemClickListener itemClickListener, IItemRemoveClickListener itemRemoveClickListener) {
        this.mContext = context;
        // The inherited inflater is set here because onCreateViewHolder needs it to build schedule
        // rows.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mScheduleLogList = scheduleLogList;
        this.mItemClickListener = itemClickListener;
        this.mItemRemoveClickListener = itemRemoveClickListener;
    }

    private ScheduleLog getScheduleLogInfo(int position) {
        return mScheduleLogList.get(position);
    }

    public void addItem(ScheduleLog scheduleLog) {
        // New entries go to the top, and notifyItemInserted(0) updates only that row.
        mScheduleLogList.add(0, scheduleLog);
        notifyItemInserted(0);
    }

    /**
     * Clears every flag without notifying, so visible checkboxes change only when their rows are
     * bound again.
     */
    public void cleanCheck() {
        for (ScheduleLog scheduleLog : mScheduleLogList) {
            scheduleLog.setSelected(false);
        }
    }

    public interface IItemRemoveClickListener {
        void onItemRemoveClick(int position);
    }

    @Override
    protected int getRealItemCount() {
        return mScheduleLogList.size();
    }

    /**
     * Builds a new list on each call, in list order. It holds the same ScheduleLog objects, so
     * changing them changes the adapter's entries.
     */
    public ArrayList<ScheduleLog> getSelectedList() {
        ArrayList<ScheduleLog> selectedList = new ArrayList<>();
        for (int i = 0; i < mScheduleLogList.size(); i++) {
            ScheduleLog scheduleLog = mScheduleLogList.get(i);
            if (scheduleLog.isSelected()) {
                selectedList.add(scheduleLog);
            }
        }
        return selectedList;
    }

    public int getSelectedSize() {
        int size = 0;
        for (int i = 0; i < mScheduleLogList.size(); i++) {
            if (mScheduleLogList.get(i).isSelected()) size++;
        }
        return size;
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public ArrayList<ScheduleLog> getmScheduleLogList() {
        return mScheduleLogList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VipScheduleViewHolder) {
            VipScheduleViewHolder viewHolder = (VipScheduleViewHolder) holder;

            // Each row's info block is as wide as the visible window frame. For example, a 1080 px
            // frame gives a 1080 px wide block, with the height wrapping its content.
            Rect visibleRect = new Rect();
            viewHolder.itemView.getWindowVisibleDisplayFrame(visibleRect);
            int width = visibleRect.width();

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    width,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            viewHolder.itemVipscheduleinfo.setLayoutParams(param);

            viewHolder.position = position;
            ScheduleLog scheduleLog = mScheduleLogList.get(position);
            viewHolder.titleTextView.setText(scheduleLog.getOperatorName() + "（" + scheduleLog.getOperatorIP() + "）");
            // Delete is offered only when the action status is not 1 and the permissions manager
            // does not report the user as unable to modify.
            boolean deleteEnabled = scheduleLog.getActionStatus() != 1 && !HROnePermissionsManager.getInstance().isCanNotModify();
            viewHolder.deleteButton.setVisibility(deleteEnabled ? View.VISIBLE : View.GONE);
            // The position is read at tap time, so rows shifted by an insert or removal report
            // their current index.
            viewHolder.deleteButton.setOnClickListener(v -> mItemRemoveClickListener.onItemRemoveClick(viewHolder.getBindingAdapterPosition()));
            viewHolder.scheduleDateTextView.setText(scheduleLog.getRunDate());
            viewHolder.settingDateTextView.setText(scheduleLog.getSetDate());
            // Red if the enable action contains the localized "close" text, otherwise blue. The
            // label is open_permissions if the action contains the "open" text, otherwise
            // close_permissions1. Both the label and the schedule date use this colour.
            int statusColor = scheduleLog.getVipEnabledAction().contains(mContext.getString(R.string.close)) ? R.color.red : R.color.blue;
            String enabledStatus = scheduleLog.getVipEnabledAction().contains(mContext.getString(R.string.open)) ?
                    mContext.getString(R.string.open_permissions) : mContext.getString(R.string.close_permissions1);
            viewHolder.enabledStatusTextView.setText(enabledStatus);
            viewHolder.enabledStatusTextView.setTextColor(mContext.getResources().getColor(statusColor));
            viewHolder.scheduleDateTextView.setTextColor(mContext.getResources().getColor(statusColor));
            // Only an exact match with the localized "yes" text shows yes in blue; any other value
            // shows no in red.
            String sendStatus = scheduleLog.getMustSendMailStatus().equals(mContext.getString(R.string.equals_yes)) ? mContext.getString(R.string.equals_yes) : mContext.getString(R.string.equals_no);
            statusColor = scheduleLog.getMustSendMailStatus().equals(mContext.getString(R.string.equals_yes)) ? R.color.blue : R.color.red;
            viewHolder.sendMailStatusTextView.setText(sendStatus);
            viewHolder.sendMailStatusTextView.setTextColor(mContext.getResources().getColor(statusColor));

            // In edit mode a tap flips the selected flag of the entry at the row's current
            // position. notifyDataSetChanged then rebinds every row so the checkboxes match.
            // Outside edit mode the tap does nothing here.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editMode) {
                        getScheduleLogAt(viewHolder.getBindingAdapterPosition()).setSelected(!getScheduleLogAt(viewHolder.getBindingAdapterPosition()).isSelected());
                        notifyDataSetChanged();
                    }
                }
            });
            // The checkbox is set on every bind because holders are recycled; it is visible only
            // in edit mode.
            viewHolder.checkSwitch.setChecked(scheduleLog.isSelected());
            if (editMode) viewHolder.checkSwitch.setVisibility(View.VISIBLE);
            else viewHolder.checkSwitch.setVisibility(View.GONE);

        } else loadingHolderHandle(holder);
    }


    /**
     * Caches the views of one schedule row; created only for the data view type.
     */
    private class VipScheduleViewHolder extends BaseDataViewHolder {

        TextView titleTextView;
        ImageButton deleteButton;
        TextView scheduleDateTextView;
        TextView settingDateTextView;
        TextView enabledStatusTextView;
        TextView sendMailStatusTextView;
        AppCompatCheckBox checkSwitch;
        LinearLayout itemVipscheduleinfo;

        VipScheduleViewHolder(View v) {
            super(v);
            titleTextView = v.findViewById(R.id.list_view_member_vip_schedule_title_textView);
            deleteButton = v.findViewById(R.id.list_view_member_vip_schedule_delete_button);
            scheduleDateTextView = v.findViewById(R.id.list_view_member_vip_schedule_date_textView);
            settingDateTextView = v.findViewById(R.id.list_view_member_vip_schedule_setting_date_textView);
            enabledStatusTextView = v.findViewById(R.id.list_view_member_vip_schedule_enabled_status_textView);
            sendMailStatusTextView = v.findViewById(R.id.list_view_member_vip_schedule_send_mail_status_textView);
            checkSwitch = v.findViewById(R.id.checkSwitch);
            itemVipscheduleinfo = v.findViewById(R.id.item_vipscheduleinfo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The row is inflated against the parent but not attached, which leaves adding it to the
        // RecyclerView.
        if (viewType == TYPE_DATA) {
            View v = inflater.inflate(R.layout.list_view_member_vip_schedule, parent, false);
            viewHolder = new VipScheduleViewHolder(v);
        } else {
            viewHolder = getLoadingViewHolder(parent);
        }
        return viewHolder;
    }

    /**
     * Removes the entry, then rebinds the rows from that position onward so their stored positions
     * are refreshed. For example, removeAt(1) on five entries leaves four, and rows from index 1
     * onward are rebound.
     */
    public void removeAt(int position) {
        mScheduleLogList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mScheduleLogList.size());
    }

    private ScheduleLog getScheduleLogAt(int position) {
        return getScheduleLogInfo(position);
    }
}
