/*
 * Read-only work-time row, filled by WorkTimeItemState.toSnapshot with converted start and end
 * times.
 */
package tw.com.ralderio.onehr1.view.job_manage

import tw.com.ralderio.onehr1.data.WorkClassType

data class WorkTimeItemSnapshot(
    val workClassType: WorkClassType,
    val startTime: String,
    val endTime: String,
)
