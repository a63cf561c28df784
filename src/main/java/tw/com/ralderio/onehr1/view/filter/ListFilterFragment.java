/*
 * Drives a side-drawer panel of resume filters. After the view is inflated, the host calls
 * setDrawerLayout, setShowAllView and defaultDataSet: these build the toggle buttons for the
 * chosen FilterSwitchView mode and restore them from the ResumeFilterData held in DataManager. The
 * condition handlers switch btn_detail_all on when the last chosen condition is cleared, and off
 * when one is chosen while it is on. The resume status buttons act as a single-choice group that
 * falls back to btn_resumestatus_all, and the date buttons open a DialogMultiPickerView whose
 * result lands in startdate and enddate. OK copies every control into resumeFilterData and stores
 * it under RESUME_FILTER_SAVE, while clear-all resets the panel to its defaults.
 */
package tw.com.ralderio.onehr1.view.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.gridlayout.widget.GridLayout;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.MultiPicker.DateData;
import com.lorderel.CustomLib.view.MultiPicker.DialogMultiPickerView;
import com.lorderel.CustomLib.view.MultiPicker.MultiPickerType;
import com.lorderel.CustomLib.view.MultiPicker.TabInfo;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.data.TalentData.OptModel;
import com.lorderel.api.data.TalentPost.SearchAdvLayoutOutput;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.ResumeFilterData;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.customview.FilterButtonNoCheckView;
import tw.com.ralderio.onehr1.view.customview.FilterButtonView;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.job_manage.PickerConditionManager;

/**
 * Subclasses can reach the protected views and hooks such as initView, initClick, checkWrited and
 * btnOKclickfunction. The private condition buttons only exist after setShowAllView has run.
 */
public class ListFilterFragment extends AppBaseFragment {
    /**
     * Supplied by setDrawerLayout; cancel, OK and back handling all close it, so it must be set
     * before the drawer is used.
     */
    private DrawerLayout drawerLayout;

    protected FragmentManager fManager;

    protected TextView btn_clear_all;
    protected CustomSearchView customSearchView;
    /**
     * Mode chosen through setShowAllView. It decides which condition buttons reach the grid, the
     * search hint, which sections show and how mView is written on OK. It is null until that call.
     */
    protected FilterSwitchView filterView;

    protected FilterButtonNoCheckView btn_filter_cancel;
    protected FilterButtonNoCheckView btn_filter_ok;

    protected GridLayout gridLayout;
    protected GridLayout gridLayoutResumeState;
    protected TextView tvSort;

    /**
     * Condition toggles created in code by setFilterConditions, not inflated. All nine are built
     * in every mode even when only some are added to the grid, so the OK handler can read each of
     * them.
     */
    private FilterButtonView btn_compliancemember;
    private FilterButtonView btn_selfintroduction;
    private FilterButtonView btn_photo;
    private FilterButtonView btn_unread;
    private FilterButtonView btn_ninestar;
    private FilterButtonView btn_detail_experience;
    private FilterButtonView btn_detail_skill;
    private FilterButtonView btn_detail_language;
    private FilterButtonView btn_native;
    private FilterButtonView btn_detail_all;

    /**
     * Date buttons show the picked date as their text once chosen, or the start/end labels when
     * unset.
     */
    private FilterButtonNoCheckView btn_datestart;
    private FilterButtonNoCheckView btn_dateend;

    protected LinearLayout layout_resumefilter;
    protected LinearLayout layout_daterange;
    protected LinearLayout layout_resumestatus;

    /**
     * Resume status buttons kept as a single choice by resumeButtonfunction; each maps to a number
     * in checkResumeStatus and checkResumeValue.
     */
    protected FilterButtonNoCheckView btn_resume_readed;
    protected FilterButtonNoCheckView btn_resume_new;
    protected FilterButtonNoCheckView btn_noticed;
    protected FilterButtonNoCheckView btn_notice_new;
    protected FilterButtonNoCheckView btn_resumestatus_all;


    /**
     * Filled in initView with all five status buttons; the group resets loop over it, so it must
     * hold every one of them.
     */
    protected ArrayList<FilterButtonNoCheckView> statusBtnList = new ArrayList<FilterButtonNoCheckView>();
    /**
     * Scratch list rebuilt on each status click to hold the buttons other than the clicked one.
     */
    private final ArrayList<FilterButtonNoCheckView> selectedBtnList = new ArrayList<FilterButtonNoCheckView>();

    /**
     * App-wide store obtained in onAttach; it supplies the saved filter, the sort options and the
     * origin value used for analytics.
     */
    private DataManager dataManager;

    /**
     * Chosen dates as text, parsed with the yyyy/MM/dd pattern in checktype; an empty string means
     * no bound and is what checkWrited treats as unset.
     */
    private String startdate = "";
    private String enddate = "";
    private Boolean isChangeOrderBy = false;
    /**
     * Filter model loaded or created in defaultDataSet. OK writes the panel into it and stores it,
     * and sort clicks write the order number straight into it.
     */
    protected ResumeFilterData resumeFilterData;

    /**
     * Role number stored by defaultDataSet and used only to pick which clear-all analytics event
     * to send.
     */
    private int eRole;
    private String eFrom;
    /**
     * Sort options from the SEARCHLAYOUT output, loaded only in FILTER_SEARCH mode; its order
     * matches the children of gridLayoutResumeState.
     */
    private ArrayList<OptModel> searchOrderByList;

    protected View view;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Obtained as soon as the fragment has a context, before onCreateView and the public setup
        // methods that read from it.
        dataManager = DataManager.getInstance(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in a field because initView and subclasses look up children
        // through it.
        view = inflater.inflate(R.layout.fragment_list_filter, container, false);
        fManager = getActivity().getSupportFragmentManager();
        // initView runs here, so every inflated control and its listener exist before the host
        // calls setShowAllView or defaultDataSet.
        initView();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        getBaseActivity();
        // Hides the keyboard on every pause so it does not stay open after the fragment leaves the
        // foreground.
        HomeActivity.hideSoftKeyboard(getBaseActivity());//收鍵盤
    }

