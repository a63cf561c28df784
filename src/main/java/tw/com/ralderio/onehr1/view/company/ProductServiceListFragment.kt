/*
 * Shows one of three company media lists (product photos, work environment photos or videos),
 * chosen by a serializable argument, and lets the user reorder or delete entries in an edit mode.
 * Data flows from the activity-scoped CompanyMediaViewModel's uiState into the fragment-scoped
 * ProductServiceViewModel, whose items rebuild the adapter, hint text and menu state on each
 * emission. The options menu toggles edit mode: entering takes a snapshot of the non-empty items
 * and attaches drag support, and leaving detaches it and submits the section only when the items
 * differ from that snapshot. Each finished drag hands the new order to the shared view model, and
 * a main-looper loop scrolls the enclosing NestedScrollView while a dragged row sits near its top
 * or bottom edge.
 */
package tw.com.ralderio.onehr1.view.company

import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.FragmentProductServiceListBinding
import tw.com.ralderio.onehr1.utils.UploadProgressDialogFragment
import tw.com.ralderio.onehr1.view.home.HomeActivity
import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog
import tw.com.ralderio.onehr1.viewmodel.CompanyMediaViewModel
import tw.com.ralderio.onehr1.viewmodel.ProductServiceViewModel

class ProductServiceListFragment : CompanyBaseFragment() {

    companion object {
        private const val ARG_TYPE = "arg_type"
        /**
         * Pixel band at the scroll view's top and bottom that triggers auto-scroll; SCROLL_SPEED
         * is the pixels moved per step, with one step every 16 ms.
         */
        private const val SCROLL_EDGE_SIZE = 150
        private const val SCROLL_SPEED = 12
    }

    private var _binding: FragmentProductServiceListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the edit pages reached through gotoNextPage can share the same
     * instance.
     */
    private val companyMediaViewModel: CompanyMediaViewModel by activityViewModels {
        CompanyMediaViewModelFactory.create(requireActivity().application)
    }
    private val listViewModel: ProductServiceViewModel by viewModels()

    /**
     * Read once, on first use; a missing argument or a value that is not a MediaListType falls
     * back to PRODUCT.
     */
    private val listType: CompanyDataModel.MediaListType by lazy {
        arguments?.getSerializable(ARG_TYPE) as? CompanyDataModel.MediaListType
            ?: CompanyDataModel.MediaListType.PRODUCT
    }

    /**
     * Passed into every new adapter in setupAdapter, so a rebuilt list keeps the current mode.
     */
    private var isEditMode = false
    private var adapter: ProductServiceAdapter? = null
    /**
     * Read by the auto-scroll runnable so the loop ends itself once the drag is over.
     */
    private var isDragging = false
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Null until onCreateMenu runs; kept so the items observer can refresh the toggle's state
     * later.
     */
    private var menuRef: Menu? = null

    // 編輯模式進入前的資料快照，用於退出時比對是否有變更
    private var editModeSnapshot: List<CompanyDataModel.ProductServiceItem>? = null

