/*
 * Fetches employee role counts through ApiManager as a suspend call. The reply is kept only when
 * rtnData is an EmpRoleCountOutput; mapCatching turns any other payload into a failed Result, and
 * call failures pass through.
 */
package tw.com.ralderio.onehr1.apiRepository

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentPost.EmpRoleCountOutput
import com.lorderel.api.data.TalentPost.EmpRoleCountPost
import com.lorderel.function.connect.ResultHttpData

class JobMainRepository {

    suspend fun getJobTotalCount(post: EmpRoleCountPost,guid:String): Result<ResultHttpData> {

        return awaitResult { callback ->

            ApiManager.getInstance().getEmpRoleCount(ApiAction.API_TALENT_ACTION_EMPROLECOUNT, post, guid,
                callback
            )

        }.mapCatching {

            when (it.rtnData) {

                is EmpRoleCountOutput -> it
                else -> throw Exception("資料解析失敗")
            }
        }
    }
}
