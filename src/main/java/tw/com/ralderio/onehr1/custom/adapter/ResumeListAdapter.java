/*
 * Binds a paged list of resume records to a RecyclerView: one card row per record plus, when
 * another page is expected, a trailing loading row. onBindViewHolder reads each record and the
 * adapter-wide state (the dateTitle label, editMode, the login and VIP checks, and per-position
 * expand flags) to decide what the card shows and which actions it offers. Taps on a card go to
 * the OnItemClickListener, while taps on its icons and buttons become numbered actions for the
 * OnOptionClickListener. Binding the loading row asks the item listener for the next page; the
 * caller then appends records with addResumesDataList and sets setNextFlag or setNextError.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.TalentData.CorpExpData;
import com.lorderel.api.data.TalentData.ResumesData;
import com.google.android.material.chip.ChipGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.ResumeListNameAndTagType;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.ResumeListUtils;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.utils.VipPermissions;
import tw.com.ralderio.onehr1.view.customview.GridLayoutKeepLengthNewline;
import tw.com.ralderio.onehr1.view.resume.OnOptionClickListener;

/**
 * Two view types share this adapter: positions below the record count bind DataViewHolder cards,
 * and the single extra position added by nextFlag binds LoadingViewHolder.
 */
public class ResumeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_DATA = 0;
    public static final int TYPE_LOADING = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    protected Context context;
    /**
     * Held by reference, not copied: addResumesDataList, clearResumeList and the selection helpers
     * change the caller's list, and getResumeList returns this same instance.
     */
    protected ArrayList<ResumesData> resumeList;
    protected LayoutInflater inflater;
    protected OnItemClickListener mItemClickListener;
    /**
     * Compared against several date-label string resources in onBindViewHolder; the match picks
     * which date is shown, which permission check gates the icons, and whether the latest-job
     * block can appear (an empty title hides that block).
     */
    protected String dateTitle = "";

    protected OnOptionClickListener itemOptionClickListener;

    /**
     * Expand flags keyed by adapter position, so they follow the slot rather than the record;
     * clearResumeList resets both arrays along with the data.
     */
    private SparseBooleanArray expandedCityStates = new SparseBooleanArray();
    private SparseBooleanArray expandedWorkStates = new SparseBooleanArray();

    /**
     * Added directly to getItemCount, so it must stay 0 or 1; setNextFlag maps the boolean to that
     * range.
     */
    protected int nextFlag = 0; // 0沒下一頁; 1還有下一頁
    /**
     * Read both when the loading row is bound and when it is tapped, so the row can switch between
     * the loading and error layouts.
     */
    protected boolean isNextError;

    protected boolean editMode = false; // 控制是否開啟編輯模式

    /**
     * The inflater is fetched once here and reused for every row created.
     */
    public ResumeListAdapter(Context context, ArrayList<ResumesData> resumeList, OnItemClickListener itemClickListener, String datatitle) {
        this.resumeList = resumeList;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mItemClickListener = itemClickListener;
        this.dateTitle = datatitle;
    }

    /**
     * Stores the adapter position of its last bind so click handlers can report it without asking
     * the RecyclerView.
     */
    public class BaseDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Written in onBindViewHolder; it holds the bound position, which click handlers report
         * until the next rebind.
         */
        public int position;

        public BaseDataViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mItemClickListener.onClickHandle(position);
        }
    }

    /**
     * 履歷列表
     */
    public class DataViewHolder extends BaseDataViewHolder {

        public View resumeItemLayout;
        public ImageView imageViewStar;
        public ImageView imageViewCopy;
        public TextView textViewDate;
        public ImageView urlImageView;

        public RecyclerView listNameRecycle;
        private UserNameAddTagRecycleAdapter adapter;

        public CheckBox checkSwitch;

        public ChipGroup layoutResumeStates;
        public Button btnForward, btnSendMail, btnMiss;

        public TextView tvTitleDate;
        public View layoutTvDate;
        public TextView tvDate;

        public TextView tvHopeCity;
        public TextView tvHopeWork;
        public TextView tvResumeData1;
        public TextView tvResumeData2;
        public TextView tvResumeData3;
        public TextView tvResumeData4;

        public View layoutBasicInfo;
        public TextView textViewUserBasicInfo;
        public ImageView ivExpandHopeWork;
        public ImageView ivExpandHopeCity;

        public View layoutexperience;

        public View layoutUserStatus;
        public View layoutUserStatus2;
        public View layoutMailSended;
        public TextView tvResumeReaded;
        public TextView tvResumeUnReaded;

        public TextView textViewUserLearningExperience;
        public TextView textViewUnemployed;
        public TextView textViewSeniority;

        public DataViewHolder(View view) {
            super(view);

            resumeItemLayout = view.findViewById(R.id.resume_item_layout);
            imageViewStar = (ImageView) view.findViewById(R.id.list_view_detail_image_view_1_2);
            imageViewCopy = (ImageView) view.findViewById(R.id.image_copy);
            textViewDate = (TextView) view.findViewById(R.id.list_view_detail_text_view_2_8);

            urlImageView = (ImageView) view.findViewById(R.id.list_view_detail_urlNetworkImageView);

            checkSwitch = (CheckBox) view.findViewById(R.id.checkSwitch);

            layoutResumeStates = (ChipGroup) view.findViewById(R.id.layout_resume_states);
            btnForward = (Button) view.findViewById(R.id.btn_forward);
            btnSendMail = (Button) view.findViewById(R.id.btn_sendmail);
            btnMiss = (Button) view.findViewById(R.id.btn_miss);

            tvTitleDate = (TextView) view.findViewById(R.id.title_resume_date);
            layoutTvDate = view.findViewById(R.id.layout_date);
            tvDate = (TextView) view.findViewById(R.id.tv_date);

            tvHopeCity = (TextView) view.findViewById(R.id.tv_hope_city);
            tvHopeWork = (TextView) view.findViewById(R.id.tv_hope_work);
            tvResumeData1 = (TextView) view.findViewById(R.id.textview_resumedata1);
            tvResumeData2 = (TextView) view.findViewById(R.id.textview_resumedata2);
            tvResumeData3 = (TextView) view.findViewById(R.id.textview_resumedata3);
            tvResumeData4 = (TextView) view.findViewById(R.id.textview_resumedata4);

            layoutBasicInfo = view.findViewById(R.id.layout_basicinfo);
            layoutexperience = view.findViewById(R.id.layout_experience);
            textViewUserBasicInfo = (TextView) view.findViewById(R.id.tv_user_basic_info);
            ivExpandHopeWork = (ImageView) view.findViewById(R.id.iv_expand_hopework);
            ivExpandHopeCity = (ImageView) view.findViewById(R.id.iv_expand_hopecity);

            layoutUserStatus = view.findViewById(R.id.layout_user_state);
            layoutUserStatus2 = view.findViewById(R.id.layout_user_state2);
            layoutMailSended = view.findViewById(R.id.layout_mailsended);
            tvResumeReaded = (TextView) view.findViewById(R.id.tv_resume_readed);
            tvResumeUnReaded = (TextView) view.findViewById(R.id.tv_resume_unreaded);

            textViewUserLearningExperience = (TextView) view.findViewById(R.id.tv_user_learning_experience);
            textViewUnemployed = (TextView) view.findViewById(R.id.tv_unemployed);
            textViewSeniority = (TextView) view.findViewById(R.id.tv_seniority);

            listNameRecycle = view.findViewById(R.id.list_name_recycle_view);
            // A RecyclerView keeps every touch it gets: a tap on the name goes on to the card.
            listNameRecycle.setOnTouchListener((v, e) -> resumeItemLayout.onTouchEvent(e));

            resumeItemLayout.setOnClickListener(this);
            imageViewStar.setOnClickListener(this);
            imageViewCopy.setOnClickListener(this);
        }

        /**
         * Maps the tapped view to an action code for the option listener: 1 forward, 2 send mail,
         * 3 star, 4 copy, 5 miss. A tap on the card layout goes to the item listener instead and
         * returns early; any other view, including the root view registered by the base class if
         * its id matches none of these, reports action 0.
         */
        @Override
        public void onClick(View view) {
            int action = 0;
            switch (view.getId()) {
                case R.id.resume_item_layout:
                    mItemClickListener.onClickHandle(position);
                    return;
                case R.id.list_view_detail_image_view_1_2:
                    action = 3;
                    break;
                case R.id.image_copy:   // 複製
                    action = 4;
                    break;
                case R.id.btn_forward:  //轉寄
                    action = 1;
                    break;
                case R.id.btn_sendmail:  //寄送履歷
                    action = 2;
                    break;
                case R.id.btn_miss:
                    action = 5;
                    break;
            }
            // itemOptionClickListener is only set through setItemOptionClickListener, so it must
            // be set before any icon or button tap reaches here.
            itemOptionClickListener.onClickOption(position, action);
        }

        /**
         * A new layout manager and a new inner adapter are made on every bind. The first entry is
         * always the user name; each tag after it carries the text of its string resource, so tags
         * [SIMPLE_RESUME, FORIEGN] give three chips in that order.
         */
        public void receiverNameTagView(String name, List<ResumeListNameAndTagType> tag) {
            GridLayoutKeepLengthNewline linearLayoutManager = new GridLayoutKeepLengthNewline();
            listNameRecycle.setLayoutManager(linearLayoutManager);

            List<Pair<ResumeListNameAndTagType, String>> nameTagList = new ArrayList();
            nameTagList.add(new Pair<>(ResumeListNameAndTagType.USER_NAME, name));

            for (ResumeListNameAndTagType tagType : tag) {
                nameTagList.add(new Pair<>(tagType, itemView.getContext().getString(tagType.getStrRes())));
            }

            this.adapter = new UserNameAddTagRecycleAdapter(context, nameTagList);
            listNameRecycle.setAdapter(this.adapter);
        }

        /**
         * Disabled buttons are always greyed out, but their listeners are kept only when the user
         * is not logged in, so a logged-out tap still reaches onClick with its action code; a
         * logged-in tap on a disabled button does nothing. Enabled buttons are blue and always
         * wired.
         */
        public void setupButtonClickableAndTextColor(Boolean disabled, DataViewHolder holder) {
            if (disabled) {
                holder.btnForward.setTextColor(itemView.getContext().getResources().getColor(R.color.disabled_text));
                holder.btnSendMail.setTextColor(itemView.getContext().getResources().getColor(R.color.disabled_text));
                holder.btnMiss.setTextColor(itemView.getContext().getResources().getColor(R.color.disabled_text));

                if (!Utils.isLogin(context)) {
                    holder.btnForward.setOnClickListener(this);
                    holder.btnSendMail.setOnClickListener(this);
                    holder.btnMiss.setOnClickListener(this);
                } else {
                    holder.btnForward.setOnClickListener(null);
                    holder.btnSendMail.setOnClickListener(null);
                    holder.btnMiss.setOnClickListener(null);
                }

            } else {
                holder.btnForward.setTextColor(itemView.getContext().getResources().getColor(R.color.blue));
                holder.btnSendMail.setTextColor(itemView.getContext().getResources().getColor(R.color.blue));
                holder.btnMiss.setTextColor(itemView.getContext().getResources().getColor(R.color.blue));
                holder.btnForward.setOnClickListener(this);
                holder.btnSendMail.setOnClickListener(this);
                holder.btnMiss.setOnClickListener(this);
            }
        }
    }

    /**
     * 簡歷狀態與工作狀態
     */
    public String setJobState(Context context, ResumesData item) {
        String unemployed;
        unemployed = item.getOnJob();

        return unemployed;
    }

    /**
     * Strips the work-experience label only when the text contains a tilde or the year character,
     * so a value that is only the label with neither character is returned unchanged.
     */
    public String setJobExperience(Context context, ResumesData item) {
        String seniority;
        seniority = item.getExperience();
        if (seniority.contains("~") || seniority.contains("年")) {
            seniority = seniority.replace("工作經驗", "");
        }

        return seniority;
    }

    /**
     * Builds "sex | age+suffix | city", where the suffix comes from a string resource and the city
     * text has one wording swapped for another, matching the VIP wording used for the latest-job
     * block.
     */
    public String setUserInfo(Context context, ResumesData item) {
        String userInfo = "";

        userInfo = item.getSex() + " | " + item.getAge() + context.getString(R.string.search_age_hint_2)
                + " | " + item.getLiveCity().replace("觀看", "查看");

        return userInfo;
    }

    /**
     * Builds "school | major | grade", putting a placeholder string from resources in place of an
     * empty major; a null major would throw on isEmpty.
     */
    public String setUserLearningExperience(Context context, ResumesData item) {
        StringBuilder senotr = new StringBuilder();

        senotr.append(item.getSchool()).append(" | ");
        if (!item.getMajor().isEmpty()) {
            senotr.append(item.getMajor());
        } else {
            senotr.append(context.getString(R.string.jober_no_show));
        }
        senotr.append(" | ").append(item.getGrade());

        return senotr.toString();
    }

    /**
     * 待處理履歷與履歷狀態
     */
    private boolean isShowResumeStatus(ResumesData item) {
        // 含有標籤5~8之一時不顯示
        for (ResumesData.TagData tag : item.getrTaglist()) {
            int name = tag.getName();
            if (name >= 5 && name <= 8) {
                return false;
            }
        }

        // With no suppressing tag, only a resume status of 1 shows the SIMPLE_RESUME marker; any
        // other value hides it.
        return item.getResumeStatus() == 1;
    }

    /**
     * 檢測TextView文字長度展開
     */
    private void measureTextAndShowExpandButton(String str, final TextView textView, final ImageView expandButton, boolean isExpanded) {
        // Posted to the view's queue so the width check runs after the current bind; the max-lines
        // and arrow settings below apply at once. The measure is a single-line width, so "A、B、C"
        // at 300 px in a 250 px view shows the arrow.
        textView.post(new Runnable() {
            @Override
            public void run() {
                int maxWidth = textView.getWidth();
                float textWidth = textView.getPaint().measureText(str);
                if (textWidth > maxWidth) {
                    expandButton.setVisibility(View.VISIBLE);
                } else {
                    expandButton.setVisibility(View.GONE);
                }
            }
        });

        // Expanded lifts the line limit and drops the ellipsis; collapsed keeps one line ending in
        // "…", so recycled views always get both settings reset.
        if (isExpanded) {
            expandButton.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_up));
            textView.setMaxLines(Integer.MAX_VALUE);
            textView.setEllipsize(null);
        } else {
            expandButton.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_down));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * 設置text顏色
     */
    private SpannableString setTextSpan(String str) {
        SpannableString spannableString = new SpannableString(str);
        int color0 = context.getResources().getColor(R.color.black);
        int color1 = context.getResources().getColor(R.color.Grey_3);

        ForegroundColorSpan color_0 = new ForegroundColorSpan(color0);
        ForegroundColorSpan color_1 = new ForegroundColorSpan(color1);

        spannableString.setSpan(color_0, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(color_1, 5, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 設置分隔號
     */
    private String transListData(ArrayList<String> workrange) {
        StringBuilder result = new StringBuilder();
        for (String str : workrange) {
            if (result.length() > 0) {
                result.append("、");
            }
            result.append(str);
        }
        return result.toString();
    }

    @Override
    public int getItemViewType(int position) {
        // With 20 records and nextFlag 1, positions 0 to 19 are data and position 20 is the
        // loading row.
        if (position < getRealItemCount()) {
            return TYPE_DATA;
        }
        return TYPE_LOADING;
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + nextFlag;
    }

    public int getRealItemCount() {
        return resumeList.size();
    }

    /**
     * Protected so a subclass can supply its own footer row; loadingHolderHandle casts back to
     * LoadingViewHolder, so an override must return that type.
     */
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_view_loading_next_page, parent, false);
        LoadingViewHolder loadingViewHolder = new LoadingViewHolder(view);
        return loadingViewHolder;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_DATA gets the loading row.
        if (viewType == TYPE_DATA) {
            View view = inflater.inflate(R.layout.list_resume_view_detail, parent, false);
            DataViewHolder dataViewHolder = new DataViewHolder(view);
            return dataViewHolder;
        } else {
            return getLoadingViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        // Every view set below is set on both branches of its condition, because the holder may
        // carry state from a different record it showed before.
        if (viewHolder instanceof DataViewHolder) {
            DataViewHolder holder = (DataViewHolder) viewHolder;

            // Stored for the holder's click handlers; the expand lambdas below capture the same
            // position.
            holder.position = position;

            // 展開狀態
            final boolean isCityExpanded = expandedCityStates.get(position, false);
            final boolean isWorkExpanded = expandedWorkStates.get(position, false);

            // 設置數據

            ResumesData item = resumeList.get(position);

            holder.tvTitleDate.setText(dateTitle);

            ArrayList<ResumeListNameAndTagType> nameTypes = new ArrayList();
            // Name-strip tags are added in a fixed order: the simple-resume marker, then a single
            // foreign marker (the loop stops at the first tag 9), then the new-visit marker in the
            // visit-record view.
            if (isShowResumeStatus(item)) {
                nameTypes.add(ResumeListNameAndTagType.SIMPLE_RESUME);
            }

            for (ResumesData.TagData tag: item.getrTaglist()) {
                if(tag.getName() == 9){  //9外籍
                    nameTypes.add(ResumeListNameAndTagType.FORIEGN);
                    break;
                }
            }

            // Four of the date labels show the record's data date; the visit label shows the visit
            // date instead and may add the new-visit tag when getSecTime is 1; any other title,
            // including an empty one, hides the date row.
            if (dateTitle.equals(context.getString(R.string.recruit_date_colon)) || dateTitle.equals(context.getString(R.string.add_date_colon)) || dateTitle.equals(context.getString(R.string.update_date_colon)) || dateTitle.equals(context.getString(R.string.online_date_colon))) {
                holder.layoutTvDate.setVisibility(View.VISIBLE);
                holder.tvDate.setText(item.getDataDate());
            } else if (dateTitle.equals(context.getString(R.string.visit_date_colon))) { // 訪問紀錄
                holder.layoutTvDate.setVisibility(View.VISIBLE);
                holder.tvDate.setText(item.getVisitDate());
                if (item.getSecTime() == 1) {
                    nameTypes.add(ResumeListNameAndTagType.NEW_VISIT);
                }
            } else {
                holder.layoutTvDate.setVisibility(View.GONE);
            }

            // tag
            if (item.getHasTag() == 0) {
                holder.imageViewStar.setImageResource(R.drawable.icon_collect_unselect);
            } else {
                holder.imageViewStar.setImageResource(R.drawable.icon_collect);
            }

            // 頭像
            holder.urlImageView.setVisibility(View.VISIBLE);
            ImageUtils imageUtils = new ImageUtils(context);
            // The default photo for the record's sex is set first so a recycled view never shows
            // the previous record's image while the upload loads; the same default is passed as
            // the fallback for display.
            holder.urlImageView.setImageResource(Utils.getDefaultPhoto(context, item.getSex()));

            holder.receiverNameTagView(item.getName(), nameTypes);
            imageUtils.display(holder.urlImageView, item.getUploadImg(), Utils.getDefaultPhoto(context, item.getSex()));

            // 簡歷狀態
            holder.textViewUnemployed.setText(setJobState(context, item));
            // 年資
            holder.textViewSeniority.setText(setJobExperience(context, item));

            // 設置基本信息
            holder.textViewUserBasicInfo.setText(setUserInfo(context, item));

            // 設置學歷資訊
            holder.textViewUserLearningExperience.setText(setUserLearningExperience(context, item));

            // 設置基本資訊與學歷經驗
            if (item.getCorplist().size() > 0 && !item.getCorplist().get(0).getPosition().equals("未填寫") && !item.getCorplist().get(0).getCorpName().equals("未填寫") && !item.getCorplist().get(0).getEndDate().equals("未填寫") && !item.getCorplist().get(0).getStartDate().equals("未填寫") && !dateTitle.isEmpty()) {
                CorpExpData corpExpData = item.getCorplist().get(0);
                StringBuilder ed = new StringBuilder();

                // Three cases for the company line: a VIP-only marker or a hidden-by-jobseeker
                // marker with empty dates is shown without its brackets (the VIP one also
                // reworded), and anything else becomes "Name(S~E)" from its start and end dates.
                if (corpExpData.getCorpName().equals("(限VIP觀看)") && corpExpData.getStartDate().isEmpty() && corpExpData.getEndDate().isEmpty()) {
                    ed.append(corpExpData.getCorpName().replace("(", "")
                            .replace(")", "").replace("觀看", "查看"));
                }else if(corpExpData.getCorpName().equals("(求職者隱藏)") && corpExpData.getStartDate().isEmpty() && corpExpData.getEndDate().isEmpty()){
                    ed.append(corpExpData.getCorpName().replace("(", "")
                            .replace(")", ""));
                }else{
                    ed.append(corpExpData.getCorpName()).append("(").append(corpExpData.getStartDate()).append("~").append(corpExpData.getEndDate()).append(")");
                }

                // The position and company line are shown only to logged-in VIP or free-VIP users;
                // others see a fixed prompt in grey instead, though the block layout itself still
                // appears.
                if (Utils.isLogin(context) && (Utils.isVip(context) || Utils.isFreeVip(context))) {
                    holder.tvResumeData1.setText(corpExpData.getPosition());
                    holder.tvResumeData2.setTextColor(ContextCompat.getColor(context, R.color.black));
                    holder.tvResumeData2.setText(ed.toString());
                } else {
                    holder.tvResumeData1.setText("最近一份工作：");
                    holder.tvResumeData2.setTextColor(ContextCompat.getColor(context, R.color.Grey_3));
                    holder.tvResumeData2.setText("限VIP查看");
                }

                holder.tvResumeData3.setText(setJobState(context, item));
                holder.tvResumeData4.setText(setJobExperience(context, item));

                holder.tvResumeData1.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.tvResumeData1.setTypeface(null, Typeface.BOLD);
                holder.tvResumeData2.setTypeface(null, Typeface.BOLD);

                holder.layoutBasicInfo.setVisibility(View.VISIBLE);
                holder.layoutexperience.setVisibility(View.VISIBLE);

                holder.layoutUserStatus.setVisibility(View.GONE);
                holder.layoutUserStatus2.setVisibility(View.VISIBLE);
            } else {
                // Fallback layout: the two text lines reuse setUserInfo and
                // setUserLearningExperience in grey normal weight, and the status row swaps to the
                // first variant.
                holder.tvResumeData1.setTextColor(context.getResources().getColor(R.color.Grey_3));
                holder.tvResumeData2.setTextColor(context.getResources().getColor(R.color.Grey_3));
                holder.tvResumeData1.setTypeface(null, Typeface.NORMAL);
                holder.tvResumeData2.setTypeface(null, Typeface.NORMAL);

                holder.tvResumeData1.setText(setUserInfo(context, item));
                holder.tvResumeData2.setText(setUserLearningExperience(context, item));

                holder.layoutBasicInfo.setVisibility(View.GONE);
                holder.layoutexperience.setVisibility(View.GONE);

                holder.layoutUserStatus.setVisibility(View.VISIBLE);
                holder.layoutUserStatus2.setVisibility(View.GONE);
            }

            holder.imageViewCopy.setVisibility(View.GONE);
            // Buttons start disabled; only a passed permission check or a date title outside the
            // listed cases enables them, and edit mode always disables them.
            boolean isDisable = true;
            if (!editMode) {
                // 未編輯
                holder.checkSwitch.setVisibility(View.GONE);

                // The recruit and visit views gate the star icon on RecruitPerm; the add-date view
                // gates the copy icon on TrackPerm and leaves the star's visibility as it was;
                // update, online and empty titles gate the star on SearchPerm.
                if (dateTitle.equals(context.getString(R.string.recruit_date_colon)) || dateTitle.equals(context.getString(R.string.visit_date_colon))) {
                    if (!VipPermissions.RecruitPerm(VipPermissions.getVipStatus(context), false)) {
                        holder.imageViewStar.setVisibility(View.GONE);
                    } else {
                        isDisable = false;
                        holder.imageViewStar.setVisibility(View.VISIBLE);
                    }

                } else if (dateTitle.equals(context.getString(R.string.add_date_colon))) {
                    if (!VipPermissions.TrackPerm(VipPermissions.getVipStatus(context), false)) {
                        holder.imageViewCopy.setVisibility(View.GONE);
                    } else {
                        isDisable = false;
                        holder.imageViewCopy.setVisibility(View.VISIBLE);
                    }

                } else if (dateTitle.equals(context.getString(R.string.update_date_colon))
                        || dateTitle.equals(context.getString(R.string.online_date_colon))
                        || dateTitle.isEmpty()) {
                    if (!VipPermissions.SearchPerm(VipPermissions.getVipStatus(context))) {
                        holder.imageViewStar.setVisibility(View.GONE);
                    } else {
                        isDisable = false;
                        holder.imageViewStar.setVisibility(View.VISIBLE);
                    }
                } else {
                    isDisable = false;
                }
            } else {
                // 編輯
                isDisable = true;
                // In edit mode the check box mirrors the record's selected flag, and the star and
                // copy icons are hidden so taps cannot trigger their actions.
                holder.checkSwitch.setChecked(item.isSelected());
                holder.checkSwitch.setVisibility(View.VISIBLE);

                holder.imageViewStar.setVisibility(View.GONE);
                holder.imageViewCopy.setVisibility(View.GONE);
            }
            holder.setupButtonClickableAndTextColor(isDisable, holder);

            //顯示標籤狀態
            holder.layoutResumeStates.removeAllViews();

            boolean isSendedMail = false;
            boolean isReaded = false;
            // Tag 1 and tag 2 are shown as the read label and the mail-sent marker rather than as
            // chips; every other tag becomes a chip. Tags [1, 4] give one chip for 4, the read
            // label, and a hidden mail marker.
            if (item.getrTaglist() != null && item.getrTaglist().size() > 0) {

                for (int i = 0; i < item.getrTaglist().size(); i++) {
                    // 標籤1、2另以狀態顯示，其餘增加 標籤Icon
                    if (item.getrTaglist().get(i).getName() != 1 && item.getrTaglist().get(i).getName() != 2) {
                        holder.layoutResumeStates.addView(ResumeListUtils.Companion.setResumeTagUI(context, item.getrTaglist().get(i)));
                    }

                    if (item.getrTaglist().get(i).getName() == 2) {
                        isSendedMail = true;
                    }

                    if (item.getrTaglist().get(i).getName() == 1) {
                        isReaded = true;
                    }
                }

                if (isSendedMail) {
                    holder.layoutMailSended.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the marker's space in the row.
                    holder.layoutMailSended.setVisibility(View.INVISIBLE);
                }

                if (isReaded) {
                    holder.tvResumeReaded.setVisibility(View.VISIBLE);
                    holder.tvResumeUnReaded.setVisibility(View.GONE);
                } else {
                    holder.tvResumeReaded.setVisibility(View.GONE);
                    holder.tvResumeUnReaded.setVisibility(View.VISIBLE);
                }
            } else {
                // With no tags the read label is hidden and the unread label appears only for
                // logged-in users.
                holder.layoutMailSended.setVisibility(View.INVISIBLE);
                holder.tvResumeReaded.setVisibility(View.GONE);

                // 判斷是否有登入
                if (Utils.isLogin(context)) {
                    holder.tvResumeUnReaded.setVisibility(View.VISIBLE);
                } else {
                    holder.tvResumeUnReaded.setVisibility(View.GONE);
                }
            }

            // 期待地點
            String city = "期待地點：" + transListData(item.getWorkcitylist());
            holder.tvHopeCity.setText(setTextSpan(city));
            // The plain string is measured, not the styled text, since spans do not change width
            // here; the flag read at the start of this bind decides collapsed or expanded.
            measureTextAndShowExpandButton(setTextSpan(city).toString(), holder.tvHopeCity, holder.ivExpandHopeCity, isCityExpanded);

            // 期待職類
            String work = "期待職類：" + transListData(item.getDutylist());
            holder.tvHopeWork.setText(setTextSpan(work));
            measureTextAndShowExpandButton(setTextSpan(work).toString(), holder.tvHopeWork, holder.ivExpandHopeWork, isWorkExpanded);
            holder.tvHopeWork.getMeasuredHeight();

            // 設置點擊監聽器
            holder.ivExpandHopeCity.setOnClickListener(v -> toggleCityExpansion(position));
            holder.ivExpandHopeWork.setOnClickListener(v -> toggleWorkExpansion(position));

        } else {
            loadingHolderHandle(viewHolder);
        }

    }

    /**
     * Every bind of the loading row without an error asks for the next page, including rebinds
     * from notifyDataSetChanged while the row is still attached; with an error it shows the error
     * layout instead.
     */
    protected void loadingHolderHandle(RecyclerView.ViewHolder viewHolder) {
        LoadingViewHolder viewHolder1 = (LoadingViewHolder) viewHolder;

        if (isNextError) {
            viewHolder1.mainLayout.setVisibility(View.VISIBLE);
            viewHolder1.nextLayout.setVisibility(View.GONE);
            viewHolder1.errorLayout.setVisibility(View.VISIBLE);

        } else {
            viewHolder1.nextLayout.setVisibility(View.VISIBLE);
            viewHolder1.errorLayout.setVisibility(View.GONE);

            mItemClickListener.onUpdateNextPage();
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    public OnOptionClickListener getItemOptionClickListener() {
        return itemOptionClickListener;
    }

    public void setItemOptionClickListener(OnOptionClickListener itemOptionClickListener) {
        this.itemOptionClickListener = itemOptionClickListener;
    }

    public void setNextError(boolean error) {
        isNextError = error;
    }

    /**
     * true adds the loading row to the item count and false removes it.
     */
    public void setNextFlag(boolean nextFlag) {
        this.nextFlag = nextFlag ? 1 : 0;
    }

    /**
     * Appends to the shared list and rebinds everything; callers pair this with setNextFlag so the
     * loading row count matches the new page state.
     */
    public void addResumesDataList(ArrayList<ResumesData> resumesData) {
        resumeList.addAll(resumesData);
        notifyDataSetChanged();
    }

    public ArrayList<ResumesData> getResumeList() {
        return resumeList;
    }

    /**
     * Also clears both expand-flag arrays, since they are keyed by position and would otherwise
     * apply to the new records in those slots.
     */
    public void clearResumeList() {
        resumeList.clear();
        expandedWorkStates.clear();
        expandedCityStates.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebinding applies the mode to every card: check boxes appear, icons hide and buttons go
     * disabled.
     */
    public void setEditMode(boolean nowEdit) {
        editMode = nowEdit;
        notifyDataSetChanged();
    }

    /**
     * Only the flags change; no notify call is made here, so visible check boxes keep their old
     * state until the next rebind.
     */
    public void cleanCheck() {
        for (int i = 0; i < resumeList.size(); i++) {
            ResumesData item = resumeList.get(i);
            item.setSelected(false);
        }
    }

    /**
     * Counts by scanning every record, so the result follows the selected flags stored on the
     * records themselves.
     */
    public int getSelectedSize() {
        int count = 0;
        for (int i = 0; i < resumeList.size(); i++) {
            ResumesData item = resumeList.get(i);
            if (item.isSelected())
                count++;
        }
        return count;
    }

    public ArrayList<ResumesData> getSelectedList() {
        ArrayList<ResumesData> resultList = new ArrayList<>();
        for (int i = 0; i < resumeList.size(); i++) {
            ResumesData item = resumeList.get(i);
            if (item.isSelected())
                resultList.add(item);
        }
        return resultList;
    }

    /**
     * Footer row with a loading layout and an error layout; only the outer layout listens for
     * taps.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        FrameLayout mainLayout;

        LinearLayout nextLayout;
        LinearLayout errorLayout;

        LoadingViewHolder(View view) {
            super(view);
            mainLayout = (FrameLayout) view.findViewById(R.id.mainLayout);
            nextLayout = (LinearLayout) view.findViewById(R.id.nextLayout);
            errorLayout = (LinearLayout) view.findViewById(R.id.errorLayout);

            mainLayout.setOnClickListener(this);
        }

        /**
         * Tapping during an error clears the flag and rebinds, so the loading row binds again,
         * takes the non-error branch and requests the page once more; taps without an error do
         * nothing.
         */
        @Override
        public void onClick(View v) {
            if (isNextError) {
                isNextError = false;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Measures text in a new TextView with the given pixel text size, wrapping within the width as
     * an upper bound and leaving height unbounded, and returns the resulting height in pixels.
     */
    public static int getHeight(Context c, String str, int textSize, int width) {
        TextView tv = new TextView(c);
        tv.setText(str);

        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        tv.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return tv.getMeasuredHeight();
    }

    // 切換城市展開狀態
    public void toggleCityExpansion(int position) {
        // Absent positions read as collapsed, so the first toggle on a position always expands it.
        boolean isExpanded = expandedCityStates.get(position, false);
        expandedCityStates.put(position, !isExpanded);
        notifyDataSetChanged();
    }

    // 切換工作展開狀態
    public void toggleWorkExpansion(int position) {
        boolean isExpanded = expandedWorkStates.get(position, false);
        expandedWorkStates.put(position, !isExpanded);
        notifyDataSetChanged();
    }
}