    private val autoScrollHandler = Handler(Looper.getMainLooper())
    private var autoScrollRunnable: Runnable? = null
    private var currentDragViewHolder: RecyclerView.ViewHolder? = null

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_product_service_edit, menu)
            menuRef = menu
            updateEditMenuState(menu)
        }
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.menu_edit_toggle -> {
                    // A disabled toggle still reports the tap as handled but changes nothing.
                    if (!menuItem.isEnabled) return true
                    isEditMode = !isEditMode
                    val editTitle = if (isEditMode) "完成" else "編輯列表"
                    val currentCount = adapter?.currentItems?.count { !it.isEmpty } ?: 0
                    // Same rule as updateEditMenuState: in edit mode the toggle stays enabled so
                    // the user can always leave; otherwise two or more non-empty items are needed,
                    // e.g. with one item, 1 > 1 fails and the button greys out.
                    val shouldEnable = isEditMode || currentCount > 1
                    menuItem.title = buildColoredMenuTitle(editTitle, getMenuTextColor(shouldEnable))
                    menuItem.isEnabled = shouldEnable
                    adapter?.setEditMode(isEditMode)
                    updateHintText()

                    if (isEditMode) {
                        // ── 進入編輯模式：記錄目前資料快照，啟用互動 ──
                        editModeSnapshot = adapter?.currentItems?.filter { !it.isEmpty }
                        // The snapshot drops empty placeholder rows, matching the filter in
                        // hasEditModeChanges, so placeholders never count as a change.
                        attachItemTouchHelper()
                    } else {
                        // Passing null detaches the helper from the RecyclerView, so drag handles
                        // stop starting drags.
                        itemTouchHelper?.attachToRecyclerView(null)

                        // ── 退出編輯模式：比較有無變更，有才呼叫 API ──
                        val hasChanged = hasEditModeChanges()
                        // Uses list equality, so moving A,B to B,A and back to A,B before leaving
                        // sends nothing.
                        if (hasChanged) {
                            val id = mainViewModel.recruitLoginGuid
                            when (listType) {
                                // WORK_ENV and VIDEO share submitWorkplace; only PRODUCT uses
                                // submitProductSection.
                                CompanyDataModel.MediaListType.PRODUCT ->
                                    companyMediaViewModel.submitProductSection(id)
                                CompanyDataModel.MediaListType.WORK_ENV,
                                CompanyDataModel.MediaListType.VIDEO ->
                                    companyMediaViewModel.submitWorkplace(id)
                            }
                        }

                        // Outside edit mode the snapshot is null, so callers check isEditMode
                        // before hasEditModeChanges; a null snapshot compared with any list would
                        // always report a change.
                        editModeSnapshot = null
                    }
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Called from onResume, so the title and back icon are set again whenever this fragment
     * returns to the front, e.g. after an edit page.
     */
    private fun setUpActionBar() {
        val title = when (listType) {
            CompanyDataModel.MediaListType.WORK_ENV -> "工作環境照"
            CompanyDataModel.MediaListType.VIDEO -> "公司影音"
            CompanyDataModel.MediaListType.PRODUCT -> "產品服務照"
        }
        baseActivity.apply {
            setTitleText(title)
            HomeActivity.hideSoftKeyboard(this)
            // The toolbar back icon goes through the same unsaved-change check as system back.
            setActionBarIcon(R.drawable.icon_back) { handleBackPress() }
        }
    }

    override fun getTrackPageName(): String? = when (listType) {
        CompanyDataModel.MediaListType.WORK_ENV -> "company_media_env_photo"
        CompanyDataModel.MediaListType.VIDEO -> "company_media_video"
        CompanyDataModel.MediaListType.PRODUCT -> "company_media_product_photo"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductServiceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        mFireBaseEvent = getString(R.string.event_companydata_main)
        super.onResume()
        setUpActionBar()
    }

    /**
     * Returns false only when edit mode has unsaved changes, after showing the discard dialog; in
     * every other case it returns true.
     */
    override fun onFragmentBackPressed(): Boolean {
        if (isEditMode && hasEditModeChanges()) {
            backDialog()
            return false
        }
        return true
    }

    private fun handleBackPress() {
        if (isEditMode && hasEditModeChanges()) backDialog() else whenClickbackbutton()
    }

    private fun backDialog() {
        // Only onConfirm is overridden, so choosing to keep editing leaves isEditMode and the
        // snapshot as they were.
        ModalDialog.newInstance(
            "確定要離開嗎？", "您目前的變更尚未儲存。若現在離開，剛才的變更將不會保留",
            cancelText = "繼續編輯", confirmText = "放棄並離開",
            cancelButtonType = ModalDialog.ButtonType.CANCEL, confirmButtonType = ModalDialog.ButtonType.DANGER,
            messageGravity = Gravity.START
        ).setCallback(object : ModalDialog.Callback { override fun onConfirm() { whenClickbackbutton() } })
            .show(childFragmentManager, "Modal")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle at RESUMED, so the menu is present only while this view is
        // resumed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        // Set before the observers below, so the first uiState emission is loaded for the right
        // list type.
        listViewModel.setType(listType)

        companyMediaViewModel.uiState.observe(viewLifecycleOwner) { state ->
            listViewModel.loadItemsFrom(state)
        }

        // toMutableList hands the adapter its own copy, so drag moves inside the adapter do not
        // change the LiveData's list; hint and menu are then recomputed from the new adapter.
        listViewModel.items.observe(viewLifecycleOwner) { items ->
            setupAdapter(items.toMutableList())
            updateHintText()
            menuRef?.let { updateEditMenuState(it) }
        }

        // ── 觀察 Loading 狀態，顯示上傳進度對話框 ──
        companyMediaViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                // Shown only on true; the success and error observers below close it, and the
                // lambda cancels the running request.
                UploadProgressDialogFragment.show(childFragmentManager) {
                    companyMediaViewModel.cancelCurrentRequest()
                }
            }
        }
        companyMediaViewModel.isRefreshing.observe(viewLifecycleOwner) { refreshing ->
            if (refreshing) {
                showProgressView(true)
            } else {
                dismissProgressView()
            }
        }
        companyMediaViewModel.saveSuccess.observe(viewLifecycleOwner) { success ->
            if (success) {
                UploadProgressDialogFragment.showSuccessThenDismiss(
                    childFragmentManager, "已成功送出"
                ) {
                    // Resetting the flag keeps the success message from showing again when a new
                    // observer receives the last LiveData value.
                    companyMediaViewModel.resetSaveSuccess()
                }
            }
        }
        companyMediaViewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            msg?.let {
                // The progress dialog is dismissed before the toast, and the message is reset
                // afterwards so it is shown once.
                UploadProgressDialogFragment.dismiss(childFragmentManager)
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                companyMediaViewModel.resetErrorMessage()
            }
        }
    }

    private fun getMenuTextColor(isEnabled: Boolean): Int {
        // Enabled titles use the primary color; disabled ones use a fixed grey.
        if (isEnabled) return ContextCompat.getColor(requireContext(), R.color.primary)
        else return Color.parseColor("#C0C3D0")
    }

    private fun buildColoredMenuTitle(text: String, color: Int): SpannableString {
        // The span covers the whole text, from 0 to its length.
        return SpannableString(text).apply { setSpan(ForegroundColorSpan(color), 0, length, 0) }
    }

    /**
     * Called when the menu is created and after every items update, so the toggle follows the item
     * count.
     */
    private fun updateEditMenuState(menu: Menu) {
        val currentCount = adapter?.currentItems?.count { !it.isEmpty } ?: 0
        val editMenuItem = menu.findItem(R.id.menu_edit_toggle)
        val shouldEnable = isEditMode || currentCount > 1
        editMenuItem?.let {
            it.isEnabled = shouldEnable
            // Sets the label for the current edit state and recolors it.
            val text = if (isEditMode) "完成" else "編輯列表"
            it.title = buildColoredMenuTitle(text, getMenuTextColor(shouldEnable))
        }
    }

    private fun openEditPage(position: Int) {
        // Reads the listViewModel item at the adapter's position; an out-of-range position returns
        // without navigating.
        val item = listViewModel.items.value?.getOrNull(position) ?: return
        when (listType) {
            CompanyDataModel.MediaListType.WORK_ENV, CompanyDataModel.MediaListType.PRODUCT -> {
                // Both image lists use the same image editor and differ only in the section id
                // passed along.
                val sectionId = if (listType == CompanyDataModel.MediaListType.WORK_ENV) "work_env" else "product"
                // A pending local image URI is preferred over the stored URL, and null title and
                // content are sent as empty strings.
                gotoNextPage(R.id.imageEditFragment, bundleOf(
                    "arg_item_index" to position, "arg_section_id" to sectionId, "arg_ano" to item.aNo,
                    "arg_image_url" to (item.pendingImageUri?.toString() ?: item.imageUrl),
                    "arg_original_image_name" to item.originalImageName,
                    "arg_thumbnail_image_name" to item.thumbnailImageName,
                    "arg_title" to (item.title ?: ""), "arg_content" to (item.content ?: ""), "arg_status" to item.status
                ))
            }
            CompanyDataModel.MediaListType.VIDEO -> {
                // Videos open the video editor with sourceUrl as the YouTube URL, or an empty
                // string when it is null.
                gotoNextPage(R.id.videoEditFragment, bundleOf(
                    "arg_item_index" to position, "arg_ano" to item.aNo,
                    "arg_youtube_url" to (item.sourceUrl ?: ""), "arg_title" to (item.title ?: ""), "arg_status" to item.status
                ))
            }
        }
    }

    private fun setupAdapter(items: MutableList<CompanyDataModel.ProductServiceItem>) {
        val addLabel = when (listType) {
            CompanyDataModel.MediaListType.VIDEO -> "新增影片"
            else -> "新增圖片"
        }
        val emptyLabel = when (listType) {
            CompanyDataModel.MediaListType.VIDEO -> "新增標題"
            else -> "新增標題與內文"
        }
        // Item, add-photo and add-title taps all go to openEditPage; the drag handle does nothing
        // until attachItemTouchHelper has created itemTouchHelper.
        adapter = ProductServiceAdapter(
            items = items,
            addPhotoLabel = addLabel,
            addTitleContentLabel = emptyLabel,
            isEditMode = isEditMode,
            onItemClick = { openEditPage(it) },
            onAddTitleContentClick = { openEditPage(it) },
            onAddPhotoClick = { openEditPage(it) },
            onDeleteClick = { confirmDelete(it) },
            onDragHandleTouch = { holder -> itemTouchHelper?.startDrag(holder) }
        )
        binding.rvItems.adapter = adapter
    }

    /**
     * The position is captured at tap time, and the item is looked up again only when the user
     * confirms.
     */
    private fun confirmDelete(position: Int) {
        val title = when (listType) {
            CompanyDataModel.MediaListType.WORK_ENV -> "確定要刪除此工作環境照嗎？"
            CompanyDataModel.MediaListType.VIDEO -> "確定要刪除此公司影音嗎？"
            CompanyDataModel.MediaListType.PRODUCT -> "確定要刪除此產品服務照嗎？"
            else -> "確定要刪除嗎？"
        }
        ModalDialog.newInstance(
            "即將刪除", title,
            cancelText = "取消", confirmText = "確定", cancelButtonType = ModalDialog.ButtonType.CANCEL,
            confirmButtonType = ModalDialog.ButtonType.DANGER, messageGravity = Gravity.START
        ).setCallback(object : ModalDialog.Callback {
            override fun onConfirm() {
                val item = listViewModel.items.value?.getOrNull(position)
                if (item != null) {
                    // Empty placeholder rows are not removed, but the hint is still refreshed; a
                    // real removal goes through the shared view model, whose uiState rebuilds the
                    // list.
                    if (!item.isEmpty) {
                        when (listType) {
                            CompanyDataModel.MediaListType.PRODUCT -> companyMediaViewModel.removeProductItem(position)
                            CompanyDataModel.MediaListType.WORK_ENV -> companyMediaViewModel.removeWorkEnvItem(position)
                            CompanyDataModel.MediaListType.VIDEO -> companyMediaViewModel.removeVideoItem(position)
                        }
                    }
                    updateHintText()
                }
            }
        }).show(childFragmentManager, "Modal")
    }

    private fun attachItemTouchHelper() {
        // Vertical drags only, with no swipe directions, and long-press drag is off so drags start
        // only from the handle.
        val callback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Rows of different view types never swap, so a placeholder row cannot trade
                // places with a content row.
                if (vh.itemViewType != target.itemViewType) return false
                adapter?.moveItemDuringDrag(vh.bindingAdapterPosition, target.bindingAdapterPosition)
                return true
            }
            override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {}
            override fun isLongPressDragEnabled(): Boolean = false

            override fun onSelectedChanged(vh: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(vh, actionState)
                when (actionState) {
                    ItemTouchHelper.ACTION_STATE_DRAG -> {
                        // Stops the parent from taking over the gesture mid-drag; clearView gives
                        // it back.
                        binding.rvItems.parent.requestDisallowInterceptTouchEvent(true)
                        isDragging = true
                        currentDragViewHolder = vh
                    }
                    ItemTouchHelper.ACTION_STATE_IDLE -> {
                        isDragging = false
                        currentDragViewHolder = null
                        stopAutoScroll()
                    }
                }
            }

            override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                // Checked on each frame while the finger is driving the drag, so scrolling starts
                // as soon as the row reaches an edge band.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive) {
                    checkAutoScroll(viewHolder)
                }
            }

            // Runs when a drag ends: intercepts are allowed again, scrolling stops and the final
            // order is written back.
            override fun clearView(recyclerView: RecyclerView, vh: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, vh)
                binding.rvItems.parent.requestDisallowInterceptTouchEvent(false)
                isDragging = false
                stopAutoScroll()
                // Committed first so currentItems below reflects the final order; only non-empty
                // items are sent, and the API submit happens when leaving edit mode.
                adapter?.commitDragResult()
                val currentItems = adapter?.currentItems?.filter { !it.isEmpty } ?: emptyList()
                when (listType) {
                    CompanyDataModel.MediaListType.PRODUCT -> companyMediaViewModel.reorderProductItems(currentItems)
                    CompanyDataModel.MediaListType.WORK_ENV -> companyMediaViewModel.reorderWorkEnvItems(currentItems)
                    CompanyDataModel.MediaListType.VIDEO -> companyMediaViewModel.reorderVideoItems(currentItems)
                }
            }
        }
        // A new helper is built each time edit mode is entered; the previous one was detached on
        // exit.
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(binding.rvItems)
    }

    // ══════════════════════════════════════════
    // 變更比對：避免無意義的 API 呼叫
    // ══════════════════════════════════════════

    /**
     * 比較「進入編輯模式時的快照」與「目前的資料」是否有差異。
     */
    private fun hasEditModeChanges(): Boolean {
        // Lists are compared element by element with each item's equals, so a snapshot [A, B]
        // against current [B, A] counts as changed.
        val current = adapter?.currentItems?.filter { !it.isEmpty } ?: emptyList()
        return editModeSnapshot != current
    }

    private fun updateHintText() {
        if (isEditMode) {
            binding.tvUploadHint.text = "拖曳項目調整順序，或點擊垃圾桶刪除"
            return
        }
        val maxCount = listViewModel.maxCount
        val usedCount = adapter?.currentItems?.count { !it.isEmpty } ?: 0
        // E.g. maxCount 10 with 3 non-empty items gives remaining 7; empty placeholders do not use
        // up the quota.
        val remaining = maxCount - usedCount
        binding.tvUploadHint.text = when (listType) {
            CompanyDataModel.MediaListType.VIDEO -> "可新增 $maxCount 則影片，您還可以新增 $remaining 則"
            else -> "可上傳 $maxCount 張照片，您還可以上傳 $remaining 張"
        }
    }

    // ══════════════════════════════════════════
    // 自動滾動（拖拉到邊緣時自動捲動）
    // ══════════════════════════════════════════
    private fun checkAutoScroll(viewHolder: RecyclerView.ViewHolder) {
        val itemView = viewHolder.itemView
        val itemLocation = IntArray(2)
        itemView.getLocationOnScreen(itemLocation)
        // Both views are measured in screen coordinates, so how far the content has already
        // scrolled does not matter.
        val itemTop = itemLocation[1]
        val itemBottom = itemTop + itemView.height
        val scrollViewLocation = IntArray(2)
        binding.nestedScrollView.getLocationOnScreen(scrollViewLocation)
        val scrollViewTop = scrollViewLocation[1]
        val scrollViewBottom = scrollViewTop + binding.nestedScrollView.height
        when {
            // E.g. scroll view top at 200 and item top at 300: 300 < 200 + 150, so the view
            // scrolls up 12 pixels per step; a row outside both bands stops the loop.
            itemTop < scrollViewTop + SCROLL_EDGE_SIZE -> startAutoScroll(-SCROLL_SPEED)
            itemBottom > scrollViewBottom - SCROLL_EDGE_SIZE -> startAutoScroll(SCROLL_SPEED)
            else -> stopAutoScroll()
        }
    }

    private fun startAutoScroll(scrollAmount: Int) {
        // Only one loop runs at a time; a later call while one is running returns without changing
        // its direction.
        if (autoScrollRunnable != null) return
        autoScrollRunnable = object : Runnable {
            override fun run() {
                // Ends the loop once the drag is over, even if no IDLE callback has removed it
                // yet.
                if (!isDragging) { stopAutoScroll(); return }
                binding.nestedScrollView.scrollBy(0, scrollAmount)
                // Each step checks the position again; if the row has left the edge bands,
                // stopAutoScroll clears the field and the identity check below stops the
                // reposting.
                currentDragViewHolder?.let { checkAutoScroll(it) }
                if (autoScrollRunnable === this) autoScrollHandler.postDelayed(this, 16)
            }
        }
        // The first step runs on the next main-looper pass; later steps repeat every 16 ms.
        autoScrollHandler.post(autoScrollRunnable!!)
    }

    private fun stopAutoScroll() {
        // Removes any pending step before dropping the reference.
        autoScrollRunnable?.let { autoScrollHandler.removeCallbacks(it) }
        autoScrollRunnable = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopped before the binding is cleared, because each scroll step uses
        // binding.nestedScrollView.
        stopAutoScroll()
        _binding = null
    }
}
