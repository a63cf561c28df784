/*
 * Lets the user pick one industry while registering. It lists the first-level categories from the
 * stored trade code entity, opens a multi-level picker for a tapped category, and hands the whole
 * third-level list to a search page through an activity-scoped ViewModel. The chosen code and text
 * live in trade, which is read from and written back to DataManager under REGISTER_TRADE.
 * onViewCreated loads trade before its first initData call, and initData runs again on every
 * resume. Each path that stores a pick also navigates back.
 */
package tw.com.ralderio.onehr1.view.login.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.BaseSelectAdapter;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.SelectData;
import tw.com.ralderio.onehr1.viewmodel.IndustrySearchViewModel;

/**
 * Taps on first-level rows arrive through onClickHandle with the row index.
 */
public class IndustryCategoryFragment extends AppBaseFragment implements OnItemClickListener {


    /**
     * Inflated once and kept, so onCreateView hands back the same view when the fragment's view is
     * recreated.
     */
    private View view;

    private BaseSelectAdapter mAdapter;
    private EditText tvsearchbar;

    /**
     * Upper bound on picks; with 1, a stored trade leaves the picker no free slots.
     */
    private int mMaxCount = 1;
    /**
     * Current industry pick: datanum is the third-level code, where 0 means nothing is picked, and
     * dataString is its text.
     */
    private EmpSplitData trade;
    /**
     * Number of non-zero picks shown in the tip; with a single trade it is only ever 0 or 1.
     */
    private int tradeSelected = 0;

    private RecyclerView recyclercategorylist;
    /**
     * One row per first-level category, each carrying a count of picks beneath it, fed to the
     * adapter.
     */
    private ArrayList<SelectData> selectedData = new ArrayList<>();
    private ArrayList<FirstCategoryOutput> categorylist = new ArrayList<>();
    /**
     * Flat list of every third-level item, rebuilt on each initData call and handed to the search
     * page.
     */
    private ArrayList<ThirdCategoryOutput> thirdCategoryOutputArrayList = new ArrayList<>();

    private IndustrySearchViewModel industrySearchViewModel;
    private Integer selectedValue = 0;
    private RegisterPickerManager registerPickerManager = new RegisterPickerManager();

    TextView tvtip;

    /**
     * Walks first, second and third levels in order and copies only each third-level item's number
     * and description into a new object. The flat list therefore holds fresh objects, not the
     * tree's own. Empty input gives an empty list.
     */
    private ArrayList<ThirdCategoryOutput> addToAllList(ArrayList<FirstCategoryOutput> categorylist) {
        ArrayList<ThirdCategoryOutput> alllist = new ArrayList<>();
        for (int i = 0; i < categorylist.size(); i++) {
            FirstCategoryOutput firstCategoryOutput = categorylist.get(i);
            for (int j = 0; j < firstCategoryOutput.getSecondCategoryOutputList().size(); j++) {
                SecondCategoryOutput secondCategoryOutput = firstCategoryOutput.getSecondCategoryOutputList().get(j);
                for (int k = 0; k < secondCategoryOutput.getThirdCategoryOutputList().size(); k++) {
                    ThirdCategoryOutput thirdCategoryOutput = secondCategoryOutput.getThirdCategoryOutputList().get(k);
                    ThirdCategoryOutput item = new ThirdCategoryOutput();
                    item.setNo(thirdCategoryOutput.getNo());
                    item.setDescription(thirdCategoryOutput.getDescription());
                    alllist.add(item);
                }
            }
        }
        return alllist;
    }

    /**
     * Returns an empty list when the stored entity, its T-code output or its first-level list is
     * null, so the page simply shows no rows.
     */
    private ArrayList<FirstCategoryOutput> generateIndustryCategory() {
        ArrayList<FirstCategoryOutput> arrayList = new ArrayList<>();
        CategoryOutput categoryOutput = SharedPreferencesManager.getCodeTradeEntity(getContext());
        if (categoryOutput != null && categoryOutput.getCategoryTCodeOutput() != null) {
            if (categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList() != null) {
                arrayList.addAll(categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList());
            }
        }
        return arrayList;
    }


