/*
 * Draws a pill-shaped, flat Material 3 button with one centered label for the company logo screen.
 * Each color defaults to a LogoColors value and can be overridden, and `enabled` decides whether
 * the normal or the disabled color pair is used.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.ralderio.onehr1.view.company.logo.LogoColors

@Composable
fun CompanyLogoButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = LogoColors.primary,
    contentColor: Color = LogoColors.sheetBackground,
    disabledContainerColor: Color = LogoColors.buttonDisabledBackground,
    disabledContentColor: Color = LogoColors.disabledText
) {
    // A 100dp corner radius is more than half the 48dp height, so both ends are fully round. Every
    // elevation is 0dp, so no shadow appears in any state. Only 4dp of horizontal padding is used,
    // leaving nearly the full width for the label.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        contentPadding = PaddingValues(horizontal = 4.dp)
    ) {
        // Centered alignment keeps a label that wraps onto two lines centered; 18sp text sits on a
        // 28sp line height.
        Text(
            text = text,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp
        )
    }
}
