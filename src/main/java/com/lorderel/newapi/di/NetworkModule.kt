/*
 * Declares the Koin modules that wire up the HTTP client, the i18n API stack, two view models and
 * the VoIP message service, plus accessors with JVM names for callers outside Kotlin. The
 * qualified OkHttpClient in networkModule is shared: i18nModule's Retrofit and NoLoginViewModel
 * both resolve it by that qualifier, so networkModule has to be loaded with them. i18nModule
 * builds Retrofit, then the service, then the repository on top of it, each as a singleton.
 */
package com.lorderel.newapi.di

import android.app.Application
import com.lorderel.api.ApiManager
import com.lorderel.function.utils.UrlUtils
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.I18nApiService
import com.lorderel.newapi.core.utils.InMemoryUuidProvider
import com.lorderel.newapi.core.utils.UuidProvider
import com.lorderel.newapi.voip.VoIPMessageImpl
import com.mumble1111.IVoIPMessageService
import com.mumble1111.newapi.VoipRepository
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tw.com.ralderio.onehr1.view.login.NoLoginViewModel
import tw.com.ralderio.onehr1.view.voicePhone.VoipSettingViewModel
import java.util.concurrent.TimeUnit

private const val I18N_BASE_URL = "https://api.jobboard.example/"
private const val I18N_TEST_BASE_URL = "https://uat-api.jobboard.example/"

/**
 * These qualifier names keep these instances apart from any other OkHttpClient or Retrofit
 * bindings in the graph.
 */
private const val I18N_OKHTTP = "I18NOkHttp"
private const val I18N_RETROFIT = "I18nRetrofit"

val networkModule = module {
    // The logging interceptor is set to level NONE, so it logs nothing. callTimeout caps the
    // entire call at 30 seconds, including the 30-second read.
    single(named(I18N_OKHTTP)) {
        OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
    }
}

val i18nModule = module {

    single<UuidProvider> { InMemoryUuidProvider() }

    single(named(I18N_RETROFIT)) {
        Retrofit.Builder()
            .baseUrl(UrlUtils.toServer(I18N_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .client(get(named(I18N_OKHTTP)))
            .build()
    }

    single<I18nApiService> {
        get<Retrofit>(named(I18N_RETROFIT)).create(I18nApiService::class.java)
    }

    // This binding is resolved by type, so every injection of I18nApiRepository receives this one
    // instance.
    single {
        I18nApiRepository(get<I18nApiService>())
    }
}

val viewModelModule = module {
    // These are factory bindings rather than single ones, so every request builds a new view
    // model.
    factory {
        VoipSettingViewModel(
            get<VoipRepository>(),
            get<Application>()
        )
    }
    factory {
        NoLoginViewModel(
            get(
                named(I18N_OKHTTP)
            )
        )
    }
}

val voipModule = module {
    // ApiManager.getInstance() is called when the service is first requested, not when the module
    // loads.
    single<IVoIPMessageService> {
        VoIPMessageImpl(
            ApiManager.getInstance(),
            androidContext()
        )
    }
}

/**
 * The modules as appOnCreateKt hands them to Koin. Each property's own JVM getter already has the
 * get...Module name, so these functions take another one.
 */
@JvmName("networkModuleForKoin")
fun getNetworkModule() = networkModule

@JvmName("i18nModuleForKoin")
fun getI18nModule() = i18nModule

@JvmName("viewModelModuleForKoin")
fun getViewModelModule() = viewModelModule

@JvmName("voipModuleForKoin")
fun getVoipModule() = voipModule
