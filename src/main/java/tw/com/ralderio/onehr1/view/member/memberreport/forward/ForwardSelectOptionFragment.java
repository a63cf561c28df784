/*
 * Shows a single-choice list of options read from the shared DataManager store under
 * FORWARD_OPTION and stores the choice under FORWARD_OPTION_SELECTED. onCreateView converts the
 * stored list, built from either of two element types, into BasicData rows. It titles the page by
 * the mode in the activity-scoped ForwardOptionViewModel and preselects the row whose id matches
 * the stored selection. Taps arrive through onClickHandle, which leaves exactly one row selected.
 * The confirm button set in onResume copies the chosen row's id and name into the ModeData, saves
 * it and returns to the previous page.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.forward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.BasicData;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.ModeData;
import tw.com.ralderio.onehr1.data.SendMailJobData;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.viewmodel.ForwardOptionViewModel;

public class ForwardSelectOptionFragment extends AppBaseFragment implements OnItemClickListener
{
    /**
     * Mode values compared with ModeData.getMode to choose the page title.
     */
    public static final int JOB_NAME = 0;
    public static final int JOB_TYPE = 1;
    public static final int RESUME_TYPE = 2;

    private ForwardOptionViewModel forwardOptionViewModel;
    /**
     * Holds the mode and current selection; onCreateView replaces it with the view model's
     * ModeData, so a value given earlier through setSelectId is overwritten.
     */
    private ModeData selectId = new ModeData();
    private ForwardOptionAdapter adapter = null;
    /**
     * Shared by reference with the adapter, so selection flags changed here appear on the next
     * rebind.
     */
    private ArrayList<BasicData> optionList = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_forwardselectoption, container, false);
        // Activity scope makes this the same ModeData instance the calling page uses.
        forwardOptionViewModel = new ViewModelProvider(requireActivity()).get(ForwardOptionViewModel.class);
        selectId = forwardOptionViewModel.getModeData();
        // Cleared first so a rebuilt view does not append the stored options a second time.
        optionList.clear();
        // With nothing stored the view is returned blank: no title change, no list and no empty
        // view.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_OPTION) != null)
        {
            String optionTitle = "";

            // Only a non-empty ArrayList is converted, and the first element alone decides which
            // type the whole list is iterated as.
            if (ArrayList.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_OPTION))
                    && ((ArrayList) DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_OPTION)).size() > 0)
            {
                if (SendMailJobData.class.isInstance(((ArrayList<?>) DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_OPTION)).get(0)))
                {
                    // Job entries map job number to id, job name to name and work city to the
                    // description shown under the name.
                    for (SendMailJobData list : (ArrayList<SendMailJobData>) DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_OPTION))
                        optionList.add(new BasicData(list.getJobNo(), list.getJobName(), list.getWorkCity()));
                } else if (EmpSplitData.class.isInstance(((ArrayList<?>) DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_OPTION)).get(0)))
                {
                    // These entries carry no description; the empty string makes the adapter hide
                    // that line.
                    for (EmpSplitData list : (ArrayList<EmpSplitData>) DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_OPTION))
                        optionList.add(new BasicData(list.getDatanum(), list.getDataString(), ""));
                }
            }

            // An unknown mode leaves the title as an empty string.
            switch (selectId.getMode())
            {
                case JOB_NAME:
                    optionTitle = getBaseActivity().getString(R.string.job_name);
                    break;
                case JOB_TYPE:
                    optionTitle = getBaseActivity().getString(R.string.jobcontent_jobproperty);
                    break;
                case RESUME_TYPE:
                    optionTitle = getBaseActivity().getString(R.string.resume_type);
                    break;
                default:
                    break;
            }
            getBaseActivity().setTitleText(optionTitle);

            // An empty result, including a stored list of some other element type, shows the empty
            // view and creates no adapter.
            if (optionList.size() > 0)
            {
                for (BasicData list : optionList)
                {
                    // Marks only the first row whose id matches the stored selection and records
                    // its name; if none matches, no row starts selected.
                    if(list.getId() == selectId.getSelectedId())
                    {
                        list.setSelected(true);
                        selectId.setSelectedName(list.getName());
                        break;
                    }
                }

                RecyclerView rvOptionList = view.findViewById(R.id.list_optionlist);
                rvOptionList.setLayoutManager(new LinearLayoutManager(getContext()));
                rvOptionList.setItemAnimator(new DefaultItemAnimator());
                adapter = new ForwardOptionAdapter(optionList, this);
                rvOptionList.setAdapter(adapter);
            }
            else
                showEmptyView(view, getBaseActivity().getString(R.string.no_job_this_time));
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setActionBarBackIcon(false);
        // Places the confirm button in the bottom-right title bar slot.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getBaseActivity().getString(R.string.btn_confirm),
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Takes the first selected row; with none selected, selectId keeps its
                        // earlier id and name and is still saved.
                        for(BasicData list : optionList)
                            if(list.isSelected())
                            {
                                selectId.setSelectedId(list.getId());
                                selectId.setSelectedName(list.getName());
                                break;
                            }
                        // Saved before gotoBack so the previous page can read the choice from the
                        // store.
                        DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_OPTION_SELECTED, selectId);
                        gotoBack();
                    }
                });
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        // The bottom bar holding the confirm button is shown only when there are options to
        // choose.
        if (optionList.size() > 0)
            getBaseActivity().showBottomBar(true);
        else
            getBaseActivity().showBottomBar(false);
    }


    @Override
    public void onClickHandle(int position)
    {
        // Clearing every flag before setting the tapped one keeps a single selection, e.g. tapping
        // row 2 after row 0 leaves only row 2 selected.
        for(BasicData list : optionList)
            list.setSelected(false);
        optionList.get(position).setSelected(true);
        // Rebinds every row so each checkbox matches its flag; the adapter exists here because
        // taps come only from its rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateNextPage()
    {}

    /**
     * Replaces the selection holder; onCreateView overwrites it with the view model's instance.
     */
    public void setSelectId(ModeData selectId)
    {
        this.selectId = selectId;
    }


}
