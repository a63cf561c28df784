/*
 * Pushes each emitted activity list into the sheet view model's UI state: an empty list becomes
 * Empty and any other list becomes Loaded.
 */
package com.android.presentation.dialog.activitySheet

import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.memoryDataSource.models.ActivityModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ActivityListCollector(
    private val viewModel: ActivitySheetViewModel,
    private val viewKey: ActivityViewKey
) : FlowCollector<List<ActivityModel>> {
    override suspend fun emit(value: List<ActivityModel>) {
        viewModel._uiState.update {
            if (value.isEmpty()) {
                ActivitySheetViewModel.ActivityUiState.Empty
            } else {
                // This runs inside the update lambda, so only non-empty lists mark the key as
                // viewed, and update may rerun the lambda if the state changes concurrently.
                viewModel.activityRepository.markActivityAsViewed(viewKey)
                ActivitySheetViewModel.ActivityUiState.Loaded(value)
            }
        }
    }
}
