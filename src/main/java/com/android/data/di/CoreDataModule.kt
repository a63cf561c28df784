/*
 * Provides the data layer's Koin singletons: a lenient JSON parser, an OkHttp client with
 * 30-second timeouts and a logging interceptor, a Retrofit instance built from both, the API
 * service it creates, the preference and cache sources, and the repository combining service,
 * cache and viewed-activity source. Each is created once on first request and shared through
 * get(); only coreDataModule is public.
 */
package com.android.data.di

import com.android.data.localDataSource.preference.SharedPreferenceDataSource
import com.android.data.localDataSource.preference.ViewedActivityDataSource
import com.android.data.memoryDataSource.ActivityCacheDataSource
import com.android.data.remoteDataSource.MasaApiService
import com.android.data.repository.ActivityRepository
import com.android.data.utils.network.LogInterceptor
import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

private val networkModule = module {
    single {
        // Unknown keys in responses are skipped rather than failing decoding, and lenient mode
        // accepts non-strict JSON input.
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
    single {
        OkHttpClient.Builder().run {
            connectTimeout(
                timeout = 30L,
                unit = TimeUnit.SECONDS,
            )
            readTimeout(
                timeout = 30L,
                unit = TimeUnit.SECONDS,
            )
            writeTimeout(
                timeout = 30L,
                unit = TimeUnit.SECONDS,
            )
            addInterceptor(LogInterceptor())
            build()
        }
    }

    single {
        Retrofit.Builder().run {
            // The environment is read once, when this single is first built, so later environment
            // changes do not reach this instance.
            baseUrl(MasaApiEnvironment.current().baseUrl)
            // Retrofit tries converters in order, so scalars handles String and primitive bodies
            // before JSON takes the rest.
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(
                get<Json>().asConverterFactory("application/json; charset=UTF8".toMediaType())
            )
            // Lets service methods declare Result return types.
            addCallAdapterFactory(ResultCallAdapterFactory.create())
            client(get<OkHttpClient>())
            build()
        }
    }

    single { get<Retrofit>().create(MasaApiService::class.java) }
}

private val preferenceModule = module {
    single { ViewedActivityDataSource(get()) }
    single { SharedPreferenceDataSource(get()) }
}

private val cacheModule = module {
    single { ActivityCacheDataSource() }
}

private val repoModule = module {
    single {
        ActivityRepository(
            get<MasaApiService>(),
            get<ActivityCacheDataSource>(),
            get<ViewedActivityDataSource>(),
        )
    }
}

// Declared last so the included modules are already initialized.
val coreDataModule: Module = module {
    includes(
        networkModule,
        preferenceModule,
        cacheModule,
        repoModule,
    )
}
