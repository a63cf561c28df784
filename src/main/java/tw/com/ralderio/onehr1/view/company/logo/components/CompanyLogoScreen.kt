/*
 * Renders the company logo editing screen in Jetpack Compose from one CompanyLogoUiState and
 * reports user input upward, either as a CompanyLogoAction through onAction or through the
 * separate back and add-logo callbacks. CompanyLogoScreen stacks a top bar, a scrolling area with
 * error banners, the upload card and the link card, and a fixed submit bar. It then shows at most
 * one dialog or sheet chosen from uiState.modal, and draws an upload overlay on top while a
 * submission is uploading or has succeeded. Apart from the URL field's local focus flag,
 * everything shown comes from the state passed in. The screen therefore changes only after whoever
 * owns that state handles an action and supplies a new value.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import coil3.compose.AsyncImage
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.view.company.logo.CompanyLogoAction
import tw.com.ralderio.onehr1.view.company.logo.CompanyLogoStatus
import tw.com.ralderio.onehr1.view.company.logo.CompanyLogoUiState
import tw.com.ralderio.onehr1.view.company.logo.FormAction
import tw.com.ralderio.onehr1.view.company.logo.ImageValidationError
import tw.com.ralderio.onehr1.view.company.logo.LogoAction
import tw.com.ralderio.onehr1.view.company.logo.LogoColors
import tw.com.ralderio.onehr1.view.company.logo.LogoModal
import tw.com.ralderio.onehr1.view.company.logo.ModalDismissed
import tw.com.ralderio.onehr1.view.company.logo.NavigationAction
import tw.com.ralderio.onehr1.view.company.logo.SubmissionAction
import tw.com.ralderio.onehr1.view.company.logo.SubmissionState

/**
 * Root of the screen; it holds no state of its own and only maps uiState fields to child
 * parameters and child events to onAction calls. The outer Box lets the upload overlay, composed
 * last, sit above the whole column, including the top bar.
 */
