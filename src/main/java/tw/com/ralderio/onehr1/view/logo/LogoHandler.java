/*
 * Brings locally stored lookup tables up to date with the server before the caller goes on. The
 * caller builds the handler with a listener and calls requestVersion. From there it runs as a
 * chain of asynchronous ApiManager requests that all report to one ConnectListener. That listener
 * switches on each request's integer tag, stores the table through SharedPreferencesManager (or
 * per-table default data when the response carries none) and issues at most one further request.
 * The general tables are checked first against the stored CategorysVer, then the special tables
 * against SCodeVer, and the listener is called once both versions are saved or a null result has
 * stored defaults.
 */
package tw.com.ralderio.onehr1.view.logo;

import android.content.Context;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.CategorysVer;
import com.lorderel.api.data.TalentData.SCodeVer;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentPost.TCodeTablePost;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import tw.com.ralderio.onehr1.utils.CategorysDataManager;
import tw.com.ralderio.onehr1.utils.LogInfo;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

public class LogoHandler  {
    /**
     * Request tags: each request passes one of these to ApiManager and gets it back through
     * result.getTag(), so the switch in connectListener can route the response; the values must
     * stay distinct, and they are unrelated to the default-data ids passed to
     * CategorysDataManager.getDefaultData.
     */
    private static final int GENERALVERSION=0;
    private static final int SPECIALVERSION=1;
    private static final int CATEGORYTASKHASGUID=2;
    private static final int CATEGORYTASK=3;
    private static final int GRADETASK=4;
    private static final int SEXTASK=5;
    private static final int MAILTYPETASK=6;
	private static final int INVITETYPE = 7;
    private static final int CHARACTER1TASK=8;
    private static final int CHARACTER2TASK=9;
    private static final int SPECIALTYPETRADE = 10;
    private static final int SPECIALTYPEDUTYNM = 11;
    private static final int SPECIALTYPEDUTYPT = 12;
    private static final int SPECIALTYPEDUTYST = 13;
    private static final int SPECIALTYPEDUTYHL = 14;
    private static final int SPECIALTYPECITY = 15;
    private static final int SPECIALTYPECITYALL = 16;
    private static final int SPECIALTYPEMAJOR = 17;
    private static final int GARDEN=18;
    private static final int GRADEFOREMPLOYEE=19;
    private static final int GRADEUPFORSEARCH=20;
    /**
     * Versions read from storage at the start. A null value means nothing was stored, and it sends
     * each check into the full download chain. Handlers copy single fields into this object as
     * they finish a table, so checkGeneralType sees that table as current and moves on to the next
     * one.
     */
    private CategorysVer oldCategorysVer;
    /**
     * The server's general versions; when a response carries no data, an empty CategorysVer is set
     * instead. A table whose download fails gets its field blanked here, and this object is what
     * is finally saved as the general version.
     */
    private CategorysVer newCategorysVer;
    /**
     * Stored special versions, null when none were saved; it plays the same role for the special
     * chain that oldCategorysVer plays for the general one.
     */
    private SCodeVer oldSCodeVer;
    /**
     * The server's special versions, filled from the SPECIALVERSION response and saved by
     * checkSpecialRequestDone when every special table is present.
     */
    private SCodeVer newsCodeVer;
    /**
     * Set by requestVersion before the first request goes out, because every handler in
     * connectListener stores and reads data through it.
     */
    private Context mContext;
    /**
     * The only callback to the caller. It is invoked from checkSpecialRequestDone on success and
     * from the null-result branch of connectListener.
     */
    private OnCheckVersionListener listener;
    private String TAG="ApiManager";
    /**
     * Forces one category request on the first checkGeneralType call even when stored versions
     * exist, since category records have no version field of their own to compare;
     * requestCategoryTask clears it.
     */
    private boolean firstEnter = true;
    /**
     * Serialises TypeOutput and CategoryOutput responses to the JSON strings that
     * SharedPreferencesManager stores.
     */
    private Gson gson = new Gson();
    /**
     * Implemented by the caller, which learns through this single method that the version check
     * and table downloads are over.
     */
    interface OnCheckVersionListener{
        void onCheckVersionAndTypeFinish();
    }
    /**
     * Package-private; the handler keeps the listener and does nothing until requestVersion is
     * called.
     */
    LogoHandler(OnCheckVersionListener listener){
        this.listener=listener;
    }
    /**
     * The only entry point. It loads both stored versions (either may be null), keeps the context
     * for later saves and starts the chain with the general version request; later steps run from
     * connectListener.
     */
    void requestVersion(Context context){
        oldCategorysVer= SharedPreferencesManager.getGeneralVersion(context);
        oldSCodeVer=SharedPreferencesManager.getSpecialVersion(context);
        this.mContext=context;
         // Issued after mContext is set, so the response handlers always have a context to store
         // data with.
         requestGeneralVersion();
    }

