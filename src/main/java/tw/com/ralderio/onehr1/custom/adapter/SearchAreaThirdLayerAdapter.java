/*
 * Shows the third-level entries of a three-level area tree in a ListView. The constructor and
 * updateAreaModel both walk the tree by a first and a second index to pick one third-level list,
 * which getCount, getItem and getView then read. getView recycles rows through a ViewHolder kept
 * in the row's tag and styles each row from its selected flag; while the first entry is selected,
 * every later row is grayed.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import tw.com.ralderio.onehr1.data.search.search_area.AreaModel;
import tw.com.ralderio.onehr1.data.search.search_area.FirstAreaLayerModel;
import tw.com.ralderio.onehr1.data.search.search_area.SecondAreaLayerModel;
import tw.com.ralderio.onehr1.data.search.search_area.ThirdAreaLayerModel;
import tw.com.ralderio.onehr1.R;

public class SearchAreaThirdLayerAdapter extends BaseAdapter {

    private Context context;
    private AreaModel areaModel;

    private List<ThirdAreaLayerModel> thirdAreaLayerModelList;

    /**
     * firstPosition and secondPosition must be valid indexes into the first-level and second-level
     * lists, or get throws. A null third-level list is allowed and counts as zero rows.
     */
    public SearchAreaThirdLayerAdapter (Context context, AreaModel areaModel, int firstPosition, int secondPosition) {
        this.context = context;
        this.areaModel = areaModel;
        this.thirdAreaLayerModelList = ((SecondAreaLayerModel) ((FirstAreaLayerModel) areaModel
                .getFirstAreaLayerModelList()
                .get(firstPosition))
                .getSecondAreaLayerModelList()
                .get(secondPosition))
                .getThirdAreaLayerModelList();
    }

    @Override
    public int getCount() {
        return (thirdAreaLayerModelList == null) ? 0 : thirdAreaLayerModelList.size();
    }

    @Override
    public ThirdAreaLayerModel getItem(int position) {
        return thirdAreaLayerModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A row is inflated only when the ListView has no recycled view to hand over. Otherwise
        // the holder saved with setTag is reused, so every view state below must be set again on
        // each call.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_view_search_area, null);
            viewHolder = new ViewHolder();

            viewHolder.areaTextView = (TextView) convertView.findViewById(R.id.list_view_search_area_text_view);
            viewHolder.nextImageView = (ImageView) convertView.findViewById(R.id.listViewSearchArea_nextImageView);
            viewHolder.rootView = convertView.findViewById(R.id.list_view_search_area_root_layout);
            viewHolder.selectedImage = (ImageView) convertView.findViewById(R.id.listViewSearchArea_selectedImage);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 第三層不顯示「下一頁」>
        viewHolder.nextImageView.setVisibility(View.GONE);


        // The check image follows the row's own selected flag, whatever the first entry's state.
        if ( getItem(position).isSelected()) {
            viewHolder.selectedImage.setVisibility(View.VISIBLE);
            viewHolder.areaTextView.setTextColor(Color.parseColor("#680000"));
        } else {
            viewHolder.selectedImage.setVisibility(View.GONE);
            viewHolder.areaTextView.setTextColor(Color.parseColor("#000000"));
        }

        // Sets the final text color. With entries [first, B, C] and the first selected, B and C
        // are gray even if B is selected too. With the first unselected, a selected B is
        // primaryLight and C is black. getView only runs for positions below getCount, so
        // getItem(0) exists here.
        if (getItem(0).isSelected() && (position > 0)) {
            viewHolder.areaTextView.setTextColor(ContextCompat.getColor(context, R.color.text_gray_6a));
        } else if (getItem(position).isSelected()) {
            viewHolder.areaTextView.setTextColor(ContextCompat.getColor(context, R.color.primaryLight));
        } else {
            viewHolder.areaTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        viewHolder.areaTextView.setText(getItem(position).getLocationName());

        return convertView;
    }

    /**
     * Points the adapter at the third-level list for the new indexes and redraws every row. The
     * index rules are the same as in the constructor.
     */
    public void updateAreaModel(final AreaModel areaModel, final int firstPosition, final int secondPosition) {
        this.thirdAreaLayerModelList = ((SecondAreaLayerModel) ((FirstAreaLayerModel) areaModel
                .getFirstAreaLayerModelList()
                .get(firstPosition))
                .getSecondAreaLayerModelList()
                .get(secondPosition))
                .getThirdAreaLayerModelList();
        this.notifyDataSetChanged();
    }

    /**
     * Holds the row's child views after lookup, so recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView areaTextView;
        ImageView nextImageView;
        ImageView selectedImage;
        View rootView;
    }
}
