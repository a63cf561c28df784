/*
 * Holds typed references to the views of the fragment_detail layout, so callers reach each widget
 * through a final field. The two inflate methods build the view tree and pass its root to bind.
 * bind looks up every required id in a fixed order and stops at the first one it cannot find. When
 * all are present, bind casts the root to FrameLayout and hands every view to the private
 * constructor, which fills the fields once. The include at layout_topmenu_option is wrapped in its
 * own binding as part of the same pass. A missing view surfaces as a NullPointerException that
 * names the resource id, rather than as a half-filled object.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.CustomTextViewLinkSelect;

/**
 * The fields are public and final and are assigned only in the private constructor. Every instance
 * therefore comes out of bind with all views resolved, and no field is ever reassigned. Callers
 * keep the binding as long as they need the views and read the fields directly instead of calling
 * findViewById.
 */
public final class FragmentDetailBinding implements ViewBinding {
    /**
     * The same View object that bind received, stored after bind cast it to FrameLayout. getRoot
     * exposes it, and none of the lookups in bind ever match this view itself.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Taken from R.id.activityDetail_applicantCategoryTextView. It is the first id bind checks, so
     * when this view is absent the error reports it before any other id, even if others are
     * missing too.
     */
    @NonNull
    public final TextView activityDetailApplicantCategoryTextView;

    /**
     * Taken from R.id.activityDetail_attachmentListView and typed as ListView, so list-view
     * methods such as setAdapter apply to it directly.
     */
    @NonNull
    public final ListView activityDetailAttachmentListView;

    /**
     * Taken from R.id.activityDetail_attachmentlinkListView, a ListView. The id uses lowercase
     * "link", matching the iv_/tv_/layout_ attachmentlink views further down.
     */
    @NonNull
    public final ListView activityDetailAttachmentlinkListView;

    /**
     * Taken from R.id.activityDetail_autobiographyLanguageTextView, a plain TextView. It is a
     * different id from language_autobiography, which is bound separately to
     * languageAutobiography.
     */
    @NonNull
    public final TextView activityDetailAutobiographyLanguageTextView;

    /**
     * Taken from R.id.activityDetail_autobiographyTextView, a plain TextView. It is separate from
     * chinese_autobiography, which fills chineseAutobiography.
     */
    @NonNull
    public final TextView activityDetailAutobiographyTextView;

    /**
     * Taken from R.id.activityDetail_birthTextView, a plain TextView.
     */
    @NonNull
    public final TextView activityDetailBirthTextView;

    /**
     * Taken from R.id.activityDetail_bottomFunctionLayout. It is declared as LinearLayout, so the
     * layout must keep that class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout activityDetailBottomFunctionLayout;

    /**
     * Taken from R.id.activityDetail_carLicenseTextView and typed as the app's
     * CustomTextViewLinkSelect. If the XML ever swaps this widget for a plain TextView, bind fails
     * with a cast error.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailCarLicenseTextView;

    /**
     * Taken from R.id.activityDetail_carTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailCarTextView;

    /**
     * Taken from R.id.activityDetail_cellphoneTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailCellphoneTextView;

    /**
     * Taken from R.id.activityDetail_chineseInputTextView, typed as CustomTextViewLinkSelect. Its
     * counterpart for the other input is activityDetailEnglishInputTextView.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailChineseInputTextView;

    /**
     * Taken from R.id.activityDetail_communityLayout, declared as RelativeLayout.
     */
    @NonNull
    public final RelativeLayout activityDetailCommunityLayout;

    /**
     * Taken from R.id.activityDetail_communityTextView. Despite the TextView suffix in both id and
     * field, the declared type is ListView, so it takes an adapter, not setText.
     */
    @NonNull
    public final ListView activityDetailCommunityTextView;

    /**
     * Taken from R.id.activityDetail_computerSkillsTextView. The declared type is ListView even
     * though the name ends in TextView.
     */
    @NonNull
    public final ListView activityDetailComputerSkillsTextView;

    /**
     * Taken from R.id.activityDetail_constellationTextView, typed as CustomTextViewLinkSelect. It
     * is distinct from activityDetailYearAndConstellationTextView.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailConstellationTextView;

    /**
     * Taken from R.id.activityDetail_contactAddressTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailContactAddressTextView;

    /**
     * Taken from R.id.activityDetail_contactTimeTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailContactTimeTextView;

    /**
     * Taken from R.id.activityDetail_dateOfAvailabilityTextView, a plain TextView.
     */
    @NonNull
    public final TextView activityDetailDateOfAvailabilityTextView;

    /**
     * Taken from R.id.activityDetail_dialectSkillsTextView. The declared type is ListView, not
     * TextView.
     */
    @NonNull
    public final ListView activityDetailDialectSkillsTextView;

    /**
     * Taken from R.id.activityDetail_disabilityCardTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailDisabilityCardTextView;

    /**
     * Taken from R.id.activityDetail_disabilityToolTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailDisabilityToolTextView;

    /**
     * Taken from R.id.activityDetail_dispatchTitleTextView, a plain TextView.
     */
    @NonNull
    public final TextView activityDetailDispatchTitleTextView;

    /**
     * Taken from R.id.activityDetail_educationListView, a ListView. Its stem matches
     * iv_education_listexpend, tv_education_listexpend_btn and layout_education_listbtn.
     */
    @NonNull
    public final ListView activityDetailEducationListView;

    /**
     * Taken from R.id.activityDetail_emailTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailEmailTextView;

    /**
     * Taken from R.id.activityDetail_employmentStatusTextview. Note the lowercase "v" in both the
     * id and the field name, unlike most TextView ids here.
     */
    @NonNull
    public final TextView activityDetailEmploymentStatusTextview;

    /**
     * Taken from R.id.activityDetail_englishInputTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailEnglishInputTextView;

    /**
     * Taken from R.id.activityDetail_expectedSalaryTextView, a plain TextView.
     */
    @NonNull
    public final TextView activityDetailExpectedSalaryTextView;

    /**
     * Taken from R.id.activityDetail_experienceJobTextView, a plain TextView.
     */
    @NonNull
    public final TextView activityDetailExperienceJobTextView;

    /**
     * Taken from R.id.activityDetail_experienceYearTV. This is a separate view from
     * activityDetailExperienceYearTextView; the two differ only in the TV/TextView suffix, so pick
     * the right one when editing.
     */
    @NonNull
    public final TextView activityDetailExperienceYearTV;

    /**
     * Taken from R.id.activityDetail_experienceYearTextView. It is distinct from
     * activityDetailExperienceYearTV, which bind looks up just before it.
     */
    @NonNull
    public final TextView activityDetailExperienceYearTextView;

    /**
     * Taken from R.id.activityDetail_heightAndWeightTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailHeightAndWeightTextView;

    /**
     * Taken from R.id.activityDetail_holidaySystemTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailHolidaySystemTextView;

    /**
     * Taken from R.id.activityDetail_idealIndustryTextView, a plain TextView.
     */
    @NonNull
    public final TextView activityDetailIdealIndustryTextView;

    /**
     * Taken from R.id.activityDetail_idealTitleTV. This is a separate view from
     * activityDetailIdealTitleTextView; only the suffix tells them apart.
     */
    @NonNull
    public final TextView activityDetailIdealTitleTV;

    /**
     * Taken from R.id.activityDetail_idealTitleTextView. It is distinct from
     * activityDetailIdealTitleTV, which is looked up first.
     */
    @NonNull
    public final TextView activityDetailIdealTitleTextView;

    /**
     * Taken from R.id.activityDetail_identityTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailIdentityTextView;

    /**
     * Taken from R.id.activityDetail_imageLayout, a RelativeLayout. It is separate from
     * activityDetailUrlNetworkImageView, which is bound on its own.
     */
    @NonNull
    public final RelativeLayout activityDetailImageLayout;

    /**
     * Taken from R.id.activityDetail_interviewtype, typed as CustomTextViewLinkSelect. Its id has
     * no TextView suffix.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailInterviewtype;

    /**
     * Taken from R.id.activityDetail_jobDescriptionTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailJobDescriptionTextView;

    /**
     * Taken from R.id.activityDetail_jobskillTextView. The declared type is ListView, not
     * TextView.
     */
    @NonNull
    public final ListView activityDetailJobskillTextView;

    /**
     * Taken from R.id.activityDetail_languageSkillsTextView. The declared type is ListView, not
     * TextView.
     */
    @NonNull
    public final ListView activityDetailLanguageSkillsTextView;

    /**
     * Taken from R.id.activityDetail_laststateTextview, a TextView. Its id and field keep the
     * lowercase "v" spelling.
     */
    @NonNull
    public final TextView activityDetailLaststateTextview;

    /**
     * Taken from R.id.activityDetail_loadingLayout, a RelativeLayout. It is paired by name with
     * activityDetailLoadingProgressBar.
     */
    @NonNull
    public final RelativeLayout activityDetailLoadingLayout;

    /**
     * Taken from R.id.activityDetail_loadingProgressBar. It is the only ProgressBar this binding
     * holds.
     */
    @NonNull
    public final ProgressBar activityDetailLoadingProgressBar;

    /**
     * Taken from R.id.activityDetail_marriageTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailMarriageTextView;

    /**
     * Taken from R.id.activityDetail_militaryTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailMilitaryTextView;

    /**
     * Taken from R.id.activityDetail_modifyDateTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailModifyDateTextView;

    /**
     * Taken from R.id.activityDetail_nameTextView, a plain TextView.
     */
    @NonNull
    public final TextView activityDetailNameTextView;

    /**
     * Taken from R.id.activityDetail_otherContactTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailOtherContactTextView;

    /**
     * Taken from R.id.activityDetail_personalstudyListView, a ListView. Its stem is shared with
     * the personalstudy expand, button and title views.
     */
    @NonNull
    public final ListView activityDetailPersonalstudyListView;

    /**
     * Taken from R.id.activityDetail_placeOfWorkTextView, a plain TextView.
     */
    @NonNull
    public final TextView activityDetailPlaceOfWorkTextView;

    /**
     * Taken from R.id.activityDetail_professionalLicenseTextView. The declared type is ListView,
     * not TextView.
     */
    @NonNull
    public final ListView activityDetailProfessionalLicenseTextView;

    /**
     * Taken from R.id.activityDetail_rdssTitleTextView, a plain TextView.
     */
    @NonNull
    public final TextView activityDetailRdssTitleTextView;

    /**
     * Taken from R.id.activityDetail_recommendedPersonListView, a ListView.
     */
    @NonNull
    public final ListView activityDetailRecommendedPersonListView;

