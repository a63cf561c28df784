package tw.com.ralderio.onehr1.view.company.logo.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tw.com.ralderio.onehr1.view.company.logo.CompanyLogoRepository
import tw.com.ralderio.onehr1.view.company.logo.createCompanyLogoRepository
import tw.com.ralderio.onehr1.view.company.logo.CompanyLogoViewModel

/**
 * CompanyLogoModule DI 模組
 */
val companyLogoModule = module {
    // A single instance, so every view model shares one repository built from the application
    // context.
    single<CompanyLogoRepository> {
        createCompanyLogoRepository(context = androidContext())
    }
    // Each view-model owner gets its own instance, wired to the shared repository above.
    viewModel {
        val repository = get<CompanyLogoRepository>()
        CompanyLogoViewModel(repository = repository)
    }
}
