/*
 * One selectable account. uName and uId are shown and searched, and a missing memberName greys the
 * row out.
 */
package tw.com.ralderio.onehr1.view.job_manage.account

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class AccountMergedData(
    val uNo: Int,
    val uName: String,
    val uId: String,
    val memberName: String? = null,
    val memberAccount: String? = null
)
