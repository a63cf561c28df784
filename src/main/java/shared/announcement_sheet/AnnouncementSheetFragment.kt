/*
 * Shows announcements in a full-screen translucent dialog that hosts a Compose modal bottom sheet.
 * The items come either from a fresh load through the ViewModel or from a saved state passed in
 * the arguments. The window starts out ignoring touches. Once loading ends it either starts taking
 * touches or, on a load error or an empty list, dismisses itself. Button clicks and item-displayed
 * events go to the parent fragment manager as fragment results under one key. Auto-scroll runs
 * only while this fragment is resumed and no other dialog fragment in the same manager is started.
 */
package shared.announcement_sheet

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.android.data.enumeration.AppType
import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.remoteDataSource.MasaApiService
import com.melnero.shared.design.AnnouncementSheetVariable
import timber.log.Timber
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList

/**
 * 타입 기반 공지사항 시트 프래그먼트.
 *
 */
internal class AnnouncementSheetFragment(
    private val announcementSheetTheme: AnnouncementSheetTheme,
    private val appType: AppType,
    private val masaApiService: MasaApiService,
) : DialogFragment() {
    companion object {
        const val TAG = "AnnouncementSheetFragment"

        const val RESULT_KEY = "announcement_sheet_result" // 프래그먼트 결과 전달용 키값

        /**
         * A button result carries the enum name under RESULT_BUTTON plus RESULT_ITEM, while an
         * item-displayed result carries RESULT_EVENT instead, so a listener on RESULT_KEY tells
         * the two apart by which key is present.
         */
        const val RESULT_BUTTON = "result_button"
        const val RESULT_ITEM = "result_item"
        const val RESULT_PAGE_INDEX = "result_page_index"
        const val RESULT_EVENT = "result_event"
        /**
         * EVENT_ITEM_DISPLAYED is the value stored under RESULT_EVENT, not a key itself.
         */
        const val EVENT_ITEM_DISPLAYED = "item_displayed"
        const val RESULT_RESTORED_STATE = "result_restored_state"
        const val RESULT_ALL_ITEMS = "result_all_items"

        /**
         * Both argument keys are private, so create is the only code in this file that writes
         * them.
         */
        private const val ARG_VIEW_KEY = "arg_view_key"
        private const val ARG_RESTORED_STATE = "arg_restored_state"

        /** 팩토리 메서드 인자 값 세팅용 */
        internal fun create(
            theme: AnnouncementSheetTheme,
            appType: AppType,
            masaApiService: MasaApiService,
            viewKey: ActivityViewKey,
            restoredState: AnnouncementRestoredState? = null,
        ): AnnouncementSheetFragment {
            val fragment = AnnouncementSheetFragment(
                announcementSheetTheme = theme,
                appType = appType,
                masaApiService = masaApiService,
            )
            // The view key is always stored, but the restored state only when non-null, so a
            // missing ARG_RESTORED_STATE later reads back as null in onCreateView and selects the
            // fresh-load path.
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_VIEW_KEY, viewKey)
                restoredState?.let { putParcelable(ARG_RESTORED_STATE, it) }
            }
            return fragment
        }
    }

    // Compose 상태 기반 리렌더 (lifecycle/fragment-manager 이벤트마다 재계산).
    private var isAutoScrollEnabled by mutableStateOf(false)

    /**
     * The fragment's own move into or out of RESUMED re-evaluates auto-scroll.
     */
    private val autoScrollLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) = updateAutoScrollState()
        override fun onPause(owner: LifecycleOwner) = updateAutoScrollState()
    }

    /**
     * Any start, stop or destroy of a fragment in the parent manager re-evaluates auto-scroll. A
     * dialog opening over this one therefore pauses it, and the dialog's closing resumes it.
     */
    private val siblingDialogLifecycleCallbacks = object :
        FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) = updateAutoScrollState()
        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) = updateAutoScrollState()
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = updateAutoScrollState()
    }

    // ViewModel 생성: 애플리케이션 컨텍스트 기반 Repository를 Factory에 전달
    private val viewModel: AnnouncementSheetViewModel by viewModels {
        // The factory lambda runs lazily on the first access to viewModel, which happens in
        // onCreateView or onStart after attach, so requireContext succeeds there.
        AnnouncementSheetViewModelFactory(
            AnnouncementSheetRepository(requireContext().applicationContext, masaApiService),
        )
    }

    /**
     * Throws if the arguments are missing or hold no view key, so every caller relies on create
     * having been used.
     */
    private fun requireViewKey(): ActivityViewKey {
        return requireNotNull(
            BundleCompat.getParcelable(requireArguments(), ARG_VIEW_KEY, ActivityViewKey::class.java),
        )
    }

    /**
     * Example: this fragment is resumed and a confirmation DialogFragment in the same manager is
     * started, so none returns false and auto-scroll turns off. The identity check keeps this
     * fragment, itself a DialogFragment, from counting against itself.
     */
    private fun updateAutoScrollState() {
        val enabled = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                parentFragmentManager.fragments.none {
                    it !== this &&
                            it is DialogFragment &&
                            it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                }

        // Writing the Compose state recomposes AnnouncementSheetHost with the new
        // autoScrollEnabled value.
        isAutoScrollEnabled = enabled
    }

    /**
     * Throws under the same conditions as requireViewKey when the arguments lack a view key.
     */
    fun isForViewKey(viewKey: ActivityViewKey): Boolean {
        return requireViewKey() == viewKey
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered non-recursively, so only fragments directly in parentFragmentManager trigger
        // updates. It is paired with the unregister in onDetach, so the callbacks live only while
        // attached.
        parentFragmentManager.registerFragmentLifecycleCallbacks(
            siblingDialogLifecycleCallbacks,
            false,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the observer here lets this fragment's onResume and onPause reach
        // updateAutoScrollState.
        lifecycle.addObserver(autoScrollLifecycleObserver)
        // The style set here is what the theme property returns when onCreateDialog builds the
        // Dialog, so this must run before the dialog is created.
        setStyle(
            STYLE_NO_FRAME,
            android.R.style.Theme_Translucent_NoTitleBar,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)

            // Touches fall through to the screen beneath while items are loading; the flag is
            // cleared only once there is something to show.
            window?.addFlags(
                android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val restoredState = BundleCompat.getParcelable(
            requireArguments(),
            ARG_RESTORED_STATE,
            AnnouncementRestoredState::class.java,
        )
        // Fresh loads open on page 0; restored fragments reopen on the page that was showing when
        // the POSITIVE result was built.
        val initialPageIndex = restoredState?.pageIndex ?: 0

        // 첫 생성 시에는 ViewModel에서 데이터를 로드하고,
        // 복원 생성 시에는 직전 닫힘 상태를 ViewModel에 주입합니다.
        if (restoredState != null) {
            // Exactly one of restore or load runs per view creation, so a restored fragment never
            // fetches again.
            viewModel.restore(restoredState)
        } else {
            viewModel.load(appType, requireViewKey())
        }

        return ComposeView(requireContext()).apply {
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // on window detach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                AnnouncementSheetVariable.ProvideAnnouncementSheetVariable(announcementSheetTheme) {
                    val uiState by viewModel.uiState.collectAsState()

                    // ViewModel의 로드 상태를 감지하여 창이 터치를 받도록 하거나 창을 닫습니다.
                    // 복원 상태 프래그먼트는 곧바로 터치를 허용합니다.
                    LaunchedEffect(
                        uiState.isLoaded,
                        uiState.hasLoadError,
                        uiState.items.isEmpty(),
                        restoredState,
                    ) {
                        // The effect reruns whenever the loaded flag, the error flag or emptiness
                        // changes. Example: a fresh load finishing with isLoaded true and zero
                        // items takes the dismiss branch, and with three items it takes the third
                        // branch and clears the flag. While isLoaded is false no branch matches
                        // and the window stays untouchable.
                        if (restoredState != null) {
                            dialog?.window?.clearFlags(
                                android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            )
                        } else if (uiState.isLoaded && (uiState.hasLoadError || uiState.items.isEmpty())) {
                            // 로드 오류가 있거나 표시할 항목이 없으면 창을 닫습니다.
                            // Fragment Manager가 이미 상태를 저장한 경우에도
                            // 크래시를 방지하기 위해 DialogFragment의 allowingStateLoss 메서드를 사용합니다.
                            Timber.d("AnnouncementSheetFragment dismissAllowingStateLoss, item count: ${uiState.items.size}")
                            dismissAllowingStateLoss()
                        } else if (uiState.isLoaded && uiState.items.isNotEmpty()) {
                            // 공지가 실제로 존재할 때만 창이 터치를 받도록 합니다.
                            Timber.d("AnnouncementSheetFragment Load ${uiState.items.size}")
                            dialog?.window?.clearFlags(
                                android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            )
                        }
                    }

                    // The sheet is composed only when loaded and non-empty; a restored fragment
                    // depends on restore having filled uiState to satisfy this.
                    if (uiState.items.isNotEmpty() && uiState.isLoaded) {
                        // The host's list argument is dropped here, and a null page index becomes
                        // 0 before handleButtonClick.
                        AnnouncementSheetHost(
                            items = uiState.items,
                            initialPageIndex = initialPageIndex,
                            onItemDisplayed = ::handleItemDisplayed,
                            autoScrollEnabled = isAutoScrollEnabled,
                            onButtonClick = { button, item, _, pageIndex ->
                                handleButtonClick(button, item, pageIndex ?: 0)
                            },
                            onDismiss = ::dismissAllowingStateLoss,
                        )
                    }
                }
            }
        }
    }

    /**
     * Unregisters while parentFragmentManager is still reachable, before super detaches the
     * fragment.
     */
    override fun onDetach() {
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(
            siblingDialogLifecycleCallbacks,
        )
        super.onDetach()
    }

    /**
     * Runs on every start, for example when returning from the background. It recomputes
     * touchability from the current state, because the LaunchedEffect reruns only when its keys
     * change.
     */
    override fun onStart() {
        super.onStart()
        // 다크 배경 오버레이 처리
        dialog?.window?.apply {
            if (viewModel.uiState.value.isLoaded && viewModel.uiState.value.items.isNotEmpty()) {
                clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }

            // A transparent background with no dim and a full-screen layout leave every visible
            // part to the Compose sheet.
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
            )
        }
    }

    /**
     * 확인 다이얼로그에서 최종 확인이 완료된 후 실행되는 메서드
     */
    fun confirmClose(allItems: List<AnnouncementSheetData>) {
        // An empty list falls back to the ViewModel's current batch, so the caller may pass the
        // RESULT_ALL_ITEMS list back or nothing.
        viewModel.closeCategoryForToday(
            items = allItems.ifEmpty { viewModel.uiState.value.currentBatch },
        )
    }

    /**
     * 버튼 클릭 이벤트를 상위 컴포넌트에 전달하고 필요 시 ViewModel을 갱신합니다.
     *
     * @param button 클릭된 버튼 유형
     * @param item 관련 공지사항 데이터
     */
    private fun handleButtonClick(
        button: ClickButton,
        item: AnnouncementSheetData,
        pageIndex: Int = 0,
    ) {
        // 상위 컴포넌트로 전달할 번들
        val bundle = Bundle().apply {
            // The enum is sent by name, so the listener has to compare strings against ClickButton
            // names.
            putString(RESULT_BUTTON, button.name)
            putParcelable(RESULT_ITEM, item)
        }

        // CLOSE 버튼인 경우 확인 다이얼로그 전에 전체 목록을 전달
        if (button == ClickButton.CLOSE) {
            // CLOSE attaches the current batch so the listener can confirm first and then hand the
            // list back to confirmClose.
            bundle.putParcelableArrayList(
                RESULT_ALL_ITEMS,
                ArrayList(viewModel.uiState.value.currentBatch),
            )
        }

        // 복원 부트스트랩을 위해 다음 프래그먼트가 필요로 하는 상태를 구성합니다.
        if (button == ClickButton.POSITIVE) {
            // POSITIVE snapshots the state so a new fragment made with create and this restored
            // state can reopen on the same items and page.
            val uiState = viewModel.uiState.value
            val restoredState = AnnouncementRestoredState(
                categoryId = uiState.categoryId,
                currentBatch = uiState.currentBatch,
                items = uiState.items,
                pageIndex = pageIndex,
            )
            bundle.putParcelable(RESULT_RESTORED_STATE, restoredState)
            // For POSITIVE, RESULT_ALL_ITEMS carries all items rather than currentBatch as it does
            // for CLOSE.
            bundle.putParcelableArrayList(
                RESULT_ALL_ITEMS,
                ArrayList(uiState.items),
            )
            bundle.putInt(RESULT_PAGE_INDEX, pageIndex)
        }

        // The result is posted before the ViewModel handling below, so the listener sees it
        // regardless of the button.
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundle)

        // 버튼에 따른 ViewModel 처리
        when (button) {
            ClickButton.POSITIVE -> {
                // ViewModel을 업데이트하지 않음
            }

            ClickButton.CLOSE -> {
                // ViewModel 업데이트는 confirmClose()에서 수행.
            }

            ClickButton.NEGATIVE -> {
                // Only NEGATIVE updates the ViewModel at click time.
                viewModel.onItemDismissed(item)
            }
        }
    }

    /**
     * 항목이 사용자에게 공개되었을 때 상위 컴포넌트에 알립니다.
     *
     * @param item 노출된 공지사항
     */
    private fun handleItemDisplayed(item: AnnouncementSheetData) {
        // The result is sent from inside the callback the ViewModel invokes, so the ViewModel
        // decides whether and when an item counts as displayed.
        viewModel.onItemDisplayed(item) { displayedItem ->
            val bundle = Bundle().apply {
                putString(RESULT_EVENT, EVENT_ITEM_DISPLAYED)
                putParcelable(RESULT_ITEM, displayedItem)
            }
            parentFragmentManager.setFragmentResult(RESULT_KEY, bundle)
        }
    }

    /**
     * 프래그먼트를 [TAG] 태그로 화면에 표시합니다.
     *
     * @param fragmentManager 프래그먼트를 추가할 프래그먼트 매니저
     */
    fun show(fragmentManager: FragmentManager): AnnouncementSheetFragment {
        // Shows under TAG and returns this, so the caller can keep the instance after showing it.
        show(fragmentManager, TAG)
        Timber.d("AnnouncementSheetFragment.show()")
        return this
    }
}

