package tw.com.ralderio.onehr1.view.job_manage.wizard

import android.widget.DatePicker
import java.time.LocalDate
import java.time.ZoneId

// LocalDate 轉為當天 00:00（系統時區）的毫秒值
private fun LocalDate.toEpochMillis(): Long =
    atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

// 從 DatePicker 元件取回 LocalDate（月份 0-based → +1）
private fun DatePicker.toLocalDate(): LocalDate =
    LocalDate.of(year, month + 1, dayOfMonth)
