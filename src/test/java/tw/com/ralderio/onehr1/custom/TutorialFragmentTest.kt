/*
 * Opens the tutorial dialog through TutorialHelper's use case on a bare FragmentActivity, runs the
 * main looper so the show transaction commits, then finds the fragment by the use case's TAG and
 * drives its views. Each test builds its own activity. The current page lives in the fragment, so
 * paging is checked through the text and visibilities it leaves behind. A close shows as the
 * fragment no longer being found under the tag and, where a request key is given, as a fragment
 * result carrying ON_DISMISS.
 */
package tw.com.ralderio.onehr1.custom

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.TutorialHelper

/**
 * The tutorial pages the screens show through TutorialHelper: with bottom control the user pages with the buttons,
 * the last page's OK closes it and reports ON_DISMISS; without bottom control a tap on the picture pages on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the dialog needs no app start
class TutorialFragmentTest {

    /**
     * Runs the tasks queued on the main looper; the transactions posted by showTutorial and by the
     * dismissal only take effect here, so a lookup made before it would not see them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Null before the show transaction has run and after the dialog is gone; the safe cast also
     * gives null if a fragment of another type holds the tag.
     */
    private fun shown(activity: FragmentActivity): TutorialFragment? =
        activity.supportFragmentManager.findFragmentByTag(TutorialHelper.TutorialUIUseCase.TAG) as? TutorialFragment

    @Test
    fun pagesWithTheButtonsAndReportsDismissOnTheLastOk() {
        // setup() moves the activity through create, start and resume, so its fragment manager can
        // commit and show a dialog.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var dismissed = false
        // Uses the same key as fragmentResultRequestKey below, with the activity as lifecycle
        // owner, so the result set on dismissal reaches this lambda; dismissed stays false if no
        // result arrives.
        activity.supportFragmentManager.setFragmentResultListener("tutorial", activity) { _, result ->
            dismissed = result.getBoolean(TutorialFragment.ON_DISMISS)
        }
        // Two pages, each paired with one text: page 0 shows the first drawable with
        // tutorial_skip, page 1 the second with tutorial_next_page.
        TutorialHelper.TutorialUIUseCase(activity.supportFragmentManager).showTutorial(
            listOf(R.drawable.announ_visit, R.drawable.announ_match),
            listOf(R.string.tutorial_skip, R.string.tutorial_next_page),
            needBottomControl = true,
            fragmentResultRequestKey = "tutorial"
        )
        idle()
        assertNotNull(shown(activity))
        val root = shown(activity)!!.requireView()
        fun view(id: Int) = root.findViewById<View>(id)
        fun text(id: Int) = (view(id) as android.widget.TextView).text.toString()

        // On page 0 of 2 only the forward controls show; OK is INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, view(R.id.bottomControlView).visibility)
        assertEquals(activity.getString(R.string.tutorial_skip), text(R.id.guideTextView))
        assertEquals(View.VISIBLE, view(R.id.btSkip).visibility)
        assertEquals(View.VISIBLE, view(R.id.btNextPage).visibility)
        assertEquals(View.INVISIBLE, view(R.id.btRightOk).visibility)

        // performClick runs the listener at once, so the new page's text and buttons are checked
        // without idling.
        view(R.id.btNextPage).performClick()
        assertEquals(activity.getString(R.string.tutorial_next_page), text(R.id.guideTextView))
        assertEquals(View.VISIBLE, view(R.id.btPrevPage).visibility)
        assertEquals(View.VISIBLE, view(R.id.btRightOk).visibility)
        assertEquals(View.INVISIBLE, view(R.id.btNextPage).visibility)

        // OK on the last page closes the dialog; its removal and the result delivery appear only
        // after the looper has run.
        view(R.id.btRightOk).performClick()
        idle()
        assertTrue(dismissed)
        assertNull(shown(activity))
    }

    @Test
    fun withoutBottomControlATapPagesOnAndTheLastTapCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Defaults throughout: no texts, no bottom control and no result key, so the close is seen
        // only through the fragment's removal.
        TutorialHelper.TutorialUIUseCase(activity.supportFragmentManager)
            .showTutorial(listOf(R.drawable.announ_visit, R.drawable.announ_match))
        idle()
        val root = shown(activity)!!.requireView()
        assertEquals(View.GONE, root.findViewById<View>(R.id.bottomControlView).visibility)

        // The first tap on the root moves from page 0 to page 1, the last, where OK becomes
        // visible; the second tap closes instead of paging.
        root.performClick()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.btRightOk).visibility)
        root.performClick()
        idle()
        assertNull(shown(activity))
    }

    @Test
    fun bottomControlWithoutTextIdsShowsThePagesWithoutText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Bottom control is asked for without text ids, so the guide text stays empty while Next
        // still pages to the last page's OK.
        TutorialHelper.TutorialUIUseCase(activity.supportFragmentManager)
            .showTutorial(listOf(R.drawable.announ_visit, R.drawable.announ_match), needBottomControl = true)
        idle()
        val root = shown(activity)!!.requireView()
        assertEquals("", (root.findViewById<View>(R.id.guideTextView) as android.widget.TextView).text.toString())
        root.findViewById<View>(R.id.btNextPage).performClick()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.btRightOk).visibility)
    }
}