    /**
     * Rebuilds the rows, counts and tip from trade. It is called from onViewCreated, onResume, the
     * reselect button and the picker callback, so it must leave the lists fully reset each time.
     */
    private void initData() {
        selectedData.clear();
        categorylist.clear();
        categorylist.addAll(generateIndustryCategory());
        thirdCategoryOutputArrayList = addToAllList(categorylist);

        // A value left under COMPANY_SELECTED_VALUE is taken as the pick: it is stored as the
        // trade and the page returns at once.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.COMPANY_SELECTED_VALUE) != null) {
            Integer value = (Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.COMPANY_SELECTED_VALUE);

            String title = "";
            // A value of 0 leaves the title empty. Otherwise the first third-level item whose
            // number parses to the same integer supplies the text, e.g. value 1203004 matches
            // number "1203004".
            if (0 != value) {
                for (ThirdCategoryOutput thirdCategoryOutput : thirdCategoryOutputArrayList) {
                    if (value.equals(Integer.valueOf(thirdCategoryOutput.getNo()))) {
                        title = thirdCategoryOutput.getDescription();
                        break;
                    }
                }
            }
            trade.setDatanum(value);
            trade.setDataString(title);
            DataManager.getInstance(getContext()).setData(DataManagerKey.REGISTER_TRADE, trade);

            // Removing the key stops later initData calls, such as the one in onResume, from
            // storing and going back again.
            DataManager.getInstance(getContext()).removeData(DataManagerKey.COMPANY_SELECTED_VALUE);
            gotoBack();
        }


        // Every row starts with a count of 0 before the trade is matched below.
        for (int i = 0; i < categorylist.size(); i++) {
            selectedData.add(new SelectData(categorylist.get(i), categorylist.get(i).getDescription(), categorylist.get(i).getNo(), 0));
        }

        ArrayList<Integer> selectedlist = new ArrayList<>();


        selectedlist.add(trade.getDatanum());
        tradeSelected = 0;
        String chooseone = "";
        for (int i = 0; i < selectedlist.size(); i++) {
            if (selectedlist.get(i) != 0) {
                tradeSelected++;
                chooseone = String.valueOf(selectedlist.get(i));
                for (SelectData title : selectedData) {

                    // A row matches when the leading three characters of its first id contain the
                    // first three digits of the code, e.g. trade 1203004 gives "120" and marks the
                    // row whose first id begins with "120".
                    if (title.getFirstid().substring(0, 3).contains(chooseone.substring(0, 3))) {
                        title.setSelectedcount(title.getSelectedcount() + 1);
                        break;
                    }
                }
            }
        }

        int selectGoneCount = getResources().getColor(R.color.Grey_600_Secondary);
        mAdapter = new BaseSelectAdapter(getContext(), selectedData, this, selectGoneCount);
        recyclercategorylist.setAdapter(mAdapter);

