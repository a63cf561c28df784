/*
 * Shows a titled list of options in a bottom sheet and returns the key of the chosen option
 * through a callback when the confirm button is tapped, then dismisses itself. The caller sets the
 * title, option list, preselected key and listener first. onCreateDialog inflates the content view
 * once and calls initView, which marks the matching option and wires the list and the button.
 * Tapping a row moves the selected flag within the fragment's option list. The adapter reads that
 * flag to draw the row bold in the primary colour with its image shown.
 */
package tw.com.ralderio.onehr1.view.recruit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;

// 選單的BottomSheet
public class JobFilterBottomSheetFragment extends BottomSheetDialogFragment {

    private BottomSheetDialog dialog;
    private BottomSheetBehavior mBehavior;
    /**
     * Key to preselect. It defaults to 0, so an option whose key is 0 starts selected when the
     * caller never sets this.
     */
    private int selectedOptionId = 0;
    /**
     * Kept across dialog recreation so the inflated list and its selection are reused rather than
     * rebuilt.
     */
    private View contentView;
    private ListView mListView;
    private String textTitle = "";
    private ArrayList<OptionListItem> optionList = new ArrayList<>();
    private RecruitJobFragment.BottomSheetClickCallBackListener clickListener;

    public JobFilterBottomSheetFragment() {
    }

    private void initView() {
        mListView = contentView.findViewById(R.id.option_lost);
        // Every option whose key equals selectedOptionId is marked and all others are cleared, so
        // flags left from an earlier showing are reset. If no key matches, nothing starts
        // selected.
        for (OptionListItem optionListItem : optionList) {
            if (optionListItem.getItemKey() == selectedOptionId)
                optionListItem.setSelected(true);
            else
                optionListItem.setSelected(false);
        }

        MyListAdapter mListAdapter = new MyListAdapter(getContext(), optionList);

        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //清空選取狀態
                for (OptionListItem optionListItem : optionList) {
                    optionListItem.setSelected(false);
                }
                optionList.get(i).setSelected(true);

                // Redraws the rows so the old choice loses its highlight and the new one gains it.
                mListAdapter.notifyDataSetChanged();

            }
        });

        TextView tvBottomSheetTitle = contentView.findViewById(R.id.tv_bottomsheet_title);
        tvBottomSheetTitle.setText(textTitle);

        TextView tvConfirm = contentView.findViewById(R.id.btn_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the sheet still dismisses but reports nothing.
                if (clickListener != null) {
                    // Stays 0 when no option is selected, so the caller receives 0 in that case.
                    int returnId = 0;
                    // 回傳第一個被選取的項目
                    for (OptionListItem optionListItem : optionList) {
                        if (optionListItem.isSelected()) {
                            returnId = optionListItem.getItemKey();
                            break;
                        }
                    }
                    clickListener.clickReturn(returnId);
                }
                JobFilterBottomSheetFragment.this.dismiss();
            }
        });
    }

    public RecruitJobFragment.BottomSheetClickCallBackListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(RecruitJobFragment.BottomSheetClickCallBackListener clickListener) {
        this.clickListener = clickListener;
    }

    public ArrayList<OptionListItem> getOptionList() {
        return optionList;
    }

    /**
     * This must be called before the dialog is first created, because the adapter is built from
     * the list inside initView, which runs only on the first inflate.
     */
    public void setOptionList(ArrayList<OptionListItem> optionList) {
        this.optionList = optionList;
    }
    public int getSelectedOptionId() {
        return selectedOptionId;
    }

    /**
     * This only takes effect through initView, so it must be set before the dialog is first
     * created.
     */
    public void setSelectedOptionId(int selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }

    public String getTextTitle() {
        return textTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // On the first creation the view is inflated and wired. Later, the kept view is detached
        // from its previous container, because a View can have only one parent and setContentView
        // would otherwise throw.
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.view_option_list_bottomsheet, null);
            initView();
        } else if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);

        // The view's parent exists only after setContentView has wrapped it in the sheet
        // container, so the behavior is looked up from that container at this point.
        mBehavior = BottomSheetBehavior.from(((View) contentView.getParent()));
        //略過收合狀態，可滑動隱藏
        mBehavior.setSkipCollapsed(true);
        mBehavior.setHideable(true);
        mBehavior.setPeekHeight(3000);
        // Together with skipCollapsed, this opens the sheet fully at once, and hideable lets a
        // downward swipe dismiss it.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        //重要，背景設為透明
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    /**
     * Caches the row's child views in the row's tag so recycled rows skip repeated findViewById
     * calls.
     */
    public static class ViewHolder {
        ImageView mListImage;
        TextView mListTextView;

        LinearLayout mainlayout;
        View mCountDot;
    }

    public class MyListAdapter extends BaseAdapter {
        private ArrayList<OptionListItem> mArrayList;
        private Context mContext;
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            // A null or empty list yields 0 rows, so getView is never asked for a position in that
            // case.
            if (mArrayList == null || mArrayList.size() == 0) return 0;
            return mArrayList.size();
        }

        @Override
        public OptionListItem getItem(int position) {
            if (mArrayList == null || mArrayList.size() == 0) return null;
            return mArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public MyListAdapter(Context mContext, ArrayList<OptionListItem> mArray) {
            this.mContext = mContext;
            this.mArrayList = mArray;
            inflater = (LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; otherwise the holder
            // stored in its tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_recruit_filter_list, null);
                holder.mListImage = convertView.findViewById(R.id.listimgview);
                holder.mListTextView = convertView.findViewById(R.id.listtextview);
                holder.mainlayout = convertView.findViewById(R.id.mainlayout);
                holder.mCountDot = convertView.findViewById(R.id.item_unread_dot);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mListTextView.setText(getItem(position).getItemValue());

            // The dot shows only for a non-empty count other than "0". For example, "3" shows the
            // dot, while "0", "" and null hide it.
            if (getItem(position).getCount() != null && !getItem(position).getCount().isEmpty() && !getItem(position).getCount().equals("0"))
                holder.mCountDot.setVisibility(View.VISIBLE);
            else
                holder.mCountDot.setVisibility(View.GONE);

            // Selection is read from the fragment's optionList by position, the same flags that
            // the click handler and initView update.
            if (optionList.get(position).isSelected()) {
                holder.mListTextView.setTextColor(
                        JobFilterBottomSheetFragment.this.getContext().getResources().getColor(R.color.primary));
                holder.mListTextView.setTypeface(Typeface.DEFAULT_BOLD);
                holder.mListImage.setVisibility(View.VISIBLE);
            } else {
                holder.mListTextView.setTextColor(
                        JobFilterBottomSheetFragment.this.getContext().getResources().getColor(R.color.Grey_600_Secondary));

                holder.mListTextView.setTypeface(Typeface.DEFAULT);
                holder.mListImage.setVisibility(View.GONE);
            }

            return convertView;
        }
    }
}
