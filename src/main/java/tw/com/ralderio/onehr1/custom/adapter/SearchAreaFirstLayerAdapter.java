/*
 * Adapts the first-layer area entries of an AreaModel to rows of list_view_search_area. The
 * selected entry is marked with the primaryLight text color and a visible selection indicator. The
 * list is taken from the model at construction and can be swapped later through updateAreaModel,
 * which also refreshes the list view.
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
import tw.com.ralderio.onehr1.R;

/**
 * SearchAreaFirstLayerAdapter.java 地區包含國家、台灣行政區域，若為第一階層行政區域會使用此 Adapter。
 */

public class SearchAreaFirstLayerAdapter extends BaseAdapter {

    private Context context;
    private List<FirstAreaLayerModel> firstAreaLayerModelList;

    public class ViewHolder{

        TextView areaTextView;
        View rootView;
        ImageView selectedImage;
        View selectedView;
    }

    public SearchAreaFirstLayerAdapter(Context context, AreaModel areaModel){
        this.context = context;
        // The list is used as the model returns it, and a null list shows as zero rows through
        // getCount.
        firstAreaLayerModelList = areaModel.getFirstAreaLayerModelList();

    }

    @Override
    public int getCount() {
        return firstAreaLayerModelList == null ? 0 : firstAreaLayerModelList.size();
    }

    @Override
    public FirstAreaLayerModel getItem(int position) {
        return firstAreaLayerModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so the same id can point to a different area after the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if(convertView == null){

            convertView = LayoutInflater.from(context).inflate(R.layout.list_view_search_area,null);
            viewHolder = new ViewHolder();

            viewHolder.areaTextView = convertView.findViewById(R.id.list_view_search_area_text_view);
            viewHolder.rootView = convertView.findViewById(R.id.list_view_search_area_root_layout);
            viewHolder.selectedImage = convertView.findViewById(R.id.listViewSearchArea_selectedImage);
            viewHolder.selectedView = convertView.findViewById(R.id.view_selected);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        final boolean isSelected = getItem(position).isLayerSelected();

        // Both branches set the text color and the indicator visibility, so a recycled row never
        // keeps the look of its earlier entry. For example, a row reused from a selected entry is
        // reset to black with the indicator hidden.
        if(isSelected){
            viewHolder.areaTextView.setTextColor(ContextCompat.getColor(context, R.color.primaryLight));
            viewHolder.selectedView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.areaTextView.setTextColor(Color.BLACK);
            viewHolder.selectedView.setVisibility(View.INVISIBLE);
        }

        viewHolder.areaTextView.setText(getItem(position).getLocationName());

        return convertView;
    }

    /**
     * 更新地區資料
     */
    public void updateAreaModel(AreaModel areaModel){

        // A null model is ignored and the current list stays shown. Otherwise the new list
        // replaces it and notifyDataSetChanged redraws the rows.
        if(areaModel != null){
            firstAreaLayerModelList = areaModel.getFirstAreaLayerModelList();
            notifyDataSetChanged();
        }

    }
}
