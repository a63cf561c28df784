/*
 * Runs the VIP status, account info and user authority loaders at the same time in the caller's
 * scope and returns all three results together.
 */
package tw.com.ralderio.onehr1.view.home

import com.lorderel.api.data.TalentData.UserAuthorityOutput
import com.lorderel.api.data.TalentPost.AccountInfoOutput
import com.lorderel.api.data.TalentPost.VipStatusOutput

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun HomeActivity.loadUserData(
    scope: CoroutineScope
): Triple<VipStatusOutput?, AccountInfoOutput?, UserAuthorityOutput?> {
    // All three async calls start before any await, so the requests overlap instead of running one
    // after another.
    val vipDeferred = scope.async { loadVipStatus() }
    val accountDeferred = scope.async { loadAccountInfo() }
    val authorityDeferred = scope.async { loadUserAuthority() }
    // The results keep a fixed order of VIP status, account info, then authority.
    return Triple(
        vipDeferred.await(),
        accountDeferred.await(),
        authorityDeferred.await()
    )
}
