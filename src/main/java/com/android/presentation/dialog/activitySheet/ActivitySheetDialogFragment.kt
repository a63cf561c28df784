/*
 * Shows a bottom sheet carousel of up to four activity items for a key read from the arguments,
 * and dismisses itself when there is nothing to show. Initialization wires the adapter, snap
 * helper and auto-scroll manager, then asks the view model to load. Each collected state goes to
 * handleUIState, which fills the adapter and indicator. The carousel starts near the middle of the
 * Int range so it can move either way. Adapter clicks reach an optional Callback before
 * dismissing, and destroy undoes the wiring.
 */
package com.android.presentation.dialog.activitySheet

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.memoryDataSource.models.ActivityModel
import com.android.presentation.base.BaseBottomSheetDialogFragment
import com.android.presentation.extension.launchAndRepeatStarted
import com.android.presentation.utils.AutoScrollManager
import com.android.presentation.utils.SinglePageSnapHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import core.presentation.databinding.DialogFragmentActivitySheetBinding

import kotlin.jvm.JvmStatic

import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivitySheetDialogFragment : BaseBottomSheetDialogFragment<DialogFragmentActivitySheetBinding>(
    DialogFragmentActivitySheetBinding::inflate
) {

    companion object {
        private const val ARG_VIEW_KEY = "arg_view_key"
        private const val ARG_USERNAME = "arg_username"
        private const val AUTO_SCROLL_INTERVAL_MILLIS = 2500L

        /**
         * Stores the key as a Parcelable and the username as a String under the same keys that the
         * lazy fields below read back.
         */
        @JvmStatic
        fun newInstance(
            viewKey: ActivityViewKey,
            username: String
        ): ActivitySheetDialogFragment {
            return ActivitySheetDialogFragment().apply {
                arguments = bundleOf(
                    ARG_VIEW_KEY to viewKey,
                    ARG_USERNAME to username
                )
            }
        }
    }

    private val viewModel: ActivitySheetViewModel by viewModel()

    /**
     * This is null when arguments are missing or the stored value is not an ActivityViewKey, and
     * doInitialized then dismisses instead of loading. API 33 and later use the typed
     * getParcelable, and older releases cast the untyped result.
     */
    private val viewKey: ActivityViewKey? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_VIEW_KEY, ActivityViewKey::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_VIEW_KEY) as? ActivityViewKey
            }
        }
    }

    private val username: String? by lazy { arguments?.getString(ARG_USERNAME) }

    /**
     * Built on first use with the username from the arguments, or an empty string when there is
     * none.
     */
    private val activityAdapter: ActivityAdapter by lazy {
        ActivityAdapter(username.orEmpty())
    }

    /**
     * Set in doInitialized and cleared in destroy, so every use goes through ?. and does nothing
     * outside that window.
     */
    private var autoScrollManager: AutoScrollManager? = null

    private val snapHelper: SinglePageSnapHelper by lazy { SinglePageSnapHelper() }

    private var callback: Callback? = null

    /**
     * runCatching swallows any exception raised while reading the snapped position or moving the
     * indicator during a scroll.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            runCatching { updateIndicator() }
        }
    }

    override val screenHeightPercent: Float = 0.9f

    /**
     * Detaches the scroll listener and adapter from the RecyclerView and drops the manager and
     * callback references set up during initialization.
     */
    override fun DialogFragmentActivitySheetBinding.destroy() {
        rvActivities.removeOnScrollListener(scrollListener)
        rvActivities.adapter = null
        autoScrollManager = null
        callback = null
    }

    /**
     * The adapter and auto-scroll manager are created before observing starts, so handleUIState
     * can use them on the first state it receives.
     */
    override fun DialogFragmentActivitySheetBinding.initialize(
        view: View,
        savedInstanceState: Bundle?
    ) {
        doInitialized()
        setObserver()
        setListener()
    }

    private fun doInitialized() = with(binding) {
        // Outside taps do not close the sheet; back, the adapter's buttons or a failed load do.
        dialog?.setCanceledOnTouchOutside(false)

        rvActivities.adapter = activityAdapter
        rvActivities.setHasFixedSize(true)
        // Keeps up to five off-screen item views and ten recycled views of type 0 to reduce
        // rebinding while the carousel scrolls.
        rvActivities.setItemViewCacheSize(5)
        rvActivities.recycledViewPool.setMaxRecycledViews(0, 10)

        snapHelper.attachToRecyclerView(rvActivities)
        val autoScrollManager = AutoScrollManager(
            rvActivities,
            AUTO_SCROLL_INTERVAL_MILLIS,
            this@ActivitySheetDialogFragment::getCurrentPosition
        )
        // The manager observes the fragment lifecycle, and handleUIState also calls start and stop
        // on it directly.
        lifecycle.addObserver(autoScrollManager)
        this@ActivitySheetDialogFragment.autoScrollManager = autoScrollManager

        val key = viewKey
        if (key != null) {
            viewModel.load(key)
        } else {
            dismissSafe()
        }
    }

    /**
     * Returns the adapter position of the view the snap helper would settle on, or 0 when there is
     * no layout manager or no snap view.
     */
    private fun getCurrentPosition(): Int {
        val lm = binding.rvActivities.layoutManager ?: return 0
        val snapView = snapHelper.findSnapView(lm) ?: return 0
        return lm.getPosition(snapView)
    }

    private fun handleUIState(state: ActivitySheetViewModel.ActivityUiState) = with(binding) {
        when (state) {
            is ActivitySheetViewModel.ActivityUiState.Loaded -> {
                // Only the first model with a non-empty item list is used, capped at four items,
                // and later models are ignored.
                val activities = state.activities.find {
                    it.items.isNotEmpty()
                }?.items?.take(4)

                if (activities.isNullOrEmpty()) {
                    dismissSafe()
                } else {
                    activityAdapter.submitList(activities)

                    civActivities.setTotalIndicators(activities.size)
                    clIndicator.isVisible = activities.size > 1

                    if (activities.size > 1) {
                        // The start is a multiple of the size near the middle of the range. With 4
                        // items, 2147483647 / 2 = 1073741823, then / 4 = 268435455, then × 4 =
                        // 1073741820.
                        val startPosition = activities.size * (Int.MAX_VALUE / 2 / activities.size)
                        rvActivities.scrollToPosition(startPosition)

                        autoScrollManager?.start()
                    } else {
                        // A single item shows no indicator and does not auto-scroll.
                        autoScrollManager?.stop()
                    }
                }
            }

            is ActivitySheetViewModel.ActivityUiState.Empty -> dismissSafe()

            else -> Unit
        }
    }

    private fun setListener() = with(binding) {
        rvActivities.addOnScrollListener(scrollListener)

        activityAdapter.apply {
            onCloseClick = {
                callback?.onClosed()
                dismissSafe()
            }

            // Arrows scroll one position from the currently snapped item, not from any position
            // still being scrolled to.
            onLeftArrowClick = {
                rvActivities.smoothScrollToPosition(getCurrentPosition() - 1)
            }

            onRightArrowClick = {
                rvActivities.smoothScrollToPosition(getCurrentPosition() + 1)
            }

            // Button actions report to the callback first and then dismiss, after which onDismiss
            // reaches the callback as well.
            onLeftButtonClick = {
                callback?.onLeftButtonClick()
                dismissSafe()
            }

            onRightButtonClick = {
                callback?.onRightButtonClick(it)
                dismissSafe()
            }

            // Touches on an item's blank area are handed to the auto-scroll manager.
            onBlankAreaTouchListener = { event ->
                autoScrollManager?.handleBlankAreaTouch(event)
            }
        }
    }

    private fun setObserver() {
        launchAndRepeatStarted {
            // Every collected state goes to handleUIState, which reacts only to Loaded and Empty.
            viewModel.uiState.collect { state ->
                handleUIState(state)
            }
        }
    }

    private fun updateIndicator() {
        // Maps the snapped position, which may be far from zero, to an item index through the
        // adapter before moving the indicator.
        val actualPosition = activityAdapter.getActualPosition(getCurrentPosition())
        binding.civActivities.apply { setCurrentIndicator(actualPosition) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Notifies the callback after the base dismissal, so close and button clicks produce two
        // callback calls in a row.
        callback?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // Expands the sheet fully each time the fragment starts, and nothing changes if the dialog
        // is not a BottomSheetDialog or has no design_bottom_sheet view.
        val dialog = dialog as? BottomSheetDialog
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Returns this so it can be chained after newInstance. The callback is held only in this
     * field, not in the arguments, and destroy clears it.
     */
    fun setCallback(callback: Callback): ActivitySheetDialogFragment {
        this.callback = callback
        return this
    }

    /**
     * Every method has an empty default, so implementers override only the events they need.
     */
    interface Callback {
        fun onDismiss() {}

        fun onLeftButtonClick() {}
        fun onRightButtonClick(activity: ActivityModel.ActivityItem) {}
        fun onClosed() {}
    }
}
