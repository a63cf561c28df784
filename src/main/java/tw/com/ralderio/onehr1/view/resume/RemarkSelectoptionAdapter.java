/*
 * Binds a list of ContactKind to selectable rows. It reuses SendMailSelectOptionAdapter's view
 * holder with the list_select_item layout, shows the kind name and a switch for its selected flag,
 * and hides the holder's two receiver fields. Taps are forwarded to the caller's listener with the
 * row position. The caller's list reference is stored, so changes the owner makes appear after a
 * notify.
 */
package tw.com.ralderio.onehr1.view.resume;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.TalentData.ContactKind;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.view.sendmail.SendMailSelectOptionAdapter;

public class RemarkSelectoptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ContactKind> arrayList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public RemarkSelectoptionAdapter(Context context, ArrayList<ContactKind> arrayList, OnItemClickListener onItemClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.arrayList = arrayList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder only ever creates this holder type.
        SendMailSelectOptionAdapter.SendMailCCviewHolder holder = (SendMailSelectOptionAdapter.SendMailCCviewHolder) viewHolder;

        ContactKind contactKind = arrayList.get(position);
        holder.filename.setText(contactKind.getKindName());
        // The switch only mirrors the flag; selection changes go through the listener, which
        // updates the list and refreshes it.
        holder.checkSwitch.setChecked(contactKind.isSelected());
        holder.filename.setVisibility(View.VISIBLE);
        holder.ccReceiverMail.setVisibility(View.GONE);
        holder.ccReceiver.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when the row was bound.
                onItemClickListener.onClickHandle(position);

            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SendMailSelectOptionAdapter.SendMailCCviewHolder(inflater.inflate(R.layout.list_select_item, parent, false));
    }
}
