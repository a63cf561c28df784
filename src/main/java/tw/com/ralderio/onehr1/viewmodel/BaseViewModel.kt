package tw.com.ralderio.onehr1.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorderel.api.data.TalentPost.BaseOutput

/**
 * Common parent of the app's view models that need the Application (for preferences and
 * resources).
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The member guid the requests are sent with. A field (no accessors), so that getGuid and
     * setGuid below can be called by that name.
     */
    @JvmField
    protected var guid: String = ""

    protected val _needLogout = MutableLiveData<String>()

    protected val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    fun getGuid(): String = guid

    fun setGuid(guid: String) {
        this.guid = guid
    }

    /**
     * Whether the guid the requests need has been set.
     */
    fun checkGuidParams(): Boolean = guid.isNotEmpty()

    /**
     * Handles the statuses that end the session (-1, -2: the server message goes to _needLogout)
     * or that are errors (-3: to _error). Returns true when the output was handled here and the
     * caller should not read it further.
     */
    protected fun handleApiStatus(output: BaseOutput): Boolean {
        return when (output.isSuccess) {
            -1, -2 -> {
                _needLogout.value = output.msg
                true
            }
            -3 -> {
                _error.value = output.msg
                true
            }
            else -> false
        }
    }
}
