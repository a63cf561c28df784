package tw.com.ralderio.onehr1.view.match.conditionset

import android.view.View
import com.lorderel.api.data.TalentData.search.CategoryOutput
import com.lorderel.api.data.TalentPost.MatchLayoutOutput
import com.lorderel.api.data.TalentPost.MatchOptData
import com.lorderel.api.data.TalentPost.SaveMatchOptPost
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.databinding.ActivityMatchConditionResetBinding
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.view.customview.BottomSheetRemindView
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.SearchPostShowData
import tw.com.ralderio.onehr1.view.search.advanced_condition.AllCategoryOutput

class MatchResetFragment : AppBaseFragment() {

    lateinit var matchoptdata: MatchOptData
    lateinit var matchLayoutOutput: MatchLayoutOutput


    private lateinit var matchConditionResetBinding: ActivityMatchConditionResetBinding

    private var advShowStatus = false

    private var nationCategory: CategoryOutput? = null
    private var cerfityCodeData: CategoryOutput? = null

    private var computertCodeData: CategoryOutput? = null


    private val TCODE_TABLE_DATA_NATION = 100003
    private var allCategoryOutput = AllCategoryOutput()
    /**
     * 語言說明 / 程式是那些(lang1)
     */
    private fun buildDialectText(lang1a: Int, lang1b: Int): String {
        // Joins the two looked-up names with a full-width colon, as "name-a：name-b".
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
        val dialectBuilder = StringBuilder()
        // A lang0a of 0 gives an empty string, and the levels are skipped as well.
        if (lang0a != 0) {
            dialectBuilder.append(
                SearchPostShowData.postSmallListConvertSingle(
                    baseActivity, lang0a, ParameterConvert.getOptModelList(matchLayoutOutput.language0s)
                )
            )
            // The levels are shown only when there are exactly four, read as listen, speak, read
            // and write. Listen and speak share one line, and read and write share the next. Any
            // other size shows the language name alone.
            if (lang0B.size == 4) {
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

    private fun checkAdvLayoutShowStatus() {
        // The down arrow is used while the section is expanded, and the up arrow while it is
        // collapsed.
        val iconEnd = if (advShowStatus) {
            R.drawable.icon_arrow_down
        } else {
            R.drawable.icon_arrow_up
        }
        matchConditionResetBinding.advancedConditionTitleTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            iconEnd,
            0
        )
        matchConditionResetBinding.advancedConditionItemsLayout.visibility =
            if (advShowStatus) View.VISIBLE else View.GONE
    }

    private val hintOnclicklistener = View.OnClickListener {
        // A new bottom sheet is built on every click.
        val remindView = BottomSheetRemindView(baseActivity)
        remindView.setContentText(context?.getString(R.string.search_age_and_sex_tip))
        remindView.show()
    }


    private var onClickListener = View.OnClickListener {
        // Only the advanced-condition title is handled here. Clicks from any other view do
        // nothing.
        when (it.id) {

            matchConditionResetBinding.advancedConditionTitleTextView.id -> {
                // The flag is flipped first and then the icon and visibility are refreshed
                // together, so the two stay in step.
                advShowStatus = !advShowStatus
                checkAdvLayoutShowStatus()
            }

        }
    }


    /**
     * Pads matchoptdata's lists with zeros up to the counts in matchLayoutOutput, so later reads
     * by position stay in range. Lists already that long or longer are left as they are.
     */
    private fun checkMatchOptData() {
        // disabledType and disabledLevel grow together to 3 entries, but only disabledType's size
        // is checked.
        var index = matchoptdata.disabledType.size
        while (index < 3) {
            matchoptdata.disabledType.add(0)
            matchoptdata.disabledLevel.add(0)
            ++index
        }
        // dutyX's size alone sets how many zeros go into dutyX, dutyEx and dutyRes. For example,
        // with dutyExpCount 3 and a dutyX of size 1, each of the three lists gets two zeros.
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
        if (post.matchOptData.mnd == 2) {
            // qualified starts from the sex check. Later checks can only clear it, so any one
            // failure is enough to reject.
            var qualified = post.matchOptData.sex == 1
            if (post.matchOptData.age0 < 18 || post.matchOptData.age1 > 36 ||
                post.matchOptData.age1 < 18 || post.matchOptData.age1 > 36
            ) {
                qualified = false
            }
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
            showTipDialog(baseActivity.getString(R.string.examinerdalternatives_tip))
            return false
        }
        return true
    }


}