    /**
     * Taken from R.id.activityDetail_resumeNumberTextView, a plain TextView.
     */
    @NonNull
    public final TextView activityDetailResumeNumberTextView;

    /**
     * Taken from R.id.activityDetail_schoolTextView, a plain TextView.
     */
    @NonNull
    public final TextView activityDetailSchoolTextView;

    /**
     * Taken from R.id.activityDetail_scrollView and typed as the AndroidX NestedScrollView. A
     * framework ScrollView with this id would fail the cast in bind.
     */
    @NonNull
    public final NestedScrollView activityDetailScrollView;

    /**
     * Taken from R.id.activityDetail_telhomeTextView, typed as CustomTextViewLinkSelect.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailTelhomeTextView;

    /**
     * Taken from R.id.activityDetail_trainingTitleTextView, a plain TextView.
     */
    @NonNull
    public final TextView activityDetailTrainingTitleTextView;

    /**
     * Taken from R.id.activityDetail_urlNetworkImageView. It is declared as a plain ImageView, so
     * only ImageView methods are available through this field.
     */
    @NonNull
    public final ImageView activityDetailUrlNetworkImageView;

    /**
     * Taken from R.id.activityDetail_workExperienceLayout, a LinearLayout. It is separate from
     * activityDetailWorkExperienceListView.
     */
    @NonNull
    public final LinearLayout activityDetailWorkExperienceLayout;

    /**
     * Taken from R.id.activityDetail_workExperienceListView, a ListView. Its stem matches the
     * workexperience expand and button views.
     */
    @NonNull
    public final ListView activityDetailWorkExperienceListView;

    /**
     * Taken from R.id.activityDetail_workingHoursTextView, a plain TextView.
     */
    @NonNull
    public final TextView activityDetailWorkingHoursTextView;

    /**
     * Taken from R.id.activityDetail_workproperty, a TextView whose id carries no type suffix.
     */
    @NonNull
    public final TextView activityDetailWorkproperty;

    /**
     * Taken from R.id.activityDetail_yearAndConstellationTextView, typed as
     * CustomTextViewLinkSelect. It is the last of the activityDetail_ ids in lookup order.
     */
    @NonNull
    public final CustomTextViewLinkSelect activityDetailYearAndConstellationTextView;

    /**
     * Taken from R.id.chinese_autobiography, a plain TextView. Its stem matches iv_ and tv_
     * chineseautobiography_listexpend and layout_chineseautobiography_listbtn.
     */
    @NonNull
    public final TextView chineseAutobiography;

    /**
     * Taken from R.id.detail_nine_result, a TextView. It sits next to layout_detail_nine_result,
     * which fills layoutDetailNineResult.
     */
    @NonNull
    public final TextView detailNineResult;

    /**
     * Taken from R.id.detailResumeActivity_identifyLayout, a LinearLayout. Its id prefix differs
     * from the activityDetail_ ids above it.
     */
    @NonNull
    public final LinearLayout detailResumeActivityIdentifyLayout;

    /**
     * Taken from R.id.detail_root, a RelativeLayout. Because bind searches only beneath the root's
     * children, this view is a descendant of the binding root, not the FrameLayout returned by
     * getRoot.
     */
    @NonNull
    public final RelativeLayout detailRoot;

    /**
     * Taken from R.id.detail_tabs and typed as the Material TabLayout, so tab APIs such as addTab
     * and tab-selection listeners are available without a cast.
     */
    @NonNull
    public final TabLayout detailTabs;

    /**
     * Taken from R.id.divider_community. It is declared as the base View type, so any widget class
     * with this id passes the lookup without a cast error.
     */
    @NonNull
    public final View dividerCommunity;

    /**
     * Taken from R.id.divider_ninestar, declared as plain View. Only visibility, layout and other
     * base View calls are exposed.
     */
    @NonNull
    public final View dividerNinestar;

    /**
     * Taken from R.id.image_resume_remark, an ImageView. Its stem matches layout_resume_remark and
     * tv_resume_remark.
     */
    @NonNull
    public final ImageView imageResumeRemark;

    /**
     * Taken from R.id.iv_attachmentfile_listexpend, an ImageView. Same stem as
     * tv_attachmentfile_listexpend_btn and layout_attachmentfile_listbtn.
     */
    @NonNull
    public final ImageView ivAttachmentfileListexpend;

    /**
     * Taken from R.id.iv_attachmentlink_listexpend, an ImageView. Same stem as
     * tv_attachmentlink_listexpend_btn and layout_attachmentlink_listbtn.
     */
    @NonNull
    public final ImageView ivAttachmentlinkListexpend;

    /**
     * Taken from R.id.iv_chineseautobiography_listexpend, an ImageView.
     */
    @NonNull
    public final ImageView ivChineseautobiographyListexpend;

    /**
     * Taken from R.id.iv_education_listexpend, an ImageView. Shares its stem with
     * tv_education_listexpend_btn.
     */
    @NonNull
    public final ImageView ivEducationListexpend;

    /**
     * Taken from R.id.iv_languageautobiography_listexpend, an ImageView.
     */
    @NonNull
    public final ImageView ivLanguageautobiographyListexpend;

    /**
     * Taken from R.id.iv_personalstudy_listexpend, an ImageView.
     */
    @NonNull
    public final ImageView ivPersonalstudyListexpend;

    /**
     * Taken from R.id.iv_workexperience_listexpend, an ImageView. It is the last of the iv_
     * lookups in bind.
     */
    @NonNull
    public final ImageView ivWorkexperienceListexpend;

    /**
     * Taken from R.id.language_autobiography, a plain TextView. It is not the same view as
     * activityDetailAutobiographyLanguageTextView.
     */
    @NonNull
    public final TextView languageAutobiography;

    /**
     * Taken from R.id.layout_attachment, a LinearLayout. The attachment file and link sections
     * below use RelativeLayout instead.
     */
    @NonNull
    public final LinearLayout layoutAttachment;

    /**
     * Taken from R.id.layout_attachmentfile and declared as RelativeLayout. Changing the XML class
     * to LinearLayout would make bind throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout layoutAttachmentfile;

    /**
     * Taken from R.id.layout_attachmentfile_listbtn, a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutAttachmentfileListbtn;

    /**
     * Taken from R.id.layout_attachmentlink, a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutAttachmentlink;

    /**
     * Taken from R.id.layout_attachmentlink_listbtn, a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutAttachmentlinkListbtn;

    /**
     * Taken from R.id.layout_autobiography, a LinearLayout. It is separate from
     * layout_autobiography_content, which is a RelativeLayout.
     */
    @NonNull
    public final LinearLayout layoutAutobiography;

    /**
     * Taken from R.id.layout_autobiography_content, a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutAutobiographyContent;

    /**
     * Taken from R.id.layout_basicdata, a LinearLayout. It is distinct from
     * layout_basicpersonaldata, looked up right after it.
     */
    @NonNull
    public final LinearLayout layoutBasicdata;

    /**
     * Taken from R.id.layout_basicpersonaldata, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutBasicpersonaldata;

    /**
     * Taken from R.id.layout_call, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutCall;

    /**
     * Taken from R.id.layout_car, a LinearLayout. It is separate from layout_carlicense.
     */
    @NonNull
    public final LinearLayout layoutCar;

    /**
     * Taken from R.id.layout_carlicense, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutCarlicense;

    /**
     * Taken from R.id.layout_chineseautobiography_listbtn, a RelativeLayout like the other
     * _listbtn containers.
     */
    @NonNull
    public final RelativeLayout layoutChineseautobiographyListbtn;

    /**
     * Taken from R.id.layout_chineseinput, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutChineseinput;

    /**
     * Taken from R.id.layout_code, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutCode;

    /**
     * Taken from R.id.layout_computer_skill, a LinearLayout. The underscore split in the id
     * differs from the camelCase field.
     */
    @NonNull
    public final LinearLayout layoutComputerSkill;

    /**
     * Taken from R.id.layout_constellation, a LinearLayout. It is not layout_year_constellation,
     * which fills layoutYearConstellation.
     */
    @NonNull
    public final LinearLayout layoutConstellation;

    /**
     * Taken from R.id.layout_contact, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutContact;

    /**
     * Taken from R.id.layout_detail_nine_result, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutDetailNineResult;

    /**
     * Taken from R.id.layout_dialectskill, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutDialectskill;

    /**
     * Taken from R.id.layout_disabilitycard, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutDisabilitycard;

    /**
     * Taken from R.id.layout_disabilitytool, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutDisabilitytool;

    /**
     * Taken from R.id.layout_dispatch, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutDispatch;

    /**
     * Taken from R.id.layout_education_listbtn, a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutEducationListbtn;

    /**
     * Taken from R.id.layout_englishinput, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutEnglishinput;

    /**
     * Taken from R.id.layout_experiencejob, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutExperiencejob;

    /**
     * Taken from R.id.layout_experienceyear, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutExperienceyear;

    /**
     * Taken from R.id.layout_grade_title, a LinearLayout. It is separate from title_grade, which
     * is a RelativeLayout bound to titleGrade.
     */
    @NonNull
    public final LinearLayout layoutGradeTitle;

    /**
     * Taken from R.id.layout_jobDes. It is one of the few layout_ ids with a capital letter inside
     * it.
     */
    @NonNull
    public final LinearLayout layoutJobDes;

    /**
     * Taken from R.id.layout_jobskill, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutJobskill;

    /**
     * Taken from R.id.layout_language, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutLanguage;

    /**
     * Taken from R.id.layout_language_title_list, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutLanguageTitleList;

    /**
     * Taken from R.id.layout_languageautobiography, a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutLanguageautobiography;

    /**
     * Taken from R.id.layout_languageautobiography_listbtn, a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutLanguageautobiographyListbtn;

    /**
     * Taken from R.id.layout_languageskill, a LinearLayout. It is distinct from layout_language.
     */
    @NonNull
    public final LinearLayout layoutLanguageskill;

    /**
     * Taken from R.id.layout_last_status, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutLastStatus;

    /**
     * Taken from R.id.layout_mail, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutMail;

    /**
     * Taken from R.id.layout_marriage, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutMarriage;

    /**
     * Taken from R.id.layout_military, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutMilitary;

    /**
     * Taken from R.id.layout_myhw, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutMyhw;

    /**
     * Taken from R.id.layout_othercontact, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutOthercontact;

    /**
     * Taken from R.id.layout_personalstudy. It is the only field declared as ConstraintLayout, so
     * constraint APIs work on it but no other container here.
     */
    @NonNull
    public final ConstraintLayout layoutPersonalstudy;

