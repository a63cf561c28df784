package tw.com.ralderio.onehr1.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Common parent of the app's view models that need the Application (for preferences and
 * resources).
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
