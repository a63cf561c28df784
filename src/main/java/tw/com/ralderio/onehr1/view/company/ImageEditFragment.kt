package tw.com.ralderio.onehr1.view.company

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.lorderel.CustomLib.framework.BaseActivity
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.FragmentImageEditBinding
import tw.com.ralderio.onehr1.viewmodel.CompanyMediaViewModel
import tw.com.ralderio.onehr1.viewmodel.ImageEditViewModel
import tw.com.ralderio.onehr1.viewmodel.MainViewModel

/**
 * Graph destination imageEditFragment: edits one work-environment or product photo (photo, title, content,
 * copyright confirmation) and sends it for review through the shared [CompanyMediaViewModel].
 * Arguments: arg_item_index, arg_section_id ("work_env" or "product"), arg_ano, arg_image_url,
 * arg_original_image_name, arg_thumbnail_image_name, arg_title, arg_content, arg_status (MediaStatus).
 */
class ImageEditFragment : Fragment() {

    /**
     * Both limits are only shown as the right side of the counters, for example "7/20"; nothing in
     * this class cuts text at these lengths.
     */
    companion object {
        private const val TITLE_MAX = 20
        private const val CONTENT_MAX = 100
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that span
     * throws.
     */
    private var _binding: FragmentImageEditBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so an edit in progress survives view recreation; the two
     * activity-scoped models are shared with other fragments of the activity.
     */
    private val viewModel: ImageEditViewModel by viewModels()
    private val companyMediaViewModel: CompanyMediaViewModel by activityViewModels {
        CompanyMediaViewModelFactory.create(requireActivity().application)
    }
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Bundle.getInt also returns 0 for a missing key, so a missing index and no arguments both
     * mean position 0.
     */
    private val itemIndex by lazy { arguments?.getInt("arg_item_index") ?: 0 }
    /**
     * Any section id other than "work_env", or none, is handled as a product photo.
     */
    private val isWorkEnv by lazy { arguments?.getString("arg_section_id") == "work_env" }
    /**
     * LiveData hands an observer its current value on attach, so a saveSuccess or error left in
     * the shared model by another screen would fire here at once; this flag makes both observers
     * wait for this screen's own submit.
     */
    private var submitted = false

    /**
     * Registered while the fragment is constructed, as the result API requires; a cancelled pick
     * returns null and changes nothing.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        if (uri != null) viewModel.onImageSelected(uri.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentImageEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds only an empty view model; after a view recreation the item already holds the edits
        // and the text fields keep their own text.
        if (viewModel.item.value == null) {
            val args = arguments ?: Bundle()
            viewModel.loadItem(
                CompanyDataModel.ImageEditItem(
                    id = "${args.getString("arg_section_id")}-$itemIndex",
                    aNo = args.getInt("arg_ano"),
                    imageUrl = args.getString("arg_image_url")?.takeIf { it.isNotBlank() },
                    originalImageName = args.getString("arg_original_image_name"),
                    thumbnailImageName = args.getString("arg_thumbnail_image_name"),
                    title = args.getString("arg_title").orEmpty(),
                    content = args.getString("arg_content").orEmpty(),
                    isCopyrightConfirmed = false,
                    status = args.getSerializable("arg_status") as? CompanyDataModel.MediaStatus
                        ?: CompanyDataModel.MediaStatus.NONE
                )
            )
            // Filled before the text listeners below are attached, so this first setText is not
            // reported back to the view model as an edit.
            viewModel.item.value?.let {
                binding.etTitle.setText(it.title)
                binding.etContent.setText(it.content)
            }
        }
        binding.etTitle.doAfterTextChanged { viewModel.onTitleChanged(it?.toString().orEmpty()) }
        binding.etContent.doAfterTextChanged { viewModel.onContentChanged(it?.toString().orEmpty()) }
        binding.cbCopyright.setOnCheckedChangeListener { _, checked -> viewModel.onCopyrightToggled(checked) }
        binding.layoutImagePicker.setOnClickListener {
            // The picker opens only when the view model allows the image to be changed.
            if (!viewModel.isImageReadOnly()) {
                pickPhoto.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
        binding.btnSubmit.setOnClickListener { submit() }

        // Redraws the whole form from the item on every change, so the view model stays the single
        // source of what is shown.
        viewModel.item.observe(viewLifecycleOwner) { item ->
            val hasImage = !item.imageUrl.isNullOrBlank()
            binding.layoutImagePlaceholder.isVisible = !hasImage
            binding.ivPreview.isVisible = hasImage
            // A content: URI comes from the photo picker and is shown directly; any other URL is
            // loaded through Glide.
            if (hasImage && item.imageUrl!!.startsWith("content:")) binding.ivPreview.setImageURI(Uri.parse(item.imageUrl))
            else if (hasImage) Glide.with(binding.ivPreview).load(item.imageUrl).into(binding.ivPreview)
            binding.tvTitleCounter.text = "${item.title.length}/$TITLE_MAX"
            binding.tvContentCounter.text = "${item.content.length}/$CONTENT_MAX"
            // Set only when it differs, so a redraw with an unchanged value leaves the box and its
            // listener alone.
            if (binding.cbCopyright.isChecked != item.isCopyrightConfirmed) binding.cbCopyright.isChecked = item.isCopyrightConfirmed
            binding.cbCopyright.isEnabled = !viewModel.isCopyrightReadOnly()
            binding.etTitle.isEnabled = !viewModel.isContentReadOnly()
            binding.etContent.isEnabled = !viewModel.isContentReadOnly()
            binding.tvTitlePromptError.isVisible = hasImage && item.title.isBlank()
            binding.tvCopyrightPromptError.isVisible = hasImage && !item.isCopyrightConfirmed
            binding.tvDelistedHint.isVisible = item.status == CompanyDataModel.MediaStatus.DELISTED
            binding.tvStatusTag.isVisible = item.status != CompanyDataModel.MediaStatus.NONE
            binding.tvStatusTag.text = statusText(item.status)
            // Recomputed on every item change, since canSubmit depends on the item's current
            // fields.
            binding.btnSubmit.isEnabled = viewModel.canSubmit()
        }
        // Leaves the screen on this screen's successful save; the reset keeps the same true value
        // from firing again on the next attach.
        companyMediaViewModel.saveSuccess.observe(viewLifecycleOwner) { ok ->
            if (submitted && ok == true) {
                companyMediaViewModel.resetSaveSuccess()
                findNavController().popBackStack()
            }
        }
        // Shows the error once and clears it, so it is not shown again when the view is recreated.
        companyMediaViewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            if (submitted && !msg.isNullOrBlank()) {
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                companyMediaViewModel.resetErrorMessage()
            }
        }
    }

    /** Puts the edited photo into the shared media state at its position and sends that one item for review. */
    private fun submit() {
        // Checked again here, since the click handler runs apart from the observer that enables
        // the button.
        if (!viewModel.canSubmit()) return
        // The view model's submit runs first, so the item read on the next line reflects whatever
        // it changed.
        viewModel.submit()
        val edited = viewModel.item.value ?: return
        submitted = true
        // The edited item is written into the shared state first and then read back from there, so
        // what is sent is the shared model's copy; if that list has no entry at the index, nothing
        // is sent.
        if (isWorkEnv) {
            companyMediaViewModel.updateWorkEnvItem(itemIndex, edited)
            val item = companyMediaViewModel.uiState.value?.workEnvSection?.items?.getOrNull(itemIndex) ?: return
            // The position sent is one-based: index 0 is sent as 1.
            companyMediaViewModel.submitSingleWorkplaceImage(mainViewModel.recruitLoginGuid, item, itemIndex + 1)
        } else {
            companyMediaViewModel.updateProductItem(itemIndex, edited)
            val item = companyMediaViewModel.uiState.value?.productSection?.items?.getOrNull(itemIndex) ?: return
            companyMediaViewModel.submitSingleProductItem(mainViewModel.recruitLoginGuid, item, itemIndex + 1)
        }
    }

    /**
     * Maps each review status to its tag text; NONE gives an empty text, and the tag is hidden for
     * it above.
     */
    private fun statusText(status: CompanyDataModel.MediaStatus): String = when (status) {
        CompanyDataModel.MediaStatus.PENDING_UPLOAD -> "待送審"
        CompanyDataModel.MediaStatus.REVIEWING -> "審核中"
        CompanyDataModel.MediaStatus.REVIEW_FAILED -> "審核未通過"
        CompanyDataModel.MediaStatus.APPROVED -> "審核通過"
        CompanyDataModel.MediaStatus.DELISTED -> "已下架"
        CompanyDataModel.MediaStatus.NONE -> ""
    }

    // The page sets its own title and back icon on the host's title bar (the list's were left there).
    override fun onResume() {
        super.onResume()
        (requireActivity() as BaseActivity).apply {
            setTitleText(getString(R.string.media_photo_edit_title))
            setActionBarIcon(R.drawable.icon_back) { findNavController().popBackStack() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment, while kept on the back stack, does not hold the destroyed view
        // tree.
        _binding = null
    }
}
