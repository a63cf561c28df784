/*
 * Edits the application-method section of a job posting: the contact name, which ways applicants
 * may respond, the phone, mobile and fax numbers, the mailing and interview addresses, free-text
 * other methods, and the notice-day choice. On creation it fills a local SaveEmpData from
 * DataManager's EMP_DATA_POST and either uses the cached EMP_LAYOUT or requests it, after which
 * setView renders every section from those two objects. Each clickable row opens a
 * PickerConditionManager picker seeded with the current value, and its callback writes the choice
 * into saveEmpData, sets jobedited and re-renders that one section. The recruit value decides
 * which sections are enabled and clickable, and secondcheck uses the same value to decide which
 * fields are required before confirm stores saveEmpData back under EMP_DATA_POST. The toolbar back
 * icon asks for confirmation only when jobedited is set, while the fragment back path always asks.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.lorderel.api.data.TalentPost.EmpChinaOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

/**
 * Uses jobedited, onTextWatcher, titleSet, checkemplayout, mFireBaseEvent, the loading and error
 * views and gotoBack without declaring them here, so they come from BaseJobManageFragment.
 */
public class EditJobApplicationMethodFragment extends BaseJobManageFragment {
    /**
     * Root layout, inflated once and then reused by onCreateView when the fragment's view is
     * created again.
     */
    View view;
    private TextView tvcaninterviewday,tvinterviewmethod,tvlocalphone,
            tvcellphone,tvfaxcontact,tvmailaddress,tvrecruitaddress;
    private EditText etjobcontact,etmailaddress,etrecruitaddress,etothermethods;
    /**
     * Layout options for the form: recruit options, notice-day options, company city number and
     * company address. It starts empty and is replaced from DataManager's EMP_LAYOUT before
     * setView runs.
     */
    private EmpLayoutOutput empLayoutlist = new EmpLayoutOutput();
    /**
     * Working copy of the posting being edited. Picker callbacks write into it directly, and it is
     * stored back under EMP_DATA_POST only when confirm passes secondcheck.
     */
    private SaveEmpData saveEmpData = new SaveEmpData();
    /**
     * Created in onActivityCreated, before setView attaches any click listener, so btnclick always
     * finds it set.
     */
    private PickerConditionManager pickerConditionManager;
    /**
     * Title and required-marker TextViews of each contact section, looked up in
     * jobapplicationMethodset and recoloured or hidden by enablemethod and disablemethod.
     */
    private TextView  titlelocalcontact,titlecellphone,titlefaxcontact,
            titlemailaddress,titileinterviewaddress,titleothermethods,
            tvneedlocalphone,tvneedcellphone,tvneedfax,tvneedmail,tvneedrecruit,
            tvneedothermethods;
    /**
     * Row containers. secondcheck paints them to flag missing input, and several of them share
     * click handling with the TextView inside them.
     */
    View llcontact,llinterviewmethod,lllocalcontact,llcellphonecontact,llfax,llmailingaddress,llinterviewaddress,llothermethod,llcaninterviewday;
    private CategoryOutput cityOutputlist;//快取的縣市資料

