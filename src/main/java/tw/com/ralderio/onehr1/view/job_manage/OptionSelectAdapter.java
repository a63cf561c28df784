/*
 * A RecyclerView adapter for OptionSelectData entries, each showing a description. When
 * targetOption is 2 a row shows a check icon; otherwise it shows an arrow and a selection count.
 * Entries with a count above zero get the primary text colour and an "on" drawable, and singleMode
 * chooses between option drawables and folder drawables. A tap passes the row position and entry
 * id to OnOptionItemClickListener. Mode settings are read at bind time, so changing them takes
 * effect when rows are rebound.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.callback.OnOptionItemClickListener;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData;

public class OptionSelectAdapter extends RecyclerView.Adapter<OptionSelectAdapter.ViewHolder> {
    private ArrayList<OptionSelectData> optionList;
    private Context mContext;
    private boolean singleMode = false;
    /**
     * 2 selects the check-icon row style; any other value selects the arrow-and-count style.
     */
    private int targetOption = 0;
    private OnOptionItemClickListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_optionlist, parent, false);
        return new ViewHolder(view);
    }

    public boolean isSingleMode() {
        return singleMode;
    }

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OptionSelectData data = optionList.get(position);

        // Visibility is reset on every bind because holders are reused across rows.
        if (targetOption == 2) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.ivArrow.setVisibility(View.GONE);
            holder.tvCount.setVisibility(View.GONE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvCount.setVisibility(View.VISIBLE);
        }

        holder.tvDes.setText(data.getDes());

        holder.tvCount.setText(String.valueOf(data.getSelectCount()));

        // A new listener is made on each bind and captures this bind's position and entry.
        holder.mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickHandle(position, data.getId());
            }
        });

        // Example: a count of 3 in single mode gives option_choose and primary text, and the count
        // stays as set above. A count of 0 always hides the count, even when targetOption is not
        // 2.
        if (data.getSelectCount() > 0) {
            int drawableId;
            if (isSingleMode()) {
                drawableId = R.drawable.option_choose;
            } else {
                drawableId = R.drawable.icon_folder_on;
            }
            // The background is set even when ivCheck is hidden, so it is only seen when
            // targetOption is 2.
            holder.ivCheck.setBackground(ContextCompat.getDrawable(mContext, drawableId));
            holder.tvDes.setTextColor(mContext.getResources().getColor(R.color.primary));
            return;
        } else {
            int drawableId;
            if (isSingleMode()) {
                drawableId = R.drawable.option_nochoose;
            } else {
                drawableId = R.drawable.icon_folder_off;
            }
            holder.ivCheck.setBackground(ContextCompat.getDrawable(mContext, drawableId));
            holder.tvCount.setVisibility(View.GONE);
            holder.tvDes.setTextColor(mContext.getResources().getColor(R.color.Grey_900_Primary));

        }
    }

    public OptionSelectAdapter(Context context, ArrayList<OptionSelectData> optionList, OnOptionItemClickListener listener) {
        this.mContext = context;
        this.optionList = optionList;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    public ArrayList<OptionSelectData> getOptionList() {
        return optionList;
    }

    /**
     * The new list is not announced to the RecyclerView; the caller must notify the adapter before
     * new rows appear.
     */
    public void setOptionList(ArrayList<OptionSelectData> optionList) {
        this.optionList = optionList;
    }

    public int getTargetOption() {
        return targetOption;
    }

    public void setTargetOption(int targetOption) {
        this.targetOption = targetOption;
    }

    /**
     * Looks up the row's views once per holder, so each bind only reads the cached fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private View mainView;
        private TextView tvDes;
        private TextView tvCount;
        private ImageView ivCheck;
        private ImageView ivArrow;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mainView = itemView.findViewById(R.id.layout_item_option);
            tvDes = itemView.findViewById(R.id.tv_list_item);
            tvCount = itemView.findViewById(R.id.tv_count_item);
            ivCheck = itemView.findViewById(R.id.check_btn);
            ivArrow = itemView.findViewById(R.id.item_image_arrow);
        }
    }

}
