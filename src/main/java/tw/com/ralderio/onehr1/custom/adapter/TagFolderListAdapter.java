/*
 * Binds a list of tag folders to reusable list rows in one of two modes fixed at construction. In
 * selection mode each row shows an on/off folder icon taken from the item's selected flag.
 * Otherwise the row shows the item's count in parentheses, capped at 999, and shows a "more"
 * button when the user may add or modify folders or delete tracks. The adapter itself is the click
 * listener for every more button. Each button carries its row position in a tag, which onClick
 * reads back to look up the item and pass it to the registered OnFolderMoreClickListener.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorderel.api.data.TalentPost.TagInfo;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;

public class TagFolderListAdapter extends BaseAdapter implements View.OnClickListener{

    private ViewHolder viewHolder;
    private Context context;
    private List<TagInfo> folderList;
    private TagInfo info;
    private ArrayList<String> editView = new ArrayList<>();
    private OnFolderMoreClickListener onFolderMoreClickListener;
    /**
     * True selects the mode with on/off folder icons, no count and a hidden more button. False
     * shows the count and the permission-gated more button.
     */
    private boolean setLayout;
    private int getPosition;
    private List<String> hasTags;

    public  List<TagInfo> getFolderList() {
        return folderList;
    }

    public TagFolderListAdapter(List<TagInfo> folderList, List<String> hasTags, boolean setLayout, Context context) {
        this.folderList = folderList;
        this.context = context;
        this.setLayout = setLayout;
        this.hasTags = hasTags;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested; getItem and getView do not check
        // for null themselves.
        return folderList == null? 0: folderList.size();
    }

    @Override
    public TagInfo getItem(int position) {
        return folderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TagInfo linkTag = folderList.get(position);

        // A new row is inflated only when there is no row to reuse, and its child views are cached
        // in a ViewHolder stored as the row's tag. A recycled row gets its holder back from that
        // tag instead of searching its views again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_view_folder, null, false);
            viewHolder.folderItem = convertView.findViewById(R.id.list_view_folder_item);
            viewHolder.folderName = convertView.findViewById(R.id.list_view_folder_text_view_1);
            viewHolder.resumeNumber = convertView.findViewById(R.id.list_view_folder_text_view_2);
            viewHolder.folderMore = convertView.findViewById(R.id.list_view_folder_more);
            viewHolder.folderSelected = convertView.findViewById(R.id.list_view_folder_image_view_1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Recycled buttons would otherwise keep the position of the row they last showed, so this
        // tag is set again on every bind; onClick depends on it.
        viewHolder.folderMore.setTag(R.id.item_more, position);

        info = getItem(position);
        int intFolderNumber;
        // Counts of 1000 and above show as 999, so a count of 1500 becomes "(999)" while 42
        // becomes "(42)".
        if (info.getCnt() < 1000) {
            intFolderNumber = info.getCnt();
        } else {
            intFolderNumber = 999;
        }

        String strFolderNumber;
        strFolderNumber = "(" + intFolderNumber + ")";
        // The default icon and the hidden more button are set on every bind, so a recycled row
        // does not keep its last item's state; the branch below may override both.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_file);
        viewHolder.folderSelected.setBackground(drawable);
        viewHolder.folderName.setText(info.getTagName());
        viewHolder.folderMore.setVisibility(View.GONE);
        viewHolder.folderMore.setOnClickListener(this);

        if(setLayout){
            viewHolder.folderMore.setVisibility(View.GONE);
            if(linkTag.isSelected()){
                viewHolder.folderSelected.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_folder_on));
            }else {
                viewHolder.folderSelected.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_folder_off));
            }
        }else{
            viewHolder.resumeNumber.setText(strFolderNumber);
            // Either permission alone is enough to show the more button.
            if(HROnePermissionsManager.getInstance().isCanAddOrModifyFolder() || HROnePermissionsManager.getInstance().isCanDeleteTrack()){
                viewHolder.folderMore.setVisibility(View.VISIBLE);
            }
        }


        return convertView;
    }

    @Override
    public void onClick(View view) {
        // getView sets this tag before the listener is attached, so the cast finds a position.
        // Without a registered listener the click is ignored.
        int position = (int) view.getTag(R.id.item_more);
        TagInfo clickedItem = getItem(position);
        if (onFolderMoreClickListener != null) {
            onFolderMoreClickListener.onFolderMoreClick(clickedItem, position);
        }
    }

    // 定義回調介面
    public interface OnFolderMoreClickListener {
        void onFolderMoreClick(TagInfo clickedItem, int position);
    }

    // 提供設置監聽器的方法
    public void setOnFolderMoreClickListener(OnFolderMoreClickListener listener) {
        this.onFolderMoreClickListener = listener;
    }



    /**
     * Holds one row's child views so binding does not call findViewById again.
     */
    public class ViewHolder {
        TableLayout folderItem;
        TextView folderName;
        TextView resumeNumber;
        ImageView folderMore;
        ImageView folderSelected;
    }

}
