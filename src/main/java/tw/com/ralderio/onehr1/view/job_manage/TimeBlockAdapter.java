/*
 * Shows a list of TimeRange blocks as start and end times with a colon inserted. Tapping either
 * time hands the caller the TextView, the row index, which end was tapped and the current hour and
 * minute. Every row except the first also offers a delete button. The adapter never changes the
 * list itself; the caller edits it and then notifies.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.TalentData.TimeRange;

import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.TimeFormatter;

/**
 * 時間區塊 Adapter，用於顯示時間區段列表，並支援刪除與時間點擊功能。
 * <p>
 * Item 適用版型：{@code item_time_range.xml}
 */
public class TimeBlockAdapter extends RecyclerView.Adapter<TimeBlockAdapter.TimeBlockViewHolder> {

    /**
     * 時間選取回呼介面，點選時間欄位或刪除時觸發。
     */
    public interface OnTimePickListener {
        /**
         * tapType is 0 for the start field and 1 for the end field. defaultHour and defaultMinute
         * are elements 0 and 1 of TimeFormatter.splitTime for that time.
         */
        void onTimePick(TextView tv, Integer blockIndex, Integer tapType , String defaultHour, String defaultMinute);
        void onDelete(int position);
    }

    /**
     * Held by reference and never modified here, so adds and deletes go through the caller's list
     * followed by a notify call.
     */
    private final List<TimeRange> timeBlocks;
    private final OnTimePickListener listener;

    public TimeBlockAdapter(List<TimeRange> timeBlocks, OnTimePickListener listener) {
        this.timeBlocks = timeBlocks;
        this.listener = listener;
    }

    /**
     * 每一筆時間區段的 ViewHolder。
     */
    public static class TimeBlockViewHolder extends RecyclerView.ViewHolder {
        TextView tvStart,tvEnd;
        ImageButton btnDelete;

        public TimeBlockViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStart = itemView.findViewById(R.id.tvStartTime);
            tvEnd = itemView.findViewById(R.id.tvEndTime);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }

    @NonNull
    @Override
    public TimeBlockAdapter.TimeBlockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_time_range, parent, false);
        return new TimeBlockAdapter.TimeBlockViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeBlockAdapter.TimeBlockViewHolder holder, int position) {
        Boolean showDelete = true;
        TimeRange block = timeBlocks.get(position);
        // Row 0 gets no delete button, so the first block can't be removed from this list's UI.
        showDelete = position == 0 ? false : true;

        holder.tvStart.setText(TimeFormatter.insertColon(block.getStart()));
        holder.tvEnd.setText(TimeFormatter.insertColon(block.getEnd()));

        // splitTime runs at tap time on the bound block object, so later edits to that object are
        // picked up. The TextView is passed so the caller can write the chosen time into it.
        holder.tvStart.setOnClickListener(v -> listener.onTimePick(holder.tvStart, position,0,TimeFormatter.splitTime(block.getStart())[0],TimeFormatter.splitTime(block.getStart())[1]));
        holder.tvEnd.setOnClickListener(v -> listener.onTimePick(holder.tvEnd, position,1,TimeFormatter.splitTime(block.getEnd())[0],TimeFormatter.splitTime(block.getEnd())[1]));

        if(showDelete) {
            holder.btnDelete.setVisibility(View.VISIBLE);
            // Reports the bind-time position only; the caller removes the block and notifies.
            holder.btnDelete.setOnClickListener(v -> listener.onDelete(position));
        } else {
            // Hidden explicitly because a recycled holder may come from a row that showed it.
            holder.btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return timeBlocks.size();
    }

}
