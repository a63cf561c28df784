/*
 * Collects stateless helpers used across screens: readers for Bundle and Intent extras that use
 * the typed API on API 33+ and an older call otherwise, a numbered hanging-indent list builder, a
 * per-user flag list kept as JSON in DataManager, a duration formatter for microsecond timestamps,
 * an HTML wrapper, a permission check that combines company flags with a remote switch, and
 * ModalDialog presets. The only state held here is the immutable formatter that getDurationHms
 * relies on.
 */
package tw.com.ralderio.onehr1.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.TypedValue
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.lorderel.CustomLib.framework.DataManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Serializable
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.http.FunSwitchDataHolder
import tw.com.ralderio.onehr1.view.home.TalentBaseActivity
import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog

object Utilskt {

    /**
     * Bundle parcelable
     *
     * @param T 範例: Bundle.parcelable<Notice>(...)
     * @return Parcelable物件
     */
    inline fun <reified T: Parcelable> Bundle.parcelable(key: String): T? = when {
        // API 33 and above use the class-typed overload; older versions use the untyped call with
        // an as? cast, so a stored value of another type gives null instead of throwing.
        Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelable(key) as? T
    }

    inline fun <reified T: Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? = when {
        // Below API 33 only the generic overload exists, and T is inferred from the return type,
        // so the element type is not checked at this point.
        Build.VERSION.SDK_INT >= 33 -> getParcelableArrayList(key, T::class.java)
        else ->  @Suppress("DEPRECATION") getParcelableArrayList(key)
    }

    inline fun <reified T: Serializable> Bundle.serializable(key: String): T? = when {
        Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getSerializable(key) as? T
    }

    /**
     * Intent parcelable
     *
     * @return Parcelable物件
     */
    inline fun <reified T: Parcelable> Intent.parcelable(key: String): T? = when {
        Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
    }

    inline fun <reified T: Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? = when {
        Build.VERSION.SDK_INT >= 33 -> getParcelableArrayListExtra(key, T::class.java)
        else ->  @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
    }

    inline fun <reified T: Serializable> Intent.serializable(key: String): T? = when {
        Build.VERSION.SDK_INT >= 33 -> getSerializableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T
    }

    /**
     * getDurationHms parses with this pattern, so input must have exactly six fraction digits, as
     * in "12:30:05.123456"; anything else makes LocalDateTime.parse throw.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS")

    @JvmStatic
    fun buildStyledIndentedList(items: List<CharSequence>, textView: TextView): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        val paint = textView.paint

        items.forEachIndexed { index, item ->
            val prefix = "${index + 1}. "
            val lines = item.split("\n")
            lines.forEachIndexed { paraIndex, paragraph ->
                val isFirstLineOfParagraph = paraIndex == 0
                // 保留 span（例如加粗）
                val styledParagraph = if (item is Spanned) {
                    // Spans are kept by finding this line inside the item's text; indexOf returns
                    // the first match, so a repeated line reuses the spans of its first copy.
                    val start = item.toString().indexOf(paragraph)
                    if (start >= 0) {
                        SpannableString(item.subSequence(start, start + paragraph.length))
                    } else {
                        SpannableString(paragraph)
                    }
                } else {
                    SpannableString(paragraph)
                }

                val builder = SpannableStringBuilder().apply {
                    if (isFirstLineOfParagraph) append(prefix)
                    append(styledParagraph)
                }

                // The start is recorded before appending, so the span covers this line and the
                // newline added just after it.
                val start = spannable.length
                spannable.append(builder)

                val isLastLine = index == items.lastIndex && paraIndex == lines.lastIndex
                // The newline goes in before setSpan so that the span's end includes it; only the
                // very last line of the last item has no trailing newline.
                if (!isLastLine) spannable.append("\n")

                // The width is measured with the TextView's own paint so that it matches its text
                // size, and it is measured per item because "10. " is wider than "9. ".
                val prefixPx = paint.measureText(prefix).toInt()
                // The first line already holds the prefix, so it needs no margin; e.g. for
                // ["A\nB"] with w = width of "1. ", "1. A" gets (0, w) and "B" gets (w, w).
                val firstLineOffset = if (isFirstLineOfParagraph) 0 else prefixPx
                val restLineOffset = prefixPx

                spannable.setSpan(
                    ParagraphAwareLeadingMarginSpan(firstLineOffset, restLineOffset),
                    start,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannable
    }

    /**
     * 設定清單
     *
     * @return 目前使用者是否已在清單中（不在則加入）
     */
    fun checkCustomHomeSettingAccount(context: Context): Boolean {
        // Reads a JSON array of user numbers; a missing, empty or unparsable value counts as an
        // empty list. It returns whether the current user was present before this call and always
        // stores the list with that user included, so the first call for a user gives false and
        // later calls give true.
        val dataManager = DataManager.getInstance(context)
        val gson = Gson()
        val userlistString = dataManager.getData(DataManagerKey.HOME_ITEM_SET_LIST, true) as? String
        val listType = object : TypeToken<ArrayList<Int>>() {}.type
        var currentUserList: ArrayList<Int> = if (userlistString.isNullOrEmpty()) {
            arrayListOf()
        } else {
            try {
                @Suppress("UNCHECKED_CAST")
                val parsed = gson.fromJson<ArrayList<Int>>(userlistString, listType)
                parsed
            } catch (e: Exception) {
                arrayListOf()
            }
        }

        // The list is updated in place, so the user is added only when absent.
        val userNo = SharedPreferencesManager.getoUserNo(context)
        val hasSetting = userNo in currentUserList
        if (!hasSetting) {
            currentUserList.add(userNo)
        }

        // toSet also removes duplicates already stored, while keeping the order in which they
        // first appeared.
        currentUserList = ArrayList(currentUserList.toSet())
        val updatedJson = gson.toJson(currentUserList)
        dataManager.setData(DataManagerKey.HOME_ITEM_SET_LIST, updatedJson, true)
        LogInfo.e("HomeSetting", "更新後清單：$currentUserList")
        return hasSetting
    }