@Composable
internal fun CompanyLogoScreen(
    uiState: CompanyLogoUiState,
    onAction: (CompanyLogoAction) -> Unit,
    onBackClick: () -> Unit,
    onAddLogoClick: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = LogoColors.background
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The delete action is enabled only when a logo URI is present, so with no logo
                // there is nothing to delete and DeleteClicked cannot be sent.
                CompanyLogoTopAppBar(
                    enabled = uiState.form.logoUri != null,
                    onBackClick = onBackClick,
                    onDeleteClick = { onAction(LogoAction.DeleteClicked) }
                )
                // weight(1f) gives this Box whatever height the top bar leaves. The modal
                // selection below is composed inside it, after the content column.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // The inner weight(1f) lets only this column scroll, while BottomSubmitBar
                        // below keeps its fixed 102 dp and stays visible. Children are spaced 16
                        // dp apart inside 20 dp side padding.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .verticalScroll(rememberScrollState())
                                .padding(horizontal = 20.dp, vertical = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // Reading message relies on the smart cast to SubmissionState.Failed
                            // from the is-check; other submission states show no banner here.
                            if (uiState.submission is SubmissionState.Failed) {
                                ErrorBanner(text = uiState.submission.message)
                            }
                            // Each validation error maps to its own string resource, so a new
                            // ImageValidationError value needs a matching branch for this when to
                            // compile.
                            uiState.imageValidationError?.let { error ->
                                ErrorBanner(
                                    text = when (error) {
                                        ImageValidationError.UnsupportedFormat ->
                                            stringResource(R.string.company_logo_unsupported_format_error)

                                        ImageValidationError.FileTooLarge ->
                                            stringResource(R.string.company_logo_file_too_large_error)
                                    }
                                )
                            }
                            // The stored logo is a string and is converted with toUri only when
                            // non-null. A null logoUri stays null, and the drop zone then shows
                            // its empty placeholder.
                            UploadFileSection(
                                currentLogoUri = uiState.form.logoUri?.toUri(),
                                logoStatus = uiState.form.logoStatus,
                                isAgreementAccepted = uiState.form.agreementAccepted,
                                hasUnsavedChanges = uiState.hasUnsavedChanges,
                                onUploadClick = onAddLogoClick,
                                onCopyrightNoticeClick = {
                                    onAction(FormAction.AgreementNoticeClicked)
                                },
                                onAgreementCheckedChange = { checked ->
                                    onAction(FormAction.AgreementChecked(checked))
                                }
                            )
                            // Typed text goes straight to WebsiteChanged; whether it is valid is
                            // decided outside this file and comes back as isWebsiteUrlInvalid.
                            LinkSettingSection(
                                websiteUrl = uiState.form.websiteUrl,
                                websiteUrlInvalid = uiState.isWebsiteUrlInvalid,
                                onWebsiteUrlChange = { onAction(FormAction.WebsiteChanged(it)) }
                            )
                        }

                        // Both the label resource and the enabled flag come from the state, so the
                        // button text and submit availability change only when the state does.
                        BottomSubmitBar(
                            label = stringResource(uiState.submitButtonLabelResId),
                            enabled = uiState.canSubmit,
                            onClick = { onAction(SubmissionAction.Submit) }
                        )
                    }
                    // Binding modal to a local val lets the Editor branch read sourceUri through a
                    // smart cast. In that branch a null crop result is forwarded as CropCompleted
                    // with a null uri rather than dropped. Every other branch sends ModalDismissed
                    // on cancel.
                    when (val modal = uiState.modal) {
                        // Confirming the upload-source dialog only sends UploadSourceConfirmed;
                        // opening the album is left to whoever handles that action.
                        LogoModal.UploadSource -> LogoAlertDialog(
                            title = stringResource(R.string.company_logo_choose_upload_image_title),
                            confirmButtonText = stringResource(R.string.company_logo_go_to_album),
                            onConfirmClick = { onAction(LogoAction.UploadSourceConfirmed) },
                            dismissButtonText = stringResource(R.string.company_logo_dialog_cancel),
                            onDismissClick = { onAction(ModalDismissed) }
                        )

                        is LogoModal.Editor -> EditLogoBottomSheet(
                            imageUri = modal.sourceUri.toUri(),
                            onDismiss = { onAction(ModalDismissed) },
                            onCropComplete = { cropResult ->
                                onAction(
                                    LogoAction.CropCompleted(
                                        uri = cropResult?.toString()
                                    )
                                )
                            }
                        )

                        // The agreement sheet is enabled under the same condition as the card's
                        // checkbox: the status must require agreement and a logo must exist.
                        // Opening the sheet from the notice link therefore never allows accepting
                        // something the checkbox would not.
                        LogoModal.Agreement -> AgreementBottomSheet(
                            isAgreementEnabled = uiState.form.logoStatus.requiresCopyrightAgreement &&
                                uiState.form.logoUri != null,
                            onDismiss = { onAction(ModalDismissed) },
                            onAccept = { onAction(FormAction.AgreementAccepted) }
                        )

                        // Delete is a two-step flow. The top bar sends DeleteClicked, and only
                        // this dialog's confirm button sends DeleteConfirmed.
                        LogoModal.DeleteConfirmation -> LogoAlertDialog(
                            title = stringResource(R.string.company_logo_delete_title),
                            description = stringResource(R.string.company_logo_delete_description),
                            confirmButtonText = stringResource(R.string.company_logo_delete_confirm),
                            confirmButtonColor = LogoColors.danger,
                            onConfirmClick = { onAction(LogoAction.DeleteConfirmed) },
                            dismissButtonText = stringResource(R.string.company_logo_dialog_cancel),
                            onDismissClick = { onAction(ModalDismissed) }
                        )

                        // A separate confirmation step that sends ApprovedSubmissionConfirmed
                        // instead of a second Submit, so the handler can tell the confirmed case
                        // apart.
                        LogoModal.ApprovedSubmissionConfirmation -> LogoAlertDialog(
                            title = stringResource(R.string.company_logo_approved_submit_title),
                            description = stringResource(
                                R.string.company_logo_approved_submit_description
                            ),
                            confirmButtonText = stringResource(R.string.company_logo_approved_submit_confirm),
                            onConfirmClick = {
                                onAction(SubmissionAction.ApprovedSubmissionConfirmed)
                            },
                            dismissButtonText = stringResource(R.string.company_logo_approved_submit_dismiss),
                            onDismissClick = { onAction(ModalDismissed) }
                        )

                        // The discard choice uses the danger color and sends
                        // BackWithoutSavingConfirmed. Continuing to edit only closes the dialog.
                        LogoModal.BackWithoutSaving -> LogoAlertDialog(
                            title = stringResource(R.string.company_logo_close_edit_title),
                            description = stringResource(R.string.company_logo_close_edit_description),
                            confirmButtonText = stringResource(R.string.company_logo_discard_and_leave),
                            confirmButtonColor = LogoColors.danger,
                            onConfirmClick = { onAction(NavigationAction.BackWithoutSavingConfirmed) },
                            dismissButtonText = stringResource(R.string.company_logo_continue_edit),
                            onDismissClick = { onAction(ModalDismissed) }
                        )

                        // No modal in the state means nothing extra is composed.
                        null -> Unit
                    }
                }
            }

            // Copying submission into a local val makes both equality checks below read the same
            // value within this composition.
            val submission = uiState.submission
            // The overlay appears only for Uploading and Succeeded. Failed shows the banner inside
            // the scroll area instead, and any other state shows neither.
            if (submission == SubmissionState.Uploading || submission == SubmissionState.Succeeded) {
                // Cancel is always wired, even for Succeeded; what UploadStatusOverlay does with
                // it per state is decided inside that composable.
                UploadStatusOverlay(
                    submission = submission,
                    onCancel = { onAction(SubmissionAction.Cancel) }
                )
            }
        }
    }
}

