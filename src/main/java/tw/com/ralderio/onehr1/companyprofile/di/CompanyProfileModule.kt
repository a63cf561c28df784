/*
 * Koin module that builds the company profile stack as singletons. An API client and an
 * application-backed source data provider feed the repository, and the repository feeds
 * GenerateCompanyProfileUseCase. The view model factory receives the application, that use case
 * and a named IO dispatcher. Each get() resolves the binding registered for the requested type, so
 * every layer is created on first request in dependency order.
 */
package tw.com.ralderio.onehr1.companyprofile.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import tw.com.ralderio.onehr1.companyprofile.presentation.CompanyProfileViewModelFactory
import tw.com.ralderio.onehr1.companyprofile.remote.ApiManagerCompanyProfileApiClient
import tw.com.ralderio.onehr1.companyprofile.remote.CompanyProfileApiClient
import tw.com.ralderio.onehr1.companyprofile.repository.CompanyProfileRepository
import tw.com.ralderio.onehr1.companyprofile.repository.CompanyProfileRepositoryImpl
import tw.com.ralderio.onehr1.companyprofile.repository.CompanyProfileSourceDataProvider
import tw.com.ralderio.onehr1.companyprofile.repository.DefaultCompanyProfileSourceDataProvider
import tw.com.ralderio.onehr1.companyprofile.usecase.GenerateCompanyProfileUseCase

/**
 * The same name tags the dispatcher definition and its lookup below; changing one without the
 * other breaks resolution.
 */
private const val COMPANY_PROFILE_IO_DISPATCHER = "CompanyProfileIoDispatcher"
val companyProfileModule = module {
    single<CompanyProfileApiClient> {
        ApiManagerCompanyProfileApiClient()
    }
    single<CompanyProfileSourceDataProvider> {
        DefaultCompanyProfileSourceDataProvider(androidApplication())
    }
    // Both get() calls resolve by the interface types declared in the two singles above.
    single<CompanyProfileRepository> {
        CompanyProfileRepositoryImpl(
            apiClient = get(),
            sourceDataProvider = get()
        )
    }
    single { GenerateCompanyProfileUseCase(get()) }
    // The qualifier keeps this dispatcher apart from any other CoroutineDispatcher binding.
    single<CoroutineDispatcher>(named(COMPANY_PROFILE_IO_DISPATCHER)) {
        Dispatchers.IO
    }
    // Dispatchers.IO is supplied through the parameter named ioDispatcher.
    single {
        CompanyProfileViewModelFactory(
            application = androidApplication(),
            generateCompanyProfileUseCase = get(),
            ioDispatcher = get(
                qualifier = named(
                    name = COMPANY_PROFILE_IO_DISPATCHER,
                )
            ),
        )
    }
}
