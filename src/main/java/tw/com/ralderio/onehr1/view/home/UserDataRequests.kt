/*
 * Wraps each callback request in suspendCancellableCoroutine: the guid is read at call time, the
 * coroutine suspends, and a new result listener holding the continuation resumes it.
 */
package tw.com.ralderio.onehr1.view.home

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentData.UserAuthorityOutput
import com.lorderel.api.data.TalentPost.AccountInfoOutput
import com.lorderel.api.data.TalentPost.VipStatusOutput
import kotlinx.coroutines.suspendCancellableCoroutine
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

/**
 * The host's three user requests as suspend calls (loadVipStatus, loadAccountInfo and
 * loadUserAuthority await them); each resumes with null when the answer is of another type.
 */
internal suspend fun HomeActivity.getVipStatusSuspend(): VipStatusOutput? =
    suspendCancellableCoroutine { cont ->
        ApiManager.getInstance().getVipStatusOutput(ApiAction.API_TALENT_ACTION_GET_VIP_STATUS, SharedPreferencesManager.getGuid(this), VipStatusResultListener(cont))
    }

/**
 * Same pattern for account info; the caller stays suspended until its listener resumes the
 * continuation.
 */
internal suspend fun HomeActivity.getAccountInfoSuspend(): AccountInfoOutput? =
    suspendCancellableCoroutine { cont ->
        ApiManager.getInstance().getAccountInfo(ApiAction.API_TALENT_ACTION_GET_ACCOUNT_INFO, SharedPreferencesManager.getGuid(this), AccountInfoResultListener(cont))
    }

/**
 * Each call builds its own listener, so concurrent calls of different kinds each resume their own
 * continuation.
 */
internal suspend fun HomeActivity.getUserAuthorityDataSuspend(): UserAuthorityOutput? =
    suspendCancellableCoroutine { cont ->
        ApiManager.getInstance().getUserAuthorityData(ApiAction.API_TALENT_ACTION_GET_USER_AUTHORITY, SharedPreferencesManager.getGuid(this), UserAuthorityResultListener(cont))
    }
