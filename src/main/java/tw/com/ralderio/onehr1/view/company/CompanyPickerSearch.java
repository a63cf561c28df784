/*
 * Shows a searchable list of category entries, lets the user select up to mMaxCount of them, and
 * hands the chosen number back through DataManager under COMPANY_SELECTED_VALUE before going back.
 * setUseData must be called before the view is created, because onCreateView builds the list from
 * searchlist and selectedValue and onResume reads title. filterlist holds one FilterData per
 * search entry at the same index. newfilterlist holds the visible subset of those same objects and
 * backs the adapter, while selectedList and selectedcnt track the current choice. When the title
 * is the industry category string, tapping an item saves and leaves at once; otherwise a
 * bottom-bar confirm button does this.
 */
package tw.com.ralderio.onehr1.view.company;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.custom.adapter.BaseSearchAdapter;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.FilterData;

public class CompanyPickerSearch extends CompanyBaseFragment {
    private View view;
    private TextView cancelkeyword, tvtip;
    private String title;
    private View searchnodata;
    /**
     * Never reassigned in this class, so at most one item can be selected at a time; onClickHandle
     * and listupdate both read it.
     */
    private int mMaxCount = 1;
    private int selectedcnt = 0;
    private CustomSearchView customSearchView;
    private RecyclerView recyclerjobmanagelist;
    private BaseSearchAdapter searchAdapter;
    private ArrayList<ThirdCategoryOutput> searchlist = new ArrayList<>();
    /**
     * Built in initData with one entry per searchlist item at the same index. onTextChanged relies
     * on this when it copies filterlist.get(lp) for a matching searchlist.get(lp).
     */
    private ArrayList<FilterData> filterlist = new ArrayList<FilterData>();
    /**
     * Holds the same FilterData objects as filterlist, so a selection flag set through either list
     * shows in both.
     */
    private ArrayList<FilterData> newfilterlist = new ArrayList<FilterData>();
    private ArrayList<Integer> selectedList = new ArrayList<>();
    /**
     * Number of the preselected entry passed in by setUseData; 0 means nothing is selected.
     */
    private int selectedValue = 0;
    /**
     * Rebuilds both lists and marks the preselected entry by comparing its number, as a string,
     * with each item's third id, stopping at the first match. For example, selectedValue 12 marks
     * the item whose getThirdid() is "12". It must run after initView has created searchAdapter
     * and tvtip, because listupdate uses both.
     */
    private void initData() {
        selectedcnt = 0;
        selectedList.clear();
        if(selectedValue != 0){
            selectedList.add(selectedValue);
            selectedcnt++;
        }
        filterlist.clear();
        newfilterlist.clear();
        for (int lp = 0; lp < searchlist.size(); lp++) {
            filterlist.add(new FilterData(searchlist.get(lp),searchlist.get(lp).getDescription()
                    ,searchlist.get(lp).getNo(),false));
        }
        for (int number : selectedList) {
            for (FilterData fd : filterlist) {
                if (String.valueOf(number).equals(fd.getThirdid())) {
                    fd.setItemSelected(true);
                    break;
                }
            }
        }
        newfilterlist.addAll(filterlist);
        listupdate();
    }

