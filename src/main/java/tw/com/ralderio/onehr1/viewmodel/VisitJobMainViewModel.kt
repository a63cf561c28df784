/*
 * Keeps the current tab index in a ViewModel so it survives configuration changes; it starts at 0.
 */
package tw.com.ralderio.onehr1.viewmodel

import android.app.Application

class VisitJobMainViewModel(application: Application) : BaseViewModel(application) {
    var currentTabPosition: Int = 0
}
