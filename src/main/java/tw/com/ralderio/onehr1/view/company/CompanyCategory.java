/*
 * Lets the user pick the company's industry category from a three-level code tree read from stored
 * trade data, editing a working copy of companyDataTemp cloned in onCreate. The list shows one row
 * per first-level category with a count of current picks under it; tapping a row opens a
 * CompanyPickerManager picker over that category's lower levels, and the search bar opens
 * CompanyPickerSearch over a flat list of all third-level codes. initData rebuilds the rows and
 * count on every call and also applies a single code left in DataManager under
 * COMPANY_SELECTED_VALUE. Results reach companyDataTemp, and the page closes, only after a pick or
 * a stored value is applied.
 */
package tw.com.ralderio.onehr1.view.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.data.TalentData.CompanyData;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.job_manage.BaseSelectAdapter;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.SelectData;

public class CompanyCategory extends CompanyBaseFragment implements OnItemClickListener {
    private RecyclerView recyclercategorylist;

    private View view;
    private BaseSelectAdapter mAdapter;
    private CompanyPickerManager companyPickerManager = new CompanyPickerManager();
    private int mMaxCount = 1;
    /**
     * Counts only non-zero trade codes; initData recomputes it whenever the trade list is
     * non-null.
     */
    private int tradeSelected = 0;// 已選取行業類別
    /**
     * One row per first-level category in categorylist order, so an adapter position is also an
     * index into categorylist.
     */
    private ArrayList<SelectData> selectedData = new ArrayList<>();
    private ArrayList<FirstCategoryOutput> categorylist = new ArrayList<>();
    private ArrayList<ThirdCategoryOutput> thirdCategoryOutputArrayList = new ArrayList<>();
    TextView tvsearchbar;
    TextView tvtip;
    /**
     * Working copy of companyDataTemp; changes reach companyDataTemp only where they are copied
     * over explicitly.
     */
    private CompanyData companyDataforCategory;
    private Integer selectedValue = 0;


    /**
     * Walks first, second, then third levels in order and returns new ThirdCategoryOutput objects
     * holding only number and description, so the result shares no objects with the tree; empty
     * input gives an empty list.
     */
    private ArrayList<ThirdCategoryOutput> addToAllList(ArrayList<FirstCategoryOutput> oglist) {
        ArrayList<ThirdCategoryOutput> alllist = new ArrayList<>();
        for (int j = 0; j < oglist.size(); j++) {
            FirstCategoryOutput menusAction = oglist.get(j);
            for (int k = 0; k < menusAction.getSecondCategoryOutputList().size(); k++) {
                SecondCategoryOutput menusB = menusAction.getSecondCategoryOutputList().get(k);
                for (int x = 0; x < menusB.getThirdCategoryOutputList().size(); x++) {
                    ThirdCategoryOutput menusC = menusB.getThirdCategoryOutputList().get(x);
                    ThirdCategoryOutput menusB_1 = new ThirdCategoryOutput();
                    menusB_1.setNo(menusC.getNo());
                    menusB_1.setDescription(menusC.getDescription());
                    alllist.add(menusB_1);
                }
            }
        }
        return alllist;
    }

    private ArrayList<FirstCategoryOutput> generateIndustryCategory() {
        ArrayList<FirstCategoryOutput> list = new ArrayList<>();
        // A missing entity, T-code output or first-level list yields an empty list, and the page
        // then shows no rows.
        CategoryOutput entity = SharedPreferencesManager.getCodeTradeEntity(getContext());
        if (entity != null && entity.getCategoryTCodeOutput() != null && entity
                .getCategoryTCodeOutput().getFirstCategoryOutputList() != null) {
            list.addAll(entity.getCategoryTCodeOutput().getFirstCategoryOutputList());
        }
        return list;
    }

