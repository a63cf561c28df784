/*
 * Posts the given parameters as JSON to a category-prediction service and appends the first parsed
 * code of each returned item to matchdutyList as an integer. It then pads the list with zeros to
 * at least five entries. Padding happens after a successful response, an error status or a thrown
 * exception. The list is filled in place and nothing is returned.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import com.google.gson.Gson
import com.lorderel.function.utils.UrlUtils

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import tw.com.ralderio.onehr1.http.AiCategoryIDs
import tw.com.ralderio.onehr1.http.ApiHelper
import tw.com.ralderio.onehr1.utils.LogInfo

suspend fun fetchMatchCategory(defaultdutys: ApiHelper.Param, matchdutyList: ArrayList<Int>){
    val JSON: MediaType = "application/json".toMediaType()
    val client = OkHttpClient()
    val bodyRequest = Gson().toJson(defaultdutys)
    val request = Request.Builder()
        .url(UrlUtils.toServer("http://prediction-service.example/app/predict_job_category/"))
        .post(bodyRequest.toRequestBody(JSON))
        .addHeader("Content-Type", "application/x-www-form-urlencoded")
        .build()
    try {
        // execute() blocks the current thread, and this function does not switch dispatcher
        // itself, so the caller picks the thread.
        val myResponse = client.newCall(request).execute()
        if (myResponse.isSuccessful) {  //請求成功
            val res = myResponse.body!!.string()
            val data = Gson().fromJson(res, AiCategoryIDs::class.java)
            LogInfo.e("sssss", "response$res")
            data.data?.forEach {
                // Items with a null or empty parseArray are skipped. For example, codes "12" and
                // "7" append 12 and 7, and padding then adds three zeros.
                if (!it.parseArray.isNullOrEmpty()) {
                    matchdutyList.add(
                        it.parseArray!![0]!!.parseCode!!.toInt()
                    )
                }
            }
            //若長度小於5則補到5
            while (matchdutyList.size < 5) {
                matchdutyList.add(0)
            }
            LogInfo.e("sssss", Gson().toJson(matchdutyList))
        } else { //請求失敗
            LogInfo.e("sssss", "responseErro4")
            //若長度小於5則補到5
            while (matchdutyList.size < 5) {
                matchdutyList.add(0)
            }
        }
        myResponse.close()
    } catch (e: Exception) {
        LogInfo.e("sssss", "crash")
        e.printStackTrace()
        //若長度小於5則補到5
        while (matchdutyList.size < 5) {
            matchdutyList.add(0)
        }
    }
}
