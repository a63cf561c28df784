package tw.com.ralderio.onehr1.view;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.lorderel.api.data.TalentPost.GradeInfo;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.TrainingItem;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.CustomListDetailGrade;
import tw.com.ralderio.onehr1.custom.adapter.CustomListDetailPersonalStudyAdapter;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.TextUtil;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.resume.ResumeInformationData;

@TrackPage(name = "screen_resume_detail")
public class DetailResumeFragment extends AppBaseFragment {

    private TabLayout detailTabs;

    private ResumeDetail resumeDetail;

    View view;

    // 權限值，用來判斷是否可以聯絡求職者等功能
    private int showFeature = 0;

    boolean basedataisShow = true;      //預設為true
    boolean personalStudyisShow = true; //預設為true
    boolean autobiographyisShow = true; //預設為true

    // 個人學習課程 看更多
    boolean persoanlStudyShowAllStatus = false;

    // 學歷 看更多
    boolean schoolShowAllStatus = false;

    private TabLayout.OnTabSelectedListener onTabSelectedListener;

    private View.OnClickListener onSendMailClickListener;

    /**
     * 聯絡資訊區塊Layout
     */
    @SuppressLint("SetTextI18n")
    private void layoutContactInformation() {
        // Only this section stops early on a null resume. The other sections each check for it
        // too, so a null resume leaves the whole screen unfilled, but the tabs are still rebuilt.
        if (resumeDetail == null) {
            return;
        }
        TextView resumeNumberTextView = (TextView) view.findViewById(R.id.activityDetail_resumeNumberTextView);
        TextView cellphoneTextView = (TextView) view.findViewById(R.id.activityDetail_cellphoneTextView);


        TextView telHomeTextView = (TextView) view.findViewById(R.id.activityDetail_telhomeTextView);
        TextView contactNumber = (TextView) view.findViewById(R.id.phone_divider);

        TextView contactTimeTextView = (TextView) view.findViewById(R.id.activityDetail_contactTimeTextView);
        TextView emailTextView = (TextView) view.findViewById(R.id.activityDetail_emailTextView);
        TextView contactAddressTextView = (TextView) view.findViewById(R.id.activityDetail_contactAddressTextView);
        TextView otherTextView = (TextView) view.findViewById(R.id.activityDetail_otherContactTextView);
        try {
            int needAlartDeliver;
            // 2: 招募中
            needAlartDeliver = (showFeature == 1 || !checkVIPandCanRecruitPerm(2)) ? 0 : 1;
            // A talent number of 0 is treated as not available, and the please-login text is shown
            // in its place.
            setupTextView(resumeNumberTextView, resumeDetail.getTalentNo() != 0 ? resumeDetail.getTalentNo() + "" : getBaseActivity().getString(R.string.dialog_please_login));

            setupTextView(
                    cellphoneTextView, resumeDetail.getMobile()
            );

            //聯絡方式行動電話如果為空值不顯示
            if (resumeDetail.getMobile().isEmpty()) {
                cellphoneTextView.setVisibility(View.GONE);
                contactNumber.setVisibility(View.GONE);
            } else {
                cellphoneTextView.setVisibility(View.VISIBLE);
                // A value containing the need-verify text is a notice, not a real number. It is
                // shown grey, just like when there is no permission.
                if (needAlartDeliver == 0 || resumeDetail.getMobile().contains(getString(R.string.job_need_verify_msg))) {
                    cellphoneTextView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.Grey_900_Primary));
                } else {
                    TextUtil.instance(getContext()).stripUnderlines(cellphoneTextView);
                }

            }

