/*
 * Shows remark entries in a RecyclerView with kind name, text, author name and date, and reports
 * row taps by position to an OnItemClickListener. An edit-mode flag controls each row's checkbox:
 * it is shown only in edit mode and only for rows whose canDel value is 1, checked from the item's
 * own selected state. setEditMode only stores the flag, so rows change when they are next bound.
 */
package tw.com.ralderio.onehr1.view.resume;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.TalentData.RemarkData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class RemarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<RemarkData> remarkDatas;
    private ArrayList<RemarkData> selectedDatas = new ArrayList<>();
    private boolean editMode = false;

    @Override
    public int getItemCount() {
        return remarkDatas.size();
    }

    private OnItemClickListener onItemClickListener;

    public RemarkAdapter(ArrayList<RemarkData> items, OnItemClickListener onItemClickListener) {
        remarkDatas = items;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout parameters but not attached, because the
        // RecyclerView adds the row itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_remark_item, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RemarkData data = remarkDatas.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvRemarkTitle.setText(data.getKindName());
        viewHolder.tvRemarkContent.setText(data.getLogs());
        viewHolder.tvRemarkName.setText(data.getoUserName());
        viewHolder.tvRemarkDate.setText(data.getDateIn());

        // In edit mode, a row with canDel 0 hides its checkbox; outside edit mode every row hides
        // it.
        if (editMode && data.getCanDel() == 1) {
            viewHolder.checkSwitch.setVisibility(View.VISIBLE);
            viewHolder.checkSwitch.setChecked(data.isSelected());
        } else {
            // Must be reset on every bind because holders are reused. GONE removes the checkbox's
            // space from the row.
            viewHolder.checkSwitch.setVisibility(View.GONE);
        }

        // The whole row is clickable, and the listener captures the position of this bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClickHandle(position);
            }
        });
    }

    /**
     * Stores the flag only; visible rows keep their old checkbox state until they are rebound.
     */
    public void setEditMode(boolean isEdit) {
        editMode = isEdit;
    }

    public boolean isEditMode() {
        return editMode;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatCheckBox checkSwitch;

        public TextView tvRemarkTitle;
        public TextView tvRemarkContent;
        public TextView tvRemarkName;
        public TextView tvRemarkDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkSwitch = itemView.findViewById(R.id.checkSwitch);

            tvRemarkTitle = itemView.findViewById(R.id.tv_remark_title);
            tvRemarkContent = itemView.findViewById(R.id.tv_remark_content);
            tvRemarkName = itemView.findViewById(R.id.tv_remark_name);
            tvRemarkDate = itemView.findViewById(R.id.tv_remark_date);
        }
    }
}
