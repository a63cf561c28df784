/*
 * Android screen for editing a company's benefit codes and its free-text benefit note on a working
 * copy, `companyDataTemp`. `initData` builds one option list per benefit category from
 * `companyLayout`, and `updateData` shows each category's picked items. Tapping a category row
 * calls `setPicker`, which packs that category's options and current picks into a
 * `CompanyBenefitData`, hands it to the activity-scoped `CompanyBenefitViewModel` and opens the
 * picker page. The picker sends the chosen keys back through `clickListener`. The working copy is
 * parked in the shared `CompanyBaseViewmodel` around every navigation, so edits survive returning
 * to this page. Confirming copies the codes and note into `loadCompanyData` and stores it in
 * `DataManager`.
 */
package tw.com.ralderio.onehr1.view.company;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.CompanyData;

import java.util.ArrayList;
import java.util.Collections;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.CompanyBenefitData;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.viewmodel.CompanyBaseViewmodel;
import tw.com.ralderio.onehr1.viewmodel.CompanyBenefitViewModel;
import tw.com.ralderio.onehr1.viewmodel.CompanyProfileViewModel;

@TrackPage(name = "screen_company_benefits")
public class CompanyBenefitFragment extends CompanyBaseFragment {

    /**
     * Value views, one per category row; `updateData` fills their text from the option lists and
     * `companyDataTemp`.
     */
    private TextView tvLegalproject, tvVacation, tvBonus, tvSafety, tvFood, tvLive, tvTraffic, tvDevice, tvEntertainment, tvHelp, tvOther;
    private TextView tvInputOther, tvHintOther;
    /**
     * Option lists for each category, built in `initData` and left null when layout or company
     * data is missing; `setPicker` copies from them, and `updateData` and `clickListener` match
     * codes against them.
     */
    private ArrayList<EmpSplitData> legalprojectList, vacationList, bonusList, otherList;
    private ArrayList<EmpSplitData> safetyList, foodList, liveList, trafficList, deviceList, entertainmentList, helpList;

    private View view;
    private CompanyBenefitViewModel viewModel;
    private CompanyProfileViewModel profileViewModel;
    private View.OnClickListener onClickListener;

    /**
     * The listener is built in the constructor so it already exists when `initView` attaches it to
     * the rows. Row ids map to picker types in the same pairing `initData` uses: bonus is
     * `BENEFIT2` and vacation is `BENEFIT3`, matching `getBenefit2` and `getBenefit3`.
     */
    public CompanyBenefitFragment() {
        onClickListener = v -> {
            switch (v.getId()) {
                case R.id.lllegalproject:
                    setPicker(CompanyPickerManager.BENEFIT1);
                    break;
                case R.id.llbonus:
                    setPicker(CompanyPickerManager.BENEFIT2);
                    break;
                case R.id.llvacation:
                    setPicker(CompanyPickerManager.BENEFIT3);
                    break;
                case R.id.llsafety:
                    setPicker(CompanyPickerManager.BENEFIT4);
                    break;
                case R.id.llfood:
                    setPicker(CompanyPickerManager.BENEFIT5);
                    break;
                case R.id.lllive:
                    setPicker(CompanyPickerManager.BENEFIT6);
                    break;
                case R.id.lltraffic:
                    setPicker(CompanyPickerManager.BENEFIT7);
                    break;
                case R.id.lldevice:
                    setPicker(CompanyPickerManager.BENEFIT8);
                    break;
                case R.id.llentertainment:
                    setPicker(CompanyPickerManager.BENEFIT9);
                    break;
                case R.id.llhelp:
                    setPicker(CompanyPickerManager.BENEFIT10);
                    break;
                case R.id.llother:
                    setPicker(CompanyPickerManager.BENEFITOTHER);
                    break;
                case R.id.tv_benefit_other:
                    // Disabled so a repeated tap cannot navigate twice; `onResume` enables it
                    // again.
                    tvInputOther.setEnabled(false);
                    // The working copy is saved before leaving so the note editor and this page,
                    // on return, read the same data.
                    sharedViewModel.saveCompanyData(companyDataTemp);
                    gotoNextPage(R.id.editBenefitOtherFragment);
                    break;
                default:
                    break;
            }
        };
    }