    /**
     * Taken from R.id.layout_personalstudy_listbtn, a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutPersonalstudyListbtn;

    /**
     * Taken from R.id.layout_personalstudy_title, a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutPersonalstudyTitle;

    /**
     * Taken from R.id.layout_professional_license, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutProfessionalLicense;

    /**
     * Taken from R.id.layout_rdss, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutRdss;

    /**
     * Taken from R.id.layout_recommend, a LinearLayout. It is distinct from layout_recommend_list,
     * which is a RelativeLayout.
     */
    @NonNull
    public final LinearLayout layoutRecommend;

    /**
     * Taken from R.id.layout_recommend_list, a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutRecommendList;

    /**
     * Taken from R.id.layout_resume_data, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutResumeData;

    /**
     * Taken from R.id.layout_resume_remark, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutResumeRemark;

    /**
     * Taken from R.id.layout_similarresume, a LinearLayout. Its stem matches recyclerviewSimilar
     * and titleSimilarresume.
     */
    @NonNull
    public final LinearLayout layoutSimilarresume;

    /**
     * Taken from R.id.layout_skill, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutSkill;

    /**
     * Taken from R.id.layout_skill_title_list, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutSkillTitleList;

    /**
     * Taken from R.id.layout_star_group, a LinearLayout. Its stem matches tv_star_group.
     */
    @NonNull
    public final LinearLayout layoutStarGroup;

    /**
     * Unlike the other fields, this holds a nested binding object, not a View. bind builds it from
     * the view at R.id.layout_topmenu_option, so that include's own children are reached through
     * this object's fields.
     */
    @NonNull
    public final LayoutTopMenuOptionResumedetailBinding layoutTopmenuOption;

    /**
     * Taken from R.id.layout_training, a LinearLayout. It is the first lookup after the nested
     * top-menu binding is built.
     */
    @NonNull
    public final LinearLayout layoutTraining;

    /**
     * Taken from R.id.layout_updateresume, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutUpdateresume;

    /**
     * Taken from R.id.layout_vacation, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutVacation;

    /**
     * Taken from R.id.layout_workexperience_listbtn, a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutWorkexperienceListbtn;

    /**
     * Taken from R.id.layout_workexperience_title, a LinearLayout. This differs from
     * title_workexperience, which is a RelativeLayout.
     */
    @NonNull
    public final LinearLayout layoutWorkexperienceTitle;

    /**
     * Taken from R.id.layout_year_constellation, a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutYearConstellation;

    /**
     * Taken from R.id.ninestar_info, an ImageView.
     */
    @NonNull
    public final ImageView ninestarInfo;

    /**
     * Taken from R.id.phone_divider. It is declared as TextView, not as a plain View like the
     * other two dividers.
     */
    @NonNull
    public final TextView phoneDivider;

    /**
     * Taken from R.id.recyclerview_similar. It is the only RecyclerView here, so it needs a layout
     * manager and adapter set by its owner; the ListView fields use plain adapters.
     */
    @NonNull
    public final RecyclerView recyclerviewSimilar;

    /**
     * Taken from R.id.title_attachment, a TextView.
     */
    @NonNull
    public final TextView titleAttachment;

    /**
     * Taken from R.id.title_attachmentlink, a TextView.
     */
    @NonNull
    public final TextView titleAttachmentlink;

    /**
     * Taken from R.id.title_autobiography. Although it is named as a title, it is declared as a
     * RelativeLayout container.
     */
    @NonNull
    public final RelativeLayout titleAutobiography;

    /**
     * Taken from R.id.title_basedata, declared as a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout titleBasedata;

    /**
     * Taken from R.id.title_community, a TextView.
     */
    @NonNull
    public final TextView titleCommunity;

    /**
     * Taken from R.id.title_datacontact, a TextView.
     */
    @NonNull
    public final TextView titleDatacontact;

    /**
     * Taken from R.id.title_grade, declared as a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout titleGrade;

    /**
     * Taken from R.id.title_language, a TextView.
     */
    @NonNull
    public final TextView titleLanguage;

    /**
     * Taken from R.id.title_ninestar, a TextView.
     */
    @NonNull
    public final TextView titleNinestar;

    /**
     * Taken from R.id.title_recommend, a TextView.
     */
    @NonNull
    public final TextView titleRecommend;

    /**
     * Taken from R.id.title_similarresume, a TextView.
     */
    @NonNull
    public final TextView titleSimilarresume;

    /**
     * Taken from R.id.title_skill, a TextView.
     */
    @NonNull
    public final TextView titleSkill;

    /**
     * Taken from R.id.title_workexperience, declared as a RelativeLayout like title_autobiography,
     * title_basedata and title_grade.
     */
    @NonNull
    public final RelativeLayout titleWorkexperience;

    /**
     * Taken from R.id.tv_attachmentfile_listexpend_btn. It is declared as TextView even though its
     * id ends in _btn.
     */
    @NonNull
    public final TextView tvAttachmentfileListexpendBtn;

    /**
     * Taken from R.id.tv_attachmentlink_listexpend_btn, a TextView.
     */
    @NonNull
    public final TextView tvAttachmentlinkListexpendBtn;

    /**
     * Taken from R.id.tv_chineseautobiography_listexpend_btn, a TextView.
     */
    @NonNull
    public final TextView tvChineseautobiographyListexpendBtn;

    /**
     * Taken from R.id.tv_education_listexpend_btn, a TextView.
     */
    @NonNull
    public final TextView tvEducationListexpendBtn;

    /**
     * Taken from R.id.tv_languageautobiography_listexpend_btn, a TextView.
     */
    @NonNull
    public final TextView tvLanguageautobiographyListexpendBtn;

    /**
     * Taken from R.id.tv_personalstudy_listexpend_btn, a TextView.
     */
    @NonNull
    public final TextView tvPersonalstudyListexpendBtn;

    /**
     * Taken from R.id.tv_resume_remark, a TextView.
     */
    @NonNull
    public final TextView tvResumeRemark;

    /**
     * Taken from R.id.tv_star_group, a TextView.
     */
    @NonNull
    public final TextView tvStarGroup;

    /**
     * Taken from R.id.tv_workexperience_listexpend_btn. It is the last id bind checks, so it is
     * found only after every earlier lookup has succeeded.
     */
    @NonNull
    public final TextView tvWorkexperienceListexpendBtn;

