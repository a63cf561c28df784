/*
 * Edits the two fax fields of a job's application method: an area code and a number. When the
 * activity is created it copies the shared temporary job record from DataManager into saveEmpData.
 * If the layout data is already cached it fills the two inputs from that copy at once; otherwise
 * it shows a loading view, requests the layout and fills the inputs in the success callback. The
 * bottom-right save button writes both inputs back into saveEmpData and checks that neither is
 * empty; if the device is connected, it stores the record under the temporary and post keys and
 * goes back. onResume picks an event-name string from how the page was opened, before the base
 * class resumes.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.ServiceUtils;

//傳真
public class FragmentJobApplicationMethodEditFax extends BaseJobManageFragment {

    /**
     * Inflated only when still null and then kept, so a later onCreateView returns the same view
     * tree instead of inflating a new one.
     */
    View view;
    /**
     * Starts as an empty object so the field is never null before the layout data arrives; it is
     * later replaced by the object cached under EMP_LAYOUT.
     */
    private EmpLayoutOutput empLayoutlist = new EmpLayoutOutput();
    private EditText etfaxarea;
    private EditText etfaxnumber;

    /**
     * Row containers behind the two inputs; check() paints a row with the item_need_write color
     * when its input is empty.
     */
    View llfaxarea;
    View llfaxnumber;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if(view == null){
            view = inflater.inflate(R.layout.fragment_job_applicationmethod_editfax, container, false);
        }
        // Sets the required titles of both rows; it needs only the inflated view, not the input
        // fields looked up below.
        jobfaxset();

        etfaxarea = (EditText) view.findViewById(R.id.tv_faxarea);
        etfaxnumber = (EditText) view.findViewById(R.id.tv_faxnumber);

        llfaxarea = view.findViewById(R.id.llfaxarea);
        llfaxnumber = view.findViewById(R.id.llfaxnumber);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Copies the record stored under EMP_DATA_POST_TEMP into this page's saveEmpData, so edits
        // work on the fragment's own object until save stores it back.
        saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP));


        // With no cached layout the page waits on checkemplayout, whose result arrives through the
        // listener built in setOnEmpLayoutCheckListener.
        if(DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();

            // Filling the inputs from saved data is not a user edit, so the edited flag is cleared
            // after setView.
            jobedited = false;
        } else {
            //无数据，需要网络请求
            showLoadingView();
            checkemplayout();
        }
    }

    @Override
    public void onResume() {

        // The event name is chosen only when FROM_FRAGMENT is set, and IS_OPENED counts as false
        // when absent. Example: coming from the edit button with IS_OPENED true gives
        // event_jobmanage_editapplicationmethod, and with it absent gives the _close variant; any
        // other source gives the add event.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            Integer FromWhichFragment = (Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            boolean opencheck = false;

            if (DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) != null) {
                opencheck = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED);
            }

            if (FromWhichFragment == R.id.jobManageRecyclerAdapter_btnedit) {

                if (opencheck) {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editapplicationmethod);
                } else {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editapplicationmethod_close);
                }

            } else if (FromWhichFragment == R.id.jobManageRecyclerAdapter_btncopy) {

                if (opencheck) {

                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyapplicationmethod);
                } else {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyapplicationmethod_close);
                }
            } else {
                mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_addapplicationmethod);
            }

        }

        super.onResume();
        setUpActionBar();
    }


    @Override
    protected void setOnEmpLayoutCheckListener() {
        // On failure the error view gets a retry action that calls checkemplayout again; on
        // success the layout is read back from DataManager before the inputs are filled.
        onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {
            @Override
            public void onRequestDataFailed(String status_msg, int event_code, int postTag) {
                hideEmptyView();
                showErrorView(view, status_msg, event_code, postTag, () -> checkemplayout());
            }

            @Override
            public void onRequestDataSuccess() {
                empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);

                hideLoadingView();
                setView();
            }
        };
    }

    private void setView() {
        //设置页面数据，显示上次填的数据
        faxarea();
        faxnumber();
    }

    /**
     * Both checks always run, so both empty rows can be highlighted in one pass. Example: area
     * "02" with an empty number highlights only llfaxnumber and returns false.
     */
    private boolean check() {

        boolean can_save = true;
        if (etfaxarea.getText().toString().isEmpty()){
            llfaxarea.setBackgroundColor(getResources().getColor(R.color.item_need_write));
            can_save = false;
        }
            if (etfaxnumber.getText().toString().isEmpty()){
                llfaxnumber.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                can_save = false;
            }

        return can_save;

    }

    /**
     * Copies Fax1 into the area input only when it is non-empty, so an empty saved value leaves
     * the input's current text in place.
     */
    private void faxarea() {
        String number = "";
        if(!saveEmpData.getFax1().isEmpty()){
            number = saveEmpData.getFax1();
        }
        if (!number.isEmpty()){
            etfaxarea.setText(number);
        }

    }

    /**
     * Same rule for Fax2; number starts empty, so the concatenation yields Fax2 unchanged.
     */
    private void faxnumber() {
        String number = "";
        if(!saveEmpData.getFax2().isEmpty()){
            number = number + saveEmpData.getFax2();
        }
        if (!number.isEmpty()){
            etfaxnumber.setText(number);
        }
    }

    private void jobfaxset() {
            titleSet(view, R.id.item_titlefaxarea, getActivity().getString(R.string.fax_area), true);
            titleSet(view, R.id.item_titlefaxnumber, getActivity().getString(R.string.fax_number), true);
    }

    private void setUpActionBar() {
        //設置標題等資料
        getBaseActivity().setTitleText(getActivity().getString(R.string.application_method));
        //設置返回預設按鈕
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> whenClickbackbutton());
        //底部儲存按鈕
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.save), view -> {
            // The inputs are copied into saveEmpData before validation, so a failed check still
            // leaves the typed values in the record.
            saveEmpData.setFax1(etfaxarea.getText().toString());
            saveEmpData.setFax2(etfaxnumber.getText().toString());
            if (check()){
                // When offline, only a tip dialog is shown: nothing is stored and the page stays
                // open.
                if (ServiceUtils.isConnect(getContext())) {
                    // Sets AREA2_CHECK to true and stores the same saveEmpData object under both
                    // the temporary key and the post key.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.AREA2_CHECK, true);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
                    checkEditedToSaved();
                    gotoBack();
                } else {
                    showTipDialog("");
                }
            }
        });
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, null, null);
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

}