/**
 * Composes the full-screen box and bottom sheet, passing clicks upward only while no pointer is
 * pressed on the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnnouncementSheetHost(
    items: List<AnnouncementSheetData>,
    initialPageIndex: Int = 0,
    onItemDisplayed: (AnnouncementSheetData) -> Unit,
    onButtonClick: (ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit,
    autoScrollEnabled: Boolean,
    onDismiss: () -> Unit,
) {
    // Kept across recompositions and written by the pointer loop below; click lambdas read it at
    // click time.
    val isFingerTouching = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
    ) {

        // Rejecting Hidden keeps the sheet fully expanded through state changes, so closing goes
        // through onDismissRequest instead.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden }
        )

        // Drag is off; back hides the sheet and then dismisses this fragment (its window would
        // otherwise stay over the screen).
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            sheetGesturesEnabled = false,
            shape = RectangleShape,
            containerColor = Color.Transparent,
            tonalElevation = 0.dp,
            dragHandle = null,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {

            AnnouncementSheet(

                // Button clicks are ignored while a finger is still pressed on the sheet
                modifier = Modifier
                    .pointerInput(Unit) {
                        awaitPointerEventScope {
                            while (true) {
                                // The Initial pass sees each event before the child buttons.
                                // Example: with two fingers down and one lifted, any still finds a
                                // pressed change and clicks stay blocked.
                                val event = awaitPointerEvent(PointerEventPass.Initial)
                                isFingerTouching.value = event.changes.any { it.pressed }
                            }
                        }
                    }
                ,
                data = items.toImmutableList(),
                selectedIndex = initialPageIndex,
                onButtonClick1 = { button, item , list , index ->
                    if(isFingerTouching.value.not())onButtonClick(button , item , null , null)

                },
                onButtonClick2 = { button, item, list, index ->
                    if(isFingerTouching.value.not())onButtonClick(button , item , list , index)

                },
                onButtonClick3 = { button, item , list , index ->
                    if(isFingerTouching.value.not())onButtonClick(button , item , null , null)

                },
                itemDisplayed = onItemDisplayed,

                autoScrollEnabled = autoScrollEnabled
            )
        }
    }
}
