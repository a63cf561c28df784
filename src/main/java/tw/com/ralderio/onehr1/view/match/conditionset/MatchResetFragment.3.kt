package tw.com.ralderio.onehr1.view.match.conditionset

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.TalentData.OptModel
import com.lorderel.api.data.TalentPost.TCodeTablePost
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.ActivityMatchConditionResetBinding
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchAgeData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchConditionData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDialectData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDisabledData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDutyData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchLanguageData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchTempData
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData

@StabilityInferred(parameters = 0)
class MatchResetFragment : AppBaseFragment(){

    /**
     * This must be assigned before the listener runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var matchConditionResetBinding: ActivityMatchConditionResetBinding
    /**
     * This is the request code passed as the first argument of getTCodeTableData in the
     * study-nation branch.
     */
    private val TCODE_TABLE_DATA_NATION: Int

    // Handles clicks on the condition rows: each row fills the search or edit data and opens its next page.
    private val onClickListener = View.OnClickListener { view ->
        val temp = MatchTempData()
        // Branches are chosen by comparing the clicked view with the bound row views. A view that
        // matches no branch does nothing.
        when (view) {
            matchConditionResetBinding.workStatusLayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()
                // Only job roles whose eRole equals matchoptdata.eRole contribute options. If
                // several roles match, their options are appended in turn. If none match, the list
                // is empty.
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
                // is left at SearchSmallOptionData's default where isSingleMode is not set.
                searchOptionData.isSingleMode = false
                // Both DataManager entries are written before gotoNextPage, so the next page can
                // read them as soon as it opens.
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                // In every small-list branch, temp.dataID is set to the same constant as
                // searchOptionData.optionType. This pairs the stored current value with the option
                // list that was opened.
                temp.dataID = SearchSmallOptionData.workStatus
                temp.tempData = matchoptdata.jobType
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.joberStatusLayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()
                // The "no matter" entry is added first, so it always leads the list. Its optNo of
                // 0 matches noMatterID.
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
                searchOptionData.optionType = SearchSmallOptionData.specialCharacter
                searchOptionData.isSingleMode = true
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
                // disabledType and disabledLevel are read as parallel arrays through the same
                // index, so disabledLevel must be at least as long as disabledType. A type of 0
                // marks an unused slot and is skipped. For example, types [3, 0, 5] with levels
                // [1, 0, 2] produce two entries: (3, 1) and (5, 2).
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
                // disabledAids is passed through unchanged, next to the filtered list.
                data.disabledAids = matchoptdata.disabledAids
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_DISABLED, data)
                gotoNextPage(R.id.matchDisabledMainFragment)
            }
            matchConditionResetBinding.identityLayout -> {
                val searchOptionData = SearchSmallOptionData()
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
                matchLayoutOutput.experiences.forEach { option ->
                    val optModel = SearchOptModel()
                    // Each option string has the form "<number>_<text>". For example, "3_Three
                    // years" gives optNo 3 and optText "Three years". A part before the first
                    // underscore that is not an integer throws NumberFormatException. Any text
                    // after a second underscore is dropped.
                    val split = option.split("_")
                    optModel.optNo = split[0].toInt()
                    optModel.optText = split[1]

                    // Entries with code 0 get no children. Every other entry gets the same
                    // splitChild list instance, built from experienceUps.
                    if (split[0].toInt() != 0) {
                        val splitChild = ArrayList<OptModel>()
                        matchLayoutOutput.experienceUps.forEach {
                            val split1 = it.split("_")
                            val optModel1 = OptModel()
                            optModel1.optNo = split1[0].toInt()
                            optModel1.optText = split1[1]
                            splitChild.add(optModel1)
                            // This assignment runs inside the loop, so when experienceUps is
                            // empty, childOptModel is never assigned for that entry.
                            optModel.childOptModel = splitChild
                        }
                    }
                    searchOptModels.add(optModel)
                }
                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.workingyears)
                searchOptionData.noMatterID = 0
                searchOptionData.optionType = SearchSmallOptionData.workYear
                searchOptionData.isSingleMode = true
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.workYear
                // This is a positional list: [experience, experienceRes]. The order must match
                // what the list page reads.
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
                searchOptionData.isSingleMode = true
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.sex
                temp.tempData = matchoptdata.sex
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            // In this list the codes do not follow display order. "No matter" (0) is shown first,
            // then 2 and 3, and the custom-entry option (1) comes last.
            matchConditionResetBinding.ageLayout -> {
                val searchOptionData = SearchSmallOptionData()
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
                searchOptionData.isSingleMode = true
                searchOptionData.optionType = SearchSmallOptionData.age
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                // The age options are stored under MATCH_OPT_AGE instead of in
                // searchOptionData.searchOptModels. matchAgeEditFragment receives both the options
                // and searchOptionData.
                DataManager.getInstance(context)
                    .setData(DataManagerKey.MATCH_OPT_AGE, searchOptModels)
                temp.dataID = SearchSmallOptionData.age
                // This is a positional list: [bAgeAllOK, age0, age1]. The receiving page reads
                // each value by index, so the order must not change.
                val list = ArrayList<Int>()
                list.add(matchoptdata.bAgeAllOK)
                list.add(matchoptdata.age0)
                list.add(matchoptdata.age1)
                temp.tempData = list
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                // Age has its own editor page instead of the shared small-list page.
                gotoNextPage(R.id.matchAgeEditFragment)
            }
            matchConditionResetBinding.educationlayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<SearchOptModel>()
                // When matchLayoutOutput is null, the grade list stays empty, but the page still
                // opens.
                if (matchLayoutOutput != null) {
                    matchLayoutOutput.grades.forEach { optionString ->
                        val optModel = SearchOptModel()
                        val splits = optionString.split("_")
                        optModel.optNo = splits[0].toInt()
                        optModel.optText = splits[1]
                        // Every grade option carries the same no_only text as its child detail.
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
                // This is a positional list: [grade, gradeUp].
                val list = ArrayList<Int>()
                list.add(matchoptdata.grade)
                list.add(matchoptdata.gradeUp)
                temp.tempData = list
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.jobLocationLayout -> {
                // The category rows use fixed ids from 1002 to 1009. The same id goes into
                // temp.dataID and into showCategoryHandle, so the two values must be changed
                // together.
                temp.dataID = 1002
                temp.tempData = matchoptdata.city
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(1002)
            }
            matchConditionResetBinding.liveLayout -> {
                temp.dataID = 1003
                temp.tempData = matchoptdata.live
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(1003)
            }
            matchConditionResetBinding.idealindustryLayout -> {
                temp.dataID = 1004
                temp.tempData = matchoptdata.trade
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(1004)
            }
            matchConditionResetBinding.majorLayout -> {
                temp.dataID = 1005
                temp.tempData = matchoptdata.major
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(1005)
            }
            matchConditionResetBinding.studyNationLayout -> {
                // The nation category is fetched lazily. On a cache miss this click only shows the
                // progress view and sends the request, with this fragment as the callback; no temp
                // data is stored and no page opens. Only a click made once CATEGORY_NATION is
                // cached reaches the else branch.
                if (DataManager.getInstance(context)
                        .getData(DataManagerKey.CATEGORY_NATION) == null
                ) {
                    showProgressView(true)
                    val tCodeTablePost = TCodeTablePost()
                    tCodeTablePost.tCodeTable = "tCodeNation"
                    ApiManager.getInstance().getTCodeTableData(
                        TCODE_TABLE_DATA_NATION,
                        tCodeTablePost,
                        SharedPreferencesManager.getGuid(context),
                        this
                    )
                } else {
                    temp.dataID = 1006
                    temp.tempData = matchoptdata.studyAbroad
                    DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                    showCategoryHandle(1006)
                }
            }
            matchConditionResetBinding.lisenceLayout -> {
                temp.dataID = 1008
                // The licence and skill numbers go through ParameterConvert.getNosList before
                // being stored, unlike the other category rows, which store their raw field.
                temp.tempData = ParameterConvert.getNosList(matchoptdata.certifyNos)
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(1008)
            }
            matchConditionResetBinding.computerskillLayout -> {
                // This id and the licence row's 1008 appear here in layout order, not numeric
                // order. Each row keeps its own pairing.
                temp.dataID = 1007
                temp.tempData = ParameterConvert.getNosList(matchoptdata.skillNos)
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(1007)
            }
            matchConditionResetBinding.experiencelayout -> {
                val data = MatchDutyData()
                val dataList = ArrayList<MatchDutyData.DutyExperienceData>()
                // dutyX, dutyEx and dutyRes are parallel arrays read through the same index. A
                // slot whose dutyX is 0 is skipped, so the list only holds filled slots, in their
                // original order.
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
                // MATCH_PERSONAL_STATUS tells the shared matchConditionEditFragment which pair
                // value0 and value1 hold. This branch uses 0 with the height range; the weight row
                // uses 1 and the key-in row uses 2. The status and the condition data are both
                // stored before navigating.
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_PERSONAL_STATUS, 0)
                val data = MatchConditionData()
                data.value0 = matchoptdata.heightRang1
                data.value1 = matchoptdata.heightRang2
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_CONDITION_DATA, data)
                gotoNextPage(R.id.matchConditionEditFragment)
            }
            matchConditionResetBinding.weightlayout -> {
                // Status 1 marks value0 and value1 as the weight range.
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
                data0.languageB.addAll(matchoptdata.lang0B0)

                val data1 = MatchLanguageData.Language0Data()
                data1.languageA = matchoptdata.lang0A1
                data1.languageB.addAll(matchoptdata.lang0B1)

                val data2 = MatchLanguageData.Language0Data()
                data2.languageA = matchoptdata.lang0A2
                data2.languageB.addAll(matchoptdata.lang0B2)

                // Only slots with a non-zero languageA are kept, and their relative order is
                // preserved. If lang0A0 is 0 and lang0A1 is 5, the list holds just slot 1, now at
                // index 0. All three slot objects are built first, even those that end up dropped.
                if (matchoptdata.lang0A0 != 0) newList.add(data0)
                if (matchoptdata.lang0A1 != 0) newList.add(data1)
                if (matchoptdata.lang0A2 != 0) newList.add(data2)

                data.languageData.addAll(newList)
                // bLan0BMatchOne is passed through unchanged, next to the filtered languages.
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

                // There are two dialect slots, under the same rule: a slot is added only when its
                // languageA is non-zero.
                if (matchoptdata.lang1A0 != 0) data.dialectList.add(data0)
                if (matchoptdata.lang1A1 != 0) data.dialectList.add(data1)

                DataManager.getInstance(context).setData(DataManagerKey.MATCH_DIALECT, data)
                gotoNextPage(R.id.matchDialectMainFragment)
            }
            matchConditionResetBinding.carlisencelayout -> {
                val searchOptionData = SearchSmallOptionData()
                // When matchLayoutOutput is null, this click stores nothing and does not navigate.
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
                // When matchLayoutOutput is null, this click stores nothing and does not navigate.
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

                // In this list, -1 is the "no matter" code rather than 0. Entries with -1 are
                // flagged isNoMatter, and noMatterID below must stay -1 to match.
                matchLayoutOutput.onJobs.forEach { option ->
                    val optModel = SearchOptModel()
                    val split1 = option.split("_")
                    optModel.optNo = split1[0].toInt()
                    optModel.optText = split1[1]
                    if (split1[0].toInt() == -1) optModel.isNoMatter = true
                    searchOptModels.add(optModel)

                }
                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.onjob_status)
                // This value must match the -1 code flagged above.
                searchOptionData.noMatterID = -1
                searchOptionData.isSingleMode = true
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
                searchOptionData.isSingleMode = true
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
                val searchOptModels = ArrayList<OptModel>()
                // Here "no matter" is code 2 and "have" is code 1, so 0 is not a valid choice.
                // isNoMatter and noMatterID are not set in this branch.
                var optModel = SearchOptModel()
                optModel.optNo = 2
                optModel.optText = baseActivity.getString(R.string.no_matter)
                searchOptModels.add(optModel)

