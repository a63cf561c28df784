/*
 * Creates AnnouncementSheetViewModel with the given repository. require throws
 * IllegalArgumentException for any requested class that AnnouncementSheetViewModel cannot be
 * assigned to.
 */
package shared.announcement_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AnnouncementSheetViewModelFactory(
    private val repository: AnnouncementSheetRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(AnnouncementSheetViewModel::class.java))
        return AnnouncementSheetViewModel(repository) as T
    }
}
