/*
 * Lets the user search a flat list of third-level category entries and tick any number of them,
 * keeping the choice as a comma-separated id string in a SaveEmpData draft. onCreateView binds the
 * views. onActivityCreated loads the draft from DataManager and then builds the list in setView,
 * either at once or after the layout data arrives through checkemplayout. listupdate turns the
 * stored id string into ticked rows, and onClickHandle keeps selectedlist and selectedcnt in step
 * with each tap. Both the confirm button and the back path join selectedlist back into the string
 * and store the draft under EMP_DATA_POST_TEMP_SINGLE.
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
import java.util.List;

import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.BaseJobManageFragment;
import tw.com.ralderio.onehr1.view.job_manage.BaseSearchAdapter;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.FilterData;

public class FragmentJobLicenseSearch extends BaseJobManageFragment implements OnItemClickListener {
    /**
     * Working draft. It is filled from DataManager in onActivityCreated and written back only by
     * the confirm button or whenClickbackbutton.
     */
    private SaveEmpData saveEmpData = new SaveEmpData();
    private int selectedcnt = 0; //暫存勾選項目;
    //TEXT
    TextView tvtip;
    //RecyclerView
    private RecyclerView recyclerjobmanagelist;
    private BaseSearchAdapter searchAdapter;

    private EditText etsearchbar;
    private EmpLayoutOutput empLayoutlist;
    /**
     * Every third-level entry, flattened in category order; indexes match filterlist one to one.
     */
    private ArrayList<ThirdCategoryOutput> searchlist = new ArrayList<>();
    /**
     * Chosen entries in tap order; their getNo values form the saved comma-separated string.
     */
    private ArrayList<ThirdCategoryOutput> selectedlist = new ArrayList<>();
    private ArrayList<FilterData> filterlist = new ArrayList<>(); //標籤資料
    /**
     * Rows the adapter shows. It holds the same FilterData objects as filterlist, so a flag set
     * through one list is seen through the other.
     */
    private ArrayList<FilterData> newfilterlist = new ArrayList<>();
    TextView cancelkeyword;
    View searchnodata;
    View view;

    /**
     * Rebuilds the selection from the draft string alone. All flags and selectedlist are cleared
     * first, so ids that were ticked but not saved are dropped.
     */
    private void listupdate() {
        selectedcnt = 0;
        for (int i = 0; i < filterlist.size(); i++) {
            filterlist.get(i).setItemSelected(false);
        }
        for (int i = 0; i < newfilterlist.size(); i++) {
            newfilterlist.get(i).setItemSelected(false);
        }
        selectedlist.clear();

        // An empty string skips parsing, so the screen shows zero selected and no ticked rows.
        if (saveEmpData.geteCertify().length() > 0) {
            // Each piece must be a decimal integer, or Integer.valueOf throws. For "12,0,7",
            // selectedcnt becomes 2, because zeros are not counted.
            String[] data = saveEmpData.geteCertify().split(",");
            List<Integer> originallist = new ArrayList<>();
            for (int i = 0; i < data.length; i++) {
                originallist.add(Integer.valueOf(data[i]));
            }
            // The count comes from the nonzero ids themselves, not from how many of them match a
            // row below.
            for (int i = 0; i < originallist.size(); i++) {
                if (originallist.get(i) != 0) {
                    selectedcnt++;
                }
            }
            // For each id, the first FilterData whose thirdid equals the id's decimal text is
            // ticked. A new ThirdCategoryOutput carrying only that row's number and description is
            // added to selectedlist.
            for (int i = 0; i < originallist.size(); i++) {
                for (int j = 0; j < filterlist.size(); j++) {
                    if (filterlist.get(j).getThirdid().equals((originallist.get(i)).toString())) {
                        filterlist.get(j).setItemSelected(true);
                        newfilterlist.get(j).setItemSelected(true);
                        ThirdCategoryOutput viewtmp = new ThirdCategoryOutput();
                        viewtmp.setNo(filterlist.get(j).getThirdid());
                        viewtmp.setDescription(filterlist.get(j).getThirddes());
                        selectedlist.add(viewtmp);
                        break;
                    }
                }
            }
        }
        // The tip is formatted from the selectednow string resource with the current count.
        tvtip.setText(getActivity().getString(R.string.selectednow, selectedcnt));
        searchAdapter.notifyDataSetChanged();
    }

    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.detail_text_view_11));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> whenClickbackbutton());
        // On confirm, the selection is saved and jobedited is set, then the screen goes back two
        // layers, not one.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirmcondition), v -> {
            // Ids are joined in selection order with no trailing comma, e.g. numbers "3" and "8"
            // give "3,8".
            StringBuilder ecertifytmp = new StringBuilder();
            for (int i = 0; i < selectedlist.size(); i++) {
                if (ecertifytmp.length() > 0) {
                    ecertifytmp.append(",");
                }
                ecertifytmp.append(selectedlist.get(i).getNo());
            }
            jobedited = true;
            saveEmpData.seteCertify(ecertifytmp.toString());
            DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE, saveEmpData);
            getBaseActivity().goBackLayer(2);
        });
        // Reset empties the draft string and reruns listupdate, which clears every tick and the
        // count. The empty value reaches DataManager only when confirm or back stores the draft.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.selectedagain), v -> {
            saveEmpData.seteCertify("");
            listupdate();
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), getResources().getColor(R.color.btn_text_color_FF));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.btn_text_color_FF));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.text_red_7e));
        getBaseActivity().showBottomBar(true);
    }

    /**
     * Walks the first, second and third category levels and appends every third-level entry to
     * searchlist. It then wraps each entry in an unselected FilterData and attaches the adapter.
     */
    private void setView() {
        ArrayList<FirstCategoryOutput> Firstlist = new ArrayList<>();
        ArrayList<SecondCategoryOutput> Secondlist = new ArrayList<>();
        Firstlist.clear();
        Firstlist.addAll(empLayoutlist.gettCodeCertify().getFirstCategoryOutputList());
        for (int i = 0; i < Firstlist.size(); i++) {
            Secondlist.clear();
            Secondlist.addAll(Firstlist.get(i).getSecondCategoryOutputList());
            for (int j = 0; j < Secondlist.size(); j++) {
                searchlist.addAll(Secondlist.get(j).getThirdCategoryOutputList());
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        //指定顯示方式為垂直排列
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerjobmanagelist.setLayoutManager(linearLayoutManager);
        //Adapter
        filterlist.clear();
        // filterlist.get(i) wraps searchlist.get(i). The text watcher relies on this shared index
        // when it copies matches across.
        for (int i = 0; i < searchlist.size(); i++) {
            FilterData filtedata = new FilterData(searchlist.get(i), searchlist.get(i).getDescription(), searchlist.get(i).getNo(), false);
            filterlist.add(filtedata);
        }
        newfilterlist.clear();
        newfilterlist.addAll(filterlist);
        searchAdapter = new BaseSearchAdapter(getContext(), newfilterlist, this);
        recyclerjobmanagelist.setAdapter(searchAdapter);
        // Runs after the adapter exists because listupdate ends with notifyDataSetChanged on it.
        listupdate();

        etsearchbar.requestFocus();
        etsearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is a case-insensitive substring test on the description, e.g. "cpr"
                // matches "CPR Card". Entries with empty descriptions are skipped while a query is
                // typed. An empty query restores every row in its original order.
                searchAdapter.setStfilter(s.toString());
                newfilterlist.clear();
                if (s.length() != 0) {
                    for (int i = 0; i < searchlist.size(); i++) {
                        if (!Utils.isStringEmpty(searchlist.get(i).getDescription())) {
                            if (searchlist.get(i).getDescription().toLowerCase().contains(s.toString().toLowerCase())) {
                                newfilterlist.add(filterlist.get(i));
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < searchlist.size(); i++) {
                        newfilterlist.add(filterlist.get(i));
                    }
                }

                // When nothing matches, the list is hidden and the no-data view is shown instead.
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
            public void afterTextChanged(Editable s) {
            }
        });

        cancelkeyword.setOnClickListener(btnclick);
    }

    /**
     * On success, this reads the now-stored layout and builds the list. On failure, the error
     * view's retry calls checkemplayout again with this same listener.
     */
    private OnEmpLayoutCheckListener onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {
        @Override
        public void onRequestDataSuccess() {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            hideLoadingView();
            setView();
        }

        @Override
        public void onRequestDataFailed(String errorMessage, int errorCode, int type) {
            hideEmptyView();
            showErrorView(view, errorMessage, errorCode, type, () -> {
                checkemplayout(onEmpLayoutCheckListener);
            });
        }
    };

    @Override
    public void onUpdateNextPage() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a stored draft there is nothing to edit, so the fragment leaves before any view
        // setup.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE) == null) {
            // 如果職缺暫存資料被砍，直接退回上一頁
            gotoBack();
            return;
        }

        // The local draft is filled through clonesavedata. Later edits reach DataManager only when
        // the draft is stored again.
        saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE));
        // A cached layout builds the list at once. Otherwise, a loading view is shown until the
        // listener's callback runs setView.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
        } else {
            showLoadingView();
            checkemplayout(onEmpLayoutCheckListener);
        }

    }

    /**
     * i is a position in the adapter's current, possibly filtered, list. The tapped row's flag is
     * flipped, and selectedlist and the count are updated to match.
     */
    @Override
    public void onClickHandle(int i) {
        boolean isselected = searchAdapter.getFilterlist().get(i).getItemSelected();
        searchAdapter.getFilterlist().get(i).setItemSelected(!isselected);
        searchAdapter.notifyDataSetChanged();

        // A newly ticked row adds its own wrapped ThirdCategoryOutput, so the saved id is that
        // entry's number.
        if (!isselected) {
            selectedlist.add((ThirdCategoryOutput) searchAdapter.getFilterlist().get(i).getThirdoutput());
            selectedcnt += 1;
        } else {
            // Unticking removes selectedlist entries whose number equals the row's thirdid. The
            // count drops by exactly one.
            for (int j = 0; j < selectedlist.size(); j++) {
                if (newfilterlist.get(i).getThirdid().equals(selectedlist.get(j).getNo())) {
                    selectedlist.remove(j);
                }
            }
            selectedcnt -= 1;
        }
        // Any tap marks the job as edited, even though nothing is stored until confirm or back.
        jobedited = true;
        tvtip.setText(getActivity().getString(R.string.selectednow, selectedcnt));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_edit_jobcategorylist, container, false);
        tvtip = view.findViewById(R.id.tv_jobcategorylist_tip);
        etsearchbar = view.findViewById(R.id.et_jobcategorylist_search);
        recyclerjobmanagelist = view.findViewById(R.id.recycler_jobmanage_list);
        searchnodata = (View) view.findViewById(R.id.search_no_data);
        cancelkeyword = view.findViewById(R.id.cancel_keyword);
        return view;
    }

    /**
     * The hardware back key takes the same path as the title-bar back icon, so the current
     * selection is saved there as well.
     */
    @Override
    public boolean onFragmentBackPressed() {
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title bar and bottom buttons are rebuilt on every resume, after the menu is cleared.
        setUpActionBar();
        getBaseActivity().cleanMenu();
        // Keeps the soft keyboard hidden when the screen resumes, even though setView gives focus
        // to the search bar.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Stores the joined selection just like confirm. It does not set jobedited, and it goes back
     * through gotoBack instead of two layers.
     */
    @Override
    protected void whenClickbackbutton() {
        StringBuilder ecertifytmp = new StringBuilder();
        for (int i = 0; i < selectedlist.size(); i++) {
            if (ecertifytmp.length() > 0) {
                ecertifytmp.append(",");
            }
            ecertifytmp.append(selectedlist.get(i).getNo());
        }
        saveEmpData.seteCertify(ecertifytmp.toString());
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE, saveEmpData);
        gotoBack();
    }

    /**
     * The cancel-keyword button leaves the screen through the back path and saves the selection,
     * rather than only clearing the search text.
     */
    private View.OnClickListener btnclick = (view) -> whenClickbackbutton();
}
