package com.android.presentation.dialog.activitySheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.memoryDataSource.models.ActivityModel
import com.android.data.repository.ActivityRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the cached activities of one view key (fetching them first when nothing is cached) and
 * follows the cache through [ActivityListCollector].
 */
class ActivitySheetViewModel(
    val activityRepository: ActivityRepository,
) : ViewModel() {

    internal val _uiState = MutableStateFlow<ActivityUiState>(ActivityUiState.Loading)
    val uiState: StateFlow<ActivityUiState> = _uiState.asStateFlow()

    fun load(viewKey: ActivityViewKey) {
        viewModelScope.launch {
            if (!activityRepository.hasCached()) {
                activityRepository.fetchAndSaveToCache()
            }
            activityRepository.observeByViewKey(viewKey).collect(ActivityListCollector(this@ActivitySheetViewModel, viewKey))
        }
    }

    sealed interface ActivityUiState {
        data object Loading : ActivityUiState
        data object Empty : ActivityUiState
        data class Loaded(val activities: List<ActivityModel>) : ActivityUiState
    }
}
