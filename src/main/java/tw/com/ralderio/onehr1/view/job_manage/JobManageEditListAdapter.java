/*
 * A ListView adapter for EditListData rows. Each row shows a title and, when the row needs
 * checking, a required marker and an ok or not-ok icon. getView builds every row from its list
 * entry on each call.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EditListData;

public class JobManageEditListAdapter extends BaseAdapter {
    private static final int JOBMANAGE = 0, COMPANYDATA = 1;
    List<EditListData> mItemList;
    private Context mContext;
    private int mPageTag = 0;//識別是哪個class的adapter
    private LayoutInflater mLayInf;

    public JobManageEditListAdapter(Context context, int pageTag, List<EditListData> mItemList) {
        this.mContext = context;
        mLayInf = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list is held by reference and getCount reads its size each time. Changes to it
        // appear after notifyDataSetChanged.
        this.mItemList = mItemList;
        mPageTag = pageTag;
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the EditListData entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is not used; every call inflates a new row.
        View listItemView = mLayInf.inflate(R.layout.item_jobeditlist, viewGroup, false);
        TextView tvItem = (TextView) listItemView.findViewById(R.id.jobeditlistitem);
        ImageView ivCheckArea = (ImageView) listItemView.findViewById(R.id.item_check_area);
        TextView tvNeedWrite = (TextView) listItemView.findViewById(R.id.list_item_needwrite);
        // INVISIBLE rather than GONE keeps the space of the icon and marker, so hidden ones still
        // take room in the row.
        ivCheckArea.setVisibility(mItemList.get(position).getNeedcheck() ? View.VISIBLE : View.INVISIBLE);
        tvNeedWrite.setVisibility(mItemList.get(position).getNeedcheck() ? View.VISIBLE : View.INVISIBLE);
        if (mItemList.get(position).getCheckok()) {
            ivCheckArea.setImageResource(R.drawable.icon_area_checkok);
        } else {
            // The tint is set only for the not-ok icon; the ok branch leaves the icon's tint as it
            // is.
            ivCheckArea.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.checknotOK_color)));
            ivCheckArea.setImageResource(R.drawable.icon_area_checknook);
        }

        tvItem.setText(mItemList.get(position).getSttitle());

        return listItemView;
    }

}
