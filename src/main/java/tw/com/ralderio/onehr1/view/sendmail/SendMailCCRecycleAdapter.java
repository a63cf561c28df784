package tw.com.ralderio.onehr1.view.sendmail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.NoticeSendMailRecycleListener;

/**
 * Lists ccName for each item and reports clicks by index. The list is the caller's own object, so
 * its changes appear after a notify call.
 */
class SendMailCCRecycleAdapter extends RecyclerView.Adapter<SendMailCCRecycleAdapter.ViewHolder> {
    // Provide a reference to the views for each data item

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolder(View v) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.tv_mail_name);
        }
    }

    /**
     * The same list that was passed in. getMailAddData hands it back unchanged.
     */
    private ArrayList<SendMailAddData> mailAddData;
    private Context context;
    private NoticeSendMailRecycleListener listener;

    public SendMailCCRecycleAdapter(ArrayList<SendMailAddData> forGridView, Context context, NoticeSendMailRecycleListener listener) {
        this.mailAddData = forGridView;
        this.context = context;
        this.listener = listener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SendMailCCRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_receiver, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.mTextView.setText(mailAddData.get(position).getCcName());
        // The position is captured at bind time, so it matches the list only as of the last bind.
        holder.mTextView.setOnClickListener(view -> {
            // The listener must be non-null, or a click throws.
            listener.onNameItemClick(position);
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mailAddData.size();
    }

    public ArrayList<SendMailAddData> getMailAddData(){
        return mailAddData;
    }


}