    private void initData() {
        getLayoutandData();
        // Without layout or loaded company data, nothing is built and the option lists stay null.
        if (companyLayout == null || loadCompanyData == null) return;

        // A copy already held by the shared view model wins, so edits made before visiting the
        // picker or note page are kept; only when none exists is a clone of `loadCompanyData`
        // made, keeping the loaded data untouched until confirm.
        companyDataTemp = sharedViewModel.loadCompanyData();
        if (companyDataTemp == null) {
            companyDataTemp = new CompanyData();
            companyDataTemp = CompanyData.Companion.clone(loadCompanyData);
        }

        legalprojectList = getTypeLsit(companyLayout.getBenefit1());
        bonusList = getTypeLsit(companyLayout.getBenefit2());
        vacationList = getTypeLsit(companyLayout.getBenefit3());
        safetyList = getTypeLsit(companyLayout.getBenefit4());
        foodList = getTypeLsit(companyLayout.getBenefit5());
        liveList = getTypeLsit(companyLayout.getBenefit6());
        trafficList = getTypeLsit(companyLayout.getBenefit7());
        deviceList = getTypeLsit(companyLayout.getBenefit8());
        entertainmentList = getTypeLsit(companyLayout.getBenefit9());
        helpList = getTypeLsit(companyLayout.getBenefit10());
        otherList = getTypeLsit(companyLayout.getBenefitOther());
        updateData();
    }

    private void initView() {
        titleSet(view, R.id.item_titlelegalproject, getActivity().getString(R.string.legal_project), false);
        titleSet(view, R.id.item_titlebonus, getActivity().getString(R.string.bonus_type), false);

        titleSet(view, R.id.item_titlevacation, getActivity().getString(R.string.vacation_type), false);
        titleSet(view, R.id.item_titlesafety, getActivity().getString(R.string.safety_type), false);
        titleSet(view, R.id.item_titlefood, getActivity().getString(R.string.food_type), false);
        titleSet(view, R.id.item_titlelive, getActivity().getString(R.string.live_type), false);
        titleSet(view, R.id.item_titletraffic, getActivity().getString(R.string.traffic_type), false);
        titleSet(view, R.id.item_titledevice, getActivity().getString(R.string.device_type), false);
        titleSet(view, R.id.item_titleentertainment, getActivity().getString(R.string.entertainment_type), false);
        titleSet(view, R.id.item_titlehelp, getActivity().getString(R.string.help_type), false);
        titleSet(view, R.id.item_titleother, getActivity().getString(R.string.filter_other), false);


        titleSet(view, R.id.item_titleother_description, getActivity().getString(R.string.filter_other_description), false);
        tvInputOther = view.findViewById(R.id.tv_benefit_other);
        tvInputOther.setOnClickListener(onClickListener);

        tvLegalproject = view.findViewById(R.id.tv_legalproject);
        tvVacation = view.findViewById(R.id.tv_vacation);
        tvBonus = view.findViewById(R.id.tv_bonus);
        tvSafety = view.findViewById(R.id.tv_safety);
        tvFood = view.findViewById(R.id.tv_food);
        tvLive = view.findViewById(R.id.tv_live);
        tvTraffic = view.findViewById(R.id.tv_traffic);
        tvDevice = view.findViewById(R.id.tv_device);
        tvEntertainment = view.findViewById(R.id.tv_entertainment);
        tvHelp = view.findViewById(R.id.tv_help);
        tvOther = view.findViewById(R.id.tv_other);

        tvHintOther = view.findViewById(R.id.tv_hint_company_benefit_other);

        view.findViewById(R.id.lllegalproject).setOnClickListener(onClickListener);
        view.findViewById(R.id.llbonus).setOnClickListener(onClickListener);
        view.findViewById(R.id.llvacation).setOnClickListener(onClickListener);
        view.findViewById(R.id.llsafety).setOnClickListener(onClickListener);
        view.findViewById(R.id.llfood).setOnClickListener(onClickListener);
        view.findViewById(R.id.lllive).setOnClickListener(onClickListener);
        view.findViewById(R.id.lltraffic).setOnClickListener(onClickListener);
        view.findViewById(R.id.lldevice).setOnClickListener(onClickListener);
        view.findViewById(R.id.llentertainment).setOnClickListener(onClickListener);
        view.findViewById(R.id.llhelp).setOnClickListener(onClickListener);
        view.findViewById(R.id.llother).setOnClickListener(onClickListener);
    }

