/*
 * Shows a list of QADataInfo items, one row per item, with the question, the answer and a "Q"
 * badge whose colour depends on the item's kind. Rows are reused through a ViewHolder kept in each
 * view's tag.
 */
package tw.com.ralderio.onehr1.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorderel.api.data.TalentPost.QADataInfo;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.QuestionView;

public class QADataListAdapter extends BaseAdapter {
    Context context;
    ArrayList<QADataInfo> arrayAdapter;

    public QADataListAdapter(Context context, ArrayList<QADataInfo> arrayAdapter) {
        this.context = context;
        this.arrayAdapter = arrayAdapter;
    }

    @Override
    public int getCount() {
        return arrayAdapter.size();
    }

    @Override
    public QADataInfo getItem(int position) {
        return arrayAdapter.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Inflating with a null parent means the root layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_view_qadata, null);
            vh = new ViewHolder();
            vh.questionTextView = (TextView) convertView.findViewById(R.id.textView_q);
            vh.AnswerTextView = (TextView) convertView.findViewById(R.id.textView_a);
            vh.questionImage = (QuestionView) convertView.findViewById(R.id.imageView_q);
            // Storing the holder in the tag lets recycled rows skip findViewById.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.questionImage.setText("Q");

        // Kinds 1, 2 and 3 give pink, blue and green; any other kind leaves whatever colour the
        // QuestionView already has, which may come from a recycled row.
        switch (getItem(position).getKind()) {
            case 1:
                vh.questionImage.setColor(Color.rgb(255, 106, 159));
                break;
            case 2:
                vh.questionImage.setColor(Color.rgb(106, 168, 236));
                break;
            case 3:
                vh.questionImage.setColor(Color.rgb(19, 205, 155));
                break;
        }

        vh.questionTextView.setText(getItem(position).getQuestion());
        vh.AnswerTextView.setText(getItem(position).getAnswer());
        return convertView;
    }

    public class ViewHolder {
        TextView questionTextView;
        TextView AnswerTextView;
        QuestionView questionImage;
    }

}
