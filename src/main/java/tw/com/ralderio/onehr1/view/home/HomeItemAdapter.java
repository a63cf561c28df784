/*
 * Binds a list of ItemHomeView entries into cells. Each cell shows a string and a drawable by
 * resource id, fades its label when the entry cannot be clicked, and shows an unread badge. The
 * adapter keeps the caller's list itself, so entries changed through getArrayList appear once the
 * adapter is notified.
 */
package tw.com.ralderio.onehr1.view.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;

public class HomeItemAdapter extends RecyclerView.Adapter<HomeItemAdapter.ItemHolder> {

    class ItemHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayout;

        private TextView itemName;
        private ImageView itemImage;

        private TextView itemUnRead;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.item_layout);
            itemImage = itemView.findViewById(R.id.item_imageview);
            itemName = itemView.findViewById(R.id.item_textview);
            itemUnRead = itemView.findViewById(R.id.item_unread_circle);
        }
    }

    private ArrayList<ItemHomeView> arrayList;
    private Context mContext;

    public HomeItemAdapter(Context mContext, ArrayList<ItemHomeView> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    public ArrayList<ItemHomeView> getArrayList() {
        return arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeItemAdapter.ItemHolder itemHolder, int i) {
        itemHolder.itemName.setText(mContext.getString(arrayList.get(i).getTextId()));
        itemHolder.itemImage.setImageDrawable(mContext.getResources().getDrawable(arrayList.get(i).getImageId()));
        // Entries that cannot be clicked keep their icon, but their label is drawn at 30% opacity.
        itemHolder.itemName.setAlpha(arrayList.get(i).isCanClick() ? 1 : 0.3f);
        // The badge hides at 0 and its text is capped: 7 shows "7", while 150 shows "99+".
        itemHolder.itemUnRead.setVisibility(arrayList.get(i).getCircleCount() == 0 ? View.GONE : View.VISIBLE);
        itemHolder.itemUnRead.setText(arrayList.get(i).getCircleCount() > 99 ? "99+" : String.valueOf(arrayList.get(i).getCircleCount()));

        // The entry's value goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE
        // or GONE; the default 0 is VISIBLE.
        itemHolder.relativeLayout.setVisibility(arrayList.get(i).getVisible());
    }

    @NonNull
    @Override
    public HomeItemAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(mContext, R.layout.item_homeoption, null);
        return new HomeItemAdapter.ItemHolder(view);
    }
}
