/*
 * Returns the host activity's default view-model factory; requireActivity throws if the fragment
 * is not attached when this is called.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactoryLambda(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
