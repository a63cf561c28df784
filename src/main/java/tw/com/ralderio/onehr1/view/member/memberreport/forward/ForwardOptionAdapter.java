/*
 * Shows BasicData options as rows with a name, an optional description and a checkbox that mirrors
 * each item's selected flag. The adapter never changes selection itself: a tap on the row or a
 * user tap on the checkbox calls onClickHandle with the position. The listener is expected to
 * update the flags and refresh the list, after which binding redraws the checkboxes.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.forward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.BasicData;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class ForwardOptionAdapter extends RecyclerView.Adapter<ForwardOptionAdapter.ViewHolder>
{
    /**
     * The empty initial list is replaced by the constructor's reference, so the adapter shows the
     * caller's list as it changes.
     */
    private ArrayList<BasicData> optionList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ForwardOptionAdapter(ArrayList<BasicData> optionList, OnItemClickListener onItemClickListener)
    {
        this.optionList = optionList;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        BasicData list = optionList.get(position);

        holder.tvName.setText(list.getName());
        // An empty description hides that line, so the row shows only the name; getDes is expected
        // to be non-null here.
        if(list.getDes().isEmpty())
            holder.tvDes.setVisibility(View.GONE);
        else
            holder.tvDes.setVisibility(View.VISIBLE);
        holder.tvDes.setText(list.getDes());
        // Set before the new listener is attached; a listener left from an earlier binding of this
        // row ignores the change because the box is not pressed during setChecked.
        holder.itemCheck.setChecked(list.isSelected());

        holder.itemCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // isPressed filters out changes made by code during rebinding, so only a touch
                // forwards the click and notifyDataSetChanged does not feed back into the handler.
                if(buttonView.isPressed())
                    onItemClickListener.onClickHandle(position);
            }
        });

        // Tapping anywhere on the row selects it the same way as tapping the checkbox.
        holder.rootView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemClickListener.onClickHandle(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_forwardoption_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount()
    {
        return optionList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        private View rootView;
        private TextView tvName;
        private TextView tvDes;
        private AppCompatCheckBox itemCheck;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            rootView = itemView.findViewById(R.id.layout_main_item);
            tvName = itemView.findViewById(R.id.item_name);
            tvDes = itemView.findViewById(R.id.item_des);
            itemCheck = itemView.findViewById(R.id.item_check);
        }
    }
}