    /**
     * Private, so bind is the only way to get an instance. The parameters follow the field
     * declaration order exactly, and many neighbouring ones share a type. Swapping two same-typed
     * arguments in the call in bind would still compile, but would silently wire the wrong views
     * to the fields.
     */
    private FragmentDetailBinding(@NonNull FrameLayout rootView,
            @NonNull TextView activityDetailApplicantCategoryTextView,
            @NonNull ListView activityDetailAttachmentListView,
            @NonNull ListView activityDetailAttachmentlinkListView,
            @NonNull TextView activityDetailAutobiographyLanguageTextView,
            @NonNull TextView activityDetailAutobiographyTextView,
            @NonNull TextView activityDetailBirthTextView,
            @NonNull LinearLayout activityDetailBottomFunctionLayout,
            @NonNull CustomTextViewLinkSelect activityDetailCarLicenseTextView,
            @NonNull CustomTextViewLinkSelect activityDetailCarTextView,
            @NonNull CustomTextViewLinkSelect activityDetailCellphoneTextView,
            @NonNull CustomTextViewLinkSelect activityDetailChineseInputTextView,
            @NonNull RelativeLayout activityDetailCommunityLayout,
            @NonNull ListView activityDetailCommunityTextView,
            @NonNull ListView activityDetailComputerSkillsTextView,
            @NonNull CustomTextViewLinkSelect activityDetailConstellationTextView,
            @NonNull CustomTextViewLinkSelect activityDetailContactAddressTextView,
            @NonNull CustomTextViewLinkSelect activityDetailContactTimeTextView,
            @NonNull TextView activityDetailDateOfAvailabilityTextView,
            @NonNull ListView activityDetailDialectSkillsTextView,
            @NonNull CustomTextViewLinkSelect activityDetailDisabilityCardTextView,
            @NonNull CustomTextViewLinkSelect activityDetailDisabilityToolTextView,
            @NonNull TextView activityDetailDispatchTitleTextView,
            @NonNull ListView activityDetailEducationListView,
            @NonNull CustomTextViewLinkSelect activityDetailEmailTextView,
            @NonNull TextView activityDetailEmploymentStatusTextview,
            @NonNull CustomTextViewLinkSelect activityDetailEnglishInputTextView,
            @NonNull TextView activityDetailExpectedSalaryTextView,
            @NonNull TextView activityDetailExperienceJobTextView,
            @NonNull TextView activityDetailExperienceYearTV,
            @NonNull TextView activityDetailExperienceYearTextView,
            @NonNull CustomTextViewLinkSelect activityDetailHeightAndWeightTextView,
            @NonNull CustomTextViewLinkSelect activityDetailHolidaySystemTextView,
            @NonNull TextView activityDetailIdealIndustryTextView,
            @NonNull TextView activityDetailIdealTitleTV,
            @NonNull TextView activityDetailIdealTitleTextView,
            @NonNull CustomTextViewLinkSelect activityDetailIdentityTextView,
            @NonNull RelativeLayout activityDetailImageLayout,
            @NonNull CustomTextViewLinkSelect activityDetailInterviewtype,
            @NonNull CustomTextViewLinkSelect activityDetailJobDescriptionTextView,
            @NonNull ListView activityDetailJobskillTextView,
            @NonNull ListView activityDetailLanguageSkillsTextView,
            @NonNull TextView activityDetailLaststateTextview,
            @NonNull RelativeLayout activityDetailLoadingLayout,
            @NonNull ProgressBar activityDetailLoadingProgressBar,
            @NonNull CustomTextViewLinkSelect activityDetailMarriageTextView,
            @NonNull CustomTextViewLinkSelect activityDetailMilitaryTextView,
            @NonNull CustomTextViewLinkSelect activityDetailModifyDateTextView,
            @NonNull TextView activityDetailNameTextView,
            @NonNull CustomTextViewLinkSelect activityDetailOtherContactTextView,
            @NonNull ListView activityDetailPersonalstudyListView,
            @NonNull TextView activityDetailPlaceOfWorkTextView,
            @NonNull ListView activityDetailProfessionalLicenseTextView,
            @NonNull TextView activityDetailRdssTitleTextView,
            @NonNull ListView activityDetailRecommendedPersonListView,
            @NonNull TextView activityDetailResumeNumberTextView,
            @NonNull TextView activityDetailSchoolTextView,
            @NonNull NestedScrollView activityDetailScrollView,
            @NonNull CustomTextViewLinkSelect activityDetailTelhomeTextView,
            @NonNull TextView activityDetailTrainingTitleTextView,
            @NonNull ImageView activityDetailUrlNetworkImageView,
            @NonNull LinearLayout activityDetailWorkExperienceLayout,
            @NonNull ListView activityDetailWorkExperienceListView,
            @NonNull TextView activityDetailWorkingHoursTextView,
            @NonNull TextView activityDetailWorkproperty,
            @NonNull CustomTextViewLinkSelect activityDetailYearAndConstellationTextView,
            @NonNull TextView chineseAutobiography, @NonNull TextView detailNineResult,
            @NonNull LinearLayout detailResumeActivityIdentifyLayout,
            @NonNull RelativeLayout detailRoot, @NonNull TabLayout detailTabs,
            @NonNull View dividerCommunity, @NonNull View dividerNinestar,
            @NonNull ImageView imageResumeRemark, @NonNull ImageView ivAttachmentfileListexpend,
            @NonNull ImageView ivAttachmentlinkListexpend,
            @NonNull ImageView ivChineseautobiographyListexpend,
            @NonNull ImageView ivEducationListexpend,
            @NonNull ImageView ivLanguageautobiographyListexpend,
            @NonNull ImageView ivPersonalstudyListexpend,
            @NonNull ImageView ivWorkexperienceListexpend,
            @NonNull TextView languageAutobiography, @NonNull LinearLayout layoutAttachment,
            @NonNull RelativeLayout layoutAttachmentfile,
            @NonNull RelativeLayout layoutAttachmentfileListbtn,
            @NonNull RelativeLayout layoutAttachmentlink,
            @NonNull RelativeLayout layoutAttachmentlinkListbtn,
            @NonNull LinearLayout layoutAutobiography,
            @NonNull RelativeLayout layoutAutobiographyContent,
            @NonNull LinearLayout layoutBasicdata, @NonNull LinearLayout layoutBasicpersonaldata,
            @NonNull LinearLayout layoutCall, @NonNull LinearLayout layoutCar,
            @NonNull LinearLayout layoutCarlicense,
            @NonNull RelativeLayout layoutChineseautobiographyListbtn,
            @NonNull LinearLayout layoutChineseinput, @NonNull LinearLayout layoutCode,
            @NonNull LinearLayout layoutComputerSkill, @NonNull LinearLayout layoutConstellation,
            @NonNull LinearLayout layoutContact, @NonNull LinearLayout layoutDetailNineResult,
            @NonNull LinearLayout layoutDialectskill, @NonNull LinearLayout layoutDisabilitycard,
            @NonNull LinearLayout layoutDisabilitytool, @NonNull LinearLayout layoutDispatch,
            @NonNull RelativeLayout layoutEducationListbtn,
            @NonNull LinearLayout layoutEnglishinput, @NonNull LinearLayout layoutExperiencejob,
            @NonNull LinearLayout layoutExperienceyear, @NonNull LinearLayout layoutGradeTitle,
            @NonNull LinearLayout layoutJobDes, @NonNull LinearLayout layoutJobskill,
            @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout layoutLanguageTitleList,
            @NonNull RelativeLayout layoutLanguageautobiography,
            @NonNull RelativeLayout layoutLanguageautobiographyListbtn,
            @NonNull LinearLayout layoutLanguageskill, @NonNull LinearLayout layoutLastStatus,
            @NonNull LinearLayout layoutMail, @NonNull LinearLayout layoutMarriage,
            @NonNull LinearLayout layoutMilitary, @NonNull LinearLayout layoutMyhw,
            @NonNull LinearLayout layoutOthercontact,
            @NonNull ConstraintLayout layoutPersonalstudy,
            @NonNull RelativeLayout layoutPersonalstudyListbtn,
            @NonNull RelativeLayout layoutPersonalstudyTitle,
            @NonNull LinearLayout layoutProfessionalLicense, @NonNull LinearLayout layoutRdss,
            @NonNull LinearLayout layoutRecommend, @NonNull RelativeLayout layoutRecommendList,
            @NonNull LinearLayout layoutResumeData, @NonNull LinearLayout layoutResumeRemark,
            @NonNull LinearLayout layoutSimilarresume, @NonNull LinearLayout layoutSkill,
            @NonNull LinearLayout layoutSkillTitleList, @NonNull LinearLayout layoutStarGroup,
            @NonNull LayoutTopMenuOptionResumedetailBinding layoutTopmenuOption,
            @NonNull LinearLayout layoutTraining, @NonNull LinearLayout layoutUpdateresume,
            @NonNull LinearLayout layoutVacation, @NonNull RelativeLayout layoutWorkexperienceListbtn,
            @NonNull LinearLayout layoutWorkexperienceTitle,
            @NonNull LinearLayout layoutYearConstellation, @NonNull ImageView ninestarInfo,
            @NonNull TextView phoneDivider, @NonNull RecyclerView recyclerviewSimilar,
            @NonNull TextView titleAttachment, @NonNull TextView titleAttachmentlink,
            @NonNull RelativeLayout titleAutobiography,
            @NonNull RelativeLayout titleBasedata, @NonNull TextView titleCommunity,
            @NonNull TextView titleDatacontact, @NonNull RelativeLayout titleGrade,
            @NonNull TextView titleLanguage, @NonNull TextView titleNinestar,
            @NonNull TextView titleRecommend, @NonNull TextView titleSimilarresume,
            @NonNull TextView titleSkill, @NonNull RelativeLayout titleWorkexperience,
            @NonNull TextView tvAttachmentfileListexpendBtn,
            @NonNull TextView tvAttachmentlinkListexpendBtn,
            @NonNull TextView tvChineseautobiographyListexpendBtn,
            @NonNull TextView tvEducationListexpendBtn,
            @NonNull TextView tvLanguageautobiographyListexpendBtn,
            @NonNull TextView tvPersonalstudyListexpendBtn,
            @NonNull TextView tvResumeRemark, @NonNull TextView tvStarGroup,
            @NonNull TextView tvWorkexperienceListexpendBtn) {
        // Stored as given. getRoot returns this same reference, so callers that add it to a
        // container or return it from a fragment are working with the inflated tree itself.
        this.rootView = rootView;
        this.activityDetailApplicantCategoryTextView = activityDetailApplicantCategoryTextView;
        this.activityDetailAttachmentListView = activityDetailAttachmentListView;
        this.activityDetailAttachmentlinkListView = activityDetailAttachmentlinkListView;
        this.activityDetailAutobiographyLanguageTextView = activityDetailAutobiographyLanguageTextView;
        this.activityDetailAutobiographyTextView = activityDetailAutobiographyTextView;
        this.activityDetailBirthTextView = activityDetailBirthTextView;
        this.activityDetailBottomFunctionLayout = activityDetailBottomFunctionLayout;
        this.activityDetailCarLicenseTextView = activityDetailCarLicenseTextView;
        this.activityDetailCarTextView = activityDetailCarTextView;
        this.activityDetailCellphoneTextView = activityDetailCellphoneTextView;
        this.activityDetailChineseInputTextView = activityDetailChineseInputTextView;
        this.activityDetailCommunityLayout = activityDetailCommunityLayout;
        this.activityDetailCommunityTextView = activityDetailCommunityTextView;
        this.activityDetailComputerSkillsTextView = activityDetailComputerSkillsTextView;
        this.activityDetailConstellationTextView = activityDetailConstellationTextView;
        this.activityDetailContactAddressTextView = activityDetailContactAddressTextView;
        this.activityDetailContactTimeTextView = activityDetailContactTimeTextView;
        this.activityDetailDateOfAvailabilityTextView = activityDetailDateOfAvailabilityTextView;
        this.activityDetailDialectSkillsTextView = activityDetailDialectSkillsTextView;
        this.activityDetailDisabilityCardTextView = activityDetailDisabilityCardTextView;
        this.activityDetailDisabilityToolTextView = activityDetailDisabilityToolTextView;
        this.activityDetailDispatchTitleTextView = activityDetailDispatchTitleTextView;
        this.activityDetailEducationListView = activityDetailEducationListView;
        this.activityDetailEmailTextView = activityDetailEmailTextView;
        this.activityDetailEmploymentStatusTextview = activityDetailEmploymentStatusTextview;
        this.activityDetailEnglishInputTextView = activityDetailEnglishInputTextView;
        this.activityDetailExpectedSalaryTextView = activityDetailExpectedSalaryTextView;
        this.activityDetailExperienceJobTextView = activityDetailExperienceJobTextView;
        this.activityDetailExperienceYearTV = activityDetailExperienceYearTV;
        this.activityDetailExperienceYearTextView = activityDetailExperienceYearTextView;
        this.activityDetailHeightAndWeightTextView = activityDetailHeightAndWeightTextView;
        this.activityDetailHolidaySystemTextView = activityDetailHolidaySystemTextView;
        this.activityDetailIdealIndustryTextView = activityDetailIdealIndustryTextView;
        this.activityDetailIdealTitleTV = activityDetailIdealTitleTV;
        this.activityDetailIdealTitleTextView = activityDetailIdealTitleTextView;
        this.activityDetailIdentityTextView = activityDetailIdentityTextView;
        this.activityDetailImageLayout = activityDetailImageLayout;
        this.activityDetailInterviewtype = activityDetailInterviewtype;
        this.activityDetailJobDescriptionTextView = activityDetailJobDescriptionTextView;
        this.activityDetailJobskillTextView = activityDetailJobskillTextView;
        this.activityDetailLanguageSkillsTextView = activityDetailLanguageSkillsTextView;
        this.activityDetailLaststateTextview = activityDetailLaststateTextview;
        this.activityDetailLoadingLayout = activityDetailLoadingLayout;
        this.activityDetailLoadingProgressBar = activityDetailLoadingProgressBar;
        this.activityDetailMarriageTextView = activityDetailMarriageTextView;
        this.activityDetailMilitaryTextView = activityDetailMilitaryTextView;
        this.activityDetailModifyDateTextView = activityDetailModifyDateTextView;
        this.activityDetailNameTextView = activityDetailNameTextView;
        this.activityDetailOtherContactTextView = activityDetailOtherContactTextView;
        this.activityDetailPersonalstudyListView = activityDetailPersonalstudyListView;
        this.activityDetailPlaceOfWorkTextView = activityDetailPlaceOfWorkTextView;
        this.activityDetailProfessionalLicenseTextView = activityDetailProfessionalLicenseTextView;
        this.activityDetailRdssTitleTextView = activityDetailRdssTitleTextView;
        this.activityDetailRecommendedPersonListView = activityDetailRecommendedPersonListView;
        this.activityDetailResumeNumberTextView = activityDetailResumeNumberTextView;
        this.activityDetailSchoolTextView = activityDetailSchoolTextView;
        this.activityDetailScrollView = activityDetailScrollView;
        this.activityDetailTelhomeTextView = activityDetailTelhomeTextView;
        this.activityDetailTrainingTitleTextView = activityDetailTrainingTitleTextView;
        this.activityDetailUrlNetworkImageView = activityDetailUrlNetworkImageView;
        this.activityDetailWorkExperienceLayout = activityDetailWorkExperienceLayout;
        this.activityDetailWorkExperienceListView = activityDetailWorkExperienceListView;
        this.activityDetailWorkingHoursTextView = activityDetailWorkingHoursTextView;
        this.activityDetailWorkproperty = activityDetailWorkproperty;
        this.activityDetailYearAndConstellationTextView = activityDetailYearAndConstellationTextView;
        this.chineseAutobiography = chineseAutobiography;
        this.detailNineResult = detailNineResult;
        this.detailResumeActivityIdentifyLayout = detailResumeActivityIdentifyLayout;
        this.detailRoot = detailRoot;
        this.detailTabs = detailTabs;
        this.dividerCommunity = dividerCommunity;
        this.dividerNinestar = dividerNinestar;
        this.imageResumeRemark = imageResumeRemark;
        this.ivAttachmentfileListexpend = ivAttachmentfileListexpend;
        this.ivAttachmentlinkListexpend = ivAttachmentlinkListexpend;
        this.ivChineseautobiographyListexpend = ivChineseautobiographyListexpend;
        this.ivEducationListexpend = ivEducationListexpend;
        this.ivLanguageautobiographyListexpend = ivLanguageautobiographyListexpend;
        this.ivPersonalstudyListexpend = ivPersonalstudyListexpend;
        this.ivWorkexperienceListexpend = ivWorkexperienceListexpend;
        this.languageAutobiography = languageAutobiography;
        this.layoutAttachment = layoutAttachment;
        this.layoutAttachmentfile = layoutAttachmentfile;
        this.layoutAttachmentfileListbtn = layoutAttachmentfileListbtn;
        this.layoutAttachmentlink = layoutAttachmentlink;
        this.layoutAttachmentlinkListbtn = layoutAttachmentlinkListbtn;
        this.layoutAutobiography = layoutAutobiography;
        this.layoutAutobiographyContent = layoutAutobiographyContent;
        this.layoutBasicdata = layoutBasicdata;
        this.layoutBasicpersonaldata = layoutBasicpersonaldata;
        this.layoutCall = layoutCall;
        this.layoutCar = layoutCar;
        this.layoutCarlicense = layoutCarlicense;
        this.layoutChineseautobiographyListbtn = layoutChineseautobiographyListbtn;
        this.layoutChineseinput = layoutChineseinput;
        this.layoutCode = layoutCode;
        this.layoutComputerSkill = layoutComputerSkill;
        this.layoutConstellation = layoutConstellation;
        this.layoutContact = layoutContact;
        this.layoutDetailNineResult = layoutDetailNineResult;
        this.layoutDialectskill = layoutDialectskill;
        this.layoutDisabilitycard = layoutDisabilitycard;
        this.layoutDisabilitytool = layoutDisabilitytool;
        this.layoutDispatch = layoutDispatch;
        this.layoutEducationListbtn = layoutEducationListbtn;
        this.layoutEnglishinput = layoutEnglishinput;
        this.layoutExperiencejob = layoutExperiencejob;
        this.layoutExperienceyear = layoutExperienceyear;
        this.layoutGradeTitle = layoutGradeTitle;
        this.layoutJobDes = layoutJobDes;
        this.layoutJobskill = layoutJobskill;
        this.layoutLanguage = layoutLanguage;
        this.layoutLanguageTitleList = layoutLanguageTitleList;
        this.layoutLanguageautobiography = layoutLanguageautobiography;
        this.layoutLanguageautobiographyListbtn = layoutLanguageautobiographyListbtn;
        this.layoutLanguageskill = layoutLanguageskill;
        this.layoutLastStatus = layoutLastStatus;
        this.layoutMail = layoutMail;
        this.layoutMarriage = layoutMarriage;
        this.layoutMilitary = layoutMilitary;
        this.layoutMyhw = layoutMyhw;
        this.layoutOthercontact = layoutOthercontact;
        this.layoutPersonalstudy = layoutPersonalstudy;
        this.layoutPersonalstudyListbtn = layoutPersonalstudyListbtn;
        this.layoutPersonalstudyTitle = layoutPersonalstudyTitle;
        this.layoutProfessionalLicense = layoutProfessionalLicense;
        this.layoutRdss = layoutRdss;
        this.layoutRecommend = layoutRecommend;
        this.layoutRecommendList = layoutRecommendList;
        this.layoutResumeData = layoutResumeData;
        this.layoutResumeRemark = layoutResumeRemark;
        this.layoutSimilarresume = layoutSimilarresume;
        this.layoutSkill = layoutSkill;
        this.layoutSkillTitleList = layoutSkillTitleList;
        this.layoutStarGroup = layoutStarGroup;
        this.layoutTopmenuOption = layoutTopmenuOption;
        this.layoutTraining = layoutTraining;
        this.layoutUpdateresume = layoutUpdateresume;
        this.layoutVacation = layoutVacation;
        this.layoutWorkexperienceListbtn = layoutWorkexperienceListbtn;
        this.layoutWorkexperienceTitle = layoutWorkexperienceTitle;
        this.layoutYearConstellation = layoutYearConstellation;
        this.ninestarInfo = ninestarInfo;
        this.phoneDivider = phoneDivider;
        this.recyclerviewSimilar = recyclerviewSimilar;
        this.titleAttachment = titleAttachment;
        this.titleAttachmentlink = titleAttachmentlink;
        this.titleAutobiography = titleAutobiography;
        this.titleBasedata = titleBasedata;
        this.titleCommunity = titleCommunity;
        this.titleDatacontact = titleDatacontact;
        this.titleGrade = titleGrade;
        this.titleLanguage = titleLanguage;
        this.titleNinestar = titleNinestar;
        this.titleRecommend = titleRecommend;
        this.titleSimilarresume = titleSimilarresume;
        this.titleSkill = titleSkill;
        this.titleWorkexperience = titleWorkexperience;
        this.tvAttachmentfileListexpendBtn = tvAttachmentfileListexpendBtn;
        this.tvAttachmentlinkListexpendBtn = tvAttachmentlinkListexpendBtn;
        this.tvChineseautobiographyListexpendBtn = tvChineseautobiographyListexpendBtn;
        this.tvEducationListexpendBtn = tvEducationListexpendBtn;
        this.tvLanguageautobiographyListexpendBtn = tvLanguageautobiographyListexpendBtn;
        this.tvPersonalstudyListexpendBtn = tvPersonalstudyListexpendBtn;
        this.tvResumeRemark = tvResumeRemark;
        this.tvStarGroup = tvStarGroup;
        this.tvWorkexperienceListexpendBtn = tvWorkexperienceListexpendBtn;
    }

