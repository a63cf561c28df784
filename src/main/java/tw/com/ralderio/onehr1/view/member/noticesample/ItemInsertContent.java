/*
 * Builds one tag row as a RelativeLayout that inflates item_insert_content into itself and shows a
 * title in its item_titlename TextView. The edit fragment creates one row per tag and adds the
 * click behaviour.
 */
package tw.com.ralderio.onehr1.view.member.noticesample;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.com.ralderio.onehr1.R;

public class ItemInsertContent extends RelativeLayout {

    private View view;
    private TextView itemTtitle;

    public ItemInsertContent(Context context) {
        super(context);
        // Passing this as the root attaches the inflated layout as children and returns this view
        // itself.
        view = inflate(getContext(), R.layout.item_insert_content, this);

        itemTtitle = view.findViewById(R.id.item_titlename);

    }

    public void setItemTtitle(String itemTtitle) {
        this.itemTtitle.setText(itemTtitle);
    }
}
