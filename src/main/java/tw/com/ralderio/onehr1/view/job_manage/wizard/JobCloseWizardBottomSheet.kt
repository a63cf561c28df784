/*
 * A bottom-sheet wizard for closing a job: it steps through close mode, start date, end date and
 * notify type. Before observing, onViewCreated reads a parcelable seed from the arguments into the
 * view model and gives the view model label lambdas that use this fragment's resources. After that
 * the sheet only draws what the view model's step and tabs LiveData emit. User picks go back
 * through the view model's select and jumpTo methods, and when finished emits, the registered
 * listener gets the result and the sheet dismisses itself.
 */
package tw.com.ralderio.onehr1.view.job_manage.wizard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.BottomsheetJobCloseWizardBinding

class JobCloseWizardBottomSheet : BottomSheetDialogFragment() {

    /**
     * Callback for the wizard's final result; it is called once for each emission of finished,
     * just before the sheet dismisses.
     */
    interface OnWizardFinishedListener {
        fun onFinished(result: WizardResult)
    }

    private var _binding: BottomsheetJobCloseWizardBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: JobCloseWizardViewModel by viewModels()
    /**
     * Held in a plain field, not in the arguments, so it is set only through setOnWizardFinished
     * on this instance.
     */
    private var listener: OnWizardFinishedListener? = null

    fun setOnWizardFinished(listener: OnWizardFinishedListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The seed comes from the bundle built by newInstance; requireArguments throws if the
        // sheet was created without arguments.
        viewModel.seed = requireArguments().getParcelable(ARG_SEED)

        viewModel.closeModeLabelProvider = { mode ->
             when(mode) {
                 CloseMode.WILL_AUTO_CLOSE -> getString(R.string.auto_close)
                 CloseMode.NEVER_AUTO_CLOSE -> getString(R.string.no_auto_close)
             }
        }
        viewModel.notifyTypeLabelProvider = { type ->
            when(type) {
                NotifyType.NOTIFY -> getString(R.string.notify)
                NotifyType.NO_NOTIFY -> getString(R.string.no_notify)
            }
        }
        // Prints year/month/day without zero padding, so month 3 and day 5 appear as 3 and 5, not
        // 03 and 05.
        viewModel.dateLabelProvider = { date ->
            String.format(Locale.TAIWAN, "%d/%d/%d", date.year, date.monthValue, date.dayOfMonth)
        }

        binding.btnClose.setOnClickListener { dismiss() }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, the
        // same moment the binding is cleared.
        viewModel.step.observe(viewLifecycleOwner) { step -> renderStep(step) }
        viewModel.tabs.observe(viewLifecycleOwner) { tabs -> renderTabs(tabs) }

        // If no listener was registered, the result is dropped, but the sheet still closes.
        viewModel.finished.observe(viewLifecycleOwner) { result ->
            listener?.onFinished(result)
            dismiss()
        }

        viewModel.seed = requireArguments().getParcelable(ARG_SEED)
    }

    /**
     * Each step sets the title and switches between the choice list and the date picker. The date
     * steps replace the confirm button's click listener each time, so it always calls the select
     * method for the step on screen.
     */
    private fun renderStep(step: WizardStep) {
        when (step) {

            WizardStep.CloseMode -> {
                binding.toolbarTitle.setText(R.string.please_choose_autoclose)
                renderCloseModeChoice()
            }

            WizardStep.StartDate -> {
                binding.toolbarTitle.setText(R.string.please_choose_jobstartday)
                showDatePicker()
                // The view model gives the bounds and start value; a null max is widened inside
                // setupDatePicker.
                binding.datePicker.setupDatePicker(
                    viewModel.startDateMin(),
                    viewModel.startDateMax(),
                    viewModel.startDateInitial()
                )
                binding.btnCheck.setOnClickListener {
                    viewModel.selectStartDate(binding.datePicker.toLocalDate())
                }
            }

            WizardStep.EndDate -> {
                binding.toolbarTitle.setText(R.string.please_choose_jobendday)
                showDatePicker()
                binding.datePicker.setupDatePicker(
                    viewModel.endDateMin(),
                    viewModel.endDateMax(),
                    viewModel.endDateInitial()
                )
                binding.btnCheck.setOnClickListener {
                    viewModel.selectEndDate(binding.datePicker.toLocalDate())
                }
            }

            WizardStep.Notify -> {
                binding.toolbarTitle.setText(R.string.please_choose_closenotify)
                renderNotifyChoice()
            }
        }
    }

