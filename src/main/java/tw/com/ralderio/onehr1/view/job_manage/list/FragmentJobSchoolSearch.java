/*
 * Lets the user pick at most five training-school entries and writes the chosen numbers back into
 * the pending SaveEmpData held by DataManager. onActivityCreated loads that SaveEmpData and the
 * employment layout, fetching the layout first when it is not cached, and then setView builds the
 * candidates from the layout categories that the saved training types allow. searchlist holds the
 * candidates, filterlist holds one FilterData per candidate at the same index, and newfilterlist
 * holds the rows left after keyword filtering, which are the rows handed to the adapter.
 * selectedlist and selectedcnt track the picks: confirm stores them and leaves two layers, while
 * back stores them padded to six entries.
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
import java.util.HashMap;

import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.BaseJobManageFragment;
import tw.com.ralderio.onehr1.view.job_manage.BaseSearchAdapter;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.FilterData;

/**
 * 1.在職進修類別
 */
public class FragmentJobSchoolSearch extends BaseJobManageFragment implements OnItemClickListener {

    private EditText   etsearchbar;
    TextView tvtip;
    View view;
    private RecyclerView recyclerjobmanagelist;

    private SaveEmpData       saveEmpData               = new SaveEmpData();
    /**
     * Count of current picks, compared against maxCount in onClickHandle and shown in tvtip;
     * listupdate sets it from the nonzero saved ids.
     */
    private int               selectedcnt               = 0;
    /**
     * Upper limit on picks; onClickHandle blocks a new selection once selectedcnt reaches it.
     */
    private int               maxCount=5;
    /**
     * Candidates kept by setView; filterlist and the keyword filter read it by the same index.
     */
    private ArrayList<ThirdCategoryOutput> searchlist = new ArrayList<>();
    /**
     * Picked entries whose getNo() values become the saved training-school ids.
     */
    private ArrayList<ThirdCategoryOutput> selectedlist = new ArrayList<>();
    /**
     * One FilterData per searchlist entry at the same index, holding its selected flag.
     */
    private ArrayList<FilterData> filterlist = new ArrayList<>();
    /**
     * Rows currently shown, rebuilt in place from filterlist on every keyword change.
     */
    private ArrayList<FilterData> newfilterlist = new ArrayList<>();
    private BaseSearchAdapter   searchAdapter;
    View searchnodata;
    TextView cancelkeyword;

    private EmpLayoutOutput empLayoutlist;

