package tw.com.ralderio.onehr1.viewmodel

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentData.QuantityListOutput
import com.lorderel.api.data.TalentPost.QuantityListPost
import com.lorderel.api.data.TalentPost.VipStatusOutput
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import tw.com.ralderio.onehr1.data.ApiResultCode
import tw.com.ralderio.onehr1.utils.Utils

/**
 * Activity-scoped state shared by the main screens:
 * - a cache of list pages (key → object) so a list rebuilt after navigation shows what it showed;
 * - the job-manage search keyword and group filter;
 * - the fragment a resume detail was opened from, the company-page token and the back-navigation
 *   flags of the notice lists;
 * - whether the logged-in account's data is ready, the unread badge of the talent tabs and the
 *   VIP status last read on the member page.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {

    private val cache = HashMap<String, Any?>()

    // A returning user's session is kept: the account's data is ready from the start.
    private val _accountInfoDataStatus = MutableLiveData<Boolean>(Utils.isLogin(application))
    val accountInfoDataStatus: LiveData<Boolean> get() = _accountInfoDataStatus

    private val _recruitUnreadCount = MutableLiveData<Boolean>()
    /** True while some application is unread (badge of the "主動應徵" tab). */
    val recruitUnreadCount: LiveData<Boolean> get() = _recruitUnreadCount

    private val _visitUnreadCount = MutableLiveData<Boolean>()
    /** Badge of the visitor tab. */
    val visitUnreadCount: LiveData<Boolean> get() = _visitUnreadCount

    private val _vipStatus = MutableLiveData<VipStatusOutput>()

    var searchKeyword: String = ""
    var filterGroup: ArrayList<Int> = ArrayList()
    var sourceFragmentId: Int = 0
    var recruitLoginGuid: String = ""
    var isReturningFromOtherNav: Boolean = false

    private var returningFromBackground = false

    private val processObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            returningFromBackground = true
        }
    }

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
    }

    override fun onCleared() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processObserver)
        super.onCleared()
    }

    fun cacheData(key: String, data: Any?) {
        cache[key] = data
    }

    fun getCachedData(key: String): Any? = cache[key]

    fun hasCachedData(key: String): Boolean = cache[key] != null

    fun clearCache(key: String) {
        cache.remove(key)
    }

    fun clearAllCache() {
        cache.clear()
    }

    /** Drops every cached job-manage list ("job_list_…" keys). */
    fun clearJobManageCache() {
        cache.keys.removeAll { it.startsWith(JOB_LIST_PREFIX) }
    }

    /** Drops the cached list, tab data, request and total of one job-manage tab. */
    fun clearJobManageTabCache(tabPosition: Int) {
        for (part in JOB_LIST_PARTS) {
            cache.remove("$JOB_LIST_PREFIX$part$tabPosition")
        }
    }

    /** A user has logged in: the caches of the previous account go, and its data is ready. */
    fun login() {
        cache.clear()
        searchKeyword = ""
        filterGroup = ArrayList()
        _accountInfoDataStatus.value = true
    }

    /** True once after the app came back from the background; later calls return false. */
    fun consumeReturningFromBackground(): Boolean {
        val value = returningFromBackground
        returningFromBackground = false
        return value
    }

    /** Asks the server for the unread applications (QuantityList) and updates the tab badge. */
    fun getQuantity(guid: String?) {
        if (guid.isNullOrEmpty()) return
        val post = QuantityListPost().apply {
            setKind(0)
            setOneOut(16)
        }
        ApiManager.getInstance().getQuantityListData(TAG_QUANTITY, post, guid, object : ConnectListener {
            override fun onResult(result: ResultHttpData?) {
                val output = result?.rtnData as? QuantityListOutput
                if (result?.rtnCode == ApiResultCode.IsSuccess && output != null) {
                    _recruitUnreadCount.postValue(output.inComingCnt > 0)
                }
            }
        })
    }

    fun notifyVipStatusChangedFromMember(status: VipStatusOutput?) {
        status?.let { _vipStatus.value = it }
    }

    companion object {
        private const val TAG_QUANTITY = ApiAction.API_TALENT_ACTION_GET_QUANTITY_LIST
        private const val JOB_LIST_PREFIX = "job_list_"
        private val JOB_LIST_PARTS = listOf("", "tab_data_", "post_", "total_size_")
    }
}
