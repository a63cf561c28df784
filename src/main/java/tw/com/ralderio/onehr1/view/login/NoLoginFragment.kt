/*
 * Shows a landing screen for users who are not logged in: a swipeable image pager with dot
 * indicators, a button that goes back and a button that opens the login page. When the view is
 * created, the fragment wires the pager first, then collects the view model's UI state while
 * started and asks the view model to fetch image URLs for the app version. A Data state with URLs
 * fills the adapter with remote images, while an empty list, Loading or Error fills it with the
 * bundled assets. The binding exists only between onCreateView and onDestroyView, and the deferred
 * layout code checks it before touching views.
 */
package tw.com.ralderio.onehr1.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.TalentBaseFragment
import tw.com.ralderio.onehr1.databinding.FragmentNoLoginBinding
import tw.com.ralderio.onehr1.utils.Utils

class NoLoginFragment : TalentBaseFragment() {

    private var _binding: FragmentNoLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so code that may run late checks
     * _binding instead.
     */
    private val binding get() = _binding!!

    private val viewModel: NoLoginViewModel by inject()
    private val landingPagerAdapter = LandingPagerAdapter()
    private var tabLayoutMediator: TabLayoutMediator? = null

    // Built-in landing images bundled in assets
    private val localAssetImages = listOf(
        "landing_page_1.jpg",
        "landing_page_3.jpg",
        "landing_page_4.jpg",
        "landing_page_5.jpg",
        "landing_page_6.jpg",
        "landing_page_7.jpg",
        "landing_page_8.jpg"
    )

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // no rendering happens while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    renderUiState(state)
                }
            }
        }
    }

    private fun renderUiState(state: NoLoginViewModel.UiState) {
        when (state) {
            is NoLoginViewModel.UiState.Data -> {
                // An empty URL list is treated like having no data.
                if (state.imageUrls.isEmpty()) {
                    // No URLs available, use local assets
                    setupViewPagerWithLocalAssets()
                } else {
                    setupViewPagerWithUrls(state.imageUrls)
                }
            }

            is NoLoginViewModel.UiState.Loading,
            is NoLoginViewModel.UiState.Error -> {
                // While loading or on error, show local assets
                setupViewPagerWithLocalAssets()
            }
        }
    }

    private fun setupClickListeners() {
        binding.btnTalentSearch.setOnClickListener {
            gotoBack()
        }

        binding.btnLogin.setOnClickListener {
            gotoNextPage(R.id.loginFragment)
        }
    }

    private fun setupGradientHeight() {
        val rootView = binding.root
        val gradientView = binding.gradientOverlay

        fun setupAfterLayout() {
            gradientView.layoutParams = gradientView.layoutParams.apply {
                // A root height of 2000 px gives a 600 px gradient, and toInt truncates any
                // fraction.
                height = (rootView.height * 0.3).toInt()
            }
        }

        // The height is only known after layout, so it is read now only if no layout pass is
        // pending and is otherwise deferred to the next pass.
        if (rootView.isLaidOut && !rootView.isLayoutRequested) {
            if (_binding != null) {
                setupAfterLayout()
            }
        } else {
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing itself first makes the height get set once rather than on every
                    // later layout change.
                    v.removeOnLayoutChangeListener(this)
                    // The view may have been destroyed before the layout pass arrived.
                    if (_binding != null) {
                        setupAfterLayout()
                    }
                }
            })
        }
    }

    private fun setupViewPager() {
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws when the ViewPager2 has no adapter.
        binding.landingViewPager.adapter = landingPagerAdapter

        // Clean up previous mediator if exists
        tabLayoutMediator?.detach()

        // Setup dots indicator with ViewPager2
        tabLayoutMediator = TabLayoutMediator(binding.dotsIndicator, binding.landingViewPager) { _, _ -> }.also { mediator ->
            mediator.attach()
        }
    }

    private fun setupViewPagerWithLocalAssets() {
        // Filter only assets that exist
        val existingAssets = localAssetImages.filter { filename ->
            runCatching {
                // Opening and closing each file tests that it exists, and any exception drops it,
                // so a missing landing_page_4.jpg leaves six pages.
                requireContext().assets.open(filename).use { /* check exists */ }
                true
            }.getOrDefault(false)
        }

        val imageSources = existingAssets.map { filename ->
            LandingPagerAdapter.ImageSource.LocalAsset(filename)
        }
        landingPagerAdapter.updateData(imageSources)
    }

    private fun setupViewPagerWithUrls(urls: List<String>) {
        val imageSources = urls.map { url ->
            LandingPagerAdapter.ImageSource.Url(url)
        }
        // Each rendered state replaces the adapter's whole list.
        landingPagerAdapter.updateData(imageSources)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle, so back presses are swallowed only while this fragment
        // is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back press is consumed and ignored on this page
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNoLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The mediator is detached before the adapter and binding are dropped.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // The adapter is a field that outlives the view, so clearing it lets the old pager view be
        // released.
        binding.landingViewPager.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 設置漸層高度（在 view 佈局完成後執行以確保 view 尺寸已確定）
        setupGradientHeight()

        // The pager and indicator are wired before state collection starts rendering into them.
        setupViewPager()
        observeUiState()
        setupClickListeners()

        // 獲取 landing images
        val appVersionName = Utils.getAppVersionName(context, 3)!!
        viewModel.fetchLandingImageUrls(appVersionName)
        baseActivity.showTitleBar(false)
    }
}