    private void initData() {
        // Both lists are cleared and refilled, so the repeated calls from onCreateView, onResume
        // and the picker rebuild rows instead of appending.
        selectedData.clear();
        categorylist.clear();
        categorylist.addAll(generateIndustryCategory());//這是所有類別

        thirdCategoryOutputArrayList = addToAllList(categorylist);//放到這次用選一次的頁面可利用

        // A stored code is applied once as the sole trade, then removed so later calls do not
        // apply it again.
        if (DataManager.getInstance(getContext())
                .getData(DataManagerKey.COMPANY_SELECTED_VALUE) != null) {
            Integer value = (Integer) DataManager.getInstance(getContext())
                    .getData(DataManagerKey.COMPANY_SELECTED_VALUE);
            String text = "";
            // Zero leaves the name empty; otherwise the first third-level entry whose number
            // equals the value supplies it, and no match also leaves it empty.
            if (value != 0) {
                for (ThirdCategoryOutput entity : thirdCategoryOutputArrayList) {
                    if (value.equals(Integer.valueOf(entity.getNo()))) {
                        text = entity.getDescription();
                        break;
                    }
                }
            }
            ArrayList<Integer> trade = new ArrayList<>();
            trade.add(value);

            companyDataforCategory.setTrade(trade);
            companyDataforCategory.setTradeName(text);
            // Unlike the clear button, this path writes straight through to companyDataTemp before
            // going back.
            companyDataTemp.setTrade(companyDataforCategory.getTrade());
            companyDataTemp.setTradeName(companyDataforCategory.getTradeName());

            DataManager.getInstance(getContext()).removeData(DataManagerKey.COMPANY_SELECTED_VALUE);
            // gotoBack does not end this method; the rows, adapter and tip below are still built.
            gotoBack();
        }

        for (int i = 0; i < categorylist.size(); i++) {
            selectedData.add(new SelectData(categorylist.get(i),
                    categorylist.get(i).getDescription(),
                    categorylist.get(i).getNo(),
                    0));


        }

        //先在原始全部行業別資料中，標記已選取用戶
        ArrayList<Integer> trade = companyDataforCategory.getTrade();
        if (trade != null) {
            tradeSelected = 0;
            for (int i = 0; i < trade.size(); i++) {
                // Zero entries are placeholders and neither count toward tradeSelected nor mark a
                // row.
                if (trade.get(i) == 0) {
                    continue;
                }
                tradeSelected++;
                String tradeStr = String.valueOf(trade.get(i));
                for (SelectData itemData : selectedData) {
                    // Rows match on the first three characters, so both codes need at least three
                    // characters or substring throws. Example: trade 1001002 gives prefix 100 and
                    // adds one to the first row whose id starts with 100 only.
                    if (itemData.getFirstid().substring(0,3).contains(tradeStr.substring(0,3))) {
                        itemData.setSelectedcount(itemData.getSelectedcount() + 1);
                        break;
                    }
                }
            }
        }



        mAdapter = new BaseSelectAdapter(getContext(), selectedData, this, getResources().getColor(R.color.job_manager_text_import));
        recyclercategorylist.setAdapter(mAdapter);
        tvtip.setText(getActivity().getString(R.string.selectedmax_selectednow,mMaxCount,tradeSelected));
    }

