/*
 * Shows a list of ForwardResumeData entries as clickable resume names, one list_view_receiver row
 * each. onCreateViewHolder only ever builds a JoberViewHolder, which lets onBindViewHolder cast
 * the generic holder and hand it to onItemBindViewHolder. That method writes the name and reports
 * taps to the listener by row position.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.forward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.ForwardResumeData;
import tw.com.ralderio.onehr1.interaction.NoticeSendMailRecycleListener;

public class ForwardMailJoberAdapter extends RecyclerView.Adapter<ViewHolder>
{
    /**
     * Held by reference; getItemCount and binding read its current contents on each call.
     */
    private ArrayList<ForwardResumeData> joberList;
    private NoticeSendMailRecycleListener listener;

    public ForwardMailJoberAdapter(ArrayList<ForwardResumeData> joberList, NoticeSendMailRecycleListener listener)
    {
        this.joberList = joberList;
        this.listener = listener;
    }


    /**
     * The position passed to the listener is the one captured at bind time, so it matches the
     * tapped entry only while rows are rebound after the list changes.
     */
    private void onItemBindViewHolder(JoberViewHolder holder, final int position)
    {
        holder.mTextView.setText(joberList.get(position).getResumeName());

        holder.mTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onNameItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return joberList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder returns JoberViewHolder for every view type.
        onItemBindViewHolder((JoberViewHolder) holder, position);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new JoberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_receiver, parent, false));
    }

    class JoberViewHolder extends ViewHolder
    {
        private TextView mTextView;

        public JoberViewHolder(@NonNull View itemView)
        {
            super(itemView);
            // Reads the name view from the shared receiver row layout.
            mTextView = itemView.findViewById(R.id.tv_mail_name);
        }
    }
}
