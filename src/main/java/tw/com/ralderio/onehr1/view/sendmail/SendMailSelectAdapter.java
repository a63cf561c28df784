/*
 * Shows a list of SelectData rows, highlighting in red the first case-insensitive match of the
 * filter text in each row's first description, showing a location line when one is present, and
 * tinting rows whose selected count is nonzero. When isSearchList is set, the constructor scans
 * the option list once to find where the opened jobs start and where the closed jobs start.
 * onBindViewHolder then puts an open or close header on those two rows unless keyword search mode
 * is on. A tap on a row goes to the listener with the row's position.
 */
package tw.com.ralderio.onehr1.view.sendmail;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.adapter.BaseSelectAdapter;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.SelectData;

public class SendMailSelectAdapter extends BaseSelectAdapter {
    private boolean isShowCount;
    private boolean isShowViewselected;
    private boolean isKeyWordSearchMode;
    private boolean isSearchList;
    /**
     * Text searched for in each row's first description; the default empty string is replaced
     * through setStfilter.
     */
    private String stfilter = "";
    /**
     * Index of the row that gets the open header, or -1 when no row gets it; closeTitlePosition
     * below uses the same rule for the close header.
     */
    private int openTitlePosition = -1;
    private int closeTitlePosition = -1;

    @Override
    public int getItemCount() {
        return selectedList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        int selectedcount = selectedList.get(position).getSelectedcount();
        ForegroundColorSpan targetSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.list_item_red));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(selectedList.get(position).getFirstdes());
        // Both sides are lowercased so the match ignores case; for example, "Java Engineer" with
        // filter "eng" gives start 5, and characters 5 to 8 ("Eng") are colored.
        int start = selectedList.get(position).getFirstdes().toLowerCase().indexOf(stfilter.toLowerCase());
        if (start >= 0) {
            spannableString.setSpan(targetSpan, start, start + stfilter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.mtv.setText(spannableString);

        // Headers are hidden in keyword search mode, and every other row explicitly sets GONE
        // because view holders are reused between rows.
        if (!isKeyWordSearchMode && position == openTitlePosition) {
            holder.tvJobOpenState.setVisibility(View.VISIBLE);
            holder.tvJobOpenState.setText(R.string.job_open);
        } else if (!isKeyWordSearchMode && position == closeTitlePosition) {
            holder.tvJobOpenState.setVisibility(View.VISIBLE);
            holder.tvJobOpenState.setText(R.string.job_close);
        } else {
            holder.tvJobOpenState.setVisibility(View.GONE);
        }

        // An empty location hides its view so the row does not keep a blank line.
        if (selectedList.get(position).getLocation().isEmpty()) {
            holder.location.setVisibility(View.GONE);
        } else {
            holder.location.setVisibility(View.VISIBLE);
            holder.location.setText(selectedList.get(position).getLocation());
        }

        // A nonzero selected count colors the text and count in the primary color; the else branch
        // resets text, colors and the marker so a reused holder does not carry over a previous
        // row's selected look.
        if (selectedcount != 0) {
            holder.mtv.setTextColor(mContext.getResources().getColor(R.color.primary));
            if (isShowCount) {
                holder.counttv.setText("(" + selectedList.get(position).getSelectedcount() + ")");
            }
            holder.counttv.setTextColor(mContext.getResources().getColor(R.color.primary));
            if (isShowViewselected) {
                holder.viewselected.setVisibility(View.VISIBLE);
            }
        } else {
            holder.counttv.setText("");
            holder.mtv.setTextColor(importcolor);
            holder.counttv.setTextColor(importcolor);
            holder.viewselected.setVisibility(View.INVISIBLE);
        }
        // The lambda keeps the position passed to this bind, so the listener gets the index the
        // row had when it was last bound.
        holder.optionview.setOnClickListener((View view) -> listener.onClickHandle(position));
    }

    ///isKeyWordSearchMode 如果是關鍵字查詢 就不顯示開放、關閉
    public SendMailSelectAdapter(Context c, ArrayList<SelectData> optionlist, OnItemClickListener l, int type, boolean isShowCount, boolean isShowViewselected, boolean isSearchList, boolean isKeyWordSearchMode) {
        super(c, optionlist, l, type);
        this.isShowCount = isShowCount;
        this.isShowViewselected = isShowViewselected;
        this.isSearchList = isSearchList;
        this.isKeyWordSearchMode = isKeyWordSearchMode;
        // isOpenedJob stays true until the first closed job is seen, and isCurrent marks the one
        // index to record. For example, jobopened values [1, 1, 0, 0] give openTitlePosition 0 and
        // closeTitlePosition 2. Values [0, 1] give closeTitlePosition 0, and openTitlePosition
        // stays -1 because only index 0 can set it.
        boolean isOpenedJob = true;
        boolean isCurrent = false;
        for (int i = 0; i < optionlist.size(); i++) {
            if (isSearchList) {
                if (i == 0 && optionlist.get(i).getJobopened() == 1) {
                    isCurrent = true;
                } else if (isOpenedJob && optionlist.get(i).getJobopened() == 0) {
                    isCurrent = true;
                    isOpenedJob = false;
                }
                if (isCurrent) {//取得第一個資料的位置
                    if (optionlist.get(i).getJobopened() == 1) {
                        openTitlePosition = i;
                    } else {
                        closeTitlePosition = i;
                    }
                    isCurrent = false;
                }
            }
        }
    }

    /**
     * Only the next binds use the new filter; nothing is notified here, so rows already on screen
     * keep the old highlight until they are rebound.
     */
    public void setStfilter(String stfilter) {
        this.stfilter = stfilter;
    }
}
