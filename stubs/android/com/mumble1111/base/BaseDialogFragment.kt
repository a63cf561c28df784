// Stand-in for the VoIP library com.mumble1111 (base.BaseDialogFragment), which can't be had: a dialog fragment
// built on a view binding, sized to a share of the screen width.
package com.mumble1111.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {
    private var _binding: VB? = null
    protected val binding: VB get() = _binding!!

    /** Share of the screen width the dialog takes (0..1). */
    open val screenWidthPercent: Float = 0.9F

    abstract fun VB.initialize(view: View, savedInstanceState: Bundle?)

    open fun VB.destroy() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initialize(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val width = (resources.displayMetrics.widthPixels * screenWidthPercent).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        _binding?.destroy()
        _binding = null
        super.onDestroyView()
    }
}
