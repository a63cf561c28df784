/*
 * Binds a list of RecommendModel entries to rows of listview_recommend_item, showing each entry's
 * type, icon, title and description. The adapter itself is the click listener for each row's
 * go-to-Google-Play view. getView stores the row's URL as that view's tag, and onClick reads it
 * back and passes it to the OnGoToGooglePlayClickListener given at construction. Rows are recycled
 * through a ViewHolder kept in the row's tag, so findViewById runs only when a row is first
 * inflated.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tw.com.ralderio.onehr1.data.member.RecommendModel;
import tw.com.ralderio.onehr1.R;

public class RecommendAdapter extends BaseAdapter implements View.OnClickListener {

    private List<RecommendModel> recommendModelList;

    private LayoutInflater inflater;

    private OnGoToGooglePlayClickListener goToGooglePlayClickListener;

    /**
     * Receives the URL of the row whose button was tapped, and is called only with a non-empty
     * URL.
     */
    public interface OnGoToGooglePlayClickListener {

        void onGoToGooglePlayClick(String url);
    }

    public RecommendAdapter(List<RecommendModel> recommendModelList
            , Context context
            , OnGoToGooglePlayClickListener goToGooglePlayClickListener) {
        this.recommendModelList = recommendModelList;
        this.inflater = LayoutInflater.from(context);
        this.goToGooglePlayClickListener = goToGooglePlayClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and getItem is not
        // reached.
        return recommendModelList == null ? 0 : recommendModelList.size();
    }

    @Override
    public RecommendModel getItem(int position) {
        return recommendModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_recommend_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the ViewHolder set when it was inflated, so every
            // field below is rebound to keep the previous entry's data from showing.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RecommendModel recommendModel = getItem(position);

        viewHolder.typeTextView.setText(recommendModel.getType());
        viewHolder.appIconImageView.setImageResource(recommendModel.getImageResourceId());
        viewHolder.titleTextView.setText(recommendModel.getTitle());
        viewHolder.descriptionTextView.setText(recommendModel.getDescription());
        // The tag is how onClick learns which URL belongs to the tapped view, since one shared
        // listener serves all rows.
        viewHolder.goToGooglePlay.setTag(recommendModel.getGoToGooglePlay());
        viewHolder.goToGooglePlay.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {

        String url = (String) v.getTag();

        // A null or empty tag, meaning the entry has no URL, makes the tap do nothing, and so does
        // a missing listener.
        if (goToGooglePlayClickListener != null && !TextUtils.isEmpty(url)) {
            goToGooglePlayClickListener.onGoToGooglePlayClick(url);
        }

    }

    public class ViewHolder {

        TextView typeTextView;
        ImageView appIconImageView;
        TextView titleTextView;
        TextView descriptionTextView;
        View goToGooglePlay;

        public ViewHolder(View convertView) {
            this.typeTextView = convertView.findViewById(R.id.listViewRecommendItem_typeTextView);
            this.appIconImageView = convertView.findViewById(R.id.listViewRecommendItem_iconImageView);
            this.titleTextView = convertView.findViewById(R.id.listViewRecommendItem_titleTextView);
            this.descriptionTextView = convertView.findViewById(R.id.listViewRecommendItem_descriptionTextView);
            this.goToGooglePlay = convertView.findViewById(R.id.listViewRecommendItem_goToGooglePlay);
        }
    }
}
