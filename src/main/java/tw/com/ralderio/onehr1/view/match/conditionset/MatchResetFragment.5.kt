package tw.com.ralderio.onehr1.view.match.conditionset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.TalentData.search.CategoryOutput
import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.api.data.TalentPost.MatchLayoutOutput
import com.lorderel.api.data.TalentPost.MatchOptData
import com.lorderel.api.data.TalentPost.SaveMatchOptPost
import com.lorderel.function.connect.ResultHttpData
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.ActivityMatchConditionResetBinding
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.SearchPostShowData
import tw.com.ralderio.onehr1.view.search.advanced_condition.AllCategoryOutput

open class MatchResetFragment : AppBaseFragment() {
    private lateinit var matchConditionResetBinding: ActivityMatchConditionResetBinding
    private val TCODE_TABLE_DATA_NATION: Int
    lateinit var matchLayoutOutput: MatchLayoutOutput
    private lateinit var cerfityCodeData: CategoryOutput
    private lateinit var computertCodeData: CategoryOutput
    private lateinit var nationCategory: CategoryOutput
    lateinit var matchoptdata: MatchOptData
    val allCategoryOutput: AllCategoryOutput
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        matchConditionResetBinding = DataBindingUtil.inflate(inflater, R.layout.activity_match_condition_reset, container, false)
        // Every cached input is read with a non-null cast, so a missing or wrongly typed
        // DataManager entry throws here. All of these fields must be filled before initView()
        // reads them.
        val data = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput
        matchLayoutOutput = data
        val dataOpt = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_DATA) as MatchOptData
        matchoptdata = dataOpt

        val dataCmp = DataManager.getInstance(context).getData(DataManagerKey.TCODE_COMPUTER) as CategoryOutput
        computertCodeData = dataCmp
        val dataCert = DataManager.getInstance(context).getData(DataManagerKey.TCODE_CERTIFY) as CategoryOutput
        cerfityCodeData = dataCert
        val dataNation = DataManager.getInstance(context).getData(DataManagerKey.CATEGORY_NATION) as CategoryOutput
        nationCategory = dataNation
        initView()
        return matchConditionResetBinding.root
    }

    /**
     * The progress view is dismissed before the null check, so it closes even when no data
     * arrives.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        if (data == null) return
        when (data.getTag()) {
            TCODE_TABLE_DATA_NATION -> {
                // Only 10001 counts as success. The fetched list is cached under CATEGORY_NATION
                // before showCategoryHandle(1006) runs, so later reads find it.
                if(data.rtnCode == 10001){
                    val cItem = data.rtnData as CategoryOutput
                    DataManager.getInstance(context).setData(DataManagerKey.CATEGORY_NATION, cItem)
                    showCategoryHandle(1006)
                }
            }
        //儲存配對資訊
            10167 -> {
                dismissProgressView()
                if (data.rtnData is BaseOutput) {
                    val output = data.rtnData as BaseOutput
                    // On 10001 the message is shown and the page closes. On 10002 the message is
                    // shown without a code. Any other code is passed along with the message.
                    if (data.rtnCode == 10001) {
                        showTipToast(output.msg, -1, 10167)
                        gotoBack()
                    } else if (data.rtnCode == 10002) {
                        showTipToast(output.msg, -1, 10167)
                    } else {
                        showTipToast(output.msg, data.rtnCode, 10167)
                    }
                } else {
                    showTipToast("", data.rtnCode, 10167)
                }
            }
            else -> {}
        }
    }

    // 儲存配對條件
    private fun onclickSettingLambda2(it: View) {
        // The success flag is set before validation and before the request, so it stays true even
        // when nothing is sent or the save fails.
        DataManager.getInstance(context).setData(DataManagerKey.MATCH_SETTING_SUCCESS, true)

        // 送出儲存
        val matchOptPost = SaveMatchOptPost()

        // checkMatchOptData() runs before matchoptdata is attached, so the post carries the
        // checked values.
        checkMatchOptData()
        matchOptPost.matchOptData = matchoptdata
        matchOptPost.setENo(matchoptdata.employeeNo)
        matchOptPost.eRole = matchoptdata.eRole

        // 若有不正確的設定，不發送API
        if (examineRDalternatives(matchOptPost)) {
            showProgressView(true)
            ApiManager.getInstance().saveMatchOpt(10167, matchOptPost,
                SharedPreferencesManager.getGuid(context), this)
        }
    }

    // 進階條件滑至頂部
    private fun scrollAdvancedConditionTitleToTop(isNeedScroll: Boolean) {
        if (!isNeedScroll) return
        // The scroll is posted so that it runs after layout, when getY() of the title holds its
        // final position.
        matchConditionResetBinding.matchConditionScrollview.post(Runnable {
            matchConditionResetBinding.matchConditionScrollview.smoothScrollTo(
                    0,
                    matchConditionResetBinding.advancedConditionTitleLayout.getY().toInt()
            )
        })
    }

    private fun settingDialectText() {
        val dialectCahr = StringBuilder()
        // A dialect slot whose code is 0 is skipped. Line breaks go only between entries, and if
        // both slots are empty the text is no_matter.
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

    private fun settingDisabledText() {
        val disabedCahr = StringBuilder()
        // disabledType and disabledLevel are read at the same index. Each nonzero type gives one
        // line of the form "type/level".
        for (i in 0 until matchoptdata.disabledType.size) {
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
            // Only the part after the first "_" is shown. For "a_b" that is "b". A value with no
            // "_" adds nothing. When no disabled condition is set, the text stays empty rather
            // than no_matter.
            val split = matchLayoutOutput.disabledAids.split("_")
            if (split.size > 1) {
                disabedCahr.append(split[1])
            }
        }
        matchConditionResetBinding.activitySearchDisabledDescriptionTextView.text = disabedCahr.toString()

    }

    private fun settingExperienceText() {
        val experenceCahr = StringBuilder()
        // Each nonzero dutyX entry gives one line of the form "category(experience years)". The
        // years come from dutyEx and dutyRes at the same index.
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

                // dutyEx may be shorter than dutyX. A missing or zero entry shows no_matter inside
                // the brackets.
                if (matchoptdata.dutyEx.size > i) {
                    if (matchoptdata.dutyEx[i] != 0) {
                        experenceCahr.append(
                            SearchPostShowData.postSmallListConvertSingle(
                                baseActivity,
                                matchoptdata.dutyEx[i],
                                ParameterConvert.getOptModelList(matchLayoutOutput.dutyExps)
                            )
                        )
                        // The dutyRes text is appended directly after the dutyEx text, with no
                        // separator.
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
        // The all-required note is appended on its own line after the entries.
        if (matchoptdata.bDutyAllFit == 1) {
            experenceCahr.append("\n").append(baseActivity.getString(R.string.experienceallneed))
        }
        matchConditionResetBinding.activitySearchExperience1DescriptionTextView.text = experenceCahr.toString()
    }

    private fun settingHeightText() {
        val heightCahr = StringBuilder()
        // Both bounds are shown as stored, zeros included. For 160 and 180 the text is 160, cm,
        // "~", 180, cm.
        heightCahr
            .append(matchoptdata.heightRang1)
            .append(baseActivity.getString(R.string.cm))
            .append("~")
            .append(matchoptdata.heightRang2)
            .append(baseActivity.getString(R.string.cm))
        matchConditionResetBinding.heightTextView.text = heightCahr.toString()
    }

    private fun settingKeyintText() {
        val keyinCahr = StringBuilder()
        // A speed of 0 hides that typing line. For keyinC = 40 the line is chinese_typing, a
        // space, 40, then word_more.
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

    private fun settingLanguageText() {
        val languageCahr = StringBuilder()
        // Up to three language slots are listed, and slots with code 0 are skipped.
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
        // When any language is listed, one more line states whether one match suffices
        // (bLan0BMatchOne == 1) or all are required.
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

    private fun settingResumeConditionText() {
        // Only the value 1 means required. Any other value shows no_matter.
        matchConditionResetBinding.photoTextView.text =
            if (matchoptdata.photo == 1) baseActivity.getString(R.string.have_photo) else baseActivity.getString(R.string.no_matter)
        matchConditionResetBinding.autobiographyTextView.text =
            if (matchoptdata.memoir == 1) baseActivity.getString(R.string.have_autobiography) else baseActivity.getString(
                R.string.no_matter
            )
    }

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
}
