/*
 * Shows tutorial images in a full-screen dialog, one page at a time. newInstance packs the options
 * into arguments, and onCreate unpacks them. onViewCreated builds a State from the image count,
 * renders it with updateView and wires the buttons. Navigation changes the position held inside
 * the MultiPage state and renders again, and the buttons and taps that close the dialog go through
 * popBack, which posts a dismiss result only when a request key was given. The binding exists only
 * between onCreateView and onDestroyView, so view code returns early when it is null.
 */
package tw.com.ralderio.onehr1.custom

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import kotlin.properties.Delegates
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.FragmentTutorialBinding

class TutorialFragment : DialogFragment() {
    private var _binding: FragmentTutorialBinding? = null
    private val binding get() = _binding

    // 是否需要底部按鈕引導
    private var needBottomControl by Delegates.notNull<Boolean>()
    /**
     * Rebuilt in onViewCreated, so the position restarts at the first page whenever the view is
     * recreated.
     */
    private lateinit var state: State
    private lateinit var picsDataIds: List<Int>
    /**
     * Indexed in parallel with picsDataIds and may be shorter, or empty when no text ids were
     * passed.
     */
    private lateinit var textDataIds: List<Int>
    private val tutorialRootView get() = binding?.tutorialRootView
    private val btRightOk get() = binding?.btRightOk
    private val bottomControlView get() = binding?.bottomControlView

