/*
 * Shows an error message as a full-width, 48dp-tall row on a rounded error background, with an
 * asset SVG icon before the text.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.ralderio.onehr1.view.company.logo.LogoColors

@Composable
fun ErrorBanner(
    text: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                color = LogoColors.inputErrorBackground,
                shape = RoundedCornerShape(14.dp)
            )
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is loaded by asset file name. Its 19 by 21 dp size keeps it non-square. The
        // third argument is passed positionally as null.
        AssetSvgIcon(
            assetName = "upload_fail_icon.svg",
            modifier = Modifier.size(width = 19.dp, height = 21.dp),
            null
        )
        // No color is given, so the text uses the surrounding default color.
        Text(
            text = text,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp
        )
    }
}