    /**
     * Routes clear-all, cancel, OK and the five status buttons to the one shared onClickListener,
     * which dispatches on view id. Date and condition buttons get their own listeners elsewhere.
     */
    protected void initClick() {
        btn_clear_all.setOnClickListener(onClickListener);
        btn_filter_cancel.setOnClickListener(onClickListener);
        btn_filter_ok.setOnClickListener(onClickListener);
        btn_resume_readed.setOnClickListener(onClickListener);
        btn_resume_new.setOnClickListener(onClickListener);
        btn_noticed.setOnClickListener(onClickListener);
        btn_notice_new.setOnClickListener(onClickListener);
        btn_resumestatus_all.setOnClickListener(onClickListener);
    }

    /**
     * Turns the status group into a number, checking in order new=1, readed=2, notice_new=3,
     * noticed=4. When only btn_resumestatus_all is on, none match and 0 is returned.
     * checkResumeValue applies the same mapping in reverse.
     */
    protected int checkResumeStatus() {
        if (btn_resume_new.isBtnSwitch()) return 1;
        if (btn_resume_readed != null && btn_resume_readed.isBtnSwitch()) return 2;
        if (btn_notice_new != null && btn_notice_new.isBtnSwitch()) return 3;
        if (btn_noticed != null && btn_noticed.isBtnSwitch()) return 4;

        return 0;
    }

    /**
     * Copies the stored flags onto the condition buttons, where 1 means on and any other value
     * off. It needs setFilterConditions to have created the buttons first.
     */
    private void checkFilterValue() {

        btn_compliancemember.setBtnSwitch(resumeFilterData.getmGoodMan() == 1);
        btn_selfintroduction.setBtnSwitch(resumeFilterData.getmMmemoir() == 1);
        btn_photo.setBtnSwitch(resumeFilterData.getmPic() == 1);
        btn_ninestar.setBtnSwitch(resumeFilterData.getmStar() == 1);
        btn_unread.setBtnSwitch(resumeFilterData.getmView() == 1);

        btn_detail_experience.setBtnSwitch(resumeFilterData.getmCorpStaff() == 1);
        btn_detail_skill.setBtnSwitch(resumeFilterData.getmCertify() == 1);
        btn_detail_language.setBtnSwitch(resumeFilterData.getmLang() == 1);
        btn_native.setBtnSwitch(resumeFilterData.getmNational() == 1);

        // btn_detail_all takes its state from the model's own rule for the current mode rather
        // than from a single flag.
        btn_detail_all.setBtnSwitch(resumeFilterData.getDetailAll(filterView));

    }

    /**
     * Looks up the inflated controls, sets their labels and starting states, and registers
     * listeners. btn_resumestatus_all starts on, so the status group begins on the all choice.
     */
    protected void initView() {
        FilterButtonNoCheckView btn_filter_cancel = view.findViewById(R.id.btn_filter_cancel);
        btn_filter_cancel.setBtnSwitch(true);
        btn_filter_cancel.setTextViewtext(getActivity().getString(R.string.cancel));

        FilterButtonNoCheckView btn_filter_ok = view.findViewById(R.id.btn_filter_ok);
        btn_filter_ok.setBtnSwitch(true);
        btn_filter_ok.setTextViewtext(getActivity().getString(R.string.confirm));
        btn_filter_ok.setLayoutBackground();

        btn_clear_all = view.findViewById(R.id.btn_filter_clear_all);
        customSearchView = view.findViewById(R.id.layout_filter_search_edit);

        // These field assignments must come before initClick below, which registers listeners on
        // the fields.
        this.btn_filter_cancel = view.findViewById(R.id.btn_filter_cancel);
        this.btn_filter_ok = view.findViewById(R.id.btn_filter_ok);

        layout_resumefilter = view.findViewById(R.id.layout_resumefilter);
        gridLayout = view.findViewById(R.id.grid_layout);
        gridLayoutResumeState = view.findViewById(R.id.grid_layout_resume_state);
        tvSort = view.findViewById(R.id.tv_sort);

        layout_daterange = view.findViewById(R.id.layout_daterange);
        btn_datestart = view.findViewById(R.id.btn_datestart);
        btn_datestart.setTextViewtext(getActivity().getString(R.string.start_date));
        // Both date buttons share dateOnclickListener, which tells them apart by id.
        btn_datestart.setOnClickListener(dateOnclickListener);

        btn_dateend = view.findViewById(R.id.btn_dateend);
        btn_dateend.setTextViewtext(getActivity().getString(R.string.end_date));
        btn_dateend.setOnClickListener(dateOnclickListener);

        layout_resumestatus = view.findViewById(R.id.layout_resumestatus);
        btn_resume_readed = view.findViewById(R.id.btn_resume_readed);
        btn_resume_readed.setTextViewtext(getActivity().getString(R.string.btn_resume_readed));

        btn_resume_new = view.findViewById(R.id.btn_resume_new);
        btn_resume_new.setTextViewtext(getActivity().getString(R.string.btn_resume_new));

        btn_noticed = view.findViewById(R.id.btn_noticed);
        btn_noticed.setTextViewtext(getActivity().getString(R.string.btn_noticed));
        btn_notice_new = view.findViewById(R.id.btn_notice_new);
        btn_notice_new.setTextViewtext(getActivity().getString(R.string.btn_notice_new));

        btn_resumestatus_all = view.findViewById(R.id.btn_resumestatus_all);
        btn_resumestatus_all.setTextViewtext(getActivity().getString(R.string.search_high_education_1));
        btn_resumestatus_all.setBtnSwitch(true);

        // The same button objects go into statusBtnList so group resets reach all five.
        statusBtnList.add(btn_resume_readed);
        statusBtnList.add(btn_resume_new);
        statusBtnList.add(btn_noticed);
        statusBtnList.add(btn_notice_new);
        statusBtnList.add(btn_resumestatus_all);

        space1 = view.findViewById(R.id.space1);
        space2 = view.findViewById(R.id.space2);
        space4 = view.findViewById(R.id.space4);


        // Listeners are attached last, after every field they reference has been found.
        initClick();
    }

    protected ImageView space1;
    protected ImageView space2;
    protected ImageView space4;

