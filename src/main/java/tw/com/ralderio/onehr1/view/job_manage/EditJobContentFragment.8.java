package tw.com.ralderio.onehr1.view.job_manage;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.MrtData;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentPost.DutyData;
import com.lorderel.api.data.TalentPost.EmpDutyOutput;
import com.lorderel.api.data.TalentPost.EmpNearMrtOutput;
import com.lorderel.function.connect.ResultHttpData;
import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.SplitListData;
import tw.com.ralderio.onehr1.databinding.FragmentJobJobcontentCardviewBinding;
import tw.com.ralderio.onehr1.view.customview.CustomTabPickerView;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

/**
 * Fragment for editing a job's content fields. It sets its mode and analytics event on resume and
 * sends MRT and duty lookup replies on to their picker pages.
 */
public class EditJobContentFragment extends BaseJobManageFragment {

    private FragmentJobJobcontentCardviewBinding binding;
    private CheckBox cbSalaryNowTake;
    private View dividerSalarynegotiable;
    private View edit_jobcontent;
    private EmpLayoutOutput empLayoutlist;
    private EditText etWfhHint;
    private ImageView imremindjobcontent;
    private ImageView imremindjobexpatriate;
    private ImageView imremindjobkind;
    private ImageView imremindjobmanage;
    private ImageView imremindjobtraveling;
    private ImageView imremindjobtreatment;
    private ImageView imremindjobtsalarynegotiable;
    private TextView jobcanworkday;
    private TextView jobclosenotice;
    private TextView jobeffectivedate;
    private TextView jobimportcontent;
    private TextView jobmanagecount;
    private EditText jobname;
    private TextView jobnature;
    private TextView jobneedperson;
    private TextView jobproperty;
    private TextView jobsalarynegotiable;
    private TextView jobworkarea;
    private TextView jobworksalary;
    private EditText jobworkspace;
    private View layout_jobkind;
    private View layout_workproperty;
    private View llContract;
    private View llContractSpecification;
    private View llLaborContract;
    private View llWfhSet;
    private View lleffectdivider;
    private View llexpatriate;
    private View llholidaysystem;
    private View lljobautoclose;
    private View lljobclosenotice;
    private View lljobdemandperson;
    private View lljobeffectivedate;
    private View lljobinternship;
    private View lljoblocation;
    private View lljobnegotiable;
    private View lljobproperty;
    private View lljobschool;
    private View lljobtreatment;
    private View lljobworkingdate;
    private View llmanagercount;
    private View llmrt;
    private View llpark;
    private View llremindjobcontent;
    private View llremindjobtreatment;
    private View lltraveling;
    private CustomTabPickerView mTabPickerView;
    private MenuProvider menuProvider;
    private RadioButton radioButtonAll;
    private RadioButton radioButtonSome;
    private SwitchNew switchWFH;
    private TextView tvContractSpecification;
    private TextView tvLaborContract;
    private TextView tvjobautoclose;
    private TextView tvjobcategory;
    private TextView tvjobexpatriate;
    private TextView tvjobholidaysystem;
    private TextView tvjobinternship;
    private TextView tvjobtraveling;
    private TextView tvmrt;
    private TextView tvpark;
    private View view;
    private TextView workproperty;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        binding = FragmentJobJobcontentCardviewBinding.inflate(inflater,container,false);
        view = binding.getRoot();

        binding.llJobWorkTime.setOnClickListener(clickedView -> onJobWorkTimeClick(clickedView));
        binding.ivJobWorkTimeRemind.setOnClickListener(clickedView -> onJobWorkTimeRemindClick(clickedView));

        // All other views are looked up on the binding root, so they belong to the same inflated
        // tree as binding.
        mTabPickerView = (CustomTabPickerView) view.findViewById(R.id.tabview);

        getBaseActivity();
        //隱藏鍵盤
        HomeActivity.hideSoftKeyboard(getBaseActivity());

        jobContentTitleSet();

