/*
 * Turns a three-level category response into a tree of first-, second- and third-level UI models,
 * each holding a description, an id taken from the source number, and a cleared select flag.
 * generateCategoryModel is the entry point and must run first, because it loads the static all
 * label that the second- and third-level name helpers read. Missing or empty input at any level
 * yields an empty model or list rather than an error. For the job-type search, entries whose
 * number matches SearchCategoryHandler.invisibleJobType are dropped at all three levels. Unless
 * the permissions manager reports that jobs need verification, each third-level list also starts
 * with a synthetic all entry built from its second-level parent.
 */
package tw.com.ralderio.onehr1.Factory.search_categoty;

import android.content.Context;

import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.CategoryTCodeOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.data.search.search_category.CategoryModel;
import tw.com.ralderio.onehr1.data.search.search_category.FirstCategoryModel;
import tw.com.ralderio.onehr1.data.search.search_category.SecondCategoryModel;
import tw.com.ralderio.onehr1.data.search.search_category.ThirdCategoryModel;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.search.advanced_condition.SearchCategoryHandler;

public class CategoryModelFactory {

    /**
     * Localized all label shared by every helper; it is overwritten on each generateCategoryModel
     * call and stays null until the first one.
     */
    private static String all;

    public static CategoryModel generateCategoryModel(CategoryOutput pojo, int searchType, Context context) {

        CategoryModel tempModel = new CategoryModel();
        // Loaded before the null check so the label is ready for any later string helper call.
        all = context.getString(R.string.all);

        // A null response gives a CategoryModel whose first-level list was never set.
        if (pojo == null) {
            return tempModel;
        }

        tempModel.setFirstCategoryModelList(generateFirstCategoryModelList(pojo.getCategoryTCodeOutput(), searchType));
        return tempModel;
    }

    private static FirstCategoryModel generateFirstCategoryModel(FirstCategoryOutput pojo, int searchType) {
        FirstCategoryModel tempModel = new FirstCategoryModel();

        if (pojo == null) {
            return tempModel;
        }

        tempModel.setDescription(pojo.getDescription());
        tempModel.setId(pojo.getNo());
        tempModel.setSelect(false);
        tempModel.setSecondCategoryModelList(generateSecondCategoryModelList(pojo.getSecondCategoryOutputList(), searchType));

        return tempModel;
    }

    /**
     * 取得第一層模組資料
     */
    private static List<FirstCategoryModel> generateFirstCategoryModelList(CategoryTCodeOutput pojo, int searchType) {

        List<FirstCategoryModel> tempList = new ArrayList<>();

        // Null, missing or empty first-level data gives an empty list, so callers can iterate
        // without null checks.
        if (pojo == null || pojo.getFirstCategoryOutputList() == null || pojo.getFirstCategoryOutputList().size() <= 0) {
            return tempList;
        }

        for (FirstCategoryOutput tempPojo : pojo.getFirstCategoryOutputList()) {

            //搜尋類型 1003 時略過編號 120218 的項目
            if (searchType == SearchCategoryHandler.TYPE_JOB_TYPE && tempPojo.getNo().matches(SearchCategoryHandler.invisibleJobType)) {
                // String.matches requires the pattern to match the whole number, not just part of
                // it.
                continue;
            }

            FirstCategoryModel firstCategoryModel = generateFirstCategoryModel(tempPojo, searchType);
            tempList.add(firstCategoryModel);
        }

        return tempList;
    }

    /**
     * 取得生成 ThirdCategoryModel,用來補足層級與列表內第一個一式關聯
     *
     * @param pojo 第二類資料
     * @return ThirdCategoryModel
     */
    private static ThirdCategoryModel generateFirstThirdCategory(SecondCategoryOutput pojo) {

        // pojo is never null here, since the only caller runs after generateSecondCategoryModel
        // has checked it. The entry reuses the second-level number as its id, so parent and child
        // share the same id.
        ThirdCategoryModel tempModel = new ThirdCategoryModel();
        tempModel.setDescription(generateThirdCategoryFirstName(pojo.getDescription()));
        tempModel.setId(pojo.getNo());
        tempModel.setSelect(false);

        return tempModel;
    }

