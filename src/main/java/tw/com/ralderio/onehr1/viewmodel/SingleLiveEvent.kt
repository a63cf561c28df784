/*
 * Delivers each value set through setValue at most once. setValue raises a pending flag, and each
 * wrapped observer forwards a change only if it clears that flag first. Among several observers
 * only one receives it, and a later subscriber gets no stale value.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

@StabilityInferred(parameters = 0)
class SingleLiveEvent<T>: MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
