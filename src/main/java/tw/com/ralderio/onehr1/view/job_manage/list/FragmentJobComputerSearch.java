/*
 * Lets the user pick computer skills from a three-level category tree, narrow them by keyword, and
 * store the chosen ids as a comma-separated string in the shared employee data. onCreateView
 * inflates the layout and wires the bottom buttons. onActivityCreated copies the temporary
 * employee record from DataManager, then builds the list through setView, either at once from the
 * cached layout or after checkemplayout succeeds. Clicks keep selectedlist and selectedcnt up to
 * date, and confirm, back and the cancel-keyword control all join selectedlist into eSkill and
 * write it back. setView depends on the views found in onCreateView, so it must run after that
 * method.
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
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.BaseJobManageFragment;
import tw.com.ralderio.onehr1.view.job_manage.BaseSearchAdapter;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.FilterData;

public class FragmentJobComputerSearch extends BaseJobManageFragment implements OnItemClickListener {
    /**
     * view is the inflated root and is also the anchor for the error view; searchnodata takes the
     * list's place when a keyword matches nothing.
     */
    View view, searchnodata;
    private EmpLayoutOutput empLayoutlist;
    /**
     * Working copy filled from the temporary record; listupdate reads its eSkill string, and
     * confirm or back rewrites it.
     */
    private SaveEmpData saveEmpData = new SaveEmpData();
    private RecyclerView recyclerjobmanagelist;
    private BaseSearchAdapter searchAdapter;
    private EditText etsearchbar;
    private int selectedcnt = 0;
    TextView tvtip, cancelkeyword;
    /**
     * Flattened third-level entries, index-aligned with filterlist, so index f refers to the same
     * skill in both lists.
     */
    private ArrayList<ThirdCategoryOutput> searchlist = new ArrayList<>();
    /**
     * Chosen skills in the order they were picked; their getNo values joined with commas become
     * eSkill.
     */
    private ArrayList<ThirdCategoryOutput> selectedlist = new ArrayList<>();
    private ArrayList<FilterData> filterlist = new ArrayList<>();
    /**
     * The adapter's backing list, holding the rows currently shown; the text watcher clears and
     * refills it in place.
     */
    private ArrayList<FilterData> newfilterlist = new ArrayList<>();
    /**
     * The cancel-keyword control saves and leaves, the same as back, rather than clearing the
     * search text.
     */
    private View.OnClickListener btnclick = v -> whenClickbackbutton();

    /**
     * Rebuilds the selection from eSkill. It clears every flag, parses the ids, marks matching
     * rows and refills selectedlist. Example: with "12,0,34", selectedcnt becomes 2, because every
     * nonzero id is counted, and rows with ids 12 and 34 are marked if they exist.
     */
    private void listupdate() {
        selectedcnt = 0;
        // Both lists are reset; they hold the same FilterData objects, built from the same
        // entries.
        for (int i = 0; i < filterlist.size(); i++) {
            filterlist.get(i).setItemSelected(false);
        }
        for (int i = 0; i < newfilterlist.size(); i++) {
            newfilterlist.get(i).setItemSelected(false);
        }
        selectedlist.clear();
        // An empty eSkill leaves every flag false, selectedlist empty and the count at 0.
        if (saveEmpData.geteSkill().length() > 0) {
            String[] eskill = saveEmpData.geteSkill().split(",");
            ArrayList<Integer> useskill = new ArrayList<>();
            for (int i = 0; i < eskill.length; i++) {
                // A non-numeric piece throws NumberFormatException. Because matching later uses
                // the Integer's toString, a piece such as "07" matches a row id "7" but not "07".
                useskill.add(Integer.valueOf(eskill[i]));
            }
            for (int i = 0; i < useskill.size(); i++) {
                if (useskill.get(i) != 0) {
                    selectedcnt++;
                }
            }
            for (int i = 0; i < useskill.size(); i++) {
                for (int k = 0; k < filterlist.size(); k++) {
                    // The break stops at the first row with this id. selectedlist gets a new
                    // ThirdCategoryOutput holding only the id and description, not the tree's
                    // original object.
                    if (filterlist.get(k).getThirdid().equals(useskill.get(i).toString())) {
                        filterlist.get(k).setItemSelected(true);
                        newfilterlist.get(k).setItemSelected(true);
                        ThirdCategoryOutput tempitem = new ThirdCategoryOutput();
                        tempitem.setNo(filterlist.get(k).getThirdid());
                        tempitem.setDescription(filterlist.get(k).getThirddes());
                        selectedlist.add(tempitem);
                        break;
                    }
                }
            }

        }

        // The tip shows selectedcnt formatted through the selectednow string resource.
        tvtip.setText(getActivity().getString(R.string.selectednow, selectedcnt));
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Walks first, then second, then third categories and appends every third-level entry to
     * searchlist in tree order. The reused second-level list is cleared on each outer pass, so
     * only the current branch's children are walked.
     */
    private void setView() {
        ArrayList<FirstCategoryOutput> firstCategoryOutputList = new ArrayList<>();
        ArrayList<SecondCategoryOutput> secondCategoryOutputArrayList = new ArrayList<>();
        firstCategoryOutputList.clear();
        firstCategoryOutputList.addAll(empLayoutlist.gettCodeCompSkill().getFirstCategoryOutputList());
        for (int i = 0; i < firstCategoryOutputList.size(); i++) {
            secondCategoryOutputArrayList.clear();
            secondCategoryOutputArrayList.addAll(firstCategoryOutputList.get(i).getSecondCategoryOutputList());
            for (int sc = 0; sc < secondCategoryOutputArrayList.size(); sc++) {
                searchlist.addAll(secondCategoryOutputArrayList.get(sc).getThirdCategoryOutputList());
            }
        }

        final LinearLayoutManager rvBlockLayoutManager = new LinearLayoutManager(getContext());
        rvBlockLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerjobmanagelist.setLayoutManager(rvBlockLayoutManager);
        // Both lists receive the same FilterData object at each index, so a flag set through
        // either list is seen through the other.
        filterlist.clear();
        newfilterlist.clear();
        for (int i = 0; i < searchlist.size(); i++) {
            filterlist.add(new FilterData(searchlist.get(i), searchlist.get(i).getDescription(), searchlist.get(i).getNo(), false));
            newfilterlist.add(filterlist.get(i));
        }
        // The adapter gets newfilterlist itself, which is why the text watcher can refill that
        // list and then just notify.
        searchAdapter = new BaseSearchAdapter(getContext(), newfilterlist, this);
        recyclerjobmanagelist.setAdapter(searchAdapter);

        // Must follow adapter creation, because listupdate calls notifyDataSetChanged on
        // searchAdapter.
        listupdate();
        etsearchbar.requestFocus();
        etsearchbar.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every keystroke with a case-insensitive substring match on descriptions;
            // typing "ja" keeps "Java" and "JavaScript". Empty text restores every row. Flags
            // survive filtering because the same FilterData objects are reused, and rows for which
            // Utils.isStringEmpty is true never match a keyword.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchAdapter.setStfilter(s.toString());
                newfilterlist.clear();
                if (s.length() != 0) {
                    for (int f = 0; f < searchlist.size(); f++) {
                        if (!Utils.isStringEmpty(searchlist.get(f).getDescription()))
                            if (searchlist.get(f).getDescription().toLowerCase().contains(s.toString().toLowerCase())) {
                                newfilterlist.add(filterlist.get(f));
                            }
                    }
                } else {
                    for (int f = 0; f < searchlist.size(); f++) {
                        newfilterlist.add(filterlist.get(f));
                    }
                }

                // With no matches the list is swapped for the no-data view; INVISIBLE keeps each
                // view's layout space.
                if (newfilterlist.size() == 0) {
                    recyclerjobmanagelist.setVisibility(View.INVISIBLE);
                    searchnodata.setVisibility(View.VISIBLE);
                } else {
                    recyclerjobmanagelist.setVisibility(View.VISIBLE);
                    searchnodata.setVisibility(View.INVISIBLE);
                }
                searchAdapter.notifyDataSetChanged();
            }
        });
        cancelkeyword.setOnClickListener(btnclick);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without the temporary record there is nothing to edit, so the fragment leaves, and the
        // return keeps setView from running.
        if ((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE) == null) {
            gotoBack();
            return;
        }
        // Copies into the fragment's own instance, so edits reach DataManager only when confirm or
        // back stores saveEmpData.
        saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE));
        // A cached layout builds the list at once; otherwise loading is shown and setView waits
        // for onRequestDataSuccess.
        if ((EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
        } else {
            showLoadingView();
            checkemplayout(onEmpLayoutCheckListener);
        }
    }

    /**
     * On failure, the retry re-runs checkemplayout with this same listener. On success, the layout
     * is read back from DataManager under EMP_LAYOUT and the list is built.
     */
    private OnEmpLayoutCheckListener onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {
        @Override
        public void onRequestDataFailed(String msg, int code, int function) {
            hideEmptyView();
            showErrorView(view, msg, code, function, () -> {
                // 重試要執行的動作
                checkemplayout(onEmpLayoutCheckListener);
            });
        }

        @Override
        public void onRequestDataSuccess() {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            hideLoadingView();
            setView();
        }
    };

    /**
     * position indexes the adapter's current, possibly filtered rows. Selecting adds the row's
     * original ThirdCategoryOutput; deselecting removes by id. Example: picking ids 5 then 9 gives
     * selectedlist [5, 9], later joined as "5,9".
     */
    @Override
    public void onClickHandle(int position) {
        boolean selected = searchAdapter.getFilterlist().get(position).getItemSelected();
        searchAdapter.getFilterlist().get(position).setItemSelected(!selected);
        searchAdapter.notifyDataSetChanged();
        if (!selected) {
            selectedlist.add((ThirdCategoryOutput) searchAdapter.getFilterlist().get(position).getThirdoutput());
            selectedcnt++;
        } else {
            // Matching by id rather than by object is needed because selectedlist may hold the
            // copies made in listupdate.
            for (int i = 0; i < selectedlist.size(); i++) {
                if (newfilterlist.get(position).getThirdid().equals(selectedlist.get(i).getNo())) {
                    selectedlist.remove(i);
                }
            }
            selectedcnt--;
        }
        // Sets the base class's jobedited flag; the confirm button calls checkEditedToSaved.
        jobedited = true;

        tvtip.setText(getActivity().getString(R.string.selectednow, selectedcnt));
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_edit_jobcategorylist, container, false);
        // Confirm joins the selected ids, calls checkEditedToSaved, stores the record under the
        // temporary key and goes back two layers.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirmcondition),
                v -> {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectedlist.size(); i++) {
                        if (sb.length() > 0)
                            sb.append(",");
                        sb.append((selectedlist.get(i).getNo()));
                    }
                    checkEditedToSaved();
                    saveEmpData.seteSkill(sb.toString());
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE, saveEmpData);
                    getBaseActivity().goBackLayer(2);
                });
        // Select-again empties eSkill and reruns listupdate, which unmarks every row. Nothing is
        // stored until confirm or back.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.selectedagain),
                v -> {

                    saveEmpData.seteSkill("");
                    listupdate();

                });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(),
                getResources().getColor(R.color.btn_text_color_FF));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.btn_text_color_FF));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.text_red_7e));
        tvtip = view.findViewById(R.id.tv_jobcategorylist_tip);

        etsearchbar = view.findViewById(R.id.et_jobcategorylist_search);
        recyclerjobmanagelist = view.findViewById(R.id.recycler_jobmanage_list);

        searchnodata = view.findViewById(R.id.search_no_data);
        cancelkeyword = view.findViewById(R.id.cancel_keyword);

        return view;
    }

    /**
     * Saves the current selection through whenClickbackbutton before leaving, then returns false.
     */
    @Override
    public boolean onFragmentBackPressed() {
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onUpdateNextPage() {

    }

    /**
     * Resets the title bar on every resume. The back icon saves like the back key, the soft
     * keyboard starts hidden, and the bottom bar is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> whenClickbackbutton());
        getBaseActivity().setTitleText(getActivity().getString(R.string.computer_skill));
        getBaseActivity().cleanMenu();
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getBaseActivity().showBottomBar(true);
    }

    /**
     * Joins selectedlist the same way confirm does, but skips checkEditedToSaved and leaves
     * through gotoBack. An empty selectedlist stores "" as eSkill.
     */
    @Override
    protected void whenClickbackbutton() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedlist.size(); i++) {
            if (sb.length() > 0)
                sb.append(",");
            sb.append((selectedlist.get(i).getNo()));
        }
        saveEmpData.seteSkill(sb.toString());
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE, saveEmpData);
        gotoBack();
    }
}