    /**
     * Collects the codes already picked that belong to the chosen category, for example codes [3,
     * 12, 40] with category options numbered 10, 11 and 12 give a `keyList` of ["12"].
     */
    private void setPicker(int type) {
        if (companyLayout == null || companyDataTemp == null) return;
        // The live code list of the working copy; it is only read here.
        ArrayList<Integer> list = companyDataTemp.getBenefitCode();
        ArrayList<String> keyList = new ArrayList<>();
        ArrayList<EmpSplitData> showList = new ArrayList<>();
        switch (type) {
            case CompanyPickerManager.BENEFIT1:
                showList.addAll(legalprojectList);
                break;
            case CompanyPickerManager.BENEFIT2:
                showList.addAll(bonusList);
                break;
            case CompanyPickerManager.BENEFIT3:
                showList.addAll(vacationList);
                break;
            case CompanyPickerManager.BENEFIT5:
                showList.addAll(foodList);
                break;
            case CompanyPickerManager.BENEFIT10:
                showList.addAll(helpList);
                break;
            case CompanyPickerManager.BENEFIT4:
                showList.addAll(safetyList);
                break;
            case CompanyPickerManager.BENEFITOTHER:
                showList.addAll(otherList);
                break;
            case CompanyPickerManager.BENEFIT7:
                showList.addAll(trafficList);
                break;
            case CompanyPickerManager.BENEFIT8:
                showList.addAll(deviceList);
                break;
            case CompanyPickerManager.BENEFIT6:
                showList.addAll(liveList);
                break;
            case CompanyPickerManager.BENEFIT9:
                showList.addAll(entertainmentList);
                break;
            default:
                break;
        }
        for (int i = 0; i < list.size(); i++) {
            // The label lets the inner loop stop at the first option matching a code, so each
            // picked code is added at most once.
            foreach:
            for (int j = 0; j < showList.size(); j++) {
                EmpSplitData data = showList.get(j);
                if (list.get(i) == data.getDatanum()) {
                    keyList.add(String.valueOf(list.get(i)));
                    break foreach;
                }
            }
        }
        // A category with no options opens nothing.
        if (showList.size() > 0) {
            CompanyBenefitData data = new CompanyBenefitData();
            data.setType(type);
            data.setListShowData(showList);
            data.setKeyList(keyList);
            // The picker reports back through `clickListener`, which rewrites `companyDataTemp`.
            data.setOnDataCallBackListener(clickListener);
            viewModel.setBenefitData(data);
            // Saved before navigating so `initData` restores this copy when the page is recreated.
            sharedViewModel.saveCompanyData(companyDataTemp);
            gotoNextPage(R.id.companyBenefitdataNewpageFragment);
        }
    }

    private void updateData() {
        if (companyLayout == null || companyDataTemp == null) return;
        // Each row's text comes from `getbenefitString` over the category's options and the full
        // code list.
        tvLegalproject.setText(getbenefitString(legalprojectList, companyDataTemp.getBenefitCode()));
        tvBonus.setText(getbenefitString(bonusList, companyDataTemp.getBenefitCode()));
        tvVacation.setText(getbenefitString(vacationList, companyDataTemp.getBenefitCode()));
        tvSafety.setText(getbenefitString(safetyList, companyDataTemp.getBenefitCode()));
        tvFood.setText(getbenefitString(foodList, companyDataTemp.getBenefitCode()));
        tvLive.setText(getbenefitString(liveList, companyDataTemp.getBenefitCode()));
        tvTraffic.setText(getbenefitString(trafficList, companyDataTemp.getBenefitCode()));
        tvDevice.setText(getbenefitString(deviceList, companyDataTemp.getBenefitCode()));
        tvEntertainment.setText(getbenefitString(entertainmentList, companyDataTemp.getBenefitCode()));
        tvHelp.setText(getbenefitString(helpList, companyDataTemp.getBenefitCode()));
        tvOther.setText(getbenefitString(otherList, companyDataTemp.getBenefitCode()));

        tvInputOther.setText(companyDataTemp.getBenefit());
        // The hint shows the 5000-character limit next to the note's current length, so
        // `getBenefit()` must not be null here.
        tvHintOther.setText(getActivity().getString(R.string.company_benefit_limit, 5000, companyDataTemp.getBenefit().length()));
    }

