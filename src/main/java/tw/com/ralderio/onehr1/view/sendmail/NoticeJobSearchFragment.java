/*
 * Lists send-mail jobs either for one role or, in keyword mode, for all jobs with a live name
 * filter, and stores the tapped job under SEND_MAIL_JOB_SELECTED before going back. The role and
 * mode come from the activity-scoped NoticeJobSearchViewModel and are read in onViewCreated before
 * initData builds the rows. selectedData holds every row that qualifies, while newfilterlist is
 * the list the adapter displays; the text watcher rebuilds newfilterlist from selectedData on
 * every edit. Jobs already flagged selected start out marked, and the tip counts them against a
 * maximum of one.
 */
package tw.com.ralderio.onehr1.view.sendmail;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.SendMailJobData;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.SelectData;
import tw.com.ralderio.onehr1.viewmodel.NoticeJobSearchViewModel;

public class NoticeJobSearchFragment extends AppBaseFragment {
    private View view;

    private NoticeJobSearchViewModel noticeJobSearchViewModel;

    private CustomSearchView customSearchView;
    TextView tvtip;
    private RecyclerView recyclerView;
    private SendMailSelectAdapter searchAdapter;
    /**
     * No-data view shown in place of the list when the typed filter matches no row.
     */
    private View searchnodata;

    private int jobSelected = 0;
    private ArrayList<SendMailJobData> mActivePositionList = new ArrayList<>();

    /**
     * Every row for the current role or mode; the filter always rebuilds from this list.
     */
    private ArrayList<SelectData> selectedData = new ArrayList<>();
    /**
     * The list handed to searchAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<SelectData> newfilterlist = new ArrayList<SelectData>();

    /**
     * Compared with each job's role, but only when keywordSearchMode is false.
     */
    private int selectRole = 0;

