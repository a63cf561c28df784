/*
 * Adapter that turns each CorpInfo in a list into one row of a company-detail list. getView
 * inflates the row layout once and caches its child views in a ViewHolder stored as the view's
 * tag, so recycled rows skip the lookups. It then fills every text field and shows or hides each
 * section depending on whether the field is empty or matches certain resource strings. The same
 * list is handed to the superclass, and getView reads it directly by position.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorderel.api.data.TalentPost.CorpInfo;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;

public class CustomListDetailCorp extends ArrayAdapter<CorpInfo> {
	/**
	 * getView indexes this list by position and compares against its size to find the last row.
	 */
	private ArrayList<CorpInfo> corpList;
	LayoutInflater inflater;
	/**
	 * Source of the layout inflater and of every resource string compared or shown in getView.
	 */
	private Activity activity;

	public CustomListDetailCorp(Activity activity, Context context, ArrayList<CorpInfo> corpList) {
		super(context, R.layout.list_view_detail_corp, corpList);
		this.activity = activity;
		this.corpList = corpList;
		inflater = activity.getLayoutInflater();
	}

	@Override
	public void add(CorpInfo object) {
		super.add(object);
	}

	@Override
	public void remove(CorpInfo object) {
		super.remove(object);
	}

	@Override
	public void clear() {
		super.clear();
	}

	@SuppressLint({"DataViewHolder", "InflateParams"})
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (null == convertView) {
			// With a null parent, the layout parameters declared on the row's XML root are not
			// applied.
			convertView = inflater.inflate(R.layout.list_view_detail_corp, null, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			// A recycled view already carries its ViewHolder from the branch above, so no new
			// lookups are needed.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		CorpInfo item = corpList.get(position);

		String txtJob	= "";
		// Picks the row heading by index: position 0 gets job_near and positions 1 to 10 get the
		// numbered strings; position 11 or higher matches no case and keeps the empty heading.
		switch (position) {
			case 0:
				txtJob	= activity.getString(R.string.job_near);
				break;
			case 1:
				txtJob	= activity.getString(R.string.job_one);
				break;
			case 2:
				txtJob	= activity.getString(R.string.job_two);
				break;
			case 3:
				txtJob	= activity.getString(R.string.job_three);
				break;
			case 4:
				txtJob	= activity.getString(R.string.job_four);
				break;
			case 5:
				txtJob	= activity.getString(R.string.job_five);
				break;
			case 6:
				txtJob	= activity.getString(R.string.job_six);
				break;
			case 7:
				txtJob	= activity.getString(R.string.job_seven);
				break;
			case 8:
				txtJob	= activity.getString(R.string.job_eight);
				break;
			case 9:
				txtJob	= activity.getString(R.string.job_nine);
				break;
			case 10:
				txtJob	= activity.getString(R.string.job_ten);
				break;
		}

		viewHolder.titleJobNear.setText(txtJob);

		// Hides the divider on the last row only, e.g. with 3 items position 2 gives 2+1 == 3 and
		// the line is gone.
		if (position+1 == corpList.size()) {
			viewHolder.lineJob.setVisibility(View.GONE);
		} else {
			viewHolder.lineJob.setVisibility(View.VISIBLE);
		}

		/**
		 * 公司名稱 / 產業別
		 */
		String organ = item.getOrgan();
		// Appends the trade in parentheses when present, e.g. organ "A" and trade "B" give "A(B)".
		if (!item.getTrade().isEmpty()) {
			organ += "(" + item.getTrade() + ")";
		}
		setupTextView(viewHolder.corp_OrganTextView, organ);

		/**
		 * 公司規模
		 */
		if (item.getScale().isEmpty()) {
			viewHolder.layoutScale.setVisibility(View.GONE);
		} else {
			viewHolder.layoutScale.setVisibility(View.VISIBLE);
		}
		// Text is set even when the section is hidden, so a reused row never keeps an earlier
		// item's value.
		setupTextView(viewHolder.corp_ScaleTextView, item.getScale());

		/**
		 * 職務名稱 (年資)｜(管理/非管理)
		 */
		String position2 = item.getPosition();
		// Builds "position(during｜role)", e.g. "P", "2y", "M" give "P(2y｜M)"; if during is empty,
		// role is dropped even when it is set.
		if (!item.getDuring().isEmpty()) {
			position2 += "(" + item.getDuring();
			if (!item.getCorp_Role().isEmpty()) {
				position2 += "｜" + item.getCorp_Role();
			}
			position2 += ")";
		}

		setupTextView(viewHolder.corp_PositionTextView, position2);

		/**
		 * 薪資
		 */
		if (!item.getSalary().isEmpty() && !item.getSalary().contains("" + activity.getString(R.string.hide))) {
			viewHolder.layoutSalary.setVisibility(View.VISIBLE);
		} else {
			viewHolder.layoutSalary.setVisibility(View.GONE);
		}
		setupTextView(viewHolder.corp_SalaryTextView, item.getSalary());

		/**
		 * 同部門人數
		 */
		if (!item.getStaff().isEmpty()) {
			// Staff is hidden when it equals the zero_people text or contains the undecided text,
			// and also when it is empty.
			if (!item.getStaff().equals("" + activity.getString(R.string.zero_people)) && !item.getStaff().contains("" + activity.getString(R.string.undecided))) {
				viewHolder.layoutStaff.setVisibility(View.VISIBLE);
			}
			else {
				viewHolder.layoutStaff.setVisibility(View.GONE);
			}
		} else {
			viewHolder.layoutStaff.setVisibility(View.GONE);
		}
		setupTextView(viewHolder.corp_StaffTextView, item.getStaff());

		/**
		 * 工作內容描述
		 */
		if (item.getDescript().isEmpty()) {
			viewHolder.layoutDes.setVisibility(View.GONE);
		} else {
			viewHolder.layoutDes.setVisibility(View.VISIBLE);
		}

		setupTextView(viewHolder.corp_DescriptTextView, item.getDescript());

		return convertView;
	}

	private void setupTextView(TextView textView, String parame) {
		// Treats the resource string as a regular expression; a matching value is dimmed to 0.2
		// alpha. The else branch restores full alpha because recycled views may have been dimmed
		// before.
		if (parame.matches("" + activity.getString(R.string.string_match_null))) {
			textView.setAlpha(0.2f);
		} else {
			textView.setAlpha(1.0f);
		}

		textView.setText(parame);
	}

	/**
	 * Caches the row's views so findViewById runs only once per inflated row.
	 */
	private class ViewHolder {
		TextView corp_OrganTextView;
		TextView corp_PositionTextView;
		TextView corp_ScaleTextView;
		TextView corp_SalaryTextView;
		TextView corp_StaffTextView;
		TextView corp_DescriptTextView;
		TextView titleJobNear;

		ImageView lineJob;
		RelativeLayout layoutScale;
		RelativeLayout layoutSalary;
		RelativeLayout layoutStaff;
		RelativeLayout layoutDes;

		public ViewHolder(View itemView) {
			corp_OrganTextView		= (TextView)itemView.findViewById(R.id.list_view_detail_corp_text_view_1_1_2);     				// 公司名稱
			corp_PositionTextView	= (TextView)itemView.findViewById(R.id.list_view_detail_corp_text_view_1_4_2);     				// 職務名稱 (年資)｜(管理/非管理)
			corp_ScaleTextView		= (TextView)itemView.findViewById(R.id.list_view_detail_corp_text_view_1_5_2); 	    			// 公司規模
			corp_SalaryTextView		= (TextView)itemView.findViewById(R.id.list_view_detail_corp_text_view_1_6_2); 	    			// 薪資
			corp_StaffTextView		= (TextView)itemView.findViewById(R.id.list_view_detail_corp_text_view_1_7_2); 	    			// 同部門人數
			corp_DescriptTextView	= (TextView)itemView.findViewById(R.id.list_view_detail_corp_text_view_1_9_2); 				        // 工作內容描述
			// Lets the user select and copy the description text.
			corp_DescriptTextView.setTextIsSelectable(true);

			titleJobNear = itemView.findViewById(R.id.title_job_near);
			lineJob = itemView.findViewById(R.id.line_job);

			layoutScale = itemView.findViewById(R.id.list_view_detail_corp_layout_1_5);
			layoutSalary = itemView.findViewById(R.id.list_view_detail_corp_layout_1_6);
			layoutStaff = itemView.findViewById(R.id.list_view_detail_corp_layout_1_7);
			layoutDes = itemView.findViewById(R.id.list_view_detail_corp_layout_1_9);
		}
	}
}
