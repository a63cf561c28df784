/*
 * Shows one benefit category as a selectable RecyclerView list and hands the chosen keys back to a
 * callback. Inputs come from setData or, in onViewCreated, from the activity-scoped
 * CompanyBenefitViewModel, whose non-null data overwrites what setData stored. initData then loads
 * the company layout and company data from the DataManager and builds the adapter. The adapter
 * shares the keyList reference with this fragment, so row toggles and the reset button edit the
 * same list. The bottom bar, set up on each resume, either confirms by passing keyList and
 * listShowData to the callback and going back, or clears the selection.
 */
package tw.com.ralderio.onehr1.view.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.data.TalentData.CompanyData;
import com.lorderel.api.data.TalentPost.CompanyLayoutOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.CompanyBenefitData;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.viewmodel.CompanyBenefitViewModel;

public class CompanyBenefitdataNewpageFragment extends CompanyBaseFragment {
    private View view;
    private RecyclerView recyclerlist;
    private ViewBenefitlistAdapter viewBenefitlistAdapter;
    private ArrayList<EmpSplitData> listShowData = new ArrayList<>();
    private ArrayList<String> keyList = new ArrayList<>();
    private CompanyBenefitViewModel viewModel;
    private int type;
    /**
     * Adapter rows report toggles here. Selecting appends the text without checking for an
     * existing entry, and deselecting removes only its first occurrence.
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void onClick(String text, boolean isSelected) {
            if (isSelected) {
                keyList.add(text);
            } else {
                keyList.remove(text);
            }
        }
    };
    /**
     * Receives the final keyList and listShowData on confirm, unlike this class's own
     * ClickListener, which only reports single row toggles.
     */
    private CompanyBenefitFragment.ClickListener onDataCallBackListener;

    public interface ClickListener {
        void onClick(String text, boolean isSelected);
    }

    /**
     * Stores the references as given, so the adapter built later mutates the caller's keyList
     * directly; benefit data from the ViewModel in onViewCreated replaces these values.
     */
    public void setData(int type, ArrayList<EmpSplitData> listShowData,
                        ArrayList<String> keyList,
                        CompanyBenefitFragment.ClickListener onDataCallBackListener) {
        this.type = type;
        this.listShowData = listShowData;
        this.keyList = keyList;
        this.onDataCallBackListener = onDataCallBackListener;
    }

    private void initData() {
        getLayoutandData();
        // Makes the working copy only once: both sources must have been found and no copy may
        // exist yet, so a second initData keeps earlier edits in companyDataTemp.
        if (companyLayout != null && loadCompanyData != null && companyDataTemp == null) {
            companyDataTemp = new CompanyData();
            companyDataTemp = CompanyData.Companion.clone(loadCompanyData);
        }
        setView();
    }

    private void initView() {
        recyclerlist = view.findViewById(R.id.recycler_list);
    }

    private void setUpActionBar() {
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view ->
        {
            whenClickbackbutton();
        });
        // 設置儲存退出
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirmcondition), view ->
        {
            // Passes the live lists, not copies, to the callback, then leaves the page.
            onDataCallBackListener.onClick(keyList, listShowData);
            gotoBack();
        });
        // 設置重新選擇
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.selectedagain), view ->
        {
            // Clearing the shared list is enough for the adapter; notifyDataSetChanged makes it
            // rebind every row against the now empty keyList.
            keyList.clear();
            viewBenefitlistAdapter.notifyDataSetChanged();
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

    //設置下拉個別項目
    private void setView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerlist.setLayoutManager(layoutManager);
        viewBenefitlistAdapter = new ViewBenefitlistAdapter(getContext(), listShowData, keyList, clickListener);
        recyclerlist.setAdapter(viewBenefitlistAdapter);
    }

    /**
     * Picks the title for the category held in type; a type with no matching case leaves the title
     * unchanged. It runs from onCreateView, before onViewCreated calls initData, so the null
     * checks see the inherited fields as they stand at that point.
     */
    private void tpyeStyle() {
        if (companyLayout != null && companyDataTemp != null) {
            switch (type) {
                case CompanyPickerManager.BENEFIT1:
                    getBaseActivity().setTitleText(getActivity().getString(R.string.legal_project));
                    break;
                case CompanyPickerManager.BENEFIT2:
                    getBaseActivity().setTitleText(getActivity().getString(R.string.bonus_option));
                    break;
                case CompanyPickerManager.BENEFIT3:
                    getBaseActivity().setTitleText(getActivity().getString(R.string.vacation_option));
                    break;
                case CompanyPickerManager.BENEFIT4:
                    getBaseActivity().setTitleText(getActivity().getString(R.string.safety_option));
                    break;
                case CompanyPickerManager.BENEFIT5:
                    getBaseActivity().setTitleText(getActivity().getString(R.string.food_option));
                    break;
                case CompanyPickerManager.BENEFIT6:
                    getBaseActivity().setTitleText(getActivity().getString(R.string.live_option));
                    break;
                case CompanyPickerManager.BENEFIT7:
                    getBaseActivity().setTitleText(getActivity().getString(R.string.traffic_option));
                    break;
                case CompanyPickerManager.BENEFIT8:
                    getBaseActivity().setTitleText(getActivity().getString(R.string.device_option));
                    break;
                case CompanyPickerManager.BENEFIT9:
                    getBaseActivity().setTitleText(getActivity().getString(R.string.entertainment_option));
                    break;
                case CompanyPickerManager.BENEFIT10:
                    getBaseActivity().setTitleText(getActivity().getString(R.string.help_option));
                    break;
                case CompanyPickerManager.BENEFITOTHER:
                    getBaseActivity().setTitleText(getActivity().getString(R.string.other_benefit));
                    break;
            }
        }
    }

    @Override
    protected void getLayoutandData() {
        // Each inherited field is filled only when the DataManager holds a value and the field is
        // still null, so values already set are kept.
        if (DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LAYOUT) != null && companyLayout == null) {
            companyLayout = (CompanyLayoutOutput) DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LAYOUT);
        }
        if (DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LOADDATA) != null && loadCompanyData == null) {
            loadCompanyData = (CompanyData) DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LOADDATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reuses the first inflated view when the fragment's view is created again; initView still
        // runs every time so recyclerlist is looked up.
        if (view == null) {
            view = inflater.inflate(R.layout.view_benefitlist, container, false);
        }
        initView();
        tpyeStyle();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so returning to this page installs its handlers and labels
        // again.
        setUpActionBar();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so benefit data stored by another fragment of the same activity
        // is visible here.
        viewModel = new ViewModelProvider(requireActivity()).get(CompanyBenefitViewModel.class);
        CompanyBenefitData benefitData = viewModel.getBenefitData();
        if (benefitData != null) {
            type = benefitData.getType();
            listShowData = benefitData.getListShowData();
            keyList = benefitData.getKeyList();
            onDataCallBackListener = benefitData.getOnDataCallBackListener();
        }
        // Runs after the fields are settled, so the adapter is built on the ViewModel's lists when
        // they are present.
        initData();
    }
}