        jobname = (EditText) view.findViewById(R.id.jobcontent_jobname);
        switchWFH = (SwitchNew) view.findViewById(R.id.switch_jobwfh);
        layout_workproperty = view.findViewById(R.id.layout_workproperty);
        lljobproperty = view.findViewById(R.id.lljobproperty);
        jobproperty = (TextView) view.findViewById(R.id.tv_jobproperty);
        workproperty = (TextView) view.findViewById(R.id.tv_workproperty);
        jobnature = (TextView) view.findViewById(R.id.tv_jobnature);
        layout_jobkind = view.findViewById(R.id.layout_jobkind);
        lljobinternship = view.findViewById(R.id.layout_jobinternship);
        lljobschool = view.findViewById(R.id.layout_jobschool);
        tvjobcategory = (TextView) view.findViewById(R.id.tv_jobcategory);
        tvjobinternship = (TextView) view.findViewById(R.id.tv_jobinternship);
        jobimportcontent = (TextView) view.findViewById(R.id.tv_jobimportcontent);
        jobmanagecount = (TextView) view.findViewById(R.id.tv_jobmanagecount);
        jobworkarea = (TextView) view.findViewById(R.id.tv_jobworkarea);
        jobworkspace = (EditText) view.findViewById(R.id.tv_jobworkspace);
        jobworksalary = (TextView) view.findViewById(R.id.tv_jobworksalary);
        jobsalarynegotiable = (TextView) view.findViewById(R.id.tv_jobsalarynegotiable);
        jobneedperson = (TextView) view.findViewById(R.id.tv_jobneedperson);
        jobcanworkday = (TextView) view.findViewById(R.id.tv_jobcanworkday);
        jobeffectivedate = (TextView) view.findViewById(R.id.tv_jobeffectivedate);
        jobclosenotice = (TextView) view.findViewById(R.id.tv_jobclosenotice);

        edit_jobcontent = view.findViewById(R.id.edit_jobcontent);

        llmanagercount = (View) view.findViewById(R.id.llmanagercount);
        lljoblocation = (View) view.findViewById(R.id.lljoblocation);
        lljobtreatment = view.findViewById(R.id.lljobtreatment);
        cbSalaryNowTake = view.findViewById(R.id.checkbox_salarynowtake);
        dividerSalarynegotiable = view.findViewById(R.id.divider_salarynegotiable);
        lljobnegotiable = view.findViewById(R.id.lljobnegotiable);
        lljobdemandperson = view.findViewById(R.id.lljobdemandperson);
        lljobworkingdate = view.findViewById(R.id.lljobworkingdate);
        lljobeffectivedate = view.findViewById(R.id.lljobeffectivedate);
        lljobclosenotice = view.findViewById(R.id.lljobclosenotice);
        lleffectdivider = view.findViewById(R.id.ll_effect_divider);

        tvjobholidaysystem = view.findViewById(R.id.tv_jobholidaysystem);
        llholidaysystem = view.findViewById(R.id.llholidaysystem);

        tvjobtraveling = view.findViewById(R.id.tv_jobtraveling);
        lltraveling = view.findViewById(R.id.lltraveling);
        tvjobexpatriate = view.findViewById(R.id.tv_jobexpatriate);
        llexpatriate = view.findViewById(R.id.llexpatriate);

        lljobautoclose = view.findViewById(R.id.lljobautoclose);
        tvjobautoclose = view.findViewById(R.id.tv_jobautoclose);

        llmrt = view.findViewById(R.id.llmrt);
        tvmrt = (TextView) view.findViewById(R.id.tv_jobmrt);
        llpark = view.findViewById(R.id.llpark);
        tvpark = view.findViewById(R.id.tv_jobpark);

        imremindjobkind = view.findViewById(R.id.im_remind_jobkind);
        imremindjobcontent = view.findViewById(R.id.im_remind_jobcontent);
        imremindjobtreatment = view.findViewById(R.id.im_remind_jobtreatment);
        imremindjobtsalarynegotiable = view.findViewById(R.id.im_remind_jobtsalarynegotiable);
        imremindjobmanage = view.findViewById(R.id.im_remind_jobmanage);
        imremindjobtraveling = view.findViewById(R.id.im_remind_jobtraveling);
        imremindjobexpatriate = view.findViewById(R.id.im_remind_jobexpatriate);
        llremindjobtreatment = view.findViewById(R.id.llremindjobtreatment);
        llremindjobcontent = view.findViewById(R.id.llremindjobcontent);

        radioButtonSome = (RadioButton) view.findViewById(R.id.radiobtn_some);
        radioButtonAll = (RadioButton) view.findViewById(R.id.radiobtn_all);
        etWfhHint = (EditText) view.findViewById(R.id.et_wfh_hint);
        llWfhSet = (View) view.findViewById(R.id.layout_wfh_set);

