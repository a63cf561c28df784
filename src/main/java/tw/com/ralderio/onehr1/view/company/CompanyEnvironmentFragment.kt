/*
 * Shows a company's workplace photos, videos and product photos as three sections, each bound from
 * the uiState of a view model shared across the activity. onViewCreated subscribes to the state,
 * the refresh flag and the error message, then asks the view model to load data for
 * mainViewModel.recruitLoginGuid. Each state emission rebinds every section, which shows either an
 * empty placeholder or a thumbnail grid. Tapping the placeholder, the section or a grid item opens
 * a media list for that section's type. The binding exists only between onCreateView and
 * onDestroyView.
 */
package tw.com.ralderio.onehr1.view.company

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.ActivityCompanyMediaBinding
import tw.com.ralderio.onehr1.databinding.ItemPhotoSectionBinding
import tw.com.ralderio.onehr1.http.TrackPage
import tw.com.ralderio.onehr1.view.home.HomeActivity
import tw.com.ralderio.onehr1.viewmodel.CompanyMediaViewModel

@TrackPage("screen_company_workplace")
class CompanyEnvironmentFragment : CompanyBaseFragment() {

    /**
     * Nullable so the view tree can be released in onDestroyView; binding throws if it is read
     * outside the view's lifetime.
     */
    private var _binding: ActivityCompanyMediaBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so other fragments there share this instance. The factory is only
     * used when the view model is first created.
     */
    private val viewModel: CompanyMediaViewModel by activityViewModels { CompanyMediaViewModelFactory.create(requireActivity().application) }

