/*
 * Shows and edits the talent-matching conditions held in a MatchOptData. The option lists and
 * counts come from a MatchLayoutOutput, and onCreateView reads both from DataManager before any
 * view code runs. Tapping a condition row stores the current value, and often an option list, in
 * DataManager under a hand-off key, then navigates to an edit page. When the fragment resumes,
 * onResume reads each key that is present, writes the result back into matchoptdata, removes the
 * key and redraws every row through initData. Saving pads the parallel lists, runs the mnd == 2
 * check and posts through ApiManager.saveMatchOpt; onResult handles that reply and the nation
 * code-table request that the study-abroad row sends.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentData.OptModel
import com.lorderel.api.data.TalentData.search.CategoryOutput
import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.api.data.TalentPost.MatchLayoutOutput
import com.lorderel.api.data.TalentPost.MatchOptData
import com.lorderel.api.data.TalentPost.SaveMatchOptPost
import com.lorderel.api.data.TalentPost.TCodeTablePost
import com.lorderel.function.connect.ResultHttpData
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.ApiResultCode
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.ActivityMatchConditionResetBinding
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.view.customview.BottomSheetRemindView
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchAgeData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchConditionData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDialectData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDisabledData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDutyData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchLanguageData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchTempData
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.SearchPostShowData
import tw.com.ralderio.onehr1.view.search.advanced_condition.AllCategoryOutput
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData

/**
 * Every member reads matchoptdata, matchLayoutOutput or the binding, so onCreateView must assign
 * all three before initView runs. After that, the click listeners, text watchers, reset button and
 * onResume edit matchoptdata in place, and that same object is attached to the save request.
 */
class MatchResetFragment : AppBaseFragment() {

    /**
     * The conditions being edited. Rows show its fields, the reset button and text watchers
     * overwrite them, and onResume copies edit-page results into them. checkMatchOptData pads its
     * lists with zeros just before the object is sent.
     */
    lateinit var matchoptdata: MatchOptData
    /**
     * Supplies the option lists, mostly strings whose number and text are split on "_". It also
     * supplies the job-role models and the counts checkMatchOptData pads to. This fragment only
     * reads it.
     */
    lateinit var matchLayoutOutput: MatchLayoutOutput


    /**
     * Inflated in onCreateView. Because it is lateinit, any listener or helper that touched it
     * before that would throw.
     */
    private lateinit var matchConditionResetBinding: ActivityMatchConditionResetBinding

    /**
     * Whether the advanced-condition items are expanded. It starts false (collapsed) and flips on
     * each tap of the advanced title. onResume reapplies it so the layout matches after returning
     * from an edit page.
     */
    private var advShowStatus = false

    /**
     * Code table for the study-abroad row. It is read with a safe cast, so it stays null when
     * CATEGORY_NATION is not cached; onResult writes the fetched table only to DataManager.
     */
    private var nationCategory: CategoryOutput? = null
    /**
     * Certificate code table used to turn certifyNos into row text. It is assigned with a plain
     * cast in onCreateView, so TCODE_CERTIFY must be present there.
     */
    private var cerfityCodeData: CategoryOutput? = null

    /**
     * Computer-skill code table used for the skillNos row text, loaded the same way from
     * TCODE_COMPUTER.
     */
    private var computertCodeData: CategoryOutput? = null


    /**
     * Request tag passed to getTCodeTableData and matched in onResult, so the nation code-table
     * reply can be told apart from the save reply.
     */
    private val TCODE_TABLE_DATA_NATION = 100003
    /**
     * Holds the cached trade, city, major and duty trees. defaultLayout fills it from
     * SharedPreferences; initData, settingExperienceText and the reset button read from it.
     */
    private var allCategoryOutput = AllCategoryOutput()
    /**
     * 語言說明 / 程式是那些(lang1)
     */
    private fun buildDialectText(lang1a: Int, lang1b: Int): String {
        // The dialect number is looked up in language1s and the level number in language1Des, and
        // the two texts are joined with a full-width colon. A pair whose texts are A and B renders
        // as "A：B".
        return SearchPostShowData.postSmallListConvertSingle(
            baseActivity,
            lang1a,
            ParameterConvert.getOptModelList(matchLayoutOutput.language1s)
        ) + "：" + SearchPostShowData.postSmallListConvertSingle(
            baseActivity,
            lang1b,
            ParameterConvert.getOptModelList(matchLayoutOutput.language1Des)
        )
    }

    /**
     * 語言條件(lang0)
     */
    private fun buildLanguageText(lang0a: Int, lang0B: ArrayList<Int>): String {
        // Stays empty when lang0a is 0. Otherwise the language name comes first, followed by level
        // lines only when the level values are complete.
        val dialectBuilder = StringBuilder()
        if (lang0a != 0) {
            dialectBuilder.append(
                SearchPostShowData.postSmallListConvertSingle(
                    baseActivity, lang0a, ParameterConvert.getOptModelList(matchLayoutOutput.language0s)
                )
            )
            // The level block needs exactly four entries in lang0B; any other size prints just the
            // language name. Indexes 0 to 3 feed the listen, speak, read and write titles in that
            // order, each looked up in language0Des.
            if (lang0B.size == 4) {
                // Listen and speak share the line after this first break.
                dialectBuilder.append("\n")
                dialectBuilder.append(
                    baseActivity.getString(
                        R.string.tv_listen_title, SearchPostShowData.postSmallListConvertSingle(
                            baseActivity, lang0B[0], ParameterConvert.getOptModelList(matchLayoutOutput.language0Des)
                        )
                    )
                )
                dialectBuilder.append(
                    baseActivity.getString(
                        R.string.tv_speak_title,
                        SearchPostShowData.postSmallListConvertSingle(
                            baseActivity, lang0B[1], ParameterConvert.getOptModelList(
                                matchLayoutOutput.language0Des
                            )
                        )
                    )
                )

                // Read and write share the line after this second break, so a full entry reads as
                // three lines: name, listen and speak, read and write.
                dialectBuilder.append("\n")
                dialectBuilder.append(
                    baseActivity.getString(
                        R.string.tv_read_title,
                        SearchPostShowData.postSmallListConvertSingle(
                            baseActivity, lang0B[2], ParameterConvert.getOptModelList(
                                matchLayoutOutput.language0Des
                            )
                        )
                    )
                )
                dialectBuilder.append(
                    baseActivity.getString(
                        R.string.tv_write_title,
                        SearchPostShowData.postSmallListConvertSingle(
                            baseActivity, lang0B[3], ParameterConvert.getOptModelList(
                                matchLayoutOutput.language0Des
                            )
                        )
                    )
                )
            }
        }

        return dialectBuilder.toString()
    }

