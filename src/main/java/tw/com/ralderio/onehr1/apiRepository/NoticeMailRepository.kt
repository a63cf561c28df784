/*
 * Wraps four callback-based ApiManager calls, for account users and notice mail, as suspend
 * functions that return Result. Each method passes a listener-driven call to awaitResult and then
 * folds the outcome. A reply whose rtnData has the expected type is returned whole, as the
 * ResultHttpData. A reply of any other type becomes a failure, and an upstream failure keeps its
 * own exception. The methods share no state, so they can be called in any order.
 */
package tw.com.ralderio.onehr1.apiRepository

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentPost.AccountListOutput
import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.api.data.TalentPost.MailDetailInfo
import com.lorderel.api.data.TalentPost.NoticeMailFrom
import com.lorderel.api.data.TalentPost.NoticeMailListOutput
import com.lorderel.function.connect.ResultHttpData
import java.util.ArrayList

class NoticeMailRepository {
    suspend fun getAccountUserList(
        guid: String
    ): Result<ResultHttpData> {
        // Success is decided only by the runtime type of rtnData, and callers get the wrapper
        // back, so they must still cast rtnData themselves.
        return awaitResult { listener ->
            ApiManager.getInstance().getAccountUserList(
                ApiAction.API_TALENT_ACTION_GETACCOUNTUSERLIST,
                guid,
                listener
            )
        }.fold(
            onSuccess = { link ->
                when (link.rtnData) {
                    is AccountListOutput -> {
                        Result.success(link)
                    }
                    else -> {
                        // A null rtnData also ends up here, because an is-check on null is false,
                        // so an empty reply is reported as a parse failure.
                        Result.failure(Exception("資料解析失敗"))
                    }
                }
            },
            onFailure = { e -> Result.failure(e) }
        )
    }

    suspend fun getNoticeList(
        post: NoticeMailFrom,
        guid: String
    ): Result<ResultHttpData> {
        // The post object is forwarded unchanged, so whatever criteria it carries are read by
        // ApiManager, not here.
        return awaitResult { listener ->
            ApiManager.getInstance().getNoticeMailList2023(
                ApiAction.API_TALENT_ACTION_GET_NOTICE_MAIL_LIST_2023,
                post,
                guid,
                listener
            )
        }.fold(
            onSuccess = { link ->
                when (link.rtnData) {
                    is NoticeMailListOutput -> {
                        Result.success(link)
                    }
                    else -> {
                        Result.failure(Exception("資料解析失敗"))
                    }
                }
            },
            onFailure = { e -> Result.failure(e) }
        )
    }

    suspend fun getNoticeDetail(
        mailNo: Int,
        guid: String
    ): Result<ResultHttpData> {
        // mailNo selects one mail, and only a MailDetailInfo reply counts as success.
        return awaitResult { listener ->
            ApiManager.getInstance().getNoticeMailInfo2023(
                ApiAction.API_TALENT_ACTION_GET_MAIL_INFO_2023,
                mailNo,
                guid,
                listener
            )
        }.fold(
            onSuccess = { link ->
                when (link.rtnData) {
                    is MailDetailInfo -> {
                        Result.success(link)
                    }
                    else -> {
                        Result.failure(Exception("資料解析失敗"))
                    }
                }
            },
            onFailure = { e -> Result.failure(e) }
        )
    }

    suspend fun deleteNoticeItem(
        arrayList: ArrayList<Int>,
        guid: String
    ): Result<ResultHttpData> {
        // The whole list of mail numbers goes out in one call, and an empty list is passed through
        // without a check.
        return awaitResult { listener ->
            ApiManager.getInstance().deleteNoticeMail2023(
                ApiAction.API_TALENT_ACTION_DELETE_NOTICE_MAIL_2023,
                arrayList,
                guid,
                listener
            )
        }.fold(
            onSuccess = { link ->
                when (link.rtnData) {
                    is BaseOutput -> {
                        // Only a BaseOutput is required, so success means the reply parsed, not
                        // that each listed mail was removed.
                        Result.success(link)
                    }
                    else -> {
                        Result.failure(Exception("資料解析失敗"))
                    }
                }
            },
            onFailure = { e -> Result.failure(e) }
        )
    }
}