    companion object {
        private const val NEED_BOTTOM_CONTROL_KEY = "NEED_BOTTOM_CONTROL_KEY"
        private const val PICS_DATA_IDS_KEY = "PICS_DATA_IDS_KEY"
        private const val TEXT_DATA_IDS_KEY = "TEXT_DATA_IDS_KEY"
        private const val FRAGMENT_RESULT_REQUEST_KEY = "FRAGMENT_RESULT_REQUEST_KEY"
        const val ON_DISMISS = "ON_DISMISS"

        /**
         * 透過需要底部控制，是否要傳入回顯的 key，來管理是否需要收到該 Fragment callback
         * @param needBottomControl 是否需要底部護制按鈕
         * @param picsDataIds 需要顯示的圖片 id
         * @param textDataIds 需要顯示的文善你 id
         * @param fragmentResultRequestKey 透過 fragmentResultRequestKey，設定是否收到 dismiss 回墨
         *
         * */
        fun newInstance(
            needBottomControl: Boolean,
            picsDataIds: List<Int>,
            textDataIds: List<Int>? = null,
            fragmentResultRequestKey: String? = null
        ): TutorialFragment {
            val fragment = TutorialFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(
                    NEED_BOTTOM_CONTROL_KEY,
                    needBottomControl
                )
                putIntegerArrayList(
                    PICS_DATA_IDS_KEY, ArrayList(picsDataIds)
                )
                // A null textDataIds is stored as an empty list, so the non-null assertion in
                // onCreate finds a list.
                putIntegerArrayList(
                    TEXT_DATA_IDS_KEY, ArrayList(textDataIds ?: emptyList())
                )
                // The key is stored only when given; popBack checks whether it is present to
                // decide whether to post a result.
                if (fragmentResultRequestKey != null) {
                    putString(
                        FRAGMENT_RESULT_REQUEST_KEY,
                        fragmentResultRequestKey
                    )
                }
            }
            return fragment
        }
    }

    private fun sendSkipEvent() {
        //TODO: send on skip event
    }

    private fun sendPrevPageEvent() {
        //TODO: send on page turn event
    }

    private fun sendOKEvent() {
        //TODO: send on Ok btn click event
    }

    /**
     * 若有傳入 fragmentResultRequestKey，透過 Fragment Result API 以 ON_DISMISS 回傳 dismiss 結果，再關閉 Dialog。
     */
    private fun popBack() {
        if (arguments?.containsKey(FRAGMENT_RESULT_REQUEST_KEY) == true) {
            val fragmentResultRequestKey = arguments?.getString(FRAGMENT_RESULT_REQUEST_KEY) ?: ""
            setFragmentResult(
                fragmentResultRequestKey,
                bundleOf(ON_DISMISS to true)
            )
        }
        dismiss()
    }

    private fun setUpBackPressListener() {
        // setOnKeyListener replaces any earlier listener, so calling this on every resume leaves
        // one listener. The key listener receives both down and up events, and checking ACTION_UP
        // counts each press once. Returning false leaves the key to the dialog's own handling.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                sendSkipEvent()
            }
            return@setOnKeyListener false
        }
    }


    private fun setOnClickListener() {
        binding?.apply {
            btCenterOk.setOnClickListener {
                // dismiss
                popBack()
            }
            // btRightOk is shown only on the last page, so this path finishes the tutorial.
            btRightOk.setOnClickListener {
                // on ok btn
                sendOKEvent()
                popBack()
            }
            btSkip.setOnClickListener {
                // on skip
                sendSkipEvent()
                popBack()
            }
            btPrevPage.setOnClickListener {
                // on prev
                sendPrevPageEvent()
                goToPrev()
            }
            btNextPage.setOnClickListener {
                // on next
                goToNext()
            }
        } ?: return
    }


    private fun updateView(state: State) {
        when (state) {
            is State.MultiPage -> {
                // Only the shown index is clamped, not the stored position. For example, with
                // totalCount 3 and currentPos 3, page 2 is shown.
                val safeGuardCurrentPos = state.currentPos.coerceAtMost(state.totalCount - 1)
                // view 已銷毀時不處理
                val binding = binding ?: return
                with(binding) {
                    if (needBottomControl) {
                        // Text ids are indexed by the same position as images. A page without a
                        // text id shows no guide text.
                        guideTextView.text = textDataIds.getOrNull(safeGuardCurrentPos)?.let { getString(it) }
                    }
                    tutorialPicView.setImageResource(picsDataIds[safeGuardCurrentPos])
                    btCenterOk.visibility = View.INVISIBLE
                    // With 3 pages, page 0 shows Skip and Next, page 1 shows Prev and Next, and
                    // page 2 shows Prev and the right OK.
                    when {
                        // 第一頁
                        safeGuardCurrentPos == 0 -> {
                            btSkip.visibility = View.VISIBLE
                            btPrevPage.visibility = View.INVISIBLE
                        }
                        else -> {
                            btSkip.visibility = View.INVISIBLE
                            btPrevPage.visibility = View.VISIBLE
                        }
                    }
                    when {
                        // 最後一頁
                        safeGuardCurrentPos == state.totalCount - 1 -> {
                            btRightOk.visibility = View.VISIBLE
                            btNextPage.visibility = View.INVISIBLE
                        }
                        else -> {
                            btRightOk.visibility = View.INVISIBLE
                            btNextPage.visibility = View.VISIBLE
                        }
                    }

                }
            }
            // A single page has no navigation, so the center OK is the only button shown.
            State.SinglePage -> {
                // view 已銷毀時不處理
                val binding = binding ?: return
                with(binding) {
                    btCenterOk.visibility = View.VISIBLE
                    if (needBottomControl) {
                        guideTextView.text = textDataIds.getOrNull(0)?.let { getString(it) }
                    }
                    tutorialPicView.setImageResource(picsDataIds[0])
                    btPrevPage.visibility = View.INVISIBLE
                    btNextPage.visibility = View.INVISIBLE
                    btRightOk.visibility = View.INVISIBLE
                    btSkip.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun initializeState() {
        // Zero or one image gives SinglePage; two or more start at page 0, for example 3 images
        // give MultiPage(0, 3).
        state = when (picsDataIds.size) {
            0, 1 -> {
                State.SinglePage
            }
            else -> {
                State.MultiPage(0, picsDataIds.size)
            }
        }
    }

    private fun goToNext() {
        when (state) {
            is State.MultiPage -> {
                (state as State.MultiPage).currentPos++
            }
            else -> {
            }
        }
        updateView(state)
    }

    private fun goToPrev() {
        when (state) {
            is State.MultiPage -> {
                (state as State.MultiPage).currentPos--
            }
            else -> {
            }
        }
        updateView(state)
    }

    sealed class State {
        object SinglePage : State()
        /**
         * currentPos is a var so that navigation can change it without replacing the state.
         */
        data class MultiPage(var currentPos: Int, val totalCount: Int) : State()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // The default of true applies only when the key is absent; newInstance always stores
            // it.
            needBottomControl = it.getBoolean(
                NEED_BOTTOM_CONTROL_KEY,
                true
            )
            picsDataIds = it.getIntegerArrayList(PICS_DATA_IDS_KEY)!!
            textDataIds = it.getIntegerArrayList(TEXT_DATA_IDS_KEY)!!
        }
        // DialogFragment applies the style when it builds the dialog, so it is set here, before
        // onCreateDialog runs.
        setStyle(STYLE_NORMAL, R.style.DialogFadeTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        _binding = FragmentTutorialBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Lets the content draw behind the system bars; the listener below then pads the
            // bottom by the system bar height so the bottom buttons stay clear of the navigation
            // bar.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        // 處遭 insets api 確保虛擬按紐完全 seperate
        ViewCompat.setOnApplyWindowInsetsListener(binding?.root ?: return) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding changes, so the content can still draw under the top bar.
            v.updatePadding(bottom = systemBars.bottom)
            // 讓每個 child view 收到 onApplyWindowInsets 迴調
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        setUpBackPressListener()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeState()
        updateView(state)
        setOnClickListener()

        when (needBottomControl) {
            true -> {
                bottomControlView?.visibility = View.VISIBLE
            }
            else -> {
                bottomControlView?.visibility = View.GONE
                // Without bottom controls, a tap on the root navigates. btRightOk is hidden with
                // its container but updateView still sets its visibility, so it marks the last
                // page: visible means close, otherwise go to the next page.
                tutorialRootView?.setOnClickListener {
                    when (state) {
                        is State.MultiPage -> {
                            // 1. 非最後一頁，切換到下一頁。
                            // 2. 最後一頁點擊，當作關閉計點圖
                            when {
                                btRightOk?.visibility == View.VISIBLE -> {
                                    popBack()
                                }
                                else -> {
                                    goToNext()
                                }
                            }
                        }
                        State.SinglePage -> {
                            popBack()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks see null and return early instead of touching detached views.
        _binding = null
    }

}
