/*
 * Edits one company video held in this fragment's own VideoEditViewModel, filled once from the
 * navigation arguments, and on submit writes the YouTube video id, title and aNo into the
 * activity-scoped CompanyMediaViewModel and sends that entry for review. The URL and title fields
 * feed the view model; the item observer redraws the title, counter, URL lock and status tag, and
 * a second observer shows the URL error. Both observers refresh the submit button, since its state
 * depends on the item and the URL check alike. Save and error results of the shared model are
 * handled only after this screen has submitted.
 */
package tw.com.ralderio.onehr1.view.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lorderel.CustomLib.framework.BaseActivity
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.FragmentVideoEditBinding
import tw.com.ralderio.onehr1.viewmodel.CompanyMediaViewModel
import tw.com.ralderio.onehr1.viewmodel.MainViewModel
import tw.com.ralderio.onehr1.viewmodel.VideoEditViewModel

/**
 * Graph destination videoEditFragment: edits one company video (YouTube link, title looked up through oEmbed)
 * and sends it for review through the shared [CompanyMediaViewModel].
 * Arguments: arg_item_index, arg_ano, arg_youtube_url, arg_title, arg_status (MediaStatus).
 */
class VideoEditFragment : Fragment() {

    companion object {
        /**
         * Only shown in the counter, for example "12/50"; the field is not cut at this length
         * here.
         */
        private const val TITLE_MAX = 50
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentVideoEditBinding? = null
    private val binding get() = _binding!!

    private val viewModel: VideoEditViewModel by viewModels()
    private val companyMediaViewModel: CompanyMediaViewModel by activityViewModels {
        CompanyMediaViewModelFactory.create(requireActivity().application)
    }
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * A missing index and missing arguments both give 0, so the item id becomes "video-0".
     */
    private val itemIndex by lazy { arguments?.getInt("arg_item_index") ?: 0 }
    /**
     * Keeps the shared saveSuccess and errorMessage, which LiveData replays on attach, from acting
     * before this screen has submitted.
     */
    private var submitted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideoEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds only an empty view model, so edits survive view recreation.
        if (viewModel.item.value == null) {
            val args = arguments ?: Bundle()
            viewModel.loadItem(
                CompanyDataModel.VideoEditItem(
                    id = "video-$itemIndex",
                    aNo = args.getInt("arg_ano"),
                    youtubeUrl = args.getString("arg_youtube_url").orEmpty(),
                    title = args.getString("arg_title").orEmpty(),
                    status = args.getSerializable("arg_status") as? CompanyDataModel.MediaStatus
                        ?: CompanyDataModel.MediaStatus.NONE
                )
            )
            // Filled before the listeners below are attached, so these texts are not sent back as
            // edits.
            viewModel.item.value?.let {
                binding.etYoutubeUrl.setText(it.youtubeUrl)
                binding.etTitle.setText(it.title)
            }
        }
        binding.etYoutubeUrl.doAfterTextChanged { viewModel.onUrlChanged(it?.toString().orEmpty()) }
        // The observer below writes the item's title into this field, which fires this listener;
        // comparing with the item's title stops that write from being sent back as a new edit and
        // looping.
        binding.etTitle.doAfterTextChanged {
            val text = it?.toString().orEmpty()
            if (text != viewModel.item.value?.title) viewModel.onTitleChanged(text)
        }
        binding.btnSubmit.setOnClickListener { submit() }

        viewModel.item.observe(viewLifecycleOwner) { item ->
            // A title filled in by the oEmbed lookup is shown in the field.
            if (binding.etTitle.text.toString() != item.title) binding.etTitle.setText(item.title)
            binding.tvTitleCounter.text = "${item.title.length}/$TITLE_MAX"
            // Only the URL is locked by the view model's read-only rule; the title stays editable.
            binding.etYoutubeUrl.isEnabled = !viewModel.isUrlReadOnly()
            binding.tvStatusTag.isVisible = item.status != CompanyDataModel.MediaStatus.NONE
            binding.tvStatusTag.text = when (item.status) {
                CompanyDataModel.MediaStatus.PENDING_UPLOAD -> "待送審"
                CompanyDataModel.MediaStatus.REVIEWING -> "審核中"
                CompanyDataModel.MediaStatus.REVIEW_FAILED -> "審核未通過"
                CompanyDataModel.MediaStatus.APPROVED -> "審核通過"
                CompanyDataModel.MediaStatus.DELISTED -> "已下架"
                CompanyDataModel.MediaStatus.NONE -> ""
            }
            binding.btnSubmit.isEnabled = viewModel.canSubmit()
        }
        // Only INVALID shows the error row; every other validation state hides it.
        viewModel.urlValidation.observe(viewLifecycleOwner) { state ->
            binding.layoutUrlError.isVisible = state == CompanyDataModel.UrlValidationState.INVALID
            // Refreshed here as well because canSubmit also depends on the URL check, which can
            // change without the item changing.
            binding.btnSubmit.isEnabled = viewModel.canSubmit()
        }
        // Leaves on this screen's successful save and resets the flag so it does not fire again.
        companyMediaViewModel.saveSuccess.observe(viewLifecycleOwner) { ok ->
            if (submitted && ok == true) {
                companyMediaViewModel.resetSaveSuccess()
                findNavController().popBackStack()
            }
        }
        // Shows the error once, then clears it.
        companyMediaViewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            if (submitted && !msg.isNullOrBlank()) {
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                companyMediaViewModel.resetErrorMessage()
            }
        }
    }

    private fun submit() {
        if (!viewModel.canSubmit()) return
        viewModel.submit()
        val edited = viewModel.item.value ?: return
        // When no video id can be taken from the URL, nothing is written or sent and submitted
        // stays false, so shared results are still ignored.
        val videoId = CompanyDataModel.YoutubeUtil.extractVideoId(edited.youtubeUrl) ?: return
        submitted = true
        // The shared state is updated before the send; the position sent is one-based, so index 0
        // goes out as 1.
        companyMediaViewModel.updateVideoItem(itemIndex, videoId, edited.title, edited.aNo)
        companyMediaViewModel.submitSingleVideoItem(mainViewModel.recruitLoginGuid, videoId, edited.title, edited.aNo, itemIndex + 1)
    }

    // The page sets its own title and back icon on the host's title bar (the list's were left there).
    override fun onResume() {
        super.onResume()
        (requireActivity() as BaseActivity).apply {
            setTitleText(getString(R.string.media_video_edit_title))
            setActionBarIcon(R.drawable.icon_back) { findNavController().popBackStack() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree while the fragment may still live on the back stack.
        _binding = null
    }
}
