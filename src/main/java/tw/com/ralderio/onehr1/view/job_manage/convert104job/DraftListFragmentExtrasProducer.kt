/*
 * Supplies view-model creation extras, using the given producer when there is one and otherwise
 * the host activity's default extras.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class DraftListFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached, so this may only run once it is
        // attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
