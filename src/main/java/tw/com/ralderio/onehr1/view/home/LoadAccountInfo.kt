/*
 * Loader that loadUserData runs for account info, delegating to the activity's suspending request.
 */
package tw.com.ralderio.onehr1.view.home

import com.lorderel.api.data.TalentPost.AccountInfoOutput

internal suspend fun HomeActivity.loadAccountInfo(): AccountInfoOutput? {
    return getAccountInfoSuspend()
}
