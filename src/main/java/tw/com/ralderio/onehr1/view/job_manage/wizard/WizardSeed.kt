/*
 * Carries the wizard's initial close mode, optional start and end dates, and notify type as a
 * Parcelable value.
 */
package tw.com.ralderio.onehr1.view.job_manage.wizard

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * 初始種子資料。
 *
 * 用 `Long?`（LocalDate.epochDay）透過 [Parcelize] 序列化。
 */
@Parcelize
data class WizardSeed(
    val initialCloseMode: CloseMode,
    val initialStartDateEpochDay: Long?,
    val initialEndDateEpochDay: Long?,
    val initialNotifyType: NotifyType,
) : Parcelable {
    /**
     * Rebuilt from the stored epoch day on each read; a null epoch day gives a null date.
     */
    val initialStartDate: LocalDate? get() = initialStartDateEpochDay?.let(LocalDate::ofEpochDay)
    val initialEndDate: LocalDate? get() = initialEndDateEpochDay?.let(LocalDate::ofEpochDay)

    companion object {
        // Stores each date as its epoch day count, so the date getters return the same dates and
        // null stays null.
        fun create(
            closeMode: CloseMode,
            startDate: LocalDate?,
            endDate: LocalDate?,
            notifyType: NotifyType,
        ): WizardSeed = WizardSeed(
            initialCloseMode = closeMode,
            initialStartDateEpochDay = startDate?.toEpochDay(),
            initialEndDateEpochDay = endDate?.toEpochDay(),
            initialNotifyType = notifyType,
        )
    }
}
