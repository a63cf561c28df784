/*
 * Shows a list of Value items with one text line per row, the item's key, reusing rows through a
 * ViewHolder stored in each row's tag.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.Value;

public class CustomListMemberJobSwitch extends ArrayAdapter<Value> {
    private final Activity activity;
    private ArrayList<Value> categoryList;
    private LayoutInflater inflater;

    @Override
    public void add(Value object) {
        super.add(object);
    }

    @Override
    public void remove(Value object) {
        super.remove(object);
    }

    /**
     * The activity supplies the inflater; getView reads each row's item from the same list by
     * position.
     */
    public CustomListMemberJobSwitch(Activity activity, Context context, ArrayList<Value> categoryList) {
        super(context, R.layout.list_view_member_switch, categoryList);
        this.activity = activity;
        this.categoryList = categoryList;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Only a new row is inflated and given a holder; a recycled row takes its holder from the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_view_member_switch, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Value value = categoryList.get(position);

        // Only the key is shown; any other data the Value holds is not displayed.
        viewHolder.txtTitle1.setText(value.getKey());

        return convertView;

    }

    /**
     * Holds the single text view of a row, looked up once per inflated row.
     */
    private static class ViewHolder {
        TextView txtTitle1;


        public ViewHolder(View view) {
            txtTitle1 = (TextView) view.findViewById(R.id.list_view_member_switch_text_view);
        }
    }
}