    private void initView() {
        getLayoutandData();

        tvtip = view.findViewById(R.id.tv_companycategory_tip);
        tvsearchbar = view.findViewById(R.id.tv_companycategory_searchbar);
        tvsearchbar.setOnClickListener(v -> {
            // Disabled on tap so a second tap cannot push another search page; onResume enables it
            // again.
            tvsearchbar.setEnabled(false);
            CompanyPickerSearch fragment = new CompanyPickerSearch();
            if (companyDataforCategory.getTrade() != null) {
                if (companyDataforCategory.getTrade().size() > 0) {
                    selectedValue = companyDataforCategory.getTrade().get(0);
                }
            }
            fragment.setUseData(getActivity().getString(R.string.industry_category),
                    thirdCategoryOutputArrayList, selectedValue);
            gotoNextPage(fragment, true, true);
        });
        recyclercategorylist = view.findViewById(R.id.recycler_companycategory_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclercategorylist.setLayoutManager(layoutManager);
        initData();
    }

    @Override
    public void onClickHandle(int index) {

        // otherDataList is what the picker offers; the second copy is only scanned to find which
        // current trades belong to this row.
        ArrayList<SecondCategoryOutput> otherDataList = new ArrayList<>();
        ArrayList<SecondCategoryOutput> otherDataListforSelected = new ArrayList<>();
        otherDataList.addAll(categorylist.get(index).getSecondCategoryOutputList());
        otherDataListforSelected.addAll(categorylist.get(index).getSecondCategoryOutputList());

        // Every non-zero current trade counts against the limit. With mMaxCount at 1 and
        // one trade set, the picker gets a limit of 0.
        ArrayList<String> needToRemoveList = new ArrayList<>();

        ArrayList<Integer> selectedList = new ArrayList<>();
        ArrayList<Integer> selectedByOtherFirst = new ArrayList<>();
        needToRemoveList.clear();
        // getTrade is iterated directly, so the trade list must be non-null when a row is tapped;
        // every code, zero included, goes in as a string.
        for (Integer item : companyDataforCategory.getTrade()) {
            needToRemoveList.add(String.valueOf(item));
        }

        selectedList.addAll(companyDataforCategory.getTrade());
        selectedByOtherFirst.addAll(companyDataforCategory.getTrade());

        // 移除屬於目前大類的已選項目，只保留其他大類的選擇
        for (int i = 0; i < otherDataListforSelected.size(); i++) {
            ArrayList<ThirdCategoryOutput> tempThird = new ArrayList<>();
            tempThird.clear();
            tempThird.addAll(otherDataListforSelected.get(i).getThirdCategoryOutputList());
            for(int j=0;j<tempThird.size();j++){
                for (int k = 0; k < selectedList.size(); k++) {
                    if (selectedList.get(k) != 0) {
                        if (selectedList.get(k).toString().equals(tempThird.get(j).getNo()))
                        {
                            // The argument is an Integer, so List.remove(Object) drops the first
                            // equal value, not an index. Example: trades [1001002, 2003001] with
                            // the tapped row owning 1001002 leave [2003001].
                            selectedByOtherFirst.remove(selectedList.get(k));
                        }
                    }
                }
            }
        }

        companyPickerManager.setPickerShow(getBaseActivity(), getContext(), CompanyPickerManager.CATEGORY,
                mMaxCount-tradeSelected,
                needToRemoveList,
                otherDataList,
                (type, dataAll) -> {
                    if (dataAll != null && dataAll.size() > 0) {
                        ArrayList<Integer> trade = new ArrayList<>();
                        String showResult = "";
                        for (HashMap<String, TabOutPutData> tabs : dataAll) {
                            for (String key : tabs.keySet()) {
                                // From each tab map only the first selected entry at layer one or
                                // deeper is taken, HashMap order deciding which if several
                                // qualify; names are joined with no separator.
                                if (tabs.get(key).getLayer() >= 1 && tabs.get(key).getSelected() == 1) {
                                    trade.add(Integer.valueOf(tabs.get(key).getKey()));
                                    showResult = showResult + tabs.get(key).getValue();

                                    break;
                                }
                            }
                        }
                        // Removes zero placeholders by index; stepping zerocheck back rechecks the
                        // element that shifted into the slot, so [0, 0, 5] becomes [0, 5] and then
                        // [5].
                        for(int zerocheck=0;zerocheck<selectedByOtherFirst.size();zerocheck++){
                            if(selectedByOtherFirst.get(zerocheck)==0) {
                                selectedByOtherFirst.remove(zerocheck);
                                zerocheck--;
                            }
                        }
                        // New picks follow the kept picks from other rows, but tradeName is built
                        // from the new picks alone.
                        for(int i=0;i<trade.size();i++) {
                            selectedByOtherFirst.add(trade.get(i));
                        }
                        companyDataforCategory.setTrade(selectedByOtherFirst);
                        companyDataforCategory.setTradeName(showResult);
                        companyedited=true;
                        clickOtherDataSaveEdited();
                        initData();
                        // Only a non-empty result is copied to companyDataTemp and closes the
                        // page; an empty one stays in the working copy.
                        if (selectedByOtherFirst.size() > 0) {
                            companyDataTemp.setTrade(companyDataforCategory.getTrade());
                            companyDataTemp.setTradeName(companyDataforCategory.getTradeName());
                            gotoBack();
                        }
                    }
                }
        );
    }

    @Override
    public void onUpdateNextPage() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        companyDataforCategory = new CompanyData();
        companyDataforCategory.cloneData(companyDataTemp);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept and reused across onCreateView calls, but initView still
        // rebinds listeners and data each time.
        if (this.view == null) {
            this.view = inflater.inflate(R.layout.fragment_edit_companycategory, container, false);
        }
        initView();
        return this.view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.industry_category));
        setActionBarBackIcon(false);
        // Clears only the working copy's trades and name and marks the company edited;
        // companyDataTemp keeps its values until a later pick copies over.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null,getActivity().getString(R.string.selectedagain), view -> {
            companyedited=true;
            ArrayList<Integer>newList=new ArrayList<>();
            companyDataforCategory.setTrade(newList);
            companyDataforCategory.setTradeName("");
            initData();
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), getResources().getColor(R.color.btn_text_color_FF));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.text_red_7e));
        getBaseActivity().showBottomBar(true);
        if (tvsearchbar != null) {
            tvsearchbar.setEnabled(true);
        }

        // Rebuilding here also picks up a COMPANY_SELECTED_VALUE stored while another page was in
        // front, which applies it and goes back.
        initData();
    }
}