    /**
     * Creates all nine condition buttons plus btn_detail_all, then picks which to show for the
     * current mode and lays them out two per row in gridLayout. Each button gets a fixed resource
     * id so filterConditionsClickListener can dispatch on it. FILTER_SEARCH also builds the sort
     * buttons, and FILTER_VISIT adds no condition buttons.
     */
    private void setFilterConditions() {

        ArrayList fliterList = new ArrayList();
        btn_compliancemember = new FilterButtonView(getContext());
        btn_compliancemember.setId(R.id.btn_compliancemember);
        btn_compliancemember.setTextViewtext(getActivity().getString(R.string.btn_compliancemember));
        btn_compliancemember.setBtnSwitch(false);
        btn_compliancemember.setOnClickListener(filterConditionsClickListener);

        btn_selfintroduction = new FilterButtonView(getContext());
        btn_selfintroduction.setId(R.id.btn_selfintroduction);
        btn_selfintroduction.setTextViewtext(getActivity().getString(R.string.btn_selfintroduction));
        btn_selfintroduction.setOnClickListener(filterConditionsClickListener);
        btn_selfintroduction.setBtnSwitch(false);

        btn_native = new FilterButtonView(getContext());
        btn_native.setId(R.id.btn_native);
        btn_native.setTextViewtext("本國籍人才");
        btn_native.setOnClickListener(filterConditionsClickListener);
        btn_native.setBtnSwitch(false);

        btn_photo = new FilterButtonView(getContext());
        btn_photo.setId(R.id.btn_photo);
        btn_photo.setTextViewtext(getActivity().getString(R.string.btn_photo));
        btn_photo.setOnClickListener(filterConditionsClickListener);
        btn_photo.setBtnSwitch(false);

        btn_unread = new FilterButtonView(getContext());
        btn_unread.setId(R.id.btn_unread);
        btn_unread.setTextViewtext(getActivity().getString(R.string.btn_unread));
        btn_unread.setOnClickListener(filterConditionsClickListener);
        btn_unread.setBtnSwitch(false);

        btn_ninestar = new FilterButtonView(getContext());
        btn_ninestar.setId(R.id.btn_ninestar);

        // Same button, different label: match and search modes show the btn_evaluation string,
        // while the other modes show btn_ninestar.
        if (filterView == FilterSwitchView.FILTER_MATCH || filterView == FilterSwitchView.FILTER_SEARCH) {
            btn_ninestar.setTextViewtext(getActivity().getString(R.string.btn_evaluation));
        } else {
            btn_ninestar.setTextViewtext(getActivity().getString(R.string.btn_ninestar));
        }


        btn_ninestar.setOnClickListener(filterConditionsClickListener);
        btn_ninestar.setBtnSwitch(false);

        btn_detail_all = new FilterButtonView(getContext());
        btn_detail_all.setId(R.id.btn_detail_all);
        btn_detail_all.setTextViewtext(getActivity().getString(R.string.btn_no_filter));
        btn_detail_all.setOnClickListener(filterConditionsClickListener);
        // btn_detail_all starts on because every other condition starts off.
        btn_detail_all.setBtnSwitch(true);

        btn_detail_experience = new FilterButtonView(getContext());
        btn_detail_experience.setId(R.id.btn_detail_experience);
        btn_detail_experience.setTextViewtext(getActivity().getString(R.string.detail_text_view_8));
        btn_detail_experience.setOnClickListener(filterConditionsClickListener);
        btn_detail_experience.setBtnSwitch(false);

        btn_detail_language = new FilterButtonView(getContext());
        btn_detail_language.setId(R.id.btn_detail_language);
        btn_detail_language.setTextViewtext(getActivity().getString(R.string.detail_text_view_9));
        btn_detail_language.setOnClickListener(filterConditionsClickListener);
        btn_detail_language.setBtnSwitch(false);

        btn_detail_skill = new FilterButtonView(getContext());
        btn_detail_skill.setId(R.id.btn_detail_skill);
        btn_detail_skill.setTextViewtext(getActivity().getString(R.string.detail_text_view_20));
        btn_detail_skill.setOnClickListener(filterConditionsClickListener);
        btn_detail_skill.setBtnSwitch(false);

        // The order of the adds is the display order in the grid, filling left to right, two per
        // row.
        switch (filterView) {
            case FILTER_MATCH:
                customSearchView.setEditHintText(getActivity().getString(R.string.filter_insert_nocode_bar));
                fliterList.add(btn_compliancemember);
                fliterList.add(btn_photo);
                fliterList.add(btn_selfintroduction);
                fliterList.add(btn_ninestar);
                fliterList.add(btn_detail_all);
                break;
            case FILTER_SEARCH:
                customSearchView.setEditHintText(getActivity().getString(R.string.filter_insert_nocode_bar));
                fliterList.add(btn_photo);
                fliterList.add(btn_selfintroduction);
                fliterList.add(btn_ninestar);
                fliterList.add(btn_unread);
                fliterList.add(btn_compliancemember);
                fliterList.add(btn_detail_all);
                // Only search mode builds the sort option buttons, so searchOrderByList stays null
                // in every other mode.
                setResumeStateButton();
                break;
            case FILTER_AIMATCH:
                customSearchView.setEditHintText(getActivity().getString(R.string.filter_insert_bar));
                fliterList.add(btn_compliancemember);
                fliterList.add(btn_photo);
                fliterList.add(btn_selfintroduction);
                fliterList.add(btn_ninestar);
                fliterList.add(btn_detail_all);
                break;
            case FILTER_RECRUIT:
                customSearchView.setEditHintText(getActivity().getString(R.string.filter_insert_bar));
                fliterList.add(btn_photo);
                fliterList.add(btn_selfintroduction);
                fliterList.add(btn_detail_experience);
                fliterList.add(btn_detail_skill);
                fliterList.add(btn_detail_language);
                fliterList.add(btn_native);
                fliterList.add(btn_detail_all);
                break;
            case FILTER_FOLDER:
                customSearchView.setEditHintText(getActivity().getString(R.string.filter_insert_bar));
                fliterList.add(btn_compliancemember);
                break;
            case FILTER_VISIT:
                customSearchView.setEditHintText(getActivity().getString(R.string.filter_insert_bar));
                break;
        }

        // A lone button gets an invisible partner so it fills one of two equal columns. For
        // example, FILTER_FOLDER adds only btn_compliancemember, so the list becomes two entries
        // and one row of two cells.
        if (fliterList.size() == 1) {
            View emptyView = new FilterButtonView(getContext());
            emptyView.setVisibility(View.INVISIBLE);
            fliterList.add(emptyView);
        }

        for (int i = 0; i < fliterList.size(); i++) {
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Width 0 with column weight 1 shares the row width equally between the two columns;
            // margins are 10dp sideways and 5dp above and below.
            params.width = 0;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
            params.setMargins(Utils.dp2px(10), Utils.dp2px(5), Utils.dp2px(10), Utils.dp2px(5));

            View view = (FilterButtonView) fliterList.get(i);
            // A view may have only one parent, so any previous parent is dropped before adding it
            // here.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            view.setLayoutParams(params);
            gridLayout.setColumnCount(2);
            gridLayout.addView(view, params);
        }
    }

