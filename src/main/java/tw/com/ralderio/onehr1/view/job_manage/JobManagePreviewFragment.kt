/*
 * Shows a read-only preview of one job posting. It takes the posting from the shared DataManager
 * store, turns its numeric codes into labels using a layout catalogue (EmpLayoutOutput) and
 * several category trees, and writes the text into data-bound views. onCreateView loads the
 * posting, then either renders at once when the catalogue is already cached or asks the base class
 * to fetch it and renders from the success callback. viewShow then runs a long chain of small
 * setters; most split catalogue entries of the form number_label, match them against posting
 * fields and join the matched labels with a separator. Group names may need a network request
 * whose reply is handled in onResult, and a toolbar menu shares the job title and number.
 */
package tw.com.ralderio.onehr1.view.job_manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentData.job.EmpDataOutput
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput
import com.lorderel.api.data.TalentData.job.SaveEmpData
import com.lorderel.api.data.TalentData.search.CategoryOutput
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput
import com.lorderel.api.data.TalentPost.GroupItemListOutput
import com.lorderel.api.data.TalentPost.GroupListItem
import com.lorderel.function.connect.ResultHttpData
import com.google.gson.Gson

import java.text.DecimalFormat

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.ApiResultCode
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.data.TypeDataOutput
import tw.com.ralderio.onehr1.data.Value
import tw.com.ralderio.onehr1.databinding.FragmentJobManagePreviewBinding
import tw.com.ralderio.onehr1.http.TrackPage
import tw.com.ralderio.onehr1.utils.ShareHelper
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.utils.WorkLocationFormatter
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData

/**
 * The lateinit fields below are assigned only in viewShow or in the layout callback, so a setter
 * that reads one of them before that point throws UninitializedPropertyAccessException.
 */
@TrackPage(name = "screen_job_preview")
class JobManagePreviewFragment:  BaseJobManageFragment() {
    /**
     * Inflated in onCreateView. Every setter writes through it, so viewShow must not run before
     * the inflation.
     */
    lateinit var binding: FragmentJobManagePreviewBinding
    /**
     * Starts as an empty object so the share menu always has something to read. onCreateView
     * replaces it with the posting stored under EMP_DATA_OUTPUT. needPersonSet and developmentSet
     * write values back into it.
     */
    var empDataOutput = EmpDataOutput()
    /**
     * Category tree for the posting's role, fetched through EditJobHandler in viewShow and read
     * only by categorySet.
     */
    lateinit var categoryOutput: CategoryOutput
    /**
     * Major code tree loaded from SharedPreferencesManager in viewShow and read by majorSet.
     */
    lateinit var majorOutput: CategoryOutput
    /**
     * City code tree used by workSpaceSet and addressSet to turn a six-character city code into a
     * formatted place name.
     */
    lateinit var cityOutput: CategoryOutput
    /**
     * Layout catalogue taken from EMP_LAYOUT. Nearly every setter reads its number_label lists or
     * code trees, so it must be assigned before viewShow runs.
     */
    lateinit var empLayoutOutput: EmpLayoutOutput