/**
 * Renders the screen with a default-constructed state and no-op callbacks, so only the initial
 * layout can be previewed.
 */
@Preview(showBackground = true, widthDp = 402, heightDp = 874)
@Composable
private fun CompanyLogoScreenPreview() {
    // All callbacks are empty lambdas here, so interacting with the preview changes nothing.
    CompanyLogoScreen(
        uiState = CompanyLogoUiState(),
        onAction = {},
        onBackClick = {},
        onAddLogoClick = {}
    )
}

/**
 * Fixed-height footer: a 68 dp button row plus a 34 dp bottom strip make its 102 dp.
 */
@Composable
private fun BottomSubmitBar(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The white background covers the full width so scrolled content ends at this bar instead of
    // showing behind it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(102.dp)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 68 dp row minus 10 dp vertical padding on each side leaves 48 dp for the centered
        // button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center
        ) {
            // The button keeps a fixed 260 dp width rather than filling the row, and gets an
            // explicit white container color.
            CompanyLogoButton(
                text = label,
                onClick = onClick,
                modifier = Modifier.width(260.dp),
                enabled = enabled,
                containerColor = Color.White
            )
        }
        // This strip draws no content from state; its only child is a decorative bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(34.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // The bar is 144 by 5 dp with a fully rounded shape and starts 21 dp from the strip's
            // top, leaving 34 - 21 - 5 = 8 dp below it.
            Box(
                modifier = Modifier
                    .padding(top = 21.dp)
                    .size(width = 144.dp, height = 5.dp)
                    .background(Color.Black, RoundedCornerShape(100.dp))
            )
        }
    }
}

/**
 * Centered-title app bar with a back button and a delete action; the title is a fixed string
 * resource.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CompanyLogoTopAppBar(
    enabled: Boolean,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // WindowInsets(0.dp) stops the bar from adding status-bar padding, so any inset handling has
    // to happen around this screen.
    CenterAlignedTopAppBar(
        title = { Text(text = stringResource(R.string.company_logo_screen_title)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The back icon has a null content description, so it is announced only as a
                // button.
                Icon(painter = painterResource(R.drawable.arrow_back_round), contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = onDeleteClick, enabled = enabled) {
                // The same enabled flag goes to the IconButton, which blocks clicks, and to the
                // icon composable, which receives it to draw its own look.
                CompanyLogoTopAppBarDeleteIcon(enabled = enabled)
            }
        },
        windowInsets = WindowInsets(0.dp),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = LogoColors.topAppBarBackground
        )
    )
}

/**
 * Shared white card with 14 dp rounded corners and 16 dp padding. The spacing between children
 * defaults to 12 dp, and the link card passes 8 dp.
 */
@Composable
private fun CardContainer(
    spacing: Dp = 12.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's ColumnScope content is passed straight in, so children can use Column modifiers
    // such as weight.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(14.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(spacing),
        content = content
    )
}

