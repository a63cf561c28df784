/*
 * Shows a list of SampleData entries and reports taps to an OnItemClickListener by position. A row
 * with id 0 shows the entry's title; any other row hides the title and shows a more icon instead.
 * The list belongs to the caller and is read on every bind and count.
 */
package tw.com.ralderio.onehr1.view.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class SampleMessageAdapter extends RecyclerView.Adapter<SampleMessageAdapter.MyViewHolder> {
    /**
     * Starts empty, but the constructor replaces it with the caller's list, used without copying.
     */
    private ArrayList<SampleData> sampleList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The title is set on every row, even when it is then hidden for a non-zero id.
        holder.tvContent.setText(sampleList.get(position).getTitle());

        // The listener captures the position from this bind, so a tap reports that index; the
        // click listener must be non-null by the time a row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClickHandle(position);
            }
        });
        // Only id 0 shows the title text; any other id shows only the more icon.
        if (sampleList.get(position).getId() == 0) {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.ivMore.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.GONE);
            holder.ivMore.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves all rows, and the visibility choices happen in the bind step.
        return new MyViewHolder(mInflater.inflate(R.layout.item_message_sample, parent, false));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private ImageView ivMore;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_sample_content);
            ivMore = (ImageView) itemView.findViewById(R.id.iv_more_sample);
        }
    }

    /**
     * The context is used only to obtain the inflater and is not kept.
     */
    public SampleMessageAdapter(Context context, ArrayList<SampleData> sampleList, OnItemClickListener onItemClickListener) {
        this.sampleList = sampleList;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return sampleList.size();
    }
}
