/*
 * Hands back the host activity's default view-model factory, so view models are built the same way
 * as activity-level ones; requireActivity throws when the fragment is detached.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DraftListFragmentFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