@Composable
private fun UploadFileSection(
    currentLogoUri: Uri?,
    logoStatus: CompanyLogoStatus,
    isAgreementAccepted: Boolean,
    hasUnsavedChanges: Boolean,
    onUploadClick: () -> Unit,
    onCopyrightNoticeClick: () -> Unit,
    onAgreementCheckedChange: (Boolean) -> Unit
) {
    CardContainer {
        // The header row has a fixed 28 dp height. Its title takes the remaining width through
        // weight(1f), so the badge sits at the right end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The title and the required mark sit side by side in the weighted part of the header.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.company_logo_upload_image_title),
                    color = LogoColors.title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 24.sp
                )
                Text(
                    text = stringResource(R.string.company_logo_required_mark),
                    color = LogoColors.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp
                )
            }
            when {
                // Branch order matters. Unsaved changes always show WaitingUpload, even if the
                // saved status is Approved. WaitingUpload with no image shows no badge at all. In
                // every other case the saved status's badge is shown.
                hasUnsavedChanges -> LogoStatusBadge(CompanyLogoStatus.WaitingUpload)
                logoStatus == CompanyLogoStatus.WaitingUpload && currentLogoUri == null -> Unit
                else -> LogoStatusBadge(logoStatus)
            }
        }
        // The whole image area calls onAddLogoClick, both when empty and when an image is already
        // shown.
        UploadDropZone(uri = currentLogoUri, onClick = onUploadClick)
        // 8f.dp - 2.dp works out to 6 dp between the hint lines, inside 8 dp of side padding.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8f.dp - 2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The delisted hint, in the danger color, appears only for the Delisted status, above
            // the size guideline.
            if (logoStatus == CompanyLogoStatus.Delisted) {
                Text(
                    text = stringResource(R.string.company_logo_delisted_hint),
                    color = LogoColors.danger,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 24.sp
                )
            }
            Text(
                text = stringResource(R.string.company_logo_image_size_guideline),
                color = LogoColors.title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp
            )
            AlertRow(
                color = LogoColors.warning,
                icon = AlertIcon.Warning,
                text = stringResource(R.string.company_logo_copyright_warning)
            )
            // When the status does not require agreement, the box shows checked and disabled. When
            // it does require agreement, it mirrors isAgreementAccepted and is editable only once
            // an image exists. For example, requires = true, accepted = false and no image gives
            // an unchecked, disabled box.
            CopyrightCheckboxSection(
                checked = !logoStatus.requiresCopyrightAgreement || isAgreementAccepted,
                enabled = logoStatus.requiresCopyrightAgreement && currentLogoUri != null,
                onCheckedChange = onAgreementCheckedChange,
                onNoticeClick = onCopyrightNoticeClick
            )
        }
    }
}

/**
 * Agreement row with a checkbox, a confirmation line, a tappable link to the full notice, and an
 * optional warning. The parent decides checked and enabled; this composable only reports toggles
 * and link taps.
 */
@Composable
private fun CopyrightCheckboxSection(
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onNoticeClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A 32 dp box with 4 dp padding holds a 16 dp checkbox, so the box sets the row's left
        // column width.
        Box(
            modifier = Modifier.size(32.dp).padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            // Toggles go out as the new Boolean. The box only changes after the state comes back
            // with a new agreementAccepted or status.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.size(16.dp),
                enabled = enabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = LogoColors.primary,
                    disabledUncheckedColor = LogoColors.checkboxBackground
                )
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The confirmation line switches to the disabled text color whenever the checkbox is
            // disabled, so the text and the box look inactive together.
            Text(
                text = stringResource(R.string.company_logo_copyright_confirm),
                color = if (enabled) LogoColors.title else LogoColors.disabledText,
                fontSize = 14.sp,
                lineHeight = 24.sp
            )
            // The notice link stays clickable even when the checkbox is disabled, so the full
            // notice can be opened at any time.
            Text(
                text = stringResource(R.string.company_logo_full_notice),
                color = LogoColors.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp,
                modifier = Modifier.clickable(onClick = onNoticeClick)
            )
            // The red warning shows only when agreement is possible but not yet given. A disabled
            // box, or any box shown checked, hides it.
            if (enabled && !checked) {
                Text(
                    text = stringResource(R.string.company_logo_copyright_confirm_warning),
                    color = LogoColors.danger,
                    fontSize = 14.sp,
                    lineHeight = 24.sp
                )
            }
        }
    }
}

/**
 * Tappable image area that is 180 dp tall with a 240 dp wide rounded card. It shows the chosen
 * image when a URI exists and an upload placeholder when it does not.
 */
@Composable
private fun UploadDropZone(
    uri: Uri?,
    onClick: () -> Unit
) {
    // The border color also reflects state: LogoColors.info with no image, LogoColors.logoBorder
    // once an image is set.
    val borderColor = if (uri == null) LogoColors.info else LogoColors.logoBorder
    // The outer Box fixes the height and centers the card, which fills that height through
    // fillMaxHeight.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp),
        contentAlignment = Alignment.Center
    ) {
        // clickable comes after background and border in the chain, so the click area covers the
        // whole rounded card.
        Column(
            modifier = Modifier
                .width(240.dp)
                .fillMaxHeight()
                .background(Color.White, RoundedCornerShape(16.dp))
                .border(1.dp, borderColor, RoundedCornerShape(16.dp))
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (uri != null) {
                // Coil loads the URI asynchronously. ContentScale.Crop fills the area inside the
                // 16 dp padding and trims any overflow, and clip rounds the image corners to match
                // the card.
                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    contentScale = ContentScale.Crop
                )
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The placeholder icon is loaded by asset file name at a fixed 93 by 90 dp,
                    // not through a drawable resource.
                    AssetSvgIcon(
                        assetName = "upload_image_placeholder.svg",
                        modifier = Modifier.size(width = 93.dp, height = 90.dp)
                    )
                    Text(
                        text = stringResource(R.string.company_logo_upload_action),
                        color = LogoColors.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                    // The size limit text uses the secondary color below the primary-colored
                    // upload call to action.
                    Text(
                        text = stringResource(R.string.company_logo_upload_limit),
                        color = LogoColors.secondaryText,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                }
            }
        }
    }
}

