/*
 * Builds two Retrofit instances, one for the mobile API and one for the web API. Both share one
 * OkHttp client with 30-second connect, read and write timeouts, and both convert JSON with Gson.
 * The host is chosen once, when the object is first accessed: debug builds use the test hosts if a
 * marker file exists in external storage. Each base URL passes through UrlUtils.toServer before
 * use.
 */
package com.lorderel.api

import android.os.Environment
import com.lorderel.function.utils.UrlUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tw.com.ralderio.onehr1.BuildConfig

object RetrofitClient {
    
    private const val BASE_URL = "https://api.jobboard.example/" // 實際環境
    private const val TEST_BASE_URL = "http://192.168.1.234/" // 測試環境 (本地IP)

    private const val WEB_BASE_URL = "https://web.jobboard.example/"
    private const val TEST_WEB_BASE_URL = "https://web-qa.jobboard.example/"
    /**
     * Checked only while the object initializes, so creating or deleting the file later changes
     * nothing until the process restarts.
     */
    val testFile = File(Environment.getExternalStorageDirectory().path+File.separator+"Global_Chinese_app1111_Testfile.txt")
    // 除錯版且測試檔存在時使用測試環境
    val isTestEnvironment = BuildConfig.DEBUG && testFile.exists()

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE // 關閉詳細日誌
    }

    
    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(UrlUtils.toServer(if(isTestEnvironment) TEST_BASE_URL else BASE_URL))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val retrofitforWebApi: Retrofit = Retrofit.Builder()
        .baseUrl(UrlUtils.toServer(if(isTestEnvironment) TEST_WEB_BASE_URL else WEB_BASE_URL))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
