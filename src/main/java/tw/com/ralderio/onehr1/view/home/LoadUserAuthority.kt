/*
 * Loader that loadUserData runs for user authority, delegating to the activity's suspending
 * request.
 */
package tw.com.ralderio.onehr1.view.home

import com.lorderel.api.data.TalentData.UserAuthorityOutput

internal suspend fun HomeActivity.loadUserAuthority(): UserAuthorityOutput? {
    return getUserAuthorityDataSuspend()
}
