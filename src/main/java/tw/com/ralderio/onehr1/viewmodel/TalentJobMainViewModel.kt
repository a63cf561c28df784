package tw.com.ralderio.onehr1.viewmodel

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TalentJobMainViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Plain field starting at tab 0. It is not observed, so readers must query it.
     */
    private var currentTabPosition: Int = 0

    // TalentJobMainFragment (Kotlin) reads and writes the tab through these two calls.
    fun getCurrentTabPosition(): Int = currentTabPosition

    fun setCurrentTabPosition(position: Int) {
        currentTabPosition = position
    }
}
