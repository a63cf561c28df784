/*
 * Registered as fragment lifecycle callbacks, this sends a page-view log for each created fragment
 * that has a page name. The name comes from getTrackPageName() on an AppBaseFragment, or else from
 * a TrackPage annotation on the fragment's class.
 */
package tw.com.ralderio.onehr1.http

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import tw.com.ralderio.onehr1.basepage.AppBaseFragment

class FragmentPageTracker(private val context: Context) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
        val track = fragment as? AppBaseFragment
        val pageName = track?.getTrackPageName() ?: fragment::class.annotations.find { it is TrackPage }?.let { (it as TrackPage).name }
        if (pageName != null) {
            ApiHelper().sendPageViewLog(context, pageName)
        }
    }
}
