package tw.com.ralderio.onehr1.view.home

import android.content.ComponentCallbacks

import com.android.data.remoteDataSource.MasaApiService

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [MasaApiService] from the Koin scope of the given component.
 */
class MasaApiServiceFactory<T : Any>(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : () -> T {

    /**
     * Resolve the service from the component's Koin scope.
     */
    override operator fun invoke(): T =
        componentCallbacks.getKoinScope().get(
            clazz = MasaApiService::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
