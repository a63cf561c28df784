/*
 * Shows the send-mail job list grouped into five fixed role categories and lets the user either
 * pick one category or open keyword search. The job list is read from DataManager under
 * SEND_MAIL_JOB_LIST, and any category whose role matches a job already flagged selected is
 * marked. Either tap writes the choice into the activity-scoped NoticeJobSearchViewModel, then
 * navigates to noticeJobSearchFragment, which reads that choice back. Once a job has been stored
 * under SEND_MAIL_JOB_SELECTED, resuming this page pops it straight away, so a pick made on the
 * search page also leaves this category list.
 */
package tw.com.ralderio.onehr1.view.sendmail;

import android.os.Bundle;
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

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.SendMailJobData;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.SelectData;
import tw.com.ralderio.onehr1.viewmodel.NoticeJobSearchViewModel;

public class NoticeJobFragment extends AppBaseFragment {
    TextView tvtip ,tvsearchbar;

    private NoticeJobSearchViewModel noticeJobSearchViewModel;

    private RecyclerView recyclerView;
    private SendMailSelectAdapter adapter;
    private ArrayList<SelectData> selectedData = new ArrayList<>();

    private View view ;

    /**
     * Number of jobs in mActivePositionList flagged selected, shown in the tip against a maximum
     * of 1.
     */
    private int jobSelected = 0;
    /**
     * Starts as an empty list so update() can loop over it even when DataManager holds no job
     * list.
     */
    private ArrayList<SendMailJobData> mActivePositionList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_edit_jobcategory, container, false);

        initView();
        return this.view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setTitleText(getContext().getString(R.string.position));
        setActionBarBackIcon(false);

        // The search page stores the chosen job under this key before going back, so a non-null
        // value here makes this page go back as well instead of staying visible.
        Object selected = DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_JOB_SELECTED);

        if (selected != null){
            gotoBack();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the role and mode set by the click handlers reach the same
        // instance that NoticeJobSearchFragment reads in its onViewCreated.
        noticeJobSearchViewModel = new ViewModelProvider(requireActivity()).get(NoticeJobSearchViewModel.class);

        initData();
        update();
    }

    private void initData(){
        // Without a stored list the empty default is kept, and the size check below then skips
        // building categories.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_JOB_LIST) != null){
            mActivePositionList = (ArrayList<SendMailJobData>) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_JOB_LIST);
        }

        selectedData.clear();

        // With no jobs, no categories and no adapter are created, so the list stays empty and
        // adapter stays null; update() checks for that.
        if (mActivePositionList != null && mActivePositionList.size() > 0){
            // Role categories, keyed by the job's role value
            selectedData.add(new SelectData(null, getActivity().getString(R.string.text_full_time), String.valueOf(1), 0));
            selectedData.add(new SelectData(null, getActivity().getString(R.string.text_part_time), String.valueOf(2), 0));
            selectedData.add(new SelectData(null, getActivity().getString(R.string.text_study_work), String.valueOf(4), 0));
            selectedData.add(new SelectData(null, getActivity().getString(R.string.text_center_high), String.valueOf(16), 0));
            selectedData.add(new SelectData(null, getActivity().getString(R.string.text_start_work), String.valueOf(32), 0));

            for (SendMailJobData data : mActivePositionList){
                if (data.isSelected()){
                    int role = data.getRole();

                    // Marks every category whose id equals the selected job's role. For example, a
                    // selected job with role 16 sets count 1 on the fourth row, while a role
                    // outside the five ids marks nothing.
                    for (SelectData selectData : selectedData){
                        if (selectData.getFirstid().equals(String.valueOf(role))){
                            selectData.setSelectedcount(1);
                        }
                    }
                }
            }

            adapter = new SendMailSelectAdapter(getContext(), selectedData, onItemClickListener, getResources().getColor(R.color.Grey_600_Secondary), true, false, false, false);
            recyclerView.setAdapter(adapter);

            adapter.notifyDataSetChanged();
            update();
        }
    }

    private void initView(){
        tvtip = (TextView) view.findViewById(R.id.tv_jobcategorylist_tip);
        tvsearchbar = (TextView) view.findViewById(R.id.tv_jobcategory_searchbar);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_jobcategory_list);

        tvtip.setText(getActivity().getString(R.string.selectedmax_selectednow, 1, jobSelected));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        tvsearchbar.setOnClickListener(searchBarClick);
    }

    /**
     * Recounts from zero on each call and rewrites the tip, so calling it twice (from initData and
     * from onViewCreated) gives the same result.
     */
    private void update() {
        jobSelected = 0;

        for (SendMailJobData data : mActivePositionList){
            if (data.isSelected()){
                ++jobSelected;
            }
        }

        tvtip.setText(getActivity().getString(R.string.selectedmax_selectednow, 1, jobSelected));

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private View.OnClickListener searchBarClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_jobcategory_searchbar:
                    // Only the mode flag is set here; the role last stored in the view model is
                    // left as it was and is ignored by the search page in keyword mode.
                    noticeJobSearchViewModel.setKeywordSearchMode(true);
                    gotoNextPage(R.id.noticeJobSearchFragment);

                    break;
            }

        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onUpdateNextPage() {

        }

        @Override
        public void onClickHandle(int groupPos) {
            // Clears the category marks before leaving; the search page sets its own row marks
            // from the job list.
            for(int i = 0; i<selectedData.size(); ++i){
                selectedData.get(i).setSelectedcount(0);
            }

            // Category ids are the numeric role strings built in initData, so tapping the third
            // row (groupPos 2) parses "4" and stores role 4.
            int role = Integer.valueOf(selectedData.get(groupPos).getFirstid());
            noticeJobSearchViewModel.setSelectRole(role);
            noticeJobSearchViewModel.setKeywordSearchMode(false);

            gotoNextPage(R.id.noticeJobSearchFragment);
        }
    };

}
