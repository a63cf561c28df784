/*
 * Holds integer codes that name picker types, grouped as location, kind, feature and edit codes,
 * and passes picker requests on to a new RegisterPickerManager. Only the CATEGORY code is
 * translated, to RegisterPickerManager.CATEGORY; every other code is passed through with its value
 * unchanged.
 */
package tw.com.ralderio.onehr1.view.company;

import android.content.Context;

import com.lorderel.CustomLib.framework.BaseActivity;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.view.login.register.RegisterPickerManager;

public class CompanyPickerManager {
    /**
     * CompanyPickerLocation
     */
    public static final int LOCATIONPARK_SCIENCE = 1001;    //科學園區
    /**
     * Declared out of numeric order (1003 before 1002). The codes in this class run from 1001 to
     * 1030 with no repeats, so each one identifies exactly one picker.
     */
    public static final int LOCATIONPARK_PROCESSING = 1003; //加工出口區
    public static final int LOCATIONPARK_INDUSTRIAL = 1002; //工業區

    /**
     * CompanyPickerKind
     */
    public static final int CATEGORY = 1004;        //公司產業
    public static final int BRANDCOMPANY_SHOW = 1005;   //品牌專刊
    public static final int PRINCIPAL_SHOW = 1006;      //負責人名稱
    public static final int UNIFORMNUMBER_SHOW = 1007;  //統一編號
    public static final int CREATIONTIME_SHOW = 1008;   //創立年度
    public static final int CAPITALAMOUNT_SHOW = 1009;  //資本額
    public static final int WORKERSCOUNT_SHOW = 1010;   //員工人數
    public static final int COMPANYTEL_SHOW = 1011;     //公司電話
    public static final int COMPANYFAX_SHOW = 1012;     //公司傳真
    public static final int MAILINGADDRESS_SHOW = 1013; //公司地址

    /**
     * CompanyPickerFeature
     */
    public static final int BENEFIT1 = 1014;
    public static final int BENEFIT2 = 1015;
    public static final int BENEFIT3 = 1016;
    public static final int BENEFIT4 = 1017;
    public static final int BENEFIT5 = 1018;
    public static final int BENEFIT6 = 1019;
    public static final int BENEFIT7 = 1020;
    public static final int BENEFIT8 = 1021;
    public static final int BENEFIT9 = 1022;
    public static final int BENEFIT10 = 1023;
    public static final int BENEFITOTHER = 1024;

    /**
     * CompanyPickerEdit
     */
    public static final int CREATIONTIME = 1025;
    public static final int CAPITALAMOUNT = 1026;
    public static final int WORKERSCOUNT = 1027;
    public static final int COMPANYTEL = 1028;
    public static final int COMPANYFAX = 1029;
    public static final int BUSINESSREGISTERING_SHOW = 1030;

    /**
     * The company category (CATEGORY) picker is the register page's industry picker.
     */
    public void setPickerShow(BaseActivity activity, Context context, int type, int maxCount, ArrayList<String> selectedKeys, ArrayList<?> dataList, RegisterPickerManager.OnDataCallBackListener listener) {
        // Example: passing CATEGORY (1004) sends RegisterPickerManager.CATEGORY instead, while
        // passing BENEFIT1 sends 1014 as is. A fresh RegisterPickerManager is created for each
        // call, so no picker state is kept here between calls.
        new RegisterPickerManager().setPickerShow(activity, context, type == CATEGORY ? RegisterPickerManager.CATEGORY : type, maxCount, selectedKeys, dataList, listener);
    }
}
