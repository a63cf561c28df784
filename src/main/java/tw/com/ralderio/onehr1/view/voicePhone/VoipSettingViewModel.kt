/*
 * Backs a screen for VoIP call availability. It loads settings through VoipRepository into a
 * UiState StateFlow, lets the UI edit the enabled switch, the weekday and weekend day sets, time
 * ranges and all-day flags, and sends the current state back. Edits set isChanged. saveAllSetting
 * and toggleVoipEnabled clear it and call setVoipSetting, which reports the outcome on the event
 * SharedFlow. Repository calls run on Dispatchers.IO inside viewModelScope, and every state change
 * goes through update so each edit is an atomic copy. On API 34 and later, full-screen
 * notification permission is read from NotificationManager.
 */
package tw.com.ralderio.onehr1.view.voicePhone

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mumble1111.model.GenericError
import com.mumble1111.model.OrganizationNo
import com.mumble1111.model.VoipSetting
import com.mumble1111.model.VoipSettingItem
import com.mumble1111.newapi.VoipRepository
import com.mumble1111.newapi.core.gsonInstance
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

/**
 * The Application is kept only to reach the notification system service, and the repository serves
 * the remote get and set calls.
 */
class VoipSettingViewModel(private val voipRepository: VoipRepository, private val application: Application) : ViewModel() {
    companion object {
        /**
         * These HH:mm strings are parsed once into the LocalTime fields below. The 00:00 to 23:59
         * pair is what selectedAllDay writes and what checkIsAllDay accepts as all day.
         */
        private const val MIN_START_TIME: String = "00:00"
        private const val MAX_END_TIME = "23:59"
        private const val DEFAULT_START_TIME = "09:00"
        private const val DEFAULT_END_TIME = "18:00"
    }

    /**
     * Lazy, so the service is looked up on the first updateFullScreenNotificationStatus call. The
     * safe cast yields null instead of throwing, and that method maps null to DISABLED.
     */
    private val notificationManager by lazy {
        application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }
    private val defaultStartTime = LocalTime.parse(DEFAULT_START_TIME)
    private val defaultEndTime = LocalTime.parse(DEFAULT_END_TIME)
    private val minStartTime = LocalTime.parse(MIN_START_TIME)
    private val maxEndTime = LocalTime.parse(MAX_END_TIME)
    /**
     * Starts with isLoading true, and getVoipSetting sets it to false on both success and failure.
     */
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()
    /**
     * Has no replay and no buffer. If nothing is collecting, an emitted event is dropped; with
     * collectors, emit suspends until each one receives it.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    data class UiState(
            val isLoading: Boolean = true,
            val isChanged: Boolean = false,
            val voipEnabled: Boolean = true,
            val weekdays: SettingItem = SettingItem(),
            val weekends: SettingItem = SettingItem(),
            val fullScreenNotification: CanUseFullScreenIntent = CanUseFullScreenIntent.DISABLED,
    ) {
        // Computed on every access. voipEnabled is inverted into voipBlock, and both day groups
        // pass through VoipSettingItem.from. isAllDay, isChanged, isLoading and
        // fullScreenNotification are not part of what gets sent.
        val voipSetting: VoipSetting
            get() = VoipSetting(
                    voipBlock = !voipEnabled,
                    weekdays = VoipSettingItem.from(
                            week = weekdays.week,
                            startTime = weekdays.startTime,
                            endTime = weekdays.endTime
                    ),
                    weekend = VoipSettingItem.from(
                            week = weekends.week,
                            startTime = weekends.startTime,
                            endTime = weekends.endTime
                    )
            )
    }

    /**
     * The defaults are no days and the whole day from MIN to MAX. getVoipSetting replaces them
     * with loaded values or with 09:00–18:00 fallbacks.
     */
    data class SettingItem(
            val week: List<DayOfWeek> = listOf(),
            val isAllDay: Boolean = false,
            val startTime: LocalTime = LocalTime.MIN,
            val endTime: LocalTime = LocalTime.MAX
    )

    sealed interface Event {
        data object SaveError : Event
        data class SaveSuccess(val showHint: Boolean, val payload: VoipSetting?) : Event
    }

