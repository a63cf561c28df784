/*
 * Lets the user pick a category from a searchable list and hands the chosen number back through
 * DataManager under COMPANY_SELECTED_VALUE before going back. The title, the source list and the
 * preselected value come from an activity-scoped IndustrySearchViewModel in onViewCreated.
 * initData wraps each source item in a FilterData at the same index. newfilterlist, the list the
 * adapter was built with, holds those same objects or a filtered subset of them. A text watcher
 * rebuilds newfilterlist on each query, and the click listener flips selection flags, keeps
 * selectedList and selectedcnt in step and enforces mMaxCount. In industry-category mode one tap
 * stores the value and leaves; otherwise a bottom-right confirm button stores it.
 */
package tw.com.ralderio.onehr1.view.login.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.custom.adapter.BaseSearchAdapter;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.FilterData;
import tw.com.ralderio.onehr1.viewmodel.IndustrySearchViewModel;

public class IndustryCategorySearchFragment extends AppBaseFragment {

    private View view;
    private String title;
    private IndustrySearchViewModel industrySearchViewModel;
    private CustomSearchView customSearchView;
    private RecyclerView recyclerjobmanagelist;
    private BaseSearchAdapter searchAdapter;
    /**
     * Upper bound on selections; with 1, tapping an unselected item while one is already chosen
     * shows the limit dialog instead.
     */
    private int mMaxCount = 1;
    private int selectedcnt = 0;
    /**
     * Source items from the view model; index i here matches index i of filterlist, and the search
     * filter depends on that.
     */
    private ArrayList<ThirdCategoryOutput> searchlist = new ArrayList<>();
    private ArrayList<FilterData> filterlist = new ArrayList<>();
    private ArrayList<FilterData> newfilterlist = new ArrayList<>();//竟然要讀到searcheadapter
    private ArrayList<Integer> selectedList = new ArrayList<>();//目前已選近來的item
    private TextView tvtip;
    /**
     * Number of the chosen item; 0 stands for no selection, both when read from the view model and
     * when written on confirm.
     */
    private int selectedValue = 0;
    private View searchnodata;
    private boolean searchWatcherAdded = false;

    /**
     * The inflated view is kept in a field and reused when the view is recreated, so initView runs
     * against the same widgets each time.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_edit_jobcategorylist, container, false);
        }
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //設置標題
        getBaseActivity().setTitleText(title);
        //設置返回button
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, (view -> {
            gotoBack();
        }));
        // The confirm button is added only outside industry-category mode, because in that mode a
        // tap already stores the value and leaves.
        if (!title.equals(getActivity().getString(R.string.industry_category))) {
            getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirmcondition), (v) -> {//chage to selected another value
                // Only the first selected entry is stored; an empty list stores 0.
                if (selectedList.size() > 0)
                    selectedValue = selectedList.get(0);
                else selectedValue = 0;
                DataManager.getInstance(getContext()).setData(DataManagerKey.COMPANY_SELECTED_VALUE, selectedValue);
                gotoBack();
            });
            getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.btn_text_color));
        }
        // Resets the counter, the selected numbers and the flags on both lists, then refreshes the
        // adapter and the tip.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.selectedagain), (v) -> {//chage to selected another value
            selectedcnt = 0;
            selectedList.clear();
            for (int i = 0; i < filterlist.size(); i++) {
                filterlist.get(i).setItemSelected(false);
            }

            for (int i = 0; i < newfilterlist.size(); i++) {
                newfilterlist.get(i).setItemSelected(false);
            }
            listupdate();

        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), getResources().getColor(R.color.white));
        //設置底部bar顏色
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));

        //顯示底部bar
        getBaseActivity().showBottomBar(true);

    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onClickHandle(int position) {
            boolean isSelected = searchAdapter.getFilterlist().get(position).getItemSelected();
            // At the limit only a tap on an already selected item passes, as a deselect; e.g. with
            // mMaxCount 1 and selectedcnt 1, tapping another item shows the dialog and changes
            // nothing.
            if (selectedcnt == mMaxCount) {
                if (!isSelected) {
                    getBaseActivity().showDialog(
                            getActivity().getString(R.string.dialog_title_tip),// get title
                            getActivity().getString(R.string.most_, mMaxCount),//get message
                            getActivity().getString(R.string.button_confirm), null); //get ok text
                    return;
                }
            }

            // The flag is flipped on the adapter's FilterData object, which initData also put in
            // filterlist, so the flag survives a change of search text.
            searchAdapter.getFilterlist().get(position).setItemSelected(!isSelected);
            ThirdCategoryOutput data = (ThirdCategoryOutput) searchAdapter.getFilterlist().get(position).getThirdoutput();

            // Selecting adds the item's number and raises the counter; in industry-category mode
            // the first selection is stored at once and the fragment goes back.
            if (!isSelected) {//選取為true
                selectedList.add(Integer.valueOf(data.getNo()));
                selectedcnt++;
                if (title.equals(getActivity().getString(R.string.industry_category))) {
                    if (selectedList.size() > 0) {//產業類別只能有一個
                        DataManager.getInstance(getContext()).setData(DataManagerKey.COMPANY_SELECTED_VALUE, selectedList.get(0));
                        gotoBack();
                    }
                }
            } else {//如果是原本選取的item，就要拿掉
                // Deselecting drops the entries in selectedList whose number matches the tapped
                // item's third id, then lowers the counter.
                for (int i = 0; i < selectedList.size(); i++) {
                    if (newfilterlist.get(position).getThirdid().equals(String.valueOf(selectedList.get(i)))) {
                        selectedList.remove(i);
                    }
                }
                selectedcnt--;
            }
            listupdate();
        }

        @Override
        public void onUpdateNextPage() {

        }
    };

    /**
     * Redraws the list and the tip, which shows the limit and the current count, e.g. 1 and 0
     * after select again.
     */
    private void listupdate() {
        searchAdapter.notifyDataSetChanged();

        String str = getActivity().getString(R.string.selectedmax_selectednow, mMaxCount, selectedcnt);
        tvtip.setText(str);
    }

