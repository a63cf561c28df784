/*
 * Converts between the job-close wizard's outcome and the date and notify fields of SaveEmpData,
 * in both directions. applyResult writes either the never-close settings or the scheduled start,
 * end and notify values as yyyy/MM/dd strings. buildSeed reads those same fields back into a
 * WizardSeed so the wizard reopens in the saved state. The two must stay in step: the flag and
 * fixed deadline written for NeverAutoClose are exactly what buildSeed checks.
 */
package tw.com.ralderio.onehr1.view.job_manage.wizard

import com.lorderel.api.data.TalentData.job.SaveEmpData
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object JobCloseWizardMapper {

    /**
     * A new formatter is built on each call, so no SimpleDateFormat instance is shared between
     * callers.
     */
    private fun dateFormat(): SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)

    /** 把精靈結果寫回 SaveEmpData。 */
    @JvmStatic
    fun applyResult(data: SaveEmpData, result: WizardResult) {
        when (result) {
            is WizardResult.NeverAutoClose -> {
                // Never-close stamps today as the online date. buildSeed treats either
                // autoOffPublishDate 1 or this deadline string as never-close.
                data.online = dateFormat().format(Date())
                data.deadline = "2077/07/07"
                data.autoOffPublishDate = 1
                data.empCloseNotify = 0
            }
            is WizardResult.Scheduled -> {
                data.autoOffPublishDate = 0
                data.online = result.startDate.format()
                data.deadline = result.endDate.format()
                // The key is 1 for NOTIFY and 0 for NO_NOTIFY, which matches the == 1 test in
                // buildSeed.
                data.empCloseNotify = result.notifyType.key
            }
        }
    }

    /** 把 SaveEmpData 反推為精靈起始狀態。 */
    @JvmStatic
    fun buildSeed(data: SaveEmpData): WizardSeed {
        // autoOffPublishDate == 1 或 deadline 為 2077/07/07、2077/7/7 → 永不自動關閉
        val isNever = data.autoOffPublishDate == 1 ||
            data.deadline == "2077/07/07" ||
            data.deadline == "2077/7/7"

        // A blank online string, or one that parseDate cannot read, falls back to today.
        val startDate = data.online!!
            .takeIf { it.isNotEmpty() }
            ?.let { parseDate(it) }
            ?: LocalDate.now()

        // In never-close mode the stored deadline is ignored and the end becomes start plus 60
        // days, so a start 10 days from now gives an end 70 days from now.
        val endDate = data.deadline!!
            .takeIf { it.isNotEmpty() && !isNever }
            ?.let { parseDate(it) }
            ?: startDate.plusDays(60L)

        return WizardSeed.create(
            closeMode = if (isNever) CloseMode.NEVER_AUTO_CLOSE else CloseMode.WILL_AUTO_CLOSE,
            startDate = startDate,
            endDate = endDate,
            notifyType = if (data.empCloseNotify == 1) NotifyType.NOTIFY else NotifyType.NO_NOTIFY
        )
    }

    /**
     * Zero-pads every part to fit the yyyy/MM/dd pattern, so month 3 and day 9 become 03 and 09.
     */
    private fun LocalDate.format(): String =
        String.format(Locale.TAIWAN, "%04d/%02d/%02d", year, monthValue, dayOfMonth)

    /**
     * Any parse failure becomes null, so callers fall back to their default date. The parsed Date
     * is turned into a LocalDate in the device's time zone.
     */
    private fun parseDate(str: String): LocalDate? = runCatching {
        dateFormat().parse(str)?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
    }.getOrNull()
}