    /**
     * Toggles the tapped row, where postion indexes the adapter's filter list, and keeps
     * selectedlist and selectedcnt in step. With maxCount 5 and selectedcnt 5, tapping an
     * unselected row only shows the limit dialog, but tapping a selected row still works and drops
     * the count to 4.
     */
    @Override
    public void onClickHandle(int postion) {
        boolean lastselected = searchAdapter.getFilterlist().get(postion).getItemSelected();
        // The limit only blocks adding; removing a pick is always allowed.
        if(selectedcnt==maxCount&&!lastselected){
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.most_,maxCount),
                    getActivity().getString(R.string.button_confirm), null);
            return;
        }

        searchAdapter.getFilterlist().get(postion).setItemSelected(!lastselected);
        searchAdapter.notifyDataSetChanged();
        if(lastselected==false){
            // Selecting stores the row's own ThirdCategoryOutput.
            selectedlist.add((ThirdCategoryOutput) searchAdapter.getFilterlist().get(postion).getThirdoutput());
            selectedcnt++;
        }
        else{
            // Deselecting removes the selectedlist entries whose number matches the tapped row's
            // thirdid in newfilterlist.
            for(int i = 0;i<selectedlist.size();i++){
                if(newfilterlist.get(postion).getThirdid().equals(selectedlist.get(i).getNo())){
                    selectedlist.remove(i);
                }
            }
            selectedcnt--;
        }
        jobedited=true;
        tvtip.setText(getActivity().getString(R.string.selectedmax_selectednow, maxCount, selectedcnt));
    }

    /**
     * Clears every selected flag and selectedlist, then rebuilds the picks from the ids saved in
     * saveEmpData; the re-select button also uses it after emptying those ids.
     */
    private void listupdate(){
        selectedcnt = 0;
        for(int i = 0;i<filterlist.size();i++){
            filterlist.get(i).setItemSelected(false);
        }
        for(int i = 0;i<newfilterlist.size();i++){
            newfilterlist.get(i).setItemSelected(false);
        }
        selectedlist.clear();

        if(saveEmpData.getTrainingSchool().size()>0){
            ArrayList<Integer> spls = new ArrayList<Integer>();
            spls.addAll(saveEmpData.getTrainingSchool());
            // Zero ids are padding written by whenClickbackbutton, so only nonzero ones count; a
            // saved list of 12, 7, 0, 0, 0, 0 gives selectedcnt 2.
            for(int i = 0;i<spls.size();i++){
                if(spls.get(i)!=0)
                    selectedcnt+=1;
            }

            // Each saved id marks the first filterlist entry whose thirdid matches its string
            // form, and a fresh ThirdCategoryOutput holding that number and description is added
            // to selectedlist.
            for(int j = 0;j<spls.size();j++){
                for(int i = 0;i<filterlist.size();i++){
                    if(filterlist.get(i).getThirdid().equals(spls.get(j).toString())){
                        filterlist.get(i).setItemSelected(true);
                        // Uses the same index in newfilterlist, which setView has just filled with
                        // the same items in the same order as filterlist.
                        newfilterlist.get(i).setItemSelected(true);
                        ThirdCategoryOutput nowselect = new ThirdCategoryOutput();
                        nowselect.setNo(filterlist.get(i).getThirdid());
                        nowselect.setDescription(filterlist.get(i).getThirddes());
                        selectedlist.add(nowselect);
                        break;
                    }
                }
            }
        }
        tvtip.setText(getActivity().getString(R.string.selectedmax_selectednow, maxCount, selectedcnt));
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on every resume and sets the title, the back icon and the two bottom-bar buttons with
     * their handlers.
     */
    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.internship_school));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> whenClickbackbutton());

        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirmcondition), view -> {
            // Confirm converts every picked number with Integer.valueOf, without the zero padding
            // that back adds, and stores the list as the pending data.
            ArrayList<Integer>thirdid = new ArrayList<>();
            for(int i = 0;i<selectedlist.size();i++){
                thirdid.add(Integer.valueOf(selectedlist.get(i).getNo()));
            }
            jobedited = true;
            saveEmpData.setTrainingSchool(thirdid);
            DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE, saveEmpData);
            // Leaves two layers instead of one.
            getBaseActivity().goBackLayer(2);
        });

        // Re-select empties the saved ids first, so listupdate finds no saved ids and leaves
        // nothing selected.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.selectedagain), view -> {
            saveEmpData.setTrainingSchool(new ArrayList<>());
            listupdate();
        });

        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), getResources().getColor(R.color.btn_text_color_FF));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.btn_text_color_FF));

        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.text_red_7e));
        getBaseActivity().showBottomBar(true);

    }

    /**
     * Lets the cancel-keyword view act like the back button, saving the picks on the way out.
     */
    private View.OnClickListener btnclick = view -> whenClickbackbutton();

    /**
     * Builds the candidate list and the adapter once the layout is available, restores the saved
     * picks and wires keyword filtering.
     */
    private void setView(){
        ArrayList<FirstCategoryOutput> fcos = new ArrayList<>();
        ArrayList<SecondCategoryOutput> scos = new ArrayList<>();
        ArrayList<EmpSplitData> datalist = new ArrayList<>();
        HashMap<Integer,Integer>needsearchfilterhashmap = new HashMap<>();
        for(int i = 0;i<empLayoutlist.getTrainingType().size();i++){
            // Each training type string is split on an underscore into a number and a text, so
            // "8_label" becomes EmpSplitData(8, "label").
            String[] checkedsplit = empLayoutlist.getTrainingType().get(i).split("_");
            EmpSplitData addnew = new EmpSplitData(Integer.valueOf(checkedsplit[0]),checkedsplit[1]);
            datalist.add(addnew);
        }

        // For each type that Utils.checkNumberHasValue reports in saveEmpData.getMnd(), number 8
        // adds the getSummerTerm ids, 16 adds the getSchoolTerm ids and 32 adds the getSchoolYears
        // ids to the allowed set.
        for(EmpSplitData check:datalist){
            if(Utils.checkNumberHasValue(saveEmpData.getMnd(),check.getDatanum())){
                if(check.getDatanum()==8){
                    for(Integer dataint:empLayoutlist.getSummerTerm()){
                        // The map serves as a set, so an id listed by several types is stored
                        // once.
                        if(needsearchfilterhashmap.get(dataint)==null){
                            needsearchfilterhashmap.put(dataint,dataint);
                        }
                    }
                }
                else if(check.getDatanum()==16){
                    for(Integer dataint:empLayoutlist.getSchoolTerm()){
                        if(needsearchfilterhashmap.get(dataint)==null){
                            needsearchfilterhashmap.put(dataint,dataint);
                        }
                    }
                }
                else if(check.getDatanum()==32){
                    for(Integer dataint:empLayoutlist.getSchoolYears()){
                        if(needsearchfilterhashmap.get(dataint)==null){
                            needsearchfilterhashmap.put(dataint,dataint);
                        }
                    }
                }
            }
        }

        fcos.clear();

        // Walks the three-level category tree and keeps only the third-level entries whose numbers
        // are in the allowed set, preserving tree order.
        fcos.addAll(empLayoutlist.getTrainingSchool().getFirstCategoryOutputList());
        for(int i = 0;i<fcos.size();i++){
            scos.clear();
            scos.addAll(fcos.get(i).getSecondCategoryOutputList());
            for(int j = 0;j<scos.size();j++){
                for(ThirdCategoryOutput trco:scos.get(j).getThirdCategoryOutputList()){
                    if(needsearchfilterhashmap.get(Integer.valueOf(trco.getNo()))!=null){
                        searchlist.add(trco);
                    }
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerjobmanagelist.setLayoutManager(layoutManager);
        filterlist.clear();

        // Every wrapper starts unselected; listupdate then marks the saved ids.
        for(int i = 0;i<searchlist.size();i++){
            filterlist.add(new FilterData(searchlist.get(i),searchlist.get(i).getDescription(),searchlist.get(i).getNo(),false));
        }

        newfilterlist.clear();
        newfilterlist.addAll(filterlist);

        // The adapter is given newfilterlist, which the text watcher later clears and refills in
        // place.
        searchAdapter = new BaseSearchAdapter(getContext(),newfilterlist,this);
        recyclerjobmanagelist.setAdapter(searchAdapter);
        listupdate();
        etsearchbar.requestFocus();
        etsearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Passes the raw keyword to the adapter before the rows are rebuilt.
                searchAdapter.setStfilter(charSequence.toString());
                newfilterlist.clear();
                // Matching ignores case and skips entries with empty descriptions, so "ab" keeps a
                // row described "Lab Course". An empty keyword restores every row, and both cases
                // take the wrapper at the same index, so selection flags carry over.
                if(charSequence.length()!=0){
                    for(int i = 0;i<searchlist.size();i++){
                        if(!Utils.isStringEmpty(searchlist.get(i).getDescription())&&(searchlist.get(i).getDescription().toLowerCase().contains(charSequence.toString().toLowerCase())))
                            newfilterlist.add(filterlist.get(i));
                    }
                }
                else{
                    for(int i = 0;i<searchlist.size();i++){
                        newfilterlist.add(filterlist.get(i));
                    }
                }

                // With no matching row, the list is hidden and the no-data view is shown instead.
                if(newfilterlist.size()==0){
                    recyclerjobmanagelist.setVisibility(View.INVISIBLE);
                    searchnodata.setVisibility(View.VISIBLE);
                }else{
                    recyclerjobmanagelist.setVisibility(View.VISIBLE);
                    searchnodata.setVisibility(View.INVISIBLE);
                }

                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        cancelkeyword.setOnClickListener(btnclick);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without pending employment data there is nothing to edit, so the fragment goes straight
        // back.
        Object dataSaveForWhenBack = DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE);
        if(dataSaveForWhenBack==null){
            gotoBack();
            return;
        }

        saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE));
        // A cached layout is used at once; otherwise a loading view is shown while checkemplayout
        // fetches it.
        Object layoutlistdata = DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
        if(layoutlistdata!=null){
            empLayoutlist = (EmpLayoutOutput)DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
        }
        else{
            showLoadingView();
            checkemplayout(onEmpLayoutCheckListener);
        }
    }

    /**
     * On success, reads the layout that is now stored and builds the view. On failure, shows an
     * error view whose retry action repeats the same request with this listener.
     */
    private OnEmpLayoutCheckListener onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {

        @Override
        public void onRequestDataSuccess() {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            hideLoadingView();
            setView();
        }

        @Override
        public void onRequestDataFailed(String errorMessage, int code, int type) {
            hideEmptyView();
            showErrorView(view, errorMessage, code, type, () -> {
                checkemplayout(onEmpLayoutCheckListener);
            });
        }
    };

    /**
     * Inflates the layout and binds the views that setView and the listeners use later in
     * onActivityCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_edit_jobcategorylist, container, false);
        this.tvtip = (TextView)view.findViewById(R.id.tv_jobcategorylist_tip);
        this.etsearchbar = (EditText)view.findViewById(R.id.et_jobcategorylist_search);
        this.recyclerjobmanagelist = (RecyclerView)view.findViewById(R.id.recycler_jobmanage_list);
        this.searchnodata = (View) view.findViewById(R.id.search_no_data);
        this.cancelkeyword = (TextView) view.findViewById(R.id.cancel_keyword);
        return view;
    }

    @Override
    public boolean onFragmentBackPressed() {
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpActionBar();
        getBaseActivity().cleanMenu();
        // Keeps the soft keyboard hidden on resume, even though setView requests focus for the
        // search bar.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void whenClickbackbutton() {
        int selectcnt = selectedlist.size();
        ArrayList<Integer>thirdid = new ArrayList<>();
        for(int i = 0;i<selectedlist.size();i++){
            thirdid.add(Integer.valueOf(selectedlist.get(i).getNo()));
        }

        // pad the list with zeros up to six entries
        if(selectcnt!=6){
            for(int i = selectcnt;i<6;i++){
                thirdid.add(0);
            }
        }

        saveEmpData.setTrainingSchool(thirdid);
        // Writes the list under the same key that onActivityCreated reads, so the caller sees the
        // updated ids.
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE, saveEmpData);
        gotoBack();
    }

    @Override
    public void onUpdateNextPage() {

    }


}
