/*
 * Shows one person's profile (photo, name, code, mobile and email) from the personal info LiveData
 * of PersonalInfoViewModel, and offers a toolbar menu that opens a panel for block and missing
 * actions. onViewCreated prepares the panel, attaches the observer and only then asks the view
 * model to load. The menu provider is handed to the base activity on each resume, and inflates its
 * menu only for a logged-in user. Picking block or missing stores the person's talent number in
 * DataManager under a shared key before navigating, so the next page can read it.
 */
package tw.com.ralderio.onehr1.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.utils.ImageUtils
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.FragmentPersonalInformationBinding
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.viewmodel.PersonalInfoViewModel

class PersonalInfoFragment : AppBaseFragment() {
    private var _binding: FragmentPersonalInformationBinding? = null
    private val viewModel by viewModels<PersonalInfoViewModel>()
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * True while the top-menu panel is shown; initView resets it to false so it matches the panel
     * being hidden.
     */
    private var menuMoreSwitch = false

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Without login no menu is inflated, so the more button and its panel can't be
            // reached.
            if (Utils.isLogin(context)) {
                menuInflater.inflate(R.menu.menu_personal, menu)
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when(menuItem.itemId) {
                R.id.menu_detail_more -> {
                    // Each tap flips the state, e.g. false to true shows the panel with the open
                    // icon, and a second tap hides it again with the close icon.
                    menuMoreSwitch = !menuMoreSwitch
                    if (menuMoreSwitch) {
                        menuItem.setIcon(R.drawable.icon_more_open)
                        binding.layoutTopmenuOption.layoutTopmenuOption.visibility = View.VISIBLE
                    } else {
                        menuItem.setIcon(R.drawable.icon_more_close)
                        binding.layoutTopmenuOption.layoutTopmenuOption.visibility = View.GONE
                    }
                    true
                }
                else -> false
            }
        }
    }

    private val moreOptionOnClick = View.OnClickListener {
        // Taps do nothing until the view model holds a loaded profile.
        viewModel.personalInfo.value?.let { model ->
            when(it.id) {
                R.id.item_block -> {
                    // Both actions write the talent number under the same BLOCKED_MISS_DATA key
                    // and differ only in the destination page.
                    DataManager.getInstance(context).setData(DataManagerKey.BLOCKED_MISS_DATA, model.tsTalentNo)
                    gotoNextPage(R.id.newBlockFragment)
                }
                R.id.item_missing -> {
                    DataManager.getInstance(context).setData(DataManagerKey.BLOCKED_MISS_DATA, model.tsTalentNo)
                    gotoNextPage(R.id.newMissingFragment)
                }
                else -> Unit
            }
        }
    }

    private fun setupTextView(textView: TextView, contentText: String?, noneText: String = getString(R.string.string_match_null)) {
        // Null or "" falls back to noneText, e.g. a missing email shows the string_match_null
        // text.
        textView.text = if (contentText.isNullOrEmpty()) noneText else contentText
    }

    private fun initView() {
        // Action options
        binding.layoutTopmenuOption.layoutTopmenuOption.visibility = View.GONE
        // The fragment instance can outlive its view, so the flag is reset along with the freshly
        // hidden panel.
        menuMoreSwitch = false
        binding.layoutTopmenuOption.itemForward.visibility = View.GONE
        binding.layoutTopmenuOption.itemDownload.visibility = View.GONE
        binding.layoutTopmenuOption.itemBlock.setOnClickListener(moreOptionOnClick)
        binding.layoutTopmenuOption.itemMissing.setOnClickListener(moreOptionOnClick)
    }

    private fun observeViewModel() {
        viewModel.personalInfo.observe(viewLifecycleOwner) {
            // A null value leaves the views as they are.
            it ?: return@observe
            // 大頭貼
            ImageUtils(requireActivity()).circleDisplay(binding.activityDetailUrlNetworkImageView, it.tsUploadImg, R.drawable.photo_default)
            // 姓名
            setupTextView(binding.activityDetailNameTextView,   it.tsName)
            // 代碼
            setupTextView(binding.activityDetailResumeNumberTextView, "代碼  ${it.tsTalentNo}")
            // Unlike the other fields, an absent mobile hides the row entirely rather than showing
            // the placeholder text.
            if (it.tsMobile.isNullOrEmpty().not()) {
                // 手機號碼
                binding.activityDetailCellphoneTextView.visibility = View.VISIBLE
                binding.activityDetailCellphoneTextView.setTextColor(requireContext().getColor(R.color.Grey_900_Primary))
                setupTextView(binding.activityDetailCellphoneTextView, it.tsMobile)
            } else {
                binding.activityDetailCellphoneTextView.visibility = View.GONE
            }
            // Email
            setupTextView(binding.activityDetailEmailTextView,  it.tsEmail)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPersonalInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        setActionBarBackIcon(true)
        baseActivity.setTitleText(getString(R.string.personal_data))
        // Passes the view lifecycle owner and the RESUMED state along with the provider, and runs
        // on every resume.
        baseActivity.addToolBarMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The observer is attached before loading so the loaded profile is rendered once it
        // arrives.
        observeViewModel()

        viewModel.loadPersonalInfo()
    }
}
