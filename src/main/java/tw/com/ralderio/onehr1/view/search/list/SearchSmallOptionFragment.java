/*
 * Lists the options of one search condition, marks the ones already chosen, and writes the user's
 * choice back into the shared `post` search object. State moves between this page and its child
 * pages through the DataManager singleton. gotoChildSelectPage stores a SearchChildData under
 * SEARCH_SMALL_OPTION_CHILD_DATA and the clicked option number under
 * SEARCH_SMALL_OPTION_SELECTED_OPT_NO before navigating. A child result found under
 * SEARCH_POST_CHILD_DATASAVE is read back in onResume and in the read and save paths.
 * checkSelectDatatoSave folds the chosen option numbers into one value per field, clears the
 * temporary keys and publishes `post` under SEARCH_POST_SINGLE_OPTION_SAVE.
 */
package tw.com.ralderio.onehr1.view.search.list;

import androidx.annotation.NonNull;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.OptModel;
import com.lorderel.api.data.TalentPost.SearchAdvLayoutOutput;

import java.util.ArrayList;
import java.util.Arrays;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnOptionClickListener;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.search.SearchPostShowData;
import tw.com.ralderio.onehr1.view.search.list.item.AgeSmallOptionType;
import tw.com.ralderio.onehr1.view.search.list.item.SearchChildData;
import tw.com.ralderio.onehr1.view.search.list.item.SearchChildSaveData;
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel;
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData;

public class SearchSmallOptionFragment extends SearchSmallOptionBaseFragment {

    /**
     * Index of the row last touched; both the row click handler and the child click handler in
     * initView overwrite it.
     */
    protected int selectedPosition=0;