    private boolean keywordSearchMode = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_edit_jobcategorylist, container, false);

        initView();
        return this.view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setTitleText(getContext().getString(R.string.position));
        setActionBarBackIcon(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        noticeJobSearchViewModel = new ViewModelProvider(requireActivity()).get(NoticeJobSearchViewModel.class);

        // Read here, once the view model exists, because initData depends on both values.
        selectRole = noticeJobSearchViewModel.getSelectRole();
        keywordSearchMode = noticeJobSearchViewModel.getKeywordSearchMode();

        initData();
        updatejob();
    }

    private void initData(){
        View layoutSearchBar = view.findViewById(R.id.layout_searchbar);

        // The search bar and tip appear only in keyword mode; in role mode the rows are already
        // limited to one role and no filter UI is shown.
        if (keywordSearchMode){
            customSearchView.setEditTextRequestFocus();
            tvtip.setVisibility(View.VISIBLE);
            layoutSearchBar.setVisibility(View.VISIBLE);
        }else {
            tvtip.setVisibility(View.GONE);
            layoutSearchBar.setVisibility(View.GONE);
        }

        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_JOB_LIST) != null){
            mActivePositionList = (ArrayList<SendMailJobData>) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_JOB_LIST);
        }

        selectedData.clear();

        // Each qualifying job gets two separate SelectData objects, one in each list, so any mark
        // set later must be applied to both lists.
        for (int i = 0; i < mActivePositionList.size() ; i++) {
            SendMailJobData item = mActivePositionList.get(i);

            if (!keywordSearchMode){
                if (item.getRole() == selectRole){
                    // Role-mode rows also carry the work city and the opened flag; keyword-mode
                    // rows use the shorter constructor.
                    selectedData.add(new SelectData(item, item.getJobName(), String.valueOf(item.getJobNo()), item.getWorkCity(), item.getJobOpened()));
                    newfilterlist.add(new SelectData(item, item.getJobName(), String.valueOf(item.getJobNo()), item.getWorkCity(), item.getJobOpened()));
                }
            }else {
                selectedData.add(new SelectData(item, item.getJobName(), String.valueOf(item.getJobNo()), 0));
                newfilterlist.add(new SelectData(item, item.getJobName(), String.valueOf(item.getJobNo()), 0));
            }

            // Open jobs first
            Collections.sort(selectedData, new Comparator<SelectData>() {
                @Override
                public int compare(SelectData o1, SelectData o2) {
                    // Sorts in descending order of the opened value: a job with 1 comes before one
                    // with 0 because 0 - 1 is negative. Collections.sort is stable, so rows with
                    // equal values keep their insertion order.
                    return o2.getJobopened() - o1.getJobopened();
                }
            });

            // Sorting the displayed list the same way keeps both lists in the same row order. Both
            // sorts run inside the loop, once after each added job.
            Collections.sort(newfilterlist, new Comparator<SelectData>() {
                @Override
                public int compare(SelectData o1, SelectData o2) {
                    return o2.getJobopened() - o1.getJobopened();
                }
            });
        }

        // The adapter is built even when there are no rows, so the text watcher always has an
        // adapter to update.
        searchAdapter = new SendMailSelectAdapter(getContext(), newfilterlist, onItemClickListener, getResources().getColor(R.color.Grey_600_Secondary), false, true, true, keywordSearchMode);

        // A row is matched to a selected job when the row's id string equals the job number, and
        // it is marked in both lists.
        if (selectedData.size() > 0){
            for (SendMailJobData data : mActivePositionList){
                if (data.isSelected()){
                    for (SelectData selectData : newfilterlist){
                        if (selectData.getFirstid().equals(String.valueOf(data.getJobNo()))){
                            selectData.setSelectedcount(1);
                        }
                    }
                    for (SelectData selectData : selectedData){
                        if (selectData.getFirstid().equals(String.valueOf(data.getJobNo()))){
                            selectData.setSelectedcount(1);
                        }
                    }
                }
            }
            recyclerView.setAdapter(searchAdapter);

            searchAdapter.notifyDataSetChanged();
        }else {
            // No qualifying jobs: show the empty-state message instead of attaching the adapter.
            showEmptyView(view, getBaseActivity().getString(R.string.no_job_this_time));
        }
    }

    private void initView() {
        tvtip = (TextView) view.findViewById(R.id.tv_jobcategorylist_tip);
        customSearchView = (CustomSearchView) view.findViewById(R.id.custom_search_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_jobmanage_list);

        tvtip.setText(getActivity().getString(R.string.selectedmax_selectednow, 1, jobSelected));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        searchnodata = view.findViewById(R.id.search_no_data);

        // The watcher is registered before initData assigns searchAdapter; onTextChanged uses that
        // adapter, so it expects edits only after onViewCreated.
        customSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchAdapter.setStfilter(s.toString());


                // Refilled with references taken from selectedData, so after the first edit both
                // lists share the same row objects.
                newfilterlist.clear();
                if (s.length() != 0) {
                    for (int i = 0; i < selectedData.size(); i++) {
                        if (!Utils.isStringEmpty(selectedData.get(i).getFirstdes())){
                            // Case-insensitive substring match on the row description. For
                            // example, typing "eng" keeps "Engineer". Rows whose description
                            // Utils.isStringEmpty reports as empty are dropped while a query is
                            // active.
                            if (selectedData.get(i).getFirstdes().toLowerCase().contains(s.toString().toLowerCase()))
                                newfilterlist.add(selectedData.get(i));
                        }
                    }
                } else {
                    // An empty query restores every row in selectedData order.
                    for (int i = 0; i < selectedData.size(); i++) {
                        newfilterlist.add(selectedData.get(i));
                    }
                }


                // Shows either the list or the no-data view, never both.
                if (newfilterlist.size() == 0) {
                    recyclerView.setVisibility(View.INVISIBLE);
                    searchnodata.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    searchnodata.setVisibility(View.INVISIBLE);
                }

                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Same count as on the category page: recounted from zero, and the tip shows it against a
     * maximum of 1.
     */
    private void updatejob() {
        jobSelected = 0;

        for (SendMailJobData data : mActivePositionList){
            if (data.isSelected()){
                ++jobSelected;
            }
        }

        tvtip.setText(getActivity().getString(R.string.selectedmax_selectednow, 1, jobSelected));

        if (searchAdapter != null)
            searchAdapter.notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onUpdateNextPage() {

        }

        @Override
        public void onClickHandle(int groupPos) {
            // Clears marks on the full row list before marking the tapped row.
            for(SelectData data  : selectedData){
                data.setSelectedcount(0);
            }

            // groupPos indexes newfilterlist because that is the list the adapter shows, including
            // while a filter is active.
            newfilterlist.get(groupPos).setSelectedcount(1);
            searchAdapter.notifyDataSetChanged();

            // Finds the tapped row's job by job number and stops at the first match; if no job
            // matches, nothing is stored and the page stays open.
            for (SendMailJobData data : mActivePositionList){
                if (newfilterlist.get(groupPos).getFirstid().equals(String.valueOf(data.getJobNo()))){
                    // A closed job (opened value 0) is still stored and returned; the only
                    // difference is the tip toast shown first.
                    if (data.getJobOpened() == 0){
                        showTipToast(getBaseActivity().getString(R.string.tip_job_is_closed_jober_cant_see), -1, 0);

                        // The stored job makes NoticeJobFragment.onResume go back too, so the pick
                        // also leaves the category page.
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_JOB_SELECTED, data);
                        gotoBack();

                        break;
                    }else {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_JOB_SELECTED, data);
                        gotoBack();

                        break;
                    }
                }
            }
        }
    };
}
