/*
 * Turns ApiManager talent calls for chat logs, blocked lists and chat deletion into suspend
 * functions that return Result. Each method hands the action, post, guid and a callback to
 * awaitResult. It keeps the reply only when its rtnData has the expected output type, and any
 * other payload fails with a parse-error message.
 */
package tw.com.ralderio.onehr1.apiRepository

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentData.BlockedDataOutut
import com.lorderel.api.data.TalentData.ChatLogOutput
import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.api.data.TalentPost.BlockListPost
import com.lorderel.api.data.TalentPost.ChatLogPost
import com.lorderel.api.data.TalentPost.DeleteeChatPost
import com.lorderel.function.connect.ResultHttpData

class ChatlogRepository {

    /**
     * Checks the payload by hand rather than with mapCatching, but gives the same outcome: success
     * only when rtnData is a ChatLogOutput.
     */
    suspend fun getChatLogList(post: ChatLogPost,guid: String): Result<ResultHttpData> {

        return try {

            awaitResult { callback ->

                ApiManager.getInstance().getChatLogList(
                    ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_LIST,
                    post,
                    guid,
                    callback
                )

            }.let { result ->

                result.onSuccess { data ->

                    val rtnData = data.rtnData

                    // Because onSuccess is inline, this return leaves getChatLogList at once, so
                    // the code below runs only when the call failed.
                    return when (rtnData) {

                        is ChatLogOutput -> {

                            Result.success(data)

                        }

                        else -> {

                            Result.failure(Exception("資料解析失敗"))

                        }

                    }

                }

                // The inner return also exits the method, handing back the original error
                // unchanged.
                return result.onFailure { error ->

                    return Result.failure(error)

                }

            }

        } catch (e: Exception) {

            // Any Exception thrown inside the try block becomes a failure instead of propagating.
            Result.failure(e)

        }

    }

    /**
     * Sends the same list action as getChatLogList. mapCatching turns the throw below into a
     * failure, and a failed call passes through unchanged.
     */
    suspend fun getChatlogDetail(post: ChatLogPost,guid: String): Result<ResultHttpData> {

        return awaitResult { callback ->
            ApiManager.getInstance().getChatLogList(
                ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_LIST,
                post,
                guid,
                callback
            )
        }.mapCatching {
            when (it.rtnData) {
                is ChatLogOutput -> it  // 從 mapCatching 成功 return

                else -> throw Exception("資料解析失敗")
            }
        }
    }

    suspend fun getBlockedList(post: BlockListPost, guid: String): Result<ResultHttpData> {

        return awaitResult { callback ->

            ApiManager.getInstance().getBlockedList(
                ApiAction.API_TALENT_ACTION_GET_BLOCKEDLIST,
                post,
                guid,
                callback
            )

        }.mapCatching {

            when (it.rtnData) {

                is BlockedDataOutut -> it
                else -> throw Exception("資料解析失敗")
            }
        }
    }

    /**
     * Follows the same pattern as getBlockedList, but any BaseOutput payload counts as success.
     */
    suspend fun deleteChatLog(post: DeleteeChatPost, guid: String): Result<ResultHttpData> {

        return awaitResult { callback ->

            ApiManager.getInstance().deleteeChatLog(
                ApiAction.API_TALENT_ACTION_DELETEECHATLOG,
                post,
                guid,
                callback
            )

        }.mapCatching {

            when (it.rtnData) {

                is BaseOutput -> it
                else -> throw Exception("資料解析失敗")
            }
        }
    }
}
