/*
 * Loader that loadUserData runs for VIP status, delegating to the activity's suspending request.
 */
package tw.com.ralderio.onehr1.view.home

import com.lorderel.api.data.TalentPost.VipStatusOutput

internal suspend fun HomeActivity.loadVipStatus(): VipStatusOutput? {
    return getVipStatusSuspend()
}
