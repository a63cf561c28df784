/*
 * Binds work-history entries to list rows, hiding each optional section whose value is empty or
 * matches a hide, zero or undecided string. getView reuses rows through ViewHolder and writes
 * every text whether or not its section is shown. It shows the divider only while at least one of
 * category, scale, salary, staff or description stays visible. The description shows the entry's
 * own text only when Utils.isLogin reports a logged-in user, and a login prompt otherwise. This
 * code never hides organ, position or the duration/role line.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorderel.api.data.TalentPost.CorpInfo;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.Utils;

public class CustomListDetailCorpAdapter extends ArrayAdapter<CorpInfo> {

    private Activity activity;
    /**
     * This is the same list given to ArrayAdapter, so getView reads entries changed through add,
     * remove and clear by position.
     */
    private ArrayList<CorpInfo> corpList;
    LayoutInflater inflater;

    @Override
    public void add(CorpInfo object) {
        super.add(object);
    }

    @Override
    public void remove(CorpInfo object) {
        super.remove(object);
    }

    public CustomListDetailCorpAdapter(Activity activity, Context context, ArrayList<CorpInfo> itemsArrayList) {
        super(context, R.layout.list_view_detail_corp, itemsArrayList);
        this.activity = activity;
        this.corpList = itemsArrayList;
        inflater = this.activity.getLayoutInflater();
    }

    private void setupTextView(TextView textView, String text) {
        textView.setText(text);
    }

    @Override
    public void clear() {
        super.clear();
    }

    @SuppressLint({"DataViewHolder", "InflateParams"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_view_detail_corp, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CorpInfo info = corpList.get(position);
        // Each flag starts true and is cleared only when its section is hidden. The divider check
        // at the end reads them.
        boolean isCategory = true;
        boolean isScale = true;
        boolean isSalary = true;
        boolean isStaff = true;
        boolean isDes = true;
        boolean isDivider = true;
        //產業類別
        if (info.getTrade().isEmpty()) {
            // Both branches set visibility because a recycled row may still carry GONE or VISIBLE
            // from the entry it showed before.
            viewHolder.layoutCategory.setVisibility(View.GONE);
            isCategory = false;
        }else {
            viewHolder.layoutCategory.setVisibility(View.VISIBLE);
        }
        // Text is written even when the section is hidden, so a recycled row never keeps the
        // previous entry's value.
        setupTextView(viewHolder.corp_CategoryTextView, info.getTrade());

        //部門組織
        String organ = info.getOrgan();
        // Concatenating an empty string turns a null organ into the text "null" instead of
        // throwing.
        setupTextView(viewHolder.corp_OrganTextView, organ+"");

        //公司規模
        if (info.getScale().isEmpty()) {
            viewHolder.layoutScale.setVisibility(View.GONE);
            isScale = false;
        }else {
            viewHolder.layoutScale.setVisibility(View.VISIBLE);
        }
        setupTextView(viewHolder.corp_ScaleTextView, info.getScale());

        StringBuilder upDateBuilder = new StringBuilder();
        // The position line holds only the position text. The duration and role go to their own
        // view.
        upDateBuilder.append(info.getPosition());

        //在職期間
        StringBuilder strDay = new StringBuilder();
        // The role is joined only after a non-empty duration: "3 years" with "Lead" gives "3
        // years｜Lead", and an empty duration with any role gives an empty line.
        if (!info.getDuring().isEmpty()) {
            strDay.append(info.getDuring());
            if (!info.getCorp_Role().isEmpty()) {
                strDay.append("｜").append(info.getCorp_Role());
            }
        }
        setupTextView(viewHolder.corp_PositionTextView, upDateBuilder.toString());
        setupTextView(viewHolder.corp_DayRange, strDay.toString());

        //薪資
        if (info.getSalary().isEmpty() || info.getSalary().contains(activity.getString(R.string.hide))) {
            viewHolder.layoutSalary.setVisibility(View.GONE);
            isSalary = false;
        }else {
            viewHolder.layoutSalary.setVisibility(View.VISIBLE);
        }
        setupTextView(viewHolder.corp_SalaryTextView, info.getSalary());
        //人數
        if (info.getStaff().isEmpty() || info.getStaff().equals(activity.getString(R.string.zero_people)) || info.getStaff().contains(activity.getString(R.string.undecided))) {
            viewHolder.layoutStaff.setVisibility(View.GONE);
            isStaff = false;
        }else {
            viewHolder.layoutStaff.setVisibility(View.VISIBLE);
        }
        setupTextView(viewHolder.corp_StaffTextView, info.getStaff());


        //其他說明
        if (info.getDescript().isEmpty()) {
            // Visibility depends only on the description itself. A logged-out user therefore sees
            // the login prompt only on entries that have a description.
            viewHolder.layoutDes.setVisibility(View.GONE);
            isDes = false;
        }else{
            viewHolder.layoutDes.setVisibility(View.VISIBLE);
        }

        //未登入時其他說明改顯示登入提示
        if (Utils.isLogin(getContext())) {
            setupTextView(viewHolder.corp_DescriptTextView, info.getDescript());
        }else{
            setupTextView(viewHolder.corp_DescriptTextView, getContext().getString(R.string.dialog_please_login));
        }

        // The chain amounts to an OR of the five flags. For example, when only salary is shown,
        // isSalary keeps isDivider true, and only when all five are hidden does it become false.
        if (isCategory) {
            isDivider = true;
        }else if (isScale) {
            isDivider = true;
        }else if (isSalary) {
            isDivider = true;
        }else if (isStaff) {
            isDivider = true;
        }else if (isDes) {
            isDivider = true;
        }else {
            isDivider = false;
        }

        if (isDivider) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }else {
            viewHolder.divider.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Looks up every view once for each inflated row. The description is made selectable here, so
     * the setting stays on every reuse of the row.
     */
    private class ViewHolder {
        TextView corp_CategoryTextView;     //產業類別
        TextView corp_OrganTextView;        //公司名稱
        TextView corp_PositionTextView;     //職務名稱
        TextView corp_DayRange;             //在職期間
        TextView corp_ScaleTextView;        //公司規模
        TextView corp_SalaryTextView;       //薪資
        TextView corp_StaffTextView;        //人數
        TextView corp_DescriptTextView;     //其他說明
        View divider;
        RelativeLayout layoutCategory;
        RelativeLayout layoutScale;
        RelativeLayout layoutSalary;
        RelativeLayout layoutStaff;
        RelativeLayout layoutDes;



        public ViewHolder(View itemView) {

            corp_CategoryTextView = itemView.findViewById(R.id.list_view_detail_corp_text_category);
            corp_OrganTextView = itemView.findViewById(R.id.list_view_detail_corp_text_view_1_1_2);
            corp_PositionTextView = itemView.findViewById(R.id.list_view_detail_corp_text_view_1_4_2);
            corp_DayRange = itemView.findViewById(R.id.detail_corp_text_view_dayrange);
            corp_ScaleTextView = itemView.findViewById(R.id.list_view_detail_corp_text_view_1_5_2);
            corp_SalaryTextView = itemView.findViewById(R.id.list_view_detail_corp_text_view_1_6_2);
            corp_StaffTextView = itemView.findViewById(R.id.list_view_detail_corp_text_view_1_7_2);

            corp_DescriptTextView = itemView.findViewById(R.id.list_view_detail_corp_text_view_1_9_2);
            corp_DescriptTextView.setTextIsSelectable(true);
            divider = itemView.findViewById(R.id.corp_divider);
            layoutCategory = itemView.findViewById(R.id.list_view_detail_corp_category);
            layoutScale = itemView.findViewById(R.id.list_view_detail_corp_layout_1_5);
            layoutSalary = itemView.findViewById(R.id.list_view_detail_corp_layout_1_6);
            layoutStaff = itemView.findViewById(R.id.list_view_detail_corp_layout_1_7);
            layoutDes = itemView.findViewById(R.id.list_view_detail_corp_layout_1_9);

        }
    }
}
