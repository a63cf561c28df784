/*
 * Adapts a list of ResumeInformationData to ListView rows that show only each item's title. Row
 * views are inflated from one layout and reused through a holder kept in the view's tag, so the
 * child views are looked up once per row view rather than on every bind.
 */
package tw.com.ralderio.onehr1.view.resume;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;

public class CustomListDetailNormal extends ArrayAdapter<ResumeInformationData> {
    private ArrayList<ResumeInformationData> list;
    private Activity activity;
    private LayoutInflater inflater;

    public CustomListDetailNormal(Activity activity, Context context,
                                  ArrayList<ResumeInformationData> items) {
        super(context, R.layout.list_view_detail_normaldata, items);
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        // Kept so getView reads the same list the superclass was given for its count.
        this.list = items;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so the row is not attached here; the ListView attaches it
            // after getView returns.
            convertView = inflater.inflate(R.layout.list_view_detail_normaldata, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder set when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ResumeInformationData data = list.get(position);

        viewHolder.title.setText(data.getTitle());

        return convertView;
    }

    private static class ViewHolder {
        View layoutTitle;
        TextView title;

        public ViewHolder(View itemView) {
            layoutTitle = itemView.findViewById(R.id.layout_title);
            title = itemView.findViewById(R.id.title);
        }
    }
}
