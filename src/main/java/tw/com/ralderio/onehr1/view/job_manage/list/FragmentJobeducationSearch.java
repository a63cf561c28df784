/*
 * Lets the user pick majors for an employment record from a flattened three-level category list,
 * with live text filtering, and writes the chosen codes back to the shared DataManager.
 * onActivityCreated copies the pending SaveEmpData and gets the layout, either from DataManager or
 * through checkemplayout, before setView builds the list. listupdate rebuilds filterlist and
 * newfilterlist from searchlist and marks the entries that match the saved major codes. Taps in
 * the adapter reach onClickHandle, which toggles a selection against the layout's major limit
 * while selectedlist and selectedcnt track the picks. Leaving through back or confirm turns
 * selectedlist into a zero-padded six-slot code list stored under EMP_DATA_POST_TEMP_SINGLE.
 */
package tw.com.ralderio.onehr1.view.job_manage.list;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.BaseJobManageFragment;
import tw.com.ralderio.onehr1.view.job_manage.BaseSearchAdapter;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.FilterData;

public class FragmentJobeducationSearch extends BaseJobManageFragment implements OnItemClickListener {
    private CategoryOutput categoryOutput;
    /**
     * Local copy of the pending employment data, filled by clonesavedata in onActivityCreated;
     * listupdate reads its major list, and the exit and reset handlers replace it.
     */
    private SaveEmpData saveEmpData = new SaveEmpData();
    /**
     * Supplies getMajorCount, the selection cap, so it must be assigned before setView, listupdate
     * or onClickHandle run, because each of them dereferences it.
     */
    private EmpLayoutOutput empLayoutlist;
    private BaseSearchAdapter searchAdapter;
    /**
     * Number of non-zero saved codes as counted by listupdate, then moved up or down by
     * onClickHandle; it is compared with getMajorCount to block extra picks.
     */
    private int selectedcnt = 0;

