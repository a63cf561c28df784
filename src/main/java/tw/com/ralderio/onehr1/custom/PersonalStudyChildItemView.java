/*
 * Row view that inflates view_child_item into itself and shows a single underlined name set
 * through setName.
 */
package tw.com.ralderio.onehr1.custom;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ralderio.onehr1.R;

public class PersonalStudyChildItemView extends LinearLayout {

    private TextView nameTextView;

    public PersonalStudyChildItemView(Context context) {
        super(context);
        init(context);
    }

    public PersonalStudyChildItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root with attach true adds the inflated views directly under this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_child_item, this, true);
        nameTextView = findViewById(R.id.nameTextView);
        // OR-ing keeps the existing paint flags and adds only underlining.
        nameTextView.setPaintFlags(nameTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setName(String name) {
        nameTextView.setText(name);
    }
}
