/*
 * Hosts the Compose logo screen and turns the Koin-provided CompanyLogoViewModel's one-off effects
 * into platform work. Every input, including the screen's back button and the system back, reaches
 * the view model as an action; the view model answers with state, drawn by the screen, and with
 * effects, collected here only while the view is STARTED, that open the photo picker, show a toast
 * or pop the back stack. A picked image is passed on with its MIME type and byte size read from
 * the content resolver.
 */
package tw.com.ralderio.onehr1.view.company.logo

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import com.lorderel.CustomLib.framework.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.ralderio.onehr1.view.company.logo.components.CompanyLogoScreen

/**
 * Graph destination companyLogoFragment: hosts [CompanyLogoScreen] and carries out the view model's effects
 * (photo picker, error toast, leaving the screen).
 */
class CompanyLogoFragment : Fragment() {

    private val viewModel: CompanyLogoViewModel by viewModel()

    private val pickPhoto = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // A cancelled pick sends nothing.
        if (uri != null) {
            // Type and size may be null when the resolver does not know them; the view model
            // receives them as they are.
            viewModel.onAction(LogoAction.ImagePicked(uri.toString(), requireContext().contentResolver.getType(uri), sizeOf(uri)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view rather than the fragment, so a
            // view on the back stack does not keep composing.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses below STARTED, so the screen does not redraw while hidden.
                val uiState by viewModel.state.collectAsStateWithLifecycle()
                CompanyLogoScreen(
                    uiState = uiState,
                    onAction = viewModel::onAction,
                    onBackClick = { viewModel.onAction(NavigationAction.BackClicked) },
                    onAddLogoClick = { viewModel.onAction(LogoAction.AddClicked) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system back goes through the view model too, so unsaved changes are asked about first.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onAction(NavigationAction.BackClicked)
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only between start and stop; the collection is cancelled on
            // stop and started afresh on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is CompanyLogoEffect.ShowError ->
                            if (effect.message.isNotBlank()) Toast.makeText(requireContext(), effect.message, Toast.LENGTH_SHORT).show()
                        CompanyLogoEffect.OpenPhotoPicker ->
                            pickPhoto.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        CompanyLogoEffect.NavigateBack -> findNavController().popBackStack()
                    }
                }
            }
        }
    }

    // The screen draws its own top bar: the host's title bar and bottom bar are hidden while it shows.
    override fun onResume() {
        super.onResume()
        (requireActivity() as BaseActivity).showTitleBar(false)
        (requireActivity() as BaseActivity).showBottomBar(false)
    }

    /**
     * The bars come back before pausing, so the next screen starts with the host's own title and
     * bottom bars.
     */
    override fun onPause() {
        (requireActivity() as BaseActivity).showTitleBar(true)
        (requireActivity() as BaseActivity).showBottomBar(true)
        super.onPause()
    }

    private fun sizeOf(uri: Uri): Long? {
        return try {
            // A null cursor, an empty or null SIZE column, or any exception during the query all
            // give null, so an unknown size reaches the view model as null.
            requireContext().contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { c ->
                if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
