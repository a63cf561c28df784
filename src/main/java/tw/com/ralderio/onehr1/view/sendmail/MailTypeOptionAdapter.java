/*
 * Binds a list of mail-type options to a grid of buttons, each showing the option's name and its
 * selected state. The adapter keeps the caller's list by reference, so the owner changes selection
 * on those objects and then calls notifyDataSetChanged to redraw.
 */
package tw.com.ralderio.onehr1.view.sendmail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomButton;

public class MailTypeOptionAdapter extends RecyclerView.Adapter<MailTypeOptionAdapter.ItemHolder> {
    private Context mContext;
    private ArrayList<MailTypeOptionView> arrayList ;

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        // Position indexes straight into the shared list; the button's selected state is set on
        // every bind, so a recycled holder never keeps an old highlight.
        MailTypeOptionView mailTypeOptionView = arrayList.get(position);

        holder.getItemName().setText(mailTypeOptionView.getTypeName());
        holder.getItemName().setSelect(mailTypeOptionView.isSelected());
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_newsave_mailtype,null);

        return new MailTypeOptionAdapter.ItemHolder(view);
    }

    public MailTypeOptionAdapter(Context context, ArrayList<MailTypeOptionView> arrayList){
        mContext = context;
        this.arrayList = arrayList ;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the button and layout from item_newsave_mailtype once per holder; only the button
     * is handed to the adapter.
     */
    class ItemHolder extends RecyclerView.ViewHolder{
        private CustomButton itemName ;
        private RelativeLayout relativeLayout ;


        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            relativeLayout = itemView.findViewById(R.id.item_layout);
            itemName = itemView.findViewById(R.id.item_button);
        }

        CustomButton getItemName() {
            return itemName;
        }
    }
}
