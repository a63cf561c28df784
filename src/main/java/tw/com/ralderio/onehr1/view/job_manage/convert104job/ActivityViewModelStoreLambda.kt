/*
 * Returns the host activity's view-model store, so view models obtained through it are scoped to
 * that activity.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
