/*
 * Binds each ProposeInfo to a row that shows its title, name, organ and one contact line built
 * from its mobile, telephone and email, reusing rows through a ViewHolder kept in the view's tag.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorderel.api.data.TalentPost.ProposeInfo;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.TextUtil;

/**
 * 自定義listview
 *
 */

public class CustomListDetailPropose extends ArrayAdapter<ProposeInfo> {
    private Activity activity;
    ArrayList<ProposeInfo> proposeList;
    LayoutInflater inflater;

    @Override
    public void add(ProposeInfo object) {
        super.add(object);
    }

    @Override
    public void remove(ProposeInfo object) {
        super.remove(object);
    }

    /**
     * The activity supplies the inflater; the list is the one getView reads rows from by position.
     */
    public CustomListDetailPropose(Activity activity, Context context, ArrayList<ProposeInfo> proposeList) {
        super(context, R.layout.list_view_detail_propose, proposeList);
        this.activity = activity;
        this.proposeList = proposeList;
        inflater = activity.getLayoutInflater();
    }

    private void setupTextView(TextView textView, String str) {
        textView.setText(str);
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and tagged with its ViewHolder; a recycled row takes the holder
        // from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_view_detail_propose, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ProposeInfo proposeInfo = proposeList.get(position);

        StringBuilder tmpName = new StringBuilder();
        // An empty name leaves the builder empty, so the name view is set to an empty string and
        // not left with a recycled row's text.
        if (!proposeInfo.getName().isEmpty()) {
            String tmp = proposeInfo.getName();
            tmpName.append(tmp);
        }
        //標題
        setupTextView(viewHolder.propose_TitleTextView, proposeInfo.getTitle());

        // The mobile, telephone and email are joined in that order with no separator, skipping
        // empty ones; mobile "M", empty telephone and email "E" give "ME".
        StringBuilder tmpProject = new StringBuilder();
        if (!proposeInfo.getMobile().isEmpty()) {
            tmpProject.append(proposeInfo.getMobile());
        }
        if (!proposeInfo.getTel().isEmpty()) {
            tmpProject.append(proposeInfo.getTel());
        }
        if (!proposeInfo.getEmail().isEmpty()) {
            tmpProject.append(proposeInfo.getEmail());
        }
        setupTextView(viewHolder.propose_NameTextView, tmpName.toString());
        setupTextView(viewHolder.propose_OrganTextView, proposeInfo.getOrgan());
        setupTextView(viewHolder.propose_EmailTextView, tmpProject.toString());
        // Runs after the text is set, since it works on the view holding the contact line.
        TextUtil.instance(getContext()).stripUnderlines(viewHolder.propose_EmailTextView);

        return convertView;
    }

    /**
     * Caches the row's text views so getView does not search for them on each bind.
     */
    private static class ViewHolder {
        TextView propose_NameTextView;
        TextView propose_OrganTextView;
        TextView propose_TitleTextView;
        TextView propose_EmailTextView;
        LinearLayout layoutEmail;
        public ViewHolder(View view) {
            propose_NameTextView = (TextView) view.findViewById(R.id.list_view_detail_propose_text_view_1_1_2);
            propose_OrganTextView = (TextView) view.findViewById(R.id.list_view_detail_propose_text_view_1_2_2);
            propose_TitleTextView = (TextView) view.findViewById(R.id.list_view_detail_propose_text_view_1_3_2);
            propose_EmailTextView = (TextView) view.findViewById(R.id.list_view_detail_propose_text_view_1_6_2);
            layoutEmail=(LinearLayout) view.findViewById(R.id.list_view_detail_propose_layout_1_6);
        }
    }
}