            setupTextView(
                    telHomeTextView, resumeDetail.getTelHome()
            );
            //行動電話與市話都有時才顯示分隔線
            if (resumeDetail.getTelHome().isEmpty()) {
                telHomeTextView.setVisibility(View.GONE);
                contactNumber.setVisibility(View.GONE);
            } else {
                if (!resumeDetail.getMobile().isEmpty()) {
                    contactNumber.setVisibility(View.VISIBLE);
                }
                telHomeTextView.setVisibility(View.VISIBLE);
                if (needAlartDeliver == 0 || resumeDetail.getTelHome().contains(getString(R.string.job_need_verify_msg))) {
                    telHomeTextView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.Grey_900_Primary));
                } else {
                    TextUtil.instance(getContext()).stripUnderlines(telHomeTextView);
                }

            }

            setupTextView(
                    contactTimeTextView, resumeDetail.getTimeCall()
            );

            setupTextView(
                    emailTextView, resumeDetail.getEmail()
            );

            // Email becomes a mail link only with permission (needAlartDeliver is 1) and when the
            // address is not the need-verify notice.
            if (needAlartDeliver != 0 && !resumeDetail.getEmail().contains(getString(R.string.job_need_verify_msg))) {
                emailTextView.setOnClickListener(onSendMailClickListener);
                emailTextView.setTextColor(getResources().getColor(R.color.primary));
            }

            setupTextView(
                    contactAddressTextView, resumeDetail.getAddress()
            );

            LinearLayout contactOtherInformation = (LinearLayout) view.findViewById(R.id.layout_othercontact);
            if (resumeDetail.getOtherContactInfo().isEmpty()) {
                contactOtherInformation.setVisibility(View.GONE);
            } else {
                contactOtherInformation.setVisibility(View.VISIBLE);
                setupTextView(
                        otherTextView, resumeDetail.getOtherContactInfo()
                );
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    /**
     * 整體畫面 Layout
     */
    private void layoutContentView() {
        // All section layouts run before the tabs are rebuilt, because the tab list reads the
        // section flags those calls set.
        titleTextSet();
        layoutEducationListView();
        layoutWorkExperienceListView();
        layoutAttachmentListView();
        layoutAttachmentLinkListView();
        layoutRecommendedPersonListView();
        layoutTopBaseInformation();
        layoutContactInformation();
        layoutJobConditions();
        layoutCommunity();
        layoutLanguageSkill();
        layoutSkill();
        layoutPersonalStudyListView();
        layoutAutobiography();
        layoutBottomFunctionBar();

        //有聯絡紀錄時，備註標題顯示筆數
        if (resumeDetail != null && resumeDetail.getContactCount() != null
                && resumeDetail.getContactCount() > 0) {
            ((TextView) view.findViewById(R.id.tv_resume_remark)).setText(
                    getBaseActivity().getString(R.string.member_remark) + "(" + resumeDetail.getContactCount() + ")");
        }

        //重建分頁，tag 為分頁代號
        detailTabs.removeAllTabs();
        detailTabs.addTab(detailTabs.newTab()
                .setText(getBaseActivity().getString(R.string.detail_text_view_8))
                .setTag(1));
        detailTabs.addTab(detailTabs.newTab()
                .setText(getBaseActivity().getString(R.string.detail_text_view_6))
                .setTag(2));
        if (basedataisShow) {
            detailTabs.addTab(detailTabs.newTab()
                    .setText(getBaseActivity().getString(R.string.detail_text_view_3))
                    .setTag(3));
        }
        if (autobiographyisShow) {
            detailTabs.addTab(detailTabs.newTab()
                    .setText(getBaseActivity().getString(R.string.tabs_autobiography))
                    .setTag(4));
        }
        // Each call adds the listener again without removing the earlier one.
        detailTabs.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * 求職條件區塊 Layout
     */
    private void layoutJobConditions() {
        if (resumeDetail == null) {
            return;
        }
        TextView authorIdealTitle = (TextView) view.findViewById(R.id.activityDetail_idealTitleTextView);
        LinearLayout authorDispatchLayout = (LinearLayout) view.findViewById(R.id.layout_dispatch);
        TextView authorDispatchTitle = (TextView) view.findViewById(R.id.activityDetail_dispatchTitleTextView);
        LinearLayout authorTrainingLayout = (LinearLayout) view.findViewById(R.id.layout_training);
        TextView authorTrainingTitle = (TextView) view.findViewById(R.id.activityDetail_trainingTitleTextView);

        LinearLayout authorRdssLayout = (LinearLayout) view.findViewById(R.id.layout_rdss);
        TextView authorRdssTitle = (TextView) view.findViewById(R.id.activityDetail_rdssTitleTextView);

        //理想產業
        TextView authorIdealIndustry = (TextView) view.findViewById(R.id.activityDetail_idealIndustryTextView);
        //應徵類別
        TextView authorApplicantCategory = (TextView) view.findViewById(R.id.activityDetail_applicantCategoryTextView);
        TextView authorExpectedSalary = (TextView) view.findViewById(R.id.activityDetail_expectedSalaryTextView);
        //工作內容條
        LinearLayout authorJobDesLayout = (LinearLayout) view.findViewById(R.id.layout_jobDes);
        TextView authorJobDescription = (TextView) view.findViewById(R.id.activityDetail_jobDescriptionTextView);
        TextView authorPlaceOfWork = (TextView) view.findViewById(R.id.activityDetail_placeOfWorkTextView);
        TextView authorDateOfAvailability = (TextView) view.findViewById(R.id.activityDetail_dateOfAvailabilityTextView);
        TextView authorInterviewType = (TextView) view.findViewById(R.id.activityDetail_interviewtype);
        TextView authorWorkingHours = (TextView) view.findViewById(R.id.activityDetail_workingHoursTextView);
        TextView authorHolidaySystem = (TextView) view.findViewById(R.id.activityDetail_holidaySystemTextView);
        LinearLayout authorVacation = (LinearLayout) view.findViewById(R.id.layout_vacation);

        //理想職稱判斷空值性
        setupTextView(authorIdealTitle, resumeDetail.getPosition0() != null && !resumeDetail.getPosition0().isEmpty() ? resumeDetail.getPosition0() : "");

        //有資料才顯示該列
        if ((resumeDetail.getTsDispatch() != null) && !resumeDetail.getTsDispatch().isEmpty()) {
            authorDispatchLayout.setVisibility(View.VISIBLE);
        } else {
            authorDispatchLayout.setVisibility(View.GONE);
        }
        setupTextView(authorDispatchTitle, resumeDetail.getTsDispatch());

        if ((resumeDetail.getTsTraining() != null) && !resumeDetail.getTsTraining().isEmpty()) {
            authorTrainingLayout.setVisibility(View.VISIBLE);
        } else {
            authorTrainingLayout.setVisibility(View.GONE);
        }
        setupTextView(authorTrainingTitle, resumeDetail.getTsTraining());

        if ((resumeDetail.getRdss() != null) && !resumeDetail.getRdss().isEmpty()) {
            authorRdssLayout.setVisibility(View.VISIBLE);
        } else {
            authorRdssLayout.setVisibility(View.GONE);
        }
        setupTextView(authorRdssTitle, resumeDetail.getRdss());

        //理想產業
        setupTextView(authorIdealIndustry, resumeDetail.getTradeStr());

        //應徵類別
        setupTextView(authorApplicantCategory, resumeDetail.getDutyStr());
        //期望待遇
        setupTextView(authorExpectedSalary, resumeDetail.getSalary());

        if (resumeDetail.getPositionDes() != null && !resumeDetail.getPositionDes().isEmpty()) {
            authorJobDesLayout.setVisibility(View.VISIBLE);
        } else {
            authorJobDesLayout.setVisibility(View.GONE);
        }
        setupTextView(authorJobDescription, resumeDetail.getPositionDes());

        // This lets the free-form job description be selected and copied.
        authorJobDescription.setTextIsSelectable(true);
        setupTextView(authorPlaceOfWork, resumeDetail.getCityStr());
        setupTextView(authorDateOfAvailability, resumeDetail.getExpire());
        setupTextView(authorInterviewType, resumeDetail.getTsRemoteInterView());
        setupTextView(authorWorkingHours, resumeDetail.getWorkTime());
        setupTextViewWithLayout(authorHolidaySystem, authorVacation, resumeDetail.getVacation());

    }

    /**
     * 語言/方言/語能力條
     */
    private void layoutLanguageSkill() {
        if (resumeDetail == null) {
            return;
        }
//      取得個人基本資料-語言能力
        LinearLayout layout_language_title_list = (LinearLayout) view.findViewById(R.id.layout_language_title_list);
        TextView title_language = (TextView) view.findViewById(R.id.title_language);
        LinearLayout layout_language = (LinearLayout) view.findViewById(R.id.layout_language);
        ListView languageSkillsTextView = (ListView) view.findViewById(R.id.activityDetail_languageSkillsTextView);
        View layout_dialectskill = view.findViewById(R.id.layout_dialectskill);
        ListView dialectSkillsTextView = (ListView) view.findViewById(R.id.activityDetail_dialectSkillsTextView);
        ArrayList<ResumeInformationData> resumeLanguageList = new ArrayList<>();
        ArrayList<ResumeInformationData> resumeDialectList = new ArrayList<>();

        // The language block is shown when either the language list or the dialect list has
        // content.
        boolean isFill = false;
        //有資料才需要顯示
        if ((resumeDetail.getLang0Str() != null) && !resumeDetail.getLang0Str().isEmpty()) {
            isFill = true;
            // The raw value is a ";"-separated list of "name (a｜b)" entries. For example, "English
            // (listening｜reading);Japanese (speaking)" becomes "English：\nlistening、reading" and
            // "Japanese：\nspeaking". Every ")" in the text is removed, not just the closing one.
            String languageSkill = resumeDetail.getLang0Str().replace(" (", "：\n").replace("｜", "、").replace(")", "");
            String[] strings_lang = languageSkill.split(";");
            // If the first segment is empty (for example, the value starts with ";"), the whole
            // list is skipped. Trailing empty segments are already dropped by split.
            if ((strings_lang.length > 0) && (!strings_lang[0].isEmpty())) {
                for (int loop = 0; loop < strings_lang.length; loop++) {
                    ResumeInformationData resumeInformation0 = new ResumeInformationData();
                    resumeInformation0.setTitle(strings_lang[loop]);
                    resumeLanguageList.add(resumeInformation0);
                }
            }
        }
        itemEnterList(resumeLanguageList, languageSkillsTextView);

        if ((resumeDetail.getLang1Str() != null) && !resumeDetail.getLang1Str().isEmpty()) {
            isFill = true;
            layout_dialectskill.setVisibility(View.VISIBLE);
            // Dialects use the same format as languages, but name and level stay on one line, with
            // no "\n" after "：".
            String dialectSkill = resumeDetail.getLang1Str()
                    .replace(" (", "：")
                    .replace("｜", "、")
                    .replace(")", "");
            String[] strings_lang = dialectSkill.split(";");
            if ((strings_lang.length > 0) && (!strings_lang[0].isEmpty())) {
                for (int loop = 0; loop < strings_lang.length; loop++) {
                    ResumeInformationData resumeInformation1 = new ResumeInformationData();
                    resumeInformation1.setTitle(strings_lang[loop]);
                    resumeDialectList.add(resumeInformation1);
                }
            }
        } else {
            layout_dialectskill.setVisibility(View.GONE);
        }
        itemEnterList(resumeDialectList, dialectSkillsTextView);

        if (isFill) {
            layout_language_title_list.setVisibility(View.VISIBLE);
            title_language.setVisibility(View.VISIBLE);
            layout_language.setVisibility(View.VISIBLE);
        } else {
            layout_language_title_list.setVisibility(View.GONE);
            title_language.setVisibility(View.GONE);
            layout_language.setVisibility(View.GONE);
        }

    }

    /**
     * 個人學習課程展開列表
     */
    private void layoutPersonalStudyListView() {
        if (resumeDetail == null) {
            return;
        }
        View personalstudy = (ConstraintLayout) view.findViewById(R.id.layout_personalstudy);
        View personalstudy_list = view.findViewById(R.id.layout_personalstudy_listbtn);
        TextView personalstudy_btn = (TextView) view.findViewById(R.id.tv_personalstudy_listexpend_btn);
        ImageView personalstudy_btn_iv = (ImageView) view.findViewById(R.id.iv_personalstudy_listexpend);
        ArrayList<TrainingItem> personalStudyList = new ArrayList<>();

        // With more than two courses, only the first two are shown at first, and the "see more"
        // button toggles the full list. With two or fewer, the button stays hidden, so the toggle
        // never needs three or more entries.
        if (resumeDetail.getTraining() != null) {
            //如果課程筆數小於等於2 更多按鈕不顯示
            if (resumeDetail.getTraining().size() <= 2) {
                personalStudyList.addAll(resumeDetail.getTraining());
                personalstudy_list.setVisibility(View.GONE);
            } else { //資料大於2筆才顯示看更多 預設只秀兩筆
                for (int i = 0; i < 2; i++) {
                    personalStudyList.add(resumeDetail.getTraining().get(i));
                }
                personalstudy_list.setVisibility(View.VISIBLE);
            }
        }

        ListView personalStudyListView = (ListView) view.findViewById(R.id.activityDetail_personalstudyListView);

        // The adapter's callback recomputes the ListView height after an item changes size.
        CustomListDetailPersonalStudyAdapter customListDetailPersonalStudyAdapter = new CustomListDetailPersonalStudyAdapter(getBaseActivity(), this, getBaseActivity(), personalStudyList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 設定 ListView高度
                Utils.setListViewHeightBasedOnChildren(personalStudyListView);
            }
        });
        personalstudy.setVisibility(View.GONE);
        // The flag starts false and becomes true only when the resume has at least one training
        // item. The final visibility below follows it.
        personalStudyisShow = false;


        if (resumeDetail.getTraining() != null &&
                !resumeDetail.getTraining().isEmpty()) {
            personalStudyisShow = true;
            personalstudy.setVisibility(View.VISIBLE);
        } else {
            personalstudy.setVisibility(View.GONE);
        }
        if (personalStudyList.isEmpty()) {
            personalStudyListView.setVisibility(View.GONE);
        } else {
            personalStudyisShow = true;
            personalStudyListView.setAdapter(customListDetailPersonalStudyAdapter);
            Utils.setListViewHeightBasedOnChildren(personalStudyListView);
            personalStudyListView.setDividerHeight(0);
        }
        //個人學習課程透過setOnClickListener關聯， 更新ui

        personalstudy_list.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (customListDetailPersonalStudyAdapter != null) {
                    if (persoanlStudyShowAllStatus) {
                        // 目前狀態為已顯示全部
                        persoanlStudyShowAllStatus = false;
                        personalstudy_btn.setText(getBaseActivity().getString(R.string.show_on_more));
                        personalstudy_btn_iv.setImageResource(R.drawable.arrow_down);
                        // 清除資料
                        personalStudyList.clear();
                        // 將項目塞入至 adapter 資料集
                        for (int i = 0; i < 2; i++) {
                            personalStudyList.add(resumeDetail.getTraining().get(i));
                        }
                    } else {
                        // 目前狀態為尚未顯示全部
                        persoanlStudyShowAllStatus = true;
                        personalstudy_btn.setText(getBaseActivity().getString(R.string.show_off));
                        personalstudy_btn_iv.setImageResource(R.drawable.arrow_up);
                        // 清除資料
                        personalStudyList.clear();
                        // 將項目塞入至 adapter 資料集
                        personalStudyList.addAll(resumeDetail.getTraining());
                    }
                    // 設定 ListView高度
                    Utils.setListViewHeightBasedOnChildren(personalStudyListView);
                    // 重畫 ListView內容
                    customListDetailPersonalStudyAdapter.notifyDataSetChanged();
                }
            }

        });
        if (personalStudyisShow) {
            personalstudy.setVisibility(View.VISIBLE);
        } else {
            personalstudy.setVisibility(View.GONE);
        }

    }

    /**
     * 學歷展開列表
     */
    private void layoutEducationListView() {
        if (resumeDetail == null) {
            return;
        }
        // A null upDate on any grade throws, and the catch then leaves the whole education section
        // unfilled.
        try {
            View school = view.findViewById(R.id.layout_education_listbtn);
            TextView school_btn = (TextView) view.findViewById(R.id.tv_education_listexpend_btn);
            ImageView school_btn_iv = (ImageView) view.findViewById(R.id.iv_education_listexpend);
            ArrayList<GradeInfo> gradeList = new ArrayList<>();
            ArrayList<GradeInfo> presetGradeList = new ArrayList<>();

            if (resumeDetail.getGradeList() != null) {
                // A double-major row is merged into the last row kept before it, with its majorDes
                // appended on a new line. For example, [A "Law", B "Economics" (double major)]
                // becomes one row A with "Law\nEconomics". A double-major row with no earlier row
                // is dropped.
                for (int index = 0; index < resumeDetail.getGradeList().size(); index++) {
                    GradeInfo thisInfo = resumeDetail.getGradeList().get(index);
                    String thisUpDate = thisInfo.getUpDate();
                    //如是雙主修 將其資料與前一項目整合
                    if (thisUpDate.contains(getBaseActivity().getString(R.string.double_major))) {
                        if (!presetGradeList.isEmpty()) {
                            GradeInfo infoDTO = presetGradeList.get(presetGradeList.size() - 1);
                            String thisMajorDes = infoDTO.getMajorDes();
                            String thisDobleMajorDes = thisInfo.getMajorDes();
                            infoDTO.setMajorDes(thisMajorDes + "\n" + thisDobleMajorDes);
                        }
                    } else {
                        presetGradeList.add(thisInfo);
                    }
                }
            }
            // An empty or all-double-major list gets a single placeholder row, so the list shown
            // is never empty.
            if (presetGradeList.isEmpty()) {
                presetGradeList.add(GradeInfo.getEmptyInfo(getBaseActivity()));
            }
            //如果學歷筆數小於等於2 更多按鈕不顯示
            if (presetGradeList.size() <= 2) {
                gradeList.addAll(presetGradeList);
                school.setVisibility(View.GONE);
            } else { //資料大於2筆才顯示看更多 預設只秀兩筆
                for (int i = 0; i < 2; i++) {
                    gradeList.add(presetGradeList.get(i));
                }
                school.setVisibility(View.VISIBLE);
            }
            //鑲嵌資料並更新
            CustomListDetailGrade arrayAdapter = new CustomListDetailGrade(getBaseActivity(), getBaseActivity(), gradeList);
            ListView educationListView = (ListView) view.findViewById(R.id.activityDetail_educationListView);
            educationListView.setAdapter(arrayAdapter);
            educationListView.setDividerHeight(0);
            Utils.setListViewHeightBasedOnChildren(educationListView);
            //學歷透過setOnClickListener關聯， 更新ui
            school.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrayAdapter != null) {
                        if (schoolShowAllStatus) {
                            //目前狀態為已顯示全部
                            schoolShowAllStatus = false;
                            school_btn.setText(getBaseActivity().getString(R.string.show_on_more));
                            school_btn_iv.setImageResource(R.drawable.arrow_down);
                            //清除資料
                            gradeList.clear();
                            //將項目塞入至 adapter 資料集
                            for (int i = 0; i < 2; i++) {
                                gradeList.add(presetGradeList.get(i));
                            }
                        } else {
                            //目前狀態為尚未顯示全部
                            schoolShowAllStatus = true;
                            school_btn.setText(getBaseActivity().getString(R.string.show_off));
                            school_btn_iv.setImageResource(R.drawable.arrow_up);
                            //清除資料
                            gradeList.clear();
                            //將項目塞入至 adapter 資料集
                            gradeList.addAll(presetGradeList);
                        }
                        // 設定 ListView高度
                        Utils.setListViewHeightBasedOnChildren(educationListView);
                        // 重畫 ListView內容
                        arrayAdapter.notifyDataSetChanged();
                    }
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
        }
    }


}
