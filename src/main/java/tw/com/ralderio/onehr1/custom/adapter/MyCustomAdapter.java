/*
 * Abstract base for list adapters whose rows all use one notice-selection layout. getView inflates
 * a fresh row on each call and points the protected view fields at that row's views. Subclasses
 * supply the count, items and ids, and setItemDivider then works on the divider of the row most
 * recently built, so getView must run before it for the same row.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.com.ralderio.onehr1.R;

public abstract class MyCustomAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * When true, every row shows its divider; when false, the first and last rows hide it.
     */
    private boolean dividerAllShow = false;

    /**
     * Leaves every divider rule at its default of hiding the first and last rows' dividers.
     */
    public MyCustomAdapter(Activity activity) {
        mInflater = activity.getLayoutInflater();
    }

    protected LinearLayout subjectLayout,contentLayout;
    protected ImageView backImage,forwardImage;
    protected TextView subjectText,contentText;
    protected RelativeLayout dividerLayout;

    /**
     * Uses the adapter's current count as the row total.
     */
    protected void setItemDivider(int position) {
        setItemDivider(position, getCount());
    }

    @SuppressLint("DataViewHolder")
    @Override
    public View getView(int postion, View convertView, ViewGroup parent) {
        // Every call inflates a new row and ignores convertView, so the fields below always refer
        // to the row just created.
        View mView = mInflater.inflate(R.layout.list_view_notice_selection, null, true);

        subjectLayout = mView.findViewById(R.id.subject_layout);
        backImage = mView.findViewById(R.id.back_image_view);
        subjectText = mView.findViewById(R.id.subject_text_view);
        contentLayout = mView.findViewById(R.id.content_layout);
        contentText = mView.findViewById(R.id.content_text_view);
        forwardImage = mView.findViewById(R.id.forward_image_view);
        dividerLayout = mView.findViewById(R.id.divider_relative_layout);

        return mView;
    }

    /**
     * With count 4, positions 0 and 3 hide the divider and 1 and 2 show it; with count 1, position
     * 0 hides it.
     */
    protected void setItemDivider(int position, int count) {
        if (dividerAllShow) {
            dividerLayout.setVisibility(View.VISIBLE);
        } else {

            if (position == 0 || position == count - 1) {
                dividerLayout.setVisibility(View.GONE);
            } else {
                dividerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passing true makes every row's divider visible, including the first and last.
     */
    public MyCustomAdapter(Activity activity, boolean isAllDividerShow) {
        this.mInflater = activity.getLayoutInflater();
        this.dividerAllShow = isAllDividerShow;
    }

    @Override
    public abstract int getCount();

    @Override
    public abstract Object getItem(int postion);

    @Override
    public abstract long getItemId(int id);

}
