/*
 * Loads the organ's call logs through CallLogRepository in viewModelScope. It keeps the entries
 * whose user number equals userNo and whose start time falls in the last 90 days. It publishes the
 * list, an empty-state message and a loading flag, and sends failures to the inherited error
 * LiveData. setParams should come before loadDataIfNeeded, because the numbers are 0 until then.
 */
package tw.com.ralderio.onehr1.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

import tw.com.ralderio.onehr1.apiRepository.CallLogRepository
import tw.com.ralderio.onehr1.view.notice.LogsItem

/**
 * Call logs of the organ, as CallLogFragment shows them: the current user's calls of the last 90
 * days.
 */
class CallLogViewModel(application: Application) : BaseViewModel(application) {

    private val repository = CallLogRepository()

    /**
     * These stay 0 until setParams, and a fetch made then uses organ 0 and keeps only entries
     * whose uNo is 0.
     */
    private var organNo = 0
    private var userNo = 0

    private val _filteredLogs = MutableLiveData<List<LogsItem>>()
    val filteredLogs: LiveData<List<LogsItem>> = _filteredLogs

    // null while there are logs to show
    private val _emptyMessage = MutableLiveData<String?>()
    val emptyMessage: LiveData<String?> = _emptyMessage

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * This guard stops overlapping fetches; a call made while one runs returns at once.
     */
    private var isFetching = false

    fun setParams(organNo: Int, userNo: Int) {
        this.organNo = organNo
        this.userNo = userNo
    }

    /**
     * Fetches the list unless a fetch is running. A failure leaves the shown list as it is.
     */
    fun loadDataIfNeeded() {
        if (isFetching) return
        isFetching = true
        _isLoading.value = true
        viewModelScope.launch {
            try {
                repository.getCallLogList(organNo)
                    .onSuccess { output ->
                        val ninetyDaysAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -90) }.timeInMillis
                        // The cutoff is the current time minus 90 calendar days, taken once per
                        // result. An entry at exactly the cutoff is kept, and one a second earlier
                        // is dropped.
                        val logs = output.logs.filter { it.uNo == userNo && isWithin90Days(it.startTime, ninetyDaysAgo) }
                        _filteredLogs.value = logs
                        _emptyMessage.value = if (logs.isEmpty()) "目前尚無通話紀錄，開始與求職者聯繫吧！" else null
                    }
                    .onFailure { _error.value = it.message }
            } finally {
                // This runs on success, failure and cancellation alike, so the next call can fetch
                // again.
                isFetching = false
                _isLoading.value = false
            }
        }
    }

    private fun isWithin90Days(dateTimeStr: String, ninetyDaysAgo: Long): Boolean {
        return try {
            // The text must match "yyyy-MM-dd HH:mm:ss" and is read in the device's time zone. An
            // entry that fails to parse is treated as outside the window and dropped.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTimeStr)
            date != null && date.time >= ninetyDaysAgo
        } catch (e: Exception) {
            false
        }
    }
}
