/*
 * Binds education entries to list rows through a recycled ViewHolder. getView writes the school,
 * the major text with one trailing bar removed, a date line joined to the grade, and the district.
 * It then shows the note section only for a note that is non-null and non-empty. Add, remove and
 * clear pass through to ArrayAdapter, which shares the list that getView reads.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorderel.api.data.TalentPost.GradeInfo;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;

public class CustomListDetailGrade extends ArrayAdapter<GradeInfo> {

    private Activity activity;
    private ArrayList<GradeInfo> gradeList;
    private LayoutInflater inflater;

    @Override
    public void add(GradeInfo object) {
        super.add(object);
    }

    @Override
    public void remove(GradeInfo object) {
        super.remove(object);
    }

    public CustomListDetailGrade(Activity activity, Context context, ArrayList<GradeInfo> itemsArrayList) {
        super(context, R.layout.list_view_detail_grade, itemsArrayList);
        this.activity = activity;
        // The inflater comes from the activity, so the activity must be non-null when the adapter
        // is built.
        inflater = this.activity.getLayoutInflater();
        this.gradeList = itemsArrayList;
    }

    private void setupTextView(TextView textView, String text) {
        textView.setText(text);
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_view_detail_grade, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GradeInfo info = gradeList.get(position);
        //學校名稱
        String school = info.getSchool();
        // Concatenating an empty string turns a null school into the text "null" instead of
        // throwing.
        setupTextView(viewHolder.grade_SchoolTextView, school+"");


        //科系名稱
        StringBuilder majorDes = new StringBuilder();
        // An empty getMajorDes() is shown as is. Only one trailing bar is removed,
        // e.g. "A｜" shows "A" and "A｜｜" shows "A｜".
        if (!info.getMajorDes().isEmpty() && info.getMajorDes().charAt(info.getMajorDes().length()-1) == '｜') {
            // 最後有一個 ｜ 需要拿掉
            majorDes.append( info.getMajorDes().substring(0, info.getMajorDes().length()-1));
        } else {
            majorDes.append(info.getMajorDes());
        }
        setupTextView(viewHolder.grade_MajorDesTextView, majorDes.toString());

        StringBuilder upDateBuilder = new StringBuilder();
        // A date of exactly "～" is replaced by the jober_no_show string, and either way the grade
        // follows a bar: "～" with "Master" gives that string followed by "｜Master".
        if (!info.getUpDate().equals("～")) {
            upDateBuilder.append(info.getUpDate());
        }else {
            upDateBuilder.append(getContext().getString(R.string.jober_no_show));
        }
        upDateBuilder.append("｜").append( info.getGrade());
        setupTextView(viewHolder.grade_UpDateTextView, upDateBuilder.toString());

        //學校地址
        setupTextView(viewHolder.grade_SchoolAddress, info.getDistrict());

        // A null note leaves the previous entry's text in a recycled row, but the check below
        // hides the section in that case.
        if (info.getGrade_Note() != null) {
            setupTextView(viewHolder.grade_corpDes, info.getGrade_Note());
        }

        // Setting visibility both ways keeps a recycled row from carrying over the previous
        // entry's note section.
        if (info.getGrade_Note() != null && !info.getGrade_Note().isEmpty()) {
            viewHolder.layoutCorpDes.setVisibility(View.VISIBLE);
        }else {
            viewHolder.layoutCorpDes.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Caches the six views of a grade row so each reuse skips the findViewById lookups.
     */
    private static class ViewHolder {
        TextView grade_SchoolTextView;
        TextView grade_MajorDesTextView;
        TextView grade_UpDateTextView;
        TextView grade_SchoolAddress;
        RelativeLayout layoutCorpDes;
        TextView grade_corpDes;

        public ViewHolder(View itemView) {
            grade_SchoolTextView = itemView.findViewById(R.id.list_view_detail_grade_text_view_1_2_2);
            grade_MajorDesTextView = itemView.findViewById(R.id.list_view_detail_grade_text_view_1_3_2);
            grade_UpDateTextView = itemView.findViewById(R.id.list_view_detail_grade_text_view_1_4_2);
            grade_SchoolAddress = itemView.findViewById(R.id.list_view_detail_corp_content_school_address);
            layoutCorpDes = itemView.findViewById(R.id.layout_corp_des);
            grade_corpDes = itemView.findViewById(R.id.list_view_detail_corp_content_corp_des);
        }
    }
}
