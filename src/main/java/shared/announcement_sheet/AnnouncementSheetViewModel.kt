/*
 * Drives the announcement sheet's UI state. load fetches activity data and picks the entry whose
 * viewKey matches. It converts that entry's items to AnnouncementSheetData, keeps the ones the
 * repository reports visible, shuffles and numbers them, and publishes a single immutable state.
 * restore sets the state directly. The display, dismiss and close calls write to the repository
 * inside viewModelScope; dismiss and close then trim the visible items. currentBatch holds every
 * normalized item, while items holds only the visible ones.
 */
package shared.announcement_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.data.enumeration.AppType
import com.android.data.enumeration.activity.ActivityViewKey

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * With Int.MAX_VALUE as the cap, the take call after shuffling keeps every filtered item.
 */
private const val MAX_VISIBLE_ITEMS = Int.MAX_VALUE

class AnnouncementSheetViewModel(
    private val repository: AnnouncementSheetRepository
) : ViewModel() {

    /**
     * The backing state is replaced whole by load and restore, and copied by dismiss and close.
     */
    private val _uiState = MutableStateFlow(AnnouncementSheetUiState())
    val uiState: StateFlow<AnnouncementSheetUiState> = _uiState.asStateFlow()

    fun load(appType: AppType, viewKey: ActivityViewKey) {
        Timber.d("AnnouncementSheet load viewKey=%s", viewKey.value)
        // Resetting to a fresh state drops earlier items and categoryId before the fetch
        // completes.
        _uiState.value = AnnouncementSheetUiState(isLoading = true)

        viewModelScope.launch {
            val response = repository.fetchActivityData(appType).getOrNull()
            // A failed fetch ends loading with isLoaded and hasLoadError both true and no items.
            if (response == null) {
                _uiState.value = AnnouncementSheetUiState(
                    isLoaded = true,
                    hasLoadError = true
                )
                return@launch
            }

            // The first entry whose viewKey matches is used. With no match, categoryId becomes 0
            // and the item list is empty, which still ends in a loaded state with no items.
            val activity = response.list.firstOrNull { it.viewKey == viewKey.value }
            val categoryId = activity?.categoryId ?: 0L
            val displayItems = activity?.items.orEmpty()
            Timber.d(
                "AnnouncementSheet fetchActivityData viewKey=%s items=%s",
                viewKey.value,
                displayItems.joinToString { "itemId=${it.id}, title=${it.title}" }
            )

            // A missing or blank image URL gives a null image. rightButton maps to primaryText and
            // leftButton maps to secondaryText.
            val normalizedItems = displayItems.map {
                AnnouncementSheetData(
                    categoryId = categoryId,
                    itemId = it.id,
                    typeId = it.typeId,
                    title = it.title,
                    link = it.url,
                    image = it.image?.url?.takeIf { url -> url.isNotBlank() }?.let { url -> ComposeImage.Url(url) },
                    message = it.content,
                    primaryText = it.rightButton,
                    secondaryText = it.leftButton
                )
            }
            Timber.d(
                "AnnouncementSheet normalizedItems count %d viewKey=%s items=%s",
                normalizedItems.size,
                viewKey.value,
                normalizedItems.joinToString { "itemId=${it.itemId}, title=${it.title}" }
            )

            // Filtering runs before shuffling, and indexing after, so index and total describe the
            // order shown. For example, three visible items get indices 0, 1 and 2, each with
            // total 3.
            val visibleItems = repository.filterVisibleItems(
                categoryId = categoryId,
                items = normalizedItems
            ).shuffled().take(MAX_VISIBLE_ITEMS)
            Timber.d(
                "AnnouncementSheet visibleItems count %d viewKey=%s items=%s",
                visibleItems.size,
                viewKey.value,
                visibleItems.joinToString { "itemId=${it.itemId}, title=${it.title}" }
            )

            val totalVisible = visibleItems.size
            val indexedVisibleItems = visibleItems.mapIndexed { index, item ->
                item.copy(index = index, total = totalVisible)
            }

            // currentBatch keeps all normalized items, including filtered-out ones, and it is the
            // default batch that closeCategoryForToday closes.
            _uiState.value = AnnouncementSheetUiState(
                categoryId = categoryId,
                currentBatch = normalizedItems.toImmutableList(),
                items = indexedVisibleItems.toImmutableList(),
                isLoaded = true
            )
        }
    }

    /**
     * The saved lists are used as given, with no repository call, no filtering and no reindexing.
     */
    fun restore(state: AnnouncementRestoredState) {
        _uiState.value = AnnouncementSheetUiState(
            categoryId = state.categoryId,
            currentBatch = state.currentBatch.toImmutableList(),
            items = state.items.toImmutableList(),
            isLoaded = true
        )
    }

    /**
     * onFirstDisplayed runs inside the coroutine, after markSeenIfNeeded returns, and only when it
     * returns true.
     */
    fun onItemDisplayed(item: AnnouncementSheetData, onFirstDisplayed: (AnnouncementSheetData) -> Unit) {
        viewModelScope.launch {
            val firstTime = repository.markSeenIfNeeded(
                categoryId = item.categoryId,
                itemId = item.itemId
            )
            if (firstTime) {
                onFirstDisplayed(item)
            }
        }
    }

    /**
     * Items are removed by itemId once markDismissed returns. The remaining items keep their
     * earlier index and total values.
     */
    fun onItemDismissed(item: AnnouncementSheetData) {
        viewModelScope.launch {
            repository.markDismissed(
                categoryId = item.categoryId,
                itemId = item.itemId
            )
            Timber.d("Item Dismiss")
            // The state is read again at update time, so changes made while markDismissed ran are
            // kept.
            _uiState.value = _uiState.value.copy(
                items = _uiState.value.items
                    .filterNot { it.itemId == item.itemId }
                    .toImmutableList()
            )
        }
    }

    /**
     * The default argument is read from the current state at the moment of the call.
     */
    fun closeCategoryForToday(items: List<AnnouncementSheetData> = _uiState.value.currentBatch) {
        // This snapshot is taken before the launch. The final copy is built from it rather than
        // from the state at the time the repository call finishes.
        val currentState = _uiState.value

        viewModelScope.launch {
            repository.closeCategoryForCurrentBatch(
                categoryId = currentState.categoryId,
                items = items
            )

            _uiState.value = currentState.copy(
                items = persistentListOf()
            )
        }
    }
}