    /**
     * Only hour and minute are compared, so 00:00 to 23:59:30 also counts as all day. For example,
     * "00:00-23:59" gives true and "00:00-23:00" gives false.
     */
    private fun checkIsAllDay(startTime: LocalTime, endTime: LocalTime): Boolean {
        return startTime.hour == 0 && startTime.minute == 0 && endTime.hour == 23 && endTime.minute == 59
    }

    /**
     * The list passes through an insertion-ordered set, which also drops duplicates. A newly added
     * day goes to the end, so [MON, WED] with TUE toggled becomes [MON, WED, TUE].
     */
    private fun toggleDay(week: DayOfWeek, item: SettingItem): SettingItem {
        val days = item.week.toMutableSet()

        if (week in days) {
            days.remove(week)
        } else {
            days.add(week)
        }
        return item.copy(week = days.toList())
    }

    private fun setVoipSetting(userId: String, emitSuccessEvent: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // State is read when the coroutine runs, not when it is called. Callers therefore
            // update state first, and any edit landing in between is also sent.
            val voipSetting = state.value.voipSetting
            val result = voipRepository.setVoipSetting(OrganizationNo.parse(userId), voipSetting)

            if (result.isSuccess) {
                // showHint is true from saveAllSetting and false from toggleVoipEnabled. The
                // payload is the exact setting that was sent.
                val emitEvent = Event.SaveSuccess(showHint = emitSuccessEvent, payload = voipSetting)

                _event.emit(emitEvent)
            } else {
                result.exceptionOrNull()?.let { exception ->
                    if (exception is HttpException) {
                        // The error body is read and parsed only for logging, and every branch
                        // ends in a single SaveError. The catch logs the parse exception and
                        // returns, so the emit below is not repeated.
                        try {
                            val errorBody = exception.response()?.errorBody()?.string()
                            Timber.d("ErrorBody ${exception.code()}: $errorBody")
                            gsonInstance.fromJson(errorBody, GenericError::class.java)
                        } catch (e: Exception) {
                            Timber.e(e, "儲存 Voip 設定錯誤")
                            _event.emit(Event.SaveError)
                            return@launch
                        }
                        Timber.e(exception, "儲存 Voip 設定錯誤")
                        _event.emit(Event.SaveError)
                    } else {
                        Timber.e(exception, "儲存 Voip 設定錯誤")
                        _event.emit(Event.SaveError)
                    }
                }
            }
        }
    }

    private fun toSettingItem(voipSettingItem: VoipSettingItem): SettingItem? {
        return runCatching {
            // Expects "start-end", so "08:30-17:00" gives 08:30 and 17:00. A lone "08:30" keeps
            // 08:30 and falls back to 18:00 for the end, while an empty string fails to parse and
            // the whole item becomes null.
            val time = voipSettingItem.time.split("-")
            val startTime = time.getOrNull(0)?.let { LocalTime.parse(it) } ?: defaultStartTime
            val endTime = time.getOrNull(1)?.let { LocalTime.parse(it) } ?: defaultEndTime

            SettingItem(
                week = voipSettingItem.week.toSet().map { DayOfWeek.of(it.toInt()) },
                isAllDay = checkIsAllDay(startTime, endTime),
                startTime = startTime,
                endTime = endTime
            )
        }.getOrNull()
    }

    fun getVoipSetting(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = voipRepository.getVoipSetting(OrganizationNo.parse(userId))

            if (result.isSuccess) {
                val success = result.getOrThrow()
                Timber.d("getVoipSetting onSuccess $success")

                _state.update {
                    it.copy(
                        isLoading = false,
                        voipEnabled = !(success.voipSetting?.voipBlock ?: false),
                        weekdays = success.voipSetting?.weekdays?.let { toSettingItem(it) } ?: SettingItem(week = listOf(1, 2, 3, 4, 5).map { DayOfWeek.of(it) }, isAllDay = false, startTime = defaultStartTime, endTime = defaultEndTime),
                        weekends = success.voipSetting?.weekend?.let { toSettingItem(it) } ?: SettingItem(week = listOf(6, 7).map { DayOfWeek.of(it) }, isAllDay = false, startTime = defaultStartTime, endTime = defaultEndTime)
                    )
                }
            } else {
                // Every failure path only clears isLoading, so the other fields keep their UiState
                // defaults.
                result.exceptionOrNull()?.let { error ->
                    if (error is HttpException) {
                        try {
                            val errorBody = error.response()?.errorBody()?.string()
                            Timber.d("ErrorBody ${error.code()}: $errorBody")
                            gsonInstance.fromJson(errorBody, GenericError::class.java)
                        } catch (e: Exception) {
                            Timber.d(e, "getVoipSetting onError")

                            _state.update {
                                it.copy(isLoading = false)
                            }
                            return@launch
                        }
                        Timber.d(error, "getVoipSetting onError")

                        _state.update {
                            it.copy(isLoading = false)
                        }
                    } else {
                        Timber.d(error, "getVoipSetting onError")

                        _state.update {
                            it.copy(isLoading = false)
                        }
                    }
                }
            }
        }
    }

    fun saveAllSetting(userId: String) {
        // isChanged is cleared before the request starts, so it stays false even if the save fails
        // later. SaveError is then the only signal.
        _state.update { it.copy(isChanged = false) }
        setVoipSetting(userId, true)
    }

    /**
     * Selecting writes 00:00–23:59. Deselecting writes 09:00–18:00, which discards any earlier
     * custom times for that group.
     */
    fun selectedAllDay(isWeekdays: Boolean, selected: Boolean) {
        if (isWeekdays) {
            val startTime = if (selected) minStartTime else defaultStartTime
            val endTime = if (selected) maxEndTime else defaultEndTime

            _state.update { value ->
                value.copy(
                    isChanged = true,
                    weekdays = value.weekdays.copy(
                        isAllDay = selected,
                        startTime = startTime,
                        endTime = endTime
                    )
                )
            }
        } else {
            val startTime = if (selected) minStartTime else defaultStartTime
            val endTime = if (selected) maxEndTime else defaultEndTime

            _state.update { value ->
                value.copy(
                    isChanged = true,
                    weekends = value.weekends.copy(
                        isAllDay = selected,
                        startTime = startTime,
                        endTime = endTime
                    )
                )
            }
        }
    }

    /**
     * A day is toggled within one group only, and nothing here stops the same day from being in
     * both groups.
     */
    fun selectedDay(isWeekdays: Boolean, dayOfWeek: DayOfWeek) {
        _state.update { value ->
            if (isWeekdays) {
                value.copy(
                    isChanged = true,
                    weekdays = toggleDay(dayOfWeek, value.weekdays)
                )
            } else {
                value.copy(
                    isChanged = true,
                    weekends = toggleDay(dayOfWeek, value.weekends)
                )
            }
        }
    }

    /**
     * The new switch value is sent at once together with the whole current state, including
     * unsaved schedule edits. That is why isChanged is cleared here too.
     */
    fun toggleVoipEnabled(userId: String, voipEnabled: Boolean) {
        _state.update { value ->
            value.copy(
                isChanged = false,
                voipEnabled = voipEnabled
            )
        }

        setVoipSetting(userId, false)
    }

    fun updateFullScreenNotificationStatus() {
        // canUseFullScreenIntent exists only from API 34, and a null manager counts as DISABLED.
        // Earlier versions report ENABLED_BY_DEFAULT without any check.
        val statusEnum = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val status = notificationManager?.canUseFullScreenIntent()

            when (status) {
                true -> CanUseFullScreenIntent.ENABLED
                false -> CanUseFullScreenIntent.DISABLED
                else -> CanUseFullScreenIntent.DISABLED
            }
        } else {
            CanUseFullScreenIntent.ENABLED_BY_DEFAULT
        }

        _state.update { value ->
            value.copy(fullScreenNotification = statusEnum)
        }
    }

    /**
     * Only one bound of one group is replaced. isAllDay is not recalculated, and start is not
     * checked against end, so 20:00–08:00 is stored as given.
     */
    fun updatedSelectedTime(isWeekdays: Boolean, isStart: Boolean, time: LocalTime) {
        _state.update { value ->
            val newSettingItem: SettingItem

            if (isWeekdays) {
                newSettingItem = value.weekdays.copy(
                    startTime = if (isStart) time else value.weekdays.startTime,
                    endTime = if (!isStart) time else value.weekdays.endTime
                )

                value.copy(
                    isChanged = true,
                    weekdays = newSettingItem
                )
            } else {
                newSettingItem = value.weekends.copy(
                    startTime = if (isStart) time else value.weekends.startTime,
                    endTime = if (!isStart) time else value.weekends.endTime
                )

                value.copy(
                    isChanged = true,
                    weekends = newSettingItem
                )
            }
        }
    }
}