/**
 * Link card holding one single-line URL field and an alert row. Focus is tracked locally to choose
 * the border, while validity comes from the caller and drives the background, the alert color, the
 * icon and the message.
 */
@Composable
private fun LinkSettingSection(
    websiteUrl: String,
    websiteUrlInvalid: Boolean,
    onWebsiteUrlChange: (String) -> Unit
) {
    // Taken from the composition so the keyboard's Done action can clear focus, which also hides
    // the focus border.
    val focusManager = LocalFocusManager.current
    // Focus lives only in this composable's remembered state, not in CompanyLogoUiState, so it
    // starts as false again when the card re-enters composition.
    var isWebsiteUrlFocused by remember { mutableStateOf(false) }
    val inputShape = RoundedCornerShape(14.dp)
    // Returns null when unfocused. That null becomes a plain Modifier in the chain below, so no
    // border is drawn at all.
    val inputBorderColor = linkSettingBorderColor(
        isFocused = isWebsiteUrlFocused,
        showUrlError = websiteUrlInvalid
    )
    // Passes 8 dp spacing instead of the card's 12 dp default.
    CardContainer(spacing = 8.dp) {
        Text(
            text = stringResource(R.string.company_logo_link_setting_title),
            modifier = Modifier.fillMaxWidth(),
            color = LogoColors.sectionTitle,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 24.sp
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier order matters here. The focus observer sits on the field itself. The error
            // background applies whenever the URL is invalid, even without focus. The border is
            // added only for a non-null color. The 20 dp padding comes last, so the text is inset
            // inside the rounded shape.
            BasicTextField(
                value = websiteUrl,
                onValueChange = onWebsiteUrlChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .onFocusChanged { isWebsiteUrlFocused = it.isFocused }
                    .background(
                        color = if (websiteUrlInvalid) LogoColors.inputErrorBackground else LogoColors.inputBackground,
                        shape = inputShape
                    )
                    .then(inputBorderColor?.let { color -> Modifier.border(1.dp, color, inputShape) } ?: Modifier)
                    .padding(horizontal = 20.dp),
                textStyle = TextStyle(
                    color = LogoColors.title,
                    fontSize = 14.sp,
                    lineHeight = 24.sp
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Uri,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The placeholder shows only while the value is empty. It is composed
                        // before innerTextField in the same Box, so the cursor and typed text draw
                        // on top of it.
                        if (websiteUrl.isEmpty()) {
                            Text(
                                text = stringResource(R.string.company_logo_website_placeholder),
                                color = LogoColors.secondaryText,
                                fontSize = 14.sp,
                                lineHeight = 24.sp
                            )
                        }
                        innerTextField()
                    }
                }
            )
            // Invalid input switches the alert's color, icon and message all at once. Otherwise
            // the row shows the info text in the info color.
            AlertRow(
                color = if (websiteUrlInvalid) LogoColors.danger else LogoColors.info,
                icon = if (websiteUrlInvalid) AlertIcon.Error else AlertIcon.Info,
                text = stringResource(
                    if (websiteUrlInvalid) R.string.company_logo_link_error else R.string.company_logo_link_info
                ),
                true
            )
        }
    }
}

// The input border is only drawn while focused; it turns to the danger color when the URL is invalid.
internal fun linkSettingBorderColor(
    isFocused: Boolean,
    showUrlError: Boolean
): Color? = when {
    // This check runs first, so an unfocused field with an invalid URL still gets null. For
    // example, isFocused = false with showUrlError = true yields null, and the error then shows
    // only through the background and the alert row.
    !isFocused -> null
    // Reached only while focused. Invalid input gives the danger color; otherwise the else branch
    // gives the primary color.
    showUrlError -> LogoColors.danger
    else -> LogoColors.primary
}
