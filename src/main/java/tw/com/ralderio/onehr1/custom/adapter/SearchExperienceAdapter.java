/*
 * Adapts a list of work-experience models for a list view and marks one of them as the current
 * selection. The selection starts as the model passed to the constructor, or the list's first
 * entry when that is null. setSelectedModel replaces it and redraws the list. getView matches each
 * row to the selection by description, so every row whose description equals the selected one gets
 * the accent colour.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import tw.com.ralderio.onehr1.data.search.search_advanced.WorkExperienceModel;
import tw.com.ralderio.onehr1.R;

public class SearchExperienceAdapter extends BaseAdapter {

    private Context context;

    private List<WorkExperienceModel> entityList;
    private WorkExperienceModel selectedEntity;

    public SearchExperienceAdapter(Context context, List<WorkExperienceModel> entityList, WorkExperienceModel selectedEntity) {
        this.context = context;
        this.entityList = entityList;
        this.selectedEntity = selectedEntity;

        setDefaultModel();
    }

    /**
     * Falls back to the first entry when no selection is held. It reads index 0, so the list must
     * be non-null and hold at least one entry when this runs.
     */
    private void setDefaultModel() {
        if (getSelectedModel() == null) {
            this.selectedEntity = entityList.get(0);
        }
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return entityList == null ? 0 : entityList.size();
    }

    @Override
    public WorkExperienceModel getItem(int position) {
        return entityList.get(position);
    }

    public WorkExperienceModel getSelectedModel() {
        return selectedEntity;
    }

    public class ViewHolder {

        View rootView;
        TextView titleTextView;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // The title view is looked up and cached only for a newly inflated row. Recycled rows
        // reuse the holder stored in their tag, so both branches must leave a valid holder.
        if (convertView == null) {

            // Inflated with a null root, so the layout parameters declared on the XML root are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_view_search_advanced_condition, null);

            viewHolder = new ViewHolder();

            viewHolder.rootView = convertView.findViewById(R.id.listViewSearchAdvancedCondition_rootView);
            viewHolder.titleTextView = convertView.findViewById(R.id.listViewSearchAdvancedCondition_titleTextView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WorkExperienceModel entity = getItem(position);

        viewHolder.titleTextView.setText(entity.getDescription());
        viewHolder.titleTextView.setGravity(Gravity.CENTER);

        // The selection is matched by description through String.equals, which compares the
        // selected description with the whole row text. The selected model
        // must be non-null here.
        int textColor = entity.getDescription().equals(getSelectedModel().getDescription()) ? R.color.colorAccent : R.color.black;

        // textColor holds a colour resource id, not a colour, so it is resolved through
        // ContextCompat before being applied.
        viewHolder.titleTextView.setTextColor(ContextCompat.getColor(context, textColor));

        return convertView;
    }

    /**
     * A null argument restores the default rather than clearing the selection, so a selection is
     * still held after the call. notifyDataSetChanged then rebinds the visible rows, which moves
     * the highlight.
     */
    public void setSelectedModel(WorkExperienceModel selectedEntity) {

        if (selectedEntity == null) {
            setDefaultModel();
        } else {
            this.selectedEntity = selectedEntity;
        }

        notifyDataSetChanged();
    }
}
