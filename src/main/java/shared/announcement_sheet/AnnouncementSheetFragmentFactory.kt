/*
 * Builds AnnouncementSheetFragment with its theme, app type and API service, which default
 * no-argument construction cannot supply. Any other class name goes to the standard
 * FragmentFactory.
 */
package shared.announcement_sheet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.android.data.enumeration.AppType
import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.remoteDataSource.MasaApiService

internal class AnnouncementSheetFragmentFactory(
    private val theme: AnnouncementSheetTheme,
    private val appType: AppType,
    private val masaApiService: MasaApiService
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // The class name must match exactly, so fragments the manager recreates by name get the
        // same dependencies.
        return if (className == AnnouncementSheetFragment::class.java.name) {
            AnnouncementSheetFragment(theme, appType, masaApiService)
        } else {
            super.instantiate(classLoader, className)
        }
    }

    fun newInstance(
        viewKey: ActivityViewKey,
        restoredState: AnnouncementRestoredState? = null
    ): AnnouncementSheetFragment {
        // A direct way to create the sheet, with a view key and an optional restored state.
        return AnnouncementSheetFragment.create(theme, appType, masaApiService, viewKey, restoredState)
    }
}
