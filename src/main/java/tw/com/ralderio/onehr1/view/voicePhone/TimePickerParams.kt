/*
 * Holds the arguments of the picker dialog in three forms: a date picker, a time picker, and a
 * schedule picker that nests one of each. Dates are stored as epoch millis so they go into the
 * Parcel. The LocalDate properties are computed from them on every read and marked
 * IgnoredOnParcel, so only constructor properties are parceled.
 */
package tw.com.ralderio.onehr1.view.voicePhone

import android.os.Parcelable
import androidx.annotation.IntRange
import java.time.LocalDate
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import tw.com.ralderio.onehr1.utils.toLocalDate
import tw.com.ralderio.onehr1.utils.widget.timPicker.TimePickerView

/**
 * What [TimePickerBottomSheetDialog] shows; kept in the dialog's arguments, so it is Parcelable.
 */
sealed class TimePickerParams : Parcelable {
    abstract val title: String

    /**
     * Each millis value that is null gives a null LocalDate.
     */
    @Parcelize
    data class DatePicker(
        override val title: String = "",
        val minDateMillis: Long? = null,
        val maxDateMillis: Long? = null,
        val defaultDateMillis: Long? = null,
        val includeYear: Boolean = true,
    ) : TimePickerParams() {
        /** Null keeps the picker's own bound. */
        @IgnoredOnParcel
        val minDate: LocalDate? get() = minDateMillis?.toLocalDate()

        @IgnoredOnParcel
        val maxDate: LocalDate? get() = maxDateMillis?.toLocalDate()

        @IgnoredOnParcel
        val defaultDate: LocalDate? get() = defaultDateMillis?.toLocalDate()
    }

    @Parcelize
    data class TimePicker(
        override val title: String = "",
        val is24Hour: Boolean = true,
        val minuteStep: TimePickerView.MinuteStep = TimePickerView.MinuteStep.ONE,
        @IntRange(from = 0L, to = 23L)
        val defaultHour: Int = 0,
        @IntRange(from = 0L, to = 59L)
        val defaultMinute: Int = 0,
    ) : TimePickerParams() {
        /** The default hour held to 0..23. */
        @IgnoredOnParcel
        val validHour: Int get() = defaultHour.coerceIn(0, 23)

        /** The default minute held to 0..59. */
        @IgnoredOnParcel
        val validMinute: Int get() = defaultMinute.coerceIn(0, 59)
    }

    /**
     * This has its own title beside the titles of the nested pickers. By default it has no date
     * bounds and a 24-hour time of 00:00 with minute step ONE.
     */
    @Parcelize
    data class SchedulePicker(
        override val title: String = "",
        val datePicker: DatePicker = DatePicker(),
        val timePicker: TimePicker = TimePicker(),
    ) : TimePickerParams()
}