    /**
     * Asks for the server's general version set; the response comes back under GENERALVERSION and
     * leads into checkGeneralType.
     */
    private void requestGeneralVersion(){
        LogInfo.d(TAG,"requestGeneralVersion");
        ApiManager.getInstance().getCategorysVer(GENERALVERSION,connectListener);
    }
    /**
     * Hands the newly received general versions to checkGeneralType, which picks the first table
     * to download or moves on to the completion check.
     */
    private void checkGeneralVersion(){
        checkGeneralType(newCategorysVer);
    }

    /**
     * 處理各項版本與類型資料的回應, 依序請求下一項
     */
    private ConnectListener connectListener =new ConnectListener() {
        @Override
        public void onResult(ResultHttpData result) {
            // Each case stores one table, then either continues a fixed download chain (when old
            // or new versions are null) or returns to the version comparison after copying its
            // field into the old versions.
            if(result!=null){
                switch (result.getTag()){
                    case GENERALVERSION:
                        LogInfo.d(TAG,"listener_for_requestGeneralVersion");
                        // An empty payload still yields a non-null CategorysVer, so later code can
                        // read and copy its fields.
                        if(result.getRtnData()!=null) {
                            newCategorysVer = (CategorysVer) result.getRtnData();
                        }else{
                            //伺服器有回應,但回應的資訊是空的
							newCategorysVer =new CategorysVer();
                        }
                        checkGeneralVersion();
                        break;
					case CHARACTER1TASK:
                        LogInfo.d(TAG,"listener_for_requestCharacter1Task");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveGeneralTypeIdentity(mContext, gson.toJson((TypeOutput) result.getRtnData()));

                        }else{
                            // A failed table gets an empty version. That empty value is saved at
                            // the end, so on a later run it compares unequal to a non-empty server
                            // version and the table is fetched again.
                            newCategorysVer.setCharacter1_Ver("");
                            SharedPreferencesManager.saveGeneralTypeIdentity(mContext, CategorysDataManager.getDefaultData(105));
                        }
                        // Character1 is the ninth general step of the first-run chain and is
                        // followed by character2; otherwise copying the version marks the table
                        // current before checking again.
                        if((oldCategorysVer==null|| newCategorysVer==null)){
							requestCharacter2Task();
						}else{
                            oldCategorysVer.setCharacter1_Ver(newCategorysVer.getCharacter1Ver());
                            checkGeneralType(newCategorysVer);
						}
                        break;
                    case CHARACTER2TASK:
                        LogInfo.d(TAG,"listener_for_requestCharacter2Task");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveGeneralTypeStudentIdentity(mContext, gson.toJson((TypeOutput) result.getRtnData()));

                        }else{
                            newCategorysVer.setCharacter2_Ver("");
                            SharedPreferencesManager.saveGeneralTypeStudentIdentity(mContext, CategorysDataManager.getDefaultData(106));
                        }
                        if((oldCategorysVer==null|| newCategorysVer==null)){
                            // Last step of the first-run general chain: the new versions are saved
                            // and become the old ones. Old and new are then the same object, so
                            // the next checkGeneralType finds every field equal and goes to
                            // checkGeneralRequestDone.
                            SharedPreferencesManager.saveGeneralVersion(mContext,newCategorysVer);
                            oldCategorysVer=newCategorysVer;
                        }else{
                            oldCategorysVer.setCharacter2_Ver(newCategorysVer.getCharacter2Ver());
                        }
                        // Runs in both branches; on the first-run path the comparison passes
                        // straight through to the stored-record check.
                        checkGeneralType(newCategorysVer);
                        break;
					case CATEGORYTASK:
                        LogInfo.d(TAG,"listener_for_requestCategoryTask3");
                        // Both general category records take the response data, or default data
                        // 100 when the response has none.
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveTypeCategorysRecordForGeneral(mContext, gson.toJson((TypeOutput) result.getRtnData()));
                            SharedPreferencesManager.saveGeneralTypeCategorysRecord(mContext, gson.toJson((TypeOutput) result.getRtnData()));
                        }else{
                            SharedPreferencesManager.saveTypeCategorysRecordForGeneral(mContext, CategorysDataManager.getDefaultData(100));
                            SharedPreferencesManager.saveGeneralTypeCategorysRecord(mContext, CategorysDataManager.getDefaultData(100));
                        }
					    // Category is the first step of the first-run chain, followed by grade.
					    // Otherwise the comparison resumes, which on the first entry checks every
					    // versioned table against the server.
					    if(oldCategorysVer==null|| newCategorysVer==null){
							requestGradeTask();
						}else{
                            checkGeneralType(newCategorysVer);
                        }
						break;
					case CATEGORYTASKHASGUID:
                        // Reached only when a GUID is stored: this record is kept apart, and the
                        // general category records are then fetched under CATEGORYTASK as if no
                        // GUID were present.
                        LogInfo.d(TAG,"listener_for_requestCategoryTask2");
                        if(result.getRtnData()!=null) {
                            //依GUID取得 類型目錄旗標記錄
                            SharedPreferencesManager.saveTypeCategorysRecordforSpecial(mContext, gson.toJson((TypeOutput) result.getRtnData()));
                        }else{
                            SharedPreferencesManager.saveTypeCategorysRecordforSpecial(mContext, CategorysDataManager.getDefaultData(100));

                        }
                        //無條件取得 不帶GUID的 類型目錄旗標記錄
                        ApiManager.getInstance().getGeneralTypeCategory(CATEGORYTASK,"",connectListener);
						break;
					case GRADETASK:
                        LogInfo.d(TAG,"listener_for_requestGradeTask");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveGeneralTypeGrade(mContext, gson.toJson((TypeOutput) result.getRtnData()));
                        }else{
                            // Blanking the grade version makes this table fail the next
                            // comparison, unless the server also reports an empty version.
                            newCategorysVer.setGrade_Ver("");
                            SharedPreferencesManager.saveGeneralTypeGrade(mContext, CategorysDataManager.getDefaultData(101));
                        }
                        // Second step of the first-run chain, followed by sex. With stored
                        // versions, copying the new grade version stops checkGeneralType from
                        // asking for grade again.
                        if(oldCategorysVer==null|| newCategorysVer==null){
                            requestSexTask();
                        }else{
                            oldCategorysVer.setGrade_Ver(newCategorysVer.getGradeVer());
                            checkGeneralType(newCategorysVer);
                        }
						break;
					case SEXTASK:
                        LogInfo.d(TAG,"listener_for_requestSexTask");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveGeneralTypeSex(mContext, gson.toJson((TypeOutput) result.getRtnData()));
                        }else{
                            newCategorysVer.setSex_Ver("");
                            SharedPreferencesManager.saveGeneralTypeSex(mContext, CategorysDataManager.getDefaultData(102));
                        }
                        // Sex is followed by mail type in the first-run chain.
                        if(oldCategorysVer==null|| newCategorysVer==null){
                            requestMailTypeTask();
                        }else{
                            oldCategorysVer.setSex_Ver(newCategorysVer.getSexVer());
                            checkGeneralType(newCategorysVer);
                        }

						break;
					case GARDEN:
                        LogInfo.d(TAG,"listener_for_requestGarden");
                        if (result.getRtnData() != null) {
                            SharedPreferencesManager.saveGeneralTypeGardenType(mContext, gson.toJson((TypeOutput) result.getRtnData()));
                        } else {
                            newCategorysVer.setGarden_Ver("");
                            SharedPreferencesManager.saveGeneralTypeGardenType(mContext, CategorysDataManager.getDefaultData(107));
                        }
                        // Garden is followed by grade-for-employee in the first-run chain.
                        if ((oldCategorysVer == null || newCategorysVer == null)) {
                            requestGradeForEmployee();
                        } else {
                            oldCategorysVer.setGarden_Ver(newCategorysVer.getGarden_Ver());
                            checkGeneralType(newCategorysVer);
                        }
						break;
					case MAILTYPETASK:
                        LogInfo.d(TAG,"listener_for_requestSexTask");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveGeneralTypeMailType(mContext, gson.toJson((TypeOutput) result.getRtnData()));
                        }else{
                            newCategorysVer.setMailType_Ver("");
                            SharedPreferencesManager.saveGeneralTypeMailType(mContext, CategorysDataManager.getDefaultData(103));
                        }
                        // Mail type is followed by invite type in the first-run chain.
                        if(oldCategorysVer==null|| newCategorysVer==null){
                            requestInviteType();
                        }else{
                            oldCategorysVer.setMailType_Ver(newCategorysVer.getMailTypeVer());
                            checkGeneralType(newCategorysVer);
                        }
						break;
					case INVITETYPE:
                        LogInfo.d(TAG,"listener_for_requestInviteType");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveGeneralTypeInviteType(mContext, gson.toJson((TypeOutput) result.getRtnData()));
                        }else{
                            newCategorysVer.setInterViewMailKind_Ver("");
                            SharedPreferencesManager.saveGeneralTypeInviteType(mContext, CategorysDataManager.getDefaultData(104));
                        }
                        // Invite type is followed by garden in the first-run chain.
                        if(oldCategorysVer==null|| newCategorysVer==null){
                            requestGarden();
                        }else{
                            oldCategorysVer.setInterViewMailKind_Ver(newCategorysVer.getInviteTypeVer());
                            checkGeneralType(newCategorysVer);
                        }
						break;
					case GRADEFOREMPLOYEE:
                        LogInfo.d(TAG,"listener_for_requestGradeForEmployee");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveGeneralTypeGradeForEmployeeType(mContext, gson.toJson((TypeOutput) result.getRtnData()));
                        }else{
                            newCategorysVer.setGradeEmployee_Ver("");
                            SharedPreferencesManager.saveGeneralTypeGradeForEmployeeType(mContext, CategorysDataManager.getDefaultData(108));
                        }
                        // Grade-for-employee is followed by grade-up-for-search in the first-run
                        // chain.
                        if(oldCategorysVer==null|| newCategorysVer==null){
                            requestGradeUpForSearch();
                        }else{
                            oldCategorysVer.setGradeEmployee_Ver(newCategorysVer.getGradeEmployee_Ver());
                            checkGeneralType(newCategorysVer);
                        }
                        break;
					case GRADEUPFORSEARCH:
                        LogInfo.d(TAG,"listener_for_requestGradeUpForSearch");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveGeneralTypeGradeUpForSearchType(mContext, gson.toJson((TypeOutput) result.getRtnData()));
                        }else{
                            newCategorysVer.setGradeUp_Ver("");
                            SharedPreferencesManager.saveGeneralTypeGradeUpForSearchType(mContext, CategorysDataManager.getDefaultData(109));
                        }
                        // Grade-up-for-search is followed by character1, which leads to
                        // character2, the last step.
                        if(oldCategorysVer==null|| newCategorysVer==null){
                            requestCharacter1Task();
                        }else{
                            oldCategorysVer.setGradeUp_Ver(newCategorysVer.getGradeUp_Ver());
                            checkGeneralType(newCategorysVer);
                        }
						break;
                    // Reached only after checkGeneralRequestDone found every general record, so
                    // the special phase always follows the general one.
                    case SPECIALVERSION:
                        LogInfo.d(TAG,"listener_for_requestSpecialVersion");
                        if(result.getRtnData()!=null) {
                            newsCodeVer = (SCodeVer) result.getRtnData();
                        }else{
                            // As with the general version, an empty payload still leaves a
                            // non-null object to compare and save.
                            newsCodeVer=new SCodeVer();
                        }
                        checkSpecialVersion();
                        break;
                    case SPECIALTYPETRADE:
                        LogInfo.d(TAG,"listener_for_requestSpecialTypeTrade");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveSpecialTypeCodeTrade(mContext, gson.toJson((CategoryOutput) result.getRtnData()));
                        }else{
                            newsCodeVer.setTrade_Ver("");
                            SharedPreferencesManager.saveSpecialTypeCodeTrade(mContext, CategorysDataManager.getDefaultData(110));
                        }
                        // Trade is the first step of the first-run special chain and is followed
                        // by duty NM; otherwise the trade version is copied and the comparison
                        // resumes.
                        if((oldSCodeVer==null|| newsCodeVer==null)){
                            requestSpecialTypeDutyNM();
                        }else{
                            oldSCodeVer.setTrade_Ver(newsCodeVer.getTradeVer());
                            checkSpecialType(newsCodeVer);
                        }
                        break;
                    case SPECIALTYPEDUTYNM:
                        LogInfo.d(TAG,"listener_for_requestSpecialTypeDutyNM");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveSpecialTypeDutyNMJson(mContext, gson.toJson((CategoryOutput) result.getRtnData()));
                        }else{
                            newsCodeVer.setDuty_Ver("");
                            SharedPreferencesManager.saveSpecialTypeDutyNMJson(mContext, CategorysDataManager.getDefaultData(111));
                        }
                        // The four duty tables share one duty version. While the stored duty
                        // version still differs from the server's, each duty handler moves on to
                        // the next duty table instead of going back to the comparison: NM, then
                        // PT, then ST, then HL.
                        if((oldSCodeVer==null|| newsCodeVer==null)||
                                !oldSCodeVer.getDutyVer().matches(newsCodeVer.getDutyVer())){
                            requestSpecialTypeDutyPT();
                        }else{
                            checkSpecialType(newsCodeVer);
                        }
                        break;
                    case SPECIALTYPEDUTYPT:
                        LogInfo.d(TAG,"listener_for_requestSpecialTypeDutyPT");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveSpecialTypeDutyPTJson(mContext, gson.toJson((CategoryOutput) result.getRtnData()));
                        }else{
                            newsCodeVer.setDuty_Ver("");
                            SharedPreferencesManager.saveSpecialTypeDutyPTJson(mContext, CategorysDataManager.getDefaultData(112));
                        }
                        // Second duty step; it goes on to ST while the duty versions still differ.
                        if((oldSCodeVer==null|| newsCodeVer==null)||
                                !oldSCodeVer.getDutyVer().matches(newsCodeVer.getDutyVer())){
                            requestSpecialTypeDutyST();
                        }else{
                            checkSpecialType(newsCodeVer);
                        }
                        break;
                    case SPECIALTYPEDUTYST:
                        LogInfo.d(TAG,"listener_for_requestSpecialTypeDutyST");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveSpecialTypeDutySTJson(mContext, gson.toJson((CategoryOutput) result.getRtnData()));
                        }else{
                            newsCodeVer.setDuty_Ver("");
                            SharedPreferencesManager.saveSpecialTypeDutySTJson(mContext, CategorysDataManager.getDefaultData(113));
                        }
                        // Third duty step; it goes on to HL while the duty versions still differ.
                        if((oldSCodeVer==null|| newsCodeVer==null)||
                                !oldSCodeVer.getDutyVer().matches(newsCodeVer.getDutyVer())){
                            requestSpecialTypeDutyHL();
                        }else{
                            checkSpecialType(newsCodeVer);
                        }
                        break;
                    case SPECIALTYPEDUTYHL:
                        LogInfo.d(TAG,"listener_for_requestSpecialTypeDutyHL");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveSpecialTypeDutyHLJson(mContext, gson.toJson((CategoryOutput) result.getRtnData()));
                        }else{
                            newsCodeVer.setDuty_Ver("");
                            SharedPreferencesManager.saveSpecialTypeDutyHLJson(mContext, CategorysDataManager.getDefaultData(114));
                        }
                        if((oldSCodeVer==null|| newsCodeVer==null)){
                            requestSpecialTypeCity();
                        }else{
                            // Only HL copies the duty version, after all four duty tables have
                            // been fetched. This ends the duty mismatch, so checkSpecialType goes
                            // on to the city and major versions.
                            oldSCodeVer.setDuty_Ver(newsCodeVer.getDutyVer());
                            checkSpecialType(newsCodeVer);
                        }
                        break;
                    case SPECIALTYPECITY:
                        LogInfo.d(TAG,"listener_for_requestSpecialTypeCity");
                        if(result.getRtnData()!=null) {
                            // City data is stored as the raw response string rather than through
                            // Gson.
                            SharedPreferencesManager.saveSpecialTypeCityForNormal(mContext, result.getRtnDataString());
                        }else{
                            newsCodeVer.setCity_Ver("");
                            SharedPreferencesManager.saveSpecialTypeCityForNormal(mContext, CategorysDataManager.getDefaultData(115));

                        }
                        // When the city version differs, the full city list is fetched next. In
                        // the first run, city is followed by city-all and then major.
                        if((oldSCodeVer==null|| newsCodeVer==null)||
                                !oldSCodeVer.getCityVer().matches(newsCodeVer.getCityVer())){
                            requestSpecialTypeCityAll();
                        }else{
                            oldSCodeVer.setCity_Ver(newsCodeVer.getCityVer());
                            checkSpecialType(newsCodeVer);
                        }
                        break;
                    case SPECIALTYPECITYALL:
                        LogInfo.d(TAG,"listener_for_requestSpecialTypeCity");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveSpecialTypeCityAll(mContext, result.getRtnDataString());
                        }else{
                            newsCodeVer.setCity_Ver("");
                            SharedPreferencesManager.saveSpecialTypeCityAll(mContext, CategorysDataManager.getDefaultData(116));
                        }
                        // City-all copies the city version so that the comparison stops asking for
                        // city.
                        if((oldSCodeVer==null|| newsCodeVer==null)){
                            requestSpecialTypeMajor();
                        }else{
                            oldSCodeVer.setCity_Ver(newsCodeVer.getCityVer());
                            checkSpecialType(newsCodeVer);
                        }

                        break;
                    case SPECIALTYPEMAJOR:
                        LogInfo.d(TAG,"listener_for_requestSpecialTypeMajor");
                        if(result.getRtnData()!=null) {
                            SharedPreferencesManager.saveSpecialTypeMajor(mContext, gson.toJson((CategoryOutput) result.getRtnData()));
                        }else{
                            newsCodeVer.setMajor_Ver("");
                            SharedPreferencesManager.saveSpecialTypeMajor(mContext, CategorysDataManager.getDefaultData(117));
                        }
                        if((oldSCodeVer==null|| newsCodeVer==null)){
                            // Last step of the first-run special chain: the versions are saved and
                            // old becomes the same object as new, so checkSpecialType then finds
                            // every field equal.
                            SharedPreferencesManager.saveSpecialVersion(mContext,newsCodeVer);
                            oldSCodeVer=newsCodeVer;
                        }else{
                            oldSCodeVer.setMajor_Ver(newsCodeVer.getMajorVer());
                        }
                        // In both branches, control returns to the comparison, which ends in
                        // checkSpecialRequestDone once all versions match.
                        checkSpecialType(newsCodeVer);
                        break;
                }
            }else{
                // A null result stores default data for every table and blanks the in-memory
                // version fields set below. This branch makes no further request and does not save
                // the versions; it calls the listener once the defaults are stored.
                LogInfo.e(TAG, "ERROR");
                // Fresh objects replace any received versions, so nothing partial from earlier
                // responses stays in memory.
                newCategorysVer = new CategorysVer();
                newCategorysVer.setGrade_Ver("");
                newCategorysVer.setSex_Ver("");
                newCategorysVer.setMailType_Ver("");
                newCategorysVer.setInterViewMailKind_Ver("");
                newCategorysVer.setCharacter1_Ver("");
                newCategorysVer.setCharacter2_Ver("");
                newsCodeVer = new SCodeVer();
                newsCodeVer.setTrade_Ver("");
                newsCodeVer.setDuty_Ver("");
                newsCodeVer.setCity_Ver("");
                newsCodeVer.setMajor_Ver("");
                SharedPreferencesManager.saveTypeCategorysRecordforSpecial(mContext, CategorysDataManager.getDefaultData(100));
                SharedPreferencesManager.saveTypeCategorysRecordForGeneral(mContext, CategorysDataManager.getDefaultData(100));
                SharedPreferencesManager.saveGeneralTypeCategorysRecord(mContext, CategorysDataManager.getDefaultData(100));
                SharedPreferencesManager.saveGeneralTypeGrade(mContext, CategorysDataManager.getDefaultData(101));
                SharedPreferencesManager.saveGeneralTypeSex(mContext, CategorysDataManager.getDefaultData(102));
                SharedPreferencesManager.saveGeneralTypeMailType(mContext, CategorysDataManager.getDefaultData(103));
                SharedPreferencesManager.saveGeneralTypeInviteType(mContext, CategorysDataManager.getDefaultData(104));
                SharedPreferencesManager.saveGeneralTypeIdentity(mContext, CategorysDataManager.getDefaultData(105));
                SharedPreferencesManager.saveGeneralTypeStudentIdentity(mContext, CategorysDataManager.getDefaultData(106));
                SharedPreferencesManager.saveSpecialTypeCodeTrade(mContext, CategorysDataManager.getDefaultData(110));
                SharedPreferencesManager.saveSpecialTypeDutyNMJson(mContext, CategorysDataManager.getDefaultData(111));
                SharedPreferencesManager.saveSpecialTypeDutyPTJson(mContext, CategorysDataManager.getDefaultData(112));
                SharedPreferencesManager.saveSpecialTypeDutySTJson(mContext, CategorysDataManager.getDefaultData(113));
                SharedPreferencesManager.saveSpecialTypeDutyHLJson(mContext, CategorysDataManager.getDefaultData(114));

                SharedPreferencesManager.saveSpecialTypeCityForNormal(mContext, CategorysDataManager.getDefaultData(115));
                SharedPreferencesManager.saveSpecialTypeCityAll(mContext, CategorysDataManager.getDefaultData(116));
                SharedPreferencesManager.saveSpecialTypeMajor(mContext, CategorysDataManager.getDefaultData(117));
                SharedPreferencesManager.saveGeneralTypeGardenType(mContext, CategorysDataManager.getDefaultData(107));
                SharedPreferencesManager.saveGeneralTypeGradeForEmployeeType(mContext, CategorysDataManager.getDefaultData(108));
                SharedPreferencesManager.saveGeneralTypeGradeUpForSearchType(mContext,CategorysDataManager.getDefaultData(109));
                listener.onCheckVersionAndTypeFinish();
            }
        }
    };
    /**
     * Picks at most one request per call, in fixed order: category, then grade, sex, mail type,
     * invite type, garden, grade-for-employee, grade-up-for-search, character1 and character2.
     * Example: the stored grade is "3", the server's is "4" and the rest are equal on a later
     * pass. Grade is requested, its handler copies "4" into the old versions, and the next call
     * passes grade and reaches checkGeneralRequestDone.
     */
    private void checkGeneralType(CategorysVer newCategorysVer){
        LogInfo.d(TAG,"checkGeneralType");
        if(oldCategorysVer ==null){
            requestCategoryTask();
        }else if(firstEnter){
            requestCategoryTask();
        }else if(!oldCategorysVer.getGradeVer().matches(newCategorysVer.getGradeVer())){
            requestGradeTask();
        }else if(!oldCategorysVer.getSexVer().matches(newCategorysVer.getSexVer())){
            requestSexTask();
        }else if(!oldCategorysVer.getMailTypeVer().matches(newCategorysVer.getMailTypeVer())){
            requestMailTypeTask();
        }
        else if(!oldCategorysVer.getInviteTypeVer().matches(newCategorysVer.getInviteTypeVer())){
            requestInviteType();
        }
        else if(!oldCategorysVer.getGarden_Ver().matches(newCategorysVer.getGarden_Ver())){
            requestGarden();
        }
        else if(!oldCategorysVer.getGradeEmployee_Ver().matches(newCategorysVer.getGradeEmployee_Ver())){
            requestGradeForEmployee();
        }
        else if(!oldCategorysVer.getGradeUp_Ver().matches(newCategorysVer.getGradeUp_Ver())){
            requestGradeUpForSearch();
        }
        else if(!oldCategorysVer.getCharacter1Ver().matches(newCategorysVer.getCharacter1Ver())){
            requestCharacter1Task();
        }
        else if(!oldCategorysVer.getCharacter2Ver().matches(newCategorysVer.getCharacter2Ver())){
            requestCharacter2Task();
        }else{
            // Reached only when no version differs and the first-entry category request has
            // already run.
            checkGeneralRequestDone();
        }
    }
    /**
     * Runs once every general version matches. Any missing record clears the old version and sends
     * the flow back to the category request, which then runs the full first-run chain; the special
     * version request starts only when all of them are present.
     */
    private void checkGeneralRequestDone(){
        // every stored record is read, none is skipped
        if(SharedPreferencesManager.getTypeCategorysRecordForGeneral(mContext)==null |
                SharedPreferencesManager.getCategorysRecordTypeJson(mContext)==null |
                SharedPreferencesManager.getGeneralTypeGradeTypeOutput(mContext)==null |
                SharedPreferencesManager.getGeneralTypeSexTypeOutput(mContext)==null |
                SharedPreferencesManager.getCategorysMailTypeJson(mContext)==null |
                SharedPreferencesManager.getCategorysInviteTypeJson(mContext)==null |
                SharedPreferencesManager.getCategoryIdentity(mContext)==null |
                SharedPreferencesManager.getCategoryStudentIdentity(mContext)==null |
                SharedPreferencesManager.getCategorysGardenTypeJson(mContext)==null |
                SharedPreferencesManager.getCategorysGradeForEmployeeTypeJson(mContext)==null |
                SharedPreferencesManager.getCategoryGradeUpForSearchTypeJson(mContext)==null){
            // Clearing the old versions makes the category handler run the whole general chain
            // instead of returning to the comparison.
            oldCategorysVer=null;
            requestCategoryTask();
        }else{
            requestSpecialVersion();
        }
    }
    /**
     * Both branches answer through connectListener. The GUID form adds one extra request before
     * the general category records are fetched.
     */
    private void requestCategoryTask(){
        LogInfo.d(TAG,"requestCategoryTask");
        // Only a stored GUID that is not the empty string selects the GUID request.
        if(!"".equals(SharedPreferencesManager.getGuid(mContext))){
            ApiManager.getInstance().getGeneralTypeCategory(CATEGORYTASKHASGUID,SharedPreferencesManager.getGuid(mContext),connectListener);
        }else{
            //沒有GUID時 取得 類型目錄旗標記錄
            ApiManager.getInstance().getGeneralTypeCategory(CATEGORYTASK,"",connectListener);
        }
        // Cleared on every call, so a category request made for any reason ends the forced
        // first-entry request.
        firstEnter=false;
    }
    /**
     * These request methods each send one ApiManager call tagged with the matching constant; what
     * happens with the reply is decided in connectListener.
     */
    private void requestSexTask(){
        LogInfo.d(TAG,"requestSexTask");
        ApiManager.getInstance().getGeneralTypeSex(SEXTASK,connectListener);
    }
    private void requestGradeTask(){
        LogInfo.d(TAG,"requestGradeTask");
        ApiManager.getInstance().getGeneralTypeGrade(GRADETASK,connectListener);
    }
    private void requestMailTypeTask(){
        LogInfo.d(TAG,"requestMailTypeTask");
        ApiManager.getInstance().getGeneralTypeMailType(MAILTYPETASK,connectListener);
    }
    private void requestInviteType(){
        LogInfo.d(TAG,"requestInviteType");
        ApiManager.getInstance().getGeneralTypeInviteType(INVITETYPE,connectListener);
    }
    private void requestCharacter1Task(){
        LogInfo.d(TAG,"requestCharacter1Task");
        ApiManager.getInstance().getGeneralTypeIdentity(CHARACTER1TASK,connectListener);
    }
    private void requestCharacter2Task(){
        LogInfo.d(TAG,"requestCharacter2Task");
        ApiManager.getInstance().getGeneralTypeStudentIdentity(CHARACTER2TASK,connectListener);
    }
    private void requestGarden() {
        LogInfo.d(TAG, "requestGarden");
        ApiManager.getInstance().getGeneralTypeGarden(GARDEN, connectListener);
    }
    private void requestGradeForEmployee() {
        LogInfo.d(TAG, "requestGradeForEmployee");
        ApiManager.getInstance().getGeneralTypeGradeForEmployee(GRADEFOREMPLOYEE, connectListener);
    }
    private void requestGradeUpForSearch() {
        LogInfo.d(TAG, "requestGradeUpForSearch");
        ApiManager.getInstance().getGeneralTypeGradeUpForSearch(GRADEUPFORSEARCH, connectListener);
    }
    /**
     * Starts the special phase; the reply comes back under SPECIALVERSION.
     */
    private void requestSpecialVersion(){
        LogInfo.d(TAG,"requestSpecialVersion");
        ApiManager.getInstance().getSCodeVer(SPECIALVERSION,connectListener);
    }
    /**
     * Hands the received special versions to checkSpecialType.
     */
    private void checkSpecialVersion(){
        checkSpecialType(newsCodeVer);
    }
    /**
     * First table of the special chain, also used when the trade version differs or the trade
     * record is missing.
     */
    private void requestSpecialTypeTrade(){
        LogInfo.d(TAG,"requestSpecialTypeTrade");
        ApiManager.getInstance().getSpecialTypeTrade(SPECIALTYPETRADE,connectListener);
    }
    /**
     * Starts the duty group; the duty handlers chain on to PT, ST and HL while the duty versions
     * differ.
     */
    private void requestSpecialTypeDutyNM(){
        LogInfo.d(TAG,"requestSpecialTypeDutyNM");
        ApiManager.getInstance().getSpecialTypeDutyNM(SPECIALTYPEDUTYNM,connectListener);
    }
    private void requestSpecialTypeDutyPT(){
        LogInfo.d(TAG,"requestSpecialTypeDutyPT");
        ApiManager.getInstance().getSpecialTypeDutyPT(SPECIALTYPEDUTYPT,connectListener);
    }
    private void requestSpecialTypeDutyST(){
        LogInfo.d(TAG,"requestSpecialTypeDutyST");
        ApiManager.getInstance().getSpecialTypeDutyST(SPECIALTYPEDUTYST,connectListener);
    }
    private void requestSpecialTypeDutyHL(){
        LogInfo.d(TAG,"requestSpecialTypeDutyHL");
        ApiManager.getInstance().getSpecialTypeDutyHL(SPECIALTYPEDUTYHL,connectListener);
    }
    private void requestSpecialTypeCity(){
        LogInfo.d(TAG,"requestSpecialTypeCity");
        ApiManager.getInstance().getSpecialTypeCity(SPECIALTYPECITY,connectListener);
    }
    /**
     * Unlike the other requests, this one posts a code-table query: the table name plus a fixed
     * list of seven comma-separated codes, with an empty third argument.
     */
    private void requestSpecialTypeCityAll(){
        LogInfo.d(TAG,"requestSpecialTypeCityAll");
        TCodeTablePost post = new TCodeTablePost();
        post.settCodeTable("tCodeCity");
        post.setCodeNo(new StringBuilder().append("100000,110000,120000,130000,140000,150000,160000").toString());
        ApiManager.getInstance().getTCodeTableData(SPECIALTYPECITYALL, post, "", connectListener);
    }
    private void requestSpecialTypeMajor(){
        LogInfo.d(TAG,"requestSpecialTypeMajor");
        ApiManager.getInstance().getSpecialTypeMajor(SPECIALTYPEMAJOR,connectListener);
    }
    /**
     * Chooses at most one special request per call, checking trade, duty, city and major in that
     * order. With no stored special versions it starts the full chain at trade; when all versions
     * match it goes to the stored-record check.
     */
    private void checkSpecialType(SCodeVer newsCodeVer){
        if(oldSCodeVer ==null){
            requestSpecialTypeTrade();
        }else if(!oldSCodeVer.getTradeVer().matches(newsCodeVer.getTradeVer())){
            requestSpecialTypeTrade();
        }else if(!oldSCodeVer.getDutyVer().matches(newsCodeVer.getDutyVer())){
            requestSpecialTypeDutyNM();
        }else if(!oldSCodeVer.getCityVer().matches(newsCodeVer.getCityVer())){
            requestSpecialTypeCity();
        }else if(!oldSCodeVer.getMajorVer().matches(newsCodeVer.getMajorVer())){
            requestSpecialTypeMajor();
        }
        else{
            // Every special version matches here, but stored records may still be missing, so the
            // completion check reads each one.
            checkSpecialRequestDone();
        }
    }
    /**
     * Final gate for the special tables. The first missing record is requested again, and its
     * handler comes back here through checkSpecialType. Only when all eight are stored are both
     * versions saved and the listener told; apart from the null-result branch, this is the only
     * place the listener is called.
     */
    private void checkSpecialRequestDone(){
        // Records are checked in chain order. A missing one is requested alone, and its handler
        // returns through checkSpecialType to this method, which checks again.
        if(SharedPreferencesManager.getCodeTradeEntity(mContext)==null){
            requestSpecialTypeTrade();
        }else if(SharedPreferencesManager.getCodeDutyNMEntity(mContext)==null){
            requestSpecialTypeDutyNM();
        }else if(SharedPreferencesManager.getCodeDutyPTEntity(mContext)==null){
            requestSpecialTypeDutyPT();
        }else if(SharedPreferencesManager.getCodeDutySTEntity(mContext)==null){
            requestSpecialTypeDutyST();
        }else if(SharedPreferencesManager.getCodeDutyHLEntity(mContext)==null){
            requestSpecialTypeDutyHL();
        }else if(SharedPreferencesManager.getTCodeCityEntityForNormal(mContext)==null){
            requestSpecialTypeCity();
        }
        else if(SharedPreferencesManager.getTCodeCityEntityAll(mContext)==null){
            requestSpecialTypeCityAll();
        }
        else if(SharedPreferencesManager.getCodeMajorEntity(mContext)==null){
            requestSpecialTypeMajor();
        }else{
            // Both versions are saved only here, after every special record is present, together
            // with the general records checked before the special phase. Fields blanked by failed
            // downloads are saved empty, so those tables are fetched again on a later run.
            SharedPreferencesManager.saveSpecialVersion(mContext,newsCodeVer);
            SharedPreferencesManager.saveGeneralVersion(mContext,newCategorysVer);
            listener.onCheckVersionAndTypeFinish();
        }
    }
}
