// Stand-in for com.skydoves:retrofit-adapters-result (ResultCallAdapterFactory): lets Retrofit service
// methods, suspend or not, return kotlin.Result<T>; an HTTP error or I/O failure becomes Result.failure.
package com.skydoves.retrofit.adapters.result

import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Turns a Retrofit return type of Call<Result<T>> (how a suspend function returning Result<T>
 * arrives) or Result<T> into kotlin.Result, and declines other types with null. A 2xx reply with a
 * non-null body becomes success; any other reply becomes an HttpException failure. The blocking
 * form maps any thrown error to failure. The wrapped call posts each outcome to the main looper,
 * and it reports failures through onResponse as well.
 */
class ResultCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val raw = getRawType(returnType)
        if (raw == Call::class.java) {
            // suspend fun ...: Result<T> arrives as Call<Result<T>>
            val inner = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(inner) != Result::class.java) return null
            val body = getParameterUpperBound(0, inner as ParameterizedType)
            return object : CallAdapter<Any, Call<Result<Any>>> {
                override fun responseType(): Type = body
                override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
            }
        }
        if (raw == Result::class.java) {
            val body = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, Result<Any>> {
                override fun responseType(): Type = body
                override fun adapt(call: Call<Any>): Result<Any> =
                    runCatching { call.execute() }.fold({ toResult(it) }, { Result.failure(it) })
            }
        }
        return null
    }

    // Replies reach the caller on the main thread, as Retrofit's Android platform hands them over: a suspend
    // caller has suspended by then (a Result handed back before it suspends is read as unboxed and fails).
    private class ResultCall(private val delegate: Call<Any>) : Call<Result<Any>> {
        private val main = Handler(Looper.getMainLooper())

        override fun enqueue(callback: Callback<Result<Any>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    main.post { callback.onResponse(this@ResultCall, Response.success(toResult(response))) }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    main.post { callback.onResponse(this@ResultCall, Response.success(Result.failure(t))) }
                }
            })
        }

        override fun execute(): Response<Result<Any>> =
            try {
                Response.success(toResult(delegate.execute()))
            } catch (e: IOException) {
                Response.success(Result.failure(e))
            }

        override fun clone(): Call<Result<Any>> = ResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        @JvmStatic
        fun create(): ResultCallAdapterFactory = ResultCallAdapterFactory()

        private fun toResult(response: Response<Any>): Result<Any> {
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                Result.success(body)
            } else {
                Result.failure(HttpException(response))
            }
        }
    }
}