    /**
     * Shared click handler for every picker row. The view id picks which picker opens and which
     * saveEmpData fields its callback writes. Each callback ignores a null result, which leaves
     * both the data and jobedited unchanged.
     */
    private View.OnClickListener btnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HomeActivity.hideSoftKeyboard(getBaseActivity());
            // Carries the current value or values to the picker as its preselection. Its order
            // must match the picker's tab order, because results are read back by tab index.
            ArrayList<String> choosedTab = new ArrayList<>();
            switch (v.getId()){
                case R.id.tv_interviewmethod://求職方式選擇
                    choosedTab.clear();
                    choosedTab.add(String.valueOf(saveEmpData.getRecruit()));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_INTERVIEWMETHOD, choosedTab,
                            pickerData -> {
                                if (pickerData != null){
                                    // The keys of all selected entries are summed into one int.
                                    // The option values handled in interviewmethod (2, 4, 8, 16,
                                    // 128, 512) are powers of two, so selecting keys 2 and 16
                                    // gives 18, which later code reads option by option with
                                    // Utils.checkNumberHasValue. A non-null but empty result
                                    // stores 0.
                                    int recruit = 0;
                                    if (pickerData.size() > 0){
                                        HashMap<String, TabOutPutData> tab = pickerData.get(0);
                                        for (String key: tab.keySet() ) {
                                            if (tab.get(key).getSelected() == 1){
                                                recruit =recruit + Integer.valueOf(tab.get(key).getKey());
                                            }
                                        }
                                    }
                                    // When the new value lacks 256 and no CHINA_CITY_SELECTED
                                    // entry exists, a tip is shown and the initiative flag is set
                                    // to 0. The new recruit value is still saved below.
                                    if (!Utils.checkNumberHasValue(recruit,256) && DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) == null){
                                        getBaseActivity().showToast(getActivity(),getActivity().getString(R.string.tips_online_recruit));
                                        saveEmpData.setInitiative(0);
                                    }
                                    jobedited = true;
                                    saveEmpData.setRecruit(recruit);
                                    // interviewmethod re-derives which sections are enabled and
                                    // clickable from the new value.
                                    interviewmethod();
                                }
                            });
                    break;
                case R.id.tv_localphone:
                case R.id.lllocalcontact:
                    // Three slots are always sent, with an empty string for a null or empty part,
                    // so the picker receives tel1, tel2 and tel3 at fixed positions.
                    choosedTab.clear();
                    if (saveEmpData.getTel1() != null && !saveEmpData.getTel1().isEmpty()){
                        choosedTab.add(saveEmpData.getTel1());
                    }else {
                        choosedTab.add("");
                    }
                    if (saveEmpData.getTel2() != null && !saveEmpData.getTel2().isEmpty()){
                        choosedTab.add(saveEmpData.getTel2());
                    }else {
                        choosedTab.add("");
                    }
                    if (saveEmpData.getTel3() != null && !saveEmpData.getTel3().isEmpty()){
                        choosedTab.add(saveEmpData.getTel3());
                    }else {
                        choosedTab.add("");
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_HOMENUMBER, choosedTab,
                            pickerData -> {
                                if (pickerData != null){
                                    if (pickerData.size() > 0){
                                        // The result tab index decides the field: 0 sets tel1, 1
                                        // sets tel2, 2 sets tel3, and any later index is ignored.
                                        // If a tab has several selected entries, each overwrites
                                        // the last in HashMap iteration order.
                                        for (int i=0 ;i<pickerData.size() ;i++){
                                            HashMap<String, TabOutPutData> tab = pickerData.get(i);
                                            for (String key: tab.keySet() ) {
                                                if (tab.get(key).getSelected() == 1){
                                                    if (i == 0){
                                                        saveEmpData.setTel1(tab.get(key).getValue());
                                                    }else if (i == 1){
                                                        saveEmpData.setTel2(tab.get(key).getValue());
                                                    }else if (i == 2){
                                                        saveEmpData.setTel3(tab.get(key).getValue());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    jobedited = true;
                                    localphone();
                                }
                            });
                    break;
                case R.id.tv_cellphone:
                case R.id.llcellphonecontact:
                    choosedTab.clear();
                    // The mobile picker takes a single slot, with an empty string when no number
                    // is stored.
                    if (saveEmpData.getMobile() != null && !saveEmpData.getMobile().isEmpty()){
                        choosedTab.add(saveEmpData.getMobile());
                    }else {
                        choosedTab.add("");
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_CELLPHONE, choosedTab,
                            pickerData -> {
                                if (pickerData != null){
                                    if (pickerData.size() > 0){
                                        HashMap<String, TabOutPutData> tab = pickerData.get(0);
                                        for (String key: tab.keySet() ) {
                                            if (tab.get(key).getSelected() == 1){
                                                saveEmpData.setMobile(tab.get(key).getValue());
                                            }
                                        }
                                    }
                                    jobedited = true;
                                    cellphone();
                                }
                            });
                    break;
                case R.id.tv_faxcontact:
                case R.id.llfax:
                    choosedTab.clear();
                    // Two slots, fax1 then fax2, read back by tab index 0 and 1 in the callback.
                    if (saveEmpData.getFax1() != null && !saveEmpData.getFax1().isEmpty()){
                        choosedTab.add(saveEmpData.getFax1());
                    }else {
                        choosedTab.add("");
                    }
                    if (saveEmpData.getFax2() != null && !saveEmpData.getFax2().isEmpty()){
                        choosedTab.add(saveEmpData.getFax2());
                    }else {
                        choosedTab.add("");
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_FAXNUMBER, choosedTab,
                            pickerData -> {
                                if (pickerData != null){
                                    if (pickerData.size() > 0){
                                        for (int i=0 ;i<pickerData.size() ;i++){
                                            HashMap<String, TabOutPutData> tab = pickerData.get(i);
                                            for (String key: tab.keySet() ) {
                                                if (tab.get(key).getSelected() == 1){
                                                    if (i == 0){
                                                        saveEmpData.setFax1(tab.get(key).getValue());
                                                    }else if (i == 1){
                                                        saveEmpData.setFax2(tab.get(key).getValue());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    jobedited = true;
                                    faxcontact();
                                }
                            });
                    break;
                case R.id.tv_mailaddress:
                case R.id.llmailingaddress:
                    choosedTab.clear();
                    // Preselects -1 when both the mailing city and the typed address equal the
                    // company's city number and address. Otherwise the stored mailing city number
                    // is sent.
                    if (saveEmpData.getMailCity() == (empLayoutlist.getCityNo()) && etmailaddress.getText().toString().equals(empLayoutlist.getAddress())){
                        //與公司地址相同時選取 -1
                        choosedTab.add("-1");
                    }else {
                        choosedTab.add(String.valueOf(saveEmpData.getMailCity()));
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_MAILADDRESS, choosedTab,
                            pickerData -> {
                                if (pickerData != null){
                                    if (pickerData.size() > 0){
                                        HashMap<String, TabOutPutData> tab = pickerData.get(0);
                                        ArrayList<TabOutPutData> companyAddressNo = new ArrayList<>();
                                        for (String key: tab.keySet() ) {
                                            if (tab.get(key).getSelected() == 1){
                                                companyAddressNo.add(tab.get(key));
                                            }
                                        }
                                        // Exactly one selected entry is taken as the
                                        // company-address choice, and both the city number and the
                                        // address text are copied from empLayoutlist. With several
                                        // selected, the first entry at layer 4 sets the city,
                                        // falling back to the first at layer 3, and the address
                                        // text is kept. For example, entries at layers 3 and 4
                                        // store the layer-4 key. With none at those layers, or
                                        // nothing selected, the city stays as it was.
                                        if (companyAddressNo.size() == 1){
                                            saveEmpData.setMailCity(empLayoutlist.getCityNo());
                                            saveEmpData.setMailCityAddress(empLayoutlist.getAddress());
                                        }else {
                                            boolean checklast = false;
                                            for (int i = 0; i< companyAddressNo.size(); i++){
                                                if (companyAddressNo.get(i).getLayer() == 4){
                                                    // The key must be a numeric string, since
                                                    // Integer.valueOf throws NumberFormatException
                                                    // otherwise.
                                                    saveEmpData.setMailCity(Integer.valueOf(companyAddressNo.get(i).getKey()));
                                                    checklast = true;
                                                    break;
                                                }
                                            }
                                            if (!checklast){
                                                for (int i = 0; i< companyAddressNo.size(); i++){
                                                    if (companyAddressNo.get(i).getLayer() == 3){
                                                        saveEmpData.setMailCity(Integer.valueOf(companyAddressNo.get(i).getKey()));
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    jobedited = true;
                                    mailaddress();
                                }
                            });
                    break;
                case R.id.tv_recruitaddress:
                case R.id.llinterviewaddress:
                    choosedTab.clear();
                    // Same flow as the mailing address, but it reads and writes city and address
                    // instead of mailCity and mailCityAddress.
                    if (saveEmpData.getCity() == (empLayoutlist.getCityNo()) && etrecruitaddress.getText().toString().equals(empLayoutlist.getAddress())){
                        //與公司地址相同時選取 -1
                        choosedTab.add("-1");
                    }else {
                        choosedTab.add(String.valueOf(saveEmpData.getCity()));
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_RECRUITADDRESS, choosedTab,
                            pickerData -> {
                        if (pickerData != null){
                            if (pickerData.size() > 0){
                                HashMap<String, TabOutPutData> tab = pickerData.get(0);
                                ArrayList<TabOutPutData> companyAddressNo = new ArrayList<>();
                                for (String key: tab.keySet()) {
                                    if (tab.get(key).getSelected() == 1){
                                        companyAddressNo.add(tab.get(key));
                                    }
                                }
                                // A single selection copies the company city and address, as in
                                // the mailing case. Otherwise the layer-4 key is preferred over
                                // the layer-3 key.
                                if (companyAddressNo.size() == 1){
                                    saveEmpData.setCity(empLayoutlist.getCityNo());
                                    saveEmpData.setAddress(empLayoutlist.getAddress());
                                }else {
                                    boolean checklast = false;
                                    for (int i = 0; i< companyAddressNo.size(); i++){
                                        if (companyAddressNo.get(i).getLayer() == 4){
                                            saveEmpData.setCity(Integer.valueOf(companyAddressNo.get(i).getKey()));
                                            checklast = true;
                                            break;
                                        }
                                    }
                                    if (!checklast){
                                        for (int i = 0; i< companyAddressNo.size(); i++){
                                            if (companyAddressNo.get(i).getLayer() == 3){
                                                saveEmpData.setCity(Integer.valueOf(companyAddressNo.get(i).getKey()));
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            jobedited = true;
                            recruitaddress();
                        }
                    });
                    break;
                case R.id.llcaninterviewday:
                    choosedTab.clear();
                    // The current notice-day value is sent as one string. The callback sums the
                    // selected keys in the same way as the recruit picker.
                    choosedTab.add(String.valueOf(saveEmpData.getNoticeDay()));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_CANINTERVIEWDAY, choosedTab,
                            pickerData -> {
                        if (pickerData != null){
                            int noticeDay = 0;
                            if (pickerData.size() > 0){
                                HashMap<String, TabOutPutData> tab = pickerData.get(0);
                                for (String key: tab.keySet() ) {
                                    if (tab.get(key).getSelected() == 1){
                                        noticeDay =noticeDay + Integer.valueOf(tab.get(key).getKey());
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpData.setNoticeDay(noticeDay);
                            caninterviewday();
                        }
                    });
                    break;
            }
        }
    };

    private void jobcontactset(){
        etjobcontact.setText(saveEmpData.getContact());
    }

    /**
     * Sets the section headings. Three go through titleSet. For the six contact sections it keeps
     * the title and required-marker TextViews that enablemethod and disablemethod restyle, so it
     * must run before interviewmethod. It is called from onCreateView, so the references are
     * refreshed each time the view is created.
     */
    private void jobapplicationMethodset(){
        titleSet(view,R.id.item_titlejobpersonnelcontact,getActivity().getString(R.string.personnel_contact),true);
        titleSet(view,R.id.item_titlerecruitmethod,getActivity().getString(R.string.application_method),true);
        titleSet(view,R.id.item_titlecaninterviewday,getActivity().getString(R.string.caninterviewday),false);
        View titlelocal = view.findViewById(R.id.item_titlelocalcontact);
        titlelocalcontact = titlelocal.findViewById(R.id.tv_jobtitle);
        tvneedlocalphone = titlelocal.findViewById(R.id.tv_needwrite);
        titlelocalcontact.setText(getActivity().getString(R.string.local_contact));
        View titlecell = view.findViewById(R.id.item_titlecellphonecontact);
        titlecellphone = titlecell.findViewById(R.id.tv_jobtitle);
        tvneedcellphone = titlecell.findViewById(R.id.tv_needwrite);
        titlecellphone.setText(getActivity().getString(R.string.cellphone_contact));
        View titlefax = view.findViewById(R.id.item_titlefaxcontact);
        titlefaxcontact = titlefax.findViewById(R.id.tv_jobtitle);
        tvneedfax = titlefax.findViewById(R.id.tv_needwrite);
        titlefaxcontact.setText(getActivity().getString(R.string.fax_contact));
        View titlemail = view.findViewById(R.id.item_titlemailingaddress);
        titlemailaddress = titlemail.findViewById(R.id.tv_jobtitle);
        tvneedmail = titlemail.findViewById(R.id.tv_needwrite);
        titlemailaddress.setText(getActivity().getString(R.string.mailing_address));
        View titleinterview = view.findViewById(R.id.item_titleinterviewaddress);
        titileinterviewaddress = titleinterview.findViewById(R.id.tv_jobtitle);
        tvneedrecruit = titleinterview.findViewById(R.id.tv_needwrite);
        titileinterviewaddress.setText(getActivity().getString(R.string.interview_address));
        View titleother = view.findViewById(R.id.item_titleothermethods);
        titleothermethods = titleother.findViewById(R.id.tv_jobtitle);
        tvneedothermethods = titleother.findViewById(R.id.tv_needwrite);
        titleothermethods.setText(getActivity().getString(R.string.other_methods));
    }

    /**
     * Builds the notice-day text from the layout's option strings, each read as number_label by
     * splitting on '_'. Entries without a second part are skipped. Labels whose number
     * Utils.checkNumberHasValue finds in noticeDay are joined with a bare '|', so matches A and B
     * give "A|B". No match leaves the text empty.
     */
    private void caninterviewday(){
        int datanum = saveEmpData.getNoticeDay();
        List<EmpSplitData> noticeDaysplit = new ArrayList<>();
        for (int i=0 ;i<empLayoutlist.getNoticeDayList().size() ;i++){
            String[] eachdata = empLayoutlist.getNoticeDayList().get(i).split("_");
            if (eachdata.length > 1){
                noticeDaysplit.add(new EmpSplitData(Integer.valueOf(eachdata[0]),eachdata[1]));
            }
        }
        String canInterviewDayString = "";
        for (int i=0 ;i<noticeDaysplit.size() ;i++){
            if (Utils.checkNumberHasValue(datanum,noticeDaysplit.get(i).getDatanum())){
                if (!canInterviewDayString.isEmpty()){
                    canInterviewDayString = canInterviewDayString + "|";
                }
                canInterviewDayString = canInterviewDayString + noticeDaysplit.get(i).getDataString();
            }
        }
        tvcaninterviewday.setText(canInterviewDayString);
    }

    /**
     * Disables every section and removes the click listeners from its rows first, then re-enables
     * only the sections whose option number is in recruit. The reset step makes a section dropped
     * from the selection stop accepting clicks. Option 128 has only an EditText, so it gets no
     * listener. Any other matched number is listed in the summary text without enabling a section.
     */
    private void interviewmethod(){
        int datanum = saveEmpData.getRecruit();
        disablemethod(titlelocalcontact,tvneedlocalphone,tvlocalphone,null);
        disablemethod(titlefaxcontact,tvneedfax,tvfaxcontact,null);
        disablemethod(titlemailaddress,tvneedmail,tvmailaddress,etmailaddress);
        disablemethod(titileinterviewaddress,tvneedrecruit,tvrecruitaddress,etrecruitaddress);
        disablemethod(titleothermethods,tvneedothermethods,null,etothermethods);
        disablemethod(titlecellphone,tvneedcellphone,tvcellphone,null);
        List<EmpSplitData> recruitsplit = new ArrayList<>();
        List<String> interviewData = new ArrayList<>();
        for (int i=0 ;i<empLayoutlist.getRecruits().size() ;i++){
            // Each recruits entry is read as number_label, split on '_'.
            String[] eachdata = empLayoutlist.getRecruits().get(i).split("_");
            recruitsplit.add(new EmpSplitData(Integer.valueOf(eachdata[0]),eachdata[1]));
        }
        tvlocalphone.setOnClickListener(null);
        lllocalcontact.setOnClickListener(null);
        tvfaxcontact.setOnClickListener(null);
        llfax.setOnClickListener(null);
        tvmailaddress.setOnClickListener(null);
        llmailingaddress.setOnClickListener(null);
        tvrecruitaddress.setOnClickListener(null);
        llinterviewaddress.setOnClickListener(null);
        tvcellphone.setOnClickListener(null);
        llcellphonecontact.setOnClickListener(null);
        for (int i=0 ;i<recruitsplit.size() ;i++){
            if (Utils.checkNumberHasValue(datanum,recruitsplit.get(i).getDatanum())){
                interviewData.add(recruitsplit.get(i).getDataString());
                switch (recruitsplit.get(i).getDatanum()){
                    case 2:
                        enablemethod(titlelocalcontact,tvneedlocalphone,tvlocalphone,null);
                        tvlocalphone.setOnClickListener(btnclick);
                        lllocalcontact.setOnClickListener(btnclick);
                        break;
                    case 16:
                        enablemethod(titileinterviewaddress,tvneedrecruit,tvrecruitaddress,etrecruitaddress);
                        tvrecruitaddress.setOnClickListener(btnclick);
                        llinterviewaddress.setOnClickListener(btnclick);
                        break;
                    case 4:
                        enablemethod(titlefaxcontact,tvneedfax,tvfaxcontact,null);
                        tvfaxcontact.setOnClickListener(btnclick);
                        llfax.setOnClickListener(btnclick);
                        break;
                    case 128:
                        enablemethod(titleothermethods,tvneedothermethods,null,etothermethods);
                        break;
                    case 8:
                        enablemethod(titlemailaddress,tvneedmail,tvmailaddress,etmailaddress);
                        tvmailaddress.setOnClickListener(btnclick);
                        llmailingaddress.setOnClickListener(btnclick);
                        break;
                    case 512:
                        enablemethod(titlecellphone,tvneedcellphone,tvcellphone,null);
                        tvcellphone.setOnClickListener(btnclick);
                        llcellphonecontact.setOnClickListener(btnclick);
                        break;
                }
            }
        }
        // Labels are joined with " | ", spaces included, so options A and B give "A | B".
        // secondcheck treats an empty result as no method chosen.
        String interviewDataString = "";
        for (int i=0; i<interviewData.size() ;i++){
            interviewDataString = interviewDataString + interviewData.get(i);
            if (i < interviewData.size() - 1){
                interviewDataString = interviewDataString + " | ";
            }
        }
        tvinterviewmethod.setText(interviewDataString);
    }

    /**
     * Formats the number as (tel1)tel2#tel3 and drops missing parts. For example, 02, 12345678 and
     * 99 give "(02)12345678#99", and tel2 alone with an empty tel1 gives "12345678". Nothing is
     * built when tel1 is null, and an empty result leaves the previous text in place.
     */
    private void localphone(){
        String localphoneString = "";
        if (saveEmpData.getTel1() != null){
            if (!saveEmpData.getTel1().isEmpty()){
                localphoneString = "("+saveEmpData.getTel1()+")";
            }
            if (saveEmpData.getTel2() != null && !saveEmpData.getTel2().isEmpty()){
                localphoneString = localphoneString + saveEmpData.getTel2();
            }
            if (!Utils.isStringEmpty(saveEmpData.getTel3())){
                localphoneString = localphoneString + "#" + saveEmpData.getTel3();
            }
        }
        if (!localphoneString.isEmpty()){
            tvlocalphone.setText(localphoneString);
        }
    }

    /**
     * Shows the mobile number only when it is non-empty. Otherwise the view keeps its previous
     * text or hint.
     */
    private void cellphone(){
        if (saveEmpData.getMobile() != null && !saveEmpData.getMobile().isEmpty()){
            tvcellphone.setText(saveEmpData.getMobile());
        }
    }

    /**
     * Formats the fax as (fax1)fax2, so 02 and 87654321 give "(02)87654321". It builds nothing
     * when fax1 is null and leaves the old text when the result is empty.
     */
    private void faxcontact(){
        String faxcontactString = "";
        if (saveEmpData.getFax1() != null){
            if (!saveEmpData.getFax1().isEmpty()){
                faxcontactString = "("+saveEmpData.getFax1()+")";
            }
            if (saveEmpData.getFax2() != null && !saveEmpData.getFax2().isEmpty()){
                faxcontactString = faxcontactString + saveEmpData.getFax2();
            }
        }
        if (!faxcontactString.isEmpty()){
            tvfaxcontact.setText(faxcontactString);
        }
    }

    /**
     * Turns mailCity into "area district" text using the cached city tree. The second-level code
     * is the first four digits plus "00": code 100203 looks up second-level 100200 and appends its
     * description, then searches that node's third-level list for 100203 and appends a space and
     * its description. The code assumes a city number of at least four digits. 0 means no city, so
     * no text is produced.
     */
    private void mailaddress(){
        StringBuilder sbCityName = new StringBuilder();
        if (saveEmpData.getMailCity() != 0){
            String cityNo = String.valueOf(saveEmpData.getMailCity());
            String cityNo2 = cityNo.substring(0,4) + "00";
            List<SecondCategoryOutput> secondAreaOutputList = new ArrayList<>();
            List<FirstCategoryOutput> firstAreaOutputList = new ArrayList<>();
            List<ThirdCategoryOutput> thirdAreaOutputList = new ArrayList<>();
            firstAreaOutputList.clear();
            // Without a cached tree the lists stay empty, no name is produced, and the TextView
            // keeps its current text.
            if (cityOutputlist != null && cityOutputlist.getCategoryTCodeOutput() != null && cityOutputlist.getCategoryTCodeOutput().getFirstCategoryOutputList() != null){
                firstAreaOutputList.addAll(cityOutputlist.getCategoryTCodeOutput().getFirstCategoryOutputList());
            }
            for (int i = 0; i< firstAreaOutputList.size(); i++){
                secondAreaOutputList.clear();
                secondAreaOutputList.addAll(firstAreaOutputList.get(i).getSecondCategoryOutputList());
                for (int j = 0; j< secondAreaOutputList.size(); j++){
                    // The break ends only the inner loop, so the scan continues through the
                    // remaining first-level groups. thirdAreaOutputList holds the children of the
                    // last matching second-level node.
                    if (secondAreaOutputList.get(j).getNo().equals(cityNo2)){
                        thirdAreaOutputList.clear();
                        thirdAreaOutputList.addAll(secondAreaOutputList.get(j).getThirdCategoryOutputList());
                        sbCityName.append(secondAreaOutputList.get(j).getDescription());
                        break;
                    }
                }
            }
            for (int j = 0; j< thirdAreaOutputList.size(); j++){
                if (thirdAreaOutputList.get(j).getNo().equals(cityNo)){
                    sbCityName.append(" ");
                    sbCityName.append(thirdAreaOutputList.get(j).getDescription());
                    break;
                }
            }
        }
        // The TextView is updated only when a name was resolved. An unknown code leaves the
        // previous area text visible.
        if (sbCityName.length() > 0 ){
            tvmailaddress.setText(sbCityName.toString());
        }
        // The free-text address is always written, even when the city lookup produced nothing.
        etmailaddress.setText(saveEmpData.getMailCityAddress());
    }

    /**
     * Same two-level lookup as mailaddress, applied to city and address and shown in the
     * interview-address views.
     */
    private void recruitaddress(){
        StringBuilder sbCityName = new StringBuilder();
        if (saveEmpData.getCity() != 0){
            String cityNo = String.valueOf(saveEmpData.getCity());
            // Second-level code: the first four digits of the city number followed by "00".
            String cityNo2 = cityNo.substring(0,4) + "00";
            List<SecondCategoryOutput> secondAreaOutputList = new ArrayList<>();
            List<FirstCategoryOutput> firstAreaOutputList = new ArrayList<>();
            List<ThirdCategoryOutput> thirdAreaOutputList = new ArrayList<>();
            firstAreaOutputList.clear();
            if (cityOutputlist != null && cityOutputlist.getCategoryTCodeOutput() != null && cityOutputlist.getCategoryTCodeOutput().getFirstCategoryOutputList() != null) {
                firstAreaOutputList.addAll(cityOutputlist.getCategoryTCodeOutput().getFirstCategoryOutputList());
            }
            for (int i = 0; i< firstAreaOutputList.size(); i++){
                secondAreaOutputList.clear();
                secondAreaOutputList.addAll(firstAreaOutputList.get(i).getSecondCategoryOutputList());
                for (int j = 0; j< secondAreaOutputList.size(); j++){
                    if (secondAreaOutputList.get(j).getNo().equals(cityNo2)){
                        thirdAreaOutputList.clear();
                        thirdAreaOutputList.addAll(secondAreaOutputList.get(j).getThirdCategoryOutputList());
                        sbCityName.append(secondAreaOutputList.get(j).getDescription());
                        break;
                    }
                }
            }
            // Appends the third-level name only when a second-level match filled
            // thirdAreaOutputList and one child's code equals the full city number.
            for (int j = 0; j< thirdAreaOutputList.size(); j++){
                if (thirdAreaOutputList.get(j).getNo().equals(cityNo)){
                    sbCityName.append(" ");
                    sbCityName.append(thirdAreaOutputList.get(j).getDescription());
                    break;
                }
            }
        }
        if (sbCityName.length() > 0 ){
            tvrecruitaddress.setText(sbCityName.toString());
        }
        etrecruitaddress.setText(saveEmpData.getAddress());
    }

    private void othermethods(){
        etothermethods.setText(saveEmpData.getRecruitOther());
    }

    /**
     * Greys out a section and hides its required marker. text and edittext may each be null for
     * sections that lack that view. EditTexts lose focusability so they cannot be typed into.
     * Click listeners are left to the caller to remove.
     */
    private void disablemethod(TextView title,TextView need,TextView text,EditText edittext){
        title.setTextColor(getResources().getColor(R.color.job_manager_options_disable));
        need.setVisibility(View.INVISIBLE);
        if (text != null){
            text.setTextColor(getResources().getColor(R.color.job_manager_options_disable));
            text.setHintTextColor(getResources().getColor(R.color.job_manager_options_disable));
        }
        if (edittext != null){
            edittext.setTextColor(getResources().getColor(R.color.job_manager_options_disable));
            edittext.setHintTextColor(getResources().getColor(R.color.job_manager_options_disable));
            edittext.setFocusable(false);
            edittext.setFocusableInTouchMode(false);
        }
    }

    /**
     * Restores the normal colours and shows the required marker. An EditText becomes focusable and
     * requests focus, so when interviewmethod enables several sections in one pass, the last
     * EditText enabled ends up focused.
     */
    private void enablemethod(TextView title,TextView need,TextView text,EditText edittext){
        title.setTextColor(getResources().getColor(R.color.job_manager_title_text));
        need.setVisibility(View.VISIBLE);
        if (text != null){
            text.setTextColor(getResources().getColor(R.color.job_manager_text_import));
            text.setHintTextColor(getResources().getColor(R.color.job_manager_text_hint));
        }
        if (edittext != null){
            edittext.setTextColor(getResources().getColor(R.color.job_manager_text_import));
            edittext.setHintTextColor(getResources().getColor(R.color.job_manager_text_hint));
            edittext.setFocusable(true);
            edittext.setFocusableInTouchMode(true);
            edittext.requestFocus();
        }
    }

    /**
     * Callback for checkemplayout, used when EMP_LAYOUT was not cached. On success it reads the
     * layout from DataManager and renders the form. On failure it shows an error view whose retry
     * calls checkemplayout again with this same listener.
     */
    private BaseJobManageFragment.OnEmpLayoutCheckListener onEmpLayoutCheckListener = new BaseJobManageFragment.OnEmpLayoutCheckListener() {
        @Override
        public void onRequestDataSuccess() {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            hideLoadingView();
            setView();
            // Cleared after setView so the freshly filled form counts as unedited.
            jobedited = false;
        }

        @Override
        public void onRequestDataFailed(String message, int errorCode, int requestType) {
            hideEmptyView();
            showErrorView(view, message, errorCode, requestType, () -> checkemplayout(onEmpLayoutCheckListener));
        }
    };

    /**
     * Renders every section from saveEmpData and empLayoutlist, so both must be loaded and
     * onCreateView must have found all the views. The three rows that are always active get their
     * listeners here. The per-section listeners come from interviewmethod.
     */
    private void setView(){
        tvinterviewmethod.setOnClickListener(btnclick);
        llinterviewmethod.setOnClickListener(btnclick);
        llcaninterviewday.setOnClickListener(btnclick);
        jobcontactset();
        caninterviewday();
        interviewmethod();
        localphone();
        cellphone();
        faxcontact();
        mailaddress();
        recruitaddress();
        othermethods();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pickerConditionManager = new PickerConditionManager();
        // Fills the working copy from the EMP_DATA_POST entry through clonesavedata. The entry is
        // replaced with saveEmpData only on confirm.
        saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST));
        // A cached layout renders at once. Otherwise a loading view is shown until
        // onEmpLayoutCheckListener reports back.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null){
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
            jobedited = false;
        }else {
            showLoadingView();
            checkemplayout(onEmpLayoutCheckListener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates only on the first call, so a later onCreateView returns the same tree with its
        // current contents.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_job_applicationmethod, container, false);
        }
        jobapplicationMethodset();
        etjobcontact = view.findViewById(R.id.edit_jobcontacter);
        // Caps the contact name at 30 characters. The two address fields get 150 below, while
        // other methods has no length filter.
        etjobcontact.setFilters(new InputFilter[] {new InputFilter.LengthFilter( 30)});
        etjobcontact.addTextChangedListener(onTextWatcher);
        tvcaninterviewday = view.findViewById(R.id.tv_caninterviewday);
        tvinterviewmethod = view.findViewById(R.id.tv_interviewmethod);
        tvlocalphone = view.findViewById(R.id.tv_localphone);
        tvcellphone = view.findViewById(R.id.tv_cellphone);
        tvfaxcontact = view.findViewById(R.id.tv_faxcontact);
        etmailaddress = view.findViewById(R.id.et_mailaddress);
        etmailaddress.setFilters(new InputFilter[] {new InputFilter.LengthFilter( 150)});
        etmailaddress.addTextChangedListener(onTextWatcher);
        tvmailaddress = view.findViewById(R.id.tv_mailaddress);
        etrecruitaddress = view.findViewById(R.id.et_recruitaddress);
        etrecruitaddress.setFilters(new InputFilter[] {new InputFilter.LengthFilter( 150)});
        etrecruitaddress.addTextChangedListener(onTextWatcher);
        tvrecruitaddress = view.findViewById(R.id.tv_recruitaddress);
        etothermethods = view.findViewById(R.id.et_othermethods);
        etothermethods.addTextChangedListener(onTextWatcher);

        // Loaded here, before onActivityCreated calls setView, because mailaddress and
        // recruitaddress resolve area names from this cached tree.
        cityOutputlist = SharedPreferencesManager.getTCodeCityEntityAll(getContext());
        llcontact = view.findViewById(R.id.llcontact);
        llinterviewmethod = view.findViewById(R.id.llinterviewmethod);
        lllocalcontact = view.findViewById(R.id.lllocalcontact);
        llcellphonecontact = view.findViewById(R.id.llcellphonecontact);
        llfax = view.findViewById(R.id.llfax);
        llmailingaddress = view.findViewById(R.id.llmailingaddress);
        llinterviewaddress = view.findViewById(R.id.llinterviewaddress);
        llothermethod = view.findViewById(R.id.llothermethod);
        llcaninterviewday = view.findViewById(R.id.llcaninterviewday);

        return view;
    }

    /**
     * Validates the form before confirm and paints each missing item with item_need_write. Every
     * highlight is reset to white first, so items fixed since the last attempt lose their marking.
     */
    private boolean secondcheck(){
        llcontact.setBackgroundColor(getResources().getColor(R.color.white));
        llinterviewmethod.setBackgroundColor(getResources().getColor(R.color.white));
        lllocalcontact.setBackgroundColor(getResources().getColor(R.color.white));
        tvlocalphone.setBackgroundColor(getResources().getColor(R.color.white));
        llcellphonecontact.setBackgroundColor(getResources().getColor(R.color.white));
        tvcellphone.setBackgroundColor(getResources().getColor(R.color.white));
        llfax.setBackgroundColor(getResources().getColor(R.color.white));
        llmailingaddress.setBackgroundColor(getResources().getColor(R.color.white));
        etmailaddress.setBackgroundColor(getResources().getColor(R.color.white));
        llinterviewaddress.setBackgroundColor(getResources().getColor(R.color.white));
        etrecruitaddress.setBackgroundColor(getResources().getColor(R.color.white));
        llothermethod.setBackgroundColor(getResources().getColor(R.color.white));
        etothermethods.setBackgroundColor(getResources().getColor(R.color.white));
        tvrecruitaddress.setBackgroundColor(getResources().getColor(R.color.white));
        llinterviewmethod.setBackgroundColor(getResources().getColor(R.color.white));
        tvinterviewmethod.setBackgroundColor(getResources().getColor(R.color.white));
        // With no method chosen, nothing else is checked and only the method row is highlighted.
        if (tvinterviewmethod.getText().toString().isEmpty()){
            llinterviewmethod.setBackgroundColor(getResources().getColor(R.color.item_need_write));
            return false;
        }
        boolean pass = true;
        if (etjobcontact.getText().toString().isEmpty()){
            pass = false;
            llcontact.setBackgroundColor(getResources().getColor(R.color.item_need_write));
        }
        // When CHINA_CITY_SELECTED is set, recruit must contain 1 and at least one of 2 or 512. A
        // value holding 1 and 512 passes, while one holding only 2 fails.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) != null){
            if (!Utils.checkNumberHasValue(saveEmpData.getRecruit(),1) || (!Utils.checkNumberHasValue(saveEmpData.getRecruit(),2) && !Utils.checkNumberHasValue(saveEmpData.getRecruit(),512))){
                pass = false;
                llinterviewmethod.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                tvinterviewmethod.setBackgroundColor(getResources().getColor(R.color.item_need_write));
            }
        }
        EmpChinaOutput chinalist;
        List<EmpSplitData> recruitsplit = new ArrayList<>();
        // In that case the option list comes from CHINA_LAYOUT_DATA, otherwise from empLayoutlist,
        // so the required fields follow whichever option set applies.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) != null){
            chinalist = (EmpChinaOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_LAYOUT_DATA);
            List<String> chinarecruit = chinalist.getRecruits();
            for (int i=0 ;i<chinarecruit.size() ;i++){
                String[] eachdata = chinarecruit.get(i).split("_");
                recruitsplit.add(new EmpSplitData(Integer.valueOf(eachdata[0]),eachdata[1]));
            }
        }else {
            for (int i=0 ;i<empLayoutlist.getRecruits().size() ;i++){
                String[] eachdata = empLayoutlist.getRecruits().get(i).split("_");
                recruitsplit.add(new EmpSplitData(Integer.valueOf(eachdata[0]),eachdata[1]));
            }
        }
        // For each selected option, the matching field is required: 2 needs tel1, 4 needs fax1, 8
        // needs a mail city and address text, 16 needs a city and a resolved interview area, 128
        // needs other-methods text, and 512 needs a mobile. Every failing item is highlighted,
        // rather than stopping at the first.
        for (int i=0 ;i<recruitsplit.size() ;i++){
            if (Utils.checkNumberHasValue(saveEmpData.getRecruit(),recruitsplit.get(i).getDatanum())){
                switch (recruitsplit.get(i).getDatanum()){
                    case 2:
                        if (saveEmpData.getTel1().isEmpty()){
                            pass = false;
                            lllocalcontact.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                            tvlocalphone.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                        }
                        break;
                    case 16:
                        // Here the required text is the resolved area in tvrecruitaddress. For the
                        // mailing address below, it is the typed address in etmailaddress.
                        if (saveEmpData.getCity() == 0 || tvrecruitaddress.getText().toString().isEmpty()){
                            pass = false;
                            llinterviewaddress.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                            etrecruitaddress.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                            tvrecruitaddress.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                        }
                        break;
                    case 4:
                        if (saveEmpData.getFax1().isEmpty()){
                            pass = false;
                            llfax.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                            tvfaxcontact.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                        }
                        break;
                    case 128:
                        if (etothermethods.getText().toString().isEmpty()){
                            pass = false;
                            llothermethod.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                            etothermethods.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                        }
                        break;
                    case 8:
                        if (saveEmpData.getMailCity() == 0 || etmailaddress.getText().toString().isEmpty()){
                            pass = false;
                            llmailingaddress.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                            etmailaddress.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                        }
                        break;
                    case 512:
                        if (saveEmpData.getMobile() == null || saveEmpData.getMobile().isEmpty()){
                            pass = false;
                            llcellphonecontact.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                            tvcellphone.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                        }
                        break;
                }
            }
        }
        return pass;
    }

    /**
     * Installs the title, back icon and confirm menu. It is called from every onResume.
     */
    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.application_method));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> whenClickbackbutton());
        getBaseActivity().setActionBarMenu(R.menu.menu_confirm, item -> {
            // While offline, confirm only shows a tip dialog with an empty message.
            if (ServiceUtils.isConnect(getContext())) {
                if (item.getItemId() == R.id.actionBarButtonConfirm){
                    if (secondcheck()){
                        // EditText contents are copied into saveEmpData only here, after
                        // validation. Typed text therefore reaches EMP_DATA_POST only through
                        // confirm.
                        saveEmpData.setContact(etjobcontact.getText().toString());
                        saveEmpData.setMailCityAddress(etmailaddress.getText().toString());
                        saveEmpData.setAddress(etrecruitaddress.getText().toString());
                        saveEmpData.setRecruitOther(etothermethods.getText().toString());
                        // AREA2_CHECK is set to true and saveEmpData replaces EMP_DATA_POST before
                        // checkEditedToSaved runs and the fragment navigates back.
                        DataManager.getInstance(getContext()).setData(DataManagerKey.AREA2_CHECK,true);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
                        checkEditedToSaved();
                        gotoBack();
                    }else {
                        showTipDialog(getActivity().getString(R.string.thereareoptionsneedwrite));
                    }
                }
            } else {
                showTipDialog("");
            }
            return false;
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_RIGHT_1.ordinal(), getResources().getColor(R.color.btn_text_color_FF));
    }

    @Override
    public boolean onFragmentBackPressed() {
        getBaseActivity().showDialog(getActivity().getString(R.string.title_tip), getActivity().getString(R.string.jobeditnotcompleted), getActivity().getString(R.string.keepedit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }, getActivity().getString(R.string.exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_DATA_POST_TEMP);
                gotoBack();
            }
        });
        return false;
    }

    @Override
    public void onResume() {
        // Chooses the analytics event name from FROM_FRAGMENT, compared against the copy and edit
        // button ids, and from IS_OPENED, which counts as false when absent. Any other id maps to
        // the add event. The name is assigned before super.onResume() runs.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null){
            boolean isOpen = false;
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) != null){
                isOpen = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED);
            }
            // The stored value must be an Integer, because it is cast to int here.
            int fragment = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            switch (fragment){
                case R.id.jobManageRecyclerAdapter_btncopy:
                    if (isOpen) {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyapplicationmethod);
                    }else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyapplicationmethod_close);
                    }
                    break;
                case R.id.jobManageRecyclerAdapter_btnedit:
                    if (isOpen) {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editapplicationmethod);
                    }else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editapplicationmethod_close);
                    }
                    break;
                default:
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_addapplicationmethod);
            }

        }
        super.onResume();
        // The action bar is set up after super.onResume(), each time the fragment resumes.
        setUpActionBar();
    }

    @Override
    protected void whenClickbackbutton() {
        // Asks only when jobedited is set. Unlike onFragmentBackPressed, exiting here does not
        // remove EMP_DATA_POST_TEMP.
        if (jobedited){
            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip), getActivity().getString(R.string.jobeditnotcompleted), getActivity().getString(R.string.keepedit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, getActivity().getString(R.string.exit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    gotoBack();
                }
            });
        }else {
            gotoBack();
        }
    }
}