    /**
     * Shared handler for clear-all, cancel, OK and the status buttons, dispatching on view id.
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_filter_clear_all:
                    // Clear-all first sends an analytics event chosen by the FROM_FRAGMENT value
                    // and then by eRole. Origins or roles without a case send nothing, and the
                    // reset below runs either way.
                    if (dataManager.getData(DataManagerKey.FROM_FRAGMENT) != null) {
                        switch ((int) dataManager.getData(DataManagerKey.FROM_FRAGMENT)) {
                            case 2: {
                                switch (eRole) {
                                    case 1:
                                        sendEvent(getActivity().getString(R.string.event_match_filter_clean), "click");
                                        break;
                                    case 2:
                                        sendEvent(getActivity().getString(R.string.event_match_filter_clean_parttime), "click");
                                        break;
                                    case 4:
                                        sendEvent(getActivity().getString(R.string.event_match_filter_clean_working), "click");
                                        break;
                                    case 16:
                                        sendEvent(getActivity().getString(R.string.event_match_filter_clean_supervisor), "click");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;


                            case 4: {
                                switch (eRole) {
                                    case 1:
                                        sendEvent(getActivity().getString(R.string.event_resume_filter_clean), "click");
                                        break;
                                    case 2:
                                        sendEvent(getActivity().getString(R.string.event_resume_filter_clean_parttime), "click");
                                        break;
                                    case 4:
                                        sendEvent(getActivity().getString(R.string.event_resume_filter_clean_working), "click");
                                        break;
                                    case 16:
                                        sendEvent(getActivity().getString(R.string.event_resume_filter_clean_supervisor), "click");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;

                            // This origin sends one event whatever eRole is.
                            case 8:
                                sendEvent(getActivity().getString(R.string.event_folder_resume_edit_select_clean), "click");
                                break;
                        }

                    }

                    // Resets every control to its default and then recomputes clear-all visibility
                    // from the new state.
                    setdefaultValue();
                    checkWrited();
                    break;

                case R.id.btn_filter_cancel://取消
                    // Cancel only closes the drawer. Nothing is written to resumeFilterData, but
                    // the buttons keep their changed states, so a later OK still reads them.
                    drawerLayout.closeDrawers();
                    break;

                case R.id.btn_filter_ok://確定
                    btnOKclickfunction();
                    break;

                case R.id.btn_resume_readed:
                case R.id.btn_resume_new:
                case R.id.btn_noticed:
                case R.id.btn_notice_new:
                case R.id.btn_resumestatus_all:
                    // All five status buttons go through the same single-choice logic.
                    resumeButtonfunction(view);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Copies the panel into resumeFilterData (search text, 0/1 flags from each toggle, the
     * mode-dependent view value and the dates), saves it under RESUME_FILTER_SAVE and closes the
     * drawer. It needs defaultDataSet to have created resumeFilterData and setShowAllView to have
     * built the toggles. The sort order was already written by updateOrderByList on each sort
     * click.
     */
    protected void btnOKclickfunction() {
        resumeFilterData.setmSearchTalent(customSearchView.getEditText());

        resumeFilterData.setmGoodMan(btn_compliancemember.isBtnSwitch() ? 1 : 0);
        resumeFilterData.setmPic(btn_photo.isBtnSwitch() ? 1 : 0);
        resumeFilterData.setmMmemoir(btn_selfintroduction.isBtnSwitch() ? 1 : 0);
        resumeFilterData.setmStar(btn_ninestar.isBtnSwitch() ? 1 : 0);
        // mView depends on the mode. In AI match mode readed wins over new: readed on gives 2,
        // otherwise new on gives 1, otherwise 0. Match mode only looks at new, giving 1 or 0.
        // Recruit and folder use the full status number from checkResumeStatus, so notice_new on
        // gives 3. Any other mode stores btn_unread as a 0/1 flag.
        if (filterView == FilterSwitchView.FILTER_AIMATCH) {
            int mView = btn_resume_readed.isBtnSwitch() ? 2 : btn_resume_new.isBtnSwitch() ? 1 : 0;
            resumeFilterData.setmView(mView);
        } else if (filterView == FilterSwitchView.FILTER_MATCH){
            int mView = btn_resume_new.isBtnSwitch() ? 1 : 0;
            resumeFilterData.setmView(mView);
        }else if (filterView == FilterSwitchView.FILTER_RECRUIT || filterView == FilterSwitchView.FILTER_FOLDER){
            resumeFilterData.setmView(checkResumeStatus());
        }else {
            resumeFilterData.setmView(btn_unread.isBtnSwitch() ? 1 : 0);
        }
        // When no date was picked, empty strings are stored as they are.
        resumeFilterData.setmDateS(startdate);
        resumeFilterData.setmDateE(enddate);

        resumeFilterData.setmCorpStaff(btn_detail_experience.isBtnSwitch() ? 1 : 0);
        resumeFilterData.setmCertify(btn_detail_skill.isBtnSwitch() ? 1 : 0);
        resumeFilterData.setmLang(btn_detail_language.isBtnSwitch() ? 1 : 0);
        resumeFilterData.setmNational(btn_native.isBtnSwitch() ? 1 : 0);
        // Saved under a different key from RESUME_FILTER, which is the key defaultDataSet reads.
        dataManager.setData(DataManagerKey.RESUME_FILTER_SAVE, resumeFilterData);
        getBaseActivity();
        HomeActivity.hideSoftKeyboard(getActivity());//收鍵盤
        drawerLayout.closeDrawers();
        // Cleared after saving; updateOrderByList sets it whenever a sort option is matched.
        isChangeOrderBy = false;
    }

