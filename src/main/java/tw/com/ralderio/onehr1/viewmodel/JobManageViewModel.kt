/*
 * Passes a tab position from notifyRefresh to fragments observing getRefreshEvent; setting the
 * value directly requires calling on the main thread.
 */
package tw.com.ralderio.onehr1.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class JobManageViewModel(application: Application) : BaseViewModel(application) {

    private val _refreshEvent = MutableLiveData<Int?>()

    /**
     * ç›£è½åˆ·æ–°äº‹ä»¶ï¼ˆFragment è§€å¯Ÿï¼‰
     */
    fun getRefreshEvent(): LiveData<Int?> = _refreshEvent

    fun notifyRefresh(tabPosition: Int) {
        _refreshEvent.value = tabPosition
    }
}
