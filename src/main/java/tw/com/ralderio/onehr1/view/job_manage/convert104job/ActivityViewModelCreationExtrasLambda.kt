/*
 * Returns view-model creation extras from the optional producer, or the host activity's defaults
 * when there is no producer or it returns null.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasLambda(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