    /**
     * Rebuilds every tab view from scratch on each emission, so old click listeners go away with
     * the removed views.
     */
    private fun renderTabs(tabs: List<TabItem>) {
        binding.tabContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        val activeColor = resources.getColor(R.color.primary, null)
        val inactiveColor = resources.getColor(android.R.color.darker_gray, null)

        tabs.forEach { tab ->
            val tabView = inflater.inflate(R.layout.item_wizard_tab, binding.tabContainer, false)
            val tabText = tabView.findViewById<TextView>(R.id.tabtext)!!
            val tabLine = tabView.findViewById<View>(R.id.tabline)!!

            tabText.text = tab.label

            // The current tab uses the primary color and all others use gray, for both the text
            // and the underline.
            val color = if (tab.isCurrent) activeColor else inactiveColor
            tabText.setTextColor(color)
            tabLine.setBackgroundColor(color)

            // Only tabs other than the current one can be used to jump to their step
            if (!tab.isCurrent) {
                tabView.setOnClickListener { viewModel.jumpTo(tab.step) }
            }

            binding.tabContainer.addView(tabView)
        }
    }

    /**
     * The list shows NEVER_AUTO_CLOSE first and pre-selects the view model's current mode; tapping
     * an option calls selectCloseMode right away, with no confirm button.
     */
    private fun renderCloseModeChoice() {
        showChoiceList()
        binding.choiceList.layoutManager = LinearLayoutManager(context)
        binding.choiceList.adapter = SingleChoiceAdapter(
            options = listOf(
                CloseMode.NEVER_AUTO_CLOSE to getString(R.string.no_auto_close),
                CloseMode.WILL_AUTO_CLOSE to getString(R.string.auto_close)
            ),
            selected = viewModel.currentCloseMode()
        ) { viewModel.selectCloseMode(it) }
    }

    private fun renderNotifyChoice() {
        showChoiceList()
        binding.choiceList.layoutManager = LinearLayoutManager(context)
        // Same pattern as the close-mode list: NO_NOTIFY first, pre-selected from
        // currentNotifyType, and a tap calls selectNotifyType.
        binding.choiceList.adapter = SingleChoiceAdapter(
            options = listOf(
                NotifyType.NO_NOTIFY to getString(R.string.no_notify),
                NotifyType.NOTIFY to getString(R.string.notify)
            ),
            selected = viewModel.currentNotifyType()
        ) { viewModel.selectNotifyType(it) }
    }

    private fun showChoiceList() {
        binding.choiceList.visibility = View.VISIBLE
        binding.datePicker.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // switching to a date step.
        binding.btnCheck.visibility = View.INVISIBLE
    }

    private fun showDatePicker() {
        binding.choiceList.visibility = View.GONE
        binding.datePicker.visibility = View.VISIBLE
        binding.btnCheck.visibility = View.VISIBLE
    }

    private fun DatePicker.setupDatePicker(minDate: LocalDate, maxDate: LocalDate?, initial: LocalDate) {
        // minDate is set before maxDate, and both are taken at the start of the day in the system
        // time zone.
        this.minDate = minDate.toEpochMillis()
        // Without an upper bound, allow dates up to 100 years ahead
        val effectiveMax = maxDate ?: LocalDate.now().plusYears(100)
        this.maxDate = effectiveMax.toEpochMillis()
        // DatePicker months are 0-based, so monthValue 3 is passed as 2.
        updateDate(initial.year, initial.monthValue - 1, initial.dayOfMonth)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded with a minimum height relative to the screen
        dialog.setOnShowListener {
            // If the sheet container cannot be found, the sheet is left with its default height
            // and state.
            val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            // With a screen 2000 px tall and a ratio of 0.45, the peek and minimum height are both
            // 900 px.
            val peekHeight = (resources.displayMetrics.heightPixels * MIN_HEIGHT_RATIO).toInt()
            sheet.minimumHeight = peekHeight
            BottomSheetBehavior.from(sheet).apply {
                this.peekHeight = peekHeight
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetJobCloseWizardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that the views can be freed while the fragment itself stays
        // alive.
        _binding = null
    }

    companion object {
        private const val MIN_HEIGHT_RATIO = 0.45

        private const val ARG_SEED = "arg_seed"

        @JvmStatic
        fun newInstance(seed: WizardSeed) = JobCloseWizardBottomSheet().apply {
            arguments = bundleOf(ARG_SEED to seed)
        }
    }
}

// LocalDate 轉為當天 00:00（系統時區）的毫秒值
private fun LocalDate.toEpochMillis(): Long =
    atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

// 從 DatePicker 元件取回 LocalDate（月份 0-based → +1）
private fun DatePicker.toLocalDate(): LocalDate =
    LocalDate.of(year, month + 1, dayOfMonth)