    /**
     * When expanded, the title shows the down arrow at its end and the items are visible. When
     * collapsed, it shows the up arrow and the items are set to GONE, so they take no space in the
     * scroll view.
     */
    private fun checkAdvLayoutShowStatus() {
        val iconEnd = if (advShowStatus) {
            R.drawable.icon_arrow_down
        } else {
            R.drawable.icon_arrow_up
        }
        // The three zeros leave the start, top and bottom drawables empty; only the end drawable
        // changes.
        matchConditionResetBinding.advancedConditionTitleTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            iconEnd,
            0
        )
        matchConditionResetBinding.advancedConditionItemsLayout.visibility =
            if (advShowStatus) View.VISIBLE else View.GONE
    }

    /**
     * Shared by the age and sex hint icons. Both open a bottom sheet with the same tip text, built
     * fresh on each tap.
     */
    private val hintOnclicklistener = View.OnClickListener {
        val remindView = BottomSheetRemindView(baseActivity)
        remindView.setContentText(context?.getString(R.string.search_age_and_sex_tip))
        remindView.show()
    }


    // Handles clicks on the condition rows: each row fills the search or edit data and opens its next page.
    private val onClickListener = View.OnClickListener { view ->
        val temp = MatchTempData()
        // The clicked view is compared against each bound row. A view not listed here does
        // nothing; the advanced title, reset, save and hint views have their own listeners.
        when (view) {
            matchConditionResetBinding.workStatusLayout -> {
                // Options come from every job-role model whose eRole equals the current one, so if
                // several match, their job types are concatenated. Unlike the mnd row below, no
                // no-matter entry is added.
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()
                matchLayoutOutput.jobRoleModel.forEach { jobRoleModel ->
                    if (matchoptdata.eRole == jobRoleModel.eRole) {
                        if (jobRoleModel.jobTypes.size > 0) {
                            searchOptModels.addAll(ParameterConvert.getOptionList(jobRoleModel.jobTypes))
                        }
                    }
                }
                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.action_bar_search_property)
                searchOptionData.noMatterID = 0
                searchOptionData.optionType = SearchSmallOptionData.workStatus
                // Job types allow multiple selection. Every other list here is single-choice, or
                // is left at SearchSmallOptionData's default where singleMode is not set.
                searchOptionData.singleMode = false
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                // onResume writes the value returned under this id into jobType, so the dataID and
                // the field copied into tempData must stay paired.
                temp.dataID = SearchSmallOptionData.workStatus
                temp.tempData = matchoptdata.jobType
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.joberStatusLayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()
                // A no-matter entry numbered 0 goes first, ahead of the role-specific options, and
                // is flagged with isNoMatter.
                val optModel = SearchOptModel()
                optModel.optNo = 0
                optModel.optText = baseActivity.getString(R.string.no_matter)
                optModel.isNoMatter = true
                searchOptModels.add(optModel)

                matchLayoutOutput.jobRoleModel.forEach { jobRoleModel ->
                    if (matchoptdata.eRole == jobRoleModel.eRole) {
                        if (jobRoleModel.mnd.size > 0) {
                            searchOptModels.addAll(ParameterConvert.getOptionList(jobRoleModel.mnd))
                        }
                    }
                }
                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.jober_status)
                searchOptionData.noMatterID = 0
                // Both optionType and dataID are specialCharacter, which onResume maps back to
                // mnd.
                searchOptionData.optionType = SearchSmallOptionData.specialCharacter
                searchOptionData.singleMode = true
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.specialCharacter
                temp.tempData = matchoptdata.mnd
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.disabledLayout -> {
                val data = MatchDisabledData()
                val dataList = ArrayList<MatchDisabledData.DisabledData>()
                // Slots with type 0 are padding added by checkMatchOptData and are skipped. The
                // level is read at the same index, so disabledLevel must be at least as long as
                // disabledType. For types [4, 0, 0] and levels [2, 0, 0], the page gets one entry,
                // (4, 2).
                for (i in matchoptdata.disabledType.indices) {
                    if (matchoptdata.disabledType[i] == 0) {
                        continue
                    }
                    val listData = MatchDisabledData.DisabledData()
                    listData.type = matchoptdata.disabledType[i]
                    listData.level = matchoptdata.disabledLevel[i]
                    dataList.add(listData)
                }

                data.disabledList.addAll(dataList)
                data.disabledAids = matchoptdata.disabledAids
                // onResume reads this back and replaces both lists with the page's entries, so the
                // padding is rebuilt only at save time.
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_DISABLED, data)
                gotoNextPage(R.id.matchDisabledMainFragment)
            }
            matchConditionResetBinding.identityLayout -> {
                val searchOptionData = SearchSmallOptionData()
                // singleMode is not set here, so this list keeps SearchSmallOptionData's default.
                searchOptionData.searchOptModels =
                    ParameterConvert.getOptionList(matchLayoutOutput.characters)
                searchOptionData.title =
                    baseActivity.getString(R.string.search_advanced_condition_identity)
                searchOptionData.noMatterID = 0
                searchOptionData.optionType = SearchSmallOptionData.character
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.character
                temp.tempData = matchoptdata.character
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.worktotalyears -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()
                // Each experience string is split on "_" into a number and a text. A string
                // without "_" makes split[1] throw, and a non-numeric first part makes toInt
                // throw.
                matchLayoutOutput.experiences.forEach { option ->
                    val optModel = SearchOptModel()
                    val split = option.split("_")
                    optModel.optNo = split[0].toInt()
                    optModel.optText = split[1]

                    // Only non-zero experience options get a child list. Each gets its own list
                    // holding every experienceUps option, parsed the same way; option 0 gets none.
                    if (split[0].toInt() != 0) {
                        val splitChild = ArrayList<OptModel>()
                        matchLayoutOutput.experienceUps.forEach {
                            val split1 = it.split("_")
                            val optModel1 = OptModel()
                            optModel1.optNo = split1[0].toInt()
                            optModel1.optText = split1[1]
                            splitChild.add(optModel1)
                            // The child list is reassigned after each add, so it ends as the full
                            // list. An empty experienceUps leaves childOptModel unset.
                            optModel.childOptModel = splitChild
                        }
                    }
                    searchOptModels.add(optModel)
                }
                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.workingyears)
                searchOptionData.noMatterID = 0
                searchOptionData.optionType = SearchSmallOptionData.workYear
                searchOptionData.singleMode = true
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.workYear
                // The order is [experience, experienceRes], matching the yearList[0] and
                // yearList[1] reads in onResume.
                val list = ArrayList<Int>()
                list.add(matchoptdata.experience)
                list.add(matchoptdata.experienceRes)
                temp.tempData = list
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.sexlayout -> {
                val searchOptionData = SearchSmallOptionData()
                searchOptionData.searchOptModels =
                    ParameterConvert.getOptionList(matchLayoutOutput.sexs)
                searchOptionData.title = baseActivity.getString(R.string.limit_sex)
                searchOptionData.noMatterID = 0
                searchOptionData.optionType = SearchSmallOptionData.sex
                searchOptionData.singleMode = true
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.sex
                temp.tempData = matchoptdata.sex
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.ageLayout -> {
                val searchOptionData = SearchSmallOptionData()
                // The age options are built in display order 0, 2, 3, 1, so the custom entry (1)
                // comes last. The numbers carry the meaning, not the positions.
                val searchOptModels = ArrayList<OptModel>()
                var optModel = MatchAgeData()
                optModel.optNo = 0
                optModel.optText = baseActivity.getString(R.string.no_matter)
                searchOptModels.add(optModel)

                optModel = MatchAgeData()
                optModel.optNo = 2
                optModel.optText = baseActivity.getString(R.string.middle_age)
                searchOptModels.add(optModel)

                optModel = MatchAgeData()
                optModel.optNo = 3
                optModel.optText = baseActivity.getString(R.string.high_age)
                searchOptModels.add(optModel)

                optModel = MatchAgeData()
                optModel.optNo = 1
                optModel.optText = baseActivity.getString(R.string.custom_write)
                searchOptModels.add(optModel)

                searchOptionData.title = baseActivity.getString(R.string.limit_age)
                searchOptionData.singleMode = true
                searchOptionData.optionType = SearchSmallOptionData.age
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                // The age list goes under its own key, MATCH_OPT_AGE; searchOptModels on
                // searchOptionData is left unset for this row.
                DataManager.getInstance(context)
                    .setData(DataManagerKey.MATCH_OPT_AGE, searchOptModels)
                temp.dataID = SearchSmallOptionData.age
                // The order is [bAgeAllOK, age0, age1]; onResume reads ageList[0] to ageList[2] in
                // the same order.
                val list = ArrayList<Int>()
                list.add(matchoptdata.bAgeAllOK)
                list.add(matchoptdata.age0)
                list.add(matchoptdata.age1)
                temp.tempData = list
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                // Age opens its own edit page rather than the shared small list.
                gotoNextPage(R.id.matchAgeEditFragment)
            }
            matchConditionResetBinding.educationlayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()
                if (matchLayoutOutput != null) {
                    matchLayoutOutput.grades.forEach { optionString ->
                        val optModel = SearchOptModel()
                        val splits = optionString.split("_")
                        optModel.optNo = splits[0].toInt()
                        optModel.optText = splits[1]
                        // Every grade carries the same child detail text, parsed from the same "_"
                        // format as the other lists.
                        optModel.stChildDetail = baseActivity.getString(R.string.no_only)
                        searchOptModels.add(optModel)
                    }
                }

                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.search_high_education)
                searchOptionData.noMatterID = 0
                searchOptionData.optionType = SearchSmallOptionData.education
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.education
                // The order [grade, gradeUp] mirrors the eduList[0] and eduList[1] reads in
                // onResume.
                val list = ArrayList<Int>()
                list.add(matchoptdata.grade)
                list.add(matchoptdata.gradeUp)
                temp.tempData = list
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            // The category rows (work city, live, ideal industry, major, former industry, study
            // nation, license, computer skill) set no option data. They store the current
            // selection under MATCH_OPT_DATA_TEMP and open the shared option list page, which
            // receives only the type in its bundle.
            matchConditionResetBinding.jobLocationLayout -> {
                temp.dataID = MatchOptionListFragment.TYPE_WORKCITY
                // onResume assigns the returned value straight back into city with an unchecked
                // cast, so the page must hand back an ArrayList<Int>.
                temp.tempData = matchoptdata.city
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(MatchOptionListFragment.TYPE_WORKCITY)
            }
            matchConditionResetBinding.liveLayout -> {
                temp.dataID = MatchOptionListFragment.TYPE_LIVE
                temp.tempData = matchoptdata.live
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(MatchOptionListFragment.TYPE_LIVE)
            }
            matchConditionResetBinding.idealindustryLayout -> {
                temp.dataID = MatchOptionListFragment.TYPE_IDEAL
                temp.tempData = matchoptdata.trade
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(MatchOptionListFragment.TYPE_IDEAL)
            }
            matchConditionResetBinding.majorLayout -> {
                temp.dataID = MatchOptionListFragment.TYPE_MAJOR
                temp.tempData = matchoptdata.major
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(MatchOptionListFragment.TYPE_MAJOR)
            }
            matchConditionResetBinding.studyNationLayout -> {
                // The nation table is fetched on first use. If nothing is cached, a request is
                // sent and this tap ends there; onResult caches the reply and opens the list page.
                // Later taps take the else branch directly.
                if (DataManager.getInstance(context)
                        .getData(DataManagerKey.CATEGORY_NATION) == null
                ) {
                    showProgressView(true)
                    val tCodeTablePost = TCodeTablePost()
                    // Requests the code table named "tCodeNation". The reply arrives in onResult
                    // tagged TCODE_TABLE_DATA_NATION.
                    tCodeTablePost.settCodeTable("tCodeNation")
                    ApiManager.getInstance().getTCodeTableData(
                        TCODE_TABLE_DATA_NATION,
                        tCodeTablePost,
                        SharedPreferencesManager.getGuid(context),
                        this
                    )
                } else {
                    temp.dataID = MatchOptionListFragment.TYPE_STUDYNATION
                    temp.tempData = matchoptdata.studyAbroad
                    DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                    showCategoryHandle(MatchOptionListFragment.TYPE_STUDYNATION)
                }
            }
            matchConditionResetBinding.lisenceLayout -> {
                temp.dataID = MatchOptionListFragment.TYPE_LISENCE
                // certifyNos is held as a string. getNosList turns it into the int list the page
                // edits, and onResume turns the result back with transListtoString.
                temp.tempData = ParameterConvert.getNosList(matchoptdata.certifyNos)
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(MatchOptionListFragment.TYPE_LISENCE)
            }
            matchConditionResetBinding.computerskillLayout -> {
                temp.dataID = MatchOptionListFragment.TYPE_COMPUTERSKILL
                // skillNos goes through the same string-to-list conversion, reversed in onResume.
                temp.tempData = ParameterConvert.getNosList(matchoptdata.skillNos)
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(MatchOptionListFragment.TYPE_COMPUTERSKILL)
            }
            matchConditionResetBinding.experiencelayout -> {
                val data = MatchDutyData()
                val dataList = ArrayList<MatchDutyData.DutyExperienceData>()
                // Duty entries live in three parallel lists indexed together. Zero dutyX slots are
                // padding and are skipped, and dutyEx and dutyRes must be at least as long as
                // dutyX. For dutyX [7, 0], dutyEx [3, 0] and dutyRes [1, 0], one entry (7, 3, 1)
                // is sent.
                for (i in matchoptdata.dutyX.indices) {
                    if (matchoptdata.dutyX[i] == 0) {
                        continue
                    }
                    val listData = MatchDutyData.DutyExperienceData()
                    listData.dutyX = matchoptdata.dutyX[i]
                    listData.dutyEx = matchoptdata.dutyEx[i]
                    listData.dutyRes = matchoptdata.dutyRes[i]
                    dataList.add(listData)
                }

                data.dutyDataList = dataList
                data.dutyAllFit = matchoptdata.bDutyAllFit
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_DUTY_EXPERIENCE, data)
                gotoNextPage(R.id.matchPositionExperienceFragment)
            }
            matchConditionResetBinding.heightLayout -> {
                // The status number picks which pair onResume fills from MATCH_CONDITION_DATA. It
                // is written in the same tap as the data, so the status and the pair always belong
                // together.
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_PERSONAL_STATUS, 0)
                val data = MatchConditionData()
                data.value0 = matchoptdata.heightRang1
                data.value1 = matchoptdata.heightRang2
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_CONDITION_DATA, data)
                gotoNextPage(R.id.matchConditionEditFragment)
            }
            matchConditionResetBinding.weightlayout -> {
                // Weight uses the same edit page as height; status 1 routes the returned pair into
                // weightRang1 and weightRang2.
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_PERSONAL_STATUS, 1)
                val data = MatchConditionData()
                data.value0 = matchoptdata.weightRang1
                data.value1 = matchoptdata.weightRang2
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_CONDITION_DATA, data)
                gotoNextPage(R.id.matchConditionEditFragment)
            }
            matchConditionResetBinding.languagelayout -> {
                val data = MatchLanguageData()
                val newList = ArrayList<MatchLanguageData.Language0Data>()

                val data0 = MatchLanguageData.Language0Data()
                data0.languageA = matchoptdata.lang0A0
                // addAll copies the level values into the entry's own list.
                data0.languageB.addAll(matchoptdata.lang0B0)

                val data1 = MatchLanguageData.Language0Data()
                data1.languageA = matchoptdata.lang0A1
                data1.languageB.addAll(matchoptdata.lang0B1)

                val data2 = MatchLanguageData.Language0Data()
                data2.languageA = matchoptdata.lang0A2
                data2.languageB.addAll(matchoptdata.lang0B2)

                // Only non-zero slots are sent, in slot order, so gaps close up. With lang0A0 = 0,
                // lang0A1 = 5 and lang0A2 = 7, the page gets two entries; if they come back
                // unchanged, onResume stores them in slots 0 and 1 and clears slot 2.
                if (matchoptdata.lang0A0 != 0) newList.add(data0)
                if (matchoptdata.lang0A1 != 0) newList.add(data1)
                if (matchoptdata.lang0A2 != 0) newList.add(data2)

                data.languageData.addAll(newList)
                data.lan0BMatchOne = matchoptdata.bLan0BMatchOne
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_LANGUAGE, data)
                gotoNextPage(R.id.matchLanguageMainFragment)
            }
            matchConditionResetBinding.dialectlayout -> {
                val data = MatchDialectData()

                val data0 = MatchDialectData.DialectData()
                data0.languageA = matchoptdata.lang1A0
                data0.languageB = matchoptdata.lang1B0

                val data1 = MatchDialectData.DialectData()
                data1.languageA = matchoptdata.lang1A1
                data1.languageB = matchoptdata.lang1B1

                // The two dialect slots compact the same way. A non-zero lang1A1 with lang1A0 = 0
                // comes back as slot 0.
                if (matchoptdata.lang1A0 != 0) data.dialectList.add(data0)
                if (matchoptdata.lang1A1 != 0) data.dialectList.add(data1)

                DataManager.getInstance(context).setData(DataManagerKey.MATCH_DIALECT, data)
                gotoNextPage(R.id.matchDialectMainFragment)
            }
            // The driver's-license and vehicle rows both draw their options from
            // matchLayoutOutput.cars. They differ only in title, optionType and the field stored.
            matchConditionResetBinding.carlisencelayout -> {
                val searchOptionData = SearchSmallOptionData()
                if (matchLayoutOutput != null) {
                    searchOptionData.searchOptModels =
                        ParameterConvert.getOptionList(matchLayoutOutput.cars)
                    searchOptionData.title = baseActivity.getString(R.string.driverslicense_need)
                    searchOptionData.noMatterID = 0
                    searchOptionData.optionType = SearchSmallOptionData.carLisence
                    DataManager.getInstance(context)
                        .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                    temp.dataID = SearchSmallOptionData.carLisence
                    temp.tempData = matchoptdata.carLisence
                    DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                    gotoNextPage(R.id.matchSmallListFragment)
                }
            }
            matchConditionResetBinding.carlayout -> {
                val searchOptionData = SearchSmallOptionData()
                if (matchLayoutOutput != null) {
                    searchOptionData.searchOptModels =
                        ParameterConvert.getOptionList(matchLayoutOutput.cars)
                    searchOptionData.title = baseActivity.getString(R.string.havedcars_need)
                    searchOptionData.noMatterID = 0
                    searchOptionData.optionType = SearchSmallOptionData.car
                    DataManager.getInstance(context)
                        .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                    temp.dataID = SearchSmallOptionData.car
                    temp.tempData = matchoptdata.car
                    DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                    gotoNextPage(R.id.matchSmallListFragment)
                }
            }
            matchConditionResetBinding.onjoblayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()

                matchLayoutOutput.onJobs.forEach { option ->
                    val optModel = SearchOptModel()
                    val split1 = option.split("_")
                    optModel.optNo = split1[0].toInt()
                    optModel.optText = split1[1]
                    // onJobs entries are parsed like experiences. The entry numbered -1 is the
                    // no-matter choice, matching noMatterID -1 below and the -1 the reset button
                    // writes into onJob.
                    if (split1[0].toInt() == -1) optModel.isNoMatter = true
                    searchOptModels.add(optModel)

                }
                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.onjob_status)
                searchOptionData.noMatterID = -1
                searchOptionData.singleMode = true
                searchOptionData.optionType = SearchSmallOptionData.onJobStatus
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.onJobStatus
                temp.tempData = matchoptdata.onJob
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.idealmodelayout -> {
                val searchOptionData = SearchSmallOptionData()
                searchOptionData.searchOptModels =
                    ParameterConvert.getOptionList(matchLayoutOutput.tradeMode)
                searchOptionData.title = baseActivity.getString(R.string.ideal_mode)
                // noMatterID is not set for this list, and the chosen mode is stored in tradeMode.
                searchOptionData.singleMode = true
                searchOptionData.optionType = SearchSmallOptionData.tradeMode
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.tradeMode
                temp.tempData = matchoptdata.tradeMode
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.worktimelayout -> {
                val searchOptionData = SearchSmallOptionData()
                searchOptionData.searchOptModels =
                    ParameterConvert.getOptionList(matchLayoutOutput.workTimes)
                searchOptionData.title = baseActivity.getString(R.string.work_time)
                searchOptionData.noMatterID = 0
                searchOptionData.optionType = SearchSmallOptionData.workTime
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.workTime
                temp.tempData = matchoptdata.worktime
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.vacationlayout -> {
                val searchOptionData = SearchSmallOptionData()
                searchOptionData.searchOptModels =
                    ParameterConvert.getOptionList(matchLayoutOutput.vacations)
                searchOptionData.title = baseActivity.getString(R.string.work_vacation_type)
                searchOptionData.noMatterID = 0
                searchOptionData.optionType = SearchSmallOptionData.vacation
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.vacation
                temp.tempData = matchoptdata.vacation
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.expatriatelayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()
                var optModel = SearchOptModel()
                // Here 2 means no matter and 1 is the only other choice, neither flagged
                // isNoMatter. initData prints "no matter" only for tempSend 2, and the reset
                // button writes 2.
                optModel.optNo = 2
                optModel.optText = baseActivity.getString(R.string.no_matter)
                searchOptModels.add(optModel)

                optModel = SearchOptModel()
                optModel.optNo = 1
                optModel.optText = baseActivity.getString(R.string.have)
                searchOptModels.add(optModel)

                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.can_expatriate)
                searchOptionData.singleMode = true
                searchOptionData.optionType = SearchSmallOptionData.tempSpend
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.tempSpend
                temp.tempData = matchoptdata.tempSend
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.formerlayout -> {
                temp.dataID = MatchOptionListFragment.TYPE_FORMER
                temp.tempData = matchoptdata.tradeEX
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(MatchOptionListFragment.TYPE_FORMER)
            }
            matchConditionResetBinding.tradeallfitlayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()

                // 0 (not needed) is flagged as the no-matter entry. The returned value goes to
                // bTradeAllFit, which initData shows as the industry requirement only when it is
                // 1.
                var optModel = SearchOptModel()
                optModel.optNo = 0
                optModel.optText = baseActivity.getString(R.string.noneed)
                optModel.isNoMatter = true
                searchOptModels.add(optModel)

                optModel = SearchOptModel()
                optModel.optNo = 1
                optModel.optText = baseActivity.getString(R.string.jobexperienceneedconformindustry)
                searchOptModels.add(optModel)

                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.industry_status_match)
                searchOptionData.singleMode = true
                searchOptionData.optionType = SearchSmallOptionData.tradeAllFit
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.tradeAllFit
                temp.tempData = matchoptdata.bTradeAllFit
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.relaxjoblayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()

                // 0 limits and 1 relaxes; the value goes to dutyMatch. This row is visible only
                // when hideDutyMatch is 0 (see initView).
                var optModel = SearchOptModel()
                optModel.optNo = 0
                optModel.optText = baseActivity.getString(R.string.limitsmalloption)
                optModel.isNoMatter = true
                searchOptModels.add(optModel)

                optModel = SearchOptModel()
                optModel.optNo = 1
                optModel.optText = baseActivity.getString(R.string.relaxmiddleoption)
                searchOptModels.add(optModel)

                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.search_range_relax_job)
                searchOptionData.singleMode = true
                searchOptionData.optionType = SearchSmallOptionData.relaxjob
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.relaxjob
                temp.tempData = matchoptdata.dutyMatch
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.marriagelayout -> {
                val searchOptionData = SearchSmallOptionData()
                searchOptionData.searchOptModels =
                    ParameterConvert.getOptionList(matchLayoutOutput.marriages)
                searchOptionData.title = baseActivity.getString(R.string.detail_text_view_1_3_12_1)
                searchOptionData.noMatterID = 0
                searchOptionData.singleMode = true
                searchOptionData.optionType = SearchSmallOptionData.marriage
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.marriage
                temp.tempData = matchoptdata.marriage
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.militarylayout -> {
                val searchOptionData = SearchSmallOptionData()
                searchOptionData.searchOptModels =
                    ParameterConvert.getOptionList(matchLayoutOutput.militaries)
                searchOptionData.title = baseActivity.getString(R.string.detail_text_view_1_3_2_1)
                searchOptionData.noMatterID = 0
                searchOptionData.optionType = SearchSmallOptionData.military
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.military
                temp.tempData = matchoptdata.military
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                // Military opens matchMilitaryListFragment instead of the small list, but uses the
                // same SEARCH_SMALL_OPTION_DATA and hand-off keys.
                gotoNextPage(R.id.matchMilitaryListFragment)
            }
            matchConditionResetBinding.nationlayout -> {
                val searchOptionData = SearchSmallOptionData()
                searchOptionData.searchOptModels =
                    ParameterConvert.getOptionList(matchLayoutOutput.nations)
                searchOptionData.title = baseActivity.getString(R.string.identity_status)
                searchOptionData.noMatterID = 0
                searchOptionData.singleMode = true
                searchOptionData.optionType = SearchSmallOptionData.nation
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.nation
                temp.tempData = matchoptdata.nationality
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.photolayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()

                // Two fixed choices: 0 is no matter (flagged) and 1 means having a photo.
                // settingResumeConditionText shows the photo text only for 1.
                var optModel = SearchOptModel()
                optModel.optNo = 0
                optModel.optText = baseActivity.getString(R.string.no_matter)
                optModel.isNoMatter = true
                searchOptModels.add(optModel)

                optModel = SearchOptModel()
                optModel.optNo = 1
                optModel.optText = baseActivity.getString(R.string.have_photo)
                searchOptModels.add(optModel)

                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.photo)
                searchOptionData.singleMode = true
                searchOptionData.noMatterID = 0
                searchOptionData.optionType = SearchSmallOptionData.photo
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.photo
                temp.tempData = matchoptdata.photo
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)

            }
            matchConditionResetBinding.autobiographylayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()

                // The same two-choice list is used for the autobiography, stored in memoir.
                var optModel = SearchOptModel()
                optModel.optNo = 0
                optModel.optText = baseActivity.getString(R.string.no_matter)
                optModel.isNoMatter = true
                searchOptModels.add(optModel)

                optModel = SearchOptModel()
                optModel.optNo = 1
                optModel.optText = baseActivity.getString(R.string.have_autobiography)
                searchOptModels.add(optModel)

                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.autobiography)
                searchOptionData.singleMode = true
                searchOptionData.noMatterID = 0
                searchOptionData.optionType = SearchSmallOptionData.autobiography
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.autobiography
                temp.tempData = matchoptdata.memoir
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.carandlisencelayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()

                // 0 means not needed and 1 means all selected options must fit; the result is
                // stored in bCarAllFit.
                var optModel = SearchOptModel()
                optModel.optNo = 0
                optModel.optText = baseActivity.getString(R.string.noneed)
                optModel.isNoMatter = true
                searchOptModels.add(optModel)

                optModel = SearchOptModel()
                optModel.optNo = 1
                optModel.optText = baseActivity.getString(R.string.selected_option_all_fit)
                searchOptModels.add(optModel)

                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.cars_and_license_all_need)
                searchOptionData.singleMode = true
                searchOptionData.optionType = SearchSmallOptionData.carAndLisence
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.carAndLisence
                temp.tempData = matchoptdata.bCarAllFit
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.keyinlayout -> {
                // Status 2 routes the returned values into keyinC and keyinE, with value0 and
                // value1 kept in that order.
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_PERSONAL_STATUS, 2)
                val data = MatchConditionData()
                data.value0 = matchoptdata.keyinC
                data.value1 = matchoptdata.keyinE
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_CONDITION_DATA, data)
                gotoNextPage(R.id.matchConditionEditFragment)
            }
            matchConditionResetBinding.onschoollayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()

                // 0 means no matter and 1 means not currently at school; the result is stored in
                // gradeRes.
                var optModel = SearchOptModel()
                optModel.optNo = 0
                optModel.optText = baseActivity.getString(R.string.no_matter)
                optModel.isNoMatter = true
                searchOptModels.add(optModel)

                optModel = SearchOptModel()
                optModel.optNo = 1
                optModel.optText = baseActivity.getString(R.string.not_on_school_jober)
                searchOptModels.add(optModel)

                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.action_bar_onschool_status)
                searchOptionData.noMatterID = 0
                searchOptionData.singleMode = true
                searchOptionData.optionType = SearchSmallOptionData.onSchool
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.onSchool
                temp.tempData = matchoptdata.gradeRes
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }

        }
    }


    /**
     * Pads the parallel lists with zeros up to fixed lengths: disabled to 3, duty to dutyExpCount,
     * major to majorCount, trade to tradeCount and former trade to tradeExpCount. Longer lists are
     * left alone. For example, disabledType [4] becomes [4, 0, 0]. The row texts and click
     * handlers skip zero entries, so padding never shows.
     */
    private fun checkMatchOptData() {
        var index = matchoptdata.disabledType.size
        while (index < 3) {
            // disabledLevel grows by the same count as disabledType, so the two stay index-aligned
            // only if they had the same length beforehand.
            matchoptdata.disabledType.add(0)
            matchoptdata.disabledLevel.add(0)
            ++index
        }
        index = matchoptdata.dutyX.size
        while (index < matchLayoutOutput.dutyExpCount) {
            matchoptdata.dutyX.add(0)
            matchoptdata.dutyEx.add(0)
            matchoptdata.dutyRes.add(0)
            ++index
        }
        index = matchoptdata.major.size

        while (index < matchLayoutOutput.majorCount) {
            matchoptdata.major.add(0)
            ++index
        }
        index = matchoptdata.trade.size
        while (index < matchLayoutOutput.tradeCount) {
            matchoptdata.trade.add(0)
            ++index
        }
        index = matchoptdata.tradeEX.size

        while (index < matchLayoutOutput.tradeExpCount) {
            matchoptdata.tradeEX.add(0)
            ++index
        }

    }

    /**
     * Loads the four cached category trees. This must run before initData, which reads them for
     * row text, and before the reset button runs, because it dereferences cityEntityAll with !!.
     */
    private fun defaultLayout() {
        allCategoryOutput.tradeEntityAll = SharedPreferencesManager.getCodeTradeEntity(context)
        allCategoryOutput.cityEntityAll = SharedPreferencesManager.getTCodeCityEntityAll(context)
        allCategoryOutput.majorEntityAll = SharedPreferencesManager.getCodeMajorEntity(context)
        allCategoryOutput.dutyEntityAll = SharedPreferencesManager.getCodeDutyNMEntity(context)
    }

    /**
     * When mnd is 2, the options must also meet the sex, age, grade, military and
     * nationality requirements; otherwise a tip is shown.
     */
    private fun examineRDalternatives(post: SaveMatchOptPost): Boolean {
        // Only mnd 2 is gated; any other value passes. qualified starts as whether sex is 1, and
        // each later check can only turn it false, so one failed check shows the tip and stops the
        // save. For example, mnd 2, sex 1, nationality 1 and ages 20 and 30, with grade and
        // military passing their checks, returns true.
        if (post.matchOptData.mnd == 2) {
            var qualified = post.matchOptData.sex == 1
            if (post.matchOptData.age0 < 18 || post.matchOptData.age1 > 36 ||
                post.matchOptData.age1 < 18 || post.matchOptData.age1 > 36
            ) {
                qualified = false
            }
            // grade is tested with Utils.checkNumberHasValue against 16; military must pass the
            // same call with 2 or with 4.
            if (!Utils.checkNumberHasValue(post.matchOptData.grade, 16)) {
                qualified = false
            }
            if (!Utils.checkNumberHasValue(post.matchOptData.military, 2) &&
                !Utils.checkNumberHasValue(post.matchOptData.military, 4)
            ) {
                qualified = false
            }
            if (post.matchOptData.nationality != 1) {
                qualified = false
            }
            if (qualified) {
                return true
            }
            // On failure the tip dialog is the only feedback, and onclickSave sends nothing.
            showTipDialog(baseActivity.getString(R.string.examinerdalternatives_tip))
            return false
        }
        return true
    }



    /**
     * Redraws every row from matchoptdata. initView calls it once, and the reset button and each
     * onResume hand-off call it again after changing fields. Besides text, it sets the disabled
     * and ideal-industry row visibility, rebinds the certificate switch and refills the three text
     * fields.
     */
    private fun initData() {
        // 配合條件
        if(matchoptdata.jobType != 0){
            val optModelList = ArrayList<OptModel>()
            for(jobRoleModel in matchLayoutOutput.jobRoleModel) {
                if(jobRoleModel.eRole == matchoptdata.eRole) {
                    optModelList.addAll(ParameterConvert.getOptModelList(jobRoleModel.jobTypes))
                }
            }
            // A non-zero jobType is rendered against the job types of every role matching eRole. A
            // value of 0 clears the text instead of showing "no matter", unlike the mnd row below.
            matchConditionResetBinding.workstatusTextView.text = SearchPostShowData.postSmallListConvertNoMatter(baseActivity, matchoptdata.jobType, optModelList,true)
        }else{
            matchConditionResetBinding.workstatusTextView.text = ""
        }

        if(matchoptdata.mnd != 0){
            val optModelList = ArrayList<OptModel>()
            for(jobRoleModel in matchLayoutOutput.jobRoleModel) {
                if(jobRoleModel.eRole == matchoptdata.eRole) {
                    optModelList.addAll(ParameterConvert.getOptModelList(jobRoleModel.mnd))
                }
            }
            matchConditionResetBinding.joberstatueTextView.text = SearchPostShowData.postSmallListConvertNoMatter(baseActivity, matchoptdata.mnd, optModelList,true)
        }else{
            // mnd 0 shows the no-matter text rather than an empty row.
            matchConditionResetBinding.joberstatueTextView.text = baseActivity.getString(R.string.no_matter)
        }

        // 不配合條件
        matchConditionResetBinding.disabledLayout.visibility = if(Utils.checkNumberHasValue(matchoptdata.character, 8)) View.VISIBLE else View.GONE
        // The disabled row's visibility, set just above, depends on
        // Utils.checkNumberHasValue(character, 8). Its text is rebuilt whether the row is shown or
        // not.
        settingDisabledText()
        // 交通往返
        matchConditionResetBinding.activitySearchJobLocationDescriptionTextView.text = SearchPostShowData.postConvertStringIncludeAllandEmpty(baseActivity, matchoptdata.city, allCategoryOutput.cityEntityAll?.categoryTCodeOutput?.firstCategoryOutputList, true)
        matchConditionResetBinding.activitySearchLiveDescriptionTextView.text = SearchPostShowData.postConvertStringIncludeAllandEmpty(baseActivity, matchoptdata.live, allCategoryOutput.cityEntityAll?.categoryTCodeOutput?.firstCategoryOutputList, true)
        // 工作經驗
        matchConditionResetBinding.activitySearchJobCategoryDescriptionTextView.text = SearchPostShowData.postConvertStringIncludeAllandEmpty(baseActivity, matchoptdata.empDuty, allCategoryOutput.dutyEntityAll?.categoryTCodeOutput?.firstCategoryOutputList, true)
        // 性別
        matchConditionResetBinding.activitySearchGenderDescriptionTextView.text = SearchPostShowData.postSmallListConvertSingle(baseActivity, matchoptdata.sex, ParameterConvert.getOptModelList(matchLayoutOutput.sexs))
        // 年齡
        if(matchoptdata.bAgeAllOK == 1) {
            // bAgeAllOK 1 overrides any stored ages; the reset button sets it together with ages 0
            // and 99.
            matchConditionResetBinding.activitySearchAgeDescriptionTextView.text = baseActivity.getString(R.string.no_matter)
        }else{
            // Otherwise the range is printed raw: age0 20 and age1 35 show "20 ~ 35".
            matchConditionResetBinding.activitySearchAgeDescriptionTextView.text = "${matchoptdata.age0} ~ ${matchoptdata.age1}"
        }
        // 科系
        matchConditionResetBinding.activitySearchMajorDescriptionTextView.text = SearchPostShowData.postConvertStringIncludeAllandEmpty(baseActivity, matchoptdata.major, allCategoryOutput.majorEntityAll?.categoryTCodeOutput?.firstCategoryOutputList, true)
        // 相關產業經歷
        matchConditionResetBinding.activitySearchFormerDescriptionTextView.text = SearchPostShowData.postConvertStringIncludeAllandEmpty(baseActivity, matchoptdata.tradeEX, allCategoryOutput.tradeEntityAll?.categoryTCodeOutput?.firstCategoryOutputList, true)
        // 電腦專長
        matchConditionResetBinding.activitySearchComputerskillDescriptionTextView.text = SearchPostShowData.postBigListConvert(baseActivity, ParameterConvert.getNosList(matchoptdata.skillNos), computertCodeData?.categoryTCodeOutput?.firstCategoryOutputList,true)
        // 證照技能
        matchConditionResetBinding.activitySearchLisenceDescriptionTextView.text = SearchPostShowData.postBigListConvert(baseActivity, ParameterConvert.getNosList(matchoptdata.certifyNos), cerfityCodeData?.categoryTCodeOutput?.firstCategoryOutputList,true)
        // The old listener is removed before setChecked so that programmatic checking does not run
        // it. The new listener is attached only after the state is set, so only user toggles write
        // bCertifyAllFit.
        matchConditionResetBinding.switchMatchLisenceAnd.setOnCheckedChangeListener(null)
        // bCertifyAllFit 1 means checked, with the label in the primary color. Any other value
        // unchecks the switch and grays the label.
        if (matchoptdata.bCertifyAllFit == 1){
            matchConditionResetBinding.switchMatchLisenceAnd.setChecked(true)
            // context!! throws if the fragment is detached when this runs.
            matchConditionResetBinding.tvMatchLisenceAnd.setTextColor(ContextCompat.getColor(context!!, R.color.primary))
        } else {
            matchConditionResetBinding.switchMatchLisenceAnd.setChecked(false)
            matchConditionResetBinding.tvMatchLisenceAnd.setTextColor(ContextCompat.getColor(context!!, R.color.text_gray_600))
        }
        matchConditionResetBinding.switchMatchLisenceAnd.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // The switch writes straight into matchoptdata; nothing else is stored until save.
                if (isChecked){
                    matchoptdata.bCertifyAllFit = 1
                    matchConditionResetBinding.tvMatchLisenceAnd.setTextColor(ContextCompat.getColor(context!!, R.color.primary))
                } else {
                    matchoptdata.bCertifyAllFit = 0
                    matchConditionResetBinding.tvMatchLisenceAnd.setTextColor(ContextCompat.getColor(context!!, R.color.text_gray_600))
                }
            }
        })


        // 身分條件
        matchConditionResetBinding.activitySearchIdentityDescriptionTextView.text = SearchPostShowData.postSmallListConvertNoMatter(baseActivity, matchoptdata.character, ParameterConvert.getOptModelList(matchLayoutOutput.characters),true)
        // 教育程度
        matchConditionResetBinding.activitySearchEducationDescriptionTextView.text = SearchPostShowData.postSelectTransformStringForEducation(baseActivity, matchoptdata.grade, matchoptdata.gradeUp,ParameterConvert.getOptModelList(matchLayoutOutput.grades),true)
        // 留學國家
        matchConditionResetBinding.activitySearchStudyNationDescriptionTextView.text = SearchPostShowData.postConvertStringIncludeAllandEmpty(baseActivity, matchoptdata.studyAbroad, nationCategory?.categoryTCodeOutput?.firstCategoryOutputList, true)
        // 到職時間
        matchConditionResetBinding.activitySearchOnjobDescriptionTextView.text = SearchPostShowData.postSmallListConvertSingle(baseActivity, matchoptdata.onJob, ParameterConvert.getOptModelList(matchLayoutOutput.onJobs))
        // 工作時段
        matchConditionResetBinding.activitySearchWorktimeDescriptionTextView.text = SearchPostShowData.postSmallListConvert(baseActivity, matchoptdata.worktime, ParameterConvert.getOptModelList(matchLayoutOutput.workTimes),true)
        // 周休
        matchConditionResetBinding.activitySearchVacationDescriptionTextView.text = SearchPostShowData.postSmallListConvert(baseActivity, matchoptdata.vacation, ParameterConvert.getOptModelList(matchLayoutOutput.vacations),true)
        // 找職產業
        matchConditionResetBinding.activitySearchIdealindustryDescriptionTextView.text = SearchPostShowData.postConvertStringIncludeAllandEmpty(baseActivity, matchoptdata.trade, allCategoryOutput.tradeEntityAll?.categoryTCodeOutput?.firstCategoryOutputList, true)
        // The ideal-industry row is hidden while tradeMode is 0 and shown otherwise. Its text is
        // still built above either way.
        if (matchoptdata.tradeMode == 0){
            matchConditionResetBinding.idealindustryLayout.visibility = View.GONE
        } else {
            matchConditionResetBinding.idealindustryLayout.visibility = View.VISIBLE
        }
        // 選擇模式
        matchConditionResetBinding.activitySearchIdealmodeDescriptionTextView.text = SearchPostShowData.postSmallListConvertSingle(baseActivity, matchoptdata.tradeMode, ParameterConvert.getOptModelList(matchLayoutOutput.tradeMode))
        // 婚姻狀況
        matchConditionResetBinding.activitySearchMarriageDescriptionTextView.text = SearchPostShowData.postSmallListConvertSingle(baseActivity, matchoptdata.marriage, ParameterConvert.getOptModelList(matchLayoutOutput.marriages))
        // 駕照
        matchConditionResetBinding.activitySearchCarlisenceDescriptionTextView.text = SearchPostShowData.postSmallListConvert(baseActivity, matchoptdata.carLisence, ParameterConvert.getOptModelList(matchLayoutOutput.cars),true)
        // 交通工具
        matchConditionResetBinding.activitySearchCarDescriptionTextView.text = SearchPostShowData.postSmallListConvert(baseActivity, matchoptdata.car, ParameterConvert.getOptModelList(matchLayoutOutput.cars),true)
        // 國籍
        matchConditionResetBinding.activitySearchNationDescriptionTextView.text = SearchPostShowData.postSmallListConvertSingle(baseActivity, matchoptdata.nationality, ParameterConvert.getOptModelList(matchLayoutOutput.nations))
        // 擁有交通工具及駕照
        if (matchoptdata.bCarAllFit == 1){
            // bCarAllFit 1 is the only value that shows the all-fit text.
            matchConditionResetBinding.activitySearchCarandlisenceDescriptionTextView.text = baseActivity.getString(R.string.selected_option_all_fit)
        } else {
            matchConditionResetBinding.activitySearchCarandlisenceDescriptionTextView.text = baseActivity.getString(R.string.noneed)
        }
        // 目前就學情形
        if (matchoptdata.gradeRes == 1){
            // gradeRes 1 shows the not-at-school text; every other value shows "no matter".
            matchConditionResetBinding.activitySearchOnschoolDescriptionTextView.text = baseActivity.getString(R.string.not_on_school_jober)
        } else {
            matchConditionResetBinding.activitySearchOnschoolDescriptionTextView.text = baseActivity.getString(R.string.no_matter)
        }
        // 外派意願
        if (matchoptdata.tempSend == 2){
            // Only tempSend 2 reads as "no matter"; 1 or any other value shows the expatriate
            // text.
            matchConditionResetBinding.activitySearchExpatriateDescriptionTextView.text = baseActivity.getString(R.string.no_matter)
        } else {
            matchConditionResetBinding.activitySearchExpatriateDescriptionTextView.text = baseActivity.getString(R.string.can_expatriate)
        }
        // 兵役狀況
            if (matchoptdata.military != 0){
                // military 0 shows "no matter" without a list lookup.
                matchConditionResetBinding.activitySearchMilitaryDescriptionTextView.text = SearchPostShowData.postSmallListConvert(baseActivity, matchoptdata.military, ParameterConvert.getOptModelList(matchLayoutOutput.militaries), true)
            } else {
                matchConditionResetBinding.activitySearchMilitaryDescriptionTextView.text = baseActivity.getString(R.string.no_matter)
            }
        // 相同產業工作經驗
        if (matchoptdata.bTradeAllFit == 1){
            // bTradeAllFit 1 is the only value that shows the industry requirement.
            matchConditionResetBinding.activitySearchTradeAllFitDescriptionTextView.text = baseActivity.getString(R.string.jobexperienceneedconformindustry)
        } else {
            matchConditionResetBinding.activitySearchTradeAllFitDescriptionTextView.text = baseActivity.getString(R.string.noneed)
        }
        // 工作年資
        if (matchoptdata.experience != 0){
            // The experience and experienceRes texts are joined with no separator. experience 0
            // shows "no matter" and ignores experienceRes.
            matchConditionResetBinding.activitySearchWorkyearDescriptionTextView.text = StringBuilder()
                .append(SearchPostShowData.postSmallListConvertSingle(baseActivity, matchoptdata.experience, ParameterConvert.getOptModelList(matchLayoutOutput.experiences)))
                .append(SearchPostShowData.postSmallListConvertSingle(baseActivity, matchoptdata.experienceRes, ParameterConvert.getOptModelList(matchLayoutOutput.experienceUps)))
                .toString()
        } else {
            matchConditionResetBinding.activitySearchWorkyearDescriptionTextView.text = baseActivity.getString(R.string.no_matter)
        }

        // Each of these helpers rebuilds one multi-part row. They skip zero entries and check
        // nothing about list length beyond their own guards, so they accept both the compacted
        // lists from onResume and padded ones.
        settingResumeConditionText()
        settingExperienceText()
        settingLanguageText()
        settingDialectText()
        settingKeyintText()
        settingHeightText()
        settingWeightText()

        // 關鍵字鬆綁
        matchConditionResetBinding.relaxjobDescriptionTextView.text = baseActivity.getString(if(matchoptdata.dutyMatch == 1) R.string.relaxmiddleoption else R.string.limitsmalloption)

        //任職職稱
        matchConditionResetBinding.jobnameEdittext.setText(matchoptdata.corp0Position)
        // Each keystroke writes the full text into corp0Position, so save needs no separate read
        // of the field.
        matchConditionResetBinding.jobnameEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                matchoptdata.corp0Position =  s.toString()
            }
        })

        //公司名稱
        matchConditionResetBinding.companynameEdittext.setText(matchoptdata.corpOrgan)
        // Same pattern: the company name field writes every change into corpOrgan.
        matchConditionResetBinding.companynameEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                matchoptdata.corpOrgan =  s.toString()
            }
        })

        //學校名稱
        matchConditionResetBinding.schoolnameEdittext.setText(matchoptdata.school)
        // Same pattern: the school field writes every change into school.
        matchConditionResetBinding.schoolnameEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                matchoptdata.school =  s.toString()
            }
        })
    }

    /**
     * Order matters here. defaultLayout loads the category trees before onclickSetting wires the
     * reset button and before initData reads them for row text.
     */
    private fun initView() {
        setActionBarBackIcon(true)

        defaultLayout()
        onclickSetting()

        // the last job role matching the current role decides which layouts are shown
        val matchJobRole = matchLayoutOutput.jobRoleModel.filter {
            it.eRole == matchoptdata.eRole
        }
        // With no role matching eRole, both the job-type and mnd rows stay visible. Note that
        // initData, by contrast, merges the options of all matching roles into the row text.
        val showJobType = if(matchJobRole.isNotEmpty()) matchJobRole.last().jobTypes.size > 0 else true
        val showMnd = if(matchJobRole.isNotEmpty()) matchJobRole.last().mnd.size > 0 else true

        matchConditionResetBinding.workStatusLayout.visibility = if(showJobType) View.VISIBLE else View.GONE
        matchConditionResetBinding.joberStatusLayout.visibility = if(showMnd) View.VISIBLE else View.GONE

        // hideDutyMatch 0 shows the relax row; any other value hides it.
        matchConditionResetBinding.relaxjoblayout.visibility =  if(matchLayoutOutput.hideDutyMatch == 0) View.VISIBLE else View.GONE

        initData()
    }

    /**
     * All condition rows share onClickListener, which tells them apart by view. The advanced
     * title, reset, save and hint views get their own listeners.
     */
    private fun onclickSetting(){
        matchConditionResetBinding.workStatusLayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.educationlayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.joberStatusLayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.disabledLayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.jobLocationLayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.worktotalyears.setOnClickListener(onClickListener)
        matchConditionResetBinding.relaxjoblayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.majorLayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.studyNationLayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.idealindustryLayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.liveLayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.identityLayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.sexlayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.ageLayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.lisenceLayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.computerskillLayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.experiencelayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.heightLayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.weightlayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.languagelayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.dialectlayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.carlayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.carlisencelayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.onjoblayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.idealmodelayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.worktimelayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.vacationlayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.expatriatelayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.formerlayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.tradeallfitlayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.marriagelayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.militarylayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.nationlayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.photolayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.autobiographylayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.carandlisencelayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.keyinlayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.onschoollayout.setOnClickListener(onClickListener)
        matchConditionResetBinding.advancedConditionTitleLayout.setOnClickListener {
            // After the flip, scrolling runs only when the section has just collapsed, that is,
            // when advShowStatus is now false.
            advShowStatus = !advShowStatus
            checkAdvLayoutShowStatus()
            scrollAdvancedConditionTitleToTop(!advShowStatus)
        }
        matchConditionResetBinding.activityResetCodnitionButton.setOnClickListener {
            // The !! makes this throw when defaultLayout found no cached city tree.
            val cityEntityAll = allCategoryOutput.cityEntityAll!!
            // reset city to the second-level area that contains the work city
            val firstCategoryIterator = cityEntityAll.categoryTCodeOutput.firstCategoryOutputList.iterator()
            while(firstCategoryIterator.hasNext()){
                val firstCategoryOutput = firstCategoryIterator.next()
                val secondCategoryIterator = firstCategoryOutput.secondCategoryOutputList.iterator()
                while(secondCategoryIterator.hasNext()){
                    val secondCategoryOutput = secondCategoryIterator.next()
                    val thirdCategoryIterator = secondCategoryOutput.thirdCategoryOutputList.iterator()
                    while(thirdCategoryIterator.hasNext()){
                        val thirdCategoryOutput = thirdCategoryIterator.next()
                        // Searches all three levels for the third-level entry equal to workCity
                        // and replaces city with that entry's second-level parent; with no match,
                        // city keeps its old contents. For example, workCity 123 under
                        // second-level entry 12 gives city [12]. no is parsed with toInt, so a
                        // non-numeric code throws.
                        if(thirdCategoryOutput.no.toInt() == matchoptdata.workCity){
                            matchoptdata.city.clear()
                            matchoptdata.city.add(secondCategoryOutput.no.toInt())
                            break
                        }
                    }
                }
            }
            // Most fields return to 0 or empty. The exceptions are values the display treats as no
            // matter: bAgeAllOK 1 with age1 99, onJob -1 (the onJob list's no-matter number) and
            // tempSend 2. workCity, eRole and employeeNo are not touched.
            matchoptdata.jobType = 0
            matchoptdata.character = 0
            matchoptdata.sex = 0
            matchoptdata.age0 = 0
            matchoptdata.age1 = 99
            matchoptdata.bAgeAllOK = 1
            matchoptdata.marriage = 0
            matchoptdata.military = 0
            matchoptdata.car = 0
            matchoptdata.carLisence = 0
            matchoptdata.bCarAllFit = 0
            matchoptdata.live.clear()
            matchoptdata.grade = 0
            matchoptdata.gradeUp = 0
            matchoptdata.gradeRes = 0
            matchoptdata.major.clear()
            matchoptdata.studyAbroad.clear()
            matchoptdata.bMajorAllFit = 0
            matchoptdata.lang0A0 = 0
            // Level lists are reset to four zeros rather than emptied, the same shape onResume
            // writes when it clears a language slot.
            matchoptdata.lang0B0 = arrayListOf(0,0,0,0)
            matchoptdata.lang0A1 = 0
            matchoptdata.lang0B1 = arrayListOf(0,0,0,0)
            matchoptdata.lang0A2 = 0
            matchoptdata.lang0B2 = arrayListOf(0,0,0,0)
            matchoptdata.bLan0BMatchOne = 0

            matchoptdata.lang1A0 = 0
            matchoptdata.lang1B0 = 0
            matchoptdata.lang1A1 = 0
            matchoptdata.lang1B1 = 0
            matchoptdata.keyinC = 0
            matchoptdata.keyinE = 0
            matchoptdata.skillNos = ""
            matchoptdata.certifyNos = ""
            matchoptdata.experience = 0
            matchoptdata.experienceRes = 0
            matchoptdata.tradeEX.clear()
            matchoptdata.tradeMode = 0
            matchoptdata.trade.clear()
            matchoptdata.bTradeAllFit = 0
            // The duty and disabled lists are emptied here; checkMatchOptData pads them back to
            // their fixed lengths when saving.
            matchoptdata.dutyX.clear()
            matchoptdata.dutyEx.clear()
            matchoptdata.dutyRes.clear()
            matchoptdata.bDutyAllFit = 0
            matchoptdata.mnd = 0
            matchoptdata.disabledType.clear()
            matchoptdata.disabledLevel.clear()
            matchoptdata.disabledAids = 0
            matchoptdata.worktime = 0
            matchoptdata.vacation = 0
            matchoptdata.school = ""
            matchoptdata.onJob = -1
            matchoptdata.heightRang1 = 0
            matchoptdata.heightRang2 = 0
            matchoptdata.weightRang1 = 0
            matchoptdata.weightRang2 = 0
            matchoptdata.corp0Position = ""
            matchoptdata.corpOrgan = ""
            matchoptdata.photo = 0
            matchoptdata.nationality = 0
            matchoptdata.memoir = 0
            matchoptdata.tempSend = 2
            matchoptdata.dutyMatch = 0
            // The reset only changes the in-memory object and redraws; nothing is sent until save.
            initData()
        }
        matchConditionResetBinding.saveButton.setOnClickListener { onclickSave(it) }
        matchConditionResetBinding.layoutAgeHint.setOnClickListener(hintOnclicklistener)
        matchConditionResetBinding.layoutSexHint.setOnClickListener(hintOnclicklistener)
    }

    /**
     * Every DataManager value except CATEGORY_NATION is read with a plain cast, so each must be
     * present or this throws; CATEGORY_NATION uses as? and may be missing. initView runs last
     * because it needs the binding and both data objects.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        matchConditionResetBinding = DataBindingUtil.inflate(inflater, R.layout.activity_match_condition_reset, container, false)
        val data = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput
        matchLayoutOutput = data
        val dataOpt = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_DATA) as MatchOptData
        matchoptdata = dataOpt

        val dataCmp = DataManager.getInstance(context).getData(DataManagerKey.TCODE_COMPUTER) as CategoryOutput
        computertCodeData = dataCmp
        val dataCert = DataManager.getInstance(context).getData(DataManagerKey.TCODE_CERTIFY) as CategoryOutput
        cerfityCodeData = dataCert
        val dataNation = DataManager.getInstance(context).getData(DataManagerKey.CATEGORY_NATION) as? CategoryOutput
        nationCategory = dataNation
        initView()
        return matchConditionResetBinding.root
    }

    /**
     * dismissProgressView runs for every reply, including a null one, before the tag decides what
     * to do.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        if (data == null) return
        when (data.getTag()) {
            TCODE_TABLE_DATA_NATION -> {
                // Only a successful nation reply is cached and opens the page. Any other code ends
                // here with nothing shown.
                if(data.rtnCode == ApiResultCode.IsSuccess){
                    val cItem = data.rtnData as CategoryOutput
                    // With the table cached, later taps on the study-abroad row skip the request.
                    DataManager.getInstance(context).setData(DataManagerKey.CATEGORY_NATION, cItem)
                    showCategoryHandle(MatchOptionListFragment.TYPE_STUDYNATION)
                }
            }
        //儲存配對資訊
            ApiAction.API_TALENT_ACTION_SAVE_MATCHOPT -> {
                dismissProgressView()
                if (data.rtnData is BaseOutput) {
                    val output = data.rtnData as BaseOutput
                    // Success shows the server message and leaves the page. IsFailed shows the
                    // message with code -1, and any other code is passed to showTipToast along
                    // with the message.
                    if (data.rtnCode == ApiResultCode.IsSuccess) {
                        showTipToast(output.msg, -1, 10167)
                        gotoBack()
                    } else if (data.rtnCode == ApiResultCode.IsFailed) {
                        showTipToast(output.msg, -1, 10167)
                    } else {
                        showTipToast(output.msg, data.rtnCode, 10167)
                    }
                } else {
                    // A reply without BaseOutput data still shows a toast, with an empty message
                    // and the return code.
                    showTipToast("", data.rtnCode, 10167)
                }
            }
            else -> {}
        }
    }

    // 儲存配對條件
    private fun onclickSave(it: View) {
        // The flag is set at the start of every save attempt, before the checks and the request.
        DataManager.getInstance(context).setData(DataManagerKey.MATCH_SETTING_SUCCESS, true)

        // 送出儲存
        val matchOptPost = SaveMatchOptPost()

        // Padding happens before the object is attached, so the request carries at least the fixed
        // list lengths. eNo and eRole are copied from the same object.
        checkMatchOptData()
        matchOptPost.matchOptData = matchoptdata
        matchOptPost.eNo = matchoptdata.employeeNo
        matchOptPost.eRole = matchoptdata.eRole

        // 若有不正確的設定，不發送API
        if (examineRDalternatives(matchOptPost)) {
            // The progress view appears only when a request actually goes out; onResult dismisses
            // it.
            showProgressView(true)
            ApiManager.getInstance().saveMatchOpt(ApiAction.API_TALENT_ACTION_SAVE_MATCHOPT, matchOptPost,
                SharedPreferencesManager.getGuid(context), this)
        }
    }

    // 進階條件滑至頂部
    private fun scrollAdvancedConditionTitleToTop(isNeedScroll: Boolean) {
        // Only a collapse scrolls. The scroll is posted so it runs after the visibility change has
        // been laid out, using the title layout's y, which is relative to its parent.
        if (!isNeedScroll) return
        matchConditionResetBinding.matchConditionScrollview.post(Runnable {
            matchConditionResetBinding.matchConditionScrollview.smoothScrollTo(
                    0,
                    matchConditionResetBinding.advancedConditionTitleLayout.getY().toInt()
            )
        })
    }

    /**
     * Up to two dialect lines, with a newline between them only when both exist. With both slots
     * at 0, the row shows "no matter".
     */
    private fun settingDialectText() {
        val dialectCahr = StringBuilder()
        if (matchoptdata.lang1A0 != 0) {
            dialectCahr.append(buildDialectText(matchoptdata.lang1A0, matchoptdata.lang1B0))
        }
        if (matchoptdata.lang1A1 != 0) {
            if (dialectCahr.length > 0) {
                dialectCahr.append("\n")
            }
            dialectCahr.append(buildDialectText(matchoptdata.lang1A1, matchoptdata.lang1B1))
        }

        if (dialectCahr.length == 0) {
            dialectCahr.append(baseActivity.getString(R.string.no_matter))
        }
        matchConditionResetBinding.activitySearchDialect1DescriptionTextView.text = dialectCahr.toString()
    }

    /**
     * Builds one "type/level" line per non-zero type: type text T with level text L gives "T/L".
     * When disabledAids is 1, the text after "_" in layout's disabledAids is added on its own
     * line; a string without "_" adds nothing. With no entries at all, the row is left empty
     * rather than showing "no matter".
     */
    private fun settingDisabledText() {
        val disabedCahr = StringBuilder()
        for (i in 0 until matchoptdata.disabledType.size) {
            // disabledLevel is read at the same index i, so it must be at least as long as
            // disabledType.
            if (matchoptdata.disabledType.get(i) != 0) {
                if (disabedCahr.length > 0) {
                    disabedCahr.append("\n")
                }

                disabedCahr.append(
                    SearchPostShowData.postSmallListConvertSingle(
                        baseActivity,
                        matchoptdata.disabledType[i],
                        ParameterConvert.getDisabledModelList(matchLayoutOutput.disabledTypes)
                    )
                )
                disabedCahr.append("/")

                disabedCahr.append(
                    SearchPostShowData.postSmallListConvertSingle(
                        baseActivity,
                        matchoptdata.disabledLevel[i],
                        ParameterConvert.getOptModelList(matchLayoutOutput.disabledLevels)
                    )
                )
            }
        }
        if (matchoptdata.disabledAids == 1) {
            if (disabedCahr.length > 0) {
                disabedCahr.append("\n")
            }
            val split = matchLayoutOutput.disabledAids.split("_")
            if (split.size > 1) {
                disabedCahr.append(split[1])
            }
        }
        matchConditionResetBinding.activitySearchDisabledDescriptionTextView.text = disabedCahr.toString()

    }

    /**
     * One line per non-zero dutyX: the duty name, then in parentheses the experience text followed
     * by the result-level text, or "no matter" when dutyEx is 0 or missing. dutyX 7 with dutyEx 3
     * gives "name(exp text res text)". bDutyAllFit 1 adds the all-need line at the end.
     */
    private fun settingExperienceText() {
        val experenceCahr = StringBuilder()
        for (i in 0 until matchoptdata.dutyX.size) {
            if (matchoptdata.dutyX.get(i) != 0) {
                if (experenceCahr.length > 0) {
                    experenceCahr.append("\n")
                }

                val dutyEntityAll = allCategoryOutput.dutyEntityAll
                experenceCahr.append(
                    SearchPostShowData.postConvertStringIncludeAllandEmpty(
                        baseActivity, arrayListOf(matchoptdata.dutyX[i]),
                        dutyEntityAll?.categoryTCodeOutput?.firstCategoryOutputList,
                        true
                    )
                )

                experenceCahr.append("(")

                // The size checks guard dutyEx and dutyRes, so shorter lists fall back to "no
                // matter" or omit the result text instead of throwing.
                if (matchoptdata.dutyEx.size > i) {
                    if (matchoptdata.dutyEx[i] != 0) {
                        experenceCahr.append(
                            SearchPostShowData.postSmallListConvertSingle(
                                baseActivity,
                                matchoptdata.dutyEx[i],
                                ParameterConvert.getOptModelList(matchLayoutOutput.dutyExps)
                            )
                        )
                        if (matchoptdata.dutyRes.size > i)
                            experenceCahr.append(
                                SearchPostShowData.postSmallListConvertSingle(
                                    baseActivity,
                                    matchoptdata.dutyRes[i],
                                    ParameterConvert.getOptModelList(matchLayoutOutput.dutyExpUps)
                                )
                            )
                    } else {
                        experenceCahr.append(baseActivity.getString(R.string.no_matter))
                    }
                } else {
                    experenceCahr.append(baseActivity.getString(R.string.no_matter))
                }
                experenceCahr.append(")")
            }
        }
        if (matchoptdata.bDutyAllFit == 1) {
            experenceCahr.append("\n").append(baseActivity.getString(R.string.experienceallneed))
        }
        matchConditionResetBinding.activitySearchExperience1DescriptionTextView.text = experenceCahr.toString()
    }

    /**
     * Always printed, even for zeros: heightRang1 0 and heightRang2 0 give "0", the cm text, "~0"
     * and the cm text again.
     */
    private fun settingHeightText() {
        val heightCahr = StringBuilder()
        heightCahr
            .append(matchoptdata.heightRang1)
            .append(baseActivity.getString(R.string.cm))
            .append("~")
            .append(matchoptdata.heightRang2)
            .append(baseActivity.getString(R.string.cm))
        matchConditionResetBinding.heightTextView.text = heightCahr.toString()
    }

    /**
     * The Chinese and English typing speeds each get a line when non-zero. keyinC 40 with keyinE 0
     * gives only the Chinese line with 40 followed by the word_more text; both at 0 show "no
     * matter".
     */
    private fun settingKeyintText() {
        val keyinCahr = StringBuilder()
        if (matchoptdata.keyinC != 0) {
            keyinCahr.append(baseActivity.getString(R.string.chinese_typing))
            keyinCahr.append(" ")
            keyinCahr.append(matchoptdata.keyinC)
            keyinCahr.append(baseActivity.getString(R.string.word_more))
        }
        if (matchoptdata.keyinE != 0) {
            if (keyinCahr.length > 0) {
                keyinCahr.append("\n")
            }
            keyinCahr.append(baseActivity.getString(R.string.english_typing))
            keyinCahr.append(" ")
            keyinCahr.append(matchoptdata.keyinE)
            keyinCahr.append(baseActivity.getString(R.string.word_more))
        }
        if (keyinCahr.isEmpty()) {
            keyinCahr.append(baseActivity.getString(R.string.no_matter))
        }
        matchConditionResetBinding.activitySearchKeyinDescriptionTextView.text = keyinCahr.toString()
    }

    /**
     * Up to three language blocks from buildLanguageText, joined by newlines. When any exists, a
     * final line says whether one level must match (bLan0BMatchOne 1) or all must. With all slots
     * at 0, the row shows "no matter".
     */
    private fun settingLanguageText() {
        val languageCahr = StringBuilder()
        if (matchoptdata.lang0A0 != 0) {
            languageCahr.append(buildLanguageText(matchoptdata.lang0A0, matchoptdata.lang0B0))
        }
        if (matchoptdata.lang0A1 != 0) {
            if (languageCahr.length > 0) {
                languageCahr.append("\n")
            }
            languageCahr.append(buildLanguageText(matchoptdata.lang0A1, matchoptdata.lang0B1))
        }
        if (matchoptdata.lang0A2 != 0) {
            if (languageCahr.length > 0) {
                languageCahr.append("\n")
            }
            languageCahr.append(buildLanguageText(matchoptdata.lang0A2, matchoptdata.lang0B2))
        }
        if (languageCahr.length > 0) {
            if (matchoptdata.bLan0BMatchOne == 1) {
                if (languageCahr.length > 0) {
                    languageCahr.append("\n")
                }
                languageCahr.append(baseActivity.getString(R.string.language_conform))
            } else {
                if (languageCahr.length > 0) {
                    languageCahr.append("\n")
                }
                languageCahr.append(baseActivity.getString(R.string.language_allneed))
            }
        } else {
            languageCahr.append(baseActivity.getString(R.string.no_matter))
        }
        matchConditionResetBinding.activitySearchLanguage1DescriptionTextView.text = languageCahr.toString()
    }

    /**
     * Only 1 counts as present for photo and memoir; every other value shows "no matter".
     */
    private fun settingResumeConditionText() {
        matchConditionResetBinding.photoTextView.text =
            if (matchoptdata.photo == 1) baseActivity.getString(R.string.have_photo) else baseActivity.getString(R.string.no_matter)
        matchConditionResetBinding.autobiographyTextView.text =
            if (matchoptdata.memoir == 1) baseActivity.getString(R.string.have_autobiography) else baseActivity.getString(
                R.string.no_matter
            )
    }

    /**
     * Same format as height, with the kg text after each bound.
     */
    private fun settingWeightText() {
        val weightCahr = StringBuilder()
        weightCahr
            .append(matchoptdata.weightRang1)
            .append(baseActivity.getString(R.string.kg))
            .append("~")
            .append(matchoptdata.weightRang2)
            .append(baseActivity.getString(R.string.kg))
        matchConditionResetBinding.weightTextView.text = weightCahr.toString()
    }

    // Copies results left in DataManager by the option pages into matchoptdata, then clears them
    override fun onResume() {
        // Each hand-off key is checked on its own, so several pending results are all applied,
        // each followed by initData. A key is removed once applied, so the next resume does not
        // apply it again.
        super.onResume()
        baseActivity.cleanMenu()
        baseActivity.setTitleText(baseActivity.getString(R.string.matching_setting))

        // Restores the advanced section's arrow and visibility after returning from an edit page.
        checkAdvLayoutShowStatus()

        if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_DATA_TEMP) != null){

            var matchTempData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_DATA_TEMP) as MatchTempData

            var dataID = matchTempData.dataID
            // The chain maps the id set at tap time to one field. The casts assume the page handed
            // back the same shape it was given, an Int or an ArrayList<Int>, and a different shape
            // throws. An id with no branch writes nothing, but the key is still removed below.
            if(dataID == SearchSmallOptionData.workStatus){
                matchoptdata.jobType = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.specialCharacter){
                matchoptdata.mnd = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.character){
                matchoptdata.character = matchTempData.tempData as Int
            } else if(dataID == MatchOptionListFragment.TYPE_WORKCITY){
                // The returned list is assigned as is; category lists are not padded again until
                // save.
                matchoptdata.city =  matchTempData.tempData as ArrayList<Int>
            } else if(dataID == MatchOptionListFragment.TYPE_LIVE){
                matchoptdata.live =  matchTempData.tempData as ArrayList<Int>
            } else if(dataID == MatchOptionListFragment.TYPE_MAJOR){
                matchoptdata.major =  matchTempData.tempData as ArrayList<Int>
            } else if(dataID == MatchOptionListFragment.TYPE_STUDYNATION){
                matchoptdata.studyAbroad =  matchTempData.tempData as ArrayList<Int>
            } else if(dataID == MatchOptionListFragment.TYPE_IDEAL){
                matchoptdata.trade =  matchTempData.tempData as ArrayList<Int>
            } else if(dataID == MatchOptionListFragment.TYPE_FORMER){
                matchoptdata.tradeEX =  matchTempData.tempData as ArrayList<Int>
            } else if(dataID == MatchOptionListFragment.TYPE_LISENCE){
                // The list returned for licenses is folded back into the string form certifyNos
                // uses; the skills branch below does the same for skillNos.
                matchoptdata.certifyNos = ParameterConvert.transListtoString(matchTempData.tempData as ArrayList<Int>)
            } else if(dataID == MatchOptionListFragment.TYPE_COMPUTERSKILL){
                matchoptdata.skillNos = ParameterConvert.transListtoString(matchTempData.tempData as ArrayList<Int>)
            } else if(dataID == SearchSmallOptionData.workYear){
                var yearList = matchTempData.tempData as ArrayList<Int>
                // Indexes 0 and 1 follow the order the work-years tap built.
                matchoptdata.experience = yearList[0]
                matchoptdata.experienceRes = yearList[1]
            } else if(dataID == SearchSmallOptionData.sex){
                matchoptdata.sex = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.onJobStatus){
                matchoptdata.onJob = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.age){
                var ageList = matchTempData.tempData as ArrayList<Int>
                matchoptdata.bAgeAllOK = ageList[0]
                matchoptdata.age0 = ageList[1]
                matchoptdata.age1 = ageList[2]
            } else if(dataID == SearchSmallOptionData.education){

                var eduList = matchTempData.tempData as ArrayList<Int>
                matchoptdata.grade = eduList[0]
                matchoptdata.gradeUp = eduList[1]

            } else if(dataID == SearchSmallOptionData.onSchool){
                matchoptdata.gradeRes = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.tradeMode){
                matchoptdata.tradeMode = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.workTime){
                matchoptdata.worktime = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.vacation){
                matchoptdata.vacation = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.tempSpend){
                matchoptdata.tempSend = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.tradeAllFit){
                matchoptdata.bTradeAllFit = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.marriage){
                matchoptdata.marriage = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.military){
                matchoptdata.military = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.nation){
                matchoptdata.nationality = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.photo){
                matchoptdata.photo = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.autobiography){
                matchoptdata.memoir = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.car){
                matchoptdata.car = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.carLisence){
                matchoptdata.carLisence = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.carAndLisence){
                matchoptdata.bCarAllFit = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.relaxjob){
                matchoptdata.dutyMatch = matchTempData.tempData as Int
            }

            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_OPT_DATA_TEMP)

            initData()
        }

        if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_DUTY_EXPERIENCE) != null){
            var matchDutyData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_DUTY_EXPERIENCE) as MatchDutyData

            var listDuty0 = ArrayList<Int>()
            var listDuty1 = ArrayList<Int>()
            var listDuty2 = ArrayList<Int>()

            // dutyDataList is dereferenced with !!, so a MatchDutyData without a list throws. The
            // three lists are rebuilt in step from the returned entries, so they keep the same
            // length; zero padding comes back only through checkMatchOptData at save.
            for (duty in matchDutyData.dutyDataList!!) {
                listDuty0.add(duty.dutyX)
                listDuty1.add(duty.dutyEx)
                listDuty2.add(duty.dutyRes)
            }

            // The parallel lists are replaced whole rather than edited slot by slot.
            matchoptdata.dutyX = listDuty0
            matchoptdata.dutyEx = listDuty1
            matchoptdata.dutyRes = listDuty2
            matchoptdata.bDutyAllFit = matchDutyData.dutyAllFit

            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE)

            initData()
        }

        if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_CONDITION_DATA) != null){

            // 0: height range, 1: weight range, 2: typing speed
            var status = 0
            // The status key is not removed here. Each tap that opens the edit page writes it
            // again, and status stays 0 when the key is absent.
            if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_PERSONAL_STATUS) != null){
                status = DataManager.getInstance(context).getData(DataManagerKey.MATCH_PERSONAL_STATUS) as Int
            }
            var matchConditionData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_CONDITION_DATA) as MatchConditionData

            // A status other than 0, 1 or 2 writes nothing, but the data key is still removed
            // below.
            when(status){
                0 ->{
                    matchoptdata.heightRang1 = matchConditionData.value0
                    matchoptdata.heightRang2 = matchConditionData.value1
                }
                1 ->{
                    matchoptdata.weightRang1 = matchConditionData.value0
                    matchoptdata.weightRang2 = matchConditionData.value1
                }
                2 ->{
                    matchoptdata.keyinC = matchConditionData.value0
                    matchoptdata.keyinE = matchConditionData.value1
                }
            }

            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_CONDITION_DATA)

            initData()

        }

        if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_LANGUAGE) != null) {

            var matchLanguageData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_LANGUAGE) as MatchLanguageData


            // Returned entries fill the slots in order, then the branches below clear the unused
            // slots with language 0 and four zero levels. For example, one entry back sets slot 0
            // and clears slots 1 and 2; beyond three entries, only the first three are used.
            if(matchLanguageData.languageData.size > 0){
                matchoptdata.lang0A0 = (matchLanguageData.languageData[0] as MatchLanguageData.Language0Data).languageA
                matchoptdata.lang0B0 = (matchLanguageData.languageData[0] as MatchLanguageData.Language0Data).languageB
            }

            if(matchLanguageData.languageData.size > 1){
                matchoptdata.lang0A1 = (matchLanguageData.languageData[1] as MatchLanguageData.Language0Data).languageA
                matchoptdata.lang0B1 = (matchLanguageData.languageData[1] as MatchLanguageData.Language0Data).languageB
            }

            if(matchLanguageData.languageData.size > 2){
                matchoptdata.lang0A2 = (matchLanguageData.languageData[2] as MatchLanguageData.Language0Data).languageA
                matchoptdata.lang0B2 = (matchLanguageData.languageData[2] as MatchLanguageData.Language0Data).languageB
            }

            if(matchLanguageData.languageData.size == 0){
                matchoptdata.lang0A0 = 0
                matchoptdata.lang0B0 = arrayListOf(0,0,0,0)

                matchoptdata.lang0A1 = 0
                matchoptdata.lang0B1 = arrayListOf(0,0,0,0)

                matchoptdata.lang0A2 = 0
                matchoptdata.lang0B2 = arrayListOf(0,0,0,0)

            }else if(matchLanguageData.languageData.size == 1){
                matchoptdata.lang0A1 = 0
                matchoptdata.lang0B1 = arrayListOf(0,0,0,0)

                matchoptdata.lang0A2 = 0
                matchoptdata.lang0B2 = arrayListOf(0,0,0,0)

            }else if(matchLanguageData.languageData.size == 2){
                matchoptdata.lang0A2 = 0
                matchoptdata.lang0B2 = arrayListOf(0,0,0,0)

            }

            // The match-one flag is copied even when no languages come back.
            matchoptdata.bLan0BMatchOne = matchLanguageData.lan0BMatchOne


            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_LANGUAGE)

            initData()
        }

        if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_DIALECT) != null) {

            var matchDialectData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_DIALECT) as MatchDialectData

            // The two dialect slots are filled the same way. Slots cleared below get languageB 1,
            // not 0.
            if(matchDialectData.dialectList.size > 0){
                matchoptdata.lang1A0 = (matchDialectData.dialectList[0] as MatchDialectData.DialectData).languageA
                matchoptdata.lang1B0 = (matchDialectData.dialectList[0] as MatchDialectData.DialectData).languageB
            }

            if(matchDialectData.dialectList.size > 1){
                matchoptdata.lang1A1 = (matchDialectData.dialectList[1] as MatchDialectData.DialectData).languageA
                matchoptdata.lang1B1 = (matchDialectData.dialectList[1] as MatchDialectData.DialectData).languageB
            }

            if(matchDialectData.dialectList.size == 0){
                matchoptdata.lang1A0 = 0
                matchoptdata.lang1B0 = 1

                matchoptdata.lang1A1 = 0
                matchoptdata.lang1B1 = 1
            }else if(matchDialectData.dialectList.size == 1){
                matchoptdata.lang1A1 = 0
                matchoptdata.lang1B1 = 1
            }

            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DIALECT)

            initData()
        }

        if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_DISABLED) != null) {
            var disabledData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_DISABLED) as MatchDisabledData

            var listType = ArrayList<Int>()
            var listLevel = ArrayList<Int>()

            // The lists are rebuilt from the returned entries and may now be shorter than three;
            // checkMatchOptData restores the length at save.
            for(data in disabledData.disabledList){
                listType.add(data.type)
                listLevel.add(data.level)
            }

            matchoptdata.disabledType = listType
            matchoptdata.disabledLevel = listLevel
            matchoptdata.disabledAids = disabledData.disabledAids

            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DISABLED)

            initData()
        }
    }

    // Opens the option list page for the chosen category.
    fun showCategoryHandle(option: Int) {
        // Only the option type travels in the bundle, under "BUNDLE_KEY_OPTION_TYPE". The click
        // handler stores the current selection under MATCH_OPT_DATA_TEMP before calling this, and
        // onResume reads the page's result from that key.
        gotoNextPage(
            R.id.matchOptionListFragment,
            bundleOf("BUNDLE_KEY_OPTION_TYPE" to option),
        )
    }
}
