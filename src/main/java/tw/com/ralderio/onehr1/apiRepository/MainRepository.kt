/*
 * Loads quantity list data through ApiManager as a suspend call. A reply counts as success only if
 * its rtnData is a QuantityListOutput; otherwise mapCatching converts the thrown parse error into
 * a failure, and call failures pass through unchanged.
 */
package tw.com.ralderio.onehr1.apiRepository

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentData.QuantityListOutput
import com.lorderel.api.data.TalentPost.QuantityListPost
import com.lorderel.function.connect.ResultHttpData

class MainRepository  {

    suspend fun getQuantity(post: QuantityListPost, guid: String): Result<ResultHttpData> {

        return awaitResult { callback ->

            ApiManager.getInstance().getQuantityListData(ApiAction.API_TALENT_ACTION_GET_QUANTITY_LIST,
                post,
                guid,
                callback)
        }.mapCatching {

            when (it.rtnData) {

                is QuantityListOutput -> it
                else -> throw Exception("資料解析失敗")
            }
        }
    }
}
