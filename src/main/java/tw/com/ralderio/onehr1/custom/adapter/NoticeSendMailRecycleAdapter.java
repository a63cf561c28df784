/*
 * Lists mail receivers by name, one text row each, and reports taps to a
 * NoticeSendMailRecycleListener by row index. The receiver list is held by reference, so the item
 * count reflects its current size, but the adapter must still be notified when that list changes.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.TalentPost.NoticeMailUserObj;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.NoticeSendMailRecycleListener;

public class NoticeSendMailRecycleAdapter extends RecyclerView.Adapter<NoticeSendMailRecycleAdapter.ViewHolder> {
    private Context context;
    private ArrayList<NoticeMailUserObj> noticeMailReceivers;
    private NoticeSendMailRecycleListener listener;
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mTextView;

        public ViewHolder(View v){
            super(v);

            mTextView = v.findViewById(R.id.tv_mail_name);
        }
    }


    public NoticeSendMailRecycleAdapter(ArrayList<NoticeMailUserObj> noticeMailReceivers, Context context, NoticeSendMailRecycleListener listener){
        this.noticeMailReceivers = noticeMailReceivers;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public NoticeSendMailRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the layout's root params are
        // kept and RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_receiver, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the displayed name through getToUser().getToName() on the receiver at this
        // position.
        holder.mTextView.setText(noticeMailReceivers.get(position).getToUser().getToName());
        // The listener receives the position captured when the row was bound, not one looked up at
        // the moment of the tap.
        holder.mTextView.setOnClickListener( view -> {
            listener.onNameItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return noticeMailReceivers.size();
    }
}
