/*
 * Shows a list of ContactListData receivers as clickable names, one list_view_receiver row each.
 * Binding writes the receiver name and reports each tap to NoticeSendMailRecycleListener with the
 * row position, leaving any handling to the listener.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.forward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.TalentData.ContactListData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.NoticeSendMailRecycleListener;

public class ForwardMailRecycleAdapter extends RecyclerView.Adapter<ForwardMailRecycleAdapter.ViewHolder>
{
    /**
     * Held by reference; item count and names are read from it on every call.
     */
    private ArrayList<ContactListData> noticeMailReceivers;
    private Context context;
    private NoticeSendMailRecycleListener listener;

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView mTextView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // Same row layout and name view id as the resume list adapter.
            mTextView = itemView.findViewById(R.id.tv_mail_name);
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        holder.mTextView.setText(noticeMailReceivers.get(position).getName());
        // The lambda captures the bind-time position and replaces any listener set by an earlier
        // binding of this recycled row.
        holder.mTextView.setOnClickListener(v -> listener.onNameItemClick(position));
    }


    @Override
    public ForwardMailRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_receiver, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public ForwardMailRecycleAdapter(ArrayList<ContactListData> noticeMailReceivers, Context context, NoticeSendMailRecycleListener listener)
    {
        this.noticeMailReceivers = noticeMailReceivers;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        // An empty list gives zero rows; a null list would fail here.
        return noticeMailReceivers.size();
    }
}
