package tw.com.ralderio.onehr1.view.match.conditionset

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.lorderel.api.data.TalentData.OptModel
import com.lorderel.api.data.TalentData.search.CategoryOutput
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.databinding.ActivityMatchConditionResetBinding
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.SearchPostShowData
import tw.com.ralderio.onehr1.view.search.advanced_condition.AllCategoryOutput

/**
 * Shows the current match conditions from matchoptdata. Switch and text edits are written straight
 * back into that same object.
 */
class MatchResetFragment : AppBaseFragment() {
    private lateinit var matchConditionResetBinding: ActivityMatchConditionResetBinding

    private fun initData() {
        // 配合條件
        if(matchoptdata.jobType != 0){
            // Options are gathered from every job role whose eRole matches, not only the last
            // match that initView uses for visibility. If several roles match, their lists are
            // appended in order.
            val optModelList = ArrayList<OptModel>()
            for(jobRoleModel in matchLayoutOutput.jobRoleModel) {
                if(jobRoleModel.eRole == matchoptdata.eRole) {
                    optModelList.addAll(ParameterConvert.getOptModelList(jobRoleModel.jobTypes))
                }
            }
            matchConditionResetBinding.workstatusTextView.text = SearchPostShowData.postSmallListConvertNoMatter(baseActivity, matchoptdata.jobType, optModelList,true)
        }else{
            // A zero jobType shows an empty text, while a zero mnd below shows the "no matter"
            // string.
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
            matchConditionResetBinding.joberstatueTextView.text = baseActivity.getString(R.string.no_matter)
        }

        // 不配合條件
        matchConditionResetBinding.disabledLayout.visibility = if(Utils.checkNumberHasValue(matchoptdata.character, 8)) View.VISIBLE else View.GONE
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
            matchConditionResetBinding.activitySearchAgeDescriptionTextView.text = baseActivity.getString(R.string.no_matter)
        }else{
            // Shows the explicit range when bAgeAllOK is not 1, e.g. age0 = 20 and age1 = 35 gives
            // "20 ~ 35".
            matchConditionResetBinding.activitySearchAgeDescriptionTextView.text = "${matchoptdata.age0} ~ ${matchoptdata.age1}"
        }
        // 科系
        matchConditionResetBinding.activitySearchMajorDescriptionTextView.text = SearchPostShowData.postConvertStringIncludeAllandEmpty(baseActivity, matchoptdata.major, allCategoryOutput.majorEntityAll?.categoryTCodeOutput?.firstCategoryOutputList, true)
        // 相關產業經歷
        matchConditionResetBinding.activitySearchFormerDescriptionTextView.text = SearchPostShowData.postConvertStringIncludeAllandEmpty(baseActivity, matchoptdata.tradeEX, allCategoryOutput.tradeEntityAll?.categoryTCodeOutput?.firstCategoryOutputList, true)
        // 電腦專長
        matchConditionResetBinding.activitySearchComputerskillDescriptionTextView.text = SearchPostShowData.postBigListConvert(baseActivity, ParameterConvert.getNosList(matchoptdata.skillNos), computertCodeData.categoryTCodeOutput.firstCategoryOutputList,true)
        // 證照技能
        matchConditionResetBinding.activitySearchLisenceDescriptionTextView.text = SearchPostShowData.postBigListConvert(baseActivity, ParameterConvert.getNosList(matchoptdata.certifyNos), cerfityCodeData.categoryTCodeOutput.firstCategoryOutputList,true)
        // The listener is detached before setting the switch from matchoptdata, so that setting it
        // here cannot run a listener attached earlier. It is reattached below, so only later
        // changes write back into bCertifyAllFit.
        matchConditionResetBinding.switchMatchLisenceAnd.setOnCheckedChangeListener(null)
        if (matchoptdata.bCertifyAllFit == 1){
            matchConditionResetBinding.switchMatchLisenceAnd.setChecked(true)
            // context!! throws if the fragment is no longer attached; the listener below makes the
            // same call when the switch is toggled.
            matchConditionResetBinding.tvMatchLisenceAnd.setTextColor(ContextCompat.getColor(context!!, R.color.primary))
        } else {
            matchConditionResetBinding.switchMatchLisenceAnd.setChecked(false)
            matchConditionResetBinding.tvMatchLisenceAnd.setTextColor(ContextCompat.getColor(context!!, R.color.text_gray_600))
        }
        // Each toggle writes the choice straight into matchoptdata (checked → 1, unchecked → 0)
        // and recolours the label to match the state set above.
        matchConditionResetBinding.switchMatchLisenceAnd.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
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
        matchConditionResetBinding.activitySearchStudyNationDescriptionTextView.text = SearchPostShowData.postConvertStringIncludeAllandEmpty(baseActivity, matchoptdata.studyAbroad, nationCategory.categoryTCodeOutput.firstCategoryOutputList, true)
        // 到職時間
        matchConditionResetBinding.activitySearchOnjobDescriptionTextView.text = SearchPostShowData.postSmallListConvertSingle(baseActivity, matchoptdata.onJob, ParameterConvert.getOptModelList(matchLayoutOutput.onJobs))
        // 工作時段
        matchConditionResetBinding.activitySearchWorktimeDescriptionTextView.text = SearchPostShowData.postSmallListConvert(baseActivity, matchoptdata.worktime, ParameterConvert.getOptModelList(matchLayoutOutput.workTimes),true)
        // 周休
        matchConditionResetBinding.activitySearchVacationDescriptionTextView.text = SearchPostShowData.postSmallListConvert(baseActivity, matchoptdata.vacation, ParameterConvert.getOptModelList(matchLayoutOutput.vacations),true)
        // 找職產業
        matchConditionResetBinding.activitySearchIdealindustryDescriptionTextView.text = SearchPostShowData.postConvertStringIncludeAllandEmpty(baseActivity, matchoptdata.trade, allCategoryOutput.tradeEntityAll?.categoryTCodeOutput?.firstCategoryOutputList, true)
        // The ideal industry row is hidden only when tradeMode is 0; any other mode shows it.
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
            // Only a value of 1 counts as requiring both a vehicle and a licence; any other value
            // shows "no need".
            matchConditionResetBinding.activitySearchCarandlisenceDescriptionTextView.text = baseActivity.getString(R.string.selected_option_all_fit)
        } else {
            matchConditionResetBinding.activitySearchCarandlisenceDescriptionTextView.text = baseActivity.getString(R.string.noneed)
        }
        // 目前就學情形
        if (matchoptdata.gradeRes == 1){
            // Only gradeRes 1 restricts to people not in school; every other value reads as "no
            // matter".
            matchConditionResetBinding.activitySearchOnschoolDescriptionTextView.text = baseActivity.getString(R.string.not_on_school_jober)
        } else {
            matchConditionResetBinding.activitySearchOnschoolDescriptionTextView.text = baseActivity.getString(R.string.no_matter)
        }
        // 外派意願
        if (matchoptdata.tempSend == 2){
            // Here 2 is the "no matter" value; every other tempSend value, including 0, shows "can
            // expatriate".
            matchConditionResetBinding.activitySearchExpatriateDescriptionTextView.text = baseActivity.getString(R.string.no_matter)
        } else {
            matchConditionResetBinding.activitySearchExpatriateDescriptionTextView.text = baseActivity.getString(R.string.can_expatriate)
        }
        // 兵役狀況
            if (matchoptdata.military != 0){
                // A zero military value skips the conversion and shows "no matter" directly.
                matchConditionResetBinding.activitySearchMilitaryDescriptionTextView.text = SearchPostShowData.postSmallListConvert(baseActivity, matchoptdata.military, ParameterConvert.getOptModelList(matchLayoutOutput.militaries), true)
            } else {
                matchConditionResetBinding.activitySearchMilitaryDescriptionTextView.text = baseActivity.getString(R.string.no_matter)
            }
        // 相同產業工作經驗
        if (matchoptdata.bTradeAllFit == 1){
            // Only bTradeAllFit 1 requires experience in the same industry; any other value shows
            // "no need".
            matchConditionResetBinding.activitySearchTradeAllFitDescriptionTextView.text = baseActivity.getString(R.string.jobexperienceneedconformindustry)
        } else {
            matchConditionResetBinding.activitySearchTradeAllFitDescriptionTextView.text = baseActivity.getString(R.string.noneed)
        }
        // 工作年資
        if (matchoptdata.experience != 0){
            // The experience label and the experienceRes label are joined with no separator
            // between them. Both come from single-choice lists.
            matchConditionResetBinding.activitySearchWorkyearDescriptionTextView.text = StringBuilder()
                .append(SearchPostShowData.postSmallListConvertSingle(baseActivity, matchoptdata.experience, ParameterConvert.getOptModelList(matchLayoutOutput.experiences)))
                .append(SearchPostShowData.postSmallListConvertSingle(baseActivity, matchoptdata.experienceRes, ParameterConvert.getOptModelList(matchLayoutOutput.experienceUps)))
                .toString()
        } else {
            matchConditionResetBinding.activitySearchWorkyearDescriptionTextView.text = baseActivity.getString(R.string.no_matter)
        }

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
        // The field is filled before the watcher is attached, so the initial setText does not
        // write back. After that, every keystroke replaces corp0Position with the whole current
        // text.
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
        // The field is filled before the watcher is attached; every edit then replaces corpOrgan
        // with the whole current text.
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
        // The field is filled before the watcher is attached; every edit then replaces school with
        // the whole current text.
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
     * These lateinit fields must be assigned before initData reads them. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var allCategoryOutput: AllCategoryOutput
    private lateinit var nationCategory: CategoryOutput

    private lateinit var cerfityCodeData: CategoryOutput
    private lateinit var computertCodeData: CategoryOutput

    /**
     * defaultLayout and onclickSetting run before visibility is decided and before initData fills
     * the texts.
     */
    private fun initView() {
        setActionBarBackIcon(true)

        defaultLayout()
        onclickSetting()

        // the last job role matching the current role decides which layouts are shown
        val matchJobRole = matchLayoutOutput.jobRoleModel.filter {
            it.eRole == matchoptdata.eRole
        }
        // If no job role matches eRole, both the work status and the jober status sections stay
        // visible.
        val showJobType = if(matchJobRole.isNotEmpty()) matchJobRole.last().jobTypes.size > 0 else true
        // A matching role with an empty mnd list hides the jober status section, even though
        // initData still fills its text.
        val showMnd = if(matchJobRole.isNotEmpty()) matchJobRole.last().mnd.size > 0 else true

        matchConditionResetBinding.workStatusLayout.visibility = if(showJobType) View.VISIBLE else View.GONE
        matchConditionResetBinding.joberStatusLayout.visibility = if(showMnd) View.VISIBLE else View.GONE

        // The keyword relax row is shown only when hideDutyMatch is exactly 0.
        matchConditionResetBinding.relaxjoblayout.visibility =  if(matchLayoutOutput.hideDutyMatch == 0) View.VISIBLE else View.GONE

        // Runs after the visibility setup above, so all texts are filled whether or not their
        // section is shown.
        initData()
    }
}