    /**
     * Narrows the return type of the ViewBinding method to FrameLayout, so callers need no cast.
     * This is sound only because bind casts the root to FrameLayout before constructing.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // No lookup or state change happens here; the root was fixed when bind ran.
        return rootView;
    }

    /**
     * Convenience overload for when no parent is known. The tree is inflated without a parent, so
     * the root gets no layout params from a container until something adds it.
     */
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null with false keeps the two-argument overload from calling addView on a null
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.fragment_detail and then binds it. attachToParent decides whether the new
     * root is added to parent right away. When attachToParent is true, parent must be non-null,
     * because the method calls addView on it.
     */
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater is always called with attachToRoot false, even when attaching is
        // requested. Passing parent still lets the inflater build layout params from it. This way
        // inflate returns the new root itself, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.fragment_detail, parent, false);
        // The caller chooses: true for code that wants the view placed now, false where something
        // else adds the view later.
        if (attachToParent) {
            // Adding here, after inflating detached, gives the same result as attaching during
            // inflation while keeping root pointing at the inflated tree.
            parent.addView(root);
        }
        // All checks and the construction happen in bind, so inflate fails in the same way as a
        // direct bind when the layout lacks a required id.
        return bind(root);
    }

    /**
     * Works on any already-inflated view whose tree contains the required ids. Each lookup uses
     * ViewBindings.findChildViewById, which searches the subtrees of rootView's children and
     * returns the first match or null. So an id on rootView itself is never found, and with
     * duplicate ids the earliest child subtree wins. The return is either a fully populated
     * binding or an exception; nothing partial escapes.
     */
    @NonNull
    public static FragmentDetailBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error below.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it. A
        // successful pass leaves the block only through the return at its end, so the throw below
        // runs solely on failure.
        missingId: {
            // Each step writes id before the lookup. That ordering is what makes id name the
            // failing view when the break fires; looking up first and assigning afterwards would
            // report the previous id.
            id = R.id.activityDetail_applicantCategoryTextView;
            // findChildViewById is generic, so the cast to the local's type happens at this
            // assignment. If the view with this id exists but is of another class, a
            // ClassCastException is thrown here, not the missing-id error.
            TextView activityDetailApplicantCategoryTextView = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id sits below rootView's children, for example
            // because a layout variant omits it.
            if (activityDetailApplicantCategoryTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_attachmentListView;
            ListView activityDetailAttachmentListView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailAttachmentListView == null) {
                break missingId;
            }

            id = R.id.activityDetail_attachmentlinkListView;
            ListView activityDetailAttachmentlinkListView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailAttachmentlinkListView == null) {
                break missingId;
            }

            id = R.id.activityDetail_autobiographyLanguageTextView;
            TextView activityDetailAutobiographyLanguageTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailAutobiographyLanguageTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_autobiographyTextView;
            TextView activityDetailAutobiographyTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailAutobiographyTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_birthTextView;
            TextView activityDetailBirthTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailBirthTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_bottomFunctionLayout;
            LinearLayout activityDetailBottomFunctionLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailBottomFunctionLayout == null) {
                break missingId;
            }

            id = R.id.activityDetail_carLicenseTextView;
            CustomTextViewLinkSelect activityDetailCarLicenseTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailCarLicenseTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_carTextView;
            CustomTextViewLinkSelect activityDetailCarTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailCarTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_cellphoneTextView;
            CustomTextViewLinkSelect activityDetailCellphoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailCellphoneTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_chineseInputTextView;
            CustomTextViewLinkSelect activityDetailChineseInputTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailChineseInputTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_communityLayout;
            RelativeLayout activityDetailCommunityLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailCommunityLayout == null) {
                break missingId;
            }

            // The local is a ListView. The view at R.id.activityDetail_communityTextView must
            // therefore be a ListView or subclass in the XML, whatever its name suggests.
            id = R.id.activityDetail_communityTextView;
            ListView activityDetailCommunityTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailCommunityTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_computerSkillsTextView;
            ListView activityDetailComputerSkillsTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailComputerSkillsTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_constellationTextView;
            CustomTextViewLinkSelect activityDetailConstellationTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailConstellationTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_contactAddressTextView;
            CustomTextViewLinkSelect activityDetailContactAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailContactAddressTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_contactTimeTextView;
            CustomTextViewLinkSelect activityDetailContactTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailContactTimeTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_dateOfAvailabilityTextView;
            TextView activityDetailDateOfAvailabilityTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailDateOfAvailabilityTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_dialectSkillsTextView;
            ListView activityDetailDialectSkillsTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailDialectSkillsTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_disabilityCardTextView;
            CustomTextViewLinkSelect activityDetailDisabilityCardTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailDisabilityCardTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_disabilityToolTextView;
            CustomTextViewLinkSelect activityDetailDisabilityToolTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailDisabilityToolTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_dispatchTitleTextView;
            TextView activityDetailDispatchTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailDispatchTitleTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_educationListView;
            ListView activityDetailEducationListView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailEducationListView == null) {
                break missingId;
            }

            id = R.id.activityDetail_emailTextView;
            CustomTextViewLinkSelect activityDetailEmailTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailEmailTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_employmentStatusTextview;
            TextView activityDetailEmploymentStatusTextview = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailEmploymentStatusTextview == null) {
                break missingId;
            }

            id = R.id.activityDetail_englishInputTextView;
            CustomTextViewLinkSelect activityDetailEnglishInputTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailEnglishInputTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_expectedSalaryTextView;
            TextView activityDetailExpectedSalaryTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailExpectedSalaryTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_experienceJobTextView;
            TextView activityDetailExperienceJobTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailExperienceJobTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_experienceYearTV;
            TextView activityDetailExperienceYearTV = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailExperienceYearTV == null) {
                break missingId;
            }

            id = R.id.activityDetail_experienceYearTextView;
            TextView activityDetailExperienceYearTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailExperienceYearTextView == null) {
                break missingId;
            }

            // From here, several CustomTextViewLinkSelect lookups follow. Each assignment checks
            // the class, so a plain TextView in the XML under these ids fails with
            // ClassCastException, not NullPointerException.
            id = R.id.activityDetail_heightAndWeightTextView;
            CustomTextViewLinkSelect activityDetailHeightAndWeightTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailHeightAndWeightTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_holidaySystemTextView;
            CustomTextViewLinkSelect activityDetailHolidaySystemTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailHolidaySystemTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_idealIndustryTextView;
            TextView activityDetailIdealIndustryTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailIdealIndustryTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_idealTitleTV;
            TextView activityDetailIdealTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailIdealTitleTV == null) {
                break missingId;
            }

            id = R.id.activityDetail_idealTitleTextView;
            TextView activityDetailIdealTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailIdealTitleTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_identityTextView;
            CustomTextViewLinkSelect activityDetailIdentityTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailIdentityTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_imageLayout;
            RelativeLayout activityDetailImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailImageLayout == null) {
                break missingId;
            }

            id = R.id.activityDetail_interviewtype;
            CustomTextViewLinkSelect activityDetailInterviewtype = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailInterviewtype == null) {
                break missingId;
            }

            id = R.id.activityDetail_jobDescriptionTextView;
            CustomTextViewLinkSelect activityDetailJobDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailJobDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_jobskillTextView;
            ListView activityDetailJobskillTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailJobskillTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_languageSkillsTextView;
            ListView activityDetailLanguageSkillsTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailLanguageSkillsTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_laststateTextview;
            TextView activityDetailLaststateTextview = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailLaststateTextview == null) {
                break missingId;
            }

            id = R.id.activityDetail_loadingLayout;
            RelativeLayout activityDetailLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailLoadingLayout == null) {
                break missingId;
            }

            // Looked up independently of the loading layout before it. Both must exist; the code
            // does not check that one contains the other.
            id = R.id.activityDetail_loadingProgressBar;
            ProgressBar activityDetailLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailLoadingProgressBar == null) {
                break missingId;
            }

            id = R.id.activityDetail_marriageTextView;
            CustomTextViewLinkSelect activityDetailMarriageTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailMarriageTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_militaryTextView;
            CustomTextViewLinkSelect activityDetailMilitaryTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailMilitaryTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_modifyDateTextView;
            CustomTextViewLinkSelect activityDetailModifyDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailModifyDateTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_nameTextView;
            TextView activityDetailNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailNameTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_otherContactTextView;
            CustomTextViewLinkSelect activityDetailOtherContactTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailOtherContactTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_personalstudyListView;
            ListView activityDetailPersonalstudyListView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailPersonalstudyListView == null) {
                break missingId;
            }

            id = R.id.activityDetail_placeOfWorkTextView;
            TextView activityDetailPlaceOfWorkTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailPlaceOfWorkTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_professionalLicenseTextView;
            ListView activityDetailProfessionalLicenseTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailProfessionalLicenseTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_rdssTitleTextView;
            TextView activityDetailRdssTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailRdssTitleTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_recommendedPersonListView;
            ListView activityDetailRecommendedPersonListView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailRecommendedPersonListView == null) {
                break missingId;
            }

            id = R.id.activityDetail_resumeNumberTextView;
            TextView activityDetailResumeNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailResumeNumberTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_schoolTextView;
            TextView activityDetailSchoolTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailSchoolTextView == null) {
                break missingId;
            }

            // The assignment requires the AndroidX NestedScrollView class or a subclass of it.
            id = R.id.activityDetail_scrollView;
            NestedScrollView activityDetailScrollView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailScrollView == null) {
                break missingId;
            }

            id = R.id.activityDetail_telhomeTextView;
            CustomTextViewLinkSelect activityDetailTelhomeTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailTelhomeTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_trainingTitleTextView;
            TextView activityDetailTrainingTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailTrainingTitleTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_urlNetworkImageView;
            ImageView activityDetailUrlNetworkImageView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailUrlNetworkImageView == null) {
                break missingId;
            }

            id = R.id.activityDetail_workExperienceLayout;
            LinearLayout activityDetailWorkExperienceLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailWorkExperienceLayout == null) {
                break missingId;
            }

            id = R.id.activityDetail_workExperienceListView;
            ListView activityDetailWorkExperienceListView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailWorkExperienceListView == null) {
                break missingId;
            }

            id = R.id.activityDetail_workingHoursTextView;
            TextView activityDetailWorkingHoursTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailWorkingHoursTextView == null) {
                break missingId;
            }

            id = R.id.activityDetail_workproperty;
            TextView activityDetailWorkproperty = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailWorkproperty == null) {
                break missingId;
            }

            id = R.id.activityDetail_yearAndConstellationTextView;
            CustomTextViewLinkSelect activityDetailYearAndConstellationTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailYearAndConstellationTextView == null) {
                break missingId;
            }

            id = R.id.chinese_autobiography;
            TextView chineseAutobiography = ViewBindings.findChildViewById(rootView, id);
            if (chineseAutobiography == null) {
                break missingId;
            }

            id = R.id.detail_nine_result;
            TextView detailNineResult = ViewBindings.findChildViewById(rootView, id);
            if (detailNineResult == null) {
                break missingId;
            }

            id = R.id.detailResumeActivity_identifyLayout;
            LinearLayout detailResumeActivityIdentifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailResumeActivityIdentifyLayout == null) {
                break missingId;
            }

            id = R.id.detail_root;
            RelativeLayout detailRoot = ViewBindings.findChildViewById(rootView, id);
            if (detailRoot == null) {
                break missingId;
            }

            // The assignment requires the Material TabLayout class or a subclass.
            id = R.id.detail_tabs;
            TabLayout detailTabs = ViewBindings.findChildViewById(rootView, id);
            if (detailTabs == null) {
                break missingId;
            }

            // Typed as View, so this lookup can only fail for absence, never for a class mismatch.
            id = R.id.divider_community;
            View dividerCommunity = ViewBindings.findChildViewById(rootView, id);
            if (dividerCommunity == null) {
                break missingId;
            }

            id = R.id.divider_ninestar;
            View dividerNinestar = ViewBindings.findChildViewById(rootView, id);
            if (dividerNinestar == null) {
                break missingId;
            }

            id = R.id.image_resume_remark;
            ImageView imageResumeRemark = ViewBindings.findChildViewById(rootView, id);
            if (imageResumeRemark == null) {
                break missingId;
            }

            id = R.id.iv_attachmentfile_listexpend;
            ImageView ivAttachmentfileListexpend = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachmentfileListexpend == null) {
                break missingId;
            }

            id = R.id.iv_attachmentlink_listexpend;
            ImageView ivAttachmentlinkListexpend = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachmentlinkListexpend == null) {
                break missingId;
            }

            id = R.id.iv_chineseautobiography_listexpend;
            ImageView ivChineseautobiographyListexpend = ViewBindings.findChildViewById(rootView, id);
            if (ivChineseautobiographyListexpend == null) {
                break missingId;
            }

            id = R.id.iv_education_listexpend;
            ImageView ivEducationListexpend = ViewBindings.findChildViewById(rootView, id);
            if (ivEducationListexpend == null) {
                break missingId;
            }

            id = R.id.iv_languageautobiography_listexpend;
            ImageView ivLanguageautobiographyListexpend = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguageautobiographyListexpend == null) {
                break missingId;
            }

            id = R.id.iv_personalstudy_listexpend;
            ImageView ivPersonalstudyListexpend = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalstudyListexpend == null) {
                break missingId;
            }

            id = R.id.iv_workexperience_listexpend;
            ImageView ivWorkexperienceListexpend = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkexperienceListexpend == null) {
                break missingId;
            }

            id = R.id.language_autobiography;
            TextView languageAutobiography = ViewBindings.findChildViewById(rootView, id);
            if (languageAutobiography == null) {
                break missingId;
            }

            id = R.id.layout_attachment;
            LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
            if (layoutAttachment == null) {
                break missingId;
            }

            id = R.id.layout_attachmentfile;
            RelativeLayout layoutAttachmentfile = ViewBindings.findChildViewById(rootView, id);
            if (layoutAttachmentfile == null) {
                break missingId;
            }

            id = R.id.layout_attachmentfile_listbtn;
            RelativeLayout layoutAttachmentfileListbtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutAttachmentfileListbtn == null) {
                break missingId;
            }

            id = R.id.layout_attachmentlink;
            RelativeLayout layoutAttachmentlink = ViewBindings.findChildViewById(rootView, id);
            if (layoutAttachmentlink == null) {
                break missingId;
            }

            id = R.id.layout_attachmentlink_listbtn;
            RelativeLayout layoutAttachmentlinkListbtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutAttachmentlinkListbtn == null) {
                break missingId;
            }

            id = R.id.layout_autobiography;
            LinearLayout layoutAutobiography = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutobiography == null) {
                break missingId;
            }

            id = R.id.layout_autobiography_content;
            RelativeLayout layoutAutobiographyContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutobiographyContent == null) {
                break missingId;
            }

            id = R.id.layout_basicdata;
            LinearLayout layoutBasicdata = ViewBindings.findChildViewById(rootView, id);
            if (layoutBasicdata == null) {
                break missingId;
            }

            id = R.id.layout_basicpersonaldata;
            LinearLayout layoutBasicpersonaldata = ViewBindings.findChildViewById(rootView, id);
            if (layoutBasicpersonaldata == null) {
                break missingId;
            }

            id = R.id.layout_call;
            LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
            if (layoutCall == null) {
                break missingId;
            }

            id = R.id.layout_car;
            LinearLayout layoutCar = ViewBindings.findChildViewById(rootView, id);
            if (layoutCar == null) {
                break missingId;
            }

            id = R.id.layout_carlicense;
            LinearLayout layoutCarlicense = ViewBindings.findChildViewById(rootView, id);
            if (layoutCarlicense == null) {
                break missingId;
            }

            id = R.id.layout_chineseautobiography_listbtn;
            RelativeLayout layoutChineseautobiographyListbtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutChineseautobiographyListbtn == null) {
                break missingId;
            }

            id = R.id.layout_chineseinput;
            LinearLayout layoutChineseinput = ViewBindings.findChildViewById(rootView, id);
            if (layoutChineseinput == null) {
                break missingId;
            }

            id = R.id.layout_code;
            LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutCode == null) {
                break missingId;
            }

            id = R.id.layout_computer_skill;
            LinearLayout layoutComputerSkill = ViewBindings.findChildViewById(rootView, id);
            if (layoutComputerSkill == null) {
                break missingId;
            }

            id = R.id.layout_constellation;
            LinearLayout layoutConstellation = ViewBindings.findChildViewById(rootView, id);
            if (layoutConstellation == null) {
                break missingId;
            }

            id = R.id.layout_contact;
            LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
            if (layoutContact == null) {
                break missingId;
            }

            id = R.id.layout_detail_nine_result;
            LinearLayout layoutDetailNineResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetailNineResult == null) {
                break missingId;
            }

            id = R.id.layout_dialectskill;
            LinearLayout layoutDialectskill = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialectskill == null) {
                break missingId;
            }

            id = R.id.layout_disabilitycard;
            LinearLayout layoutDisabilitycard = ViewBindings.findChildViewById(rootView, id);
            if (layoutDisabilitycard == null) {
                break missingId;
            }

            id = R.id.layout_disabilitytool;
            LinearLayout layoutDisabilitytool = ViewBindings.findChildViewById(rootView, id);
            if (layoutDisabilitytool == null) {
                break missingId;
            }

            id = R.id.layout_dispatch;
            LinearLayout layoutDispatch = ViewBindings.findChildViewById(rootView, id);
            if (layoutDispatch == null) {
                break missingId;
            }

            id = R.id.layout_education_listbtn;
            RelativeLayout layoutEducationListbtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutEducationListbtn == null) {
                break missingId;
            }

            id = R.id.layout_englishinput;
            LinearLayout layoutEnglishinput = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnglishinput == null) {
                break missingId;
            }

            id = R.id.layout_experiencejob;
            LinearLayout layoutExperiencejob = ViewBindings.findChildViewById(rootView, id);
            if (layoutExperiencejob == null) {
                break missingId;
            }

            id = R.id.layout_experienceyear;
            LinearLayout layoutExperienceyear = ViewBindings.findChildViewById(rootView, id);
            if (layoutExperienceyear == null) {
                break missingId;
            }

            id = R.id.layout_grade_title;
            LinearLayout layoutGradeTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutGradeTitle == null) {
                break missingId;
            }

            id = R.id.layout_jobDes;
            LinearLayout layoutJobDes = ViewBindings.findChildViewById(rootView, id);
            if (layoutJobDes == null) {
                break missingId;
            }

            id = R.id.layout_jobskill;
            LinearLayout layoutJobskill = ViewBindings.findChildViewById(rootView, id);
            if (layoutJobskill == null) {
                break missingId;
            }

            id = R.id.layout_language;
            LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
            if (layoutLanguage == null) {
                break missingId;
            }

            id = R.id.layout_language_title_list;
            LinearLayout layoutLanguageTitleList = ViewBindings.findChildViewById(rootView, id);
            if (layoutLanguageTitleList == null) {
                break missingId;
            }

            id = R.id.layout_languageautobiography;
            RelativeLayout layoutLanguageautobiography = ViewBindings.findChildViewById(rootView, id);
            if (layoutLanguageautobiography == null) {
                break missingId;
            }

            id = R.id.layout_languageautobiography_listbtn;
            RelativeLayout layoutLanguageautobiographyListbtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutLanguageautobiographyListbtn == null) {
                break missingId;
            }

            id = R.id.layout_languageskill;
            LinearLayout layoutLanguageskill = ViewBindings.findChildViewById(rootView, id);
            if (layoutLanguageskill == null) {
                break missingId;
            }

            id = R.id.layout_last_status;
            LinearLayout layoutLastStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutLastStatus == null) {
                break missingId;
            }

            id = R.id.layout_mail;
            LinearLayout layoutMail = ViewBindings.findChildViewById(rootView, id);
            if (layoutMail == null) {
                break missingId;
            }

            id = R.id.layout_marriage;
            LinearLayout layoutMarriage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMarriage == null) {
                break missingId;
            }

            id = R.id.layout_military;
            LinearLayout layoutMilitary = ViewBindings.findChildViewById(rootView, id);
            if (layoutMilitary == null) {
                break missingId;
            }

            id = R.id.layout_myhw;
            LinearLayout layoutMyhw = ViewBindings.findChildViewById(rootView, id);
            if (layoutMyhw == null) {
                break missingId;
            }

            id = R.id.layout_othercontact;
            LinearLayout layoutOthercontact = ViewBindings.findChildViewById(rootView, id);
            if (layoutOthercontact == null) {
                break missingId;
            }

            // The one ConstraintLayout lookup; the other layout_ ids resolve to LinearLayout or
            // RelativeLayout.
            id = R.id.layout_personalstudy;
            ConstraintLayout layoutPersonalstudy = ViewBindings.findChildViewById(rootView, id);
            if (layoutPersonalstudy == null) {
                break missingId;
            }

            id = R.id.layout_personalstudy_listbtn;
            RelativeLayout layoutPersonalstudyListbtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutPersonalstudyListbtn == null) {
                break missingId;
            }

            id = R.id.layout_personalstudy_title;
            RelativeLayout layoutPersonalstudyTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutPersonalstudyTitle == null) {
                break missingId;
            }

            id = R.id.layout_professional_license;
            LinearLayout layoutProfessionalLicense = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfessionalLicense == null) {
                break missingId;
            }

            id = R.id.layout_rdss;
            LinearLayout layoutRdss = ViewBindings.findChildViewById(rootView, id);
            if (layoutRdss == null) {
                break missingId;
            }

            id = R.id.layout_recommend;
            LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecommend == null) {
                break missingId;
            }

            id = R.id.layout_recommend_list;
            RelativeLayout layoutRecommendList = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecommendList == null) {
                break missingId;
            }

            id = R.id.layout_resume_data;
            LinearLayout layoutResumeData = ViewBindings.findChildViewById(rootView, id);
            if (layoutResumeData == null) {
                break missingId;
            }

            id = R.id.layout_resume_remark;
            LinearLayout layoutResumeRemark = ViewBindings.findChildViewById(rootView, id);
            if (layoutResumeRemark == null) {
                break missingId;
            }

            id = R.id.layout_similarresume;
            LinearLayout layoutSimilarresume = ViewBindings.findChildViewById(rootView, id);
            if (layoutSimilarresume == null) {
                break missingId;
            }

            id = R.id.layout_skill;
            LinearLayout layoutSkill = ViewBindings.findChildViewById(rootView, id);
            if (layoutSkill == null) {
                break missingId;
            }

            id = R.id.layout_skill_title_list;
            LinearLayout layoutSkillTitleList = ViewBindings.findChildViewById(rootView, id);
            if (layoutSkillTitleList == null) {
                break missingId;
            }

            id = R.id.layout_star_group;
            LinearLayout layoutStarGroup = ViewBindings.findChildViewById(rootView, id);
            if (layoutStarGroup == null) {
                break missingId;
            }

            // The include's root is first found as a plain View, so whatever container class the
            // included layout uses is accepted here.
            id = R.id.layout_topmenu_option;
            // The include's root must carry R.id.layout_topmenu_option in the inflated tree, or
            // this lookup returns null and bind breaks out with that id.
            View layoutTopmenuOption = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopmenuOption == null) {
                break missingId;
            }
            // The nested binding is built immediately, before the remaining lookups. If a later id
            // is missing, this object is simply dropped along with the other locals when bind
            // throws.
            LayoutTopMenuOptionResumedetailBinding binding_layoutTopmenuOption = LayoutTopMenuOptionResumedetailBinding.bind(layoutTopmenuOption);

            id = R.id.layout_training;
            LinearLayout layoutTraining = ViewBindings.findChildViewById(rootView, id);
            if (layoutTraining == null) {
                break missingId;
            }

            id = R.id.layout_updateresume;
            LinearLayout layoutUpdateresume = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpdateresume == null) {
                break missingId;
            }

            id = R.id.layout_vacation;
            LinearLayout layoutVacation = ViewBindings.findChildViewById(rootView, id);
            if (layoutVacation == null) {
                break missingId;
            }

            id = R.id.layout_workexperience_listbtn;
            RelativeLayout layoutWorkexperienceListbtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutWorkexperienceListbtn == null) {
                break missingId;
            }

            id = R.id.layout_workexperience_title;
            LinearLayout layoutWorkexperienceTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutWorkexperienceTitle == null) {
                break missingId;
            }

            id = R.id.layout_year_constellation;
            LinearLayout layoutYearConstellation = ViewBindings.findChildViewById(rootView, id);
            if (layoutYearConstellation == null) {
                break missingId;
            }

            id = R.id.ninestar_info;
            ImageView ninestarInfo = ViewBindings.findChildViewById(rootView, id);
            if (ninestarInfo == null) {
                break missingId;
            }

            id = R.id.phone_divider;
            TextView phoneDivider = ViewBindings.findChildViewById(rootView, id);
            if (phoneDivider == null) {
                break missingId;
            }

            // The assignment requires the AndroidX RecyclerView class.
            id = R.id.recyclerview_similar;
            RecyclerView recyclerviewSimilar = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewSimilar == null) {
                break missingId;
            }

            id = R.id.title_attachment;
            TextView titleAttachment = ViewBindings.findChildViewById(rootView, id);
            if (titleAttachment == null) {
                break missingId;
            }

            id = R.id.title_attachmentlink;
            TextView titleAttachmentlink = ViewBindings.findChildViewById(rootView, id);
            if (titleAttachmentlink == null) {
                break missingId;
            }

            id = R.id.title_autobiography;
            RelativeLayout titleAutobiography = ViewBindings.findChildViewById(rootView, id);
            if (titleAutobiography == null) {
                break missingId;
            }

            id = R.id.title_basedata;
            RelativeLayout titleBasedata = ViewBindings.findChildViewById(rootView, id);
            if (titleBasedata == null) {
                break missingId;
            }

            id = R.id.title_community;
            TextView titleCommunity = ViewBindings.findChildViewById(rootView, id);
            if (titleCommunity == null) {
                break missingId;
            }

            id = R.id.title_datacontact;
            TextView titleDatacontact = ViewBindings.findChildViewById(rootView, id);
            if (titleDatacontact == null) {
                break missingId;
            }

            id = R.id.title_grade;
            RelativeLayout titleGrade = ViewBindings.findChildViewById(rootView, id);
            if (titleGrade == null) {
                break missingId;
            }

            id = R.id.title_language;
            TextView titleLanguage = ViewBindings.findChildViewById(rootView, id);
            if (titleLanguage == null) {
                break missingId;
            }

            id = R.id.title_ninestar;
            TextView titleNinestar = ViewBindings.findChildViewById(rootView, id);
            if (titleNinestar == null) {
                break missingId;
            }

            id = R.id.title_recommend;
            TextView titleRecommend = ViewBindings.findChildViewById(rootView, id);
            if (titleRecommend == null) {
                break missingId;
            }

            id = R.id.title_similarresume;
            TextView titleSimilarresume = ViewBindings.findChildViewById(rootView, id);
            if (titleSimilarresume == null) {
                break missingId;
            }

            id = R.id.title_skill;
            TextView titleSkill = ViewBindings.findChildViewById(rootView, id);
            if (titleSkill == null) {
                break missingId;
            }

            id = R.id.title_workexperience;
            RelativeLayout titleWorkexperience = ViewBindings.findChildViewById(rootView, id);
            if (titleWorkexperience == null) {
                break missingId;
            }

            id = R.id.tv_attachmentfile_listexpend_btn;
            TextView tvAttachmentfileListexpendBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvAttachmentfileListexpendBtn == null) {
                break missingId;
            }

            id = R.id.tv_attachmentlink_listexpend_btn;
            TextView tvAttachmentlinkListexpendBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvAttachmentlinkListexpendBtn == null) {
                break missingId;
            }

            id = R.id.tv_chineseautobiography_listexpend_btn;
            TextView tvChineseautobiographyListexpendBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvChineseautobiographyListexpendBtn == null) {
                break missingId;
            }

            id = R.id.tv_education_listexpend_btn;
            TextView tvEducationListexpendBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvEducationListexpendBtn == null) {
                break missingId;
            }

            id = R.id.tv_languageautobiography_listexpend_btn;
            TextView tvLanguageautobiographyListexpendBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageautobiographyListexpendBtn == null) {
                break missingId;
            }

            id = R.id.tv_personalstudy_listexpend_btn;
            TextView tvPersonalstudyListexpendBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalstudyListexpendBtn == null) {
                break missingId;
            }

            id = R.id.tv_resume_remark;
            TextView tvResumeRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvResumeRemark == null) {
                break missingId;
            }

            id = R.id.tv_star_group;
            TextView tvStarGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvStarGroup == null) {
                break missingId;
            }

            // The final lookup. Passing it means every required view exists with its declared
            // type, so the construction below can proceed.
            id = R.id.tv_workexperience_listexpend_btn;
            TextView tvWorkexperienceListexpendBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkexperienceListexpendBtn == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of rootView to FrameLayout
            // happens here, after all lookups, so a root of another class throws
            // ClassCastException only once the whole tree has been checked. The arguments must
            // stay in the constructor's parameter order.
            return new FragmentDetailBinding((FrameLayout) rootView, activityDetailApplicantCategoryTextView,
                    activityDetailAttachmentListView, activityDetailAttachmentlinkListView,
                    activityDetailAutobiographyLanguageTextView, activityDetailAutobiographyTextView,
                    activityDetailBirthTextView, activityDetailBottomFunctionLayout,
                    activityDetailCarLicenseTextView, activityDetailCarTextView,
                    activityDetailCellphoneTextView, activityDetailChineseInputTextView,
                    activityDetailCommunityLayout, activityDetailCommunityTextView,
                    activityDetailComputerSkillsTextView, activityDetailConstellationTextView,
                    activityDetailContactAddressTextView, activityDetailContactTimeTextView,
                    activityDetailDateOfAvailabilityTextView, activityDetailDialectSkillsTextView,
                    activityDetailDisabilityCardTextView, activityDetailDisabilityToolTextView,
                    activityDetailDispatchTitleTextView, activityDetailEducationListView,
                    activityDetailEmailTextView, activityDetailEmploymentStatusTextview,
                    activityDetailEnglishInputTextView, activityDetailExpectedSalaryTextView,
                    activityDetailExperienceJobTextView, activityDetailExperienceYearTV,
                    activityDetailExperienceYearTextView, activityDetailHeightAndWeightTextView,
                    activityDetailHolidaySystemTextView, activityDetailIdealIndustryTextView,
                    activityDetailIdealTitleTV, activityDetailIdealTitleTextView,
                    activityDetailIdentityTextView, activityDetailImageLayout,
                    activityDetailInterviewtype, activityDetailJobDescriptionTextView,
                    activityDetailJobskillTextView, activityDetailLanguageSkillsTextView,
                    activityDetailLaststateTextview, activityDetailLoadingLayout,
                    activityDetailLoadingProgressBar, activityDetailMarriageTextView,
                    activityDetailMilitaryTextView, activityDetailModifyDateTextView,
                    activityDetailNameTextView, activityDetailOtherContactTextView,
                    activityDetailPersonalstudyListView, activityDetailPlaceOfWorkTextView,
                    activityDetailProfessionalLicenseTextView, activityDetailRdssTitleTextView,
                    activityDetailRecommendedPersonListView, activityDetailResumeNumberTextView,
                    activityDetailSchoolTextView, activityDetailScrollView,
                    activityDetailTelhomeTextView, activityDetailTrainingTitleTextView,
                    activityDetailUrlNetworkImageView, activityDetailWorkExperienceLayout,
                    activityDetailWorkExperienceListView, activityDetailWorkingHoursTextView,
                    activityDetailWorkproperty, activityDetailYearAndConstellationTextView,
                    chineseAutobiography, detailNineResult, detailResumeActivityIdentifyLayout,
                    detailRoot, detailTabs, dividerCommunity, dividerNinestar, imageResumeRemark,
                    ivAttachmentfileListexpend, ivAttachmentlinkListexpend,
                    ivChineseautobiographyListexpend, ivEducationListexpend,
                    ivLanguageautobiographyListexpend, ivPersonalstudyListexpend,
                    ivWorkexperienceListexpend, languageAutobiography, layoutAttachment,
                    layoutAttachmentfile, layoutAttachmentfileListbtn, layoutAttachmentlink,
                    layoutAttachmentlinkListbtn, layoutAutobiography, layoutAutobiographyContent,
                    layoutBasicdata, layoutBasicpersonaldata, layoutCall, layoutCar, layoutCarlicense,
                    layoutChineseautobiographyListbtn, layoutChineseinput, layoutCode,
                    layoutComputerSkill, layoutConstellation, layoutContact, layoutDetailNineResult,
                    layoutDialectskill, layoutDisabilitycard, layoutDisabilitytool, layoutDispatch,
                    layoutEducationListbtn, layoutEnglishinput, layoutExperiencejob,
                    layoutExperienceyear, layoutGradeTitle, layoutJobDes, layoutJobskill,
                    layoutLanguage, layoutLanguageTitleList, layoutLanguageautobiography,
                    layoutLanguageautobiographyListbtn, layoutLanguageskill, layoutLastStatus,
                    layoutMail, layoutMarriage, layoutMilitary, layoutMyhw, layoutOthercontact,
                    layoutPersonalstudy, layoutPersonalstudyListbtn, layoutPersonalstudyTitle,
                    layoutProfessionalLicense, layoutRdss, layoutRecommend, layoutRecommendList,
                    layoutResumeData, layoutResumeRemark, layoutSimilarresume, layoutSkill,
                    layoutSkillTitleList, layoutStarGroup, binding_layoutTopmenuOption,
                    layoutTraining, layoutUpdateresume, layoutVacation, layoutWorkexperienceListbtn,
                    layoutWorkexperienceTitle, layoutYearConstellation, ninestarInfo, phoneDivider,
                    recyclerviewSimilar, titleAttachment, titleAttachmentlink,
                    titleAutobiography, titleBasedata, titleCommunity, titleDatacontact, titleGrade,
                    titleLanguage, titleNinestar, titleRecommend, titleSimilarresume, titleSkill,
                    titleWorkexperience, tvAttachmentfileListexpendBtn,
                    tvAttachmentlinkListexpendBtn, tvChineseautobiographyListexpendBtn,
                    tvEducationListexpendBtn, tvLanguageautobiographyListexpendBtn,
                    tvPersonalstudyListexpendBtn, tvResumeRemark, tvStarGroup,
                    tvWorkexperienceListexpendBtn);
        }
        // This is reached only through a break, so id is the first lookup that came back null.
        // getResourceName turns the integer into its qualified name, for example
        // "tw.com.ralderio.onehr1:id/detail_tabs" for the tabs id, which is easier to trace than a
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Resources.getResourceName throws Resources.NotFoundException if the id is not defined in
        // the resources, so that case would surface as that exception, not this one. Otherwise the
        // message is the fixed prefix followed by the qualified name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
