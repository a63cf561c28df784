/*
 * Acts as the shared base for company-profile editing fragments. It keeps the layout options and
 * the loaded company data taken from the DataManager store, lists of number–name pairs, and an
 * edited flag. getLayoutandData fills in that state. Lookup helpers then turn numeric codes into
 * display names. checkTextLegal screens text against error and ban word lists. checkLegalItems
 * warns when required benefit codes are missing. The edited flag is set by the TextWatcher and
 * passed between fragments under COMPANYDATA_OTHER_EDITED: clickOtherDataSaveEdited writes it, and
 * checkOtherEditedToSaved reads it and removes it.
 */
package tw.com.ralderio.onehr1.view.company;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.BaseUtils;
import com.lorderel.api.data.TalentData.CompanyData;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.lorderel.api.data.TalentPost.CompanyLayoutOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.viewmodel.CompanyBaseViewmodel;

public class CompanyBaseFragment extends AppBaseFragment {

    protected CompanyBaseViewmodel sharedViewModel;

    /**
     * Character limits for the brief, benefit and product texts; nothing in this class reads them.
     */
    protected static final int briefLengthLimit = 6000;
    protected static final int benefitLengthLimit = 5000;
    protected static final int productLengthLimit = 6000;

    protected CompanyLayoutOutput companyLayout;

    protected CompanyData loadCompanyData;

    /**
     * These three lists are not assigned here. They must be set before getGardenString is called,
     * because it adds all three to one list.
     */
    protected ArrayList<EmpSplitData> technologyList;

    protected ArrayList<EmpSplitData> industryList;

    protected ArrayList<EmpSplitData> machingList;

    /**
     * Becomes true on the first text change from getTextChangedListener. Nothing in this class
     * resets it to false.
     */
    protected boolean companyedited = false;