        // With mMaxCount 1 the tip reads max 1 with 0 or 1 selected.
        tvtip.setText(getActivity().getString(R.string.selectedmax_selectednow, mMaxCount, tradeSelected));


    }

    private void initView() {

        tvtip = view.findViewById(R.id.tv_companycategory_tip);
        tvsearchbar = view.findViewById(R.id.tv_companycategory_searchbar);
        tvsearchbar.setOnClickListener(v -> {
            // Disabling the bar blocks a second tap from navigating twice; onResume enables it
            // again.
            tvsearchbar.setEnabled(false);
            IndustryCategorySearchFragment industryCategorySearchFragment = new IndustryCategorySearchFragment();

            selectedValue = trade.getDatanum();
            // The activity-scoped ViewModel carries the list, title and current code to the search
            // page.
            industrySearchViewModel.setSearchList(thirdCategoryOutputArrayList);
            industrySearchViewModel.setTitle(getActivity().getString(R.string.industry_category));
            industrySearchViewModel.setSelectedValue(selectedValue);
            gotoNextPage(R.id.industryCategorySearchFragment);
        });
        recyclercategorylist = view.findViewById(R.id.recycler_companycategory_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclercategorylist.setLayoutManager(layoutManager);

    }

    @Override
    public void onUpdateNextPage() {

    }

    /**
     * num indexes categorylist, the same order used to build the adapter rows.
     */
    @Override
    public void onClickHandle(int num) {
        ArrayList<SecondCategoryOutput> arrayList = new ArrayList<>();
        ArrayList<SecondCategoryOutput> alllist = new ArrayList<>();
        arrayList.addAll(categorylist.get(num).getSecondCategoryOutputList());
        alllist.addAll(categorylist.get(num).getSecondCategoryOutputList());

        ArrayList<String> viewData = new ArrayList<>();
        // Local list shadowing the field. After the loop it keeps the trade code only if that code
        // lies outside the tapped category.
        ArrayList<Integer> selectedData = new ArrayList<>();
        ArrayList<Integer> selectedAllData = new ArrayList<>();

        selectedData.clear();
        if (trade.getDatanum() != 0) {
            // viewData's size sets how many slots are already used.
            viewData.add(String.valueOf(trade));
            selectedAllData.add(trade.getDatanum());
            selectedData.add(trade.getDatanum());
        }
        for (int i = 0; i < alllist.size(); i++) {
            ArrayList<ThirdCategoryOutput> temp = new ArrayList<>();
            temp.clear();
            temp.addAll(alllist.get(i).getThirdCategoryOutputList());
            for (int s = 0; s < temp.size(); s++) {
                for (int t = 0; t < selectedAllData.size(); t++) {
                    if (selectedAllData.get(t) != 0) {
                        if (selectedAllData.get(t).toString().equals(temp.get(s).getNo())) {
                            // remove(Object) with an Integer removes by value, not by index.
                            selectedData.remove(selectedAllData.get(t));
                        }
                    }
                }
            }
        }

        // Free slots are mMaxCount minus existing picks: with a trade set, 1 - 1 = 0.
        registerPickerManager.setPickerShow(
                getBaseActivity(),
                getContext(),
                RegisterPickerManager.CATEGORY,
                mMaxCount - viewData.size(),
                viewData,
                arrayList,
                (resultCode, data) -> {

                    if (data != null && data.size() > 0) {
                        ArrayList<String> selectedList = new ArrayList<>();
                        String selectedValue;
                        String temp = "";
                        // In each map only the first entry with layer >= 1 and selected == 1
                        // counts. Its key joins selectedList and its value is appended to temp, so
                        // values from two maps are concatenated.
                        for (HashMap<String, TabOutPutData> map : data) {

                            for (String key : map.keySet()) {
                                if (map.get(key).getLayer() >= 1
                                        && map.get(key).getSelected() == 1 //取得目前點到的row
                                ) {
                                    selectedList.add(map.get(key).getKey()); //取得目前點到的item

                                    selectedValue = map.get(key).getValue();
                                    temp += selectedValue;
                                    break;
                                }
                            }
                        }
                        for (int i = 0; i < selectedData.size(); i++) {
                            // Stepping i back after a removal keeps the next element from being
                            // skipped.
                            if (selectedData.get(i) == 0) {
                                selectedData.remove(i);
                                i--;
                            }
                        }
                        for (int i = 0; i < selectedList.size(); i++) {
                            // Keys must be numeric strings, since Integer.valueOf throws
                            // otherwise.
                            selectedData.add(Integer.valueOf(selectedList.get(i)));
                        }

                        // The last entry in the list, the newest pick, becomes the stored trade.
                        if (selectedList.size() > 0) {
                            trade.setDatanum(selectedData.get(selectedData.size() - 1));
                            trade.setDataString(temp);
                        }
                        // Rerunning initData updates the row counts and tip for the new trade
                        // before the page returns.
                        initData();
                        // The trade is stored only when the list holds a code, either from the
                        // picker or one kept from another category.
                        if (selectedData.size() > 0) {
                            DataManager.getInstance(getContext()).setData(DataManagerKey.REGISTER_TRADE, trade);
                            gotoBack();
                        }
                    }
                });

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Reusing the kept view avoids inflating again; initView still runs to rebind its children
        // and listeners.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_edit_companycategory, container, false);
        }
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.industry_category));
        setActionBarBackIcon(false);
        // The bottom-left button clears the pick to code 0 and empty text, then redraws the rows
        // with no counts.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.selectedagain), view -> {
            trade.setDataString("");
            trade.setDatanum(0);
            initData();
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
        // The bar is null only before initView has run; otherwise this undoes the disable from its
        // click.
        if (tvsearchbar != null) {
            tvsearchbar.setEnabled(true);
        }
        // Rerunning here picks up a COMPANY_SELECTED_VALUE left while this page was in the back
        // stack.
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the ViewModel to the activity lets the search fragment read the same instance.
        industrySearchViewModel = new ViewModelProvider(requireActivity()).get(IndustrySearchViewModel.class);

        // trade is replaced only when REGISTER_TRADE holds a value. initData reads trade, so it
        // relies on that entry being present.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.REGISTER_TRADE) != null) {
            trade = (EmpSplitData) DataManager.getInstance(getContext()).getData(DataManagerKey.REGISTER_TRADE);
        }

        initData();

    }
}
