package com.android.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose view comes from a view binding. [binding] is valid between onCreateView
 * and onDestroyView.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BottomSheetDialogFragment() {

    private var _binding: VB? = null
    protected val binding: VB
        get() = requireNotNull(_binding) { "binding used outside the view's lifetime" }

    /**
     * Share of the screen height the sheet's content takes; 0 or less leaves it wrapping.
     */
    protected open val screenHeightPercent: Float = 0f

    protected abstract fun VB.initialize(view: View, savedInstanceState: Bundle?)

    protected open fun VB.destroy() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = inflate(inflater, container, false)
        _binding = binding
        if (screenHeightPercent > 0f) {
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (resources.displayMetrics.heightPixels * screenHeightPercent).toInt(),
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initialize(view, savedInstanceState)
    }

    override fun onDestroyView() {
        _binding?.destroy()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Dismisses unless the fragment is already gone or its state saved.
     */
    fun dismissSafe() {
        if (isAdded && !parentFragmentManager.isStateSaved) {
            dismiss()
        } else if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
