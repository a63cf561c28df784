/*
 * Immutable set of work time items, an optional start and end date, a single-date flag and a
 * description.
 */
package tw.com.ralderio.onehr1.view.job_manage

import java.time.LocalDate

internal data class WorkTimeOptionsSnapshot(
    val workTimeItems: List<WorkTimeItemSnapshot>,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val isSingleDate: Boolean,
    val worktimeDes: String
)
