/*
 * Shows the second-layer areas under one chosen first-layer entry of an AreaModel. It uses the
 * first layer's row layout plus a forward arrow for entries that have a third layer. Each row's
 * look depends on its own selection flag and on the first row: when the first entry is selected
 * and is an overseas country, every later row is drawn grayed out. updateAreaModel switches to the
 * children of another first-layer position and redraws.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.util.List;

import tw.com.ralderio.onehr1.data.search.search_area.AreaModel;
import tw.com.ralderio.onehr1.data.search.search_area.SecondAreaLayerModel;
import tw.com.ralderio.onehr1.R;

public class SearchAreaSecondLayerAdapter extends BaseAdapter {

    private Context context;
    private List<SecondAreaLayerModel> secondAreaLayerModelList;

    public class ViewHolder{

        TextView areaTextView;
        AppCompatImageView nextImageView;
        View rootView;
        ImageView selectedImage;
        View selectedView;
    }

    public SearchAreaSecondLayerAdapter(Context context, AreaModel areaModel, int parent){
        this.context = context;
        // areaModel must be non-null and parent a valid index into its first-layer list. The
        // second-layer list found there may be null, which getCount treats as empty.
        secondAreaLayerModelList = areaModel.getFirstAreaLayerModelList().get(parent).getSecondAreaLayerModelList();
    }

    @Override
    public int getCount() {
        return secondAreaLayerModelList == null ? 0 : secondAreaLayerModelList.size();
    }

    @Override
    public SecondAreaLayerModel getItem(int position) {
        return secondAreaLayerModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if(convertView == null){

            convertView = LayoutInflater.from(context).inflate(R.layout.list_view_search_area,null);
            viewHolder = new ViewHolder();

            viewHolder.areaTextView = convertView.findViewById(R.id.list_view_search_area_text_view);
            viewHolder.nextImageView = convertView.findViewById(R.id.listViewSearchArea_nextImageView);
            viewHolder.rootView = convertView.findViewById(R.id.list_view_search_area_root_layout);
            viewHolder.selectedImage = convertView.findViewById(R.id.listViewSearchArea_selectedImage);
            viewHolder.selectedView = convertView.findViewById(R.id.view_selected);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        final SecondAreaLayerModel secondAreaLayerModel = getItem(position);

        boolean show = secondAreaLayerModel.isHasThirdLayerList();
        boolean isSelected = getItem(position).isLayerSelected();

        // Hidden first because a recycled row may still show the check image from an earlier
        // entry.
        viewHolder.selectedImage.setVisibility(View.GONE);
        if(isSelected){
            // selectedImage is only shown for rows without a third layer. Rows that have one
            // show the next arrow instead.
            if(!show){
                viewHolder.selectedImage.setVisibility(View.VISIBLE);
            }
            // The text color set in this block is overwritten by the block below, which decides
            // the final color for every row, so only the selectedImage visibility from here lasts.
            viewHolder.areaTextView.setTextColor(ContextCompat.getColor(context, R.color.primaryLight));
        }else {
            if(!show){
                viewHolder.selectedImage.setVisibility(View.GONE);
            }
            viewHolder.areaTextView.setTextColor(Color.BLACK);
        }

        viewHolder.nextImageView.setVisibility(secondAreaLayerModel.isHasThirdLayerList() ? View.VISIBLE : View.GONE);

        viewHolder.areaTextView.setText(secondAreaLayerModel.getLocationName());

        // Example: if row 0 is a selected overseas country, rows 1 and up get gray text, a gray
        // arrow and a hidden indicator. Row 0 itself takes the normal branch and shows as selected
        // when its layer flag is set.
        if(isAllItemSelected() && position > 0){
            viewHolder.areaTextView.setTextColor(ContextCompat.getColor(context, R.color.text_gray_6a));
            viewHolder.nextImageView.setColorFilter(ContextCompat.getColor(context, R.color.text_gray_6a));
            viewHolder.selectedView.setVisibility(View.INVISIBLE);
        } else {
            if(getItem(position).isLayerSelected()){
                viewHolder.areaTextView.setTextColor(ContextCompat.getColor(context, R.color.primaryLight));
                viewHolder.selectedView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.areaTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
                viewHolder.selectedView.setVisibility(View.INVISIBLE);
            }
            // Restores the normal arrow tint, since a recycled row may still carry the gray filter
            // from the branch above.
            viewHolder.nextImageView.setColorFilter(ContextCompat.getColor(context, R.color.forward_tint_color));
        }

        return convertView;
    }

    /**
     * 判斷清單第一個Item是否已選且為海外國家
     */
    private boolean isAllItemSelected(){
        // Reading row 0 works because getView is only called for an existing position, so the list
        // has at least one entry. It checks isSelected, not the isLayerSelected flag used for row
        // highlighting.
        SecondAreaLayerModel allItem = getItem(0);
        return allItem.isSelected() && allItem.isOverseaCountry();
    }

    /**
     * 依據第一清單選項更新第二清單
     */
    public void updateAreaModel(AreaModel areaModel, int parentPosition){
            // No null check is made here, so areaModel must be non-null and parentPosition a valid
            // first-layer index.
            secondAreaLayerModelList = areaModel.getFirstAreaLayerModelList().get(parentPosition).getSecondAreaLayerModelList();
            notifyDataSetChanged();
    }

}
