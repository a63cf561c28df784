/*
 * Edits the e-mail part of a job posting's application method: seven address fields and seven
 * notification switches, all backed by the shared saveEmpData draft. When the activity is created,
 * the draft is loaded from the DataManager temp slot. If the layout definition is already cached,
 * setView fills the widgets and decides whether the switches can be used; otherwise a loading view
 * is shown and checkemplayout is called. Each switch change rewrites the draft's mail-notify list
 * through switchopen. The action bar's save button checks the first address, copies all seven
 * texts into the draft and stores it under both post keys before going back.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

//職缺管理 應徵方式編輯 Email
public class FragmentJobApplicationMethodEditEmail extends BaseJobManageFragment {
    /**
     * view is inflated once and then kept, so the lookups in onCreateView rebind to the same
     * widgets on later calls; llmail1 is the row that thirdcheck tints when the first address is
     * missing.
     */
    private View view, llreceivermatchset1, llreceivermatchset2, llreceivermatchset3, llreceivermatchset4, llreceivermatchset5, llreceivermatchset6, llreceivermatchset7, llmail1;
    /**
     * The required marker of the first address row; thirdcheck reads its visibility to decide
     * whether address 1 must be filled.
     */
    private TextView tvmail1needwrite;
    private EditText etmail1, etmail2, etmail3, etmail4, etmail5, etmail6, etmail7;
    private SwitchNew switchcheckemail1, switchcheckemail2, switchcheckemail3, switchcheckemail4, switchcheckemail5, switchcheckemail6, switchcheckemail7;

    /**
     * Starts empty and is replaced in onActivityCreated from the DataManager layout slot; setView
     * reads its getNotify1 entries.
     */
    private EmpLayoutOutput empLayoutlist = new EmpLayoutOutput();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resize mode shrinks the window to fit the soft keyboard, and the always-hidden state
        // keeps the keyboard closed when the screen opens.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        // Inflate only on the first call; when the fragment comes back, the existing view and the
        // text typed into it are reused.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_job_applicationmethod_editemail, container, false);
        }

        // Must run after view is assigned, because it searches inside view for the seven title
        // rows.
        jobReceiveNoticeset();
        etmail1 = view.findViewById(R.id.et_mail1);
        etmail2 = view.findViewById(R.id.et_mail2);
        etmail3 = view.findViewById(R.id.et_mail3);
        etmail4 = view.findViewById(R.id.et_mail4);
        etmail5 = view.findViewById(R.id.et_mail5);
        etmail6 = view.findViewById(R.id.et_mail6);
        etmail7 = view.findViewById(R.id.et_mail7);
        switchcheckemail1 = view.findViewById(R.id.switch_checkemail1);
        switchcheckemail2 = view.findViewById(R.id.switch_checkemail2);
        switchcheckemail3 = view.findViewById(R.id.switch_checkemail3);
        switchcheckemail4 = view.findViewById(R.id.switch_checkemail4);
        switchcheckemail5 = view.findViewById(R.id.switch_checkemail5);
        switchcheckemail6 = view.findViewById(R.id.switch_checkemail6);
        switchcheckemail7 = view.findViewById(R.id.switch_checkemail7);

        llmail1 = view.findViewById(R.id.llmail1);

        llreceivermatchset1 = view.findViewById(R.id.llreceivermatchset1);
        llreceivermatchset2 = view.findViewById(R.id.llreceivermatchset2);
        llreceivermatchset3 = view.findViewById(R.id.llreceivermatchset3);
        llreceivermatchset4 = view.findViewById(R.id.llreceivermatchset4);
        llreceivermatchset5 = view.findViewById(R.id.llreceivermatchset5);
        llreceivermatchset6 = view.findViewById(R.id.llreceivermatchset6);
        llreceivermatchset7 = view.findViewById(R.id.llreceivermatchset7);


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The draft has to be loaded before setView runs, since setView reads its notify value,
        // mail-notify list and seven addresses.
        saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP));

        // With a cached layout the form is filled at once; jobedited is reset after setView so the
        // filled-in values do not count as an edit.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
            jobedited = false;
        } else {
            // Without a cached layout, setView is not called from here.
            showLoadingView();
            checkemplayout();
        }
    }

    /**
     * Shows a one-button tip dialog about a wrong e-mail format; its OK handler does nothing
     * beyond closing.
     */
    private void emailTypeError(){
        getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                getActivity().getString(R.string.dialog_message_email_type_wrong),
                getActivity().getString(R.string.btn_ok),
                (dialog, which) -> {
                });
    }

    /**
     * Every row include holds a tv_jobtitle label; only row 1 also makes its tv_needwrite marker
     * visible, which makes address 1 the one required field in thirdcheck.
     */
    private void jobReceiveNoticeset() {
        View etitemView1, etitemView2, etitemView3, etitemView4, etitemView5, etitemView6, etitemView7;
        etitemView1 = view.findViewById(R.id.item_titlemail1);
        etitemView2 = view.findViewById(R.id.item_titlemail2);
        etitemView3 = view.findViewById(R.id.item_titlemail3);
        etitemView4 = view.findViewById(R.id.item_titlemail4);
        etitemView5 = view.findViewById(R.id.item_titlemail5);
        etitemView6 = view.findViewById(R.id.item_titlemail6);
        etitemView7 = view.findViewById(R.id.item_titlemail7);
        TextView tvmail1 = etitemView1.findViewById(R.id.tv_jobtitle);
        tvmail1needwrite = etitemView1.findViewById(R.id.tv_needwrite);
        tvmail1needwrite.setVisibility(View.VISIBLE);
        tvmail1.setText(getActivity().getString(R.string.email1));

        TextView tvmail2 = etitemView2.findViewById(R.id.tv_jobtitle);
        tvmail2.setText(getActivity().getString(R.string.email2));

        TextView tvmail3 = etitemView3.findViewById(R.id.tv_jobtitle);
        tvmail3.setText(getActivity().getString(R.string.email3));

        TextView tvmail4 = etitemView4.findViewById(R.id.tv_jobtitle);
        tvmail4.setText(getActivity().getString(R.string.email4));

        TextView tvmail5 = etitemView5.findViewById(R.id.tv_jobtitle);
        tvmail5.setText(getActivity().getString(R.string.email5));

        TextView tvmail6 = etitemView6.findViewById(R.id.tv_jobtitle);
        tvmail6.setText(getActivity().getString(R.string.email6));

        TextView tvmail7 = etitemView7.findViewById(R.id.tv_jobtitle);
        tvmail7.setText(getActivity().getString(R.string.email7));
    }

    /**
     * Encodes switch states into the draft: index 0 to 6 matches switch 1 to 7, and 0 means on
     * while 1 means off. For example, with only switch 3 on, the list becomes [1,1,0,1,1,1,1]. A
     * null list is left untouched, and the list must already hold at least seven entries for the
     * set calls to succeed.
     */
    private void switchopen() {
        List<Integer> tempmailnotify = new ArrayList<>();
        List<Integer> list;
        if (saveEmpData.getMailNotify() != null) {
            // list is the draft's own list object, so the writes below change it in place before
            // it is passed back to setMailNotify.
            list = saveEmpData.getMailNotify();
            tempmailnotify.addAll(saveEmpData.getMailNotify());
            list.set(0, switchcheckemail1.isChecked() ? 0 : 1);
            list.set(1, switchcheckemail2.isChecked() ? 0 : 1);
            list.set(2, switchcheckemail3.isChecked() ? 0 : 1);
            list.set(3, switchcheckemail4.isChecked() ? 0 : 1);
            list.set(4, switchcheckemail5.isChecked() ? 0 : 1);
            list.set(5, switchcheckemail6.isChecked() ? 0 : 1);
            list.set(6, switchcheckemail7.isChecked() ? 0 : 1);
            saveEmpData.setMailNotify(list);
        }
    }

    @Override
    public void onResume() {
        // FROM_FRAGMENT holds the id of the button that opened this editor. The edit and copy
        // buttons each pick an open or close event name by IS_OPENED, where a missing value counts
        // as false. Any other id picks the add event. When FROM_FRAGMENT is null, mFireBaseEvent
        // is left unchanged.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            boolean isOpen = DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) != null ?
                    (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) : false;
            int prevFragment = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            switch (prevFragment) {
                case R.id.jobManageRecyclerAdapter_btnedit:
                    if (isOpen) {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editapplicationmethod);
                    } else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editapplicationmethod_close);
                    }
                    break;
                case R.id.jobManageRecyclerAdapter_btncopy:
                    if (isOpen) {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyapplicationmethod);
                    } else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyapplicationmethod_close);
                    }
                    break;
                default:
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_addapplicationmethod);
                    break;
            }
        }
        super.onResume();
        // Runs on every resume, so the title and bottom bar are rebuilt each time this fragment
        // returns to the front.
        setUpActionBar();
    }

    /**
     * Notify1 entries are "number_text" strings split on "_"; for example "4_abc" becomes
     * EmpSplitData(4, "abc"). Each entry needs an underscore and a numeric prefix, otherwise the
     * split or Integer.valueOf throws.
     */
    private void setView() {
        List<EmpSplitData> tempEmpEnd1list = new ArrayList<>();
        for (int i = 0; i < empLayoutlist.getNotify1().size(); i++) {
            String[] emp1empend = empLayoutlist.getNotify1().get(i).split("_");
            tempEmpEnd1list.add(new EmpSplitData(Integer.valueOf(emp1empend[0]), emp1empend[1]));
        }

        // layoutandroidid stays 0 if no entry matches.
        int layoutandroidid = 0;
        // The search starts at index 1, so the first entry is never matched. The first later entry
        // whose number Utils.checkNumberHasValue finds in the draft's notify value wins.
        for (int i = 1; i < tempEmpEnd1list.size(); i++) {
            int empLayoutnum = tempEmpEnd1list.get(i).getDatanum();
            if (Utils.checkNumberHasValue(saveEmpData.getNotify(), empLayoutnum)) {
                layoutandroidid = tempEmpEnd1list.get(i).getDatanum();
                break;
            }
        }
        // The switches become interactive only for the numbers 1, 2, 4, 8, 16, 32 or 64. For 0 or
        // any other number, all seven are made unclickable and keep their current state.
        if (layoutandroidid == 1 || layoutandroidid == 2
                || layoutandroidid == 4 || layoutandroidid == 8
                || layoutandroidid == 16 || layoutandroidid == 32 ||
                layoutandroidid == 64) {
            // Listeners are cleared first because switchopen reads all seven switches. If it fired
            // during the setChecked calls below, it would write not-yet-initialised switch states
            // into the draft.
            switchcheckemail1.setOnCheckedChangeListener(null);
            switchcheckemail2.setOnCheckedChangeListener(null);
            switchcheckemail3.setOnCheckedChangeListener(null);
            switchcheckemail4.setOnCheckedChangeListener(null);
            switchcheckemail5.setOnCheckedChangeListener(null);
            switchcheckemail6.setOnCheckedChangeListener(null);
            switchcheckemail7.setOnCheckedChangeListener(null);
            // A mail-notify value of 0 shows as checked. This needs a non-null list with at least
            // seven entries.
            switchcheckemail1.setChecked(saveEmpData.getMailNotify().get(0) == 0 ? true : false);
            switchcheckemail1.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The listener rewrites all seven mail-notify entries from the current switch
                // states, not only the entry for this switch.
                switchcheckemail1.setChecked(switchcheckemail1.isChecked());
                switchopen();
            });
            switchcheckemail2.setChecked(saveEmpData.getMailNotify().get(1) == 0 ? true : false);
            switchcheckemail2.setOnCheckedChangeListener((buttonView, isChecked) -> {
                switchcheckemail2.setChecked(switchcheckemail2.isChecked());
                switchopen();
            });
            switchcheckemail3.setChecked(saveEmpData.getMailNotify().get(2) == 0 ? true : false);
            switchcheckemail3.setOnCheckedChangeListener((buttonView, isChecked) -> {
                switchcheckemail3.setChecked(switchcheckemail3.isChecked());
                switchopen();
            });
            switchcheckemail4.setChecked(saveEmpData.getMailNotify().get(3) == 0 ? true : false);
            switchcheckemail4.setOnCheckedChangeListener((buttonView, isChecked) -> {
                switchcheckemail4.setChecked(switchcheckemail4.isChecked());
                switchopen();
            });
            switchcheckemail5.setChecked(saveEmpData.getMailNotify().get(4) == 0 ? true : false);
            switchcheckemail5.setOnCheckedChangeListener((buttonView, isChecked) -> {
                switchcheckemail5.setChecked(switchcheckemail5.isChecked());
                switchopen();
            });
            switchcheckemail6.setChecked(saveEmpData.getMailNotify().get(5) == 0 ? true : false);
            switchcheckemail6.setOnCheckedChangeListener((buttonView, isChecked) -> {
                switchcheckemail6.setChecked(switchcheckemail6.isChecked());
                switchopen();
            });
            switchcheckemail7.setChecked(saveEmpData.getMailNotify().get(6) == 0 ? true : false);
            switchcheckemail7.setOnCheckedChangeListener((buttonView, isChecked) -> {
                switchcheckemail7.setChecked(switchcheckemail7.isChecked());
                switchopen();
            });
        } else {
            switchcheckemail1.setClickable(false);
            switchcheckemail2.setClickable(false);
            switchcheckemail3.setClickable(false);
            switchcheckemail4.setClickable(false);
            switchcheckemail5.setClickable(false);
            switchcheckemail6.setClickable(false);
            switchcheckemail7.setClickable(false);
        }
        // The address fields are filled from the draft in both branches, whether or not the
        // switches are usable.
        etmail1.setText(saveEmpData.getEmail());
        etmail2.setText(saveEmpData.getEmail2());
        etmail3.setText(saveEmpData.getEmail3());
        etmail4.setText(saveEmpData.getEmail4());
        etmail5.setText(saveEmpData.getEmail5());
        etmail6.setText(saveEmpData.getEmail6());
        etmail7.setText(saveEmpData.getEmail7());
    }

    /**
     * Fails only when row 1 is marked required and its text is empty; whitespace alone passes, and
     * the other six fields and the address format are not checked. On failure both llmail1 and
     * etmail1 are tinted, and this method never clears that tint.
     */
    private boolean thirdcheck() {
        boolean finalcheck = true;
        if (tvmail1needwrite.getVisibility() == View.VISIBLE && etmail1.getText().toString().isEmpty()) {
            llmail1.setBackgroundColor(getResources().getColor(R.color.item_need_write));
            etmail1.setBackgroundColor(getResources().getColor(R.color.item_need_write));
            finalcheck =false;
        }
        return finalcheck;
    }

    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.application_method));
        // Back goes through whenClickbackbutton, not straight to gotoBack, so it does not take the
        // save path below.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> {
            whenClickbackbutton();
        });
        // The save action is installed only while a network connection is present. Offline, a tip
        // dialog with an empty message is shown and this method adds no save handler.
        if (ServiceUtils.isConnect(getContext())) {
            getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.save), v -> {
                if (thirdcheck()) {
                    // Texts are copied only after thirdcheck passes, so a failed check leaves the
                    // draft's addresses unchanged.
                    saveEmpData.setEmail(etmail1.getText().toString());
                    saveEmpData.setEmail2(etmail2.getText().toString());
                    saveEmpData.setEmail3(etmail3.getText().toString());
                    saveEmpData.setEmail4(etmail4.getText().toString());
                    saveEmpData.setEmail5(etmail5.getText().toString());
                    saveEmpData.setEmail6(etmail6.getText().toString());
                    saveEmpData.setEmail7(etmail7.getText().toString());

                    // The same saveEmpData object goes into both the post slot and the temp slot,
                    // so the next onActivityCreated loads the saved values. checkEditedToSaved
                    // runs before gotoBack leaves the screen.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.AREA2_CHECK, true);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    checkEditedToSaved();
                    gotoBack();
                } else {
                    showTipDialog(getActivity().getString(R.string.thereareoptionsneedwrite));
                }
            });
        } else {
            showTipDialog("");
        }
        // Clearing the bottom-left icon with null text and handler leaves save as the only
        // bottom-bar action, drawn in white on the primary colour.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, null, null);
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

}
