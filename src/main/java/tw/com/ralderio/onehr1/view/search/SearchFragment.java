/*
 * Runs the talent search screen in two modes. In the general mode, many filter rows fill one
 * SearchAdvResumePost held by SearchViewModel. In the code mode, space-separated numbers typed
 * into a second box become a SearchNoInfo. Start-up is a chain of callbacks: the account-info
 * observer calls loadData, which may fetch the advanced layout; getUserAuthorityTaskDoned may then
 * fetch type categories and a city menu; finally initDataAndContentView attaches the watchers and
 * setupViewComponent renders the post. Rows hand their data to picker or category pages through
 * DataManager, and onResume re-renders from the updated post. Every network reply arrives in
 * onResult, which switches on the request tag to continue the matching step.
 */
package tw.com.ralderio.onehr1.view.search;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.OptModel;
import com.lorderel.api.data.TalentData.SearchData;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentData.UserAuthorityOutput;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.SearchNoRecord;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.SaveAdvResumeOptPost;
import com.lorderel.api.data.TalentPost.SearchAdvLayoutOutput;
import com.lorderel.api.data.TalentPost.SearchAdvResumePost;
import com.lorderel.api.data.TalentPost.SearchNoInfo;
import com.lorderel.api.data.TalentPost.SearchResultOutput;
import com.lorderel.api.data.TalentPost.TCodeCityPost;
import com.lorderel.api.data.TalentPost.TCodeTablePost;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.databinding.ActivitySearchBinding;
import tw.com.ralderio.onehr1.http.ApiHelper;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.AnnouncementManager;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SearchDataManager;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.TutorialHelper;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.utils.Utilskt;
import tw.com.ralderio.onehr1.view.customview.BottomSheetRemindView;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.search.advanced_condition.AllCategoryOutput;
import tw.com.ralderio.onehr1.view.search.advanced_condition.SearchCategoryHandler;
import tw.com.ralderio.onehr1.view.search.list.item.AgeSmallOptionType;
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel;
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData;
import tw.com.ralderio.onehr1.viewmodel.MainViewModel;
import tw.com.ralderio.onehr1.viewmodel.SearchResumeViewModel;
import tw.com.ralderio.onehr1.viewmodel.SearchViewModel;

/**
 * Two flags gate interaction for the whole instance. jobVerify_CityCanClick and dutyCanClick start
 * true, and the shown code only ever sets them false. Once an empty verify-company city or duty
 * list comes back, the affected rows stay blocked until a new fragment instance is created.
 */
