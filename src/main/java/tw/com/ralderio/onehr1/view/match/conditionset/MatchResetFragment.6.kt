package tw.com.ralderio.onehr1.view.match.conditionset

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentPost.MatchOptData
import java.util.ArrayList
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchConditionData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDialectData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDisabledData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDutyData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchLanguageData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchTempData
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData

open class MatchResetFragment : AppBaseFragment(){
    /**
     * Must be assigned before the first onResume, because every branch below writes into it and
     * reading an unassigned lateinit property throws.
     */
    lateinit var matchoptdata : MatchOptData

    // Copies results left in DataManager by the option pages into matchoptdata, then clears them
    override fun onResume() {
        super.onResume()
        baseActivity.cleanMenu()
        baseActivity.setTitleText(baseActivity.getString(R.string.matching_setting))

        checkAdvLayoutShowStatus()

        // Only one option result is held under this key at a time, and dataID picks the single
        // field it belongs to. If no branch matches, nothing is copied, but the key is still
        // removed and initData still runs.
        if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_DATA_TEMP) != null){

            var matchTempData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_DATA_TEMP) as MatchTempData

            var dataID = matchTempData.dataID
            if(dataID == SearchSmallOptionData.workStatus){
                matchoptdata.jobType = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.specialCharacter){
                matchoptdata.mnd = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.character){
                matchoptdata.character = matchTempData.tempData as Int
            } else if(dataID == 1002){
                matchoptdata.city =  matchTempData.tempData as ArrayList<Int>
            } else if(dataID == 1003){
                matchoptdata.live =  matchTempData.tempData as ArrayList<Int>
            } else if(dataID == 1005){
                matchoptdata.major =  matchTempData.tempData as ArrayList<Int>
            } else if(dataID == 1006){
                matchoptdata.studyAbroad =  matchTempData.tempData as ArrayList<Int>
            } else if(dataID == 1004){
                matchoptdata.trade =  matchTempData.tempData as ArrayList<Int>
            } else if(dataID == 1009){
                matchoptdata.tradeEX =  matchTempData.tempData as ArrayList<Int>
            } else if(dataID == 1008){
                // Certificates and skills are stored as strings built by ParameterConvert, not as
                // lists like the other multi-select fields.
                matchoptdata.certifyNos = ParameterConvert.transListtoString(matchTempData.tempData as ArrayList<Int>)
            } else if(dataID == 1007){
                matchoptdata.skillNos = ParameterConvert.transListtoString(matchTempData.tempData as ArrayList<Int>)
            } else if(dataID == SearchSmallOptionData.workYear){
                var yearList = matchTempData.tempData as ArrayList<Int>
                // The list must hold at least two entries, in the order experience then
                // experienceRes; a shorter list throws IndexOutOfBoundsException.
                matchoptdata.experience = yearList[0]
                matchoptdata.experienceRes = yearList[1]
            } else if(dataID == SearchSmallOptionData.sex){
                matchoptdata.sex = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.onJobStatus){
                matchoptdata.onJob = matchTempData.tempData as Int
            } else if(dataID == SearchSmallOptionData.age){
                var ageList = matchTempData.tempData as ArrayList<Int>
                // The list must hold at least three entries, in the order bAgeAllOK, age0 and
                // age1.
                matchoptdata.bAgeAllOK = ageList[0]
                matchoptdata.age0 = ageList[1]
                matchoptdata.age1 = ageList[2]
            } else if(dataID == SearchSmallOptionData.education){

                var eduList = matchTempData.tempData as ArrayList<Int>
                // The list must hold at least two entries, in the order grade then gradeUp.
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

            // Removing the key stops the same result from being applied again on the next resume.
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_OPT_DATA_TEMP)

            // Each block calls initData on its own, so it runs once for every key present during
            // this resume.
            initData()
        }

        if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_DUTY_EXPERIENCE) != null){
            var matchDutyData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_DUTY_EXPERIENCE) as MatchDutyData

            var listDuty0 = ArrayList<Int>()
            var listDuty1 = ArrayList<Int>()
            var listDuty2 = ArrayList<Int>()

            // This throws if dutyDataList is null. The three lists are filled in step, so index i
            // in each refers to the same duty.
            for (duty in matchDutyData.dutyDataList!!) {
                listDuty0.add(duty.dutyX)
                listDuty1.add(duty.dutyEx)
                listDuty2.add(duty.dutyRes)
            }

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
            if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_PERSONAL_STATUS) != null){
                status = DataManager.getInstance(context).getData(DataManagerKey.MATCH_PERSONAL_STATUS) as Int
            }
            // MATCH_PERSONAL_STATUS is not removed here, so its last value is used again by the
            // next condition result.
            var matchConditionData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_CONDITION_DATA) as MatchConditionData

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


            // There are at most three language slots. Entries past index 2 are ignored, and each
            // entry must be a Language0Data or the cast throws.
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

            // Slots with no entry are reset to 0 and four zeros so earlier choices do not linger.
            // For example, with one entry slot 0 is set and slots 1 and 2 are reset.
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

            matchoptdata.bLan0BMatchOne = matchLanguageData.lan0BMatchOne


            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_LANGUAGE)

            initData()
        }

        if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_DIALECT) != null) {

            var matchDialectData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_DIALECT) as MatchDialectData

            // There are only two dialect slots, and entries past index 1 are ignored.
            if(matchDialectData.dialectList.size > 0){
                matchoptdata.lang1A0 = (matchDialectData.dialectList[0] as MatchDialectData.DialectData).languageA
                matchoptdata.lang1B0 = (matchDialectData.dialectList[0] as MatchDialectData.DialectData).languageB
            }

            if(matchDialectData.dialectList.size > 1){
                matchoptdata.lang1A1 = (matchDialectData.dialectList[1] as MatchDialectData.DialectData).languageA
                matchoptdata.lang1B1 = (matchDialectData.dialectList[1] as MatchDialectData.DialectData).languageB
            }

            // Unused dialect slots are reset to A = 0 and B = 1, not 0 and 0 as the language slots
            // are.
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

            // disabledType and disabledLevel are parallel lists, matched up by index.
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

}
