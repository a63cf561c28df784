/*
 * Shows member accounts as a single-choice list. Each row shows a name, shows the email only when
 * showType is 1, and ticks its check box only for the row at clickPos. Tapping a row or its check
 * box records that position, reports it to the listener and redraws every row, so at most one box
 * stays checked. updateSelectedOption works the other way, turning an account number into the
 * matching position.
 */
package tw.com.ralderio.onehr1.view.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.TalentPost.AccListData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class MemberAccountAdapter extends RecyclerView.Adapter<MemberAccountAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<AccListData> listData;
    private OnItemClickListener mOnItemClickListener;

    private boolean isSelected = false;
    /**
     * Position of the selected row. -1 means no row is checked, since no bound position ever
     * equals it.
     */
    private int clickPos = -1;
    /**
     * 0, the default from the three-argument constructor, hides the email line and 1 shows it.
     */
    private int showType = 0;

    public MemberAccountAdapter(Context context, ArrayList<AccListData> listData, OnItemClickListener onItemClickListener) {
        this(context, 0, listData, onItemClickListener);
    }

    public MemberAccountAdapter(Context context, int showType, ArrayList<AccListData> listData, OnItemClickListener onItemClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.showType = showType;
        this.listData = listData;
        this.mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends  RecyclerView.ViewHolder {
        private TextView contactName;
        private TextView contactEMail;
        private CheckBox checkSwitch;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contactName = (TextView)itemView.findViewById(R.id.contact_name);
            contactEMail = (TextView)itemView.findViewById(R.id.contact_mail);
            checkSwitch = (CheckBox)itemView.findViewById(R.id.check_btn);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MemberAccountAdapter.ViewHolder holder, int position) {
        AccListData data = listData.get(position);
        holder.contactName.setText(data.getUName());
        // Email visibility is set on every bind because recycled holders keep whatever state they
        // were last given.
        if (showType == 1)
            holder.contactEMail.setVisibility(View.VISIBLE);
        else
            holder.contactEMail.setVisibility(View.GONE);
        holder.contactEMail.setText(data.getUEmail());
        // Setting the check state on every bind clears ticks left on recycled views. After row 2
        // is selected, rows 0 and 1 rebind unchecked.
        holder.checkSwitch.setChecked(position == clickPos);
        holder.contactName.setVisibility(View.VISIBLE);

        // The check box and the whole row go through the same step, so either tap selects the row.
        holder.checkSwitch.setOnClickListener(v -> {
            itemClickStep(position);
        });

        holder.itemView.setOnClickListener(v -> {
            itemClickStep(position);
        });
    }

    @NonNull
    @Override
    public MemberAccountAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_account, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    private void itemClickStep(int position) {
        clickPos = position;
        mOnItemClickListener.onClickHandle(position);
        // A full refresh is needed so the row that was checked before rebinds and loses its tick.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setListData(ArrayList<AccListData> listData) {
        this.listData = listData;
    }

    /**
     * A linear scan picks the first row whose account number equals uno. If uno is 7 and sits at
     * index 3, clickPos becomes 3. If nothing matches, clickPos stays -1 and no row is checked.
     */
    public void updateSelectedOption(int uno) {
        clickPos = -1;
        for (int i = 0; i < listData.size(); i++) {
            AccListData data = listData.get(i);

            if (data.getUNo() == uno) {
                clickPos = i;
                break;
            }
        }

        notifyDataSetChanged();
    }
}
