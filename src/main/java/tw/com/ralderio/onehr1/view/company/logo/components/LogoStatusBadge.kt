/*
 * Draws a small rounded badge for a company logo's review status. The composable gets a colour set
 * for the status from the private badgeStyle extension, then paints the fill, border and label
 * from it. The label comes from the status's own string resource, so this file only chooses
 * colours and size.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.ralderio.onehr1.view.company.logo.CompanyLogoStatus
import tw.com.ralderio.onehr1.view.company.logo.LogoColors

@Composable
fun LogoStatusBadge(
    status: CompanyLogoStatus,
    modifier: Modifier = Modifier
) {
    val style = status.badgeStyle()

    // Height is fixed at 24dp, so 4dp vertical padding leaves 16dp for the 14sp text line.
    Box(
        modifier = modifier
            .height(24.dp)
            .background(style.backgroundColor, RoundedCornerShape(4.dp))
            .border(1.dp, style.borderColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(status.labelResId),
            color = style.textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 14.sp
        )
    }
}

private data class StatusBadgeStyle(
    val backgroundColor: Color,
    val borderColor: Color,
    val textColor: Color
)

/**
 * The when has no else branch, so a new CompanyLogoStatus value will not compile until it gets a
 * branch here.
 */
private fun CompanyLogoStatus.badgeStyle(): StatusBadgeStyle = when (this) {
    CompanyLogoStatus.WaitingUpload -> StatusBadgeStyle(
        backgroundColor = Color(0xFFECECF2),
        borderColor = Color(0xFFA1A5B4),
        textColor = Color(0xFF737687)
    )
    /**
     * Reviewing takes its colours from LogoColors and uses statusText for both border and label,
     * so the outline matches the text.
     */
    CompanyLogoStatus.Reviewing -> StatusBadgeStyle(
        backgroundColor = LogoColors.statusBackground,
        borderColor = LogoColors.statusText,
        textColor = LogoColors.statusText
    )
    CompanyLogoStatus.Approved -> StatusBadgeStyle(
        backgroundColor = Color(0xFFDBF5DA),
        borderColor = Color(0xFF6BC969),
        textColor = Color(0xFF22B91E)
    )
    /**
     * Rejected and Delisted share one pink style, so the badge looks the same for both.
     */
    CompanyLogoStatus.Rejected,
    CompanyLogoStatus.Delisted -> StatusBadgeStyle(
        backgroundColor = Color(0xFFFFDFEC),
        borderColor = Color(0xFFFF4793),
        textColor = Color(0xFFF52A7E)
    )
}