    /**
     * Toolbar menu that adds the share button. It is registered in initView against the view's
     * lifecycle owner.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_share, menu)
        }

        // Returns true only for the share item, so any other menu item is left for other handlers
        // to process.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == R.id.actionBarButtonShare) {
                sendEvent(baseActivity.getString(R.string.event_jobmanage_jobpreview_share), "click")
                // The share text fills the job_share_tip template with the job title (position0)
                // and the employee number of the loaded posting.
                val content = baseActivity.getString(
                    R.string.job_share_tip,
                    empDataOutput.position0,
                    empDataOutput.employeeNo
                )
                val shareHelper = ShareHelper(activity, content)
                shareHelper.shareTo()
                return true
            }
            return false
        }
    }

    fun initView() {
        baseActivity.setTitleText(baseActivity.getString(R.string.job_preview))
        setActionBarBackIcon(true)
        // Passes viewLifecycleOwner and Lifecycle.State.RESUMED together with the provider, so the
        // menu is tied to this fragment's view rather than to the fragment object.
        baseActivity.addToolBarMenuProvider(menuProvider,viewLifecycleOwner, Lifecycle.State.RESUMED)
    }



    /**
     * Separator used to join the categories, the work-time classes, the application methods and
     * the group names, and placed before the salary suffix.
     */
    val stringDivider = " | "

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<FragmentJobManagePreviewBinding>(
            inflater,
            R.layout.fragment_job_manage_preview,
            container, false
        )
        // The posting must already be stored under EMP_DATA_OUTPUT; a missing entry makes the cast
        // fail before anything is shown.
        empDataOutput =
            DataManager.getInstance(context).getData(DataManagerKey.EMP_DATA_OUTPUT) as EmpDataOutput
        // There are two paths to rendering. If the catalogue is cached, render at once. Otherwise
        // show progress and call checkemplayout, whose outcome comes back through the listener
        // built in setOnEmpLayoutCheckListener.
        if(DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT)!= null){
            empLayoutOutput =
                DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) as EmpLayoutOutput
            viewShow()
        }else{
            showProgressView(true)
            checkemplayout()
        }


        // Title, back icon and share menu are set up on both paths, even while the layout request
        // is still pending.
        initView()
        return binding.root;
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // 10183: group list request
        if (data != null && data.tag == ApiAction.API_TALENT_ACTION_GROUPLISTBYORGANNO) {
            // The progress view is dismissed for every reply with this tag. Group names are
            // rendered only when the call succeeds and returns a non-empty list; otherwise
            // tvGrouplist keeps its earlier text.
            dismissProgressView()
            val rtnData = data.rtnData
            if (rtnData is GroupItemListOutput) {
                if (data.rtnCode == ApiResultCode.IsSuccess) {
                    if (rtnData.groupList != null && rtnData.groupList.isNotEmpty()) {
                        // Caching the list under ACCOUNT_GROUPLIST lets groupListSet skip the
                        // request next time, and lets checkGroupList read the list from the same
                        // key.
                        DataManager.getInstance(context).setData(DataManagerKey.ACCOUNT_GROUPLIST, rtnData.groupList)
                        checkGroupList()
                    }
                }
            }
        }
    }

    override fun setOnEmpLayoutCheckListener() {
        onEmpLayoutCheckListener = object : BaseJobManageFragment.OnEmpLayoutCheckListener{
            override fun onRequestDataFailed(message: String, errorCode: Int, actionCode: Int) {
                hideEmptyView()
                // On failure, shows the error view with a retry action that calls checkemplayout
                // again; that call reports back to this same listener.
                showErrorView(view,message,errorCode,actionCode){
                  checkemplayout()
                }
            }

            override fun onRequestDataSuccess() {
                // On success, the catalogue is read from the store that checkemplayout filled, and
                // empLayoutOutput is assigned before viewShow needs it.
                empLayoutOutput = DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) as EmpLayoutOutput
                dismissProgressView()
                viewShow()
            }
        }
    }

    /**
     * The three category trees are loaded first because categorySet, majorSet, workSpaceSet and
     * addressSet read them. After that, each setter fills its own views independently, except that
     * developmentSet and needPersonSet may change empDataOutput fields on the way.
     */
    fun viewShow(){
        categoryOutput = EditJobHandler.getCategoryEntity(context,empDataOutput.role)
        majorOutput = SharedPreferencesManager.getCodeMajorEntity(context)
        cityOutput = SharedPreferencesManager.getTCodeCityEntityAll(context)
        binding.jobname.setText(empDataOutput.position0)
        binding.jobContent.setText(empDataOutput.matter)
        jobPropertySet()
        workOnlineSet()
        categorySet()
        workSpaceSet()
        mrtNearSet()
        salaryRangeSet()
        workTimeSet()
        workTimeDes()
        holidaySystemSet()
        needPersonSet()
        jobmanageCountSet()

        // This second run of setters covers availability, travel, benefits, candidate
        // requirements, languages and interview details, all resolved through empLayoutOutput
        // lists.
        canWorkDaySet()
        timeResponseSet()
        travelingSet()
        expatriateSet()
        jobBenefitsSet()
        developmentSet()
        identityKindSet()
        educationSet()
        majorSet()
        workingYearSet()
        driversAndCarsLicenseSet()
        languageNeedSet()
        dialect()
        interviewMethod()
        interviewdaySet()




        // Typing speeds are shown only when non-zero: the number is followed by the word_up
        // string, and a zero leaves the field unchanged.
        if(empDataOutput.keyinC != 0){
            binding.chinesetyping.setText(empDataOutput.keyinC.toString()+baseActivity.getString(R.string.word_up))
        }

        if(empDataOutput.keyinE != 0){
            binding.englishtyping.setText(empDataOutput.keyinE.toString()+baseActivity.getString(R.string.word_up))
        }

        // Notice, mail, park, skill, certificate and group settings come next. groupListSet is
        // last because it may start a network request.
        sameResumeSet()
        matchNoticeSet()
        recruitNoticeSet()
        receiverMailSet()
        mailTitleSet()
        jobParkSet()
        workAbilitySet()
        computerSkillSet()
        licenseSet()
        incompatibleNoticeSet()
        groupListSet()




        // Contact and additional conditions are copied from the posting as they are, with no
        // lookup.
        binding.contact.setText(empDataOutput.contact)
        binding.additionalconditions.setText(empDataOutput.additional)
    }


    /**
     * Builds the work location as a formatted city name followed by the street address.
     */
    fun workSpaceSet(){
        val strCat = StringBuilder()
        // The city code is used only when its decimal text has exactly six characters. For
        // example, 0 becomes "0", so the tree is skipped and only workCityAddress is shown.
        if(empDataOutput.workcity.toString().length == 6){
            for (catFirst in cityOutput.categoryTCodeOutput.firstCategoryOutputList) {
                for (catSecond in catFirst.secondCategoryOutputList) {
                    for(catThird in catSecond.thirdCategoryOutputList){
                        if(catThird.no == empDataOutput.workcity.toString()){
                            strCat.append(
                                WorkLocationFormatter.format(
                                    catFirst.no,
                                    catSecond.no,
                                    catSecond.description,
                                    catThird.description,
                                )
                            )
                            // This break ends only the third-level scan of the current
                            // second-level group; the outer loops keep scanning the rest of the
                            // tree.
                            break
                        }
                    }
                }
            }
        }
        // The address is appended whether or not a city matched. The view is updated only when the
        // combined text is non-empty.
        strCat.append(empDataOutput.workCityAddress)
        if(strCat.length>0){
            binding.workLocation.setText(strCat.toString())
        }
    }

    fun mrtNearSet(){
        val strMrt = StringBuilder()
        // Looks up mrtNo in the catalogue's MRT tree by comparing its decimal text with each
        // third-level no; the matching descriptions are collected.
        for (mrtFirst in empLayoutOutput.gettCodeMRT().firstCategoryOutputList) {
            for (mrtSecond in mrtFirst.secondCategoryOutputList) {
                for (mrtThird in mrtSecond.thirdCategoryOutputList) {
                    if (mrtThird.no == empDataOutput.mrtNo.toString()) {
                        strMrt.append(mrtThird.description)
                        break
                    }

                }
            }
        }
        // The MRT row is visible only when some description was found, and is hidden otherwise.
        if(strMrt.length>0){
            binding.llMrtNear.visibility = View.VISIBLE
            binding.workMrtNear.setText(strMrt.toString())
        }else{
            binding.llMrtNear.visibility = View.GONE
        }

    }




    fun categorySet(){
        val arrCategorys = ArrayList<String>()

        // Collects the description of every third-level category whose no matches a duty code.
        // Codes equal to 0 are skipped, and there is no break, so duplicate nos in the tree each
        // add a label.
        if(empDataOutput != null
            && empDataOutput.dutyList.size != 0
            && categoryOutput != null
            && categoryOutput.categoryTCodeOutput != null
            && categoryOutput.categoryTCodeOutput.firstCategoryOutputList != null){

            for(s in empDataOutput.dutyList){
                if(s != null && s ==0)
                    continue
                for (catFirst in categoryOutput.categoryTCodeOutput.firstCategoryOutputList) {
                    for(catSecond in catFirst.secondCategoryOutputList){
                        for(catThird in catSecond.thirdCategoryOutputList){
                            val strId = catThird.no
                            val sValue = catThird.description
                            // String compareTo returning 0 means the two strings are equal: the
                            // catalogue no must exactly match the duty code's decimal text.
                            if(strId.compareTo(s.toString()) == 0){
                                arrCategorys.add(sValue)
                            }
                        }

                    }
                }
            }
        }
        // Labels are joined with stringDivider, for example "A | B". The view is left unchanged
        // when no category matched.
        var strCategory = ""
        if(arrCategorys.size!=0) {
            for (strValue in arrCategorys) {
                if(strCategory.length>0){
                    strCategory = strCategory+stringDivider
                }

                strCategory =  strCategory+strValue
            }
        }
        if(strCategory.length>0)
            binding.jobcontentJobkind.setText(strCategory)
    }




    private fun jobPropertySet(){
        // Reads a JSON list of role types from preferences. When none is stored, jobList stays
        // empty and the field is not set.
        val jobsJson = SharedPreferencesManager.getCategorysRecordTypeJson(context)
        val jobList = ArrayList<Value>()
        val gson = Gson()
        if(jobsJson!=null){
            // Gson maps the stored JSON onto TypeDataOutput; its category list supplies key/value
            // pairs.
            val result = gson.fromJson(jobsJson, TypeDataOutput::class.java)
            jobList.addAll(result.category)
        }

        for (jobCategory in jobList) {
            // An entry whose value equals empDataOutput.role has its key shown. If several match,
            // the last one wins because the loop does not stop.
            if(jobCategory.value == empDataOutput.role){
                binding.jobcontentJobproperty.setText(jobCategory.key)
            }
        }
    }


    /**
     * Turns catalogue strings of the form number_label into EmpSplitData. For example,
     * "3_Bachelor" becomes (3, "Bachelor"), "5" becomes (5, "") and "2_a_b" becomes (2, "a"),
     * dropping the third part. A null list gives an empty result. Each entry must begin with an
     * integer, or toInt throws NumberFormatException.
     */
    private fun splitData(arrayList: List<String>?): ArrayList<EmpSplitData>{
        val empSplitDataList = ArrayList<EmpSplitData>()
        if (arrayList != null) {
            for (str in arrayList) {
                // Splits on every underscore; only the first two parts are used.
                val temps = str.split("_")
                if(temps.size>1){
                    empSplitDataList.add(
                        EmpSplitData(
                            temps.get(0).toInt(),
                            temps.get(1)
                        )
                    )
                }else{
                    // An entry with no underscore keeps its number and gets an empty label.
                    empSplitDataList.add(
                        EmpSplitData(
                            temps.get(0).toInt(),
                            ""
                        )
                    )
                }
            }
        }

        return empSplitDataList
    }

    private fun salaryRangeSet(){
        // When salaryHide is 1, only the interviewsalary text is shown and the rest of the salary
        // logic is skipped.
        if(empDataOutput.salaryHide == 1){
            binding.workTreatment.setText(baseActivity.getString(R.string.interviewsalary))
            return
        }
        val strSalary = StringBuilder()
        // The pattern adds thousands separators and at most two decimals. For example, 35000
        // becomes "35,000" and 1234.5 becomes "1,234.5".
        val df = DecimalFormat("#,###.##")
        if(empLayoutOutput.salaryMenu != null ){
            if(empLayoutOutput.salaryMenu.size > 0){
                for (salary in empLayoutOutput.salaryMenu) {
                    // Each salary menu entry whose type passes Utils.checkNumberHasValue against
                    // salaryType rewrites workTreatment. strSalary keeps growing across matches,
                    // so each later match writes every name appended so far.
                    if(Utils.checkNumberHasValue(empDataOutput.salaryType, salary.type)){
                        strSalary.append(salary.name)
                        // When min and max are both -1, only the menu entry's name is shown, with
                        // no amounts.
                        if(salary.min.toInt() == -1 && salary.max.toInt() == -1){
                            binding.workTreatment.setText(strSalary.toString())
                        }else if(empDataOutput.salary1.toInt() == 0 && empDataOutput.salaryUp == 0x00010000){
                            // When salary1 is 0 and salaryUp equals 0x00010000, the text becomes
                            // name, salary0, two spaces, unit and the above string.
                            binding.workTreatment.setText(strSalary.toString()+df.format(empDataOutput.salary0)+"  "+salary.unit+baseActivity.getString(R.string.above))
                        }else{
                            // Otherwise a range is shown. For example, salary0 35000 and salary1
                            // 45000 give name + "35,000" + unit + jobmanager_to + "45,000" + unit.
                            binding.workTreatment.setText(strSalary.toString()+df.format(empDataOutput.salary0)+salary.unit+baseActivity.getString(R.string.jobmanager_to)+ df.format(empDataOutput.salary1)+salary.unit)
                        }
                    }
                }
                // When salaryItem is 1, stringDivider and a fixed suffix are appended to whatever
                // text the loop left in the view.
                if(empDataOutput.salaryItem == 1){
                    binding.workTreatment.setText( binding.workTreatment.getText().toString()+stringDivider+"現領")
                }
            }
        }

    }

    private fun formatTimeString(time: String): String {
        // Left-pads to four characters. For example, "930" becomes "0930", which gives hour 9 and
        // minute 30, so the result is "09:30". Longer input keeps only its first four characters:
        // "12345" gives "12:34".
        val paddedTime = time.padStart(4, '0')
        val hour = paddedTime.substring(0, 2).toIntOrNull()
        val minute = paddedTime.substring(2, 4).toIntOrNull()

        // Out-of-range or non-numeric parts give an empty string. For example, "2460" is rejected
        // because hour 24 is outside 0..23.
        return if (hour != null && minute != null && hour in 0..23 && minute in 0..59) {
            "%02d:%02d".format(hour, minute)
        } else {
            ""
        }
    }

    private fun needPersonSet(){
        // A count of 0 is treated as 1: the fallback branch stores 1 into empDataOutput.persons
        // and shows it with the single-count string.
        if(empDataOutput.persons != 0){
            // 99 is shown with the notlimited string. A count at or above personsMax, such as 3
            // with max 0, shows one number. A smaller count, such as 2 with max 5, shows a range
            // through jobmanager_personto.
            if(empDataOutput.persons == 99){
                binding.demandPerson.setText(baseActivity.getString(R.string.notlimited))
            }else if(empDataOutput.persons>=empDataOutput.personsMax){
                binding.demandPerson.setText(baseActivity.getString(R.string.jobmanager_person,empDataOutput.persons))
            } else{
                binding.demandPerson.setText(baseActivity.getString(R.string.jobmanager_personto,empDataOutput.persons,empDataOutput.personsMax))
            }
        }else{
            empDataOutput.persons = 1
            binding.demandPerson.setText(baseActivity.getString(R.string.jobmanager_person,empDataOutput.persons))
        }
    }

    private fun jobmanageCountSet(){
        // Every corpStaff entry whose number equals management is appended. When nothing matches,
        // an empty string is written.
        val arrMnagementResponsible = splitData(empLayoutOutput.corpStaff)
        val strMnagementResponsible = StringBuilder()
        for (arrMng in arrMnagementResponsible) {
            if(empDataOutput.management == arrMng.datanum){
                strMnagementResponsible.append(arrMng.dataString)
            }
        }

        binding.managePerson.setText(strMnagementResponsible.toString())
    }



    private fun canWorkDaySet(){
        // expire holds the posting's own text, while the layout has two parallel lists: expireDate
        // with date-like labels and expire with display labels, linked by datanum.
        val arrCanWorkDay = splitData(empLayoutOutput.expire)
        val arrCalendar = splitData(empLayoutOutput.expireDate)
        // The raw expire text is shown first and replaced by a catalogue label only if a match is
        // found; an empty expire leaves the view untouched.
        if(empDataOutput.expire.length>0){
            binding.workingDate.setText(empDataOutput.expire)
            if(arrCalendar.size>0){
                for (str in arrCalendar) {
                    if(str.dataString.length>0){
                        // Compares the first five characters of both strings, so both must be at
                        // least five characters long or substring throws. On a match, the label
                        // with the same datanum from the expire list replaces the text.
                        if(empDataOutput.expire.substring(0,5) == str.dataString.substring(0,5)){
                            for (cal in arrCanWorkDay) {
                                if(cal.datanum == str.datanum){
                                    binding.workingDate.setText(cal.dataString)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    private fun timeResponseSet(){
        val strResponseTime = StringBuilder()
        val arrResponseTime = empLayoutOutput.getrInitiative()
        val arrResponseTimeItems = splitData(arrResponseTime)
        // splitData above already accepts null. This guard decides only whether the field is
        // written: it is skipped when the layout has no rInitiative list, and the first-parsed
        // list is otherwise used as is.
        if (empDataOutput != null && empLayoutOutput !=null&&empLayoutOutput.getrInitiative() != null) {
            for (rItem in arrResponseTimeItems) {
                if (empDataOutput.getrInitiative() == rItem.datanum) {
                    strResponseTime.append(rItem.dataString)
                }
            }
            binding.limitedtimeresponse.setText(strResponseTime.toString())
        }
    }

    private fun travelingSet(){
        var isNeed = baseActivity.getString(R.string.noneed)
        // Only the first businessTrip entry is parsed here, and its number is tested against
        // evection. The list needs at least one entry.
        val arrBusiness0 = splitData(arrayListOf(empLayoutOutput.businessTrip[0]))
        if(Utils.checkNumberHasValue(empDataOutput.evection, arrBusiness0.get(0).datanum)){
            isNeed = baseActivity.getString(R.string.need)
        }

        binding.traveling.setText(isNeed)
    }

    private fun expatriateSet(){
        var isNeed = baseActivity.getString(R.string.noneed)
        // The second businessTrip entry is tested against the same evection value, so the layout
        // list needs at least two entries.
        val arrBusiness1 = splitData(arrayListOf(empLayoutOutput.businessTrip[1]))
        if(Utils.checkNumberHasValue(empDataOutput.evection, arrBusiness1.get(0).datanum)){
            isNeed = baseActivity.getString(R.string.need)
        }

        binding.expatriate.setText(isNeed)
    }

    private fun jobBenefitsSet(){
        // Benefit labels follow the catalogue's order, not the order of featureNos, and each
        // catalogue entry is added at most once because of the break.
        val arrBenifit = splitData(empLayoutOutput.features)
        val arrBenifitResponse = ArrayList<String>()
        val strBenifit = StringBuilder()
        for (benifit in arrBenifit) {
            for (empBenifit in empDataOutput.featureNos){
                if(empBenifit != null && empBenifit == benifit.datanum){
                    arrBenifitResponse.add(benifit.dataString)
                    break
                }
            }
        }

        for (strTemp in arrBenifitResponse) {
            if(strBenifit.length>0){
                strBenifit.append(" 、 ")
            }
            strBenifit.append(strTemp)
        }

        // Free-text benefits from featureOthers come after the catalogue labels, with the same " 、
        // " separator.
        for (strTemp in empDataOutput.featureOthers) {
            if(strBenifit.length>0){
                strBenifit.append(" 、 ")
            }
            strBenifit.append(strTemp)
        }

        binding.jobbenefits.setText(strBenifit.toString())
    }

    private fun developmentSet(){
        binding.developmentVision.setText(empDataOutput.prospect)
        binding.achievementFun.setText(empDataOutput.talks)
        // A pending edit stored under EMP_DATA_POST_TEMP_SINGLE overrides prospect and talks when
        // its texts are non-empty. Its values are copied into empDataOutput so later reads see
        // them.
        if(DataManager.getInstance(context).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE) !=null){
            val empDataTemp = DataManager.getInstance(context).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE) as SaveEmpData
            if(empDataTemp.prospect.length>0){
                binding.developmentVision.setText(empDataTemp.prospect)
                empDataOutput.prospect = empDataTemp.prospect
            }else{
                binding.developmentVision.setText(empDataOutput.prospect)
            }

            if(empDataTemp.talks.length>0){
                binding.achievementFun.setText(empDataTemp.talks)
                empDataOutput.talks = empDataTemp.talks
            }else{
                binding.achievementFun.setText(empDataOutput.talks)
            }

            // The pending edit is removed after one use, so the next viewShow shows only
            // empDataOutput's values, which by then hold the copied text.
            DataManager.getInstance(context).removeData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE)
        }
    }

    private fun identityKindSet(){
        val strIdentity = StringBuilder()
        val arrCharacter = splitData(empLayoutOutput.character)
        val arrCharacterResponse = ArrayList<String>()
        for (character in arrCharacter) {
            // Entries numbered 0 are never tested. If no other entry matches, the
            // search_high_education_1 string is shown instead.
            if(character.datanum != 0){
                if(Utils.checkNumberHasValue(empDataOutput.character, character.datanum)){
                    arrCharacterResponse.add(character.dataString)
                }
            }
        }
        if(arrCharacterResponse.size == 0){
            strIdentity.append(baseActivity.getString(R.string.search_high_education_1))
        }else{
            for (strCharacter in arrCharacterResponse) {
                if(strIdentity.length>0){
                    strIdentity.append(" 、 ")
                }
                strIdentity.append(strCharacter)
            }
        }

        binding.identity.setText(strIdentity.toString())
    }

    private fun educationSet() {
        val strEducation = StringBuilder()
        val arrEducationItems = splitData(empLayoutOutput.grade)
        for (arrEducation in arrEducationItems) {
            // Entries numbered 0 are skipped in the loop. They can still appear through the
            // fallback below.
            if (arrEducation.datanum != 0
                && Utils.checkNumberHasValue(empDataOutput.grade, arrEducation.datanum)
            ) {
                if (strEducation.length > 0) {
                    strEducation.append(" 、 ")
                }
                strEducation.append(arrEducation.dataString)
            }
        }

        // When nothing matched, the label of the first grade entry is shown. This requires the
        // grade list to be non-empty, or indexing throws.
        if(strEducation.length == 0){
            strEducation.append(arrEducationItems[0].dataString)
        }

        if(strEducation.length>0)
            binding.educationRestrictions.setText(strEducation.toString())
    }

    private fun majorSet(){
        val strCat = StringBuilder()
        val arrCat = ArrayList<ThirdCategoryOutput>()
        val arrCatString = ArrayList<String>()
        // Flattens every third-level major into one list, so each code in majorList is looked up
        // once without nested loops.
        for (catFirst in majorOutput.categoryTCodeOutput.firstCategoryOutputList) {
            for (catSecond in catFirst.secondCategoryOutputList) {
                arrCat.addAll(catSecond.thirdCategoryOutputList)
            }
        }

        // Codes equal to 0 are skipped. Each remaining code adds at most one description, the
        // first flattened entry whose no equals its decimal text.
        for(major in empDataOutput.majorList){
            if (major != null && major == 0) {
                continue
            }
            for(catThird in arrCat){
                val strId = catThird.no
                val sValue =catThird.description
                if(strId.compareTo(major.toString()) == 0) {
                    arrCatString.add(sValue)
                    break
                }
            }
        }
        for (strCatTemp in arrCatString) {
            if(strCat.length>0){
                strCat.append(" 、 ")
            }
            strCat.append(strCatTemp)
        }

        binding.majorRestrictions.setText(strCat.toString())
    }


    private fun workingYearSet(){
        val strWorkingYear = StringBuilder()
        val arrWorkingYear = empLayoutOutput.experience
        val arrWorkingYearResponse = splitData(arrWorkingYear)

        // An experience of 0 shows the search_high_education_1 string. Any other value shows the
        // first matching catalogue label, or nothing if there is no match.
        if(empDataOutput.experience !=0){
            for (year in arrWorkingYearResponse) {
                if(empDataOutput.experience == year.datanum){
                    strWorkingYear.append(year.dataString)
                    break
                }
            }
        }else{
            strWorkingYear.append(baseActivity.getString(R.string.search_high_education_1))
        }
        binding.workingyears.setText(strWorkingYear.toString())
    }

    private fun driversAndCarsLicenseSet(){
        val carHave = StringBuilder()
        val carDriverLicense = StringBuilder()
        // The same cars catalogue is tested twice per entry: against car for owned vehicles and
        // against carLisence for licences. The two resulting lists are joined separately.
        val arrCar = splitData(empLayoutOutput.cars)
        val arrHavedCars = ArrayList<String>()
        val arrDriversCars = ArrayList<String>()

        for (car in arrCar) {
            if(Utils.checkNumberHasValue(empDataOutput.car, car.datanum)){
                arrHavedCars.add(car.dataString)
            }
            if(Utils.checkNumberHasValue(empDataOutput.carLisence, car.datanum)){
                arrDriversCars.add(car.dataString)
            }
        }

        for (strHaveCar in arrHavedCars) {
            if(carHave.length>0){
                carHave.append(" 、 ")
            }
            carHave.append(strHaveCar)
        }

        for (strDriversCar in arrDriversCars) {
            if(carDriverLicense.length>0){
                carDriverLicense.append(" 、 ")
            }
            carDriverLicense.append(strDriversCar)
        }


        binding.havedcars.setText(carHave.toString())
        binding.driverslicense.setText(carDriverLicense.toString())
    }

    private fun languageNeedSet(){
        val strLanguagesOld = StringBuilder()
        val strLanguages = StringBuilder()
        val strLanguagesNew = StringBuilder()

        // Three slots (lang0A0, lang0A1, lang0A2) share the language catalogue and the level
        // catalogue. A slot is used only when its language code is non-zero.
        val arrLanguageNeed = splitData(empLayoutOutput.language0)
        val arrLanguageNeedDes = splitData(empLayoutOutput.language0_Des)
        val arrFuzzySkill = splitData(empLayoutOutput.langfuzzy)

        // Each used slot produces the language name on one line, followed by the two-line skill
        // text from languageDesDataSearch.
        if(empDataOutput.lang0A0 !=0){
            strLanguagesOld.append(languageDataSearch(empDataOutput.lang0A0,arrLanguageNeed))
            strLanguagesOld.append("\n")
            strLanguagesOld.append(languageDesDataSearch(empDataOutput.lang0B01,empDataOutput.lang0B02,empDataOutput.lang0B03,empDataOutput.lang0B04,arrLanguageNeedDes))
        }

        if(empDataOutput.lang0A1 !=0){
            strLanguages.append(languageDataSearch(empDataOutput.lang0A1,arrLanguageNeed))
            strLanguages.append("\n")
            strLanguages.append(languageDesDataSearch(empDataOutput.lang0B11,empDataOutput.lang0B12,empDataOutput.lang0B13,empDataOutput.lang0B14,arrLanguageNeedDes))
        }

        if(empDataOutput.lang0A2 !=0){
            strLanguagesNew.append(languageDataSearch(empDataOutput.lang0A2,arrLanguageNeed))
            strLanguagesNew.append("\n")
            strLanguagesNew.append(languageDesDataSearch(empDataOutput.lang0B21,empDataOutput.lang0B22,empDataOutput.lang0B23,empDataOutput.lang0B24,arrLanguageNeedDes))
        }

        // Slots are joined in order with newlines, so an empty middle slot leaves no blank line.
        if(strLanguages.length>0){
            if(strLanguagesOld.length>0){
                strLanguagesOld.append("\n")
            }
            strLanguagesOld.append(strLanguages)
        }

        if(strLanguagesNew.length>0){
            if(strLanguagesOld.length>0){
                strLanguagesOld.append("\n")
            }
            strLanguagesOld.append(strLanguagesNew)
        }

        // The langFuzzy label is appended only when langFuzzyShow is 1. A newline is added first
        // only if text already exists and the label is non-empty.
        if(empDataOutput.langFuzzyShow == 1){
            for (fuzzySkill in arrFuzzySkill) {
                if(empDataOutput.langFuzzy == fuzzySkill.datanum){

                    if(strLanguagesOld.length>0 && fuzzySkill.dataString.length>0){
                        strLanguagesOld.append("\n")
                    }
                    strLanguagesOld.append(fuzzySkill.dataString)
                }
            }
        }

        if(strLanguagesOld.length>0){
            binding.language.setText(strLanguagesOld.toString())
        }else{
            binding.language.setText(baseActivity.getString(R.string.search_high_education_1))
        }
    }

    /**
     * Resolves each of the four skill levels against the same level list and formats them as
     * listen and speak on one line, read and write on the next.
     */
    private fun languageDesDataSearch(listen: Int,speak: Int,read: Int,write: Int,arrLanguageNeedDes: ArrayList<EmpSplitData>): String{
        val strListen = languageSkill(listen,arrLanguageNeedDes)
        val strSpeak = languageSkill(speak,arrLanguageNeedDes)
        val strRead = languageSkill(read,arrLanguageNeedDes)
        val strWrite = languageSkill(write,arrLanguageNeedDes)

        val strLanguageSkill = baseActivity.getString(R.string.preview_listen,strListen)+" "+
                baseActivity.getString(R.string.preview_speak,strSpeak)+"\n"+
                baseActivity.getString(R.string.preview_read,strRead)+" "+
                baseActivity.getString(R.string.preview_write,strWrite)

        return strLanguageSkill
    }

    /**
     * Returns the label of the last entry whose number equals skillNo, because the loop does not
     * stop, or an empty string when none matches.
     */
    private fun languageSkill(skillNo:Int,arrLanguageNeedDes: ArrayList<EmpSplitData>):String{
        var strSkill = ""
        for (arrLanguageDes in arrLanguageNeedDes) {
            if (skillNo == arrLanguageDes.datanum) {
                strSkill = arrLanguageDes.dataString
            }
        }
        return strSkill
    }

    /**
     * Same lookup as languageSkill but against the language list; the last match wins and an empty
     * string is returned when none matches.
     */
    private fun languageDataSearch(dataNo:Int,arrLanguageNeed: ArrayList<EmpSplitData>):String {
        var strLanguage = ""
        for (arrLanguage in arrLanguageNeed) {
            if (dataNo == arrLanguage.datanum) {
                strLanguage = arrLanguage.dataString
            }
        }
        return strLanguage
    }


    private fun dialect(){
        val strLanguagesOld = StringBuilder()
        val strLanguages = StringBuilder()
        // Two dialect slots, each rendered as language name, full-width colon and the first
        // matching level label taken from language1_Des.
        val arrLanguage = splitData(empLayoutOutput.language1)
        val arrLanguageStatus = splitData(empLayoutOutput.language1_Des)
        for (language in arrLanguage) {
            // A slot is matched only when its code is non-zero. Both slots are checked against
            // every catalogue entry within the same loop.
            if(empDataOutput.lang1A0 != 0 && empDataOutput.lang1A0 == language.datanum){
                strLanguagesOld.append(language.dataString)
                for (langState in arrLanguageStatus) {
                    if(empDataOutput.lang1B0 == langState.datanum){
                        strLanguagesOld.append("："+langState.dataString)
                        break
                    }
                }
            }

            if(empDataOutput.lang1A1 != 0 && empDataOutput.lang1A1 == language.datanum){
                strLanguages.append(language.dataString)
                for (langState in arrLanguageStatus) {
                    if(empDataOutput.lang1B1 == langState.datanum){
                        strLanguages.append("："+langState.dataString)
                        break
                    }
                }
            }
        }
        // The two slot texts are joined with "、" only when both exist. If both are empty, the
        // search_high_education_1 string is shown.
        if(strLanguagesOld.length >0 && strLanguages.length >0){
            strLanguagesOld.append("、")
        }
        strLanguagesOld.append(strLanguages)

        if(strLanguagesOld.length >0){
            binding.dialect.setText(strLanguagesOld.toString())
        }else{
            binding.dialect.setText(baseActivity.getString(R.string.search_high_education_1))
        }
    }





    private fun workAbilitySet(){
        val strSkillResponse = StringBuilder()
        val arrSkillResponse = ArrayList<String>()
        // For each skill code, scans the ability tree. The break ends only the current third-level
        // group, so the same code can add labels from other groups.
        for (skillNo in empDataOutput.workSkillList) {
            for (catFirst in empLayoutOutput.gettCodeWorkAbility().firstCategoryOutputList) {
                for (catSecond in catFirst.secondCategoryOutputList) {
                    for (catThird in catSecond.thirdCategoryOutputList) {
                        if(skillNo.toString() == catThird.no){
                            arrSkillResponse.add(catThird.description)
                            break
                        }
                    }
                }
            }
        }

        for(str in arrSkillResponse){
            if(strSkillResponse.length>0){
                // Ability labels are joined with " , ", unlike most lists here, which use " 、 ".
                strSkillResponse.append(" , ")
            }
            strSkillResponse.append(str)
        }
        binding.workability.setText(strSkillResponse.toString())
    }

    private fun computerSkillSet(){
        val strComputerSkillResponse = StringBuilder()
        val arrComputerSkill = ArrayList<ThirdCategoryOutput>()
        val arrComputerSkillResponse = ArrayList<String>()

        // Flattens the computer-skill tree so each listed id can be matched in one pass.
        for (catFirst in empLayoutOutput.gettCodeCompSkill().firstCategoryOutputList) {
            for (catSecond in catFirst.secondCategoryOutputList) {
                arrComputerSkill.addAll(catSecond.thirdCategoryOutputList)
            }
        }

        // eSkill is a comma-separated id list. For example, "12,,0,34" gives lookups for "12" and
        // "34"; the empty and zero parts are skipped.
        val skillIds = empDataOutput.geteSkill().split(",")
        for (skillStr in skillIds) {
            if (skillStr.length <= 0) {
                continue
            }
            // Each non-empty part must be an integer, or toInt throws. The number is used only to
            // skip zero; matching uses the raw text.
            val numberSkill = skillStr.toInt()
            if (numberSkill == 0) {
                continue
            }
            for (comSkill in arrComputerSkill) {
                val skillNo = comSkill.no
                val skillString = comSkill.description
                // Because matching uses the raw text, "012" would match only a catalogue no
                // written exactly as "012".
                if (skillStr.compareTo(skillNo) == 0) {
                    arrComputerSkillResponse.add(skillString)
                    break
                }
            }
        }
        for(str in arrComputerSkillResponse){
            if(strComputerSkillResponse.length>0){
                strComputerSkillResponse.append(" 、 ")
            }
            strComputerSkillResponse.append(str)
        }
        binding.computer.setText(strComputerSkillResponse.toString())
    }

    private fun licenseSet(){
        val strlicenseSkillResponse = StringBuilder()
        val arrlicenseSkill = ArrayList<ThirdCategoryOutput>()
        val arrlicenseSkillResponse = ArrayList<String>()

        for (catFirst in empLayoutOutput.gettCodeCertify().firstCategoryOutputList) {
            for (catSecond in catFirst.secondCategoryOutputList) {
                arrlicenseSkill.addAll(catSecond.thirdCategoryOutputList)
            }
        }

        // Same parsing and matching as computerSkillSet, applied to the comma-separated
        // certificate ids in eCertify against the certification tree.
        val skillIds = empDataOutput.geteCertify().split(",")
        for (skillStr in skillIds) {
            if (skillStr.length <= 0) {
                continue
            }
            val numberSkill = skillStr.toInt()
            if (numberSkill == 0) {
                continue
            }
            for (licSkill in arrlicenseSkill) {
                val skillNo = licSkill.no
                val skillString = licSkill.description
                if (skillStr.compareTo(skillNo) == 0) {
                    arrlicenseSkillResponse.add(skillString)
                    break
                }
            }
        }
        for(str in arrlicenseSkillResponse){
            if(strlicenseSkillResponse.length>0){
                strlicenseSkillResponse.append(" 、 ")
            }
            strlicenseSkillResponse.append(str)
        }
        binding.professional.setText(strlicenseSkillResponse.toString())
    }

    private fun incompatibleNoticeSet(){
        val strNoticeContent = StringBuilder()
        val arrNoticeTime = splitData(empLayoutOutput.notify2)
        // Uses the second notify2 entry, so the list needs at least two entries. Its number is
        // tested against the shared notify value.
        val noticeTime = arrNoticeTime[1]
        if(Utils.checkNumberHasValue(empDataOutput.notify, noticeTime.datanum)){
            strNoticeContent.append(baseActivity.getString(R.string.incompativle_send))
        }else{
            strNoticeContent.append((baseActivity.getString(R.string.incompativle_nosend)))
        }
        binding.jobincompativlenotice.setText(strNoticeContent.toString())
    }


    private fun sameResumeSet(){
        val strResumeContent = StringBuilder()
        val arrResumeTime = splitData(empLayoutOutput.notify2)
        // Uses the first notify2 entry. notify also feeds incompatibleNoticeSet, matchNoticeSet
        // and mailTitleSet.
        val resumeTime = arrResumeTime[0]
        if(Utils.checkNumberHasValue(empDataOutput.notify, resumeTime.datanum)){
            strResumeContent.append(baseActivity.getString(R.string.sameresume_remove))
        }else{
            strResumeContent.append((baseActivity.getString(R.string.sameresume_noremove)))
        }
        binding.jobsameresume.setText(strResumeContent.toString())
    }

    private fun matchNoticeSet(){
        val strNoticeContent = StringBuilder()
        val strmatchEmailReceiver = StringBuilder()
        val arrNotice = splitData(empLayoutOutput.notify1)

        // Picks the first non-zero notify1 entry accepted by Utils.checkNumberHasValue against
        // notify. If there is none, the first entry's label is shown, so notify1 must be
        // non-empty.
        val notice = arrNotice.firstOrNull {
            it.datanum != 0 && Utils.checkNumberHasValue(empDataOutput.notify, it.datanum)
        }
        if(notice != null) {
            strNoticeContent.append(notice.dataString)
        } else {
            strNoticeContent.append(arrNotice[0].dataString)
        }
        binding.jobmatchnotice.setText(strNoticeContent.toString())

        val arrMatchEmailReceiver = ArrayList<Int>()
        // mailNotify holds one flag per receiver position. A value of 1 means that receiver is
        // listed.
        arrMatchEmailReceiver.addAll(empDataOutput.mailNotify)
        var emailReceiverNumber = 0
        for(isMailNotice in arrMatchEmailReceiver){
            // The counter rises before the skip, so numbering follows list position. For example,
            // [1, 0, 1] gives the email_receiver text + "1" and + "3", joined with "/".
            emailReceiverNumber ++
            if(isMailNotice == null || isMailNotice != 1){
                continue
            }
            if(strmatchEmailReceiver.length>0){
                strmatchEmailReceiver.append("/")
            }
            strmatchEmailReceiver.append(baseActivity.getString(R.string.email_receiver)+emailReceiverNumber)
        }

        // The match notice block is always made visible. The receiver text is written only when at
        // least one flag is 1.
        binding.layoutMatchnotice.visibility = View.VISIBLE
        if(strmatchEmailReceiver.length>0){
            binding.jobnoreceivematchnotice.setText(strmatchEmailReceiver.toString())
        }

    }


    private fun recruitNoticeSet(){
        val strNoticeContent = StringBuilder()
        val arrNotice = splitData(empLayoutOutput.initiative)
        // Shows the first initiative entry whose number equals empDataOutput.initiative, or an
        // empty string when none matches.
        for (notice in arrNotice) {
            if (empDataOutput.initiative == notice.datanum) {
                strNoticeContent.append(notice.dataString)
                break
            }
        }

        binding.jobrecruitenotice.setText(strNoticeContent.toString())
    }

    private fun receiverMailSet(){
        binding.email1.setText(empDataOutput.email)
        binding.email2.setText(empDataOutput.email2)
        binding.email3.setText(empDataOutput.email3)
        binding.email4.setText(empDataOutput.email4)
        binding.email5.setText(empDataOutput.email5)
        binding.email6.setText(empDataOutput.email6)
        binding.email7.setText(empDataOutput.email7)

        // Receiver 1 is always shown. Rows 2 to 7 are hidden when their address is empty, and
        // nothing here makes them visible again.
        if (empDataOutput.email2.length == 0) {
            binding.layoutReceiverMail2.visibility = View.GONE
        }

        if (empDataOutput.email3.length == 0) {
            binding.layoutReceiverMail3.visibility = View.GONE
        }

        if (empDataOutput.email4.length == 0) {
            binding.layoutReceiverMail4.visibility = View.GONE
        }

        if (empDataOutput.email5.length == 0) {
            binding.layoutReceiverMail5.visibility = View.GONE
        }

        if (empDataOutput.email6.length == 0) {
            binding.layoutReceiverMail6.visibility = View.GONE
        }

        if (empDataOutput.email7.length == 0) {
            binding.layoutReceiverMail7.visibility = View.GONE
        }

    }

    private fun mailTitleSet(){
        val strTitle = StringBuilder()
        // Shows the first mailSubRule entry accepted by Utils.checkNumberHasValue against notify;
        // later matches are ignored.
        val arrTitle = splitData(empLayoutOutput.mailSubRule)
        for (title in arrTitle) {
            if(Utils.checkNumberHasValue(empDataOutput.notify, title.datanum)){
                strTitle.append(title.dataString)
                break
            }
        }

        binding.jobmailtitle.setText(strTitle.toString())
    }

    private fun jobParkSet(){
        val strSelPark = StringBuilder()
        val arrParks = ArrayList<String>()
        // Park entries from the three garden lists are merged into one list before matching.
        arrParks.addAll(empLayoutOutput.garden1)
        arrParks.addAll(empLayoutOutput.garden2)
        arrParks.addAll(empLayoutOutput.garden3)

        val arrParkToInt = ArrayList<EmpSplitData>()
        for(str in arrParks){
            // Splits on underscores and drops trailing empty parts. For example, "7_Park_" becomes
            // ["7","Park","",] and is trimmed to ["7","Park"].
            val strArr = str.split("_")
            // drop trailing empty parts
            val lastDataIndex: Int = (strArr.indexOfLast{s ->
                s.length != 0
            }).let{if (it == -1) 0 else it +1}
            // Each entry needs a number and a non-empty label after trimming. "7" or "7__" leave
            // one part, so get(1) throws.
            val strSplit =  strArr.take(lastDataIndex)
            arrParkToInt.add(
                EmpSplitData(
                    strSplit.get(0).toInt(),
                    strSplit.get(1)
                )
            )
        }
        // Every park whose number equals garden is appended. The row is visible only when some
        // label matched.
        for(park in arrParkToInt){
            if (park.datanum == empDataOutput.garden) {
                strSelPark.append(park.dataString)
            }
        }

        binding.workPark.setText(strSelPark.toString())
        if(strSelPark.length>0){
            binding.lljobpark.visibility = View.VISIBLE
        }else{
            binding.lljobpark.visibility = View.GONE
        }


    }

    private fun interviewdaySet(){
        val workingDay = StringBuilder()
        val strInterviewDay = empLayoutOutput.noticeDayList
        val arrInterviewDay = splitData(strInterviewDay)
        for(day in arrInterviewDay){
            // All noticeDayList entries accepted by Utils.checkNumberHasValue against noticeDay
            // are joined with "、", in catalogue order.
            if(Utils.checkNumberHasValue(empDataOutput.noticeDay, day.datanum)){
                if (workingDay.isNotEmpty()) {
                    workingDay.append("、")
                }
                workingDay.append(day.dataString)
            }
        }
        binding.interviewDate.setText(workingDay.toString())
    }

    fun workOnlineSet(){
        val strWorkOnline = StringBuilder()
        // workFromHome takes precedence over workAtHome. For example, both set to 1 show only the
        // some_wfh text.
        if (empDataOutput.workFromHome == 1) {
            strWorkOnline.append(baseActivity.getString(R.string.some_wfh))
        } else if (empDataOutput.workAtHome == 1) {
            strWorkOnline.append(baseActivity.getString(R.string.all_wfh))
        }
        // The note is added in parentheses even when neither flag is set. For example, a note
        // "Fri" alone gives "(Fri)", which still makes the row visible.
        if(empDataOutput.wfhNote.length>0){
            strWorkOnline.append("("+empDataOutput.wfhNote+ ")")
        }

        if(strWorkOnline.length>0){
            binding.layoutWorkOnline.visibility = View.VISIBLE
            binding.workOnline.setText(strWorkOnline.toString())
        }else{
            binding.layoutWorkOnline.visibility = View.GONE
        }

    }


    private fun interviewMethod(){
        val strSelInterviewResponse = StringBuilder()
        val arrSelInterviewResponse = ArrayList<String>()
        // Each recruits entry accepted against recruit adds its label. The entries numbered below
        // also reveal and fill their matching contact block.
        val arrInterviews = splitData(empLayoutOutput.recruits)
        for (interview in arrInterviews) {
            if(Utils.checkNumberHasValue(empDataOutput.recruit, interview.datanum)){
                arrSelInterviewResponse.add(interview.dataString)
                // Only 2, 4, 8, 16, 512 and 128 have a block. Any other accepted number adds its
                // label only.
                when(interview.datanum){
                    2-> {
                        binding.homephoneLinearlayout.visibility = View.VISIBLE
                        localPhone()
                    }
                    4-> {
                        binding.faxLinearlayout.visibility = View.VISIBLE
                        faxphone()
                    }
                    8->{
                        binding.addressLinearlayout.visibility = View.VISIBLE
                        // The mailing address uses the same six-character city lookup as the work
                        // location, with mailCity and mailCityAddress.
                        addressSet(binding.mailAddress,empDataOutput.mailCity,empDataOutput.mailCityAddress)
                    }
                    16-> {
                        binding.interviewaddressLinearlayout.visibility = View.VISIBLE
                        addressSet(
                            binding.interviewAddress,
                            empDataOutput.city,
                            empDataOutput.address
                        )
                    }
                    512 -> {
                        binding.cellphoneLinearlayout.visibility = View.VISIBLE
                        binding.cellphoneContact.setText(empDataOutput.mobile)
                    }
                    128 -> {
                        binding.layoutOtherMethods.visibility = View.VISIBLE
                        binding.tvOtherMethods.setText(empDataOutput.recruitOther)
                    }
                }
            }
        }

        // Method labels are joined with stringDivider, in catalogue order.
        for(str in arrSelInterviewResponse){
            if(strSelInterviewResponse.length>0){
                strSelInterviewResponse.append(stringDivider)
            }
            strSelInterviewResponse.append(str)
        }

        binding.applicationMethod.setText(strSelInterviewResponse.toString())
    }


    private fun localPhone(){
        val strPhone = StringBuilder()
        // telList parts are shown as "(first)second#third". For example, ["02","12345678","99"]
        // gives "(02)12345678#99". Empty or missing parts are left out, and nothing is written if
        // all are empty.
        if(empDataOutput.telList != null){
            if(empDataOutput.telList.size>=1){
                if(empDataOutput.telList[0].length>0){
                    strPhone.append("(" + empDataOutput.telList[0] + ")")
                }
            }
            if(empDataOutput.telList.size>=2){
                if(empDataOutput.telList[1].length>0){
                    strPhone.append(empDataOutput.telList[1])
                }
            }
            if(empDataOutput.telList.size>=3){
                if(empDataOutput.telList[2].length>0){
                    strPhone.append("#" + empDataOutput.telList[2])
                }
            }
            if(strPhone.isNotEmpty()){
                binding.localContact.setText(strPhone.toString())
            }
        }

    }

    private fun faxphone(){
        val strFaxPhone = StringBuilder()
        // Fax parts are shown as "(first)second". A third part, if present, is ignored.
        if(empDataOutput.fax != null) {
            if (empDataOutput.fax.size >= 1) {
                if (empDataOutput.fax[0].length > 0) {
                    strFaxPhone.append("(" + empDataOutput.fax[0] + ")")
                }
            }
            if (empDataOutput.fax.size >= 2) {
                if (empDataOutput.fax[1].length > 0) {
                    strFaxPhone.append(empDataOutput.fax[1])
                }
            }
            if(strFaxPhone.isNotEmpty()){
                binding.faxContact.setText(strFaxPhone.toString())
            }
        }
    }

    private fun addressSet(textView: TextView,cityNo:Int,address:String){
        val strCat = StringBuilder()
        // The city tree is used only for a six-character code, and a match is rendered with
        // WorkLocationFormatter. The break ends only the current third-level group.
        if(cityNo.toString().length == 6){
            for (catFirst in cityOutput.categoryTCodeOutput.firstCategoryOutputList) {
                for (catSecond in catFirst.secondCategoryOutputList) {
                    for(catThird in catSecond.thirdCategoryOutputList){
                        if(catThird.no == cityNo.toString()){
                            strCat.append(
                                WorkLocationFormatter.format(
                                    catFirst.no,
                                    catSecond.no,
                                    catSecond.description,
                                    catThird.description,
                                )
                            )
                            break
                        }
                    }
                }
            }
        }
        // The street address always follows the city text. Unlike workSpaceSet, the view is
        // written even when the result is empty.
        strCat.append(address)
        textView.setText(strCat.toString())
    }

    private fun holidaySystemSet(){
        // All vacation entries accepted by Utils.checkNumberHasValue against vacation are shown,
        // joined with " 、 ", in catalogue order.
        val arrHolidays = splitData(empLayoutOutput.vacation)
        val arrHolidaysResponse = ArrayList<String>()
        for (holiday in arrHolidays) {
            if(Utils.checkNumberHasValue(empDataOutput.vacation, holiday.datanum)){
                arrHolidaysResponse.add(holiday.dataString)
            }
        }
        val strHolidaysResponse = StringBuilder()
        for(holiday in arrHolidaysResponse){
            if(strHolidaysResponse.length>0){
                strHolidaysResponse.append(" 、 ")
            }
            strHolidaysResponse.append(holiday)
        }
        binding.workHoliday.setText(strHolidaysResponse.toString())
    }

    private fun groupListSet(){
        // When the posting has groups, the cached account group list is used if present. Otherwise
        // it is requested, and onResult finishes the rendering.
        if(empDataOutput.groupList.size > 0){
            if(DataManager.getInstance(context).getData(DataManagerKey.ACCOUNT_GROUPLIST) != null){
                checkGroupList()
                return
            }
            // Progress stays on until onResult receives the reply with this tag. The fragment
            // passes itself as the callback target.
            showProgressView(true)
            ApiManager.getInstance().getGroupListByOrganNo(ApiAction.API_TALENT_ACTION_GROUPLISTBYORGANNO, SharedPreferencesManager.getGuid(context), this)
            return
        }
        binding.tvGrouplist.setText("")
    }

    /**
     * Requires ACCOUNT_GROUPLIST to hold a list of GroupListItem. Both groupListSet and onResult
     * call this only after checking or filling that key.
     */
    @Suppress("UNCHECKED_CAST")
    fun checkGroupList(){
        val arrGroups = DataManager.getInstance(context).getData(DataManagerKey.ACCOUNT_GROUPLIST) as ArrayList<GroupListItem>
        val strGroups = StringBuilder()
        for (groupNo in empDataOutput.groupList) {
            for (group in arrGroups) {
                // Names follow the posting's group order. Null entries and numbers with no account
                // group are skipped, and each number adds at most one name.
                if(groupNo == null || group.groupNo != groupNo){
                    continue
                }
                if(strGroups.length>0){
                    strGroups.append(stringDivider)
                }
                strGroups.append(group.groupName)
                break
            }
        }
        binding.tvGrouplist.setText(strGroups.toString())
    }

    /**
     * Display order for work classes. Classes not in this list are placed after all listed ones.
     */
    val workClassOrder = listOf(1, 64, 2, 4, 8, 16, 512, 256)

    private fun workTimeSet(){
        // An empty time list leaves workTime unchanged; the role-32 date range is written only
        // when there is at least one time entry.
        if(empDataOutput.time.isEmpty()){
            return
        }
        val arrWorkTime = empLayoutOutput.worktime
        val arrWorkItems = splitData(arrWorkTime)
        val strWorkTime = StringBuilder()
        var index = 0
        // When role is 32 and dateRange has entries, the text starts with "first~second" (or just
        // the first date) on its own line.
        if(empDataOutput.role == 32 && empDataOutput.dateRange.size>0){
            strWorkTime.append(empDataOutput.dateRange[0])
            if(empDataOutput.dateRange.size>1){
                strWorkTime.append("~"+empDataOutput.dateRange[1])
            }
            strWorkTime.append("\n")
        }

        // classes missing from workClassOrder go last
        val orderedList = empDataOutput.time.sortedWith(Comparator { a, b ->
            val orderA = workClassOrder.indexOf(a.workClass).let { if (it == -1) Int.MAX_VALUE else it }
            val orderB = workClassOrder.indexOf(b.workClass).let { if (it == -1) Int.MAX_VALUE else it }
            // sortedWith is a stable sort, so entries with equal rank keep their original order.
            // For example, classes 4, 1 and 99 are shown as 1, 4, 99.
            orderA.compareTo(orderB)
        })

        for (times in orderedList) {
            if(index>0){
                strWorkTime.append(stringDivider)
            }

            // Each time entry gets the first worktime label accepted by Utils.checkNumberHasValue
            // against its workClass, or no label if none is accepted.
            for (item in arrWorkItems) {
                if (Utils.checkNumberHasValue(times.workClass, item.datanum)) {
                    strWorkTime.append(item.dataString)
                    break
                }
            }


            // Hours are added only when both start and end are non-empty. An unparsable part shows
            // as an empty side, for example "(09:00-)".
            if(times.start.isNotEmpty() && times.end.isNotEmpty()){
                strWorkTime.append("("+formatTimeString(times.start)+"-"+formatTimeString(times.end)+")")
            }

            index ++
        }
        binding.workTime.setText(strWorkTime.toString())
    }

    private fun workTimeDes(){
        // The free-text work-time description is shown only when role is not 32 and the text is
        // non-empty. It is prefixed with a newline; otherwise the view is hidden.
        if(empDataOutput.role != 32 && empDataOutput.worktimeDes.isNotEmpty()){
            binding.workDes.visibility = View.VISIBLE
            binding.workDes.setText("\n"+empDataOutput.worktimeDes)
        }else{
            binding.workDes.visibility = View.GONE
        }

    }


}