    /**
     * Adds the confirm button to the toolbar while this page is resumed.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                // When `checkLegalItems` returns false, saving is left to the passed dialog
                // listener, which also marks the `BENEFIT` item `PENDING_UPLOAD`. When it returns
                // true, the same copy-and-store steps run at once without that status change.
                if (!checkLegalItems(companyDataTemp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkEditedToSaved();
                        // Only the codes and the note move back into `loadCompanyData`; other
                        // fields of the working copy are not written back.
                        loadCompanyData.setBenefitCode(companyDataTemp.getBenefitCode());
                        loadCompanyData.setBenefit(companyDataTemp.getBenefit());
                        profileViewModel.updateStatus(CompanyProfileViewModel.ItemKey.BENEFIT, "PENDING_UPLOAD");
                        DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_LOADDATA, loadCompanyData);
                        gotoBack();
                    }
                })) {
                    checkEditedToSaved();
                    loadCompanyData.setBenefitCode(companyDataTemp.getBenefitCode());
                    loadCompanyData.setBenefit(companyDataTemp.getBenefit());
                    DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_LOADDATA, loadCompanyData);
                    gotoBack();
                }
                // The confirm click counts as handled whichever branch runs.
                return true;
            }
            return false;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across view re-creation, so returning from the back stack
        // reuses it; `initView` still looks up and binds its children again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_company_benefit_cardview, container, false);
        }
        initView();
        return view;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Returning false here follows navigation already done by `whenClickbackbutton`; unlike
        // the toolbar icon, this path does not clear the shared working copy.
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onResume() {
        // Assigned ahead of `super.onResume()`, so anything the base class reads from it there
        // sees this page's event name.
        mFireBaseEvent = getActivity().getString(R.string.event_companydata_benefit);
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.company_benefit));
        // Bound to the view lifecycle at `RESUMED`, so the confirm menu shows only while this page
        // is in front.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        // The toolbar back icon drops the shared working copy, discarding edits that were never
        // confirmed.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> {
            sharedViewModel.clearCompanyData();
            whenClickbackbutton();
        });
        // Undoes the disabling done when the note field was tapped.
        tvInputOther.setEnabled(true);
        checkOtherEditedToSaved();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope lets this page, the picker page and the note editor share the same view
        // model instances.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CompanyBaseViewmodel.class);
        viewModel = new ViewModelProvider(requireActivity()).get(CompanyBenefitViewModel.class);
        profileViewModel = new ViewModelProvider(requireActivity()).get(CompanyProfileViewModel.class);
        // Runs after the view models are set, since `initData` reads the shared working copy.
        initData();
    }

    @Override
    protected void whenClickbackbutton() {
        gotoBack();
    }

    /**
     * Callback the picker uses to return the chosen keys as strings along with the option list it
     * showed.
     */
    public interface ClickListener {
        void onClick(ArrayList<String> keyList, ArrayList<EmpSplitData> dataArrayList);
    }

    // Replaces the codes of the shown category with the picked keys, kept sorted
    private ClickListener clickListener = new ClickListener() {
        // For example, codes [5, 12, 13] with the category offering 12 and 13 and picks ["13",
        // "12"] end as [5, 12, 13].
        @Override
        public void onClick(ArrayList<String> keyList, ArrayList<EmpSplitData> showList) {
            // Marks the company data as edited so the base class's save checks see a change.
            companyedited = true;
            ArrayList<Integer> list = new ArrayList<>();
            // Removes every code belonging to this category in place. After a removal `i` steps
            // back one place, because the next code slides into the current index and would
            // otherwise be skipped.
            for (int i = 0; i < companyDataTemp.getBenefitCode().size(); i++) {
                int code = companyDataTemp.getBenefitCode().get(i);
                for (EmpSplitData data : showList) {
                    if (data.getDatanum() == code) {
                        companyDataTemp.getBenefitCode().remove(i);
                        i--;
                    }
                }
            }

            for (String item : keyList) {
                // Keys are parsed back to integers; a non-numeric key would throw
                // `NumberFormatException`.
                list.add(Integer.valueOf(item));
            }
            // Only the new picks are sorted; they are appended after the codes of other
            // categories, so the whole list is not kept in order.
            Collections.sort(list);
            companyedited = true;
            companyDataTemp.getBenefitCode().addAll(list);
            // Stored in the shared view model so `initData` restores the updated copy when this
            // page comes back.
            sharedViewModel.saveCompanyData(companyDataTemp);
        }
    };
}