    /**
     * Toggles one condition button and keeps btn_detail_all in step. Start with detail_all on and
     * everything else off, then click photo: photo is off so it is not the only one, detail_all is
     * switched off because photo was off, and photo flips on. Click photo again while it is the
     * only one on: detail_all goes on and stays on, because photo is still on at that check, then
     * photo flips off, leaving the default state.
     */
    private View.OnClickListener filterConditionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.btn_compliancemember:
                    if (isOnlyCurrentDetailButtonSelected(btn_compliancemember)) {
                        btn_detail_all.setBtnSwitch(true);
                    }

                    if (btn_detail_all.isBtnSwitch()) {
                        if (btn_compliancemember.isBtnSwitch() == false) {
                            btn_detail_all.setBtnSwitch(false);
                        }
                    }

                    // The flip comes last because both checks above must read the state from
                    // before the click.
                    btn_compliancemember.setBtnSwitch(!btn_compliancemember.isBtnSwitch());
                    break;
                case R.id.btn_selfintroduction:

                    if (isOnlyCurrentDetailButtonSelected(btn_selfintroduction)) {
                        btn_detail_all.setBtnSwitch(true);
                    }

                    if (btn_detail_all.isBtnSwitch()) {
                        if (btn_selfintroduction.isBtnSwitch() == false) {
                            btn_detail_all.setBtnSwitch(false);
                        }
                    }

                    btn_selfintroduction.setBtnSwitch(!btn_selfintroduction.isBtnSwitch());
                    break;
                case R.id.btn_photo:
                    if (isOnlyCurrentDetailButtonSelected(btn_photo)) {
                        btn_detail_all.setBtnSwitch(true);
                    }

                    if (btn_detail_all.isBtnSwitch()) {
                        if (btn_photo.isBtnSwitch() == false) {
                            btn_detail_all.setBtnSwitch(false);
                        }
                    }

                    btn_photo.setBtnSwitch(!btn_photo.isBtnSwitch());
                    break;
                case R.id.btn_unread:
                    if (isOnlyCurrentDetailButtonSelected(btn_unread)) {
                        btn_detail_all.setBtnSwitch(true);
                    }

                    if (btn_detail_all.isBtnSwitch()) {
                        if (btn_unread.isBtnSwitch() == false) {
                            btn_detail_all.setBtnSwitch(false);
                        }
                    }

                    btn_unread.setBtnSwitch(!btn_unread.isBtnSwitch());
                    break;
                case R.id.btn_ninestar:

                    if (isOnlyCurrentDetailButtonSelected(btn_ninestar)) {
                        btn_detail_all.setBtnSwitch(true);
                    }

                    if (btn_detail_all.isBtnSwitch()) {
                        if (btn_ninestar.isBtnSwitch() == false) {
                            btn_detail_all.setBtnSwitch(false);
                        }
                    }

                    btn_ninestar.setBtnSwitch(!btn_ninestar.isBtnSwitch());
                    break;

                case R.id.btn_detail_experience:
                    if (isOnlyCurrentDetailButtonSelected(btn_detail_experience)) {
                        btn_detail_all.setBtnSwitch(true);
                    }

                    if (btn_detail_all.isBtnSwitch()) {
                        if (btn_detail_experience.isBtnSwitch() == false) {
                            btn_detail_all.setBtnSwitch(false);
                        }
                    }

                    btn_detail_experience.setBtnSwitch(!btn_detail_experience.isBtnSwitch());
                    break;
                case R.id.btn_detail_language:

                    if (isOnlyCurrentDetailButtonSelected(btn_detail_language)) {
                        btn_detail_all.setBtnSwitch(true);
                    }

                    if (btn_detail_all.isBtnSwitch()) {
                        if (btn_detail_language.isBtnSwitch() == false) {
                            btn_detail_all.setBtnSwitch(false);
                        }
                    }

                    btn_detail_language.setBtnSwitch(!btn_detail_language.isBtnSwitch());
                    break;

                case R.id.btn_detail_skill:

                    if (isOnlyCurrentDetailButtonSelected(btn_detail_skill)) {
                        btn_detail_all.setBtnSwitch(true);
                    }

                    if (btn_detail_all.isBtnSwitch()) {
                        if (btn_detail_skill.isBtnSwitch() == false) {
                            btn_detail_all.setBtnSwitch(false);
                        }
                    }

                    btn_detail_skill.setBtnSwitch(!btn_detail_skill.isBtnSwitch());
                    break;

                case R.id.btn_native:

                    if (isOnlyCurrentDetailButtonSelected(btn_native)) {
                        btn_detail_all.setBtnSwitch(true);
                    }

                    if (btn_detail_all.isBtnSwitch()) {
                        if (btn_native.isBtnSwitch() == false) {
                            btn_detail_all.setBtnSwitch(false);
                        }
                    }

                    btn_native.setBtnSwitch(!btn_native.isBtnSwitch());
                    break;
                // Clicking btn_detail_all never switches it off. When it is off, a click clears
                // all nine conditions and turns it on; when it is already on, the click does
                // nothing.
                case R.id.btn_detail_all:

                    if (btn_detail_all.isBtnSwitch() == false) {

                        btn_selfintroduction.setBtnSwitch(false);
                        btn_photo.setBtnSwitch(false);
                        btn_unread.setBtnSwitch(false);
                        btn_compliancemember.setBtnSwitch(false);
                        btn_ninestar.setBtnSwitch(false);

                        btn_detail_experience.setBtnSwitch(false);
                        btn_detail_language.setBtnSwitch(false);
                        btn_detail_skill.setBtnSwitch(false);
                        btn_native.setBtnSwitch(false);

                        btn_detail_all.setBtnSwitch(true);
                    }

