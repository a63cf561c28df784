/*
 * Shows a modal sheet that opens fully expanded, with a centred title, a close icon, scrollable
 * agreement text and one full-width button at the bottom. The flag isAgreementEnabled decides what
 * that button does: it either accepts through onAccept or only dismisses through onDismiss. The
 * close icon and the sheet's own dismiss request both go to onDismiss. The sheet stays on screen
 * for as long as this function is composed, so the caller hides it by reacting to the callbacks.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.view.company.logo.LogoColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AgreementBottomSheet(
    isAgreementEnabled: Boolean,
    onDismiss: () -> Unit,
    onAccept: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Setting skipPartiallyExpanded to true makes the sheet open straight to its expanded height,
    // with no half-open resting point in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The drag handle is removed, so the top edge shows no grab bar. A dismiss request from the
    // sheet itself, such as tapping outside it, still reaches onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = LogoColors.sheetBackground,
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 34.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title and the close button share one full-width Box. This lets the title be
            // centred across the whole row while the button is pinned to the end edge of the same
            // row.
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.company_logo_agreement_title),
                    modifier = Modifier.align(Alignment.Center),
                    color = LogoColors.title,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp
                )

                // This 32dp box is the tap target, and the icon is centred inside it. A tap calls
                // the same onDismiss that a dismiss request from the sheet does.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(32.dp)
                        .clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icon_close_24),
                        contentDescription = stringResource(R.string.company_logo_agreement_close),
                        tint = LogoColors.title
                    )
                }
            }

            Spacer(Modifier.height(24.dp))

            // verticalScroll lets agreement text that is taller than the space the sheet gives it
            // be scrolled, rather than cut off.
            Text(
                text = stringResource(R.string.company_logo_agreement_content),
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                color = LogoColors.title,
                fontSize = 14.sp,
                lineHeight = 24.sp
            )

            Spacer(Modifier.height(12.dp))

            // The label and the action switch together. When the flag is true, the accept label
            // calls onAccept. When it is false, the OK label calls onDismiss, so the sheet only
            // shows the text and offers no way to accept.
            CompanyLogoButton(
                text = if (isAgreementEnabled) {
                    stringResource(R.string.company_logo_agreement_accept)
                } else {
                    stringResource(R.string.btn_ok)
                },
                onClick = if (isAgreementEnabled) onAccept else onDismiss,
                modifier = Modifier.fillMaxWidth(),
                contentColor = Color.White
            )
        }
    }
}
