/*
 * Draws one alert line: a fixed 20 by 24 dp slot holding an SVG asset icon picked by the AlertIcon
 * value, then the message in the given color filling the rest of the width. The icon is drawn
 * through AssetSvgIcon, and singleLine caps the text at one line.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AlertRow(
    color: Color,
    icon: AlertIcon,
    text: String,
    singleLine: Boolean = false,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The slot is 24 dp tall to match the text's 24.sp line height, so with top alignment the
        // centered 20 dp icon sits level with the first text line at default font scale.
        Box(
            modifier = Modifier
                .width(20.dp)
                .height(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            when (icon) {
                AlertIcon.Warning -> AssetSvgIcon(
                    "warning.svg",
                    modifier = Modifier.size(20.dp),
                )
                AlertIcon.Info -> AssetSvgIcon(
                    "info.svg",
                    modifier = Modifier.size(20.dp),
                )
                AlertIcon.Error -> AssetSvgIcon(
                    "error.svg",
                    modifier = Modifier.size(20.dp),
                )
            }
        }
        // weight(1f) gives the text all width left after the 20 dp slot and the 6 dp gap; when
        // singleLine is false, maxLines of Int.MAX_VALUE leaves lines effectively unlimited.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = color,
            fontSize = 14.sp,
            lineHeight = 24.sp,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        )
    }
}
