/*
 * Bootstraps the app: appOnCreateKt registers the Koin modules, then initialises MumbleService,
 * EnvironmentConfig and AppAnalytics in that order. appInitMumble runs only when a saved login
 * exists, and starts the VoIP organization setup in the background using values stored through
 * SharedPreferencesManager.
 */
package tw.com.ralderio.onehr1

import android.content.Context
import com.android.data.di.coreDataModule
import com.android.data.utils.configs.EnvironmentConfig
import com.android.presentation.di.corePresentationModule
import com.lorderel.newapi.di.getI18nModule
import com.lorderel.newapi.di.getNetworkModule
import com.lorderel.newapi.di.getViewModelModule
import com.lorderel.newapi.di.getVoipModule
import com.mumble1111.di.mumbleModule
import com.mumble1111.model.AppType
import com.mumble1111.model.MumbleService
import com.mumble1111.newapi.VoipRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.ksp.generated.module
import se.talvitec.mumla.HumlaModule
import tw.com.ralderio.onehr1.apiRepository.AppAnalytics
import tw.com.ralderio.onehr1.companyprofile.di.companyProfileModule
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.view.company.logo.di.companyLogoModule

/**
 * APP 初始化時自動帶入聊聊
 */
fun appInitMumble(context: Context, voipRepository: Lazy<VoipRepository>) {
    val loginInfo = SharedPreferencesManager.getLogin(context)
    // A stored login value of "noLogin" marks a logged-out user, and no VoIP setup is started for
    // that user.
    if (loginInfo != "noLogin"){
        GlobalScope.launch {
            // The Lazy repository is first resolved here, on the background coroutine, so nothing
            // is looked up for logged-out users; the organization user number is passed to it as
            // text.
            voipRepository.value.initOrganization(
                SharedPreferencesManager.getOrganUserNo(context).toString(),
                SharedPreferencesManager.getAccountOrgan(context),
                SharedPreferencesManager.getDeviceId(context),
                SharedPreferencesManager.getOrganLogoUrl(context)
            )
        }
    }
}

fun appOnCreateKt(application: Recruit1111Application) {
    // Koin is started before the other initialisers. It may be started only once per process,
    // because a second start raises an error.
    GlobalContext.startKoin{
        androidContext(application)
        modules(
            mumbleModule,
            getNetworkModule(),
            getI18nModule(),
            getViewModelModule(),
            companyLogoModule,
            getVoipModule(),
            HumlaModule().module,
            coreDataModule,
            corePresentationModule,
            companyProfileModule,
        )
    }
    MumbleService.init(
        application,
        false,
        "YOUR_API_KEY",
        AppType.TALENT
    )
    // This AppType comes from the data layer's enumeration package and is a separate type from the
    // mumble AppType passed above.
    EnvironmentConfig.initialize(
        com.android.data.enumeration.AppType.TALENT,
        "YOUR_API_KEY"
    )
    // Until this runs, AppAnalytics.sendEvent drops every event, including the API timing events
    // sent by awaitResult.
    AppAnalytics.init(application)
}