    /**
     * Every third-level category from the stored major entity, flattened in first, second, third
     * order by setView.
     */
    private ArrayList<ThirdCategoryOutput> searchlist = new ArrayList<>();
    private ArrayList<ThirdCategoryOutput> selectedlist = new ArrayList<>(); //紀錄已選科系
    /**
     * One FilterData per searchlist entry, rebuilt unselected on each listupdate; entries under a
     * saved group code are removed from it.
     */
    private ArrayList<FilterData> filterlist = new ArrayList<>();
    /**
     * This same list object is handed to the adapter in setView, so it is always cleared and
     * refilled in place and never reassigned.
     */
    private ArrayList<FilterData> newfilterlist = new ArrayList<>();
    /**
     * Last non-empty search text; onTextChanged assigns it only when the text is non-empty, and
     * listupdate reapplies it.
     */
    private CharSequence filterstring = "";
    View view, searchnodata;
    private TextView tvtip;
    private EditText etsearchbar;
    private RecyclerView recyclerjobmanagelist;
    TextView cancelkeyword;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_edit_jobcategorylist, container, false);
        tvtip = view.findViewById(R.id.tv_jobcategorylist_tip);
        etsearchbar = view.findViewById(R.id.et_jobcategorylist_search);
        recyclerjobmanagelist = view.findViewById(R.id.recycler_jobmanage_list);
        searchnodata = view.findViewById(R.id.search_no_data);
        cancelkeyword = view.findViewById(R.id.cancel_keyword);
        return view;
    }

    /**
     * Rebuilds the visible list from searchlist and the saved major codes, marking the matching
     * entries and rebuilding selectedlist and selectedcnt from scratch.
     */
    private void listupdate() {
        selectedcnt = 0;
        filterlist.clear();
        newfilterlist.clear();
        // New FilterData objects are created each time, so selection flags set earlier by
        // onClickHandle are dropped here.
        for (int i = 0; i < searchlist.size(); i++) {
            filterlist.add(new FilterData(searchlist.get(i), searchlist.get(i).getDescription(), searchlist.get(i).getNo(), false));
        }

        // Case-insensitive substring match on the description; entries with an empty description
        // are never shown while a filter is active.
        if (filterstring.length() != 0) {
            for (int i = 0; i < filterlist.size(); i++) {
                if (!Utils.isStringEmpty(filterlist.get(i).getThirddes())) {
                    if (filterlist.get(i).getThirddes().toLowerCase().contains(filterstring.toString().toLowerCase())) {
                        newfilterlist.add(filterlist.get(i));
                    }
                }
            }
        } else {
            for (int i = 0; i < filterlist.size(); i++) {
                newfilterlist.add(filterlist.get(i));
            }
        }

        // An empty result hides the list and shows the no-data view instead.
        if (newfilterlist.size() == 0) {
            recyclerjobmanagelist.setVisibility(View.INVISIBLE);
            searchnodata.setVisibility(View.VISIBLE);
        } else {
            recyclerjobmanagelist.setVisibility(View.VISIBLE);
            searchnodata.setVisibility(View.INVISIBLE);
        }

        //先清空已選科系，已填入的科系重新一個一個代入為已選科系
        selectedlist.clear();
        // Works on a copy so the saved list itself is left unchanged while it is scanned.
        ArrayList<Integer> updatelist = new ArrayList<>();
        updatelist.addAll(saveEmpData.getMajorList());

        //計算目前 已填入的科系有幾個【selectedcnt】
        for (int i = 0; i < updatelist.size(); i++) {
            if (updatelist.get(i) != 0) {
                selectedcnt += 1;
            }
        }

        for (int i = 0; i < updatelist.size(); i++) {
            //已填入科系 非0 且為大系no → 移除該大系底下的科系，並將大系no 填入已選科系
            if (updatelist.get(i) != 0 && updatelist.get(i).toString().substring(4).contains("00")) {

                // Drops every entry whose id contains the four-digit prefix, such as "1234", so
                // its members cannot be picked separately. The same index j is removed from both
                // lists, and j is stepped back so the element that shifts into slot j is checked
                // next.
                for (int j = 0; j < filterlist.size(); j++) {
                    if (filterlist.get(j).getThirdid().contains(updatelist.get(i).toString().substring(0, 4))) {
                        filterlist.remove(j);
                        newfilterlist.remove(j);
                        j--;
                    }
                }
                // The group has no row of its own, so a stand-alone entry is made whose number and
                // description are both the code string.
                ThirdCategoryOutput item = new ThirdCategoryOutput();
                item.setNo((updatelist.get(i).toString()));
                item.setDescription(updatelist.get(i).toString());
                selectedlist.add(item);

                //其餘情況，判斷選中科系no是否等同 預選清單底下 子no，一致的話 將該科系 填入選中科系list，否則不處理
            } else {
                // Exact id match; only the first match is marked in both lists and recorded. A
                // zero code would only match an entry whose id is "0".
                for (int j = 0; j < filterlist.size(); j++) {

                    if (filterlist.get(j).getThirdid().equals(updatelist.get(i).toString())) {
                        filterlist.get(j).setItemSelected(true);
                        newfilterlist.get(j).setItemSelected(true);

                        //該科系 塞入選中科系
                        ThirdCategoryOutput item = new ThirdCategoryOutput();
                        item.setNo((filterlist.get(j).getThirdid()));
                        item.setDescription(filterlist.get(j).getThirddes());
                        selectedlist.add(item);
                        break; //比對到就可以跳出回圈 不繼續浪費效能
                    }
                }
            }
        }

        // Shows the cap next to the current count, using the selectedcnt just recomputed.
        tvtip.setText(getActivity().getString(R.string.selectedmax_selectednow, empLayoutlist.getMajorCount(), selectedcnt));
        searchAdapter.notifyDataSetChanged();
    }

    /*返回鍵*/
    private View.OnClickListener btnclick = view -> whenClickbackbutton();

    /**
     * Converts selectedlist into integer codes, stores them, and leaves the screen without calling
     * checkEditedToSaved. A non-numeric number in selectedlist makes Integer.valueOf throw.
     */
    @Override
    protected void whenClickbackbutton() {
        int tempint = selectedlist.size();
        ArrayList<Integer> updatelist = new ArrayList<>();
        for (int i = 0; i < selectedlist.size(); i++) {
            updatelist.add(Integer.valueOf(selectedlist.get(i).getNo()));
        }

        //將預選碼補滿6筆
        if (tempint != 6) {
            for (int j = tempint; j < 6; j++) {
                updatelist.add(0);
            }
        }
        saveEmpData.setMajorList(updatelist);
        // Writes the result back under the same key it was read from in onActivityCreated.
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE, saveEmpData);
        gotoBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpActionBar();
        getBaseActivity().cleanMenu();
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onUpdateNextPage() {

    }

    /**
     * Saves and navigates back itself before returning false.
     */
    @Override
    public boolean onFragmentBackPressed() {
        whenClickbackbutton();
        return false;
    }

    /**
     * Runs on every resume, so the title, the bottom confirm and reset buttons, and the back icon
     * are re-registered each time the fragment returns.
     */
    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.search_advanced_condition_major));

        // Confirm builds the same padded list as the back handler but also calls
        // checkEditedToSaved, then goes back two layers.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirmcondition), view -> {
            //選中科系 數量
            int tempint = selectedlist.size();
            ArrayList<Integer> updatelist = new ArrayList<>();
            for (int i = 0; i < selectedlist.size(); i++) {
                updatelist.add(Integer.valueOf(selectedlist.get(i).getNo()));
            }

            //將預選碼補滿6筆
            if (tempint != 6) {
                for (int j = tempint; j < 6; j++) {
                    updatelist.add(0);
                }
            }

            saveEmpData.setMajorList(updatelist);
            checkEditedToSaved();
            DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE, saveEmpData);
            getBaseActivity().goBackLayer(2);
        });
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.selectedagain), view -> {
            // Reset empties only the local major list, so listupdate clears every selection and
            // the count while keeping the current filter text; nothing is stored until the user
            // exits.
            ArrayList<Integer> updatelist = new ArrayList<>();
            saveEmpData.setMajorList(updatelist);
            //傳入後重新將已填入科系加入選中科系list，並重新撈取預選清單
            listupdate();
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), getResources().getColor(R.color.btn_text_color_FF));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.btn_text_color_FF));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.text_red_7e));
        getBaseActivity().showBottomBar(true);

        getBaseActivity().setActionBarIcon(R.drawable.icon_back, btnclick);
    }

    /**
     * Must run after empLayoutlist is set; it flattens the categories into searchlist, attaches
     * the adapter to newfilterlist, and then calls listupdate to apply the saved codes. searchlist
     * is appended to and never cleared here.
     */
    private void setView() {
        categoryOutput = SharedPreferencesManager.getCodeMajorEntity(getContext());
        tvtip.setText(getActivity().getString(R.string.selectedmax_selectednow, empLayoutlist.getMajorCount(), selectedcnt));
        ArrayList<FirstCategoryOutput> one = new ArrayList<>();
        ArrayList<SecondCategoryOutput> two = new ArrayList<>();
        one.clear();
        one.addAll(categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList());
        for (int i = 0; i < one.size(); i++) {
            // two is reused for each first-level entry, so it is cleared before the next
            // second-level list is copied in.
            two.clear();
            two.addAll(one.get(i).getSecondCategoryOutputList());
            for (int j = 0; j < two.size(); j++) {
                //把所有子科系塞入searchlist
                searchlist.addAll(two.get(j).getThirdCategoryOutputList());
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerjobmanagelist.setLayoutManager(layoutManager);
        filterlist.clear();
        // filterlist was just cleared, but listupdate fills it and newfilterlist before the
        // adapter is first notified.
        searchAdapter = new BaseSearchAdapter(getContext(), newfilterlist, this);
        recyclerjobmanagelist.setAdapter(searchAdapter);
        listupdate();

        etsearchbar.requestFocus();
        // Filters the current filterlist rather than searchlist, so entries removed for saved
        // group codes stay hidden while the user types.
        etsearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter receives the raw text on every change, including an empty one.
                searchAdapter.setStfilter(s.toString());
                newfilterlist.clear();
                if (s.length() != 0) {
                    filterstring = s;
                    for (int i = 0; i < filterlist.size(); i++) {
                        if (!Utils.isStringEmpty(filterlist.get(i).getThirddes())) {
                            if (filterlist.get(i).getThirddes().toLowerCase().contains(s.toString().toLowerCase())) {
                                newfilterlist.add(filterlist.get(i));
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < filterlist.size(); i++) {
                        newfilterlist.add(filterlist.get(i));
                    }
                }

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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The cancel-keyword view leaves the screen through the same save-and-back path as the
        // back icon.
        cancelkeyword.setOnClickListener(btnclick);
    }

    @Override
    public void onClickHandle(int position) {
        boolean selected = searchAdapter.getFilterlist().get(position).getItemSelected();
        // At the cap only new picks are blocked; an already selected row can still be cleared.
        if (selectedcnt == empLayoutlist.getMajorCount() && !selected) {
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip)
                    , getActivity().getString(R.string.most_6)
                    , getActivity().getString(R.string.button_confirm), null);
            return;
        }
        (searchAdapter.getFilterlist().get(position)).setItemSelected(!selected);
        searchAdapter.notifyDataSetChanged();

        if (!selected) {//要被挑選
            selectedlist.add((ThirdCategoryOutput) searchAdapter.getFilterlist().get(position).getThirdoutput());
            selectedcnt++;
        } else {//已選，要取消選取
            for (int i = 0; i < selectedlist.size(); i++) {
                if (newfilterlist.get(position).getThirdid().equals(selectedlist.get(i).getNo())) {
                    selectedlist.remove(i);
                }
            }
            selectedcnt--;
        }
        // Marks the form as edited for the base class.
        jobedited = true;
        tvtip.setText(getActivity().getString(R.string.selectedmax_selectednow, empLayoutlist.getMajorCount(), selectedcnt));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE) == null) {
            gotoBack();
            return;
        }
        saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE));
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
        } else {
            // The loading view stays up until the listener below reports success or failure.
            showLoadingView();
            checkemplayout(onEmpLayoutCheckListener);
        }
    }

    /**
     * On success it reads the layout that checkemplayout left in DataManager; on failure the error
     * view retries the same call with this listener.
     */
    private OnEmpLayoutCheckListener onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {
        @Override
        public void onRequestDataFailed(String errorMessage, int errorCode, int type) {
            hideEmptyView();
            showErrorView(view, errorMessage, errorCode, type, () -> checkemplayout(onEmpLayoutCheckListener));
        }

        @Override
        public void onRequestDataSuccess() {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            hideLoadingView();
            setView();
        }
    };
}
