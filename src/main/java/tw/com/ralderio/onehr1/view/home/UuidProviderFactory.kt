/*
 * Supplies a UuidProvider on demand by resolving it from the Koin scope of a component, with an
 * optional qualifier and parameters.
 */
package tw.com.ralderio.onehr1.view.home

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.utils.UuidProvider

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Every invoke does a fresh lookup, so whether callers share one instance depends on how the scope
 * declares it.
 */
class UuidProviderFactory<T : Any>(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : () -> T {

    /**
     * Resolve the provider from the component's Koin scope.
     */
    override operator fun invoke(): T =
        componentCallbacks.getKoinScope().get(
            clazz = UuidProvider::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