                optModel = SearchOptModel()
                optModel.optNo = 1
                optModel.optText = baseActivity.getString(R.string.have)
                searchOptModels.add(optModel)

                searchOptionData.searchOptModels = searchOptModels
                searchOptionData.title = baseActivity.getString(R.string.can_expatriate)
                searchOptionData.isSingleMode = true
                searchOptionData.optionType = SearchSmallOptionData.tempSpend
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.tempSpend
                temp.tempData = matchoptdata.tempSend
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.formerlayout -> {
                temp.dataID = 1009
                temp.tempData = matchoptdata.tradeEX
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                showCategoryHandle(1009)
            }
            matchConditionResetBinding.tradeallfitlayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<OptModel>()

                // SearchOptModel instances are added to a list typed as OptModel, so the same list
                // type also holds the MatchAgeData entries used elsewhere.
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
                searchOptionData.isSingleMode = true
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
                val searchOptModels = ArrayList<OptModel>()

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
                searchOptionData.isSingleMode = true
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
                searchOptionData.isSingleMode = true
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
                // Military opens its own list page, although it stores the same kind of
                // SearchSmallOptionData as the small-list rows.
                gotoNextPage(R.id.matchMilitaryListFragment)
            }
            matchConditionResetBinding.nationlayout -> {
                val searchOptionData = SearchSmallOptionData()
                searchOptionData.searchOptModels =
                    ParameterConvert.getOptionList(matchLayoutOutput.nations)
                searchOptionData.title = baseActivity.getString(R.string.identity_status)
                searchOptionData.noMatterID = 0
                searchOptionData.isSingleMode = true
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
                val searchOptModels = ArrayList<OptModel>()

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
                searchOptionData.isSingleMode = true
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
                val searchOptModels = ArrayList<OptModel>()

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
                searchOptionData.isSingleMode = true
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
                val searchOptModels = ArrayList<OptModel>()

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
                searchOptionData.isSingleMode = true
                searchOptionData.optionType = SearchSmallOptionData.carAndLisence
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.carAndLisence
                temp.tempData = matchoptdata.bCarAllFit
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }
            matchConditionResetBinding.keyinlayout -> {
                // Status 2 marks value0 and value1 as keyinC and keyinE.
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_PERSONAL_STATUS, 2)
                val data = MatchConditionData()
                data.value0 = matchoptdata.keyinC
                data.value1 = matchoptdata.keyinE
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_CONDITION_DATA, data)
                gotoNextPage(R.id.matchConditionEditFragment)
            }
            matchConditionResetBinding.onschoollayout -> {
                val searchOptionData = SearchSmallOptionData()
                val searchOptModels = ArrayList<OptModel>()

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
                searchOptionData.isSingleMode = true
                searchOptionData.optionType = SearchSmallOptionData.onSchool
                DataManager.getInstance(context)
                    .setData(DataManagerKey.SEARCH_SMALL_OPTION_DATA, searchOptionData)
                temp.dataID = SearchSmallOptionData.onSchool
                // The on-school row stores gradeRes as its current value.
                temp.tempData = matchoptdata.gradeRes
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, temp)
                gotoNextPage(R.id.matchSmallListFragment)
            }

        }
    }
}