    /**
     * Binds the widgets and sets up a vertical list whose adapter is built on newfilterlist. It
     * attaches the search watcher, then rebuilds the data through initData.
     */
    private void initView() {
        tvtip = view.findViewById(R.id.tv_jobcategorylist_tip);
        customSearchView = view.findViewById(R.id.custom_search_view);

        recyclerjobmanagelist = view.findViewById(R.id.recycler_jobmanage_list);
        searchnodata = view.findViewById(R.id.search_no_data);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerjobmanagelist.setLayoutManager(layoutManager);

        searchAdapter = new BaseSearchAdapter(getContext(), newfilterlist, onItemClickListener);

        recyclerjobmanagelist.setAdapter(searchAdapter);

        //搜尋宣告欄位資料更新
        customSearchView.requestFocus();
        // The inflated view is reused, so the watcher is attached only once. It reads the current
        // adapter and lists through the fragment's fields.
        if (!searchWatcherAdded) {
        searchWatcherAdded = true;
        customSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds newfilterlist in source order. With text, it keeps items whose
                // non-empty description contains the query, ignoring case; with no text, it keeps
                // every item. Because filterlist.get(i) wraps searchlist.get(i), matching by index
                // reuses the same FilterData objects and their flags.
                searchAdapter.setStfilter(s.toString());
                newfilterlist.clear();
                if (s.length() != 0) {
                    for (int i = 0; i < searchlist.size(); i++) {
                        if (!Utils.isStringEmpty(searchlist.get(i).getDescription()) && searchlist.get(i).getDescription().toLowerCase().contains(s.toString().toLowerCase())) {
                            newfilterlist.add(filterlist.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < searchlist.size(); i++) {
                        newfilterlist.add(filterlist.get(i));
                    }
                }
                // An empty result hides the list and shows the no-data view; any match reverses
                // that.
                if (newfilterlist.size() == 0) {//沒有搜尋到記過空白資料
                    recyclerjobmanagelist.setVisibility(View.INVISIBLE);
                    searchnodata.setVisibility(View.VISIBLE);
                } else {
                    recyclerjobmanagelist.setVisibility(View.VISIBLE);
                    searchnodata.setVisibility(View.INVISIBLE);
                }
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        }
        initData();
    }

    /**
     * Resets the selection from selectedValue and rebuilds filterlist from searchlist with all
     * flags off. It then flags the preselected item and shows the whole list unfiltered.
     */
    private void initData() {
        selectedcnt = 0;
        selectedList.clear();
        // A nonzero selectedValue counts as one existing selection, so the limit check already
        // sees it.
        if (selectedValue != 0) {
            selectedList.add(selectedValue);
            selectedcnt++;
        }
        filterlist.clear();
        newfilterlist.clear();

        for (int i = 0; i < searchlist.size(); i++) {
            filterlist.add(new FilterData(searchlist.get(i), searchlist.get(i).getDescription(), searchlist.get(i).getNo(), false));
        }

        // Matching is by text: each selected Integer is turned into a string and compared with
        // each item's third id, and only the first match is flagged.
        for (Integer valueString : selectedList) {
            for (FilterData filterData : filterlist) {
                if (valueString.toString().equals(filterData.getThirdid())) {
                    filterData.setItemSelected(true);
                    break;
                }
            }
        }

        newfilterlist.addAll(filterlist);
        listupdate();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to the activity, so values set there before this fragment opens
        // are read here; title is set before onResume compares it.
        industrySearchViewModel = new ViewModelProvider(requireActivity()).get(IndustrySearchViewModel.class);
        title = industrySearchViewModel.getTitle();
        searchlist = industrySearchViewModel.getSearchList();
        selectedValue = industrySearchViewModel.getSelectedValue();
        initData();
    }

}
