/*
 * Turns a list of ResumesData into RecyclerView rows, optionally grouped under date headers, with
 * a loading row at the end while more pages are expected. buildDisplayList flattens resumeList,
 * and dateGroups when grouping is on, into displayList, which getItemCount, getItemViewType and
 * onBindViewHolder all read. Binding a data row chooses its layout, text and enabled buttons from
 * dateTitle, edit mode, the user's login and VIP state and the resume's tags. Clicks report a
 * resumeList index to the item and option listeners. Expansion state for the two wish lines lives
 * in SparseBooleanArrays keyed by adapter position, and changes to resumeList or dateGroups appear
 * only after buildDisplayList runs again, through refreshResumeGroupData or clearResumeList.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.TalentData.CorpExpData;
import com.lorderel.api.data.TalentData.DateGroup;
import com.lorderel.api.data.TalentData.ResumesData;
import com.google.android.material.chip.ChipGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.ResumeListNameAndTagType;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.ResumeListUtils;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.utils.VipPermissions;
import tw.com.ralderio.onehr1.view.customview.GridLayoutKeepLengthNewline;
import tw.com.ralderio.onehr1.view.resume.OnOptionClickListener;
import tw.com.ralderio.onehr1.view.resume.ResumeListItem;

public class GroupResumeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;

    /**
     * Label for the row's date; its string value, compared with R.string resources, chooses the
     * grouping key, the header wording, which date a row shows and which permission check runs.
     */
    protected String dateTitle = "";
    protected LayoutInflater inflater;
    protected boolean isNextError;
    /**
     * Flattened rows that the RecyclerView sees; it is cleared and refilled in place by
     * buildDisplayList and never replaced.
     */
    private final ArrayList<ResumeListItem> displayList = new ArrayList<>();
    /**
     * Holds the caller's list itself, not a copy, so adding to or clearing it here also changes
     * the caller's list.
     */
    private ArrayList<ResumesData> resumeList;
    private ArrayList<DateGroup> dateGroups = new ArrayList<>();
    /**
     * Grouping happens only when this is true and dateGroups is non-empty; otherwise every resume
     * becomes a plain row in resumeList order.
     */
    private boolean showHeader = false;

    /**
     * Keyed by adapter position, which counts header rows too, so keys must be dropped whenever
     * rows shift, as clearResumeList does.
     */
    private SparseBooleanArray expandedCityStates = new SparseBooleanArray();
    private SparseBooleanArray expandedWorkStates = new SparseBooleanArray();

    protected OnItemClickListener mItemClickListener;

    /**
     * Either 0 or 1; a 1 adds a single trailing loading row to getItemCount.
     */
    protected int nextFlag = 0;
    protected OnOptionClickListener itemOptionClickListener;
    protected boolean editMode = false;
    public static final int TYPE_DATA = 0;
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_HEADER = 2;

    /**
     * Restricts annotated ints to the three row type constants; the annotation is kept only in
     * source.
     */
    @IntDef({TYPE_DATA, TYPE_LOADING, TYPE_HEADER}) @Retention(RetentionPolicy.SOURCE) public @interface Type {}

    /**
     * Convenience form with no date groups and showHeader false, so buildDisplayList always takes
     * the flat path.
     */
    public GroupResumeListAdapter(
            Context context,
            ArrayList<ResumesData> recruitResume,
            OnItemClickListener mItemClickListener,
            String dateTitle
    ) {
        this(context, recruitResume, null, mItemClickListener, dateTitle, false);
    }

    public GroupResumeListAdapter(
            Context context,
            ArrayList<ResumesData> recruitResume,
            ArrayList<DateGroup> dateGroups,
            OnItemClickListener mItemClickListener,
            String dateTitle,
            boolean showHeader
    ) {
        this.resumeList = recruitResume;
        this.context = context;
        // A null dateGroups becomes an empty list here, which also makes buildDisplayList produce
        // a flat list.
        this.dateGroups = (dateGroups != null) ? dateGroups : new ArrayList<>();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mItemClickListener = mItemClickListener;
        this.dateTitle = dateTitle;
        this.showHeader = showHeader;
        buildDisplayList();
    }

    /**
     * Rebuilds displayList from resumeList and dateGroups; it does not notify the RecyclerView, so
     * callers pair it with notifyDataSetChanged.
     */
    private void buildDisplayList() {
        displayList.clear();

        // The flat path: one RowItem per resume, no headers, so adapter position equals the
        // resumeList index.
        if (!showHeader || dateGroups == null || dateGroups.isEmpty()) {
            for (ResumesData resume : resumeList) {
                displayList.add(new ResumeListItem.RowItem(resume));
            }
            return;
        }

        // LinkedHashMap keeps resumes within one date in their resumeList order; the outer order
        // comes from dateGroups.
        Map<String, List<ResumesData>> groupedResumes = new LinkedHashMap<>();
        for (ResumesData resume : resumeList) {
            // On visit-date lists the visit date is the key, on all others the data date, matching
            // the date that onBindViewHolder shows.
            String dateKey = dateTitle.equals(context.getString(R.string.visit_date_colon))
                    ? resume.getVisitDate()
                    : resume.getDataDate();
            groupedResumes.computeIfAbsent(dateKey, k -> new ArrayList<>()).add(resume);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        String todayStr = sdf.format(new Date());
        // Sorts dateGroups in place, so the caller's list is reordered too; a group whose date
        // equals today goes first, then the rest by descending string order, which is newest first
        // when dates share todayStr's zero-padded yyyy/MM/dd form.
        dateGroups.sort((g1, g2) -> {
            String d1 = g1.getDate();
            String d2 = g2.getDate();
            if (d1.equals(todayStr) && !d2.equals(todayStr)) return -1;
            if (!d1.equals(todayStr) && d2.equals(todayStr)) return 1;
            return d2.compareTo(d1);
        });

        for (DateGroup dateGroup : dateGroups) {
            String dateKey = dateGroup.getDate();
            List<ResumesData> datedResumes = groupedResumes.get(dateKey);
            // A group with no matching resumes gets no header; resumes whose date has no group in
            // dateGroups are left out of the grouped list.
            if (datedResumes == null || datedResumes.isEmpty()) continue;

            String type = dateTitle.equals(context.getString(R.string.visit_date_colon)) ? "來訪" : "應徵";
            String displayDate = dateKey.equals(todayStr) ? "今日" : dateKey;
            // The count comes from the DateGroup, not from datedResumes.size(), so it can differ
            // from the number of rows listed beneath it.
            String headerText = displayDate + type + "（" + dateGroup.getCount() + "）";
            displayList.add(new ResumeListItem.HeaderItem(headerText));
            for (ResumesData resume : datedResumes) {
                displayList.add(new ResumeListItem.RowItem(resume));
            }
        }
    }


    /**
     * Returns the pixel height of text laid out in a new TextView no wider than deviceWidth, with
     * textSize taken as pixels and height left unbounded so it can wrap as far as it needs.
     */
    public static int getHeight(Context context, String text, int textSize, int deviceWidth) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }


    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(inflater.inflate(R.layout.list_view_loading_next_page,
                parent, false));
    }

    /**
     * With no error it shows the spinner and asks the listener for the next page, so each bind of
     * this row starts a fetch; with an error it shows the retry layout and fetches nothing.
     */
    protected void loadingHolderHandle(RecyclerView.ViewHolder holder) {

        LoadingViewHolder mHolder = (LoadingViewHolder) holder;

        if (this.isNextError) {

            mHolder.mainLayout.setVisibility(View.VISIBLE);

            mHolder.nextLayout.setVisibility(View.GONE);
            mHolder.errorLayout.setVisibility(View.VISIBLE);

        } else {
            mHolder.nextLayout.setVisibility(View.VISIBLE);
            mHolder.errorLayout.setVisibility(View.GONE);
            mItemClickListener.onUpdateNextPage();
        }
    }

    /**
     * Returns false as soon as any tag's name lies in the 5 to 8 range inclusive; otherwise true
     * only when resumeStatus is 1, which covers an empty tag list too.
     */
    private boolean isShowResumeStatus(ResumesData model) {
        for (ResumesData.TagData tag : model.getrTaglist()) {
            int name = tag.getName();
            if (name >= 5 && name <= 8) {
                return false;
            }
        }
        return model.getResumeStatus() == 1;
    }



    /**
     * Trailing row for paging; its only state is the adapter's isNextError flag.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrameLayout mainLayout;
        LinearLayout nextLayout;
        LinearLayout errorLayout;

        LoadingViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.mainLayout);
            nextLayout = itemView.findViewById(R.id.nextLayout);
            errorLayout = itemView.findViewById(R.id.errorLayout);
            mainLayout.setOnClickListener(this);
        }

        /**
         * A tap during an error clears the flag and rebinds everything, so loadingHolderHandle
         * runs again and requests the page once more; a tap without an error does nothing.
         */
        @Override
        public void onClick(View v) {
            if (GroupResumeListAdapter.this.isNextError) {
                GroupResumeListAdapter.this.isNextError = false;
                GroupResumeListAdapter.this.notifyDataSetChanged();
            }

        }
    }

    /**
     * Sets the arrow icon and line limit now, and defers the overflow check with post so it runs
     * after layout, when getWidth is no longer 0 for a fresh view.
     */
    private void measureTextAndShowExpandButton(String text, TextView textView, ImageView expandButton, boolean isExpanded) {
        textView.post(new Runnable() {
            @Override
            public void run() {
                int textViewWidth = textView.getWidth();
                Paint paint = textView.getPaint();
                // Measures the whole text on one line with the view's own paint, so the arrow
                // appears only when the text is wider than the view and would be cut off.
                float textWidth = paint.measureText(text);
                if (textWidth > textViewWidth) {
                    expandButton.setVisibility(View.VISIBLE);
                } else {
                    expandButton.setVisibility(View.GONE);
                }
            }
        });

        if (isExpanded) {
            expandButton.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_up));
            // Expanded lets the text wrap to any number of lines; collapsed holds it to one line
            // ending in an ellipsis.
            textView.setMaxLines(Integer.MAX_VALUE);
            textView.setEllipsize(null);
        } else {
            expandButton.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_down));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }


    /**
     * Colors the first five characters black and the rest grey; both callers pass text starting
     * with a five-character label, so the split falls just after it.
     */
    private SpannableString setTextSpan(String tempString) {
        SpannableString spanString = new SpannableString(tempString);
        int blackColorId = context.getResources().getColor(R.color.black);
        int greyColorId = context.getResources().getColor(R.color.Grey_3);
        spanString.setSpan(new ForegroundColorSpan(blackColorId), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(greyColorId), 5, tempString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public String setJobState(Context context, ResumesData model) {
        return model.getOnJob();
    }

    /**
     * Removes the literal 工作經驗 only when the text contains ~ or 年, so for example 3~5年工作經驗 becomes
     * 3~5年, while text with neither character is returned unchanged.
     */
    public String setJobExperience(Context context, ResumesData model) {
        String tempStr = model.getExperience();
        if (tempStr.contains("~") || tempStr.contains("年")) {
            tempStr = tempStr.replace("工作經驗", "");
        }
        return tempStr;
    }

    /**
     * Builds sex | age plus the age suffix string | live city, with 觀看 in the city text changed to
     * 查看.
     */
    public String setUserInfo(Context context, ResumesData model) {
        StringBuilder sb = new StringBuilder();
        sb.append(model.getSex()).append(" | ")
                .append(model.getAge()).append(context.getString(R.string.search_age_hint_2)).append(" | ")
                .append(model.getLiveCity().replace("觀看", "查看"));
        return sb.toString();
    }

    public String setUserLearningExperience(Context context, ResumesData model) {
        StringBuilder sb = new StringBuilder();
        // An empty major shows the jober_no_show string so the middle field of school | major |
        // grade is never blank.
        sb.append(model.getSchool())
                .append(" | ")
                .append(model.getMajor().isEmpty() ? context.getString(R.string.jober_no_show) : model.getMajor())
                .append(" | ").append(model.getGrade());
        return sb.toString();
    }


    /**
     * Joins the entries with 、 between them and none at the ends; an empty list gives an empty
     * string and a single entry comes back alone.
     */
    private String transListData(ArrayList<String> list) {
        String result;
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(str);
        }
        result = sb.toString();
        return result;
    }


    public OnOptionClickListener getItemOptionClickListener() {
        return itemOptionClickListener;
    }

    public void setItemOptionClickListener(OnOptionClickListener itemOptionClickListener) {
        this.itemOptionClickListener = itemOptionClickListener;
    }

    public ArrayList<ResumesData> getResumeList() {
        return resumeList;
    }

    /**
     * Counts the selection flags kept on the ResumesData objects themselves, so it reflects every
     * resume, not only those shown under headers.
     */
    public int getSelectedSize() {
        int selectedSize = 0;
        for (int i = 0; i < resumeList.size(); i++) {
            if (resumeList.get(i).isSelected()) {
                selectedSize += 1;
            }
        }
        return selectedSize;
    }

    /**
     * Number of resumes only, excluding header and loading rows.
     */
    public int getRealItemCount() {
        return resumeList.size();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so each row's checkbox, star, copy icon and action buttons switch
        // together.
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the loading row shows the new state only at its next bind.
     */
    public void setNextError(boolean nextError) {
        this.isNextError = nextError;
    }

    public void setNextFlag(boolean isNextFlag) {
        nextFlag = (isNextFlag) ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The only position past displayList is the loading row that nextFlag adds, for example
        // position 10 when displayList holds 10 rows.
        if (position >= displayList.size()) return TYPE_LOADING;
        return displayList.get(position).getType();
    }



    @Override
    public int getItemCount() {
        // Headers plus resume rows, plus one when nextFlag is 1.
        return displayList.size() + nextFlag;
    }

    /**
     * Dispatches on the holder's class; any holder that is neither a header nor a data holder is
     * treated as the loading row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ResumeListItem.HeaderItem headerItem = (ResumeListItem.HeaderItem) displayList.get(position);
            ((HeaderViewHolder) holder).bind(headerItem.date);

        } else if (holder instanceof DataViewHolder) {
            DataViewHolder dataHolder = (DataViewHolder) holder;

            // Expansion state is read by adapter position and fed to
            // measureTextAndShowExpandButton further down.
            boolean isCityExpanded = expandedCityStates.get(position, false);
            boolean isWorkExpanded = expandedWorkStates.get(position, false);
            ResumeListItem.RowItem rowItem = (ResumeListItem.RowItem) displayList.get(position);
            // When grouped, the holder stores the resume's index in resumeList so clicks report
            // the same index in both modes; for example, with one header first, adapter position 1
            // is resumeList index 0.
            if (showHeader && dateGroups != null && !dateGroups.isEmpty()) {
                dataHolder.position = resumeList.indexOf(rowItem.data);
            } else {
                dataHolder.position = position;
            }
            ResumesData model = rowItem.data;
            dataHolder.tvTitleDate.setText(dateTitle);

            // Labels shown after the name; each is added at most once, so a list with several tags
            // of name 9 still gets a single FORIEGN label.
            ArrayList<ResumeListNameAndTagType> nameTagList = new ArrayList<>();

            if (isShowResumeStatus(model)) {
                nameTagList.add(ResumeListNameAndTagType.SIMPLE_RESUME);
            }

            for (ResumesData.TagData tag : model.getrTaglist()) {
                if (tag.getName() == 9) {
                    nameTagList.add(ResumeListNameAndTagType.FORIEGN);
                    break;
                }
            }

            // Recruit, add and update lists show the data date, visit lists the visit date, and
            // any other title hides the date row.
            if (dateTitle.equals(context.getString(R.string.recruit_date_colon))
                    || dateTitle.equals(context.getString(R.string.add_date_colon))
                    || dateTitle.equals(context.getString(R.string.update_date_colon))) {
                dataHolder.layoutTvDate.setVisibility(View.VISIBLE);
                dataHolder.tvDate.setText(model.getDataDate());
            } else if (this.dateTitle.equals(context.getString(R.string.visit_date_colon))) {
                dataHolder.layoutTvDate.setVisibility(View.VISIBLE);
                dataHolder.tvDate.setText(model.getVisitDate());
            } else {
                dataHolder.layoutTvDate.setVisibility(View.GONE);
            }
            // Both icons are set explicitly because holders are reused and would otherwise keep
            // the previous resume's star.
            if (model.getHasTag() == 0) {
                dataHolder.imageViewStar.setImageResource(R.drawable.icon_collect_unselect);
            } else {
                dataHolder.imageViewStar.setImageResource(R.drawable.icon_collect);
            }

            dataHolder.urlImageView.setVisibility(View.VISIBLE);
            ImageUtils imageUtils = new ImageUtils(context);
            // Resets the reused image view to the sex-based default photo before asking ImageUtils
            // for the uploaded image.
            dataHolder.urlImageView.setImageResource(Utils.getDefaultPhoto(context, model.getSex()));
            dataHolder.receiverNameTagView(model.getName(), nameTagList);
            imageUtils.display(dataHolder.urlImageView, model.getUploadImg(),
                    Utils.getDefaultPhoto(context, model.getSex()));
            dataHolder.textViewUnemployed.setText(setJobState(context, model));
            dataHolder.textViewSeniority.setText(setJobExperience(context, model));

            dataHolder.textViewUserBasicInfo.setText(setUserInfo(context, model));

            dataHolder.textViewUserLearningExperience.setText(setUserLearningExperience(context, model));

            Boolean isError = false;

            // A resume counts as incomplete when it has no work entries or when the first entry
            // has any of four fields equal to the literal 未填寫.
            if (model.getCorplist().size() > 0) {
                if ((((CorpExpData) model.getCorplist().get(0)).getPosition().equals("未填寫")
                        || ((CorpExpData) model.getCorplist().get(0)).getCorpName().equals("未填寫")
                        || ((CorpExpData) model.getCorplist().get(0)).getEndDate().equals("未填寫")
                        || ((CorpExpData) model.getCorplist().get(0)).getStartDate().equals("未填寫")
                )) {
                    isError = true;
                }
            } else {
                isError = true;
            }
            // Incomplete resumes and lists with an empty dateTitle get the compact layout, showing
            // the basic info and schooling lines in grey.
            if (isError || this.dateTitle.isEmpty()) {
                dataHolder.tvResumeData1.setTextColor(context.getResources().getColor(R.color.Grey_3));
                dataHolder.tvResumeData2.setTextColor(context.getResources().getColor(R.color.Grey_3));
                dataHolder.tvResumeData1.setTypeface(null, Typeface.NORMAL);
                dataHolder.tvResumeData2.setTypeface(null, Typeface.NORMAL);
                dataHolder.tvResumeData1.setText(setUserInfo(context, model));
                dataHolder.tvResumeData2.setText(setUserLearningExperience(context, model));
                dataHolder.layoutBasicInfo.setVisibility(View.GONE);
                dataHolder.layoutexperience.setVisibility(View.GONE);
                dataHolder.layoutUserStatus.setVisibility(View.VISIBLE);
                dataHolder.layoutUserStatus2.setVisibility(View.GONE);
            } else {
                CorpExpData latestCorp = model.getCorplist().get(0);
                StringBuilder latestWorkTimeRange = new StringBuilder();
                // Corp names (限VIP觀看) and (求職者隱藏) with both dates empty are shown with the
                // parentheses removed, the first also changing 觀看 to 查看; any other entry becomes
                // name(start~end).
                if (latestCorp.getCorpName().equals("(限VIP觀看)") && latestCorp.getStartDate().isEmpty() && latestCorp.getEndDate().isEmpty()) {
                    latestWorkTimeRange.append(latestCorp.getCorpName().replace("(", "").replace(")", "").replace("觀看", "查看"));
                } else if (latestCorp.getCorpName().equals("(求職者隱藏)") && latestCorp.getStartDate().isEmpty() && latestCorp.getEndDate().isEmpty()) {
                    latestWorkTimeRange.append(latestCorp.getCorpName().replace("(", "").replace(")", ""));
                } else {
                    latestWorkTimeRange.append(latestCorp.getCorpName());
                    latestWorkTimeRange.append("(");
                    latestWorkTimeRange.append(latestCorp.getStartDate());
                    latestWorkTimeRange.append("~");
                    latestWorkTimeRange.append(latestCorp.getEndDate());
                    latestWorkTimeRange.append(")");
                }

                // Users who are logged out, or logged in without VIP or free VIP, see a fixed
                // prompt in place of the latest job's position and range.
                if (!Utils.isLogin(context) || !(Utils.isVip(context) || Utils.isFreeVip(context))) {
                    dataHolder.tvResumeData1.setText("最近一份工作：");
                    dataHolder.tvResumeData2.setTextColor(ContextCompat.getColor(context, R.color.Grey_3));
                    dataHolder.tvResumeData2.setText("限VIP查看");
                } else {
                    dataHolder.tvResumeData1.setText(latestCorp.getPosition());
                    dataHolder.tvResumeData2.setTextColor(ContextCompat.getColor(context, R.color.black));
                    dataHolder.tvResumeData2.setText(latestWorkTimeRange.toString());
                }

                dataHolder.tvResumeData3.setText(setJobState(context, model));
                dataHolder.tvResumeData4.setText(setJobExperience(context, model));

                // Both branches set colors, typefaces and layout visibility because holders are
                // reused between the compact and detailed forms.
                dataHolder.tvResumeData1.setTextColor(ContextCompat.getColor(context, R.color.black));
                dataHolder.tvResumeData1.setTypeface(null, Typeface.BOLD);
                dataHolder.tvResumeData2.setTypeface(null, Typeface.BOLD);
                dataHolder.layoutBasicInfo.setVisibility(View.VISIBLE);
                dataHolder.layoutexperience.setVisibility(View.VISIBLE);
                dataHolder.layoutUserStatus.setVisibility(View.GONE);
                dataHolder.layoutUserStatus2.setVisibility(View.VISIBLE);
            }

            // Reset first, since only the add-date branch below may show the copy icon.
            dataHolder.imageViewCopy.setVisibility(View.GONE);
            // Passed to setupButtonClickableAndTextColor, where true greys out the buttons and
            // removes their listeners.
            boolean isCtrlClickable = false;

            if (!editMode) {
                dataHolder.checkSwitch.setVisibility(View.GONE);


                // Each list type checks its own VIP permission; without it the star, or the copy
                // icon on add-date lists, is hidden and the buttons are disabled.
                if (dateTitle.equals(context.getString(R.string.recruit_date_colon)) || dateTitle.equals(context.getString(R.string.visit_date_colon))) {
                    if (!VipPermissions.RecruitPerm(VipPermissions.getVipStatus(context), Boolean.FALSE))
                    {
                        dataHolder.imageViewStar.setVisibility(View.GONE);
                        isCtrlClickable = true;
                    } else {
                        dataHolder.imageViewStar.setVisibility(View.VISIBLE);
                    }
                } else if (dateTitle.equals(context.getString(R.string.add_date_colon))) {
                    if (!VipPermissions.TrackPerm(VipPermissions.getVipStatus(context), Boolean.FALSE))
                    {
                        dataHolder.imageViewCopy.setVisibility(View.GONE);
                        isCtrlClickable = true;
                    } else {
                        dataHolder.imageViewCopy.setVisibility(View.VISIBLE);
                    }
                } else if (dateTitle.equals(context.getString(R.string.update_date_colon)) || this.dateTitle.isEmpty()) {
                    if (!VipPermissions.SearchPerm(VipPermissions.getVipStatus(context)))
                    {
                        dataHolder.imageViewStar.setVisibility(View.GONE);
                        isCtrlClickable = true;
                    } else {
                        dataHolder.imageViewStar.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                dataHolder.checkSwitch.setChecked(model.isSelected());
                dataHolder.checkSwitch.setVisibility(View.VISIBLE);
                dataHolder.imageViewStar.setVisibility(View.GONE);
                dataHolder.imageViewCopy.setVisibility(View.GONE);
                isCtrlClickable = true;
            }
            dataHolder.setupButtonClickableAndTextColor(isCtrlClickable, dataHolder);

            // Cleared first so tag chips from a previously bound resume do not pile up in the
            // reused group.
            dataHolder.layoutResumeStates.removeAllViews();
            if (model.getrTaglist() != null && model.getrTaglist().size() > 0) {

                boolean isMailSended = false;
                boolean isIsRead = false;
                for (int i = 0; i < model.getrTaglist().size(); i++) {
                    // Tags named 1 and 2 get no chip; 2 sets the mail-sent marker and 1 shows the
                    // read label instead of the unread one.
                    if (model.getrTaglist().get(i).getName() != 1 && model.getrTaglist().get(i).getName() != 2) {
                        dataHolder.layoutResumeStates.addView(ResumeListUtils.Companion.setResumeTagUI(context, model.getrTaglist().get(i)));
                    }
                    if (model.getrTaglist().get(i).getName() == 2) {
                        isMailSended = true;
                    }
                    if (model.getrTaglist().get(i).getName() == 1) {
                        isIsRead = true;
                    }
                }

                if (isMailSended) {
                    dataHolder.layoutMailSended.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the marker's space, so the row's layout
                    // does not shift between resumes.
                    dataHolder.layoutMailSended.setVisibility(View.INVISIBLE);
                }

                if (isIsRead) {
                    dataHolder.tvResumeReaded.setVisibility(View.VISIBLE);
                    dataHolder.tvResumeUnReaded.setVisibility(View.GONE);
                } else {
                    dataHolder.tvResumeReaded.setVisibility(View.GONE);
                    dataHolder.tvResumeUnReaded.setVisibility(View.VISIBLE);
                }

            } else {
                // With no tags the unread label appears only for logged-in users.
                dataHolder.layoutMailSended.setVisibility(View.INVISIBLE);
                dataHolder.tvResumeReaded.setVisibility(View.GONE);

                if (Utils.isLogin(context)) {
                    dataHolder.tvResumeUnReaded.setVisibility(View.VISIBLE);
                } else {
                    dataHolder.tvResumeUnReaded.setVisibility(View.GONE);
                }
            }

            String hopeCityStr = "期待地點：" + transListData(model.getWorkcitylist());
            dataHolder.tvHopeCity.setText(setTextSpan(hopeCityStr));
            // The span is built again only for its plain text, which is what gets measured.
            measureTextAndShowExpandButton(setTextSpan(hopeCityStr).toString(), dataHolder.tvHopeCity, dataHolder.ivExpandHopeCity, isCityExpanded);

            String hopeWorkStr = "期待職類：" + transListData(model.getDutylist());
            dataHolder.tvHopeWork.setText(setTextSpan(hopeWorkStr));
            measureTextAndShowExpandButton(setTextSpan(hopeWorkStr).toString(), dataHolder.tvHopeWork, dataHolder.ivExpandHopeWork, isWorkExpanded);

            dataHolder.tvHopeWork.getMeasuredHeight();

            // The listeners capture this bind's adapter position, the same key onBindViewHolder
            // uses to read the expansion state.
            dataHolder.ivExpandHopeCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCityExpansion(position);
                }
            });

            dataHolder.ivExpandHopeWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleWorkExpansion(position);
                }
            });
        } else {
            loadingHolderHandle(holder);
        }
    }

    /**
     * Defers to the default handling; nothing is overridden here.
     */
    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    /**
     * A viewType of -1 gives a header holder and TYPE_DATA a data holder; any other value falls
     * through to a loading holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            View view = inflater.inflate(R.layout.list_resume_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_DATA) {  // data
            View view = inflater.inflate(R.layout.list_resume_view_detail, parent, false);
            return new DataViewHolder(view);
        }
        return getLoadingViewHolder(parent);
    }

    /**
     * Static because it uses no adapter state; it only shows the header text built in
     * buildDisplayList.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView txtHeader;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            txtHeader = itemView.findViewById(R.id.txtHeader);
        }

        public void bind(String headerText) {
            txtHeader.setText(headerText);
        }
    }

    /**
     * Holds every view of a resume row; position, inherited from BaseDataViewHolder, is set on
     * each bind and is what clicks report.
     */
    public class DataViewHolder extends BaseDataViewHolder
            implements View.OnClickListener {

        public ImageView urlImageView; // 求職者圖片
        public ImageView imageViewStar;
        public ImageView imageViewCopy;
        public ImageView ivExpandHopeWork; // 期待職務
        public ImageView ivExpandHopeCity; // 期待地點

        public RecyclerView listNameRecycle;
        /**
         * Replaced with a new adapter on each bind by receiverNameTagView.
         */
        private UserNameAddTagRecycleAdapter adapter;

        public TextView textViewDate;
        public TextView tvTitleDate; // 甚麼日期
        public TextView tvResumeData1; // 個人基本資訊與最近一份工作
        public TextView tvResumeData2; // 經驗與(學校 科系 等)
        public TextView tvResumeData3; // 就職狀態
        public TextView tvResumeData4; // 經驗(工作經驗)
        public TextView tvResumeUnReaded; // 未讀
        public TextView tvResumeReaded; // 已讀
        public TextView tvDate; // 日期
        public TextView tvHopeCity; // 期待地點
        public TextView tvHopeWork; // 期待職務
        public TextView textViewUnemployed; // 失業
        public TextView textViewSeniority;
        public TextView textViewUserBasicInfo; // 個資
        public TextView textViewUserLearningExperience; // 學歷

        public View layoutexperience; // 工作經驗
        public View layoutBasicInfo;

        public View resumeItemLayout; // 點下去
        public ChipGroup layoutResumeStates; // 履歷狀態
        public View layoutUserStatus; // 就業狀態
        public View layoutUserStatus2;
        public CheckBox checkSwitch;
        public View layoutTvDate; // 日期
        public Button btnForward; // 轉寄
        public Button btnSendMail;
        public Button btnMiss;
        public View layoutMailSended;

        public DataViewHolder(View itemView) {
            super(itemView);

            resumeItemLayout = itemView.findViewById(R.id.resume_item_layout);
            imageViewStar = itemView.findViewById(R.id.list_view_detail_image_view_1_2);
            imageViewCopy = itemView.findViewById(R.id.image_copy);

            textViewDate = itemView.findViewById(R.id.list_view_detail_text_view_2_8);
            urlImageView = itemView.findViewById(R.id.list_view_detail_urlNetworkImageView);

            checkSwitch = itemView.findViewById(R.id.checkSwitch);
            layoutResumeStates = itemView.findViewById(R.id.layout_resume_states);

            btnForward = itemView.findViewById(R.id.btn_forward);
            btnSendMail = itemView.findViewById(R.id.btn_sendmail);
            btnMiss = itemView.findViewById(R.id.btn_miss);

            tvTitleDate = itemView.findViewById(R.id.title_resume_date);
            layoutTvDate = itemView.findViewById(R.id.layout_date);
            tvDate = itemView.findViewById(R.id.tv_date);

            tvHopeCity = itemView.findViewById(R.id.tv_hope_city);
            tvHopeWork = itemView.findViewById(R.id.tv_hope_work);

            tvResumeData1 = itemView.findViewById(R.id.textview_resumedata1);
            tvResumeData2 = itemView.findViewById(R.id.textview_resumedata2);
            tvResumeData3 = itemView.findViewById(R.id.textview_resumedata3);
            tvResumeData4 = itemView.findViewById(R.id.textview_resumedata4);
            layoutBasicInfo = itemView.findViewById(R.id.layout_basicinfo);
            layoutexperience = itemView.findViewById(R.id.layout_experience);
            textViewUserBasicInfo = itemView.findViewById(R.id.tv_user_basic_info);
            ivExpandHopeWork = itemView.findViewById(R.id.iv_expand_hopework);
            ivExpandHopeCity = itemView.findViewById(R.id.iv_expand_hopecity);

            layoutUserStatus = itemView.findViewById(R.id.layout_user_state);
            layoutUserStatus2 = itemView.findViewById(R.id.layout_user_state2);

            layoutMailSended = itemView.findViewById(R.id.layout_mailsended);
            tvResumeReaded = itemView.findViewById(R.id.tv_resume_readed);
            tvResumeUnReaded = itemView.findViewById(R.id.tv_resume_unreaded);

            textViewUserLearningExperience = itemView.findViewById(R.id.tv_user_learning_experience);
            textViewUnemployed = itemView.findViewById(R.id.tv_unemployed);
            textViewSeniority = itemView.findViewById(R.id.tv_seniority);

            listNameRecycle = itemView.findViewById(R.id.list_name_recycle_view);
            // A RecyclerView keeps every touch it gets: a tap on the name goes on to the card.
            listNameRecycle.setOnTouchListener((v, e) -> resumeItemLayout.onTouchEvent(e));

            resumeItemLayout.setOnClickListener(this);
            imageViewStar.setOnClickListener(this);
            imageViewCopy.setOnClickListener(this);
        }

        /**
         * A tap on the card reports only the position; other views report an option code, 1
         * forward, 2 send mail, 3 star, 4 copy, 5 miss, and an unknown id sends 0.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.resume_item_layout) {
                mItemClickListener.onClickHandle(position);
            } else {
                int option = 0;
                switch (v.getId()) {
                    case R.id.btn_forward:
                        option = 1;
                        break;
                    case R.id.btn_sendmail:
                        option = 2;
                        break;
                    case R.id.list_view_detail_image_view_1_2:
                        option = 3;
                        break;
                    case R.id.image_copy:
                        option = 4;
                        break;
                    case R.id.btn_miss:
                        option = 5;
                        break;
                }

                itemOptionClickListener.onClickOption(position, option);
            }
        }

        /**
         * Builds the name row with the name first and then one entry per label, each resolved to
         * its string resource; it installs a new layout manager and adapter on every bind.
         */
        public void receiverNameTagView(String name, List<ResumeListNameAndTagType> model) {
            GridLayoutKeepLengthNewline gridLayoutKeepLengthNewline = new GridLayoutKeepLengthNewline();
            listNameRecycle.setLayoutManager(gridLayoutKeepLengthNewline);

            List<Pair<ResumeListNameAndTagType, String>> data = new ArrayList<>();
            data.add(new Pair<>(ResumeListNameAndTagType.USER_NAME, name));

            for (ResumeListNameAndTagType item : model) {
                data.add(new Pair<>(item, itemView.getContext().getString(item.getStrRes())));
            }

            adapter = new UserNameAddTagRecycleAdapter(context, data);
            listNameRecycle.setAdapter(adapter);
        }

        public void setupButtonClickableAndTextColor(Boolean isClickable, DataViewHolder dataHolder) {
            // true greys the buttons and removes their listeners. Only false colors them blue
            // and routes their taps to onClick.
            if (isClickable) {
                dataHolder.btnForward.setTextColor(itemView.getContext().getResources().getColor(R.color.disabled_text));
                dataHolder.btnSendMail.setTextColor(itemView.getContext().getResources().getColor(R.color.disabled_text));
                dataHolder.btnMiss.setTextColor(itemView.getContext().getResources().getColor(R.color.disabled_text));

                dataHolder.btnForward.setOnClickListener(null);
                dataHolder.btnSendMail.setOnClickListener(null);
                dataHolder.btnMiss.setOnClickListener(null);
            } else {
                dataHolder.btnForward.setTextColor(itemView.getContext().getResources().getColor(R.color.blue));
                dataHolder.btnSendMail.setTextColor(itemView.getContext().getResources().getColor(R.color.blue));
                dataHolder.btnMiss.setTextColor(itemView.getContext().getResources().getColor(R.color.blue));

                dataHolder.btnForward.setOnClickListener(this);
                dataHolder.btnSendMail.setOnClickListener(this);
                dataHolder.btnMiss.setOnClickListener(this);
            }
        }
    }

    /**
     * Base holder whose constructor makes the whole itemView clickable; because DataViewHolder
     * overrides onClick, taps on its itemView run that override instead of this body.
     */
    public class BaseDataViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        /**
         * Public and reassigned on every bind, so a listener reading it gets the last bound value.
         */
        public int position;

        public BaseDataViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mItemClickListener.onClickHandle(position);
        }
    }
    /**
     * Appends to resumeList only; displayList is not rebuilt and nothing is notified, so new rows
     * appear after refreshResumeGroupData.
     */
    public void addResumesDataList(ArrayList<ResumesData> data) {
        resumeList.addAll(data);
    }

    /**
     * Expansion keys are cleared along with the data, since they are adapter positions that no
     * longer exist.
     */
    public void clearResumeList() {
        resumeList.clear();
        buildDisplayList();
        expandedCityStates.clear();
        expandedWorkStates.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears the flags on the models without notifying, so visible checkboxes change only at the
     * next bind.
     */
    public void cleanCheck() {
        for (int i = 0; i < resumeList.size(); i++) {
            resumeList.get(i).setSelected(false);
        }
    }

    public ArrayList<ResumesData> getSelectedList() {
        ArrayList<ResumesData> selectedList = new ArrayList<>();
        for (int i = 0; i < resumeList.size(); i++) {
            ResumesData resumesData = resumeList.get(i);
            if (resumesData.isSelected()) {
                selectedList.add(resumesData);
            }
        }
        return selectedList;
    }

    /**
     * Flips one position's state, starting from collapsed, and rebinds all rows so the arrow and
     * line limit update.
     */
    public void toggleCityExpansion(int position) {
        boolean isExpanded = expandedCityStates.get(position, false);
        expandedCityStates.put(position, !isExpanded);
        notifyDataSetChanged();
    }

    public void toggleWorkExpansion(int position) {
        boolean isExpanded = expandedWorkStates.get(position, false);
        expandedWorkStates.put(position, !isExpanded);
        notifyDataSetChanged();
    }

    /**
     * The step that makes changes from addResumesDataList or updateGroupDates visible: it rebuilds
     * displayList, then rebinds.
     */
    public void refreshResumeGroupData() {
        buildDisplayList();
        notifyDataSetChanged();
    }

    /**
     * Stores the reference without rebuilding; null is kept as is, and buildDisplayList then falls
     * back to the flat list.
     */
    public void updateGroupDates(ArrayList<DateGroup> newDateGroups) {
        this.dateGroups = newDateGroups;
    }

}
