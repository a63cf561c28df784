package shared.announcement_sheet

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules the announcement sheet rests on, through its repository and the day's DataStore file:
 * closing a category hides that batch, a dismissed item stays hidden, a seen one does not,
 * and an item counts as displayed for the first time only once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnouncementSheetRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = DataStoreAnnouncementSheetRecordStore(context) { java.util.Date() }
    private val repository = AnnouncementSheetRepository(store)

    private fun item(id: Long) = AnnouncementSheetData(categoryId = 3, itemId = id, title = "Notice $id")

    @After
    fun clear() = runBlocking { clearAnnouncementSheetRecordStore(context) }

    @Test
    fun closedBatchAndDismissedItemsAreHiddenSeenOnesAreNot() = runBlocking {
        val items = listOf(item(7), item(8), item(9))

        repository.markSeen(3, 7)
        repository.markDismissed(3, 8)
        assertEquals(listOf(7L, 9L), repository.filterVisibleItems(3, items).map { it.itemId })
        // Another category is not affected.
        assertEquals(3, repository.filterVisibleItems(4, items).size)

        repository.closeCategoryForCurrentBatch(3, listOf(item(9)))
        assertEquals(listOf(7L), repository.filterVisibleItems(3, items).map { it.itemId })
    }

    @Test
    fun itemIsFirstDisplayedOnlyOnce() = runBlocking {
        assertTrue(repository.markSeenIfNeeded(3, 7))
        assertFalse(repository.markSeenIfNeeded(3, 7))
        assertTrue(repository.markSeenIfNeeded(4, 7))
    }
}
