package tw.com.ralderio.onehr1.view.home

import android.content.ComponentCallbacks

import com.android.data.repository.ActivityRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ActivityRepository] from the Koin scope of the given component.
 */
class ActivityRepositoryFactory<T : Any>(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : () -> T {

    /**
     * Resolve the repository from the component's Koin scope.
     */
    override operator fun invoke(): T =
        componentCallbacks.getKoinScope().get(
            clazz = ActivityRepository::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
