package tw.com.ralderio.onehr1.view.home

import androidx.lifecycle.Observer

/**
 * Lets a plain lambda observe LiveData; every value, null included, is passed straight through.
 */
internal class ObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Adapters wrapping the same function are equal, so an observer can be removed again
    override fun equals(other: Any?): Boolean =
        other is ObserverAdapter && function == other.function

    /**
     * Kept consistent with equals, which compares only the wrapped function.
     */
    override fun hashCode(): Int = function.hashCode()
}
