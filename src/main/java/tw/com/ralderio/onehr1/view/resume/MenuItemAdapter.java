/*
 * Binds a list of ItemMenuView entries to RecyclerView rows that show a name and an image, and
 * reports taps to an OnItemClickListener by position. The list and listener are given once at
 * construction. The adapter reads the list on every count and bind, so changes to it appear only
 * when the RecyclerView rebinds.
 */
package tw.com.ralderio.onehr1.view.resume;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.ItemHolder> {
    private Context mContext;
    private ArrayList<ItemMenuView> arrayList;
    private OnItemClickListener onItemClickListener;

    public MenuItemAdapter(Context context, ArrayList<ItemMenuView> items, OnItemClickListener onItemClickListener) {
        mContext = context;
        arrayList = items;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root is created unattached and the RecyclerView
        // adds it itself.
        View itemView = View.inflate(mContext, R.layout.view_custom_menuitem, null);
        ItemHolder holder = new ItemHolder(itemView);

        return holder;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ItemMenuView item = arrayList.get(position);
        holder.itemName.setText(item.getItemName());
        // The image id must name a drawable resource, or getDrawable throws
        // Resources.NotFoundException.
        holder.itemImage.setImageDrawable(mContext.getResources().getDrawable(item.getItemImageId()));

        // A new listener is set on each bind, and it captures the position of that bind.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClickHandle(position);
            }
        });
    }


    /**
     * Caches the clickable container, image and name views; clicks go to the layout_menuitem
     * container rather than to the whole itemView.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private View item;
        private ImageView itemImage;
        private TextView itemName;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.layout_menuitem);
            itemImage = itemView.findViewById(R.id.iv_menuitem);
            itemName = itemView.findViewById(R.id.name_menuitem);
        }
    }
}
