package tw.com.ralderio.onehr1.view.home

import com.lorderel.api.ApiManager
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
        ApiManager.getInstance().getVipStatusOutput(10036, SharedPreferencesManager.getGuid(this), VipStatusResultListener(cont))
    }

internal suspend fun HomeActivity.getAccountInfoSuspend(): AccountInfoOutput? =
    suspendCancellableCoroutine { cont ->
        ApiManager.getInstance().getAccountInfo(10013, SharedPreferencesManager.getGuid(this), AccountInfoResultListener(cont))
    }

internal suspend fun HomeActivity.getUserAuthorityDataSuspend(): UserAuthorityOutput? =
    suspendCancellableCoroutine { cont ->
        ApiManager.getInstance().getUserAuthorityData(10043, SharedPreferencesManager.getGuid(this), UserAuthorityResultListener(cont))
    }
