/*
 * Builds CompanyMediaViewModel instances for ViewModelProvider. The companion create makes two
 * Retrofit service proxies from the shared web API client, wraps them in a CompanyMediaRepository,
 * and gives that repository to a new factory. The factory then passes the application and
 * repository to the view model.
 */
package tw.com.ralderio.onehr1.view.company

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorderel.api.RetrofitClient
import com.lorderel.api.data.CompanyProduct
import com.lorderel.api.data.CompanyWorkAndVideo
import tw.com.ralderio.onehr1.http.CompanyMediaRepository
import tw.com.ralderio.onehr1.viewmodel.CompanyMediaViewModel

class CompanyMediaViewModelFactory(
    private val application: Application,
    private val repository: CompanyMediaRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of CompanyMediaViewModel. Any
        // other class throws.
        if (modelClass.isAssignableFrom(CompanyMediaViewModel::class.java)) {
            return CompanyMediaViewModel(application, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

    companion object {
        fun create(application: Application): CompanyMediaViewModelFactory {
            // Each call builds new service proxies and a new repository.
            val webApi = RetrofitClient.retrofitforWebApi
            val workApi = webApi.create(CompanyWorkAndVideo::class.java)
            val productApi = webApi.create(CompanyProduct::class.java)
            val repository = CompanyMediaRepository(workApi, productApi)
            return CompanyMediaViewModelFactory(application, repository)
        }
    }
}