@TrackPage(name = "screen_talent_search_home")
public class SearchFragment extends AppBaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding access below assumes the
     * view currently exists.
     */
    private ActivitySearchBinding binding;

    protected View view;
    protected SearchViewModel viewModel;
    protected MenuProvider menuProvider;
    private AnnouncementManager announcementManager;
    /**
     * Drawable ids given both to the announcement manager in onResume and to the tutorial opened
     * from the title info button; both read this same array.
     */
    private final int[] images = new int[]{R.drawable.search_tab};
    /**
     * Read in the TCODE_TABLE_DATA_NATION reply to decide which page follows the fetch, so it must
     * be set before each nation request goes out.
     */
    private int nationMode = 0; // 0: studyNation, 1: countryNation, 2: searchCode
    /**
     * Only COLLEGE and SEARCHCODE are ever assigned. The TCODE_TABLE_DATA_SCHOOL reply reads it to
     * choose between the school page and the history check.
     */
    private int collegeMode = 0; // 0: college, 2: searchCode
    /**
     * STUDYNATION, COUNTRYNATION and SEARCHCODE are the values for nationMode; COLLEGE and
     * SEARCHCODE are the values for collegeMode. The value 0 therefore means a different thing in
     * each of the two fields.
     */
    private static final int STUDYNATION = 0;
    private static final int COUNTRYNATION = 1;
    private static final int SEARCHCODE = 2;
    private static final int COLLEGE = 0;

    /**
     * Expand flags for the advanced sections. Whenever restoreExpandLayout runs, this field is
     * replaced by the object stored in DataManager under SEARCHADV_LAYOUT_STATUS, so flags saved
     * by an earlier instance are picked up again.
     */
    protected SearchAdvLayoutShowStatus advLayoutShowStatus = new SearchAdvLayoutShowStatus();
    /**
     * Category tables read lazily from shared preferences in checkPostData and reused on every
     * later render. They turn the duty, city, live, major and trade codes in the post into display
     * text.
     */
    private CategoryOutput cityEntityAll;
    private CategoryOutput dutyEntityAll;
    private CategoryOutput tradeEntityAll;
    private CategoryOutput majorEntityAll;

    /**
     * Both boxes are assigned in initView. searchModeStatus keeps exactly one of them visible,
     * according to the active tab.
     */
    protected CustomSearchView customSearch;
    /**
     * Lets onResume skip its re-render on the first resume. On that visit the observer-driven
     * start-up chain does the first render instead.
     */
    protected boolean bFirstEnter = true;
    protected boolean tabSwitch = false; // true while code search is shown
    protected CustomSearchView customSearchCode;
    private SearchResumeViewModel searchResumeViewModel;
    /**
     * Shared Gson used for the code-search history and for the category replies saved to
     * preferences. addSearchRecord and setRecordTitle create their own instances instead.
     */
    private final Gson gson = new Gson();
    /**
     * Blocks a second row tap while a navigation or fetch is pending. It is set true at the start
     * of every mSearchOnClickListener tap and cleared by onResume, by the layout, nation and
     * school replies, and at once by the row cases that reset it themselves.
     */
    private boolean fastClickPrevention = false;
    /**
     * Checked only by the duty row. It turns false when a duty table for an isJobNeedVerify
     * account comes back empty.
     */
    private boolean dutyCanClick = true;
    /**
     * Checked by the tab switch, the outer advanced title, every filter row, the search action and
     * the history menu. When it turns false, jobVerifyCityZeroDisableAllClick also greys the
     * screen.
     */
    private boolean jobVerify_CityCanClick = true;

    /**
     * Local request tags passed to getTCodeTableData in place of an ApiAction value. onResult
     * switches on them to tell the duty, nation and school replies apart.
     */
    private static final int TCODE_TABLE_DATA_DUTY = 100001;

    private static final int TCODE_TABLE_DATA_NATION = 100003;

    private static final int TCODE_TABLE_DATA_SCHOOL = 100004;

    /**
     * Code-search history, newest first and capped at 20 entries by addSearchCodeRecord. It is
     * reloaded from preferences on every setupViewComponent and written back after each change.
     */
    private ArrayList<SearchNoRecord> searchNoRecordList = new ArrayList<>();
    /**
     * Activity-scoped view model. Its account-info status drives the start-up load in setObserver.
     */
    private MainViewModel sharedViewModel;

    /**
     * Both search boxes share this listener, so the keyboard action runs the same path as the
     * search button. searchBtnClickStep picks the mode from tabSwitch.
     */
    private final CustomSearchView.KeyBordActionListener onEditorActionListener = textView -> searchBtnClickStep();
    /**
     * Shared by the age and sex hint icons, which both show the same tip text in a bottom sheet.
     */
    private View.OnClickListener hintOnclicklistener = view -> {
        BottomSheetRemindView remindView = new BottomSheetRemindView(getBaseActivity());
        remindView.setContentText(getContext().getString(R.string.search_age_and_sex_tip));
        remindView.show();
    };

    /**
     * Switching tabs resets the post in either mode. setupViewComponent then reloads the history
     * and re-renders every description from the emptied post. Tapping the tab that is already
     * active also resets it.
     */
    private final View.OnClickListener titleTabOnclickListener = view -> {
        if (jobVerify_CityCanClick) {
            if (view.getId() == R.id.layout_generalsearch) {
                generalSearchMode();
            } else {
                codeSearchMode();
            }
            setupViewComponent();
        }
    };

    /**
     * Only the search button is wired to this listener, in initView.
     */
    private final View.OnClickListener mOtherOnclickListener = view -> {

        switch (view.getId()) {
            case R.id.activity_search_button:
                searchBtnClickStep();
                break;
            default:
                break;
        }
    };

    /**
     * Drops every history entry whose post is null. Matches are collected first and removed with
     * one removeAll, because removing inside the for-each loop would throw
     * ConcurrentModificationException. Preferences are rewritten only when something was removed.
     * Any exception is printed and swallowed.
     */
    private void removePreviousCodeEmptyRecord() {
        if (searchNoRecordList == null || searchNoRecordList.isEmpty()) {
            return;
        }
        try {
            ArrayList<SearchNoRecord> removeList = new ArrayList<>();
            for (SearchNoRecord no : searchNoRecordList) {
                if (no.getPost() == null) {
                    removeList.add(no);
                }

            }
            if (!removeList.isEmpty()) {
                searchNoRecordList.removeAll(removeList);
                saveSearchCodeRecord();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the history newest first, with entries unique by record text. A null list is ignored,
     * and an empty one simply takes the entry. A repeated record text moves to the front, and the
     * stored object is replaced by the new one so its post is refreshed. Example: with 20 entries
     * and a new key, a null-post entry at the tail is dropped if present, otherwise the oldest
     * entry goes; the new entry lands at index 0, leaving 20.
     */
    private void addSearchCodeRecord(SearchNoRecord newSearchNoRecord) {
        if (searchNoRecordList == null) {
            return;
        }
        if (searchNoRecordList.isEmpty()) {
            searchNoRecordList.add(newSearchNoRecord);
            saveSearchCodeRecord();
            return;
        }
        // find has same history or not
        SearchNoRecord sameKeyRecord = null;
        for (SearchNoRecord record : searchNoRecordList) {
            // Compared with equals on the raw record text, so two texts that differ only in
            // spacing are kept as separate entries.
            if (record.getRecord().equals(newSearchNoRecord.getRecord())) {
                sameKeyRecord = record;
                break;
            }
        }
        // has same history
        if (sameKeyRecord != null) {
            searchNoRecordList.remove(sameKeyRecord);
            searchNoRecordList.add(0, newSearchNoRecord);
            saveSearchCodeRecord();
        } else {
            // no history
            // remove empty code search record
            int lastIndex = searchNoRecordList.size() - 1;
            // Only the last entry is checked here. removePreviousCodeEmptyRecord strips any other
            // null-post entries when the list is reloaded.
            if (lastIndex >= 0 && searchNoRecordList.get(lastIndex).getPost() == null) {
                searchNoRecordList.remove(lastIndex);
            }
            // Runs after the null-post removal, so that removal can free the slot instead of the
            // oldest real entry being dropped.
            if (searchNoRecordList.size() >= 20) {
                searchNoRecordList.remove(searchNoRecordList.size() - 1); // remove last
            }
            searchNoRecordList.add(0, newSearchNoRecord);
            saveSearchCodeRecord();
        }
    }

    /**
     * Rebuilds the in-memory history from the JSON array in preferences and discards whatever the
     * list held before. A missing or empty string leaves an empty list, and so does a parse
     * failure, which is printed. The TypeToken carries the element type that fromJson would
     * otherwise lose to erasure.
     */
    private void revertSearchCodeRecord() {
        if (searchNoRecordList == null) {
            searchNoRecordList = new ArrayList<>();
        } else {
            searchNoRecordList.clear();
        }
        String json = SharedPreferencesManager.getSearchCodeRecordJsonArray(getContext());
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            ArrayList<SearchNoRecord> records = gson.fromJson(json, new TypeToken<ArrayList<SearchNoRecord>>() {
            }.getType());
            searchNoRecordList.addAll(records);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every parse attempt, so null-post entries saved earlier are removed and the
        // cleaned list is written back.
        removePreviousCodeEmptyRecord();
    }

    /**
     * Serialises the whole list and overwrites the stored array. Failures are printed, and the
     * in-memory list stays as it is.
     */
    private void saveSearchCodeRecord() {
        try {
            SharedPreferencesManager.saveSearchCodeRecordJsonArray(getContext(), gson.toJson(searchNoRecordList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each section title flips its own flag through showHideAdvLayout and stores the returned
     * value in advLayoutShowStatus. Only the outer advanced title checks jobVerify_CityCanClick;
     * the section titles toggle regardless of it.
     */
    private final View.OnClickListener mAdvClickListener = view -> {
        switch (view.getId()) {
            case R.id.activitySearch_advancedConditionTitleTextView:
                if (jobVerify_CityCanClick) {
                    onAdvancedConditionTextViewClick();
                }
                break;
            case R.id.advanced_personalcondition_title:
                advLayoutShowStatus.setSwtichllAdvPersonal(showHideAdvLayout(advLayoutShowStatus.getSwtichllAdvPersonal(), binding.layoutAdvPersonal, binding.advancedPersonalconditionTitle));
                break;
            case R.id.advanced_educationalcondition_title:
                advLayoutShowStatus.setSwitchllAdvEdu(showHideAdvLayout(advLayoutShowStatus.getSwitchllAdvEdu(), binding.layoutAdvEducational, binding.advancedEducationalconditionTitle));
                break;
            case R.id.advanced_jobcondition_title:
                advLayoutShowStatus.setSwitchllAdvJob(showHideAdvLayout(advLayoutShowStatus.getSwitchllAdvJob(), binding.layoutAdvJob, binding.advancedJobconditionTitle));
                break;
            case R.id.advanced_jobsearchcondition_title:
                advLayoutShowStatus.setSwitchllAdvJobSearch(showHideAdvLayout(advLayoutShowStatus.getSwitchllAdvJobSearch(), binding.layoutAdvJobsearch, binding.advancedJobsearchconditionTitle));
                break;
            case R.id.advanced_skillcondition_title:
                advLayoutShowStatus.setSwitchllAdvSkill((showHideAdvLayout(advLayoutShowStatus.getSwitchllAdvSkill(), binding.layoutAdvSkill, binding.advancedSkillconditionTitle)));
                break;
            case R.id.advanced_specialcondition_title:
                advLayoutShowStatus.setSwitchllAdvSpecial((showHideAdvLayout(advLayoutShowStatus.getSwitchllAdvSpecial(), binding.layoutAdvSpecial, binding.advancedSpecialconditionTitle)));
                break;
            default:
                break;
        }
    };


    /**
     * Routes every filter-row tap. The current post is stored under SEARCH_POST_DATA before any
     * branch runs, so every destination below finds it there. Some cases clear fastClickPrevention
     * at once. The rest leave it set until onResume or the layout, nation or school reply clears
     * it.
     */
    private final View.OnClickListener mSearchOnClickListener = view -> {

        if (fastClickPrevention) {
            return;
        }
        if (jobVerify_CityCanClick) {
            fastClickPrevention = true;
            Bundle bundle = new Bundle();
            DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_POST_DATA, getSearchPost());
            switch (view.getId()) {
                case R.id.activitySearch_jobTypeLayout:
                    if (dutyCanClick) {
                        // isMonthEmp accounts need a duty table matched to the job type, so it is
                        // fetched first and the TCODE_TABLE_DATA_DUTY reply opens the duty page.
                        // Other accounts go to the duty page directly.
                        if (HROnePermissionsManager.getInstance().isMonthEmp()) {
                            showProgressView(true);
                            String tCodeTable = "";
                            int tCodeTableVal = 1;
                            // Checks TRole against 1, 2, 4 and 16 in that order and takes the
                            // first match. Example: a TRole that matches 2 but not 1 requests
                            // tCodeDutyPT with value 2. With no match, the request goes out with
                            // an empty table name and value 1.
                            if (Utils.checkNumberHasValue(getSearchPost().getTRole(), 1)) {
                                tCodeTable = "tCodeDutyNM";
                                tCodeTableVal = 1;
                            } else if (Utils.checkNumberHasValue(getSearchPost().getTRole(), 2)) {
                                tCodeTable = "tCodeDutyPT";
                                tCodeTableVal = 2;
                            } else if (Utils.checkNumberHasValue(getSearchPost().getTRole(), 4)) {
                                tCodeTable = "tCodeDutyST";
                                tCodeTableVal = 4;
                            } else if (Utils.checkNumberHasValue(getSearchPost().getTRole(), 16)) {
                                tCodeTable = "tCodeDutyHL";
                                tCodeTableVal = 16;
                            }
                            ApiManager.getInstance().getTCodeTableData(TCODE_TABLE_DATA_DUTY, tCodeTable, tCodeTableVal, SharedPreferencesManager.getGuid(getContext()), this);

                        } else {
                            gotoDutyPage();
                        }
                    }
                    break;
                case R.id.activitySearch_formerLayout:
                    // The option type tells the shared category page which table to show. This row
                    // uses 1003; elsewhere, ideal industry uses 1004, major 1005, duty 1001, study
                    // nation 1006 and school 1007.
                    bundle.putInt("BUNDLE_KEY_OPTION_TYPE", 1003);
                    gotoNextPage(R.id.fragmentSearchCategory, bundle);
                    break;
                case R.id.activitySearch_idealindustryLayout:
                    bundle.putInt("BUNDLE_KEY_OPTION_TYPE", 1004);
                    gotoNextPage(R.id.fragmentSearchCategory, bundle);
                    break;
                case R.id.activitySearch_lisenceLayout:
                    gotoNextPage(R.id.fragmentSearchLisence);
                    break;
                case R.id.activitySearch_language1Layout:
                    showLanguageHandle(1);
                    break;
                case R.id.activitySearch_language2Layout:
                    showLanguageHandle(2);
                    break;
                case R.id.activitySearch_language3Layout:
                    showLanguageHandle(3);
                    break;
                case R.id.activitySearch_dialect1Layout:
                    showDialect1Handle();
                    break;
                case R.id.activitySearch_dialect2Layout:
                    showDialect2Handle();
                    break;
                case R.id.activitySearch_computerskillLayout:
                    gotoNextPage(R.id.fragmentSearchComSkill);
                    break;
                case R.id.activitySearch_identityLayout:
                    fastClickPrevention = false;
                    showIdentityTabPickerHandle();
                    break;
                case R.id.activitySearch_marriageLayout:
                    fastClickPrevention = false;
                    showMarriageHandle();
                    break;
                case R.id.activitySearch_carandlisenceLayout:
                    fastClickPrevention = false;
                    showCarandLisenceHandle();
                    break;
                case R.id.activitySearch_carlisenceLayout:
                    fastClickPrevention = false;
                    showCarLisenceHandle();
                    break;
                case R.id.activitySearch_carLayout:
                    fastClickPrevention = false;
                    showCarHandle();
                    break;
                case R.id.activitySearch_experience1Layout:
                    showWorkExperienceHandle(1);
                    break;
                case R.id.activitySearch_experience2Layout:
                    showWorkExperienceHandle(2);
                    break;
                case R.id.activitySearch_experience3Layout:
                    showWorkExperienceHandle(3);
                    break;
                case R.id.activitySearch_experience4Layout:
                    showWorkExperienceHandle(4);
                    break;
                case R.id.activitySearch_experience5Layout:
                    showWorkExperienceHandle(5);
                    break;
                case R.id.activitySearch_experience6Layout:
                    showWorkExperienceHandle(6);
                    break;
                case R.id.activitySearch_propertyLayout:
                    fastClickPrevention = false;
                    showPropertyTabPickerHandle();
                    break;
                case R.id.activitySearch_educationLayout:
                    showEducationTabPickerHandle();
                    break;
                case R.id.activitySearch_ageLayout:
                    fastClickPrevention = false;
                    // Guests get a login prompt instead of the age picker. The analytics event is
                    // sent only when the picker actually opens.
                    if (Utils.isLogin(getContext())) {
                        sendEvent(getActivity().getString(R.string.event_search_normal_age));
                        showAgeTabPickerHandle();
                    } else {
                        showOnlyForLoginAlertDialog();
                    }
                    break;
                case R.id.activitySearch_schoolLayout:
                    // The school table is fetched once and cached in DataManager under
                    // CATEGORY_SCHOOL. Setting collegeMode to COLLEGE makes the reply open the
                    // school page.
                    if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_SCHOOL) == null) {
                        showProgressView(true);
                        TCodeTablePost tCodeTablePost = new TCodeTablePost();
                        collegeMode = COLLEGE;
                        tCodeTablePost.settCodeTable("tCodeCollege");
                        ApiManager.getInstance().getTCodeTableData(TCODE_TABLE_DATA_SCHOOL, tCodeTablePost, SharedPreferencesManager.getGuid(getContext()), this);
                    } else {
                        showSchoolHandle();
                    }
                    break;
                case R.id.activitySearch_genderLayout:
                    fastClickPrevention = false;
                    showSexTabPickerHandle();
                    break;
                case R.id.activitySearch_majorLayout:
                    bundle.putInt("BUNDLE_KEY_OPTION_TYPE", 1005);
                    gotoNextPage(R.id.fragmentSearchCategory, bundle);
                    break;
                case R.id.activitySearch_graduateyearLayout:
                    fastClickPrevention = false;
                    showGraduateYearHandle();
                    break;
                case R.id.activitySearch_onjobLayout:
                    fastClickPrevention = false;
                    showOnJobStatusHandle();
                    break;
                case R.id.activitySearch_onschoolLayout:
                    fastClickPrevention = false;
                    showOnSchoolStatusHandle();
                    break;
                case R.id.activitySearch_jobstatusLayout:
                    showJobStatusHandle();
                    break;
                case R.id.activitySearch_managerLayout:
                    fastClickPrevention = false;
                    showManagerExperienceHandle();
                    break;
                case R.id.activitySearch_jobLocationLayout:
                    fastClickPrevention = false;
                    if (jobVerify_CityCanClick) {
                        showWorkAreaTabPickerHandle();
                    }
                    break;
                case R.id.activitySearch_specialidentityLayout:
                    fastClickPrevention = false;
                    showSpecialIdentityHandle();
                    break;
                case R.id.activitySearch_militaryLayout:
                    fastClickPrevention = false;
                    showMilitaryHandle();
                    break;
                case R.id.activitySearch_liveLayout:
                    fastClickPrevention = false;
                    showLiveAreaTabPickerHandle();
                    break;
                case R.id.activitySearch_nationLayout:
                    fastClickPrevention = false;
                    // nationMode is set before the cache check, so the TCODE_TABLE_DATA_NATION
                    // reply knows to open the nationality picker. The study-nation row below
                    // shares the same table and cache.
                    nationMode = COUNTRYNATION;
                    if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_NATION) == null) {
                        showProgressView(true);
                        TCodeTablePost tCodeTablePost = new TCodeTablePost();
                        tCodeTablePost.settCodeTable("tCodeNation");
                        ApiManager.getInstance().getTCodeTableData(TCODE_TABLE_DATA_NATION, tCodeTablePost, SharedPreferencesManager.getGuid(getContext()), this);
                    } else {
                        showNationHandle();
                    }
                    break;
                case R.id.activitySearch_worktotalyears:
                    showWorkTotalYearHandle();
                    break;

                // Unlike the nationality row, this case keeps fastClickPrevention set. The nation
                // reply or the next onResume clears it.
                case R.id.activitySearch_studyNationLayout:
                    nationMode = STUDYNATION;
                    if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_NATION) == null) {
                        showProgressView(true);
                        TCodeTablePost tCodeTablePost = new TCodeTablePost();
                        tCodeTablePost.settCodeTable("tCodeNation");
                        ApiManager.getInstance().getTCodeTableData(TCODE_TABLE_DATA_NATION, tCodeTablePost, SharedPreferencesManager.getGuid(getContext()), this);
                    } else {
                        showStudyNationHandle();
                    }

                    break;
                case R.id.activitySearch_keyinLayout:
                    showKeyinHandle();
                    break;
                case R.id.activitySearch_languageneedLayout:
                    showLanguageNeedHandle();
                    break;
                case R.id.activitySearch_nonegotiableLayout:
                    showNoNegotiableHandle();
                    break;
                case R.id.activitySearch_idealmodeLayout:
                    showIdealmodeHandle();
                    break;
                case R.id.activitySearch_resumeconditionLayout:
                    showResumeConditionHandle();
                    break;
                case R.id.activitySearch_resumeupdatedayLayout:
                    showResumeUpdateDayHandle();
                    break;
                case R.id.activitySearch_vacationLayout:
                    showVacationHandle();
                    break;
                case R.id.activitySearch_canworkdayLayout:
                    showCanWorkDayHandle();
                    break;
                case R.id.activitySearch_parttimeLayout:
                    showPartTimeHandle();
                    break;
                case R.id.activitySearch_studyworkLayout:
                    showWorkStudyHandle();
                    break;
                case R.id.activitySearch_worktimeLayout:
                    showWorkTimeHandle();
                    break;
                case R.id.activitySearch_hopesalaryLayout:
                    showHopeSalaryHandle();
                    break;

                case R.id.activitySearch_expatriateLayout:
                    showExpatriateHandle();
                    break;
                case R.id.activitySearch_TradeAllFitLayout:
                    fastClickPrevention = false;
                    showSameMeetTabPickerHandle();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Entry point of the start-up chain. A logged-in user with no cached layout fetches it first,
     * and the reply continues into getUserAuthorityTaskDoned. Guests, and users whose layout is
     * already cached, go straight to that step.
     */
    private void loadData() {
        Object data = DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (Utils.isLogin(getContext()) && data == null) {
            getSearchAdvLayout();
        } else {
            getUserAuthorityTaskDoned();
        }
    }


    /**
     * Shows the progress view and requests the advanced layout; the reply is handled under
     * API_TALENT_ACTION_SEARCHADVLAYOUT. Every picker that finds no cached layout also calls this.
     */
    private void getSearchAdvLayout() {
        showProgressView(true);
        ApiManager.getInstance().getSearchAdvLayout(ApiAction.API_TALENT_ACTION_SEARCHADVLAYOUT, SharedPreferencesManager.getGuid(getContext()), this::onResult);
    }

    /**
     * Second step of start-up, chosen by permission. isMonthEmp users clear the verify-company
     * data, see any pending job-verify tip, then fetch type categories whose reply runs
     * checkNetState(1). isHighRiskCity users go to checkNetState(1) directly. Everyone else gets
     * the content initialised immediately. Exceptions are printed and swallowed.
     */
    private void getUserAuthorityTaskDoned() {
        try {

            if (Utils.isLogin(getContext()) && HROnePermissionsManager.getInstance().isMonthEmp()) {
                SearchCategoryHandler.clearForVerifyCompanyData(getContext());
                // The tip is removed right after it is shown, so it appears only once.
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.JOBNEEDVERIFY_TIP) != null) {
                    String tip = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.JOBNEEDVERIFY_TIP);
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_tip), tip, getActivity().getString(R.string.close), null);
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.JOBNEEDVERIFY_TIP);
                }
                showProgressView(true);
                ApiManager.getInstance().getGeneralTypeCategoryForJobNeedVerify(ApiAction.API_TALENT_ACTION_TYPE_CATEGORY_FOR_JOBNEEDVERIFY, SharedPreferencesManager.getGuid(getContext()), this);
            } else if (Utils.isLogin(getContext()) && HROnePermissionsManager.getInstance().isHighRiskCity()) {
                checkNetState(1);
            } else {
                dismissProgressView();
                initDataAndContentView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the direct duty tap and by the duty-table reply. Option type 1001 selects the duty
     * table on the category page.
     */
    private void gotoDutyPage() {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_OPTION_TYPE", 1001);
        gotoNextPage(R.id.fragmentSearchCategory, bundle);
    }

    /**
     * Seeds DataManager with the current status only when nothing is stored there yet, then adopts
     * whatever object is stored. Flags from an earlier instance therefore win over this instance's
     * fresh defaults. Visibility is then applied to the items layout and to all six sections.
     */
    private void restoreExpandLayout() {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHADV_LAYOUT_STATUS) == null) {
            DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCHADV_LAYOUT_STATUS, advLayoutShowStatus);
        }
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHADV_LAYOUT_STATUS) != null) {
            advLayoutShowStatus = (SearchAdvLayoutShowStatus) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHADV_LAYOUT_STATUS);
            binding.activitySearchAdvancedConditionItemsLayout.setVisibility(advLayoutShowStatus.getSwitchAdvLayout() ? View.VISIBLE : View.GONE);
            binding.layoutAdvPersonal.setVisibility(advLayoutShowStatus.getSwtichllAdvPersonal() ? View.VISIBLE : View.GONE);
            binding.layoutAdvEducational.setVisibility(advLayoutShowStatus.getSwitchllAdvEdu() ? View.VISIBLE : View.GONE);
            binding.layoutAdvJob.setVisibility(advLayoutShowStatus.getSwitchllAdvJob() ? View.VISIBLE : View.GONE);
            binding.layoutAdvJobsearch.setVisibility(advLayoutShowStatus.getSwitchllAdvJobSearch() ? View.VISIBLE : View.GONE);
            binding.layoutAdvSkill.setVisibility(advLayoutShowStatus.getSwitchllAdvSkill() ? View.VISIBLE : View.GONE);
            binding.layoutAdvSpecial.setVisibility(advLayoutShowStatus.getSwitchllAdvSpecial() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Flips the flag, sets the title arrow and the section visibility, and returns the new value
     * for the caller to store. Example: a closed section (false) becomes true, gets
     * icon_arrow_down and turns VISIBLE. advLayoutShowStatus is handed to DataManager here, before
     * the caller writes the new flag into it.
     */
    private boolean showHideAdvLayout(boolean switchValue, View view, TextView textView) {
        switchValue = !switchValue;
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, switchValue ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up, 0);
        view.setVisibility(switchValue ? View.VISIBLE : View.GONE);
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCHADV_LAYOUT_STATUS, advLayoutShowStatus);
        return switchValue;
    }


    /**
     * 學歷
     */
    private void showEducationTabPickerHandle() {
        // The cached layout supplies the grade options, each with the no_only child detail text.
        // Without a layout, grades come from the general type data in preferences: the value
        // becomes the option number and the key becomes the text, with no child detail.
        SearchAdvLayoutOutput output = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        ArrayList<SearchOptModel> educationList = new ArrayList<>();
        if (output != null) {
            for (OptModel model : output.getGrade()) {
                SearchOptModel searchOptModel = new SearchOptModel();
                searchOptModel.setOptNo(model.getOptNo());
                searchOptModel.setOptText(model.getOptText());
                searchOptModel.setStChildDetail(getBaseActivity().getString(R.string.no_only));
                educationList.add(searchOptModel);
            }
        } else {

            TypeOutput typeOutput = SharedPreferencesManager.getGeneralTypeGradeTypeOutput(getContext());

            for (TypeCategory category : typeOutput.getTypeCategoryList()) {
                SearchOptModel searchOptModel = new SearchOptModel();
                searchOptModel.setOptNo(category.getValue());
                searchOptModel.setOptText(category.getKey());
                educationList.add(searchOptModel);
            }
        }
        SearchSmallOptionData data = new SearchSmallOptionData();
        data.setSearchOptModels(educationList);
        data.setTitle(getBaseActivity().getString(R.string.search_high_education));
        data.setNoMatterID(0);
        // setSingleMode is called only for guests; logged-in users get whatever mode
        // SearchSmallOptionData has by default.
        if (!Utils.isLogin(getContext())) {
            data.setSingleMode(true);
        }
        data.setOptionType(SearchSmallOptionData.Companion.getEducation());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, data);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 經歷工作
     */
    private void showWorkExperienceHandle(int index) {
        // Sets the option type only for index 1 to 6; any other index leaves it unset. No option
        // list is attached, and the dedicated experience page is opened.
        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        switch (index) {
            case 1:
                searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getExperience1());
                break;
            case 2:
                searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getExperience2());
                break;
            case 3:
                searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getExperience3());
                break;
            case 4:
                searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getExperience4());
                break;
            case 5:
                searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getExperience5());
                break;
            case 6:
                searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getExperience6());
                break;
            default:
                break;
        }
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionExperienceFragment);
    }

    /**
     * 求職類型
     */
    private void showPropertyTabPickerHandle() {
        // Without a cached layout the tap only starts a fetch and returns, so the user taps again
        // once the layout has arrived. The same guard opens most pickers below.
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);

        if (data == null) {
            getSearchAdvLayout();
            return;
        }

        ArrayList<SearchOptModel> options = new ArrayList<>();
        for (OptModel model : data.getTRole()) {
            SearchOptModel optModel = new SearchOptModel();
            optModel.setOptNo(model.getOptNo());
            optModel.setOptText(model.getOptText());
            options.add(optModel);
        }
        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(options);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.jobcontent_jobproperty_forsearch));
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getJobType());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionPropertyFragment);
    }


    /**
     * 可到職時間
     */
    private void showCanWorkDayHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // buildFromLayout flags option -1 as the no-matter choice for this list and turns single
        // mode on.
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getExpire(), getBaseActivity().getString(R.string.detail_text_view_3_1_7_1), -1, true, SearchSmallOptionData.Companion.getCanWorkDay());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 車輛
     */
    private void showCarHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // The car and driving-licence pickers both build from getCars(); only the title and the
        // option type differ. Option 0 is no-matter, and single mode is not requested.
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getCars(), getBaseActivity().getString(R.string.havedcars_need), 0, false, SearchSmallOptionData.Companion.getCar());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 駕照
     */
    private void showCarLisenceHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getCars(), getBaseActivity().getString(R.string.driverslicense_need), 0, false, SearchSmallOptionData.Companion.getCarLisence());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 車輛與有照駕駛
     */
    private void showCarandLisenceHandle() {
        // A fixed two-option list: 0 is no-need and 1 is the all-fit choice. checkPostData reads
        // the result back from carAllFit.
        ArrayList<SearchOptModel> findCarandLisenceList = new ArrayList<>();

        SearchOptModel none = new SearchOptModel();
        none.setOptNo(0);
        none.setNoMatter(true);
        none.setOptText(getBaseActivity().getString(R.string.noneed));
        findCarandLisenceList.add(none);

        SearchOptModel type1 = new SearchOptModel();
        type1.setOptNo(1);
        type1.setOptText(getBaseActivity().getString(R.string.selected_option_all_fit));
        findCarandLisenceList.add(type1);

        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(findCarandLisenceList);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.cars_and_license_all_need));
        searchSmallOptionData.setSingleMode(true);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getCarAndLisence());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 兵役狀況
     */
    private void showMilitaryHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // Option 0 is no-matter. This picker opens the dedicated military page rather than the
        // shared small-option page.
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getMilitary(), getBaseActivity().getString(R.string.detail_text_view_1_3_2_1), 0, false, SearchSmallOptionData.Companion.getMilitary());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchMilitaryFragment);
    }

    /**
     * 婚姻狀況
     */
    private void showMarriageHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // Option 0 is no-matter, and single mode is on.
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getMarriage(), getBaseActivity().getString(R.string.detail_text_view_1_3_12_1), 0, true, SearchSmallOptionData.Companion.getMarriage());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 可否外派
     */
    private void showExpatriateHandle() {
        // Here 2, not 0, is the no-matter value, and 1 is the expatriate choice. checkPostData
        // shows no-matter only when tempSend is 2.
        ArrayList<SearchOptModel> list = new ArrayList<>();

        SearchOptModel none = new SearchOptModel();
        none.setOptNo(2);
        none.setOptText(getBaseActivity().getString(R.string.no_matter));
        list.add(none);

        SearchOptModel type1 = new SearchOptModel();
        type1.setOptNo(1);
        type1.setOptText(getBaseActivity().getString(R.string.have));
        list.add(type1);

        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(list);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.can_expatriate));
        searchSmallOptionData.setSingleMode(true);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getTempSpend());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 遊學經驗
     */
    private void showStudyNationHandle() {
        // Opens the category page with option type 1006. The click handler and the nation reply
        // call this only once the nation table is in DataManager.
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_OPTION_TYPE", 1006);
        gotoNextPage(R.id.fragmentSearchCategory, bundle);
    }

    /**
     * 語言
     */
    private void showLanguageHandle(int idx) {
        // Option 0 is marked no-matter. Every other option gets its own new list, filled from
        // getLanguage0_Des(), as its children.
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        ArrayList<SearchOptModel> list = new ArrayList<>();
        for (OptModel model : data.getLanguage0()) {
            SearchOptModel searchOptModel = new SearchOptModel();
            searchOptModel.setOptNo(model.getOptNo());
            searchOptModel.setOptText(model.getOptText());
            if (model.getOptNo() == 0) {
                searchOptModel.setNoMatter(true);
            } else {
                searchOptModel.setChildOptModel(new ArrayList<>(data.getLanguage0_Des()));
            }

            list.add(searchOptModel);
        }

        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(list);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.detail_text_view_7_1_1_1));

        searchSmallOptionData.setNoMatterID(0);
        searchSmallOptionData.setSingleMode(true);
        // idx picks which of the three language slots the picker writes to; any other value leaves
        // the option type unset.
        switch (idx) {
            case 1:
                searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getLanguageSkill1());
                break;
            case 2:
                searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getLanguageSkill2());
                break;
            case 3:
                searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getLanguageSkill3());
                break;
            default:
                break;
        }

        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 方言
     */
    private void showDialect1Handle() {
        // Both dialect rows go through showDialectHandle and differ only in title and option type.
        showDialectHandle(getBaseActivity().getString(R.string.dialect1), SearchSmallOptionData.Companion.getDialect1());
    }

    /**
     * 方言
     */
    private void showDialect2Handle() {
        showDialectHandle(getBaseActivity().getString(R.string.dialect2), SearchSmallOptionData.Companion.getDialect2());
    }

    /**
     * Mirrors the language picker but reads getLanguage1 and getLanguage1_Des. Option 0 is
     * no-matter, single mode is on, and the title and option type come from the caller.
     */
    private void showDialectHandle(String title, int optionType) {

        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        ArrayList<SearchOptModel> list = new ArrayList<>();
        for (OptModel model : data.getLanguage1()) {
            SearchOptModel searchOptModel = new SearchOptModel();
            searchOptModel.setOptNo(model.getOptNo());
            searchOptModel.setOptText(model.getOptText());
            if (model.getOptNo() == 0) {
                searchOptModel.setNoMatter(true);
            } else {
                searchOptModel.setChildOptModel(new ArrayList<>(data.getLanguage1_Des()));
            }
            list.add(searchOptModel);
        }

        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(list);
        searchSmallOptionData.setTitle(title);
        searchSmallOptionData.setNoMatterID(0);
        searchSmallOptionData.setSingleMode(true);
        searchSmallOptionData.setOptionType(optionType);
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);


    }

    /**
     * 語言需求
     */
    private void showLanguageNeedHandle() {

        // Option 1 (conform) is listed before option 0 (all needed). checkPostData shows the
        // conform text only when lang0BMatchOne is 1.
        ArrayList<SearchOptModel> strings = new ArrayList<>();

        SearchOptModel type2 = new SearchOptModel();
        type2.setOptNo(1);
        type2.setOptText(getBaseActivity().getString(R.string.language_conform));
        strings.add(type2);

        SearchOptModel type1 = new SearchOptModel();
        type1.setOptNo(0);
        type1.setOptText(getBaseActivity().getString(R.string.language_allneed));
        strings.add(type1);


        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(strings);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.language_need));
        searchSmallOptionData.setSingleMode(true);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getLanguageNeed());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);

    }

    /**
     * 鍵盤輸入
     */
    private void showKeyinHandle() {
        // A no-need option 0 is prepended before the layout's typing options, so the picker always
        // has a no-matter entry at the top.
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        ArrayList<SearchOptModel> strings = new ArrayList<>();
        SearchOptModel noNeed = new SearchOptModel();
        noNeed.setOptNo(0);
        noNeed.setOptText(getBaseActivity().getString(R.string.noneed));
        noNeed.setNoMatter(true);
        strings.add(noNeed);
        for (OptModel model : data.getKeyIn()) {
            SearchOptModel optModel = new SearchOptModel();
            optModel.setOptNo(model.getOptNo());
            optModel.setOptText(model.getOptText());
            strings.add(optModel);
        }
        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(strings);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.computer_typing));
        searchSmallOptionData.setNoMatterID(0);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getKeyin());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * Option 0 is the not-including choice and 1 the including choice. checkPostData reads the
     * result back from salaryHide.
     */
    private void showNoNegotiableHandle() {
        ArrayList<SearchOptModel> strings = new ArrayList<>();

        SearchOptModel type2 = new SearchOptModel();
        type2.setOptNo(0);
        type2.setOptText(getBaseActivity().getString(R.string.no_including));
        strings.add(type2);

        SearchOptModel type1 = new SearchOptModel();
        type1.setOptNo(1);
        type1.setOptText(getBaseActivity().getString(R.string.including));
        strings.add(type1);


        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(strings);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.negotiable));
        searchSmallOptionData.setSingleMode(true);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getNegotiable());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 心目中工作型態
     */
    private void showIdealmodeHandle() {

        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }

        // Passing Integer.MIN_VALUE as the no-matter number means buildFromLayout flags no option,
        // unless one carries that exact number.
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getTradeMode(), getBaseActivity().getString(R.string.ideal_mode), Integer.MIN_VALUE, true, SearchSmallOptionData.Companion.getTradeMode());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 每日可上工時數
     */
    private void showWorkTimeHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        ArrayList<SearchOptModel> workTimeList = new ArrayList<>();

        // The only picker in this class that pre-selects an option: the one whose number equals
        // the current worktime in the post.
        for (OptModel model : data.getWorktime()) {
            SearchOptModel searchOptModel = new SearchOptModel();
            searchOptModel.setOptNo(model.getOptNo());
            searchOptModel.setOptText(model.getOptText());
            if (searchOptModel.getOptNo() == getSearchPost().getWorktime()) {
                searchOptModel.setSelected(true);
            }
            workTimeList.add(searchOptModel);
        }


        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(workTimeList);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.detail_text_view_3_1_8_1));
        searchSmallOptionData.setNoMatterID(0);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getWorkTime());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 工作假別
     */
    private void showVacationHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // Option 0 is no-matter, and single mode is not requested.
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getVacationMode(), getBaseActivity().getString(R.string.work_vacation_type), 0, false, SearchSmallOptionData.Companion.getVacation());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 兼職類別
     */
    private void showPartTimeHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // checkPostData shows this row only when TRole checks positive for 2, and resets partTime
        // to 0 while the row is hidden.
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getPartTime(), getBaseActivity().getString(R.string.part_time_type), 0, false, SearchSmallOptionData.Companion.getPartTime());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 半工半讀類別
     */
    private void showWorkStudyHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // checkPostData shows this row only when TRole checks positive for 4, and resets workStudy
        // to 0 while the row is hidden.
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getWorkStudy(), getBaseActivity().getString(R.string.study_work_type), 0, false, SearchSmallOptionData.Companion.getWorkStudy());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 期望待遇設定
     */
    private void showHopeSalaryHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        ArrayList<SearchOptModel> salaryList = new ArrayList<>();
        // Option 0 is shown with the no_matter text whatever label the layout gives it. Single
        // mode is on, but no no-matter flag is set.
        for (OptModel model : data.getSalary()) {
            SearchOptModel optModel = new SearchOptModel();
            optModel.setOptNo(model.getOptNo());
            optModel.setOptText(model.getOptNo() == 0 ? getBaseActivity().getString(R.string.no_matter) : model.getOptText());
            salaryList.add(optModel);
        }
        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(salaryList);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.detail_text_view_3_1_4_1));
        searchSmallOptionData.setSingleMode(true);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getHopeSalary());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 全部符合
     */
    private void showSameMeetTabPickerHandle() {
        // Option 0 is no-need and 1 is the all-fit choice. checkPostData reads the result back
        // from tradeAllFit.
        ArrayList<SearchOptModel> allfitList = new ArrayList<>();
        SearchOptModel none = new SearchOptModel();
        none.setOptNo(0);
        none.setNoMatter(true);
        none.setOptText(getBaseActivity().getString(R.string.noneed));
        allfitList.add(none);

        SearchOptModel type1 = new SearchOptModel();
        type1.setOptNo(1);
        type1.setOptText(getBaseActivity().getString(R.string.jobexperienceneedconformcategory));
        allfitList.add(type1);

        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(allfitList);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.search_advanced_condition_sametimemeetscondition));
        searchSmallOptionData.setSingleMode(true);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getTradeAllFit());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 國籍
     */
    private void showNationHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // Option 0 is no-matter. checkPostData treats the value 2 specially and looks up the
        // chosen nationality in the nation table.
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getNation(), getBaseActivity().getString(R.string.country_identity), 0, true, SearchSmallOptionData.Companion.getNation());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 目前狀況
     */
    private void showOnJobStatusHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // -1 is the no-matter number for this list, and single mode is on.
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getOnJob(), getBaseActivity().getString(R.string.onjob_status), -1, true, SearchSmallOptionData.Companion.getOnJobStatus());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 特殊人士
     */
    private void showSpecialIdentityHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // A no-matter option 0 is prepended to the layout's getMnd list before the picker opens.
        ArrayList<SearchOptModel> list = new ArrayList<>();
        SearchOptModel none = new SearchOptModel();
        none.setOptNo(0);
        none.setOptText(getBaseActivity().getString(R.string.no_matter));
        list.add(none);
        for (OptModel model : data.getMnd()) {
            SearchOptModel optModel = new SearchOptModel();
            optModel.setOptNo(model.getOptNo());
            optModel.setOptText(model.getOptText());
            list.add(optModel);
        }

        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(list);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.special_identity));
        searchSmallOptionData.setSingleMode(true);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getSpecialCharacter());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 管理經驗
     */
    private void showManagerExperienceHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // -1 is the no-matter number for this list, and single mode is on.
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getCorpStaff(), getBaseActivity().getString(R.string.manager_experience), -1, true, SearchSmallOptionData.Companion.getManagerExperience());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 工作地區
     */
    private void showWorkAreaTabPickerHandle() {
        // Work and live areas open their own city pages. SEARCH_POST_DATA was already set by the
        // click handler before either call.
        gotoNextPage(R.id.fragmentSearchWorkCity);
    }

    /**
     * 居住地區
     */
    private void showLiveAreaTabPickerHandle() {
        gotoNextPage(R.id.fragmentSearchLiveCity);
    }

    /**
     * 在學狀況
     */
    private void showOnSchoolStatusHandle() {
        // Option 0 is no-matter and 1 is the not-on-school choice. checkPostData reads the result
        // back from gradeRes.
        ArrayList<SearchOptModel> list = new ArrayList<>();
        SearchOptModel none = new SearchOptModel();
        none.setOptNo(0);
        none.setNoMatter(true);
        none.setOptText(getBaseActivity().getString(R.string.no_matter));
        list.add(none);

        SearchOptModel type1 = new SearchOptModel();
        type1.setOptNo(1);
        type1.setOptText(getBaseActivity().getString(R.string.not_on_school_jober));
        list.add(type1);

        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(list);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.action_bar_onschool_status));
        searchSmallOptionData.setNoMatterID(0);
        searchSmallOptionData.setSingleMode(true);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getOnSchool());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 年齡
     */
    private void showAgeTabPickerHandle() {
        // Options come from the AgeSmallOptionType entries in declaration order, each number
        // paired with its string resource.
        ArrayList<SearchOptModel> list = new ArrayList<>();

        for (AgeSmallOptionType itemData : AgeSmallOptionType.getEntries()) {
            SearchOptModel optModel = new SearchOptModel();
            optModel.setOptNo(itemData.getNumber());
            optModel.setOptText(getBaseActivity().getString(itemData.getResId()));
            list.add(optModel);
        }

        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(list);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.search_age));
        searchSmallOptionData.setSingleMode(true);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getAge());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 性別
     */
    private void showSexTabPickerHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // Option 0 is no-matter, and single mode is on.
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getSex(), getBaseActivity().getString(R.string.search_sex), 0, true, SearchSmallOptionData.Companion.getSex());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 身分
     */
    private void showIdentityTabPickerHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // Option 0 is no-matter, and single mode is not requested.
        SearchSmallOptionData searchSmallOptionData = buildFromLayout(data.getCharacter(), getBaseActivity().getString(R.string.search_advanced_condition_identity), 0, false, SearchSmallOptionData.Companion.getCharacter());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * Option 0 is no-need and 1 the all-experience choice. checkPostData reads the result back
     * from dutyAllFit.
     */
    private void showJobStatusHandle() {

        ArrayList<SearchOptModel> list = new ArrayList<>();
        SearchOptModel none = new SearchOptModel();
        none.setOptNo(0);
        none.setNoMatter(true);
        none.setOptText(getBaseActivity().getString(R.string.noneed));
        list.add(none);

        SearchOptModel type1 = new SearchOptModel();
        type1.setOptNo(1);
        type1.setOptText(getBaseActivity().getString(R.string.experienceallneed));
        list.add(type1);

        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(list);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.job_status));
        searchSmallOptionData.setSingleMode(true);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getJobStatus());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * Copies layout options into picker models. i is the option number flagged as no-matter and is
     * also stored as noMatterID; b turns single mode on. Example: options 0, 1 and 2 with i = 0
     * flag only option 0, while i = -1 flags none unless the layout has a -1 option.
     */
    private SearchSmallOptionData buildFromLayout(List<OptModel> list, String title, int i, boolean b, int type) {
        ArrayList<SearchOptModel> optList = new ArrayList<>();
        for (OptModel model : list) {
            SearchOptModel optModel = new SearchOptModel();
            optModel.setOptNo(model.getOptNo());
            optModel.setOptText(model.getOptText());
            if (model.getOptNo() == i) {
                optModel.setNoMatter(true);
            }
            optList.add(optModel);
        }
        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(optList);
        searchSmallOptionData.setTitle(title);
        searchSmallOptionData.setNoMatterID(i);
        if (b) {
            searchSmallOptionData.setSingleMode(true);
        }
        searchSmallOptionData.setOptionType(type);
        return searchSmallOptionData;
    }

    /**
     * showResumeUpdateDayHandle
     */
    private void showResumeUpdateDayHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        // -1 is the no-matter number for the update-day list, and single mode is on.
        SearchSmallOptionData data1 = buildFromLayout(data.getSearchDays(), getBaseActivity().getString(R.string.resume_update_day), -1, true, SearchSmallOptionData.Companion.getSearchdays());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, data1);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * showResumeConditionHandle
     */
    private void showResumeConditionHandle() {
        // Fixed option numbers 0, 1, 2 and 4, where 0 is no-matter; single mode is not requested.
        // For display, checkPostData reads uploadPic, uploadAutobiography and uploadZoneTest
        // separately.
        ArrayList<SearchOptModel> list = new ArrayList<>();
        SearchOptModel optModel = new SearchOptModel();
        optModel.setOptNo(0);
        optModel.setOptText(getBaseActivity().getString(R.string.no_matter));
        optModel.setNoMatter(true);
        list.add(optModel);
        SearchOptModel model1 = new SearchOptModel();
        model1.setOptNo(1);
        model1.setOptText(getBaseActivity().getString(R.string.have_photo));
        list.add(model1);
        SearchOptModel model2 = new SearchOptModel();
        model2.setOptNo(2);
        model2.setOptText(getBaseActivity().getString(R.string.have_autobiography));
        list.add(model2);
        SearchOptModel model3 = new SearchOptModel();
        model3.setOptNo(4);
        model3.setOptText(getBaseActivity().getString(R.string.have_ninestar));
        list.add(model3);
        SearchSmallOptionData data1 = new SearchSmallOptionData();
        data1.setSearchOptModels(list);
        data1.setTitle(getBaseActivity().getString(R.string.resume_condition));
        data1.setNoMatterID(0);
        data1.setOptionType(SearchSmallOptionData.Companion.getResumeCondition());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, data1);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 工作總年資
     */
    private void showWorkTotalYearHandle() {
        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (data == null) {
            getSearchAdvLayout();
            return;
        }
        ArrayList<SearchOptModel> workTotalYearList = new ArrayList<>();

        // Every option except 0 gets a new list of the experienceUp choices as children.
        // checkPostData appends that child label after the main label.
        for (OptModel model : data.getExperience()) {
            SearchOptModel searchOptModel = new SearchOptModel();
            searchOptModel.setOptNo(model.getOptNo());
            searchOptModel.setOptText(model.getOptText());
            if (model.getOptNo() != 0) {
                searchOptModel.setChildOptModel(new ArrayList<>(data.getExperienceUp()));
            }

            workTotalYearList.add(searchOptModel);
        }


        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(workTotalYearList);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.workingyears));
        searchSmallOptionData.setNoMatterID(0);
        searchSmallOptionData.setSingleMode(true);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getWorkYear());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 畢業年度
     */
    private void showGraduateYearHandle() {
        // Option 0 is no-matter and 1 is the year-setting choice. The chosen years come back in
        // gradeupDate.
        ArrayList<SearchOptModel> list = new ArrayList<>();
        SearchOptModel none = new SearchOptModel();
        none.setOptNo(0);
        none.setNoMatter(true);
        none.setOptText(getBaseActivity().getString(R.string.no_matter));
        list.add(none);


        SearchOptModel type1 = new SearchOptModel();
        type1.setOptNo(1);
        type1.setOptText(getBaseActivity().getString(R.string.set_graduate_year));
        list.add(type1);

        SearchSmallOptionData searchSmallOptionData = new SearchSmallOptionData();
        searchSmallOptionData.setSearchOptModels(list);
        searchSmallOptionData.setTitle(getBaseActivity().getString(R.string.graduation_year));
        searchSmallOptionData.setSingleMode(true);
        searchSmallOptionData.setOptionType(SearchSmallOptionData.Companion.getGraduateYear());
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchSmallOptionData);
        gotoNextPage(R.id.searchSmallOptionFragment);
    }

    /**
     * 學校
     */
    private void showSchoolHandle() {
        // Option type 1007 makes the category page show the school table fetched into
        // CATEGORY_SCHOOL.
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_OPTION_TYPE", 1007);
        gotoNextPage(R.id.fragmentSearchCategory, bundle);
    }

    /**
     * Merges pending post data into the view model, then renders every description. SEARCHADV_POST
     * can hold a general post or a code-search record; it switches the mode to match and is
     * removed afterwards, so it applies only once. Rows beyond keyword, duty, location, live,
     * education and work years are filled only for logged-in users with a cached layout.
     */
    private void checkPostData() {

        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHADV_POST) != null) {
            Object postData = DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHADV_POST);
            if (postData instanceof SearchAdvResumePost) {
                // Read first: the mode switch empties the box, whose watcher writes "" into the post it still holds.
                String keyWords = ((SearchAdvResumePost) postData).getKeyWords();
                generalSearchMode();
                viewModel.updateSearchPost((SearchAdvResumePost) postData);
                customSearch.setEditText(keyWords);
            } else if (postData instanceof SearchNoRecord) {
                // The code record becomes a fresh post on page 1. Its TRole comes from the
                // record's post role and its keywords are the record text, which the code box then
                // shows.
                codeSearchMode();
                SearchNoRecord data = (SearchNoRecord) postData;
                SearchAdvResumePost post = new SearchAdvResumePost();
                post.setPage(1);
                post.setTRole(data.getPost().getRole());
                post.setKeyWords(data.getRecord());
                viewModel.updateSearchPost(post);
                customSearchCode.setEditText(getSearchPost().getKeyWords());
            }
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCHADV_POST);
        }


        // Applied after SEARCHADV_POST, so a saved single-option post wins when both are present.
        // The key is removed after use.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_SINGLE_OPTION_SAVE) != null) {
            SearchAdvResumePost postData = (SearchAdvResumePost) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_SINGLE_OPTION_SAVE);
            viewModel.updateSearchPost(postData);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_POST_SINGLE_OPTION_SAVE);
        }

        SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        // Each table is read from preferences only while its field is still null, then reused on
        // every later render of this instance.
        if (cityEntityAll == null) {
            cityEntityAll = SharedPreferencesManager.getTCodeCityEntityAll(getContext());
        }
        if (dutyEntityAll == null) {
            dutyEntityAll = SharedPreferencesManager.getCodeDutyNMEntity(getContext());
        }
        if (majorEntityAll == null) {
            majorEntityAll = SharedPreferencesManager.getCodeMajorEntity(getContext());
        }
        if (tradeEntityAll == null) {
            tradeEntityAll = SharedPreferencesManager.getCodeTradeEntity(getContext());
        }
        // Once the watcher from initDataAndContentView is attached, this write stores the same
        // text back into the post.
        customSearch.setEditText(getSearchPost().getKeyWords());

        binding.activitySearchJobCategoryDescriptionTextView.setText(SearchPostShowData.postConvertStringIncludeAllandEmpty(getBaseActivity(), getSearchPost().getDuty(), dutyEntityAll.getCategoryTCodeOutput().getFirstCategoryOutputList()));
        binding.activitySearchJobLocationDescriptionTextView.setText(SearchPostShowData.postConvertStringIncludeAllandEmpty(getBaseActivity(), getSearchPost().getCity(), cityEntityAll.getCategoryTCodeOutput().getFirstCategoryOutputList()));
        binding.activitySearchLiveDescriptionTextView.setText(SearchPostShowData.postConvertStringIncludeAllandEmpty(getBaseActivity(), getSearchPost().getLive(), cityEntityAll.getCategoryTCodeOutput().getFirstCategoryOutputList()));

        // A grade of 0 means nothing is chosen and leaves the text empty. Otherwise grade and
        // gradeUp are rendered against the layout's grades, or against grade options rebuilt from
        // preferences when no layout is cached.
        if (getSearchPost().getGrade() != 0) {
            if (data != null) {
                binding.activitySearchEducationDescriptionTextView.setText(SearchPostShowData.postSelectTransformStringForEducation(getBaseActivity(), getSearchPost().getGrade(), getSearchPost().getGradeUp(), data.getGrade()));
            } else {
                ArrayList<OptModel> educationList = new ArrayList<>();
                for (TypeCategory category : SharedPreferencesManager.getGeneralTypeGradeTypeOutput(getContext()).getTypeCategoryList()) {
                    OptModel optModel = new OptModel();
                    optModel.setOptNo(category.getValue());
                    optModel.setOptText(category.getKey());
                    educationList.add(optModel);
                }
                binding.activitySearchEducationDescriptionTextView.setText(SearchPostShowData.postSelectTransformStringForEducation(getBaseActivity(), getSearchPost().getGrade(), getSearchPost().getGradeUp(), educationList));
            }

        } else {
            binding.activitySearchEducationDescriptionTextView.setText("");
        }
        // Needs both a nonzero experience and a cached layout. The text is the experience label
        // followed directly by the experienceUp label.
        if (getSearchPost().getExperience() != 0 && data != null) {
            binding.activitySearchWorkyearDescriptionTextView.setText(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), getSearchPost().getExperience(), data.getExperience()) + SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), getSearchPost().getExperienceUp(), data.getExperienceUp()));
        } else {
            binding.activitySearchWorkyearDescriptionTextView.setText(getBaseActivity().getString(R.string.no_matter));
        }
        if (Utils.isLogin(getContext()) && data != null) {

            binding.activitySearchMajorDescriptionTextView.setText(SearchPostShowData.postConvertStringIncludeAllandEmpty(getBaseActivity(), getSearchPost().getMajor(), majorEntityAll.getCategoryTCodeOutput().getFirstCategoryOutputList()));
            binding.activitySearchPropertyDescriptionTextView.setText(SearchPostShowData.postSmallListConvert(getBaseActivity(), getSearchPost().getTRole(), data.getTRole()));

            binding.activitySearchFormerDescriptionTextView.setText(SearchPostShowData.postConvertStringIncludeAllandEmpty(getBaseActivity(), getSearchPost().getTradeEx(), tradeEntityAll.getCategoryTCodeOutput().getFirstCategoryOutputList()));
            binding.activitySearchComputerskillDescriptionTextView.setText(SearchPostShowData.postBigListConvert(getBaseActivity(), getSearchPost().getSkill(), data.getTCodeCompSkill().getFirstCategoryOutputList()));
            // The listener is detached before setChecked, so syncing the switch to the post does
            // not fire the handler. It is reattached afterwards to write the user's changes into
            // skillAllFit.
            binding.switchComputerskillAnd.setOnCheckedChangeListener(null);
            if (getSearchPost().getSkillAllFit() == 1) {
                binding.switchComputerskillAnd.setChecked(true);
                binding.tvComputerskillAnd.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
            } else {
                binding.switchComputerskillAnd.setChecked(false);
                binding.tvComputerskillAnd.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_600));
            }
            binding.switchComputerskillAnd.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    getSearchPost().setSkillAllFit(1);
                    binding.tvComputerskillAnd.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
                } else {
                    getSearchPost().setSkillAllFit(0);
                    binding.tvComputerskillAnd.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_600));
                }
            });
            binding.activitySearchLisenceDescriptionTextView.setText(SearchPostShowData.postBigListConvert(getBaseActivity(), getSearchPost().getCertify(), data.getTCodeCertify().getFirstCategoryOutputList()));
            // Same detach, sync and reattach order as the skill switch, here for certifyAllFit.
            binding.switchLisenceAnd.setOnCheckedChangeListener(null);
            if (getSearchPost().getCertifyAllFit() == 1) {
                getSearchPost().setCertifyAllFit(1);
                binding.switchLisenceAnd.setChecked(true);
                binding.tvLisenceAnd.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
            } else {
                getSearchPost().setCertifyAllFit(0);
                binding.switchLisenceAnd.setChecked(false);
                binding.tvLisenceAnd.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_600));
            }
            binding.switchLisenceAnd.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    getSearchPost().setCertifyAllFit(1);
                    binding.tvLisenceAnd.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
                } else {
                    getSearchPost().setCertifyAllFit(0);
                    binding.tvLisenceAnd.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_600));
                }
            });
            binding.activitySearchIdealindustryDescriptionTextView.setText(SearchPostShowData.postConvertStringIncludeAllandEmpty(getBaseActivity(), getSearchPost().getTrade(), tradeEntityAll.getCategoryTCodeOutput().getFirstCategoryOutputList()));

            // The school text is filled only once the school table has been fetched into
            // DataManager.
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_SCHOOL) != null) {
                CategoryOutput schoolData = (CategoryOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_SCHOOL);
                binding.activitySearchSchoolDescriptionTextView.setText(SearchPostShowData.postConvertStringIncludeAllandEmpty(getBaseActivity(), getSearchPost().getSchoolNo(), schoolData.getCategoryTCodeOutput().getFirstCategoryOutputList()));
            }

            binding.activitySearchWorktimeDescriptionTextView.setText(SearchPostShowData.postSmallListConvert(getBaseActivity(), getSearchPost().getWorktime(), data.getWorktime()));

            binding.activitySearchIdentityDescriptionTextView.setText(SearchPostShowData.postSmallListConvertNoMatter(getBaseActivity(), getSearchPost().getCharacter(), data.getCharacter()));
            binding.activitySearchSpecialidentityDescriptionTextView.setText(SearchPostShowData.postSmallListConvertSingleNoMatter(getBaseActivity(), getSearchPost().getMnd(), data.getMnd()));
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_NATION) != null) {
                CategoryOutput nationData = (CategoryOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_NATION);
                binding.activitySearchStudyNationDescriptionTextView.setText(SearchPostShowData.postConvertStringIncludeAllandEmpty(getBaseActivity(), getSearchPost().getStudyAbroad(), nationData.getCategoryTCodeOutput().getFirstCategoryOutputList()));
                StringBuilder natStr = new StringBuilder();
                // A nation value of 2 means a specific nationality, looked up through
                // getNationality in the nation table. Any other value is looked up in the layout's
                // nation options. Without the nation table, the row reads no-matter.
                if (getSearchPost().getNation() != 2) {
                    natStr.append(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), getSearchPost().getNation(), data.getNation()));
                } else {
                    ArrayList<Integer> list = new ArrayList<>();
                    list.add(getSearchPost().getNationality());
                    natStr.append(SearchPostShowData.postBigListConvert(getBaseActivity(), list, nationData.getCategoryTCodeOutput().getFirstCategoryOutputList()));
                }
                binding.activitySearchNationDescriptionTextView.setText(natStr.toString());
            } else {
                binding.activitySearchNationDescriptionTextView.setText(getBaseActivity().getString(R.string.no_matter));
            }
            // ageAllOK 1 reads no-matter; otherwise the range is shown as age0 ~ age1, for example
            // 25 ~ 35.
            binding.activitySearchAgeDescriptionTextView.setText(getSearchPost().getAgeAllOK() == 1 ? getBaseActivity().getString(R.string.no_matter) : getSearchPost().getAge0() + " ~ " + getSearchPost().getAge1());
            binding.activitySearchGenderDescriptionTextView.setText(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), getSearchPost().getSex(), data.getSex()));
            binding.activitySearchMarriageDescriptionTextView.setText(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), getSearchPost().getMarriage(), data.getMarriage()));

            binding.activitySearchCarlisenceDescriptionTextView.setText(SearchPostShowData.postSmallListConvert(getBaseActivity(), getSearchPost().getCarLisence(), data.getCars()));
            binding.activitySearchCarDescriptionTextView.setText(SearchPostShowData.postSmallListConvert(getBaseActivity(), getSearchPost().getCar(), data.getCars()));
            binding.activitySearchCarandlisenceDescriptionTextView.setText(getSearchPost().getCarAllFit() == 1 ? getBaseActivity().getString(R.string.selected_option_all_fit) : getBaseActivity().getString(R.string.noneed));


            binding.activitySearchOnschoolDescriptionTextView.setText((getSearchPost().getGradeRes() == 1) ? getBaseActivity().getString(R.string.not_on_school_jober) : getBaseActivity().getString(R.string.no_matter));
            // The years are joined with ~ and followed by the year suffix, so a list holding a and
            // b renders as a~b plus the suffix. An empty list reads no-matter.
            if (!getSearchPost().getGradeupDate().isEmpty()) {
                StringBuilder starText = new StringBuilder();
                for (Integer i : getSearchPost().getGradeupDate()) {
                    if (starText.length() > 0) {
                        starText.append("~");
                    }
                    starText.append(i);
                }
                starText.append(getBaseActivity().getString(R.string.year));
                binding.activitySearchGraduateyearDescriptionTextView.setText(starText.toString());
            } else {
                binding.activitySearchGraduateyearDescriptionTextView.setText(getBaseActivity().getString(R.string.no_matter));
            }

            binding.activitySearchOnjobDescriptionTextView.setText(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), getSearchPost().getOnJob(), data.getOnJob()));
            binding.activitySearchManagerDescriptionTextView.setText(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), getSearchPost().getCorpStaff(), data.getCorpStaff()));
            binding.activitySearchJobstatusDescriptionTextView.setText((getSearchPost().getDutyAllFit() == 1) ? getBaseActivity().getString(R.string.experienceallneed) : getBaseActivity().getString(R.string.noneed));
            binding.activitySearchTradeAllFitDescriptionTextView.setText((getSearchPost().getTradeAllFit() == 1) ? getBaseActivity().getString(R.string.jobexperienceneedconformcategory) : getBaseActivity().getString(R.string.noneed));
            bindLanguageView(binding.activitySearchLanguage1DescriptionTextView, getSearchPost().getLang0A0(), getSearchPost().getLang0B0(), data);
            bindLanguageView(binding.activitySearchLanguage2DescriptionTextView, getSearchPost().getLang0A1(), getSearchPost().getLang0B1(), data);
            bindLanguageView(binding.activitySearchLanguage3DescriptionTextView, getSearchPost().getLang0A2(), getSearchPost().getLang0B2(), data);
            binding.activitySearchLanguageneedDescriptionTextView.setText((getSearchPost().getLang0BMatchOne() == 1) ? getBaseActivity().getString(R.string.language_conform) : getBaseActivity().getString(R.string.language_allneed));
            bindDialectView(binding.activitySearchDialect1DescriptionTextView, getSearchPost().getLang1A0(), getSearchPost().getLang1B0(), data);
            bindDialectView(binding.activitySearchDialect2DescriptionTextView, getSearchPost().getLang1A1(), getSearchPost().getLang1B1(), data);
            binding.activitySearchKeyinDescriptionTextView.setText(getSearchPost().getKeyIn() == 0 ? getBaseActivity().getString(R.string.noneed) : SearchPostShowData.postSmallListConvert(getBaseActivity(), getSearchPost().getKeyIn(), data.getKeyIn()));
            binding.activitySearchVacationDescriptionTextView.setText(SearchPostShowData.postSmallListConvert(getBaseActivity(), getSearchPost().getVacation(), data.getVacationMode()));
            binding.activitySearchCanworkdayDescriptionTextView.setText(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), getSearchPost().getExpireDay(), data.getExpire()));

            // The part-time row shows only when TRole checks positive for 2, and the study-work
            // row only when it checks positive for 4. While a row is hidden its value is reset to
            // 0, so the post never keeps a choice for a row the user cannot see.
            boolean hasPartTime = Utils.checkNumberHasValue(getSearchPost().getTRole(), 2);
            binding.activitySearchParttimeLayout.setVisibility(hasPartTime ? View.VISIBLE : View.GONE);
            if (!hasPartTime) {
                getSearchPost().setPartTime(0);
            }
            binding.activitySearchParttimeDescriptionTextView.setText(SearchPostShowData.postSmallListConvert(getBaseActivity(), getSearchPost().getPartTime(), data.getPartTime()));
            boolean hasStudyWork = Utils.checkNumberHasValue(getSearchPost().getTRole(), 4);
            binding.activitySearchStudyworkLayout.setVisibility(hasStudyWork ? View.VISIBLE : View.GONE);
            if (!hasStudyWork) {
                getSearchPost().setWorkStudy(0);
            }
            binding.activitySearchStudyworkDescriptionTextView.setText(SearchPostShowData.postSmallListConvert(getBaseActivity(), getSearchPost().getWorkStudy(), data.getWorkStudy()));
            binding.activitySearchExpatriateDescriptionTextView.setText(getSearchPost().getTempSend() == 2 ? getBaseActivity().getString(R.string.no_matter) : getBaseActivity().getString(R.string.can_expatriate));
            // salaryType 0 reads no-matter and hides the negotiable row. Otherwise the type label
            // is followed by the range. Both ends give low, the search_age_hint_3 text, then high.
            // Only a low end gives low plus the above text; only a high end gives high plus the
            // below text.
            if (getSearchPost().getSalaryType() == 0) {
                binding.activitySearchHopesalaryDescriptionTextView.setText(getBaseActivity().getString(R.string.no_matter));
                binding.activitySearchNonegotiableLayout.setVisibility(View.GONE);
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), getSearchPost().getSalaryType(), data.getSalary()));
                if (!getSearchPost().getSalary0().isEmpty() && !getSearchPost().getSalary1().isEmpty()) {
                    builder.append(getSearchPost().getSalary0());
                    builder.append(getBaseActivity().getString(R.string.search_age_hint_3));
                    builder.append(getSearchPost().getSalary1());
                } else if (!getSearchPost().getSalary0().isEmpty()) {
                    builder.append(getSearchPost().getSalary0());
                    builder.append(getBaseActivity().getString(R.string.above));
                } else if (!getSearchPost().getSalary1().isEmpty()) {
                    builder.append(getSearchPost().getSalary1());
                    builder.append(getBaseActivity().getString(R.string.below));
                }
                binding.activitySearchHopesalaryDescriptionTextView.setText(builder.toString());
                binding.activitySearchNonegotiableLayout.setVisibility(View.VISIBLE);
            }

            binding.activitySearchNonegotiableDescriptionTextView.setText((getSearchPost().getSalaryHide() == 1) ? getBaseActivity().getString(R.string.including) : getBaseActivity().getString(R.string.no_including));
            binding.activitySearchIdealmodeDescriptionTextView.setText(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), getSearchPost().getTradeMode(), data.getTradeMode()));

            // A value of 2 in all three reads no-matter. Otherwise the labels whose values equal 1
            // are joined with |. Example: pic 1, autobiography 2 and zone test 1 give the
            // have_photo text, |, then the have_ninestar text.
            if (getSearchPost().getUploadPic() == 2 && getSearchPost().getUploadAutobiography() == 2 && getSearchPost().getUploadZoneTest() == 2) {
                binding.activitySearchResumeconditionDescriptionTextView.setText(getBaseActivity().getString(R.string.no_matter));
            } else {
                StringBuilder post = new StringBuilder();
                if (getSearchPost().getUploadPic() == 1) {
                    post.append(getBaseActivity().getString(R.string.have_photo));
                }
                if (getSearchPost().getUploadAutobiography() == 1) {
                    if (post.length() > 0) {
                        post.append("|");
                    }
                    post.append(getBaseActivity().getString(R.string.have_autobiography));
                }
                if (getSearchPost().getUploadZoneTest() == 1) {
                    if (post.length() > 0) {
                        post.append("|");
                    }
                    post.append(getBaseActivity().getString(R.string.have_ninestar));
                }
                binding.activitySearchResumeconditionDescriptionTextView.setText(post.toString());
            }
            binding.activitySearchResumeupdatedayDescriptionTextView.setText(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), getSearchPost().getDays(), data.getSearchDays()));
            // The six experience rows map to dutyX indexes 0 to 5.
            checkExperienceShowData(dutyEntityAll, data, binding.activitySearchExperience1DescriptionTextView, 0);
            checkExperienceShowData(dutyEntityAll, data, binding.activitySearchExperience2DescriptionTextView, 1);
            checkExperienceShowData(dutyEntityAll, data, binding.activitySearchExperience3DescriptionTextView, 2);
            checkExperienceShowData(dutyEntityAll, data, binding.activitySearchExperience4DescriptionTextView, 3);
            checkExperienceShowData(dutyEntityAll, data, binding.activitySearchExperience5DescriptionTextView, 4);
            checkExperienceShowData(dutyEntityAll, data, binding.activitySearchExperience6DescriptionTextView, 5);

            // A military value of 0 reads no-matter; any other value is looked up in the layout's
            // military options.
            binding.activitySearchMilitaryDescriptionTextView.setText(getSearchPost().getMilitary() != 0 ? SearchPostShowData.postSmallListConvert(getBaseActivity(), getSearchPost().getMilitary(), data.getMilitary()) : getBaseActivity().getString(R.string.no_matter));
        }

    }

    /**
     * Renders one duty-experience slot as the duty label with details in brackets. If dutyX is too
     * short for the index or holds 0 there, the row reads no-matter. Otherwise the dutyEx and
     * dutyRes labels go in the brackets, or no-matter does when dutyEx is missing or 0. Example:
     * at index 1, dutyX [a, b], dutyEx [0, c] and dutyRes [0, d] give b's label, then c's and d's
     * labels inside brackets.
     */
    private void checkExperienceShowData(CategoryOutput dutyOutput, SearchAdvLayoutOutput data, TextView descriptionTextView, int index) {
        StringBuilder firstSearch = new StringBuilder();
        if (getSearchPost().getDutyX().size() > index && getSearchPost().getDutyX().get(index) != 0) {
            ArrayList<Integer> listMajor = new ArrayList<>();
            listMajor.add(getSearchPost().getDutyX().get(index));
            firstSearch.append(SearchPostShowData.postConvertStringIncludeAllandEmpty(getBaseActivity(), listMajor, dutyOutput.getCategoryTCodeOutput().getFirstCategoryOutputList()));
            firstSearch.append("(");
            if (getSearchPost().getDutyEx().size() > index && getSearchPost().getDutyEx().get(index) != 0) {
                firstSearch.append(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), getSearchPost().getDutyEx().get(index), data.getExperience_duty()));
                if (getSearchPost().getDutyRes().size() > index) {
                    firstSearch.append(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), getSearchPost().getDutyRes().get(index), data.getExperienceUp_duty()));
                }
            } else {
                firstSearch.append(getBaseActivity().getString(R.string.no_matter));
            }
            firstSearch.append(")");
        } else {
            firstSearch.append(getBaseActivity().getString(R.string.no_matter));
        }
        descriptionTextView.setText(firstSearch.toString());
    }

    /**
     * A language value of 0 reads no-matter. Otherwise the language label is shown. When exactly
     * four detail values are present, listen and speak go on one line and read and write on the
     * next, each looked up in getLanguage0_Des. Any other detail count shows the label alone.
     */
    private void bindLanguageView(TextView descriptionTextView, int no, ArrayList<Integer> detailNo, SearchAdvLayoutOutput layout) {
        if (no != 0) {
            StringBuilder language1Str = new StringBuilder();
            language1Str.append(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), no, layout.getLanguage0()));
            if (detailNo != null && detailNo.size() == 4) {
                language1Str.append("\n");
                language1Str.append(getBaseActivity().getString(R.string.tv_listen_title, SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), detailNo.get(0), layout.getLanguage0_Des())));
                language1Str.append(getBaseActivity().getString(R.string.tv_speak_title, SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), detailNo.get(1), layout.getLanguage0_Des())));
                language1Str.append("\n");
                language1Str.append(getBaseActivity().getString(R.string.tv_read_title, SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), detailNo.get(2), layout.getLanguage0_Des())));
                language1Str.append(getBaseActivity().getString(R.string.tv_write_title, SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), detailNo.get(3), layout.getLanguage0_Des())));
            }
            descriptionTextView.setText(language1Str.toString());
        } else {
            descriptionTextView.setText(getBaseActivity().getString(R.string.no_matter));
        }
    }

    /**
     * A dialect value of 0 reads no-matter. Otherwise the dialect label and its level label are
     * joined by a full-width colon.
     */
    private void bindDialectView(TextView descriptionTextView, int no, int detailNo, SearchAdvLayoutOutput layout) {
        if (no != 0) {
            descriptionTextView.setText(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), no, layout.getLanguage1()) + "：" + SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), detailNo, layout.getLanguage1_Des()));
        } else {
            descriptionTextView.setText(getBaseActivity().getString(R.string.no_matter));
        }
    }


    /**
     * Called at the end of start-up, after every tab switch, and on each later resume. The history
     * is reloaded before the content is rendered.
     */
    protected void setupViewComponent() {
        revertSearchCodeRecord();
        layoutContentView();
    }


    /**
     * Besides emptying the box and the post, this clears the advanced expand flags and re-applies
     * them. It saves false under SEARCHMODE, which onCreateView reads to restore the tab.
     */
    private void generalSearchMode() {
        sendEvent(getActivity().getString(R.string.event_search_normal));
        customSearch.setEditText("");
        viewModel.resetSearchPost();
        advLayoutShowStatus.clearAllStatus();
        restoreExpandLayout();

        tabSwitch = false;
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCHMODE, false);
        searchModeStatus(false);
    }

    /**
     * Unlike the general mode, this leaves the advanced expand flags untouched. It saves true
     * under SEARCHMODE.
     */
    private void codeSearchMode() {
        sendEvent(getBaseActivity().getString(R.string.event_search_code));
        customSearchCode.setEditText("");
        viewModel.resetSearchPost();
        tabSwitch = true;
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCHMODE, true);
        searchModeStatus(true);
    }

    private void gotoHistoryCheckLayout() {
        // the history page needs the school and nation categories, load the missing one first
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_SCHOOL) != null && DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_NATION) != null) {
            // Example with neither table cached: the school fetch runs with collegeMode set to
            // SEARCHCODE, and its reply calls this method again. Next the nation fetch runs with
            // nationMode set to SEARCHCODE, and that reply calls this method a third time, which
            // then navigates here.
            getBaseActivity().navigate(R.id.searchHistoryFragment);
        } else if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_SCHOOL) == null) {
            showProgressView(true);
            TCodeTablePost tCodeTablePost = new TCodeTablePost();
            collegeMode = SEARCHCODE;
            tCodeTablePost.settCodeTable("tCodeCollege");
            ApiManager.getInstance().getTCodeTableData(TCODE_TABLE_DATA_SCHOOL, tCodeTablePost, SharedPreferencesManager.getGuid(getContext()), this);
        } else {
            nationMode = SEARCHCODE;
            showProgressView(true);
            TCodeTablePost tCodeTablePost = new TCodeTablePost();
            tCodeTablePost.settCodeTable("tCodeNation");
            ApiManager.getInstance().getTCodeTableData(TCODE_TABLE_DATA_NATION, tCodeTablePost, SharedPreferencesManager.getGuid(getContext()), this);
        }
    }

    /**
     * The track folder needs login plus the isCanUseRecruiting permission. The history page needs
     * login plus jobVerify_CityCanClick.
     */
    private boolean hasTrackPermission() {
        return Utils.isLogin(getContext()) && HROnePermissionsManager.getInstance().isCanUseRecruiting();
    }

    private boolean hasHistoryPermission() {
        return Utils.isLogin(getContext()) && jobVerify_CityCanClick;
    }

    /**
     * Clears every stored search condition whenever a new instance is created. It then builds the
     * menu provider, which onViewCreated registers.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchDataManager.clearAllSearchCondition(true);
        menuProvider = new MenuProvider() {

            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                // The menu is rebuilt from scratch on every creation, and guests get an empty
                // menu. invalidateOptionsMenu in setObserver rebuilds it after the account info
                // arrives.
                menu.clear();
                if (Utils.isLogin(getContext())) {
                    menuInflater.inflate(R.menu.menu_search, menu);

                    // Both items use custom action views that take their own clicks. That is why
                    // the permission checks appear both here and in onMenuItemSelected.
                    setupActionLayout(menu.findItem(R.id.menuSearch_track), R.drawable.ic_search_favorites,
                            getString(R.string.track), () -> {
                                if (!hasTrackPermission()) {
                                    Utilskt.INSTANCE.showNoPermHintDialog(SearchFragment.this.getChildFragmentManager());
                                    return;
                                }
                                getBaseActivity().navigate(R.id.folderFragment);
                            });

                    setupActionLayout(menu.findItem(R.id.menuSearch_historyItem), R.drawable.ic_search_history,
                            getString(R.string.history), () -> {
                                if (!hasHistoryPermission()) {
                                    Utilskt.INSTANCE.showNoPermHintDialog(SearchFragment.this.getChildFragmentManager());
                                    return;
                                }
                                gotoHistoryCheckLayout();
                            });
                }
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {

                switch (menuItem.getItemId()) {
                    case R.id.menuSearch_historyItem:
                        if (!hasHistoryPermission()) {
                            Utilskt.INSTANCE.showNoPermHintDialog(SearchFragment.this.getChildFragmentManager());
                        } else {
                            gotoHistoryCheckLayout();
                        }
                        return true;
                    case R.id.menuSearch_track:
                        if (!hasTrackPermission()) {
                            Utilskt.INSTANCE.showNoPermHintDialog(SearchFragment.this.getChildFragmentManager());
                        } else {
                            getBaseActivity().navigate(R.id.folderFragment);
                        }
                        return true;
                }
                return false;
            }
        };
    }

    /**
     * Renders the post first, then shows as many experience rows as the layout allows.
     */
    private void layoutContentView() {
        checkPostData();
        checkWorkExperienceLayoutShow();
    }

    /**
     * Does nothing without a cached layout, so the experience rows keep whatever visibility they
     * last had.
     */
    private void checkWorkExperienceLayoutShow() {
        Object db = DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        if (db != null) {
            SearchAdvLayoutOutput data = (SearchAdvLayoutOutput) db;
            // Layouts 1 to 6 are hidden first, so a smaller count than before shortens the list.
            binding.activitySearchExperience1Layout.setVisibility(View.GONE);
            binding.activitySearchExperience2Layout.setVisibility(View.GONE);
            binding.activitySearchExperience3Layout.setVisibility(View.GONE);
            binding.activitySearchExperience4Layout.setVisibility(View.GONE);
            binding.activitySearchExperience5Layout.setVisibility(View.GONE);
            binding.activitySearchExperience6Layout.setVisibility(View.GONE);
            // The cases fall through on purpose: a count of N shows layouts 1 to N, so 3 shows
            // experience rows 1, 2 and 3. A count outside 1 to 6 leaves layouts 1 to 6 hidden.
            switch (data.getExTradeCount()) {
                case 6:
                    binding.activitySearchExperience6Layout.setVisibility(View.VISIBLE);
                case 5:
                    binding.activitySearchExperience5Layout.setVisibility(View.VISIBLE);
                case 4:
                    binding.activitySearchExperience4Layout.setVisibility(View.VISIBLE);
                case 3:
                    binding.activitySearchExperience3Layout.setVisibility(View.VISIBLE);
                case 2:
                    binding.activitySearchExperience2Layout.setVisibility(View.VISIBLE);
                case 1:
                    binding.activitySearchExperience1Layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Re-render used by onResume on every visit after the first.
     */
    private void initInfo() {
        setupViewComponent();
    }

    /**
     * Last step of the start-up chain. The general box writes every change into the post through
     * the view model. The code box tracks spaces, and the two clear icons are synced before the
     * first render.
     */
    private void initDataAndContentView() {
        customSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SearchAdvResumePost searchPost = getSearchPost();
                searchPost.setKeyWords(s.toString());
                viewModel.updateSearchPost(searchPost);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        customSearchCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon as soon as the code box holds any text.
                visibilityCodeClearKeywordImageView();
                String text = s.toString();
                // Counts the spaces by scanning forward from just past each match. Example: 1 2 3
                // 4 5 followed by a space counts 5, so the last character is dropped, the cursor
                // moves to the end and the view model receives the five numbers. Only a count of
                // exactly five triggers the trim.
                int fromIndex = 0;
                int spaceCount = 0;
                int index;
                do {
                    index = text.indexOf(" ", fromIndex);
                    if (index != -1) {
                        spaceCount++;
                        fromIndex = index + 1;
                    }
                } while (index != -1);
                // a fifth space is cut off again and the code list is updated
                if (spaceCount == 5) {
                    String trimmed = text.substring(0, text.length() - 1);
                    customSearchCode.setEditText(trimmed);
                    customSearchCode.setSelection(customSearchCode.getEditText().length());
                    viewModel.updatePostSearchNoInfo(generateSearchNoInfo(trimmed), trimmed);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        visibilityClearKeywordImageView();
        visibilityCodeClearKeywordImageView();
        setupViewComponent();
    }

    /**
     * Hides the clear icon while the box is empty and shows it otherwise.
     */
    private void visibilityClearKeywordImageView() {
        customSearch.setClearSetVisibility(TextUtils.isEmpty(customSearch.getEditText()) ? View.GONE : View.VISIBLE);
    }

    private void visibilityCodeClearKeywordImageView() {
        customSearchCode.setClearSetVisibility(TextUtils.isEmpty(customSearchCode.getEditText()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs one of three steps, all skipped with a toast when offline. Step 1 finishes start-up,
     * step 2 runs a general search and step 39 runs a code search. Exceptions are printed and
     * swallowed.
     */
    private void checkNetState(int searchSteps) {
        if (!ServiceUtils.isConnect(getBaseActivity())) {
            getBaseActivity().showToast(getBaseActivity(), R.string.toast_no_network_connection_so_searching_failed);
            return;
        }
        try {
            if (searchSteps == 1) {
                showProgressView(true);
                // Takes the first type-category value that TRole checks positive for. The city
                // menu is fetched only when such a value exists and the view model reports no live
                // city data; otherwise the content is initialised at once.
                TypeOutput typeOutput = SharedPreferencesManager.getGeneralTypeCategoryTypeOutput(getContext());
                int erole = 0;
                if (typeOutput != null) {
                    for (TypeCategory category : typeOutput.getTypeCategoryList()) {
                        if (Utils.checkNumberHasValue(getSearchPost().getTRole(), category.getValue())) {
                            erole = category.getValue();
                            break;
                        }
                    }
                }
                if (erole != 0 && !viewModel.isCityDataAlive()) {
                    TCodeCityPost tCodeCityPost = new TCodeCityPost();
                    tCodeCityPost.setWhichOne(TCodeCityPost.Companion.getSearch());
                    tCodeCityPost.setERole(erole);
                    ApiManager.getInstance().gettCodeCityMenu(ApiAction.API_TALENT_ACTION_GETTCODECITYMENU, tCodeCityPost, SharedPreferencesManager.getGuid(getContext()), this::onResult);
                } else {
                    dismissProgressView();
                    initDataAndContentView();
                }

            } else if (searchSteps == 2) {
                SearchAdvLayoutOutput layoutOutput = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
                // A general search needs either a layout with noCity set to 1 or at least one
                // chosen city. Otherwise a tip asks the user to set a value.
                if ((layoutOutput != null && layoutOutput.getNoCity() == 1) || !getSearchPost().getCity().isEmpty()) {
                    showProgressView(true);
                    getSearchPost().setKeyWords(customSearch.getEditText());
                    int erole = 0;
                    // A TRole of 0 means no job type was picked, so the sum of every option number
                    // is sent instead. Example: layout options 1, 2, 4 and 16 give a TRole of 23.
                    // Without a layout, the type categories in preferences are summed instead;
                    // with neither, TRole stays 0.
                    if (getSearchPost().getTRole() == 0) {
                        if (layoutOutput != null) {
                            for (OptModel model : layoutOutput.getTRole()) {
                                erole += model.getOptNo();
                            }
                        } else {
                            TypeOutput typeOutput = SharedPreferencesManager.getGeneralTypeCategoryTypeOutput(getContext());
                            if (typeOutput != null) {
                                for (TypeCategory category : typeOutput.getTypeCategoryList()) {
                                    erole += category.getValue();
                                }
                            }
                        }
                        getSearchPost().setTRole(erole);
                    }
                    // Logged-in users search with orderBy 2. Guests use the trial endpoint, with
                    // the post mapped for page 1. Both replies share one case in onResult.
                    if (Utils.isLogin(getContext())) {
                        getSearchPost().setOrderBy(2);
                        ApiManager.getInstance().searchAdvResume(ApiAction.API_TALENT_ACTION_SEARCHADVRESUME, getSearchPost(), SharedPreferencesManager.getGuid(getContext()), this);
                    } else {
                        ApiManager.getInstance().searchResumeTrial(ApiAction.API_TALENT_ACTION_GET_SEARCH_PAGE_INFO_TRIAL, SearchTrialRequestMapper.from(getSearchPost(), 1), this);
                    }
                } else {
                    Utilskt.INSTANCE.showTipDialog(getChildFragmentManager(), getBaseActivity().getString(R.string.search_need_set_value));
                }
            } else if (searchSteps == 39) {
                // Sends the SearchNoInfo that searchBtnClickStep stored in the view model just
                // before this step ran.
                showProgressView(true);
                SearchNoInfo postSearchNoInfo = viewModel.getPostSearchNoInfo().getValue();
                if (postSearchNoInfo != null) {
                    ApiManager.getInstance().getSearchNoPageInfo(ApiAction.API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO, postSearchNoInfo, SharedPreferencesManager.getGuid(getContext()), this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the screen look disabled after an empty verify-company city list. It clears the
     * toolbar menu, stops the keyword box from taking focus, and greys the titles, descriptions,
     * advanced title icons and search button. Taps are blocked separately, through
     * jobVerify_CityCanClick.
     */
    private void jobVerifyCityZeroDisableAllClick() {
        getBaseActivity().cleanMenu();
        customSearch.clearFocus();
        customSearch.setFocusable(false);
        customSearch.setFocusableInTouchMode(false);
        customSearch.setHintTextColor(R.color.disabled_text);
        setTextColorGray(binding.searchCodesearchTitle);
        setTextColorGray(binding.activitySearchPropertyTitleTextView);
        setTextColorGray(binding.activitySearchPropertyDescriptionTextView);
        setTextColorGray(binding.activitySearchJobTypeTitleTextView);
        setTextColorGray(binding.activitySearchJobCategoryDescriptionTextView);
        setTextColorGray(binding.activitySearchJobLocationTitleTextView);
        setTextColorGray(binding.activitySearchJobLocationDescriptionTextView);
        setTextColorGray(binding.activitySearchEducationTitleTextView);
        setTextColorGray(binding.activitySearchEducationDescriptionTextView);
        setTextColorGray(binding.activitySearchAgeTitleTextView);
        setTextColorGray(binding.activitySearchAgeDescriptionTextView);
        setTextColorGray(binding.activitySearchGenderTitleTextView);
        setTextColorGray(binding.activitySearchGenderDescriptionTextView);
        binding.activitySearchAdvancedConditionTitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.disabled_text));
        Drawable[] drawables = binding.activitySearchAdvancedConditionTitleTextView.getCompoundDrawables();
        // getCompoundDrawables holds null for every side without a drawable, so only the present
        // ones are tinted.
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.disabled_text), PorterDuff.Mode.SRC_IN));
            }
        }
        binding.activitySearchButton.setBackgroundColor(getContext().getResources().getColor(R.color.disabled_background));
    }

    private void setTextColorGray(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.Grey_600_Secondary));
    }

    /**
     * mutate gives the wrapped icon its own state, so tinting one item does not recolour other
     * users of the same drawable.
     */
    private void tintMenuIcon(MenuItem menuItem, boolean enabled) {
        if (menuItem != null && menuItem.getIcon() != null) {
            int color = enabled ? ContextCompat.getColor(requireContext(), R.color.icon_gray_900) : ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary);
            Drawable drawable = DrawableCompat.wrap(menuItem.getIcon()).mutate();
            DrawableCompat.setTint(drawable, color);
            menuItem.setIcon(drawable);
        }
    }

    /**
     * Guests get a login prompt. For logged-in users, the flag flips, the title arrow and the
     * items visibility follow it, and the state is saved to DataManager. The scroll helper
     * receives the negated flag, so it scrolls only when the flag has just become false.
     */
    protected void onAdvancedConditionTextViewClick() {
        if (Utils.isLogin(getContext())) {
            advLayoutShowStatus.setSwitchAdvLayout(!advLayoutShowStatus.getSwitchAdvLayout());
            binding.activitySearchAdvancedConditionTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, advLayoutShowStatus.getSwitchAdvLayout() ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up, 0);
            binding.activitySearchAdvancedConditionItemsLayout.setVisibility(advLayoutShowStatus.getSwitchAdvLayout() ? View.VISIBLE : View.GONE);
            scrollAdvancedConditionTitleToTop(!advLayoutShowStatus.getSwitchAdvLayout());
            DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCHADV_LAYOUT_STATUS, advLayoutShowStatus);
        } else {
            showOnlyForLoginAlertDialog();
        }
    }

    /**
     * post defers the scroll until after the pending layout pass, so getY reflects the new layout.
     */
    private void scrollAdvancedConditionTitleToTop(boolean show) {
        if (!show) {
            return;
        }
        binding.activitySearchScrollView.post(() -> binding.activitySearchScrollView.smoothScrollTo(0, (int) binding.activitySearchAdvancedConditionTitleLayout.getY()));
    }

    /**
     * Copies the drawable array into a list for the tutorial helper, which is shown through the
     * parent fragment manager.
     */
    private void showNextAnnouncementIfAny() {
        List<Integer> imageResIds = new ArrayList<>();
        for (int pin : images) {
            imageResIds.add(pin);
        }

        TutorialHelper.TutorialUIUseCase uiUseCase = new TutorialHelper.TutorialUIUseCase(
                getParentFragmentManager());
        uiUseCase.showTutorial(imageResIds, null, false, null);
    }

    /**
     * Each true account-info status restarts loadData and rebuilds the toolbar menu, whose items
     * depend on login.
     */
    private void setObserver() {
        sharedViewModel.getAccountInfoDataStatus().observe(getViewLifecycleOwner(), state -> {
            if (state) {
                loadData();
                requireActivity().invalidateOptionsMenu();
            }
        });
    }

    private void showOnlyForLoginAlertDialog() {
        Utilskt.INSTANCE.showNeedLogin(getBaseActivity(), getChildFragmentManager());
    }

    /**
     * Wires the tabs, both boxes and every row. The general box starts visible, and onCreateView
     * may switch the tab right after from the saved SEARCHMODE. The reset button is hidden.
     */
    private void initView() {
        binding.layoutGeneralsearch.setOnClickListener(titleTabOnclickListener);
        binding.layoutCodesearch.setOnClickListener(titleTabOnclickListener);
        customSearch = binding.activitySearchEditTextContentLayout;
        customSearchCode = binding.activitySearchCodeEditTextContentLayout;
        customSearch.setVisibility(View.VISIBLE);
        customSearchCode.setVisibility(View.GONE);

        customSearch.setEditorActionListener(onEditorActionListener);
        customSearchCode.setEditorActionListener(onEditorActionListener);
        customSearch.setClearClickListener(view -> {
            customSearch.setEditTextClear();
            visibilityClearKeywordImageView();
        });
        customSearchCode.setClearClickListener(view -> {
            customSearchCode.setEditTextClear();
            visibilityCodeClearKeywordImageView();
        });

        // activity_search_xxxx
        binding.activitySearchButton.setOnClickListener(mOtherOnclickListener);
        binding.activityResetCodnitionButton.setVisibility(View.GONE);

        binding.activitySearchPropertyLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchJobTypeLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchJobLocationLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchEducationLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchLiveLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchWorktotalyears.setOnClickListener(mSearchOnClickListener);

        binding.activitySearchAdvancedConditionTitleTextView.setOnClickListener(mAdvClickListener);
        binding.advancedPersonalconditionTitle.setOnClickListener(mAdvClickListener);
        binding.advancedEducationalconditionTitle.setOnClickListener(mAdvClickListener);
        binding.advancedJobconditionTitle.setOnClickListener(mAdvClickListener);
        binding.advancedSkillconditionTitle.setOnClickListener(mAdvClickListener);
        binding.advancedJobsearchconditionTitle.setOnClickListener(mAdvClickListener);
        binding.advancedSpecialconditionTitle.setOnClickListener(mAdvClickListener);

        binding.layoutAgeHint.setOnClickListener(hintOnclicklistener);
        binding.layoutSexHint.setOnClickListener(hintOnclicklistener);

        binding.activitySearchAgeLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchGenderLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchIdentityLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchSpecialidentityLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchNationLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchMarriageLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchMilitaryLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchCarLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchCarlisenceLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchCarandlisenceLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchOnschoolLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchGraduateyearLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchMajorLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchSchoolLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchStudyNationLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchOnjobLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchManagerLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchExperience1Layout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchExperience2Layout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchExperience3Layout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchExperience4Layout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchExperience5Layout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchExperience6Layout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchFormerLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchJobstatusLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchTradeAllFitLayout.setOnClickListener(mSearchOnClickListener);

        binding.activitySearchLanguage1Layout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchLanguage2Layout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchLanguage3Layout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchLanguageneedLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchDialect1Layout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchDialect2Layout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchKeyinLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchComputerskillLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchLisenceLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchWorktimeLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchVacationLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchCanworkdayLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchParttimeLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchStudyworkLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchExpatriateLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchHopesalaryLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchNonegotiableLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchIdealmodeLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchIdealindustryLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchResumeconditionLayout.setOnClickListener(mSearchOnClickListener);
        binding.activitySearchResumeupdatedayLayout.setOnClickListener(mSearchOnClickListener);
    }

    /**
     * Does nothing while jobVerify_CityCanClick is false. In code mode, an empty trimmed code box
     * shows a dialog. Otherwise the keywords are parsed into the view model before step 39 reads
     * them.
     */
    private void searchBtnClickStep() {
        if (!jobVerify_CityCanClick) {
            return;
        }
        if (tabSwitch) {
            String keywords = getSearchCodeKeyword();
            if (TextUtils.isEmpty(keywords)) {
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.searchno_need_set_value), getActivity().getString(R.string.btn_ok), null);
                return;
            }
            viewModel.updatePostSearchNoInfo(generateSearchNoInfo(keywords), keywords);
            checkNetState(39);
        } else {
            checkNetState(2);
        }
    }

    /**
     * The search view model is scoped to the parent fragment, so the post lives as long as the
     * parent does; the other two view models are activity-scoped. The menu provider is active only
     * while the view lifecycle is at least RESUMED.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireParentFragment()).get(SearchViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        searchResumeViewModel = new ViewModelProvider(requireActivity()).get(SearchResumeViewModel.class);
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        setObserver();
    }

    /**
     * Restores the saved tab and the expand state before anything is loaded. For guests, it hides
     * the condition title and the rows and dividers they cannot use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ActivitySearchBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        initView();
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHMODE) != null) {
            tabSwitch = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHMODE);
            searchModeStatus(tabSwitch);
        }
        restoreExpandLayout();
        if (Utils.isLogin(getContext())) {
            binding.activitySearchConditionTitleLayout.setVisibility(View.VISIBLE);
        } else {
            binding.activitySearchConditionTitleLayout.setVisibility(View.GONE);
            binding.activitySearchPropertyLayout.setVisibility(View.GONE);
            binding.activitySearchWorktotalyears.setVisibility(View.GONE);
            binding.activitySearchEducationLayout.setVisibility(View.GONE);
            binding.activitySearchLiveLayout.setVisibility(View.GONE);
            binding.dividerEducation.setVisibility(View.GONE);
            binding.dividerWorkyears.setVisibility(View.GONE);
            binding.dividerLive.setVisibility(View.GONE);
            binding.dividerEnd.setVisibility(View.GONE);
        }
        sendEvent(getActivity().getString(R.string.event_search_normal));
        return view;
    }

    /**
     * Dropping the binding here releases the view tree; any later access through getBinding
     * returns null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * true shows the code box and hides the general conditions; false does the reverse.
     */
    private void searchModeStatus(boolean modeSearchCode) {
        binding.layoutGeneralsearchConditions.setVisibility(modeSearchCode ? View.GONE : View.VISIBLE);
        setTabSearchBarClicked(modeSearchCode ? 1 : 0);
        customSearch.setVisibility(modeSearchCode ? View.GONE : View.VISIBLE);
        customSearchCode.setVisibility(modeSearchCode ? View.VISIBLE : View.GONE);
    }

    /**
     * Index 0 highlights the general tab; any other value highlights the code tab.
     */
    private void setTabSearchBarClicked(int index) {
        if (index == 0) {
            binding.layoutGeneralsearch.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_searchbar_title_background));
            binding.layoutCodesearch.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        } else {
            binding.layoutGeneralsearch.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
            binding.layoutCodesearch.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_searchbar_title_background));
        }
    }

    /**
     * Each resume checks the announcements, resets the title and re-renders, except on the first
     * visit. For isJobNeedVerify accounts, a NEEDVERIFY_PROPERT flag reruns the permission step
     * once and is then removed. Three per-visit keys are cleared at the end.
     */
    @Override
    public void onResume() {
        mFireBaseEvent = Utils.isLogin(getContext()) ?
                getActivity().getString(R.string.event_home_login_search) :
                getActivity().getString(R.string.event_home_search);
        super.onResume();
        if (announcementManager == null) {
            announcementManager = new AnnouncementManager(
                    requireContext(), getChildFragmentManager(),
                    images, "searchTab", "202605-TABBAR改版");
        }
        announcementManager.checkAndShow();
        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_search));

        getBaseActivity().setTitleInfo(view1 -> showNextAnnouncementIfAny());

        // The first visit is rendered by the observer-driven chain; every later visit, such as a
        // return from a picker, re-renders here from the updated post.
        if (bFirstEnter) {
            bFirstEnter = false;
        } else {
            initInfo();
        }
        if (HROnePermissionsManager.getInstance().isJobNeedVerify() && DataManager.getInstance(getContext()).getData(DataManagerKey.NEEDVERIFY_PROPERT) != null && (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.NEEDVERIFY_PROPERT)) {
            getUserAuthorityTaskDoned();
            DataManager.getInstance(getContext()).removeData(DataManagerKey.NEEDVERIFY_PROPERT);
        }
        // Reset here so a tap that navigated away does not keep blocking rows after the user comes
        // back.
        fastClickPrevention = false;
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT) != null && ((SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT)).getNoCity() == 1) {
            binding.activitySearchJobLocationTitleTextView.setText(getBaseActivity().getString(R.string.detail_text_view_3_1_6_1));
        }
        // Cleared on every resume, so these values last only for the page visit that set them.
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCHRECORDMODE);
    }

    /**
     * Fills the action view's icon and label and routes its click to event. Items without an
     * action view are left as inflated.
     */
    private void setupActionLayout(MenuItem menuItem, int drawable, String title, Runnable event) {
        if (menuItem != null && menuItem.getActionView() != null) {
            View layout = menuItem.getActionView();
            ImageView icon = layout.findViewById(R.id.menuIcon);
            TextView menuLabel = layout.findViewById(R.id.menuLabel);
            icon.setImageResource(drawable);
            menuLabel.setText(title);
            layout.setOnClickListener(view -> event.run());
        }
    }

    /**
     * Saves the post as a server-side search record. A Gson round trip turns the post into
     * SearchData, so only fields whose JSON names match carry over; if that fails, an empty
     * SearchData is sent. The reply is handled under SAVESEARCHADVOPT.
     */
    protected void addSearchRecord(SearchAdvResumePost postSearch) {
        SaveAdvResumeOptPost p = new SaveAdvResumeOptPost();
        SearchData data = new SearchData();
        try {
            String json = new Gson().toJson(postSearch);
            if (!TextUtils.isEmpty(json)) {
                data = new Gson().fromJson(json, new TypeToken<SearchData>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        p.setSearchData(data);
        p.setTitle(setRecordTitle(postSearch));
        p.setSNo(0);
        ApiManager.getInstance().saveSearchAdvOpt(ApiAction.API_TALENT_ACTION_SAVESEARCHADVOPT, p, SharedPreferencesManager.getGuid(getContext()), this);
    }

    /**
     * Builds the record title from the post's conditions in general mode only; code mode and a
     * detached fragment give an empty title. The text comes from HistoryStringHandler, using
     * category tables read fresh from preferences, and is cut to 100 characters, so a
     * 150-character text keeps its first 100.
     */
    private String setRecordTitle(SearchAdvResumePost postSearch) {
        StringBuilder title = new StringBuilder();
        if (getContext() == null) {
            return "";
        }
        AllCategoryOutput allCategoryOutput = new AllCategoryOutput();
        allCategoryOutput.setTradeEntityAll(SharedPreferencesManager.getCodeTradeEntity(getContext()));
        allCategoryOutput.setCityEntityAll(SharedPreferencesManager.getTCodeCityEntityAll(getContext()));
        allCategoryOutput.setMajorEntityAll(SharedPreferencesManager.getCodeMajorEntity(getContext()));
        allCategoryOutput.setDutyEntityAll(SharedPreferencesManager.getCodeDutyNMEntity(getContext()));
        String json = "";
        if (!tabSwitch) {
            json = new Gson().toJson(postSearch);
        }
        try {
            if (!TextUtils.isEmpty(json)) {
                SearchAdvRecord data = new Gson().fromJson(json, new TypeToken<SearchAdvRecord>() {
                }.getType());
                if (data != null) {
                    String mainText = HistoryStringHandler.getRecordData(getBaseActivity(), getContext(), data, allCategoryOutput);
                    title.append(mainText.length() > 100 ? mainText.substring(0, 100) : mainText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title.toString();
    }

    protected SearchAdvResumePost getSearchPost() {
        if (viewModel == null) {
            // viewModel is only set in onViewCreated
            return new SearchAdvResumePost();
        }
        return viewModel.getOrCreateSearchPost();
    }

    /**
     * Trimmed, so a box holding only spaces counts as empty in searchBtnClickStep.
     */
    public String getSearchCodeKeyword() {
        return customSearchCode.getEditText().trim();
    }

    /**
     * Returns null once onDestroyView has run.
     */
    protected ActivitySearchBinding getBinding() {
        return binding;
    }

    /**
     * Single dispatcher for every reply this fragment requests, keyed by the ApiAction value or by
     * one of the local table tags.
     */
    @Override
    public void onResult(ResultHttpData aHttpResult) {
        super.onResult(aHttpResult);
        switch (aHttpResult.getTag()) {
            // Stores the permission list and flags, then re-evaluates all permissions.
            case ApiAction.API_TALENT_ACTION_GET_USER_AUTHORITY:
                if (aHttpResult.getRtnCode() == ApiResultCode.IsSuccess) {
                    UserAuthorityOutput userAuthorityOutput = (UserAuthorityOutput) aHttpResult.getRtnData();
                    DataManager.getInstance(getContext()).setData(DataManagerKey.USER_PERMIT, userAuthorityOutput.getUserPermList());
                    SharedPreferencesManager.saveCustomerServicePermissionInt(getContext(), userAuthorityOutput.getmConfirmed());
                    SharedPreferencesManager.saveShowFieldPermissionLong(getContext(), userAuthorityOutput.getShowField());
                    HROnePermissionsManager.getInstance().checkAllPermissions(getContext());
                }
                break;
            case ApiAction.API_TALENT_ACTION_TYPE_CATEGORY_FOR_JOBNEEDVERIFY:
                dismissProgressView();
                // Success here is an rtnCode of 200. The categories are saved as the special
                // record and copied into the general record, which checkNetState(1) then reads.
                if (aHttpResult.getRtnCode() == 200) {
                    SharedPreferencesManager.saveTypeCategorysRecordforSpecial(getContext(), gson.toJson(aHttpResult.getRtnData()));
                    SharedPreferencesManager.saveGeneralTypeCategorysRecord(getContext(), SharedPreferencesManager.getTypeCategorysRecordForSpecial(getContext()));
                    checkNetState(1);
                } else {
                    try {
                        // A logout result ends the case silently. Other failures show a tip whose
                        // button goes back.
                        if (aHttpResult.getRtnCode() == ApiResultCode.IsNeedLogout) {
                            break;
                        }
                        showTipDialog("", aHttpResult.getRtnCode(), aHttpResult.getAction(),
                                (dialogInterface, i) -> gotoBack());
                    } catch (Exception e) {
                        e.printStackTrace();
                        showTipDialog("", (dialogInterface, i) -> gotoBack());
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_SEARCH_PAGE_INFO_TRIAL:
            case ApiAction.API_TALENT_ACTION_SEARCHADVRESUME:
                // On success, the record is saved for logged-in users, the post's filter condition
                // is reset, and the search is logged with the total count. The post and the
                // results then go to the shared result view model before navigating. The reset
                // happens before the hand-off, so the result page receives the reset condition.
                if (aHttpResult.getRtnCode() == ApiResultCode.IsSuccess) {
                    dismissProgressView();
                    SearchResultOutput searchResultOutput = (SearchResultOutput) aHttpResult.getRtnData();
                    if (Utils.isLogin(getContext())) {
                        addSearchRecord(getSearchPost());
                    }
                    getSearchPost().setFilterCondition("", 0, 0, 0, 0, 2);
                    new ApiHelper().sendSearchTalnetLog(getContext(), getSearchPost(), searchResultOutput.getTotalCnt());
                    searchResumeViewModel.setShowType(false);
                    searchResumeViewModel.setNewSearchRecord(getSearchPost());
                    searchResumeViewModel.setResultOutput(searchResultOutput);
                    gotoNextPage(R.id.searchResumeFragment);
                } else if (aHttpResult.getRtnCode() == ApiResultCode.IsFailed) {
                    dismissProgressView();
                    SearchResultOutput searchResultOutput = (SearchResultOutput) aHttpResult.getRtnData();
                    getBaseActivity().showToast(getBaseActivity(), searchResultOutput.getMsg());
                    new ApiHelper().sendSearchTalnetLog(getContext(), getSearchPost(), searchResultOutput.getTotalCnt());
                } else {
                    dismissProgressView();
                    showTipToast("", aHttpResult.getRtnCode(), aHttpResult.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO:
                // The record pairs the code text with the SearchNoInfo kept in the view model. It
                // goes to the front of the history and is passed to the result page with showType
                // set to true.
                if (aHttpResult.getRtnCode() == ApiResultCode.IsSuccess) {
                    dismissProgressView();
                    getBaseActivity();
                    HomeActivity.hideSoftKeyboard(getBaseActivity());
                    SearchNoRecord searchNoRecord = new SearchNoRecord(viewModel.getSearchNoRecordString().getValue(), viewModel.getPostSearchNoInfo().getValue());
                    addSearchCodeRecord(searchNoRecord);
                    searchResumeViewModel.setShowType(true);
                    searchResumeViewModel.setNewSearchCodeRecord(searchNoRecord);
                    searchResumeViewModel.setResultOutput((SearchResultOutput) aHttpResult.getRtnData());
                    gotoNextPage(R.id.searchResumeFragment);
                } else if (aHttpResult.getRtnCode() == ApiResultCode.IsFailed) {
                    dismissProgressView();
                    SearchResultOutput searchResultOutput = (SearchResultOutput) aHttpResult.getRtnData();
                    getBaseActivity().showToast(getBaseActivity(), searchResultOutput.getMsg());
                } else {
                    dismissProgressView();
                    showTipToast("", aHttpResult.getRtnCode(), aHttpResult.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_SAVESEARCHADVOPT:
                // Only a BaseOutput with isSuccess 1 shows its message; other replies are ignored.
                if (aHttpResult.getRtnData() instanceof BaseOutput && ((BaseOutput) aHttpResult.getRtnData()).getIsSuccess() == 1) {
                    getBaseActivity().showToast(getBaseActivity(), ((BaseOutput) aHttpResult.getRtnData()).getMsg());
                }
                break;
            case ApiAction.API_TALENT_ACTION_SEARCHADVLAYOUT:
                // Every reply, successful or not, continues into getUserAuthorityTaskDoned, so
                // start-up proceeds even without a layout. This case does not reopen a picker that
                // requested the layout.
                dismissProgressView();
                fastClickPrevention = false;
                if (aHttpResult.getRtnData() instanceof SearchAdvLayoutOutput && aHttpResult.getRtnCode() == ApiResultCode.IsSuccess) {
                    SearchAdvLayoutOutput output = (SearchAdvLayoutOutput) aHttpResult.getRtnData();
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCHLAYOUT, output);
                    viewModel.setSearchAdvLayout(output);
                    // noCity 1 also changes the location title; onResume applies the same change
                    // from the cache.
                    if (output.getNoCity() == 1) {
                        binding.activitySearchJobLocationTitleTextView.setText("上班地點");
                    }
                }
                getUserAuthorityTaskDoned();
                break;
            case TCODE_TABLE_DATA_DUTY:
                dismissProgressView();
                // An empty duty list for an isJobNeedVerify account blocks later duty taps, but
                // this reply still saves the data and opens the duty page.
                if (aHttpResult.getRtnCode() == ApiResultCode.IsSuccess) {
                    CategoryOutput categoryOutput = (CategoryOutput) aHttpResult.getRtnData();
                    if (categoryOutput == null || categoryOutput.getCategoryTCodeOutput() == null || categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList() == null) {

                        if (HROnePermissionsManager.getInstance().isJobNeedVerify()) {
                            dutyCanClick = false;
                        }
                    }
                    SharedPreferencesManager.saveCodeDutyJsonForVerifyCompany(getContext(), gson.toJson(aHttpResult.getRtnData()));
                    gotoDutyPage();
                } else if (aHttpResult.getRtnCode() == ApiResultCode.IsFailed) {
                    getBaseActivity().showToast(getBaseActivity(), ((CategoryOutput) aHttpResult.getRtnData()).getMsg());
                } else {
                    showTipToast("", aHttpResult.getRtnCode(), aHttpResult.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_GETTCODECITYMENU:
                if (aHttpResult.getRtnCode() == ApiResultCode.IsSuccess) {
                    CategoryOutput categoryOutput = (CategoryOutput) aHttpResult.getRtnData();
                    // An empty city list for an isJobNeedVerify account disables the whole screen
                    // and refreshes the menu. A non-empty list marks the verify-company city list
                    // in the view model. In both cases the reply is saved and the content is
                    // initialised.
                    if (categoryOutput == null || categoryOutput.getCategoryTCodeOutput() == null || categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList() == null) {
                        if (HROnePermissionsManager.getInstance().isJobNeedVerify()) {
                            jobVerify_CityCanClick = false;
                            jobVerifyCityZeroDisableAllClick();
                            requireActivity().invalidateOptionsMenu();
                        }
                    } else {
                        viewModel.setCityListForVerifyCompany(true);
                    }
                    SharedPreferencesManager.saveCodeCityJsonForVerifyCompany(getContext(), gson.toJson(aHttpResult.getRtnData()));
                    dismissProgressView();
                    initDataAndContentView();
                } else {
                    // On failure, only the server message is shown, and only when one is present.
                    dismissProgressView();
                    CategoryOutput categoryOutput = (CategoryOutput) aHttpResult.getRtnData();
                    if (categoryOutput != null && categoryOutput.getMsg() != null) {
                        getBaseActivity().showToast(getBaseActivity(), categoryOutput.getMsg());
                    }
                }
                break;
            case TCODE_TABLE_DATA_NATION:
                dismissProgressView();
                fastClickPrevention = false;
                // nationMode, set before the request, picks the follow-up page; SEARCHCODE returns
                // to the history check.
                if (aHttpResult.getRtnCode() == ApiResultCode.IsSuccess) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.CATEGORY_NATION, aHttpResult.getRtnData());
                    if (nationMode == STUDYNATION) {
                        showStudyNationHandle();
                    } else if (nationMode == COUNTRYNATION) {
                        showNationHandle();
                    } else if (nationMode == SEARCHCODE) {
                        gotoHistoryCheckLayout();
                    }
                }
                break;
            case TCODE_TABLE_DATA_SCHOOL:
                dismissProgressView();
                fastClickPrevention = false;
                // collegeMode COLLEGE opens the school page; SEARCHCODE returns to the history
                // check.
                if (aHttpResult.getRtnCode() == ApiResultCode.IsSuccess) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.CATEGORY_SCHOOL, aHttpResult.getRtnData());// update data
                    if (collegeMode == COLLEGE) {
                        showSchoolHandle();
                    } else if (collegeMode == SEARCHCODE) {
                        gotoHistoryCheckLayout();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Splits on single spaces and keeps every part that parses as an Integer. Other parts are
     * skipped, including the empty parts left by doubled spaces. Example: 12 ab 34 gives [12, 34].
     * The result is built from 1, those numbers and the current TRole.
     */
    public SearchNoInfo generateSearchNoInfo(String searchNoRecord) {
        ArrayList<Integer> no = new ArrayList<>();
        String[] parts = searchNoRecord.split(" ");
        for (String part : parts) {
            try {
                no.add(Integer.valueOf(part));
            } catch (Exception ignored) {
            }
        }
        return new SearchNoInfo(1, no, getSearchPost().getTRole());
    }

}
