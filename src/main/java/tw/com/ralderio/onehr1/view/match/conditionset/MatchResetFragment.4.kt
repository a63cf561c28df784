package tw.com.ralderio.onehr1.view.match.conditionset

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.databinding.ActivityMatchConditionResetBinding
import tw.com.ralderio.onehr1.view.search.advanced_condition.AllCategoryOutput

@StabilityInferred(parameters = 0)
open class MatchResetFragment:AppBaseFragment() {
    private lateinit var allCategoryOutput:AllCategoryOutput
    private lateinit var matchConditionResetBinding: ActivityMatchConditionResetBinding
    private lateinit var onClickListener: View.OnClickListener
    /**
     * Starts false, so the first tap on the advanced title switches the section to shown.
     */
    private var advShowStatus = false

    /**
     * Every listener here is read at the moment it is attached, so onClickListener and the binding
     * must be assigned before this runs, or the first call fails.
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
        // The flag is flipped before checkAdvLayoutShowStatus reads it. The scroll gets the
        // inverted new state, so it receives true when the section has just been collapsed.
        matchConditionResetBinding.advancedConditionTitleLayout.setOnClickListener {
            advShowStatus = !advShowStatus
            checkAdvLayoutShowStatus()
            scrollAdvancedConditionTitleToTop(!advShowStatus)
        }
        matchConditionResetBinding.activityResetCodnitionButton.setOnClickListener {
            // Throws if allCategoryOutput was never assigned or if its cityEntityAll is null, so
            // the city tree must be loaded before this button can be pressed.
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
                        // The break leaves only the innermost loop, so the scan goes on through
                        // the remaining second-level areas. If workCity appears under more than
                        // one, city ends up holding the last matching area. If it matches nothing,
                        // city is left exactly as it was.
                        if(thirdCategoryOutput.no.toInt() == matchoptdata.workCity){
                            matchoptdata.city.clear()
                            matchoptdata.city.add(secondCategoryOutput.no.toInt())
                            break
                        }
                    }
                }
            }
            matchoptdata.jobType = 0
            matchoptdata.character = 0
            matchoptdata.sex = 0
            matchoptdata.age0 = 0
            // The age range resets to 0..99 with bAgeAllOK set to 1, in place of clearing both
            // bounds to zero.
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
            // Each reset assigns a new four-element list of zeros rather than reusing one shared
            // instance, so later edits to one language slot do not leak into the others.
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
            matchoptdata.dutyX.clear()
            matchoptdata.dutyEx.clear()
            matchoptdata.dutyRes.clear()
            matchoptdata.bDutyAllFit = 0
            matchoptdata.mnd = 0
            matchoptdata.disabledType.clear()
            matchoptdata.disabledAids = 0
            matchoptdata.worktime = 0
            matchoptdata.vacation = 0
            matchoptdata.school = ""
            // Unlike most fields, onJob resets to -1 and tempSend resets to 2 rather than 0.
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
            // Runs only after every field has been reset, so the screen is rebuilt from the
            // default values rather than the old ones.
            initData()
        }
        matchConditionResetBinding.saveButton.setOnClickListener {
            println("更新完成")
        }
        matchConditionResetBinding.layoutAgeHint.setOnClickListener(hintOnclicklistener)
        matchConditionResetBinding.layoutSexHint.setOnClickListener(hintOnclicklistener)
    }
    /**
     * Dispatches on view identity. The when has no else branch, so any view other than the two
     * hint layouts does nothing.
     */
    private val hintOnclicklistener = View.OnClickListener {
        when(it){
            matchConditionResetBinding.layoutSexHint -> {
                ConditionEditDialog.Builder().title(getString(R.string.match_sex)).content("您的「性別」選擇將影響您收到的職缺推播範圍。\n\n若您想自己看每個職缺是否適合您，請在「匹配條件設定」畫面中，將「性別」設定為「不拘」。").build()
            }
            matchConditionResetBinding.layoutAgeHint -> {
                ConditionEditDialog.Builder().title("年齡").content("您的「年齡」選擇將影響您收到的職缺推播範圍。\n\n若您想自己看每個職缺是否適合您，請在「匹配條件設定」畫面中，將「年齡」設定為「不拘」。").build()
            }
        }

    }
}
