/*
 * Lists GroupData entries, each row showing the group name and its account count. A row view is
 * inflated only when none is offered for reuse, and its ViewHolder is kept in the view's tag so
 * recycled rows skip the view lookups.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorderel.api.data.TalentData.GroupData;

import java.util.List;

import tw.com.ralderio.onehr1.R;

public class CustomListMemberSelectionGroup extends ArrayAdapter<GroupData> {
    private LayoutInflater mInflater;

    public CustomListMemberSelectionGroup(Context context, List<GroupData> objects) {
        super(context, R.layout.list_view_member_selection_group, objects);
        // The Activity cast means a non-Activity context throws ClassCastException here.
        mInflater = ((Activity)context).getLayoutInflater();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.list_view_member_selection_group, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GroupData item = getItem(position);
        // A null item leaves the reused row showing its earlier group's text.
        if(item == null)
            return convertView;

        holder.nameText.setText(item.getName());
        // The count is turned into text first because setText with an int would look it up as a
        // string resource id. For example, 12 is shown as "12".
        holder.countNumberText.setText(String.valueOf(item.getCountOfAccount()));

        return convertView;
    }

    private static class ViewHolder {
        TextView nameText;
        TextView countNumberText;

        public ViewHolder(View itemView) {
            nameText = (TextView) itemView.findViewById(R.id.list_view_text_view_name);
            countNumberText = (TextView) itemView.findViewById(R.id.list_view_text_view_count_number);
        }
    }
}