    private static SecondCategoryModel generateSecondCategoryModel(SecondCategoryOutput pojo, int searchType) {

        SecondCategoryModel tempModel = new SecondCategoryModel();

        if (pojo == null) {
            return tempModel;
        }

        // Unlike the synthetic third-level entry, the second-level label has the all text removed.
        tempModel.setDescription(generateSecondModelString(pojo.getDescription()));
        tempModel.setId(pojo.getNo());
        tempModel.setSelect(false);
        // The whole second-level output is passed so the third-level list can build its leading
        // entry from the parent's description and number.
        tempModel.setThirdCategoryModelList(generateThirdCategoryModelList(pojo, searchType));

        return tempModel;
    }

    /**
     * 取得第二層模組資料
     */
    private static List<SecondCategoryModel> generateSecondCategoryModelList(List<SecondCategoryOutput> pojo, int searchType) {

        List<SecondCategoryModel> tempList = new ArrayList<>();

        if (pojo == null || pojo.size() <= 0) {
            return tempList;
        }

        for (SecondCategoryOutput tempPojo : pojo) {

            //搜尋類型 1003 時略過編號 120218 的項目
            if (searchType == SearchCategoryHandler.TYPE_JOB_TYPE && tempPojo.getNo().matches(SearchCategoryHandler.invisibleJobType)) {
                continue;
            }

            SecondCategoryModel secondCategoryModel = generateSecondCategoryModel(tempPojo, searchType);
            tempList.add(secondCategoryModel);
        }

        return tempList;
    }

    /**
     * 生成第二類的資料處理
     *
     * @param string 原始資料
     * @return 字串中有"全部"的話就把全部字串剔除
     */
    private static String generateSecondModelString(String string) {
        if (Utils.isStringEmpty(string)) {
            return "";
        }

        // replace removes every occurrence, wherever it appears; with all = "X", "SalesX" becomes
        // "Sales" and "XSalesX" also becomes "Sales".
        if (string.contains(all)) {
            return string.replace(all, "");
        }

        return string;
    }

    /**
     * Third-level descriptions are copied verbatim, with no all handling.
     */
    private static ThirdCategoryModel generateThirdCategory(ThirdCategoryOutput pojo) {
        ThirdCategoryModel tempModel = new ThirdCategoryModel();
        tempModel.setDescription(pojo.getDescription());
        tempModel.setId(pojo.getNo());
        tempModel.setSelect(false);
        return tempModel;
    }

    /**
     * 生成第三類的第一筆資料名稱,命名規則:第二類名稱+all
     *
     * @param string 第二類的標籤名稱
     * @return 第三類第一筆"全部"項的名稱
     */
    private static String generateThirdCategoryFirstName(String string) {

        // Receives the raw second-level description, not the stripped one. With all = "X", "Sales"
        // becomes "SalesX", while "SalesX" is kept as is so the label is never doubled.
        if (Utils.isStringEmpty(string)) {
            return "";
        }

        if (string.contains(all)) {
            return string;
        }

        return string + all;
    }

    /**
     * 取得第三層模組資料
     */
    private static List<ThirdCategoryModel> generateThirdCategoryModelList(SecondCategoryOutput pojo, int searchType) {

        List<ThirdCategoryOutput> tempThirdCategoryOutputList = pojo.getThirdCategoryOutputList();
        List<ThirdCategoryModel> tempThirdCategoryModelList = new ArrayList<>();

        // Without third-level data there is no synthetic entry either, so the second level ends up
        // with an empty list.
        if (tempThirdCategoryOutputList == null || tempThirdCategoryOutputList.size() <= 0) {
            return tempThirdCategoryModelList;
        }

        //第三類的資料
        if (!HROnePermissionsManager.getInstance().isJobNeedVerify()) {
            //職務不需審核時才加入第一個全部項
            tempThirdCategoryModelList.add(generateFirstThirdCategory(pojo));
        }

        // The synthetic entry is added before this filter and is never checked against
        // invisibleJobType. If every real entry is skipped, the list holds only that entry, or
        // nothing when verification is required.
        for (ThirdCategoryOutput tempPojo : tempThirdCategoryOutputList) {

            if (searchType == SearchCategoryHandler.TYPE_JOB_TYPE && tempPojo.getNo().matches(SearchCategoryHandler.invisibleJobType)) {
                continue;
            }

            ThirdCategoryModel thirdCategoryModel = generateThirdCategory(tempPojo);
            tempThirdCategoryModelList.add(thirdCategoryModel);
        }

        return tempThirdCategoryModelList;
    }
}
