/*
 * Builds CompanyProfileViewModel for ViewModelProvider from the held application, use case and
 * dispatcher, leaving the style-log callback at its constructor default.
 */
package tw.com.ralderio.onehr1.companyprofile.presentation

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.CoroutineDispatcher

import tw.com.ralderio.onehr1.companyprofile.usecase.GenerateCompanyProfileUseCase

/**
 * 公司介紹 ViewModel 工廠。
 */
class CompanyProfileViewModelFactory(
    private val application: Application,
    private val generateCompanyProfileUseCase: GenerateCompanyProfileUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because T is erased at runtime, and the isAssignableFrom test guards
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for a supertype such as ViewModel itself also passes this test.
        if (modelClass.isAssignableFrom(CompanyProfileViewModel::class.java)) {
            return CompanyProfileViewModel(
                application = application,
                generateCompanyProfileUseCase = generateCompanyProfileUseCase,
                ioDispatcher = ioDispatcher
            ) as T
        }
        // Any other class throws.
        throw IllegalArgumentException("不支援的 ViewModel 類型：${modelClass.name}")
    }
}