    // 初始化區塊

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        _binding = ActivityCompanyMediaBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from keeping a destroyed view tree alive while
        // it sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner so they stop before _binding is cleared.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            bindSection(binding.sectionWorkEnv, state.workEnvSection)
            bindSection(binding.sectionVideo, state.videoSection)
            bindSection(binding.sectionProduct, state.productSection)
        }
        viewModel.isRefreshing.observe(viewLifecycleOwner) { refreshing ->
            if (refreshing) showProgressView(true) else dismissProgressView()
        }
        // LiveData replays its last value to a new observer, so the message is cleared after
        // showing it. Without this, a recreated view would toast the same error again.
        viewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            if (msg != null) {
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                viewModel.resetErrorMessage()
            }
        }
        // This runs each time the view is created, so the data reloads when the user returns here
        // after the view was destroyed.
        viewModel.loadData(mainViewModel.recruitLoginGuid)

    }

    // 狀態管理與事件處理

    override fun onResume() {
        // Assigned before super.onResume() so the value is already set while the base class
        // resumes.
        mFireBaseEvent = getString(R.string.event_companydata_main)
        super.onResume()
        setUpActionBar()
    }

    private fun setUpActionBar() {
        val activity = getBaseActivity()
        activity.setTitleText("工作環境與產品照")
        HomeActivity.hideSoftKeyboard(activity)
        activity.setActionBarIcon(R.drawable.icon_back) { whenClickbackbutton() }
    }

    private fun bindSection(
        sectionBinding: ItemPhotoSectionBinding,
        section: CompanyDataModel.MediaSection
    ) {
        sectionBinding.tvSectionTitle.text = section.title
        // For example, 2 items with maxCount 5 give "• 2/5上傳檔案".
        sectionBinding.tvUploadCount.text = "• ${section.items.size}/${section.maxCount}上傳檔案"

        // 計算區塊整體狀態
        val status = calculateOverallStatus(section.items)
        bindStatusTag(sectionBinding.tvStatusTag, status)

        // The hint shows only when the section supplies one, whether or not it has items.
        sectionBinding.tvEmptyHint.isVisible = section.emptyHint != null
        sectionBinding.tvEmptyHint.text = section.emptyHint

        // Both are hidden first, and then exactly one is shown below depending on whether the
        // section has items.
        sectionBinding.rvPhotos.isVisible = false
        sectionBinding.layoutEmpty.isVisible = false

        if (section.items.isEmpty()) {
            sectionBinding.layoutEmpty.isVisible = true
            // Only the dashed add area is clickable when empty. With items, the whole section root
            // opens the detail.
            sectionBinding.vDashedAdd.setOnClickListener {
                navigateToSectionDetail(section.id)
            }
        } else {
            sectionBinding.rvPhotos.isVisible = true
            setupGrid(sectionBinding.rvPhotos, section)
            sectionBinding.root.setOnClickListener {
                navigateToSectionDetail(section.id)
            }
        }
    }

    /**
     * Sets text, colour and background for a status tag. Any status not listed, such as NONE,
     * hides the tag.
     */
    private fun bindStatusTag(tv: TextView, status: CompanyDataModel.MediaStatus) {
        when (status) {
            CompanyDataModel.MediaStatus.REVIEWING -> {
                tv.isVisible = true; tv.text = "審核中"; tv.setTextColor(Color.parseColor("#FF9800")); tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_tag_paused)
            }
            CompanyDataModel.MediaStatus.REVIEW_FAILED -> {
                tv.isVisible = true; tv.text = "審核未通過"; tv.setTextColor(Color.parseColor("#E53935")); tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_tag_active)
            }
            CompanyDataModel.MediaStatus.APPROVED -> {
                tv.isVisible = true; tv.text = "審核通過"; tv.setTextColor(Color.parseColor("#34C471")); tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_tag_approved)
            }
            CompanyDataModel.MediaStatus.DELISTED -> {
                tv.isVisible = true; tv.text = "已下架"; tv.setTextColor(Color.parseColor("#F52A7E")); tv.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_delisted)
            }
            else -> { tv.isVisible = false }
        }
    }

    /** * 計算總體狀態（優先權：審核未通過 > 審核中，其餘皆為 NONE）
     * 若該區塊內萬一有混雜狀態，會以優先權決定顯示哪一個 TAG
     */
    private fun calculateOverallStatus(items: List<CompanyDataModel.MediaItem>): CompanyDataModel.MediaStatus {
        // For example, [APPROVED, REVIEWING, REVIEW_FAILED] gives REVIEW_FAILED, [APPROVED,
        // APPROVED] gives NONE so the tag is hidden, and an empty list also gives NONE.
        if (items.any { it.status == CompanyDataModel.MediaStatus.REVIEW_FAILED }) return CompanyDataModel.MediaStatus.REVIEW_FAILED
        if (items.any { it.status == CompanyDataModel.MediaStatus.REVIEWING }) return CompanyDataModel.MediaStatus.REVIEWING
        return CompanyDataModel.MediaStatus.NONE
    }

    private fun navigateToSectionDetail(sectionId: String) {
        // An unrecognised section id leaves the when through return, so nothing is navigated.
        val type = when (sectionId) {
            "product" -> CompanyDataModel.MediaListType.PRODUCT
            "work_env" -> CompanyDataModel.MediaListType.WORK_ENV
            "video" -> CompanyDataModel.MediaListType.VIDEO
            else -> return
        }
        // 將 type 包裝成 Bundle 傳給 NavController
        val args = bundleOf("arg_type" to type)
        // 直接呼叫 navigation xml 中宣告的 Action ID
        gotoNextPage(R.id.action_companyEnvironment_to_mediaList, args)
    }

    private fun setupGrid(rv: RecyclerView, section: CompanyDataModel.MediaSection) {
        // The column count follows the item count: 1 item gives 1 column, 2 give 2, and 3 or more
        // give 3.
        val spanCount = when (section.items.size) {
            1 -> 1
            2 -> 2
            else -> 3
        }

        // 取得所有要顯示的 URI 或 URL
        val imageSources = if (section.isVideoSection) {
            // 影片 URL (假設從 MediaItem 的 imageUrl 拿到的是 YouTube 網址)
            section.items.mapNotNull { it.imageUrl }.map { CompanyDataModel.YoutubeUtil.getThumbnailUrl(it) }
        } else {
            // A local pending URI takes priority over the server URL. Items with neither are
            // dropped, so the grid may hold fewer entries than section.items.
            section.items.mapNotNull { it.pendingImageUri?.toString() ?: it.imageUrl }
        }

        // A new layout manager and adapter are built on every state emission.
        rv.layoutManager = GridLayoutManager(requireContext(), spanCount)
        rv.adapter = PhotoGridAdapter(
            photos = imageSources,
            maxVisible = 3,
            onItemClick = { navigateToSectionDetail(section.id) }
        )
    }
}