    /**
        確認條件與暫存資料
     */
    private ArrayList<Integer> checkDatamanager(ArrayList<Integer> defaultList){
        // Always builds a new list, so the caller never receives the pending result's list or the
        // `post` list itself, only their elements.
        ArrayList<Integer> list = new ArrayList<>();
        // A pending child result takes priority over `defaultList`. For example, with pending
        // [2,1,0,3] and a post list of [0,0,0,0], the result is [2,1,0,3]. With nothing pending,
        // the result is a copy of the post list.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE)!=null){
            list.addAll(((SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE)).getList());
        }else{
            list.addAll(defaultList);
        }
        return list;
    }

    /**
     *  點選的選項與已選的選項相同時 回傳該語言的子選項
     *  不同時回傳空的 list
     */
    private ArrayList<Integer> checkSelectNoisSametoSetChdildList(int selectNo,int SaveNo,int skill){
        // The result is empty unless the clicked option is the selected one. For example, selectNo
        // 3 and SaveNo 3 for language skill 1 give the pending or `post.getLang0B0()` sub-list.
        // selectNo 5 and SaveNo 3 give []. A `skill` value other than the three language types
        // also gives [].
        ArrayList<Integer> ans = new ArrayList<>();
        if (selectNo==SaveNo){
            if(skill == SearchSmallOptionData.Companion.getLanguageSkill1()){
                ans.addAll(checkDatamanager(post.getLang0B0()));
            }else if(skill == SearchSmallOptionData.Companion.getLanguageSkill2()){
                ans.addAll(checkDatamanager(post.getLang0B1()));
            }else if(skill == SearchSmallOptionData.Companion.getLanguageSkill3()){
                ans.addAll(checkDatamanager(post.getLang0B2()));
            }
        }
        return ans;
    }


    /**
        依條件類型 取得之前選取的選項
     */
    private ArrayList<Integer> getSelectedOptionNumbersByType(Integer selectedType){
        // Returns the option numbers to mark for `selectedType`, taken from `post` or, for some
        // types, from a pending child result. Single-choice fields yield one number. Fields stored
        // as a sum of option numbers are split back into a list by Utils.analysisTotalCountToList.
        // A type matched by no branch yields an empty list.
        ArrayList<Integer> selectedOptions = new ArrayList<>();
        // Read once here. Only the age, graduate year, language skill and salary branches consult
        // it; every other type reads `post` alone.
        SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
        if (selectedType==SearchSmallOptionData.Companion.getCharacter()){
            // The stored value is the sum written by checkSelectDatatoSave. Zero maps to option
            // number 0 instead of an empty list, so the row numbered 0 gets marked.
            if (post.getCharacter()!=0){
                selectedOptions.addAll(Utils.analysisTotalCountToList(post.getCharacter()));
            }else{
                selectedOptions.add(0);
            }
        }
        else if (selectedType==SearchSmallOptionData.Companion.getSpecialCharacter()){
            selectedOptions.add(post.getMnd());
        }
        else if (selectedType==SearchSmallOptionData.Companion.getEducation()){
            if (post.getGrade()!=0){
                selectedOptions.addAll(Utils.analysisTotalCountToList(post.getGrade()));
            }else{
                selectedOptions.add(0);
            }
        }

        else if (selectedType == SearchSmallOptionData.Companion.getNation()){
            // 2 is the nation option that opens the nation picker (see the click rule in
            // initView). It is chosen as soon as the pending list holds any non-zero nation. For
            // example, [0] gives 0 and [0, 12] gives 2.
            int select = 0;
            SearchChildData saveData1 = (SearchChildData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA);
            if (saveData1 != null && saveData1.getSelectedList()!=null){
                for (int nationNo : saveData1.getSelectedList()){
                    if (nationNo!=0){
                        select = 2;
                        break;
                    }
                }
                // When pending child data exists, it fully replaces post.getNation(), even when
                // its list holds only zeros.
                selectedOptions.add(select);
            }else{
                selectedOptions.add(post.getNation());
            }
        }


        else if (selectedType==SearchSmallOptionData.Companion.getAge()){
            if (saveData!=null){
                // Both pending strings must hold integers, since Integer.parseInt throws on an
                // empty or non-numeric string.
                int minage = Integer.parseInt(saveData.getMinCount());
                int maxAge = Integer.parseInt(saveData.getMaxCount());
                // Only the exact preset pairs map to presets. For example, 45–64 gives MIDDLE_AGE,
                // while 45–60 falls to CUSTOM. The pair 0–0 is treated as "no matter" here.
                if(minage==0&&maxAge==0){
                    selectedOptions.add(AgeSmallOptionType.NO_MATTER.getNumber());
                }else if(minage==45&&maxAge==64){
                    selectedOptions.add(AgeSmallOptionType.MIDDLE_AGE.getNumber());
                }else if(minage==65&&maxAge==99){
                    selectedOptions.add(AgeSmallOptionType.HIGH_AGE.getNumber());
                }else{
                    selectedOptions.add(AgeSmallOptionType.CUSTOM.getNumber());
                }
            }else{
                int age0 = post.getAge0();
                int age1 = post.getAge1();
                // On the `post` path, the age-all-OK flag wins over the stored ages. For example,
                // ageAllOK 1 with ages 30–40 still gives NO_MATTER, and ageAllOK 0 with 30–40
                // gives CUSTOM.
                if (post.getAgeAllOK()==1){
                    selectedOptions.add(AgeSmallOptionType.NO_MATTER.getNumber());
                }else if (age0==45&&age1==64){
                    selectedOptions.add(AgeSmallOptionType.MIDDLE_AGE.getNumber());
                }else if (age0==65&&age1==99){
                    selectedOptions.add(AgeSmallOptionType.HIGH_AGE.getNumber());
                }else{
                    selectedOptions.add(AgeSmallOptionType.CUSTOM.getNumber());
                }
            }
        }

        else if (selectedType==SearchSmallOptionData.Companion.getSex()){
            selectedOptions.add(post.getSex());
        }else if (selectedType==SearchSmallOptionData.Companion.getMarriage()){
            selectedOptions.add(post.getMarriage());
        }else if (selectedType==SearchSmallOptionData.Companion.getCarLisence()){
            if (post.getCarLisence()!=0){
                selectedOptions.addAll(Utils.analysisTotalCountToList(post.getCarLisence()));
            }else{
                selectedOptions.add(0);
            }
        }else if (selectedType==SearchSmallOptionData.Companion.getCar()){
            if (post.getCar()!=0){
                selectedOptions.addAll(Utils.analysisTotalCountToList(post.getCar()));
            }else{
                selectedOptions.add(0);
            }
        }
        else if (selectedType==SearchSmallOptionData.Companion.getCarAndLisence()){
            selectedOptions.add(post.getCarAllFit());
        }
        else if (selectedType==SearchSmallOptionData.Companion.getOnSchool()){
            selectedOptions.add(post.getGradeRes());
        }
        else if (selectedType==SearchSmallOptionData.Companion.getGraduateYear()){
            // Option 1 stands for "a graduation range is set". It is chosen when the pending
            // result has both bounds or when `post` already holds a range; otherwise option 0 is
            // chosen.
            if (saveData != null && !saveData.getMinCount().isEmpty() && !saveData.getMaxCount().isEmpty()){
                selectedOptions.add(1);
            }else if (!post.getGradeupDate().isEmpty()){
                selectedOptions.add(1);
            }else{
                selectedOptions.add(0);
            }
        }else if (selectedType==SearchSmallOptionData.Companion.getOnJobStatus()){
            selectedOptions.add(post.getOnJob());
        }else if (selectedType==SearchSmallOptionData.Companion.getManagerExperience()){
            selectedOptions.add(post.getCorpStaff());
        }else if (selectedType==SearchSmallOptionData.Companion.getJobStatus()){
            selectedOptions.add(post.getDutyAllFit());
        }
        else if (selectedType==SearchSmallOptionData.Companion.getTradeAllFit()){
            selectedOptions.add(post.getTradeAllFit());
        }


        else if (selectedType==SearchSmallOptionData.Companion.getLanguageSkill1()){
            // A pending result's option number replaces the stored language level, so returning
            // from the child page shows the newly picked language before anything is saved.
            if (saveData!=null){
                selectedOptions.add(saveData.getOptionNo());
            }else{
                selectedOptions.add(post.getLang0A0());
            }
        }else if (selectedType==SearchSmallOptionData.Companion.getLanguageSkill2()){
            if (saveData!=null){
                selectedOptions.add(saveData.getOptionNo());
            }else{
                selectedOptions.add(post.getLang0A1());
            }
        }else if (selectedType==SearchSmallOptionData.Companion.getLanguageSkill3()){
            if (saveData!=null){
                selectedOptions.add(saveData.getOptionNo());
            }else{
                selectedOptions.add(post.getLang0A2());
            }
        }else if (selectedType==SearchSmallOptionData.Companion.getLanguageNeed()){
            selectedOptions.add(post.getLang0BMatchOne());
        }
        else if (selectedType==SearchSmallOptionData.Companion.getKeyin()){
            if (post.getKeyIn()!=0){
                selectedOptions.addAll(Utils.analysisTotalCountToList(post.getKeyIn()));
            }else{
                selectedOptions.add(0);
            }
        }else if (selectedType==SearchSmallOptionData.Companion.getWorkTime()){
            if (post.getWorktime()!=0){
                selectedOptions.addAll(Utils.analysisTotalCountToList(post.getWorktime()));
            }else{
                selectedOptions.add(0);
            }
        }else if (selectedType==SearchSmallOptionData.Companion.getVacation()){
            if (post.getVacation()!=0){
                selectedOptions.addAll(Utils.analysisTotalCountToList(post.getVacation()));
            }else{
                selectedOptions.add(0);
            }
        }
        else if (selectedType==SearchSmallOptionData.Companion.getCanWorkDay()){
            selectedOptions.add(post.getExpireDay());
        }
        else if (selectedType==SearchSmallOptionData.Companion.getPartTime()){
            if (post.getPartTime()!=0){
                selectedOptions.addAll(Utils.analysisTotalCountToList(post.getPartTime()));
            }else{
                selectedOptions.add(0);
            }
        }else if (selectedType==SearchSmallOptionData.Companion.getWorkStudy()){
            if (post.getWorkStudy()!=0){
                selectedOptions.addAll(Utils.analysisTotalCountToList(post.getWorkStudy()));
            }else{
                selectedOptions.add(0);
            }
        }
        else if (selectedType==SearchSmallOptionData.Companion.getTempSpend()){
            selectedOptions.add(post.getTempSend());
        }else if (selectedType==SearchSmallOptionData.Companion.getHopeSalary()){
            if (saveData!=null){
                // The pending option number goes through the same sum-splitting as the stored
                // salary type.
                selectedOptions.addAll(Utils.analysisTotalCountToList(saveData.getOptionNo()));
            }else{
                if (post.getSalaryType()!=0){
                    selectedOptions.addAll(Utils.analysisTotalCountToList(post.getSalaryType()));
                }else{
                    selectedOptions.add(0);
                }
            }
        }
        else if (selectedType==SearchSmallOptionData.Companion.getNegotiable()){
            selectedOptions.add(post.getSalaryHide());
        }
        else if (selectedType==SearchSmallOptionData.Companion.getTradeMode()){
            selectedOptions.add(post.getTradeMode());
        }

        else if (selectedType==SearchSmallOptionData.Companion.getResumeCondition()){
            // Rebuilds the sum from three separate flags, using 1, 2 and 4 for photo,
            // autobiography and zone test. For example, photo and zone test set give [1,4], which
            // checkSelectDatatoSave sums back to 5. Only a flag equal to 1 counts as set.
            if(post.getUploadPic()==1){ selectedOptions.add(1); }
            if(post.getUploadAutobiography()==1){ selectedOptions.add(2); }
            if(post.getUploadZoneTest()==1){ selectedOptions.add(4); }
            // With no flag set, the list becomes [0], so the row numbered 0 is marked instead of
            // nothing.
            if (selectedOptions.isEmpty()){
                selectedOptions.add(0);
            }
        }
        else if (selectedType==SearchSmallOptionData.Companion.getResumeSort()){
            selectedOptions.add(post.getOrderBy());
        }
        else if (selectedType==SearchSmallOptionData.Companion.getSearchdays()){
            selectedOptions.add(post.getDays());
        }

        else if (selectedType==SearchSmallOptionData.Companion.getDialect1()){
            selectedOptions.add(post.getLang1A0());
        }else if (selectedType==SearchSmallOptionData.Companion.getDialect2()){
            selectedOptions.add(post.getLang1A1());
        }
        else if (selectedType==SearchSmallOptionData.Companion.getMilitary()){
            if (post.getMilitary()!=0){
                selectedOptions.addAll(Utils.analysisTotalCountToList(post.getMilitary()));
            }else{
                selectedOptions.add(0);
            }
        }else if (selectedType==SearchSmallOptionData.Companion.getWorkYear()){
            selectedOptions.add(post.getExperience());
        }
        return selectedOptions;
    }

    /**
     * Picks the hint shown on a plain child list. An option type equal to 1 gets the graduate-only
     * hint, and any other type gets the generic prompt. When optionData is null, the hint is
     * empty.
     */
    private String setChildOPtionHint(){
        String ans ="";
        if (optionData!= null){
            if (optionData.getOptionType()!=1){
                ans = getBaseActivity().getString(R.string.please_select);
            }else{
                ans = getBaseActivity().getString(R.string.please_choose_graduate_only);
            }
        }


        return ans;
    }

    /**
     * Turns a four-entry language sub-list into one line, read in the order listen, speak, read,
     * write. Each number is converted to text against the row's child options. A space is placed
     * only between the speak and read parts.
     */
    private String transKeyToValue(SearchOptModel optModel, ArrayList<Integer> listkey){
        StringBuilder ans = new StringBuilder();
        // Any other size, including the empty list stored when a language is cleared, gives "". A
        // row then shows no detail text.
        if (listkey.size()==4){
            ans.append(getBaseActivity().getString(R.string.tv_listen_title,SearchPostShowData.postSmallListConvertSingle(getBaseActivity(),listkey.get(0),optModel.getChildOptModel())));
            ans.append(getBaseActivity().getString(R.string.tv_speak_title,SearchPostShowData.postSmallListConvertSingle(getBaseActivity(),listkey.get(1),optModel.getChildOptModel())));
            ans.append(" ");
            ans.append(getBaseActivity().getString(R.string.tv_read_title,SearchPostShowData.postSmallListConvertSingle(getBaseActivity(),listkey.get(2),optModel.getChildOptModel())));
            ans.append(getBaseActivity().getString(R.string.tv_write_title,SearchPostShowData.postSmallListConvertSingle(getBaseActivity(),listkey.get(3),optModel.getChildOptModel())));
        }
        return ans.toString();
    }


    /**
     *  這邊所有資料 直接一次存進去
     *  針對每個條件 設定進 post
     *
     */
    @Override
    protected void checkSelectDatatoSave(ArrayList<Integer> selectedOptions) {
        // Multi-choice rows use distinct option numbers, so their sum encodes the whole selection.
        // For example, [1,4] gives 5. A single choice gives its own number, and an empty list
        // gives 0.
        int selectedValue = 0;
        for (Integer i :selectedOptions){
            selectedValue+=i;
        }

        if (optionData.getOptionType()==SearchSmallOptionData.Companion.getCharacter()){
            //個性
            post.setCharacter(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getSpecialCharacter()){
            //特質
            post.setMnd(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getNation()){
            //國籍
            SearchChildData saveData = (SearchChildData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA);
            // Only the first entry of the pending nation list is kept. gotoChildSelectPage already
            // collapses that list to one element. Any other nation value leaves the stored
            // nationality unchanged.
            if (selectedValue == 2 && saveData!=null && saveData.getSelectedList()!=null && !saveData.getSelectedList().isEmpty()){
                post.setNationality(saveData.getSelectedList().get(0));
            }
            post.setNation(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getAge()){
            //年齡
            int age0 = post.getAge0();
            // Starting from the current values means a sum that matches no age preset leaves both
            // ages as they are, while okFlag is forced to 0.
            int age1 = post.getAge1();
            int okFlag = 0;//只有選不拘的時候 為 1
            if (selectedValue==AgeSmallOptionType.NO_MATTER.getNumber()){
                okFlag = 1;
                age0 = 0;
                age1 = 0;
            }else if (selectedValue==AgeSmallOptionType.MIDDLE_AGE.getNumber()){
                okFlag = 0;
                age0 = 45;
                age1 = 64;
            }else if (selectedValue==AgeSmallOptionType.HIGH_AGE.getNumber()){
                okFlag = 0;
                age0 = 65;
                age1 = 99;
            }else if (selectedValue ==AgeSmallOptionType.CUSTOM.getNumber()){
                okFlag = 0;
                // Custom bounds come from the child edit page. If nothing is pending, the previous
                // ages remain, but the flag still changes to 0.
                SearchChildSaveData data = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
                if (data!= null){
                    age0 = Integer.parseInt(data.getMinCount());
                    age1 = Integer.parseInt(data.getMaxCount());
                }
                // The pending result is consumed here only in the CUSTOM branch; the preset
                // branches leave it in place.
                DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
            }
            post.setAgeAllOK(okFlag);
            post.setAge0(age0);
            post.setAge1(age1);

        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getSex()){
            //性別
            post.setSex(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getMarriage()){
            //婚姻
            post.setMarriage(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getCarLisence()){
            //駕照
            post.setCarLisence(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getCar()){
            //車類
            post.setCar(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getCarAndLisence()){
            //車類與駕照
            post.setCarAllFit(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getOnSchool()){
            //在學情況
            post.setGradeRes(selectedValue);
        }
        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getGraduateYear()){
            //畢業日期
            SearchChildSaveData data = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
            // A non-zero choice with pending bounds stores [min, max]. A choice of 0 clears the
            // range. A non-zero choice with nothing pending keeps the existing range.
            if (data != null && selectedValue != 0){
                // Both strings must be integers, since Integer.parseInt throws otherwise.
                int minCount = Integer.parseInt(data.getMinCount());
                int maxCount = Integer.parseInt(data.getMaxCount());
                ArrayList<Integer> saveList = new ArrayList<>();
                saveList.addAll(Arrays.asList(minCount,maxCount));
                post.setGradeupDate(saveList);
            }else if(selectedValue == 0){
                post.setGradeupDate(new ArrayList<>());
            }
            // Removed on every graduate-year save, whichever branch ran.
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);

        }

        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getOnJobStatus()){
            //上班情況
            post.setOnJob(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getManagerExperience()){
            //管理歷練
            post.setCorpStaff(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getJobStatus()){
            //職務經歷
            post.setDutyAllFit(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getTradeAllFit()){
            //行業經歷
            post.setTradeAllFit(selectedValue);
        }

        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getLanguageSkill1()){
            //語言能力
            if (selectedValue==0){
                // Clearing a language also empties its listen/speak/read/write list.
                // transKeyToValue then shows nothing for it.
                post.setLang0A0(0);
                post.setLang0B0(new ArrayList<>());
            }else{
                post.setLang0A0(selectedValue);
                // A pending child result supplies the four sub-levels. Otherwise they default to
                // four zeros, so the list always has the four entries transKeyToValue expects.
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE)!=null){
                    SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
                    post.setLang0B0(saveData.getList());
                }else{
                    //沒有暫存資料時 聽說讀寫預設皆為0
                    ArrayList<Integer> defaultList = new ArrayList<>();
                    for (int i =0;i<4;i++){
                        defaultList.add(0);
                    }
                    post.setLang0B0(defaultList);
                }
                // Removed only on this non-zero path. After selectedValue 0, any pending result is
                // left for later readers.
                DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
            }
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getLanguageSkill2()){
            //語言能力
            if (selectedValue==0){
                // Same rules as language skill 1, applied to the second language's level and
                // sub-list.
                post.setLang0A1(0);
                post.setLang0B1(new ArrayList<>());
            }else{
                post.setLang0A1(selectedValue);
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE)!=null){
                    SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
                    post.setLang0B1(saveData.getList());
                }else{
                    //沒有暫存資料時 聽說讀寫預設皆為0
                    ArrayList<Integer> defaultList = new ArrayList<>();
                    for (int i =0;i<4;i++){
                        defaultList.add(0);
                    }
                    post.setLang0B1(defaultList);
                }
                DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
            }
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getLanguageSkill3()){
            //語言能力
            if (selectedValue==0){
                // Same rules as language skill 1, applied to the third language's level and
                // sub-list.
                post.setLang0A2(0);
                post.setLang0B2(new ArrayList<>());
            }else{
                post.setLang0A2(selectedValue);
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE)!=null){
                    SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
                    post.setLang0B2(saveData.getList());
                }else{
                    //沒有暫存資料時 聽說讀寫預設皆為0
                    ArrayList<Integer> defaultList = new ArrayList<>();
                    for (int i =0;i<4;i++){
                        defaultList.add(0);
                    }
                    post.setLang0B2(defaultList);
                }
                DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
            }
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getLanguageNeed()){
            //語言需具備其一
            post.setLang0BMatchOne(selectedValue);
        }
        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getKeyin()){
            //鍵盤
            post.setKeyIn(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getWorkTime()){
            //上班時間
            post.setWorktime(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getVacation()){
            //休假設定
            post.setVacation(selectedValue);
        }
        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getCanWorkDay()){
            //到職日
            post.setExpireDay(selectedValue);
        }
        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getPartTime()){
            //工作型態
            post.setPartTime(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getWorkStudy()){
            //學經型態
            post.setWorkStudy(selectedValue);
        }
        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getTempSpend()){
            //勞派遣
            post.setTempSend(selectedValue);
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getHopeSalary()){
            //薪水
            post.setSalaryType(selectedValue);
            // The salary range comes from the child edit page. Without a pending result, only the
            // salary type changes and the previous range stays.
            SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
            if (saveData!=null){
                post.setSalary0(saveData.getMinCount());
                post.setSalary1(saveData.getMaxCount());
            }
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
        }
        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getNegotiable()){
            //面議
            post.setSalaryHide(selectedValue);
        }
        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getTradeMode()){
            //面談方式
            post.setTradeMode(selectedValue);
        }

        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getResumeCondition()){
            //需履歷條件
            post.setUploadPic(Utils.checkNumberHasValue(selectedValue,1)?1:2);
            post.setUploadAutobiography(Utils.checkNumberHasValue(selectedValue,2)?1:2);
            post.setUploadZoneTest(Utils.checkNumberHasValue(selectedValue,4)?1:2);

        }
        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getResumeSort()){
            //當選項設 排序
            post.setOrderBy(selectedValue);
        }
        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getSearchdays()){
            //刊登限制 存天數
            post.setDays(selectedValue);
        }

        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getDialect1()){
            //方言 沒有選子選項時預設為 1
            if (selectedValue == 0){
                // A cleared dialect still stores sub-level 1, the same default used when no
                // sub-choice is pending.
                post.setLang1A0(0);
                post.setLang1B0(1);
            }else{
                post.setLang1A0(selectedValue);
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE) != null){
                    SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
                    // Only the first entry of the pending list is used, so that list must not be
                    // empty.
                    post.setLang1B0(saveData.getList().get(0));
                }else{
                    post.setLang1B0(1);
                }
                DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
            }
        }else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getDialect2()){
            //方言 沒有選子選項時預設為 1
            if (selectedValue==0){
                // Same rules as the first dialect, applied to the second one.
                post.setLang1A1(0);
                post.setLang1B1(1);
            }else{
                post.setLang1A1(selectedValue);
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE) != null){
                    SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
                    post.setLang1B1(saveData.getList().get(0));
                }else{
                    post.setLang1B1(1);
                }
                DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
            }
        }

        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getEducation()){
            // 要另外除存 畢業科系
            if (selectedValue!=0){
                // The major sum is taken from the rows' own child numbers in adapterArrayList, not
                // from `selectedOptions`. Rows that were never given a child choice add their
                // current childSelectNo, which may be 0.
                int selectChildValue = 0;
                for (SearchOptModel optModel : adapterArrayList){
                    if (optModel.isSelected()){
                        selectChildValue+=optModel.getChildSelectNo();
                    }
                }
                post.setGrade(selectedValue);
                post.setGradeUp(selectChildValue);
            }else{
                // Grade and major are always cleared together, so a stored major never outlives
                // its grade.
                post.setGrade(0);
                post.setGradeUp(0);
            }
        }
        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getWorkYear()){
            //工作年資
            if (selectedValue == 0){
                // Clearing work years also clears the extra value. When a choice is made without a
                // pending child result, the extra value is 0.
                post.setExperience(0);
                post.setExperienceUp(0);
            }else{
                post.setExperience(selectedValue);
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE) != null){
                    SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
                    // Only the first pending entry is stored, so the pending list must not be
                    // empty.
                    post.setExperienceUp(saveData.getList().get(0));
                }else{
                    post.setExperienceUp(0);
                }
                DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
            }
        }
        else if (optionData.getOptionType()==SearchSmallOptionData.Companion.getMilitary()){
            //服役
            post.setMilitary(selectedValue);
        }

        // Child page data and the remembered option number are cleared for every type.
        // SEARCH_POST_CHILD_DATASAVE is cleared only by the branches above that consume it.
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_SMALL_OPTION_SELECTED_OPT_NO);

        // 都在存進post
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_POST_SINGLE_OPTION_SAVE,post);

    }



    /**
        選項初始狀態 按之前的狀態標示 正確
     */
    @Override
    protected void checkSelectedData(@NonNull ArrayList<SearchOptModel> adapterList, Integer selectedType) {
        //取得之前選取的選項
        ArrayList<Integer> selectedOptions = getSelectedOptionNumbersByType(selectedType);

        // In single mode, every row is reset first, so only the stored choice stays marked. In
        // multi mode, existing marks are kept and the stored numbers are added to them.
        if (optionData.getSingleMode()) {
            //單選
            for (SearchOptModel option : adapterList) {
                option.setSelected(false);
            }
        }

        // Each stored number marks at most one row: the first whose option number matches, because
        // of the break below. A number with no matching row marks nothing.
        for (Integer selected : selectedOptions) {
            for (SearchOptModel optModel : adapterList) {
                if (selected == optModel.getOptNo()) {
                    optModel.setSelected(true);
                    if (selectedType == SearchSmallOptionData.Companion.getLanguageSkill1()) {
                        // The detail comes from `post`. onResume later overwrites it with the
                        // pending child list when one exists.
                        optModel.setStChildDetail(transKeyToValue(optModel, post.getLang0B0()));
                    }
                    else if (selectedType == SearchSmallOptionData.Companion.getLanguageSkill2()) {
                        optModel.setStChildDetail(transKeyToValue(optModel, post.getLang0B1()));
                    }
                    else if (selectedType==SearchSmallOptionData.Companion.getLanguageSkill3()){
                        optModel.setStChildDetail(transKeyToValue(optModel,post.getLang0B2()));
                    } else if (selectedType == SearchSmallOptionData.Companion.getEducation()) {
                        // Option 0 never gets a major detail. For another grade, the detail
                        // appears only when the stored major sum contains that same number, and
                        // the row's child number is set to the grade's own number.
                        if (selected != 0) {
                            if (Utils.checkNumberHasValue(post.getGradeUp(), selected)) {
                                optModel.setChildSelectNo(selected);
                                optModel.setStChildDetail(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), selected, optModel.getChildOptModel()));
                            }
                        }
                    } else if (selectedType == SearchSmallOptionData.Companion.getWorkYear()) {
                        if (selected != 0) {
                            // The stored work-year extra value is shown for any non-zero year
                            // option. Option 0 shows none.
                            optModel.setChildSelectNo(post.getExperienceUp());
                            optModel.setStChildDetail(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), post.getExperienceUp(), optModel.getChildOptModel()));
                        }
                    }
                    break;
                }
            }
        }
    }



    /**
     * 進入到下一個選項
     */
    @Override
    protected void gotoChildSelectPage(int position) {
        // Fills a SearchChildData for the child page reached from row `position`, stores it under
        // SEARCH_SMALL_OPTION_CHILD_DATA, and navigates to the page matching the current type. The
        // child page's data layout depends on the type: edit bounds, a nation list, a year range,
        // or a list of sub-options with preselected numbers.
        SearchChildData childData = new SearchChildData();

        // 之後返回 不用在從頭確認 用這邊記錄 重選哪一項的資訊
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_SELECTED_OPT_NO,adapterArrayList.get(position).getOptNo());

        //這裡是設定值到下一個畫面
        if (optionData.getOptionType() == SearchSmallOptionData.Companion.getAge()){
            // Zero ages become empty strings, so the edit fields show their hints instead of "0".
            // For example, age0 0 and age1 30 give "" and "30".
            String minString = "";
            String maxString = "";

            SearchAdvLayoutOutput layoutdata = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
            childData.setTitle(adapterArrayList.get(position).getOptText());
            childData.setTitleEdit1(getBaseActivity().getString(R.string.lowest_age));
            childData.setTitleEdit2(getBaseActivity().getString(R.string.highest_age));
            // Limits and hints come from the layout data stored under SEARCHLAYOUT, which must
            // already be present, because it is dereferenced without a check.
            childData.setLimitMax(layoutdata.getAgeMax());
            childData.setLimitMin(layoutdata.getAgeMin());
            childData.setHintEdit1(getBaseActivity().getString(R.string.age_min_setting,layoutdata.getAgeMin()));
            childData.setHintEdit2(getBaseActivity().getString(R.string.age_max_setting,layoutdata.getAgeMax()));
            childData.setOptionType(SearchSmallOptionData.Companion.getAge());
            childData.setOptionNo(adapterArrayList.get(position).getOptNo());
            SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
            // A pending result from an earlier visit to the child page takes priority over the
            // saved ages in `post`.
            if (saveData!=null){
                childData.setMinCount(saveData.getMinCount());
                childData.setMaxCount(saveData.getMaxCount());
            }else{
                int age0 = post.getAge0();
                int age1 = post.getAge1();
                if (age0!=0){
                    minString = String.valueOf(age0);
                }
                if (age1!=0){
                    maxString = String.valueOf(age1);
                }
                childData.setMinCount(minString);
                childData.setMaxCount(maxString);
            }
        }else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getHopeSalary()){
            int selectedMins = 0;

            SearchAdvLayoutOutput layoutdata = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
            SearchOptModel optModel = adapterArrayList.get(position);
            childData.setTitle(optModel.getOptText());
            childData.setTitleEdit1(getBaseActivity().getString(R.string.lowest_salary));
            childData.setTitleEdit2(getBaseActivity().getString(R.string.highest_salary));
            int salaryType = optModel.getOptNo();
            // Only option numbers 1, 2, 4 and 8 select a layout minimum. Any other number leaves
            // the minimum at 0. No upper limit is set for salary.
            switch (salaryType){
                case 1://月薪
                    selectedMins = layoutdata.getMonthSalary() ;
                    break;
                case 2://日薪
                    selectedMins = layoutdata.getDaySalary() ;
                    break;
                case 4://時薪
                    selectedMins = layoutdata.getHourSalary() ;
                    break;
                case 8://年薪
                    selectedMins = layoutdata.getYearSalary() ;
                    break;
            }
            childData.setLimitMin(selectedMins);
            childData.setHintEdit1(String.valueOf(selectedMins));
            childData.setHintEdit2(getBaseActivity().getString(R.string.please_import));
            childData.setOptionType(SearchSmallOptionData.Companion.getHopeSalary());
            SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
            // The pending range is preferred; otherwise the saved range in `post` is shown.
            if (saveData!=null){
                childData.setMinCount(saveData.getMinCount());
                childData.setMaxCount(saveData.getMaxCount());
            }else{
                childData.setMinCount(post.getSalary0());
                childData.setMaxCount(post.getSalary1());
            }
            childData.setOptionNo(optModel.getOptNo());
        }
        else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getNation()){
            //國籍
            ArrayList<Integer> selectedList = new ArrayList<>();
            SearchChildData saveData = (SearchChildData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA);
            // When child data from an earlier nation visit still exists, that same object is
            // reused and its list is trimmed. For example, [3,7,12] becomes [12], and an empty
            // list becomes [0].
            if (saveData != null){
                if (saveData.getSelectedList()!= null){
                    // 只保留最後一個選取的國籍
                    int lastNation = 0;
                    for (int nationNo : saveData.getSelectedList()){
                        lastNation = nationNo;
                    }
                    selectedList.add(lastNation);
                }else{
                    selectedList.add(post.getNationality());
                }
                childData = saveData;
            }else{
                // A first visit starts from the stored nationality and a fresh title, type and
                // option number.
                selectedList.add(post.getNationality());
                childData.setTitle(adapterArrayList.get(position).getOptText());
                childData.setOptionType(SearchSmallOptionData.Companion.getNation());
                childData.setOptionNo(adapterArrayList.get(position).getOptNo());
            }
            childData.setSelectedList(selectedList);
        }
        else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getGraduateYear()){
            SearchAdvLayoutOutput layoutdata = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);

            childData.setTitle(adapterArrayList.get(position).getOptText());
            childData.setTitleEdit1(getBaseActivity().getString(R.string.lowest_graduation_year));
            childData.setTitleEdit2(getBaseActivity().getString(R.string.highest_graduation_year));
            childData.setLimitMax(layoutdata.getGradeupDateMax());
            childData.setLimitMin(layoutdata.getGradeupDateMin());
            childData.setHintEdit1(String.valueOf(layoutdata.getGradeupDateMin()));
            childData.setHintEdit2(String.valueOf(layoutdata.getGradeupDateMax()));
            // The prefill order is: pending bounds, then the two stored years, then the layout's
            // full range. A stored list of any size other than 2 falls to the layout range.
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE)!=null){
                SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
                childData.setMinCount(saveData.getMinCount());
                childData.setMaxCount(saveData.getMaxCount());
            }else{
                if (post.getGradeupDate().size() == 2){
                    childData.setMinCount(String.valueOf(post.getGradeupDate().get(0)));
                    childData.setMaxCount(String.valueOf(post.getGradeupDate().get(1)));
                }else{
                    childData.setMinCount(layoutdata.getGradeupDateMin() + "");
                    childData.setMaxCount(layoutdata.getGradeupDateMax() + "");
                }

            }
        }

        else{
            // Copies only the number and text of each child option of the clicked row. The clicked
            // row's child option list must be non-null.
            if (adapterArrayList != null){
                ArrayList<SearchOptModel> searchOptModels = new ArrayList<>();
                for(OptModel optModel : adapterArrayList.get(position).getChildOptModel()){
                    SearchOptModel searchOptModel = new SearchOptModel();
                    searchOptModel.setOptNo(optModel.getOptNo());
                    searchOptModel.setOptText(optModel.getOptText());
                    searchOptModels.add(searchOptModel);
                }
                childData.setSearchOptModels(searchOptModels);
                childData.setTitle(adapterArrayList.get(position).getOptText());
                childData.setStHint(setChildOPtionHint());

                if (optionData.getOptionType() == SearchSmallOptionData.Companion.getLanguageSkill1() ||
                        optionData.getOptionType() == SearchSmallOptionData.Companion.getLanguageSkill2() ||
                        optionData.getOptionType() == SearchSmallOptionData.Companion.getLanguageSkill3() ||
                        optionData.getOptionType() == SearchSmallOptionData.Companion.getDialect1() ||
                        optionData.getOptionType() == SearchSmallOptionData.Companion.getDialect2()){
                    ArrayList<Integer> selectedList = new ArrayList<>();
                    // Holds the first selected row's number, or 0 when none is selected. The click
                    // handler in initView clears all marks in single mode before calling this
                    // method, so on that path no row is found selected.
                    int selectedOption = 0;
                    for (SearchOptModel optModel : adapterArrayList){
                        if (optModel.isSelected()){
                            selectedOption = optModel.getOptNo();
                            break;
                        }
                    }

                    if (optionData.getOptionType() == SearchSmallOptionData.Companion.getLanguageSkill1()){
                        childData.setOptionNo(adapterArrayList.get(position).getOptNo());
                        // Earlier sub-levels are carried over only when the clicked language is
                        // the one already selected. Otherwise the child page starts with an empty
                        // list.
                        selectedList.addAll(checkSelectNoisSametoSetChdildList(adapterArrayList.get(position).getOptNo(),selectedOption, SearchSmallOptionData.Companion.getLanguageSkill1()));
                    }else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getLanguageSkill2()){
                        childData.setOptionNo(adapterArrayList.get(position).getOptNo());
                        selectedList.addAll(checkSelectNoisSametoSetChdildList(adapterArrayList.get(position).getOptNo(),selectedOption, SearchSmallOptionData.Companion.getLanguageSkill2()));
                    }else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getLanguageSkill3()){
                        childData.setOptionNo(adapterArrayList.get(position).getOptNo());
                        selectedList.addAll(checkSelectNoisSametoSetChdildList(adapterArrayList.get(position).getOptNo(),selectedOption, SearchSmallOptionData.Companion.getLanguageSkill3()));
                    }
                    else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getDialect1() ||optionData.getOptionType() == SearchSmallOptionData.Companion.getDialect2()){
                        // Reopening the selected dialect shows the pending or stored sub-level.
                        // Any other dialect starts at sub-level 1, the same default that
                        // checkSelectDatatoSave uses.
                        if (adapterArrayList.get(position).getOptNo() == selectedOption){
                            SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
                            if (saveData != null){
                                selectedList.addAll(saveData.getList());
                            }else{
                                if (optionData.getOptionType() == SearchSmallOptionData.Companion.getDialect1()){
                                    selectedList.add(post.getLang1B0());
                                }else{
                                    selectedList.add(post.getLang1B1());
                                }
                            }
                        }else{
                            selectedList.add(1);
                        }
                    }

                    childData.setSelectedList(selectedList);
                }else{
                    ArrayList<Integer> selectedList = new ArrayList<>();
                    int selectedCount = 0;
                    for (SearchOptModel optModel : adapterArrayList){
                        if (optModel.isSelected()){
                            selectedCount = optModel.getOptNo();
                            break;
                        }
                    }

                    // Education preselects the clicked row's current major number, whether or not
                    // that row is selected.
                    if (optionData.getOptionType() == SearchSmallOptionData.Companion.getEducation()){
                        selectedList.add(adapterArrayList.get(position).getChildSelectNo());
                    }else{
                        // Other types carry the pending list over only when the clicked row is the
                        // selected one. Otherwise they preselect [0].
                        if (adapterArrayList.get(position).getOptNo() == selectedCount){
                            if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE)!=null) {
                                SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
                                selectedList.addAll(saveData.getList());
                            }else{
                                selectedList.add(0);
                            }
                        }else{
                            selectedList.add(0);
                        }
                    }

                    childData.setSelectedList(selectedList);
                }
            }

        }
        // Stored before navigating, so the child page can read it. onFragmentBackPressed and
        // checkSelectDatatoSave both remove it.
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA, childData);

        //前往對應的子選項頁
        if (optionData.getOptionType() == SearchSmallOptionData.Companion.getLanguageSkill1()
                || optionData.getOptionType() == SearchSmallOptionData.Companion.getLanguageSkill2()
                || optionData.getOptionType() == SearchSmallOptionData.Companion.getLanguageSkill3()
        ) {
            // Each group of types opens its own child page. The generic child list opens only when
            // the adapter list exists, matching the guard used when the child data was built.
            gotoNextPage(R.id.searchSmallOptionChildMultipleFragment);
        }
        else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getAge()
                || optionData.getOptionType() == SearchSmallOptionData.Companion.getHopeSalary()
        ){
            gotoNextPage(R.id.searchSmallOptionChildEditFragment);
        }
        else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getNation()){
            gotoNextPage(R.id.fragmentSearchNation);
        }
        else if (optionData.getOptionType() == SearchSmallOptionData.Companion.getGraduateYear()){
            gotoNextPage(R.id.searchSmallOptionChildListFragment);
        }
        else{
            if (adapterArrayList != null) {
                gotoNextPage(R.id.searchSmallOptionChildFragment);
            }
        }
    }

    @Override
    protected void initData() {
        // Loaded before super.initData() runs. When the key is missing, any earlier optionData is
        // kept.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_DATA) != null){
            optionData = (SearchSmallOptionData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_DATA);
        }
        super.initData();
    }

    @Override
    protected void initView() {
        // The adapter is built only once, so its click handlers keep working on the same
        // adapterArrayList across view re-creation.
        if (mAdapter == null) {
            mAdapter = new SearchSmallOptionSelectAdapter(getContext(), adapterArrayList, new OnOptionClickListener() {
                @Override
                public void onClickHandle(int clickPosition) {
                    // Handles a row tap. Single mode clears every mark, may open a child page, and
                    // then marks the tapped row. Multi mode toggles the row while keeping a "no
                    // matter" row as the fallback when nothing else is chosen.
                    SearchOptModel optModel = adapterArrayList.get(clickPosition);
                    if (optionData.getSingleMode()) {    //單選
                        //單選 還是要跳出去
                        for (SearchOptModel op : adapterArrayList) {
                            op.setSelected(false);
                        }
                        //沒有子選項時 只有特定選項要進入下一頁
                        if (optModel.getChildOptModel() == null || optModel.getChildOptModel().isEmpty()) {
                            // `&&` binds tighter than `||`, so this is four type/option pairs.
                            // These are a custom age, any non-zero salary type, graduate-year
                            // option 1, and nation option 2. Other rows without child options are
                            // just marked.
                            if(optionData.getOptionType() == SearchSmallOptionData.Companion.getAge()
                                    && optModel.getOptNo() == AgeSmallOptionType.CUSTOM.getNumber()
                                    || optionData.getOptionType() == SearchSmallOptionData.Companion.getHopeSalary()
                                    && optModel.getOptNo() != 0
                                    || optionData.getOptionType() == SearchSmallOptionData.Companion.getGraduateYear()
                                    && optModel.getOptNo() == 1
                                    || optionData.getOptionType() == SearchSmallOptionData.Companion.getNation()
                                    && optModel.getOptNo() == 2) {
                                gotoChildSelectPage(clickPosition);
                            }
                        } else {
                            gotoChildSelectPage(clickPosition);
                        }
                        // Every row was cleared above, so this toggle always ends with the tapped
                        // row selected.
                        optModel.setSelected(!optModel.isSelected());
                    } else {   //多選
                        if (optModel.isSelected()) {
                            //檢查不能為不拘
                            if(!optModel.isNoMatter()){
                                // Counts marks before un-marking. When the tapped row is the only
                                // one marked, every "no matter" row is marked, so the selection
                                // never becomes empty. For example, with only row B marked,
                                // tapping B marks "no matter" and un-marks B.
                                int selectedCount = 0;
                                for (SearchOptModel op : adapterArrayList) {
                                    if (op.isSelected()){
                                        selectedCount ++;
                                    }
                                }
                                if (selectedCount == 1){
                                    for (SearchOptModel op : adapterArrayList) {
                                        if (op.isNoMatter()){
                                            op.setSelected(true);
                                        }
                                    }
                                }
                                // A selected "no matter" row never reaches this toggle, so tapping
                                // it again leaves it marked.
                                optModel.setSelected(!optModel.isSelected());
                            }
                        }else {
                            //點不拘的時候 要把其他設定消除
                            if(!optModel.isNoMatter()){
                                // Choosing a specific option un-marks the first "no matter" row,
                                // so the specific option and "no matter" are never marked
                                // together.
                                for (SearchOptModel op : adapterArrayList) {
                                    if (op.isNoMatter()){
                                        op.setSelected(false);
                                        break;
                                    }
                                }
                            }else{
                                // Choosing "no matter" clears every other mark first.
                                for (SearchOptModel op : adapterArrayList) {
                                    op.setSelected(false);
                                }
                            }

                            optModel.setSelected(!optModel.isSelected());

                        }
                    }
                    selectedPosition=clickPosition;
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onChildClickHandle(int clickPosition) {
                    // 子選項選取
                    selectedPosition = clickPosition;
                    // Opens the child page for a row's sub-option without changing which rows are
                    // marked. The first-selected-row scan in gotoChildSelectPage therefore sees
                    // the current selection.
                    gotoChildSelectPage(clickPosition);
                }
            });
        }
        super.initView();
    }

    @Override
    public boolean onFragmentBackPressed() {
        //這邊這樣是 進入重新設定使用
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA);
        // Dropping the child data also stops onResume from taking the nation path on a later
        // return to this page.
        return super.onFragmentBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        SearchChildSaveData saveData = (SearchChildSaveData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE);
        SearchChildData saveData1 = (SearchChildData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA);
        // Nothing changed while the child page was open unless a pending result exists, or the
        // type is nation and child data exists. Because of this guard, the language branch below
        // only runs with a non-null saveData.
        if (saveData == null && (optionData.getOptionType() != SearchSmallOptionData.Companion.getNation() || saveData1 == null)) return;
        // First marks the rows from `post` and the pending data, then overrides the row details
        // below with the fresh child result.
        checkSelectedData(adapterArrayList, optionData.getOptionType());
        if (optionData.getOptionType() == SearchSmallOptionData.Companion.getLanguageSkill1()||
                optionData.getOptionType() == SearchSmallOptionData.Companion.getLanguageSkill2()||
                optionData.getOptionType() == SearchSmallOptionData.Companion.getLanguageSkill3()) {
            //語言能力 顯示聽說讀寫的內容
            for (SearchOptModel op: adapterArrayList) {
                if (op.isSelected()){
                    // Uses the pending listen/speak/read/write list, which replaces the detail
                    // that checkSelectedData built from `post`.
                    op.setStChildDetail(transKeyToValue(op,saveData.getList()));
                    break;
                }
            }
        }
        else {
            if (saveData != null) {
                // Despite its name, this value is the option number stored by gotoChildSelectPage,
                // not a row index.
                Integer position = (Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_SELECTED_OPT_NO);
                if (position != null) {
                   // Marks are cleared before re-marking, so only the row that opened the child
                   // page stays selected, even in multi mode.
                   for (SearchOptModel op : adapterArrayList) {
                        op.setSelected(false);
                    }
                    for (SearchOptModel o : adapterArrayList) {
                        if (o.getOptNo()==position) {
                            o.setSelected(true);
                            // An empty pending list still selects the row, but leaves its previous
                            // child number and detail in place.
                            if (!saveData.getList().isEmpty()) {
                                o.setChildSelectNo(saveData.getList().get(0));
                                o.setStChildDetail(SearchPostShowData.postSmallListConvertSingle(getBaseActivity(), saveData.getList().get(0), o.getChildOptModel()));
                            }
                            break;
                        }
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();

        // SEARCH_POST_CHILD_DATASAVE stays in place after this, so checkSelectDatatoSave can still
        // consume it when the choice is saved.
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_SMALL_OPTION_SELECTED_OPT_NO); // 用完重制

    }

}
