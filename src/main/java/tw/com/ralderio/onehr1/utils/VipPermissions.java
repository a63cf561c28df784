/*
 * Decides whether a VIP status code may use a feature. Each check clears one shared static list,
 * fills it with the codes allowed for that feature, and returns whether the given code appears in
 * it. getVipStatus reads the current code from DataManager and falls back to 0 when nothing is
 * stored. Code 0 appears in no allowed set, so every check returns false for it.
 */
package tw.com.ralderio.onehr1.utils;

import android.content.Context;

import com.lorderel.CustomLib.framework.DataManager;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.data.DataManagerKey;

public class VipPermissions {
    /**
     * Codes 0 to 6. VIP0 doubles as the default in getVipStatus.
     */
    private static final int VIP0=0;
    private static final int VIP1=1;
    private static final int VIP2=2;
    private static final int VIP3=3;
    private static final int VIP4=4;
    private static final int VIP5=5;
    private static final int VIP6=6;

    /**
     * Each check refills this list from empty before reading it, so it holds only the most recent
     * call's allowed codes.
     */
    private static ArrayList<Integer> vipCanUseList= new ArrayList<Integer>();
    

    /**
     * Codes 1, 3, 4 and 6 pass. MailSamplePerm and NoticePerm use the same set.
     */
    public static boolean BookPerm(int vipStatus){ //職務行事曆
            vipCanUseList.clear();
            vipCanUseList.add(VIP1);
            vipCanUseList.add(VIP3);
            vipCanUseList.add(VIP4);
            vipCanUseList.add(VIP6);
        return checkVIPinArraylist(vipCanUseList,vipStatus);
    }
    /**
     * Codes 2, 5 and 6 pass. For example, status 2 passes here but fails BookPerm.
     */
    public static boolean CheckExpireVip(int vipStatus){ //顯示延長VIP服務時程與連結
            vipCanUseList.clear();
            vipCanUseList.add(VIP2);
            vipCanUseList.add(VIP5);
            vipCanUseList.add(VIP6);
        return checkVIPinArraylist(vipCanUseList,vipStatus);
    }
    public static boolean MailSamplePerm(int vipStatus){ //發信模版
            vipCanUseList.clear();
            vipCanUseList.add(VIP1);
            vipCanUseList.add(VIP3);
            vipCanUseList.add(VIP4);
            vipCanUseList.add(VIP6);
            return checkVIPinArraylist(vipCanUseList,vipStatus);
    }
    /**
     * Only codes 1 and 4 pass, the same set as SearchPerm.
     */
    public static boolean MissingPerm(int vipStatus){ //缺額
            vipCanUseList.clear();
            vipCanUseList.add(VIP1);
            vipCanUseList.add(VIP4);
        return checkVIPinArraylist(vipCanUseList,vipStatus);
    }
    public static boolean NoticePerm(int vipStatus){ //公告
            vipCanUseList.clear();
            vipCanUseList.add(VIP1);
            vipCanUseList.add(VIP3);
            vipCanUseList.add(VIP4);
            vipCanUseList.add(VIP6);
            return checkVIPinArraylist(vipCanUseList,vipStatus);
    }
    /**
     * isResume widens the set from 1 and 4 to 1, 4, 5 and 6. For example, status 5 passes only
     * when isResume is true. TrackPerm follows the same rule.
     */
    public static boolean RecruitPerm(int vipStatus,boolean isResume){ //招募管理
            vipCanUseList.clear();
            vipCanUseList.add(VIP1);
            vipCanUseList.add(VIP4);
            if(isResume){
                vipCanUseList.add(VIP5);
                vipCanUseList.add(VIP6);
            }
        return checkVIPinArraylist(vipCanUseList,vipStatus);
    }
    public static boolean SearchPerm(int vipStatus){ //找人才
            vipCanUseList.clear();
            vipCanUseList.add(VIP1);
            vipCanUseList.add(VIP4);
        return checkVIPinArraylist(vipCanUseList,vipStatus);
    }
    public static boolean TrackPerm(int vipStatus,boolean isResume){ //追踪
        vipCanUseList.clear();
        vipCanUseList.add(VIP1);
        vipCanUseList.add(VIP4);
        if(isResume){
            vipCanUseList.add(VIP5);
            vipCanUseList.add(VIP6);
        }
        return checkVIPinArraylist(vipCanUseList,vipStatus);
    }
    /**
     * Codes 1, 3 and 4 pass. VIPScheduleCanSetPerm narrows this to 1 and 3.
     */
    public static boolean VIPMemberCanSetPerm(int vipStatus){ //管理者設定用的
            vipCanUseList.clear();
            vipCanUseList.add(VIP1);
            vipCanUseList.add(VIP3);
            vipCanUseList.add(VIP4);
        return checkVIPinArraylist(vipCanUseList,vipStatus);
    }

    public static boolean VIPScheduleCanSetPerm(int vipStatus){ //管理者設定行事曆用的
            vipCanUseList.clear();
            vipCanUseList.add(VIP1);
            vipCanUseList.add(VIP3);
        return checkVIPinArraylist(vipCanUseList,vipStatus);
    }

    /**
     * The widest set: every code from 1 to 6 except 5.
     */
    public static boolean VIPSchedulePerm(int vipStatus){ //一辦輔助
        vipCanUseList.clear();
        vipCanUseList.add(VIP1);
        vipCanUseList.add(VIP2);
        vipCanUseList.add(VIP3);
        vipCanUseList.add(VIP4);
        vipCanUseList.add(VIP6);
        return checkVIPinArraylist(vipCanUseList,vipStatus);
    }

    /**
     * Comparing the int with an Integer unboxes it, so values are compared rather than references.
     * The loop scans the whole list even after a match, which does not change the result.
     */
    private static boolean checkVIPinArraylist(ArrayList<Integer> vipArray, int vipStatus){
        boolean isInList=false;
        for(Integer nowVIP:vipArray){
            if(vipStatus==nowVIP) isInList=true;
        }
        return isInList;
    }

    /**
     * Reads the stored value twice. A non-null value must be an Integer, or the cast throws
     * ClassCastException.
     */
    public static int getVipStatus(Context context) {
        return (DataManager.getInstance(context).getData(DataManagerKey.VIPSTATUS) != null)
                ? (int) DataManager.getInstance(context).getData(DataManagerKey.VIPSTATUS) : VIP0;
    }
}
