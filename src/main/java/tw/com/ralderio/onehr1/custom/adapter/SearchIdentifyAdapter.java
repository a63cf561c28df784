/*
 * Backs a multi-select list of categories. Each row shows a category key, and when that category
 * is in the selected list it also shows a check image and a light primary text colour. The
 * selected list is the caller's own list, held by reference, so changes made by
 * addAllItemToSelectedList and clearAllSelectedItem are visible to the caller too. Neither bulk
 * method redraws, so rows keep their old look until notifyDataSetChanged is called.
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

import com.lorderel.api.data.TalentData.TypeCategory;

import java.util.List;

import tw.com.ralderio.onehr1.R;

public class SearchIdentifyAdapter extends BaseAdapter {
    private List<TypeCategory> identifyList;
    private List<TypeCategory> selectedList;
    private Context context;

    public SearchIdentifyAdapter(List<TypeCategory> identifyList, List<TypeCategory> selectedList, Context context) {
        this.identifyList = identifyList;
        this.selectedList = selectedList;
        this.context = context;
    }

    /**
     * Adds only the categories not already present, so selecting all twice leaves no duplicates.
     * contains compares with equals, so the result depends on how TypeCategory defines equality.
     */
    public void addAllItemToSelectedList() {
        for (TypeCategory item : identifyList) {
            if (!selectedList.contains(item)) {
                selectedList.add(item);
            }
        }
    }

    /**
     * Empties the shared list in place rather than replacing it, so the caller's reference still
     * sees the change.
     */
    public void clearAllSelectedItem() {
        selectedList.clear();
    }

    @Override
    public int getCount() {
        return identifyList == null ? 0 : identifyList.size();
    }

    @Override
    public TypeCategory getItem(int i) {
        return identifyList.get(i);
    }

    public List<TypeCategory> getSelectedList() {
        return selectedList;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder {
        View rootView;
        TextView descriptionTextView;
        ImageView selectedImageView;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // Views are looked up once per inflated row, and recycled rows read the holder back from
        // their tag.
        if (view == null) {

            view = LayoutInflater.from(context).inflate(R.layout.search_adapter_list_item, null);

            viewHolder = new ViewHolder();

            viewHolder.rootView = view.findViewById(R.id.searchAdapterListItem_rootLayout);
            viewHolder.descriptionTextView = view.findViewById(R.id.searchAdapterListItem_descriptionTextView);
            viewHolder.selectedImageView = view.findViewById(R.id.searchAdapterListItem_selectedImage);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        TypeCategory typeCategory = getItem(position);

        // Rows show the category's key, not a description.
        viewHolder.descriptionTextView.setText(typeCategory.getKey());

        // Both branches set visibility and text colour, because a recycled row may still carry the
        // other state.
        if (selectedList.contains(typeCategory)) {
            viewHolder.selectedImageView.setVisibility(View.VISIBLE);
            viewHolder.descriptionTextView.setTextColor(ContextCompat.getColor(context, R.color.primaryLight));
        } else {
            viewHolder.selectedImageView.setVisibility(View.GONE);
            viewHolder.descriptionTextView.setTextColor(Color.BLACK);
        }

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
