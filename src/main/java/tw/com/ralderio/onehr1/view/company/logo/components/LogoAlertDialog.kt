/*
 * Shows a modal dialog with a centered title, an optional description and a row of two equal-width
 * buttons, dismiss on the left and confirm on the right. It holds no state of its own, so the
 * caller shows or hides it by choosing whether to compose it. The dismiss callback serves both the
 * dismiss button and the dialog's own dismiss request, so callers handle every way of dismissing
 * in one place. Buttons are drawn with CompanyLogoButton and colored from LogoColors, and only the
 * confirm button's colors can be overridden.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import tw.com.ralderio.onehr1.view.company.logo.LogoColors

@Composable
fun LogoAlertDialog(
    title: String,
    confirmButtonText: String,
    onConfirmClick: () -> Unit,
    dismissButtonText: String,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    confirmButtonColor: Color = LogoColors.primary,
    confirmTextColor: Color = LogoColors.sheetBackground
) {
    // The Dialog calls onDismissRequest on a back press or a tap outside it, so those run the same
    // callback as the dismiss button. That callback must stop composing this dialog, because the
    // dialog stays on screen for as long as it is composed.
    Dialog(onDismissRequest = onDismissClick) {
        // The caller's modifier goes on the outer Box, and widthIn caps the width at 355dp. On a
        // narrower window the dialog shrinks below that cap instead of clipping.
        Box(modifier = modifier.widthIn(max = 355.dp)) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                color = LogoColors.sheetBackground
            ) {
                // The padding is uneven, 36dp on top and 32dp at the bottom, and 24dp separates
                // the text block from the button row.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 36.dp, end = 24.dp, bottom = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Text(
                            text = title,
                            modifier = Modifier.fillMaxWidth(),
                            color = LogoColors.title,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            lineHeight = 32.sp
                        )

                        // isNullOrBlank skips the description when it is null, empty or only
                        // whitespace. It also smart-casts the description to non-null inside the
                        // block.
                        if (!description.isNullOrBlank()) {
                            Text(
                                text = description,
                                modifier = Modifier.fillMaxWidth(),
                                color = LogoColors.title,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                                lineHeight = 28.sp
                            )
                        }
                    }

                    // Both buttons have a weight of 1f, so they split the width that remains
                    // equally. For example, at the 355dp cap: 355 − 48 side padding gives 307, −
                    // 20 row padding gives 287, and − 16 gap gives 271, or 135.5dp per button.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The dismiss button's colors are fixed and cannot be changed through the
                        // parameters.
                        CompanyLogoButton(
                            text = dismissButtonText,
                            onClick = onDismissClick,
                            modifier = Modifier.weight(1f),
                            containerColor = LogoColors.buttonDisabledBackground,
                            contentColor = LogoColors.title
                        )
                        CompanyLogoButton(
                            text = confirmButtonText,
                            onClick = onConfirmClick,
                            modifier = Modifier.weight(1f),
                            containerColor = confirmButtonColor,
                            contentColor = confirmTextColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview passes no-op callbacks and sample Chinese strings, which shows how wrapped
 * multi-line text looks within the width cap.
 */
@Preview(showBackground = true, widthDp = 402, heightDp = 874)
@Composable
private fun LogoAlertDialogPreview() {
    LogoAlertDialog(
        title = "相片存取設定",
        description = "請在裝置設定中為範例應用程式啟用相片庫存取權，以便上傳內容",
        confirmButtonText = "前往設定",
        onConfirmClick = {},
        dismissButtonText = "取消",
        onDismissClick = {}
    )
}