    /**
     * Both times are parsed with the shared formatter, and abs() makes their order irrelevant; a
     * null or empty end time gives "00:00" without calling Duration.
     */
    fun getDurationHms(startTime: String,endTime:String? ): String{
        // 將字串解析為 LocalDateTime
        val dateTimeA = LocalDateTime.parse(startTime, formatter)
        if(!endTime.isNullOrEmpty()) {
            val dateTimeB = LocalDateTime.parse(endTime, formatter)

            // 計算時間差（秒）
            val duration = Duration.between(dateTimeA, dateTimeB).abs()
            // Whole seconds only; the fractional part is dropped. For 3725 s: hours 1, minutes 2,
            // seconds 5, giving "1:02:05".
            val totalSeconds = duration.seconds

            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60

            // 輸出格式化結果
            val timeString = buildString {
                // The hour field and the zero padding of minutes appear only when hours > 0, so 65
                // s formats as "1:05", not "0:01:05".
                if (hours > 0) append("$hours:")
                if (hours > 0 && minutes < 10) append("0")
                append("$minutes:")
                if (seconds < 10) append("0")
                append(seconds)
            }
            return timeString;
        }
        return "00:00";
    }

    fun htmlCompatfromHtml(htmlString: String?): Spanned {
        // A null input gives an empty SpannedString, so callers always receive a non-null Spanned.
        return if(htmlString!=null) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            SpannedString("")
        }
    }

    fun shouldBlockAiMatch(context: Context): Boolean {
        // Any one true flag blocks AI matching; thanks to short-circuiting, the remote switch, the
        // only use of context, is consulted only when every permission flag is false.
        val permissionManager = HROnePermissionsManager.getInstance()
        return permissionManager.isNotPublishCompany() ||
                permissionManager.isEightIndustry() ||
                permissionManager.isInsurance() ||
                permissionManager.isHotel() ||
                FunSwitchDataHolder.isBlockAiMatch(context)
    }

    fun showDataLoadingDialog(baseActivity: TalentBaseActivity, fragmentManager: FragmentManager) {
        val title = baseActivity.getString(R.string.progress_dialog_wait_title)
        val msg = baseActivity.getString(R.string.progress_dialog_wait_message)
        // Only title, message and button type are set, with no callback, so confirming triggers
        // nothing in this code.
        val dialog = ModalDialog.newInstance(
            title = title,
            message = msg,
            confirmButtonType = ModalDialog.ButtonType.PRIMARY,
        )
        dialog.show(fragmentManager, "Modal")
    }

    fun showNeedLogin(baseActivity: TalentBaseActivity, fragmentManager: FragmentManager) {
        val dialog = ModalDialog.newInstance(
            title = "登入以繼續",
            message = "登入會員，享受更完整的服務",
            cancelText = "稍候再說",
            confirmText = "前往登入",
            confirmButtonType = ModalDialog.ButtonType.PRIMARY,
        ).setCallback(object : ModalDialog.Callback {
            override fun onConfirm() {
                // Login is reached through the activity's navigation; no cancel handler is set, so
                // "稍候再說" triggers nothing here.
                baseActivity.navigate(R.id.loginFragment)
            }
        })
        dialog.show(fragmentManager, "Modal")
    }

    fun showNoPermHintDialog(fragmentManager: FragmentManager) {
        val dialog = ModalDialog.newInstance(
            title = "提示",
            message = "很抱歉，您的權限無法使用本功能。",
            confirmText = "確認",
            confirmButtonType = ModalDialog.ButtonType.PRIMARY,
        ).setCallback(object : ModalDialog.Callback {
            override fun onConfirm() {
            }
        })
        // Every preset here shows under the same tag "Modal" on the given FragmentManager.
        dialog.show(fragmentManager, "Modal")
    }

    fun showTipDialog(fragmentManager: FragmentManager, message: String) {
        val dialog = ModalDialog.newInstance(
            title = "提示",
            message = message,
            confirmText = "確定",
            confirmButtonType = ModalDialog.ButtonType.PRIMARY,
        )
        dialog.show(fragmentManager, "Modal")
    }

    fun toList(array: IntArray): List<Int> {
        // Boxes each Int into a new List, giving callers a List<Int> instead of a primitive array.
        return array.toList()
    }
}