    private void initView() {
        tvtip = view.findViewById(R.id.tv_jobcategorylist_tip);
        customSearchView = view.findViewById(R.id.custom_search_view);
        recyclerjobmanagelist = view.findViewById(R.id.recycler_jobmanage_list);
        searchnodata = view.findViewById(R.id.search_no_data);
        cancelkeyword = view.findViewById(R.id.cancel_keyword);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerjobmanagelist.setLayoutManager(mLayoutManager);
        // The adapter is given newfilterlist itself, so clearing and refilling that list in
        // onTextChanged changes what is shown once notifyDataSetChanged runs.
        searchAdapter = new BaseSearchAdapter(getContext(), newfilterlist, onItemClickListener);
        recyclerjobmanagelist.setAdapter(searchAdapter);

        //搜尋框取得焦點
        customSearchView.requestFocus();
        customSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchAdapter.setStfilter(s.toString());
                newfilterlist.clear();
                // Matches by case-insensitive substring of the description: typing "Tech" matches
                // "Biotech" because both are lowercased. Entries with empty descriptions never
                // match, and an empty query restores every entry in its original order.
                if (s.length() != 0) {
                    for (int lp = 0; lp < searchlist.size(); lp++) {
                        if(!Utils.isStringEmpty(searchlist.get(lp).getDescription())) {
                            String nametoLowercase = searchlist.get(lp).getDescription().toLowerCase();
                            String keywordTolowerCase = s.toString().toLowerCase();
                            if (nametoLowercase.contains(keywordTolowerCase)) {
                                newfilterlist.add(filterlist.get(lp));
                            }
                        }
                    }
                } else {
                    for (int lp = 0; lp < searchlist.size(); lp++) {
                        newfilterlist.add(filterlist.get(lp));
                    }
                }
                // With no matches the list is hidden and the no-data view is shown; INVISIBLE
                // keeps the list's layout space.
                if (newfilterlist.size() == 0) {
                    recyclerjobmanagelist.setVisibility(View.INVISIBLE);
                    searchnodata.setVisibility(View.VISIBLE);
                } else {
                    recyclerjobmanagelist.setVisibility(View.VISIBLE);
                    searchnodata.setVisibility(View.INVISIBLE);
                }
                searchAdapter.notifyDataSetChanged();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        cancelkeyword.setOnClickListener(v -> {
            gotoBack();
        });
        // Called last so that the adapter, the tip view and the listener already exist when
        // initData refreshes them.
        initData();
    }
    /**
     * adapter的事件監聽器來控制列表項的點選事件
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {

        @Override
        public void onClickHandle(int position) {
            companyedited = true;
            boolean selected = searchAdapter.getFilterlist().get(position).getItemSelected();
            //若此項已選擇,或選擇的數量沒有達到最大值
            if((selectedcnt != mMaxCount) || selected){
                searchAdapter.getFilterlist().get(position).setItemSelected(!selected);
                ThirdCategoryOutput   searchDataJB =(ThirdCategoryOutput)searchAdapter.getFilterlist().get(position).getThirdoutput();
                if (!selected){
                    selectedList.add(Integer.valueOf(searchDataJB.getNo()));
                    selectedcnt++;
                    //產業類別只有一個值
                    if(title.equals(getActivity().getString(R.string.industry_category))) {
                        if (selectedList.size() > 0) {
                            //儲存回原本的頁面
                            checkEditedToSaved();
                            DataManager.getInstance(getContext()).setData(DataManagerKey.COMPANY_SELECTED_VALUE, selectedList.get(0));
                            gotoBack();
                        }
                    }
                }else {
                    // Removes from selectedList the number that matches the tapped item's third
                    // id.
                    for(int lp=0; lp<selectedList.size(); lp++) {
                        if (newfilterlist.get(position).getThirdid().equals(String.valueOf(selectedList.get(lp)))) {
                            selectedList.remove(lp);
                        }
                    }
                    selectedcnt--;
                }
                listupdate();
            }else
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.most_, mMaxCount), getActivity().getString(R.string.button_confirm), null);
        }
        @Override
        public void onUpdateNextPage() {
        }
    };
    private void listupdate() {
        searchAdapter.notifyDataSetChanged();
        // The tip is formatted with the limit first and the current count second, for example 1
        // and 0 right after a reselect.
        tvtip.setText(getActivity().getString(R.string.selectedmax_selectednow,mMaxCount,selectedcnt));
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept and reused if onCreateView runs again, but initView still runs
        // each time and rebuilds the adapter from the current data.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_edit_jobcategorylist, container, false);
        }
        initView();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // 設定title, actionbar icon
        getBaseActivity().setTitleText(title);
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> whenClickbackbutton());
        // title must already be set through setUseData, or this comparison throws.
        if(!title.equals(getActivity().getString(R.string.industry_category))) {
            getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirmcondition), view -> {
                if (selectedList.size() > 0) {
                    // Only the first selection is returned, and an empty selection is returned as
                    // 0.
                    selectedValue = selectedList.get(0);
                }else{
                    selectedValue = 0;
                }
                checkEditedToSaved();
                DataManager.getInstance(getContext()).setData(DataManagerKey.COMPANY_SELECTED_VALUE, selectedValue);
                gotoBack();
            });
            getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        }
        // Clears every selection flag and the selected numbers without saving anything; the stored
        // value changes only through confirm or an industry pick.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.selectedagain), view -> {
            companyedited = true;
            selectedcnt = 0;
            selectedList.clear();
            for(int lp=0; lp < filterlist.size(); lp++){
                filterlist.get(lp).setItemSelected(false);
            }
            for(int lp=0; lp < newfilterlist.size(); lp++){
                newfilterlist.get(lp).setItemSelected(false);
            }
            listupdate();
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

    /**
     * Must be called before the view is created. The list is held by reference, not copied. value
     * is unboxed into an int, so passing null throws a NullPointerException.
     */
    public void setUseData(String title, ArrayList<ThirdCategoryOutput>  searchlist, Integer value) {
        this.title = title;
        this.searchlist = searchlist;
        this.selectedValue = value;
    }
}
