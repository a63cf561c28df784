/*
 * Lists AccountData entries, each row showing the account id and the account name. A row view is
 * inflated only when none is offered for reuse, and its ViewHolder is stored in the view's tag so
 * later binds skip the view lookups.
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

import com.lorderel.api.data.TalentData.AccountData;

import java.util.List;

import tw.com.ralderio.onehr1.R;

public class CustomListMemberSelectionAccount extends ArrayAdapter<AccountData> {
    private LayoutInflater mInflater;

    public CustomListMemberSelectionAccount(Context context, List<AccountData> objects) {
        super(context, R.layout.list_view_member_selection_account, objects);
        // Casting the context means this adapter must be built with an Activity; any other Context
        // throws ClassCastException.
        mInflater = ((Activity)context).getLayoutInflater();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.list_view_member_selection_account, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view always carries the holder set when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        AccountData item = getItem(position);
        // A null item leaves the row with whatever text the reused view last showed.
        if(item == null)
            return convertView;

        holder.accountText.setText(item.getId());
        holder.nameText.setText(item.getName());

        return convertView;
    }

    private static class ViewHolder {
        TextView accountText;
        TextView nameText;

        public ViewHolder(View itemView) {
            accountText = (TextView) itemView.findViewById(R.id.list_view_text_view_account);
            nameText = (TextView) itemView.findViewById(R.id.list_view_text_view_name);
        }
    }
}