                    break;
            }

            // Every condition click ends by recomputing clear-all visibility.
            checkWrited();
        }
    };

    /**
     * True only when current is on and every other one of the nine condition buttons is off;
     * btn_detail_all is not in the list. Null buttons in the list are skipped, and a null current
     * gives false.
     */
    private boolean isOnlyCurrentDetailButtonSelected(FilterButtonView current) {
        if (current == null) {
            return false;
        }
        FilterButtonView[] all = {
                btn_selfintroduction,
                btn_photo,
                btn_unread,
                btn_compliancemember,
                btn_ninestar,
                btn_detail_experience,
                btn_detail_language,
                btn_detail_skill,
                btn_native
        };
        if (!current.isBtnSwitch()) {
            return false;
        }
        for (FilterButtonView button : all) {
            if (button != null && button != current && button.isBtnSwitch()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the date picker for whichever date button was clicked, passing its current value so
     * the picker can preselect it, and writes the chosen value back.
     */
    private View.OnClickListener dateOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ArrayList list = new ArrayList();
            list.clear();
            if(view.getId() == R.id.btn_datestart){
                list.add(startdate);
            }else{
                list.add(enddate);
            }
            checktype(getContext(), view.getId(), list, list1 -> {
                // Only the first map of the result is read. Each entry that is selected and at
                // layer 0 sets the date and replaces the label with the chosen value. checkWrited
                // runs for each selected entry, including entries at other layers.
                if (list1 != null && !list1.isEmpty()) {
                    HashMap<String, TabOutPutData> hashMap = (HashMap<String, TabOutPutData>) list1.get(0);
                    Set<String> IKey = hashMap.keySet();
                    for (String keyString : IKey) {

                        if (hashMap.get(keyString).getSelected() == 1) {
                            if (hashMap.get(keyString).getLayer() == 0) {
                                if(view.getId() ==  R.id.btn_datestart){
                                    startdate = hashMap.get(keyString).getValue();
                                    btn_datestart.setTextViewtext(startdate);
                                    btn_datestart.setBtnSwitchWithoutTick(true);
                                }else{
                                    enddate = hashMap.get(keyString).getValue();
                                    btn_dateend.setTextViewtext(enddate);
                                    btn_dateend.setBtnSwitchWithoutTick(true);
                                }

                            }
                            checkWrited();
                        }

                    }

                }
            });
        }
    };

    /**
     * Tab list reused across openings and cleared each time, so the picker receives exactly one
     * date tab.
     */
    ArrayList<TabInfo> tabInfos = new ArrayList<>();
    private DialogMultiPickerView dialogMultiPickerView;
    /**
     * Guard so repeated taps while a picker is open do not create a second dialog; it is cleared
     * when the picker returns data or is dismissed.
     */
    private boolean pickerClicked = false;
    int SelectCount = 0;

    /**
     * Builds a single date tab for DialogMultiPickerView and shows it. For the end button, a set
     * start date becomes the start bound and the initial selection; for the start button, a set
     * end date becomes the end bound and the initial selection. A non-empty current value for the
     * clicked button then overrides the selection. A parse error or a null or empty dataArray is
     * printed by the catch and leaves the remaining settings unset, but the dialog still opens.
     */
    private void checktype(Context context,int id, ArrayList<String> dataArray, PickerConditionManager.OnDataCallBackListener onDataCallBackListener) {
        if (!pickerClicked) {
            pickerClicked = true;
            dialogMultiPickerView = new DialogMultiPickerView(context);
            tabInfos.clear();
            TabInfo tabInfo = new TabInfo();
            if(dataArray != null){
                SelectCount = dataArray .size();
            }
            DateData dateData = new DateData();
            try {
                // Stored dates are parsed with this pattern, so they must be in yyyy/MM/dd form
                // for the bounds and selection to apply.
                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy/MM/dd");
                if(id == R.id.btn_dateend &&!startdate.isEmpty()){
                    Date strDate = sdfDate.parse(startdate);
                    dateData.setStartDate(strDate.getTime());
                    dateData.setSelectDate(strDate.getTime());
                }
                if( id == R.id.btn_datestart &&!enddate.isEmpty()){
                    Date strDate = sdfDate.parse(enddate);
                    dateData.setEndDate(strDate.getTime());
                    dateData.setSelectDate(strDate.getTime());
                }
                if(!dataArray.get(0).isEmpty()){
                    Date strDate = sdfDate.parse(dataArray .get(0));
                    dateData.setSelectDate(strDate.getTime());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The title follows the button: the end button gets the end-date prompt, and any other
            // id gets the start-date prompt.
            String title1 =   getActivity().getString(R.string.please_choose_start_recruitdate);
            if(id == R.id.btn_dateend){
                title1   =  getActivity().getString(R.string.please_choose_end_recruitdate);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_DATEPICKER, title1, dateData);
            tabInfos.add(tabInfo);
            setDataforPicker(context, tabInfos, onDataCallBackListener);
        }
    }

    /**
     * Styles the dialog with the primary colour, installs the result listener and shows it. The
     * listener hands the result list to the caller, closes the dialog and releases the
     * pickerClicked guard.
     */
    private void setDataforPicker(Context context, ArrayList<TabInfo> tabInfos, PickerConditionManager.OnDataCallBackListener onDataCallBackListener) {
        dialogMultiPickerView.setListTextColor(context.getResources().getColor(R.color.primary));
        dialogMultiPickerView.setTitleColor(context.getResources().getColor(R.color.primary));
        dialogMultiPickerView.setTabColor(context.getResources().getColor(R.color.primary));
        dialogMultiPickerView.setDialogData(tabInfos, new DialogMultiPickerView.OnDataListener() {
            @Override
            public void OnDataCallBack(ArrayList<HashMap<String, TabOutPutData>> list) {
                onDataCallBackListener.checkSuccess(list);
                dialogMultiPickerView.dismiss();
                pickerClicked = false;
            }

            @Override
            public void OnDismiss() {
                // Dismissing without a result only releases the guard, so a later tap can open a
                // new picker.
                pickerClicked = false;
            }

            @Override
            public void OnshowDialog() {

            }
        });
        // Keeps the soft keyboard hidden while the dialog is up.
        dialogMultiPickerView.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialogMultiPickerView.show();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // When the drawer is open at the right edge, back closes it and returns false without
        // asking the parent; otherwise the parent decides.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawers();
            return false;
        }
        return super.onFragmentBackPressed();
    }

    //檢查是否有資料填寫
    protected void checkWrited() {
        // Clear-all is hidden only when all five defaults hold: no start date, no end date, empty
        // search text, status on all, and btn_detail_all on. The sort choice is not checked here,
        // because sort clicks set the visibility themselves.
        if (startdate.isEmpty() && enddate.isEmpty() && customSearchView.getEditText().isEmpty() && btn_resumestatus_all.isBtnSwitch() && btn_detail_all.isBtnSwitch()) {
            btn_clear_all.setVisibility(View.INVISIBLE);
        } else {
            btn_clear_all.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the five status buttons as a single choice. Clicking an off button turns it on and
     * every other one off, so choosing new from the all state leaves only new on. Clicking an on
     * button other than all turns it off and falls back to all. Clicking all while it is on
     * changes nothing, so one button is on after every click.
     */
    protected void resumeButtonfunction(View view) {
        selectedBtnList.clear();
        selectedBtnList.addAll(statusBtnList);

        // findViewById on the clicked view returns that view itself, because its own id matches.
        FilterButtonNoCheckView btn = view.findViewById(view.getId());

        if (btn.isBtnSwitch() == false) { //filter開關關閉
            selectedBtnList.remove(btn);
            btn.setBtnSwitch(true);
            for (int i = 0; i < selectedBtnList.size(); i++) {
                selectedBtnList.get(i).setBtnSwitch(false);
            }
        } else { // filter開關打開
            if (view.getId() != R.id.btn_resumestatus_all) {
                if (btn.isBtnSwitch()) {
                    btn.setBtnSwitch(false);
                    btn_resumestatus_all.setBtnSwitch(true);
                }
            }
        }
        checkWrited();
    }

    /**
     * Restores every control to its default: empty search and dates with their labels back, all
     * conditions off, btn_detail_all on, status on all, and the sort option with optNo 2 selected
     * and written into resumeFilterData. Everything runs inside one try, so an exception at any
     * step is printed and the steps after it are skipped.
     */
    private void setdefaultValue() {
        try {
            btn_clear_all.setVisibility(View.INVISIBLE);
            customSearchView.setEditText("");
            startdate = "";
            enddate = "";
            if (btn_datestart != null) {
                btn_datestart.setTextViewtext(getActivity().getString(R.string.start_date));
                btn_datestart.setBtnSwitchWithoutTick(false);
            }
            if (btn_dateend != null) {
                btn_dateend.setTextViewtext(getActivity().getString(R.string.end_date));
                btn_dateend.setBtnSwitchWithoutTick(false);
            }

            if (btn_selfintroduction != null) {
                btn_selfintroduction.setBtnSwitch(false);
            }
            if (btn_photo != null) {
                btn_photo.setBtnSwitch(false);
            }
            if (btn_unread != null) {
                btn_unread.setBtnSwitch(false);
            }
            if (btn_compliancemember != null) {
                btn_compliancemember.setBtnSwitch(false);
            }
            if (btn_ninestar != null) {
                btn_ninestar.setBtnSwitch(false);
            }
            if (btn_detail_experience != null) {
                btn_detail_experience.setBtnSwitch(false);
            }
            if (btn_detail_language != null) {
                btn_detail_language.setBtnSwitch(false);
            }
            if (btn_detail_skill != null) {
                btn_detail_skill.setBtnSwitch(false);
            }
            if (btn_detail_experience != null) {
                btn_detail_experience.setBtnSwitch(false);
            }
            if (btn_detail_skill != null) {
                btn_detail_skill.setBtnSwitch(false);
            }
            if (btn_detail_language != null) {
                btn_detail_language.setBtnSwitch(false);
            }
            if (btn_native != null) {
                btn_native.setBtnSwitch(false);
            }
            if (btn_detail_all != null) {
                btn_detail_all.setBtnSwitch(true);
            }
            // All status buttons, including all, are switched off, and then all alone is switched
            // on.
            for (int i = 0; i < statusBtnList.size(); i++) {
                statusBtnList.get(i).setBtnSwitch(false);
            }
            btn_resumestatus_all.setBtnSwitch(true);

            //預設排序選項 optNo 2
            for (int i = 0; i < searchOrderByList.size(); i++) {
                ((FilterButtonView) gridLayoutResumeState.getChildAt(i)).setBtnSwitch(searchOrderByList.get(i).getOptNo() == 2 ? true : false);
                // Child i of gridLayoutResumeState is the button for option i, because
                // setResumeStateButton adds them in list order. The default option's text then
                // goes to updateOrderByList, which stores its number in resumeFilterData.
                if (searchOrderByList.get(i).getOptNo() == 2) {
                    updateOrderByList(searchOrderByList.get(i).getOptText());
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must be called after the view is inflated. It records the mode, builds the condition grid
     * and sets which sections and spacers are visible. Only recruit, search and folder change
     * visibility; other modes keep the layout's own settings. Calling it before defaultDataSet
     * lets that method restore state onto the buttons made here.
     */
    public void setShowAllView(FilterSwitchView fSwitch) {
        filterView = fSwitch;
        setFilterConditions();

        if (filterView == FilterSwitchView.FILTER_RECRUIT) {
            layout_resumefilter.setVisibility(View.VISIBLE);
            layout_resumestatus.setVisibility(View.VISIBLE);
            layout_daterange.setVisibility(View.VISIBLE);
            space1.setVisibility(View.VISIBLE);
            space2.setVisibility(View.VISIBLE);
        } else if (filterView == FilterSwitchView.FILTER_SEARCH) {//人才庫
            layout_daterange.setVisibility(View.GONE);
            layout_resumefilter.setVisibility(View.VISIBLE);
            layout_resumestatus.setVisibility(View.GONE);
            space1.setVisibility(View.INVISIBLE);
            space2.setVisibility(View.INVISIBLE);
            space4.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.VISIBLE);
            gridLayoutResumeState.setVisibility(View.VISIBLE);
        } else if(filterView == FilterSwitchView.FILTER_FOLDER){
            layout_daterange.setVisibility(View.VISIBLE);
            layout_resumefilter.setVisibility(View.VISIBLE);
            layout_resumestatus.setVisibility(View.VISIBLE);
            space1.setVisibility(View.VISIBLE);
            space2.setVisibility(View.GONE);
            space4.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);
            gridLayoutResumeState.setVisibility(View.GONE);
        }
    }

    /**
     * Inverse of checkResumeStatus: clears the whole group, then switches on the button for the
     * number, so 3 turns on notice_new. A number outside 0 to 4 leaves every status button off.
     */
    protected void checkResumeValue(int resumeStatus) {

        for (int i = 0; i < statusBtnList.size(); i++) {
            statusBtnList.get(i).setBtnSwitch(false);
        }
        switch (resumeStatus) {
            case 0:
                btn_resumestatus_all.setBtnSwitch(true);
                break;
            case 1:
                btn_resume_new.setBtnSwitch(true);
                break;
            case 2:
                btn_resume_readed.setBtnSwitch(true);
                break;
            case 3:
                btn_notice_new.setBtnSwitch(true);
                break;
            case 4:
                btn_noticed.setBtnSwitch(true);
                break;

        }
    }

    /**
     * Builds one sort button per option from the SEARCHLAYOUT output in DataManager, two per row.
     * Each button uses its option number as view id, and optNo 2 starts selected. If the output is
     * missing, nothing is built and searchOrderByList stays null.
     */
    private void setResumeStateButton() {
        SearchAdvLayoutOutput output = ((SearchAdvLayoutOutput) dataManager.getData(DataManagerKey.SEARCHLAYOUT));
        if (output != null) {
            searchOrderByList = output.getSearchOrderBy();
            ArrayList<FilterButtonView> btnList = new ArrayList<>();
            for (int i = 0; i < searchOrderByList.size(); i++) {
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = 0;
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
                params.setMargins(Utils.dp2px(10), Utils.dp2px(5), Utils.dp2px(10), Utils.dp2px(5));
                FilterButtonView filterButtonView = new FilterButtonView(getContext());
                filterButtonView.setId(searchOrderByList.get(i).getOptNo());
                filterButtonView.setBtnSwitch(searchOrderByList.get(i).getOptNo() == 2 ? true : false);
                filterButtonView.setTextViewtext(searchOrderByList.get(i).getOptText());
                btnList.add(filterButtonView);
                // Every listener holds the same btnList. The list is still being filled at this
                // point, but by the time a click can happen it holds every sort button.
                filterButtonView.setOnClickListener(resumeStateOnClickListener(btnList, searchOrderByList.get(i).getOptNo()));
                if (filterButtonView.getParent() != null) {
                    ((ViewGroup) filterButtonView.getParent()).removeView(filterButtonView);
                }
                filterButtonView.setLayoutParams(params);
                gridLayoutResumeState.addView(filterButtonView, params);
            }
            gridLayoutResumeState.setColumnCount(2);


        }
    }

    @NonNull
    private View.OnClickListener resumeStateOnClickListener(ArrayList<FilterButtonView> btnList, int optNo) {
        return view -> {
            for (FilterButtonView btn : btnList) {
                btn.setBtnSwitch(false);

                if (view.getId() == btn.getId()) {
                    if (optNo == 2) {
                        btn_clear_all.setVisibility(View.INVISIBLE);
                    } else {
                        btn_clear_all.setVisibility(View.VISIBLE);
                    }
                    updateOrderByList(btn.getTextViewtext());
                    btn.setBtnSwitch(true);
                }
            }
        };
    }

    /**
     * Loads the saved filter from RESUME_FILTER and puts it back onto the panel, or resets to
     * defaults when nothing is stored. It relies on setShowAllView having run, because
     * checkFilterValue writes to the condition buttons and the status restore depends on
     * filterView. The eFrom argument is accepted but not stored.
     */
    public void defaultDataSet(int eRole, String eFrom) {
        this.eRole = eRole;
        resumeFilterData = new ResumeFilterData();
        if (dataManager.getData(DataManagerKey.RESUME_FILTER) != null) {
            // A stored value of another type is ignored, and the fresh ResumeFilterData is
            // restored in its place.
            if (ResumeFilterData.class.isInstance(dataManager.getData(DataManagerKey.RESUME_FILTER))) {
                resumeFilterData = (ResumeFilterData) dataManager.getData(DataManagerKey.RESUME_FILTER);
            }

            checkFilterValue();
            // Only recruit and folder store the status number in mView, so only they restore it
            // into the status group.
            if (filterView == FilterSwitchView.FILTER_RECRUIT || filterView == FilterSwitchView.FILTER_FOLDER) {
                checkResumeValue(resumeFilterData.getmView());
            }
            String startDate = resumeFilterData.getmDateS();
            // A restored date sets the field and the label but, unlike a picker choice, does not
            // call setBtnSwitchWithoutTick.
            if (!Utils.isStringEmpty(startDate)) { //開始時間
                startdate = startDate;
                btn_datestart.setTextViewtext(startDate);
            }

            String endDate = resumeFilterData.getmDateE();
            if (!Utils.isStringEmpty(endDate)) {//結束時間
                enddate = endDate;
                btn_dateend.setTextViewtext(endDate);
            }

            String search = resumeFilterData.getmSearchTalent();
            if (!Utils.isStringEmpty(search))//人才庫搜尋
                customSearchView.setEditText(search);
            checkWrited();

            // When sort options exist, clear-all is shown and the button whose optNo equals the
            // saved order is selected. This runs after checkWrited, so it overrides that result.
            if (searchOrderByList != null) {
                for (int i = 0; i < searchOrderByList.size(); i++) {
                    btn_clear_all.setVisibility(View.VISIBLE);
                    ((FilterButtonView) gridLayoutResumeState.getChildAt(i)).setBtnSwitch(resumeFilterData.getOrderBy() == searchOrderByList.get(i).getOptNo() ? true : false);
                }

            }

        } else {
            // Nothing is stored, so resumeFilterData stays the fresh instance and the panel goes
            // to its defaults.
            setdefaultValue();
        }
    }

    /**
     * Maps a sort button's text back to its option number and stores it in resumeFilterData. If
     * two options share a text the last match wins, and no match leaves the order unchanged. It
     * needs searchOrderByList to be loaded.
     */
    private void updateOrderByList(String btnTxt) {
        for (OptModel data :
                searchOrderByList) {
            if (data.getOptText().equals(btnTxt)) {
                resumeFilterData.setOrderBy(data.getOptNo());

                isChangeOrderBy = true;
            }
        }
    }

    /**
     * The drawer that cancel, OK and back close; the host supplies it.
     */
    public void setDrawerLayout(DrawerLayout dLayout) {
        this.drawerLayout = dLayout;
    }
}
