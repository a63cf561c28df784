/*
 * Binds a list of SearchOptModel entries to button cells in a RecyclerView, one cell per list
 * element. The adapter keeps the caller's list by reference, so the owner changes selection flags
 * on those models and calls notifyDataSetChanged to redraw them. Each bind copies the option text
 * and selected flag onto the cell's CustomButton.
 */
package tw.com.ralderio.onehr1.view.search.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomButton;
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel;

public class SearchOptionChildAdapter extends RecyclerView.Adapter<SearchOptionChildAdapter.ItemHolder> {
    private Context mContext;
    /**
     * This is the same list instance passed to the constructor, not a copy. Its current size is
     * the item count, and each bind reads from it directly.
     */
    private ArrayList<SearchOptModel> arrayList;

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        SearchOptModel searchOptModel = arrayList.get(position);
        holder.itemName.setText(searchOptModel.getOptText());
        // Selection state lives in the model, not the view, so a recycled holder is reset from its
        // model on every bind.
        holder.itemName.setSelect(searchOptModel.isSelected());
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the XML root's layout parameters are not attached; the RecyclerView's
        // layout manager supplies default ones when the view is added.
        View view = View.inflate(mContext, R.layout.item_newsave_mailtype, null);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    public SearchOptionChildAdapter(Context context, ArrayList<SearchOptModel> list) {
        this.mContext = context;
        this.arrayList = list;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeLayout;
        private CustomButton itemName;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.item_layout);
            itemName = itemView.findViewById(R.id.item_button);
        }

    }
}