    protected CompanyData companyDataTemp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the activity's menu every time any company fragment resumes.
        getBaseActivity().cleanMenu();
    }

    //基本Data處理

    protected void checkEditedToSaved() {

    }

    protected void checkOtherEditedToSaved() {
        // Overwrites companyedited only when the key is present. Removing the key afterwards means
        // a stored value is used once.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.COMPANYDATA_OTHER_EDITED) != null) {
            companyedited = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.COMPANYDATA_OTHER_EDITED);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.COMPANYDATA_OTHER_EDITED); //移除值
        }
    }

    /**
     * Returns true and shows a dialog when any required code from needLegalList is missing from
     * data's benefit codes. The listener is attached to the dialog button. Requires companyLayout
     * to be loaded.
     */
    protected boolean checkLegalItems(CompanyData data, DialogInterface.OnClickListener listener) {
        ArrayList<Integer> needList = needLegalList();
        ArrayList<Integer> noCheckList = new ArrayList<>();
        int check = 0;
        for (int i = 0; i < needList.size(); i++) {
            // check is reset for each required code and set to 1 as soon as a matching benefit
            // code is found.
            check = 0;
            for (int j = 0; j < data.getBenefitCode().size(); j++) {
                if (needList.get(i).equals(data.getBenefitCode().get(j))) {
                    check = 1;
                    break;
                }

            }
            if (check == 0) {
                noCheckList.add(needList.get(i));
            }
        }
        if (noCheckList.size() > 0) {
            ArrayList<String> msgList = new ArrayList<>();
            for (int m = 0; m < noCheckList.size(); m++) {
                // Names come from the benefit1 entries. A missing code with no benefit1 entry adds
                // nothing to the message, but the method still returns true.
                for (EmpSplitData empSplitData : getTypeLsit(companyLayout.getBenefit1())) {
                    if (noCheckList.get(m) == empSplitData.getDatanum()) {
                        msgList.add(empSplitData.getDataString());
                        break;
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append(getBaseActivity().getString(R.string.hint_remind_legalitem));
            // Joins the names with "、". For example, if 1003 and 1201 are missing, the text reads
            // hint + name(1003) + "、" + name(1201).
            for (int n = 0; n < msgList.size(); n++) {
                sb.append(msgList.get(n));
                if (n < msgList.size() - 1) sb.append("、");
            }
            getBaseActivity().showDialog(getBaseActivity().getString(R.string.remind_you), sb.toString(), getBaseActivity().getString(R.string.iknow), listener);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Required codes, 15 in all. Their order here sets the order of the names in the
     * checkLegalItems message.
     */
    protected ArrayList<Integer> needLegalList() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(1001);
        list.add(1002);
        list.add(1311);
        list.add(1003);
        list.add(1201);
        list.add(1202);
        list.add(1203);
        list.add(1204);
        list.add(1207);
        list.add(1208);
        list.add(1210);
        list.add(1211);
        list.add(1304);
        list.add(1308);
        list.add(1309);
        return list;
    }


    /**
     * Collects every third-level entry of the MRT category tree and returns the description of the
     * first one whose number equals data. Returns "" when the layout is not loaded or no entry
     * matches.
     */
    protected String getMRTString(int data) {
        if (companyLayout != null) {
            ArrayList<ThirdCategoryOutput> list0 = new ArrayList<>();
            for (FirstCategoryOutput fco : companyLayout.gettCodeMRT().getFirstCategoryOutputList()) {
                for (SecondCategoryOutput sco : fco.getSecondCategoryOutputList()) {
                    list0.addAll(sco.getThirdCategoryOutputList());
                }
            }

            for (ThirdCategoryOutput t : list0) {
                if (data == Integer.valueOf(t.getNo()))
                    return t.getDescription();

            }
        }
        return "";
    }


    protected ArrayList<EmpSplitData> getTypeLsit(ArrayList<String> list2) {
        ArrayList<EmpSplitData> s = new ArrayList<>();
        for (int i = 0; i < list2.size(); i++) {
            // Expects "number_name" strings, for example "12_Name" becomes (12, "Name"). "12_a_b"
            // gives three parts and is skipped. "5_" gives one part because split drops trailing
            // empty strings. A non-numeric prefix makes Integer.valueOf throw.
            String[] s2 = list2.get(i).split("_");
            if (s2.length == 2)
                s.add(new EmpSplitData(Integer.valueOf(s2[0]), s2[1]));

        }
        return s;
    }

    // Joins with "|" the names in list whose numbers appear in arraydata
    protected String getbenefitString(ArrayList<EmpSplitData> list, ArrayList<Integer> arraydata) {

        String name = "";
        // The output follows the order of arraydata, and codes not found in list are skipped. For
        // example, arraydata [3, 1] with list (1,A),(3,C) gives "C|A".
        for (int i = 0; i < arraydata.size(); i++) {
            int temp = arraydata.get(i);
            for (int j = 0; j < list.size(); j++) {
                if (temp == list.get(j).getDatanum()) {

                    if (!name.isEmpty())
                        name += "|";
                    name += list.get(j).getDataString();
                    break;
                }
            }
        }
        return name;
    }


    /**
     * Looks up the given number in the technology, industry and maching lists.
     *
     * @return 對應的名稱
     */
    protected String getGardenString(int number) {
        // The lists are searched in the order technology, industry, maching, so a number found in
        // more than one list returns the first match.
        ArrayList<EmpSplitData> list = new ArrayList<>();
        list.addAll(technologyList);
        list.addAll(industryList);
        list.addAll(machingList);
        for (int i = 0; i < list.size(); i++) {
            if (number == list.get(i).getDatanum()) {
                return list.get(i).getDataString();
            }
        }
        return "";
    }


    protected boolean checkTextLegal(String words) {

        // Returns true only when the layout is loaded and neither word list finds a hit. Without a
        // layout it returns false and shows nothing.
        if (companyLayout != null) {
            String errWord = BaseUtils.getUtils(getContext()).filterIllegalStringNew(words,
                    companyLayout.getErrWords());
            String banWord = BaseUtils.getUtils(getContext()).filterIllegalStringNew(words,
                    companyLayout.getBanWords());

            if (errWord.isEmpty() && banWord.isEmpty())
                return true;
            else {
                Utils.errAndBanWordsforCompany(errWord, banWord, getBaseActivity());
            }

        }
        return false;
    }

    protected void getLayoutandData() {
        // The layout is read from the store only while companyLayout is still null. The loaded
        // data is refreshed on every call whenever it is present.
        if (DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LAYOUT) != null && companyLayout == null) {
            companyLayout = (CompanyLayoutOutput) DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LAYOUT);
        }
        if (DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LOADDATA) != null) {
            loadCompanyData = (CompanyData) DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LOADDATA);
        }

    }

    protected String loadCookie(String webLink) {
        // Returns "" without touching the CookieManager when the user is not logged in.
        if (!Utils.isLogin(getContext())) {
            return "";
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.flush();
        cookieManager.setAcceptCookie(true);
        // Sets the token cookie first and then the other stored cookies for the same URL. It
        // returns whatever cookie string the CookieManager then holds for webLink.
        cookieManager.setCookie(webLink, Utils.getTokenCookies(getContext()));
        String tokens = Utils.getCookies(getContext());
        cookieManager.setCookie(webLink, tokens);
        return cookieManager.getCookie(webLink);
    }

    protected void whenClickbackbutton() {
        gotoBack();
    }

    protected void clickOtherDataSaveEdited() {
        // Only a true value is ever written, so this never stores false over an earlier true.
        if (companyedited) {
            DataManager.getInstance(getContext()).setData(DataManagerKey.COMPANYDATA_OTHER_EDITED, companyedited);
        }
    }

    protected TextWatcher getTextChangedListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any character change marks the company data as edited. The before and after
                // callbacks do nothing.
                if (!companyedited) {
                    companyedited = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }
}