        llContract = view.findViewById(R.id.ll_contract);
        llLaborContract = view.findViewById(R.id.ll_laborcontract);
        llContractSpecification = view.findViewById(R.id.ll_contractspecificationdocument);
        tvLaborContract = view.findViewById(R.id.tv_laborcontract);
        tvContractSpecification = view.findViewById(R.id.tv_contract_specification_document);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here keeps the fragment from holding the old view tree after its
        // view is destroyed.
        binding = null;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // whenClickbackbutton() runs on every back press, and false is returned afterwards.
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onResult(ResultHttpData resultIntent) {
        super.onResult(resultIntent);
        // The progress view is dismissed for every tag, including ones this switch ignores.
        dismissProgressView();

        switch (resultIntent.getTag()) {
            // 附近捷運資料
            case 10137:
                if(resultIntent.getRtnData() instanceof EmpNearMrtOutput){
                    EmpNearMrtOutput mrtOutputData = (EmpNearMrtOutput) resultIntent.getRtnData();
                    if(resultIntent.getRtnCode() == 10001){
                        ArrayList<EmpSplitData> itemList = new ArrayList<>();
                        // Each station becomes an EmpSplitData of number and name, in the order
                        // the reply lists them.
                        for(MrtData data : mrtOutputData.getMrtDatas()){
                            itemList.add(new EmpSplitData(data.getMrtNo(), data.getMrtName()));
                        }
                        SplitListData splitListData = new SplitListData(itemList);
                        // Station numbers and names go under the RECOMMEND_DUTY key, the same key
                        // the duty reply in the other case writes to, so the latest reply replaces
                        // it.
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RECOMMEND_DUTY, splitListData);
                    }
                }
                // The draft is saved and the MRT page opened even when the reply was not an
                // EmpNearMrtOutput or the code was not 10001; in that case RECOMMEND_DUTY keeps
                // its previous value.
                DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                gotoNextPage(R.id.fragmentJobMrt);
                break;

            case 10134:
                // The draft is stored before the reply is checked, so the category page always
                // finds it whether or not the duty list loaded.
                DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                if(resultIntent.getRtnData() instanceof EmpDutyOutput){
                    EmpDutyOutput dutyOutputData = (EmpDutyOutput) resultIntent.getRtnData();
                    if(resultIntent.getRtnCode() == 10001){
                        ArrayList<EmpSplitData> itemList = new ArrayList<>();
                        for(DutyData data : dutyOutputData.getDutyList()){
                            itemList.add(new EmpSplitData(data.getCodeNo(), data.getCodeName()));
                        }
                        SplitListData splitListData = new SplitListData(itemList);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RECOMMEND_DUTY, splitListData);
                        // On success the method returns here, so the fallback navigation below
                        // runs only for a failed or unexpected reply.
                        gotoNextPage(R.id.fragmentJobCategory);
                        return;
                    }
                }
                gotoNextPage(R.id.fragmentJobCategory);
                break;
        }
    }

    @Override
    public void onResume() {
        // This block runs only when FROM_FRAGMENT is set; otherwise mMode and mFireBaseEvent keep
        // whatever values they already had, and they are assigned before super.onResume() runs.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            boolean isOpen = false;
            // A missing IS_OPENED entry counts as closed, so the copy and edit branches then pick
            // their "_close" event strings.
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) != null) {
                isOpen = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED);
            }
            // FROM_FRAGMENT is unboxed as an int, so the stored value must be an Integer or this
            // cast throws.
            int fromFragment = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            //mode為0是編輯，2是新增
            if (fromFragment == R.id.jobManageRecyclerAdapter_btncopy) {
                // The copy branch uses mode 1, which differs from both the edit and add values.
                mMode = 1;
                if (isOpen) {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copycontent);
                } else {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copycontent_close);
                }
            } else if (fromFragment == R.id.jobManageRecyclerAdapter_btnedit) {
                mMode = 0;
                if (isOpen) {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editcontent);
                } else {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editcontent_close);
                }
            } else {
                // Any other source, including an unknown id, is treated as adding a new job.
                mMode = 2;
                mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_addcontent);
            }
        }

        super.onResume();

        getBaseActivity().setTitleText(getActivity().getString(R.string.jobcontent));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, (clickedView) -> onBackIconClick(clickedView));

        getBaseActivity().showBottomBar(false);

        // ViewShow() runs only once the layout data has arrived; before that the success listener
        // fills the view instead.
        if (empLayoutlist != null) {
            ViewShow();
        }

        // Called on every resume, after the title and bar are set.
        restoreJobEditedAfterWorkTimeReturnIfNeeded();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu is tied to the view lifecycle at RESUMED, so it appears only while this
        // fragment is resumed and is removed when its view is destroyed.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    protected void setOnEmpLayoutCheckListener() {
        onEmpLayoutCheckListener = new BaseJobManageFragment.OnEmpLayoutCheckListener() {
            @Override
            public void onRequestDataFailed (String message,int errorCode, int tag){
                hideEmptyView();
                // The retry action calls checkemplayout() again, repeating the layout request.
                showErrorView(EditJobContentFragment.getRootView(EditJobContentFragment.this), message, errorCode, tag,
                        () -> checkemplayout());
            }

            @Override
            public void onRequestDataSuccess () {
                // The layout is read back from DataManager under EMP_LAYOUT and does not come from
                // the callback.
                EditJobContentFragment.setEmpLayoutlist(EditJobContentFragment.this,
                        (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT));
                hideLoadingView();
                EditJobContentFragment.runSetView(EditJobContentFragment.this);
                // Cleared after runSetView so that values filled in from the layout start out as
                // not edited.
                jobedited = false;
            }
        };
    }
}
