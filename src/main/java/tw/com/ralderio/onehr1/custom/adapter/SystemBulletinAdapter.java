/*
 * Shows system bulletins with their title, content, and the part of their online date before the
 * first space. Each bulletin is marked unread unless its number appears in a comma-separated id
 * list that DataManager keeps under SYSTEM_BULLETIN_IDS. Taps are forwarded to an
 * OnItemClickListener with the bound position.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.NewsData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;

public class SystemBulletinAdapter extends RecyclerView.Adapter<SystemBulletinAdapter.BulletinItemHolder> {

    private Context mContext;
    private ArrayList<NewsData> itemBulletinList;
    private OnItemClickListener mItemClickListener;

    public SystemBulletinAdapter(Context mContext, ArrayList<NewsData> bulletinList, OnItemClickListener itemClickListener){
        this.mContext = mContext;
        this.itemBulletinList = bulletinList;
        this.mItemClickListener = itemClickListener;

    }

    @NonNull
    @Override
    public BulletinItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the XML root's layout params are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_view_bulletin_item,null);
        return new BulletinItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BulletinItemHolder holder, final int position) {
        final NewsData item = itemBulletinList.get(position);
        int newsId = item.getaNo();

        holder.title.setText(item.getTitle());
        holder.content.setText(item.getContents());
        // Only the text before the first space is shown; a value with no space is shown in full.
        String[] date = item.getDateOnline().split(" ");
        holder.uploadDate.setText(date[0]);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onClickHandle(position);
            }
        });
        // INVISIBLE keeps the marker's space, so read and unread rows have the same layout.
        if(loadReadRecord(newsId)){
            holder.ivUnread.setVisibility(View.INVISIBLE);
        }else {
            holder.ivUnread.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the stored id string, splits it on commas and compares each entry with newsId; if
     * nothing is stored, the bulletin counts as unread. For example, with stored text "3,7,12",
     * newsId 7 matches the second entry and returns true, while newsId 5 returns false.
     */
    private boolean loadReadRecord(int newsId) {

        if (DataManager.getInstance(mContext).getData(DataManagerKey.SYSTEM_BULLETIN_IDS,true) != null){
            String[] str = ((String) DataManager.getInstance(mContext).getData(DataManagerKey.SYSTEM_BULLETIN_IDS,true)).split(",");
            if (str.length > 0){
                for (int i=0; i<str.length; i++){
                    // The == test unboxes the Integer, so the values are compared as numbers.
                    if (Integer.valueOf(str[i]) == newsId){
                        return true;
                    }
                }
            }

        }
        return false;
    }

    public ArrayList<NewsData> getItemBulletinList() {
        return itemBulletinList;
    }

    @Override
    public int getItemCount() {
        return itemBulletinList.size();
    }

    /**
     * Only replaces the list reference; the caller must notify the adapter before the change
     * shows.
     */
    public void setItemBulletinList(ArrayList<NewsData> itemBulletinList) {
        this.itemBulletinList = itemBulletinList;
    }

    class BulletinItemHolder extends RecyclerView.ViewHolder {

        private ImageView ivUnread;
        private View itemBulletin;
        private TextView title;
        private TextView uploadDate;
        private TextView content;

        public BulletinItemHolder(@NonNull View itemView) {
            super(itemView);
            itemBulletin = itemView.findViewById(R.id.item_bulletin);
            ivUnread = itemView.findViewById(R.id.circle_bulletin);
            title = itemView.findViewById(R.id.title_bulletin);
            content = itemView.findViewById(R.id.content_bulletin);
            uploadDate = itemView.findViewById(R.id.uploaddate_bulletin);
        }
    }
}
