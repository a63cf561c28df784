/*
 * Lists sex categories in a list view, with one row per TypeCategory showing its key and no
 * selection state kept.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorderel.api.data.TalentData.TypeCategory;

import java.util.List;

import tw.com.ralderio.onehr1.R;

public class SearchSexAdapter extends BaseAdapter {
    private List<TypeCategory> sexList;
    private Context context;

    public SearchSexAdapter(List<TypeCategory> sexList, Context context) {
        this.sexList = sexList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return sexList == null ? 0 : sexList.size();
    }

    @Override
    public TypeCategory getItem(int i) {
        return sexList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder{
        TextView descriptionTextView;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // Reuses the shared search item layout but binds only the description text, leaving the
        // layout's other views as inflated.
        if (view == null) {

            view = LayoutInflater.from(context).inflate(R.layout.search_adapter_list_item, null);

            viewHolder = new ViewHolder();

            viewHolder.descriptionTextView = view.findViewById(R.id.searchAdapterListItem_descriptionTextView);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        TypeCategory entity = getItem(position);

        // Shows the category key, as the identify adapter's rows do.
        viewHolder.descriptionTextView.setText(entity.getKey());

        return view;
    }
}
