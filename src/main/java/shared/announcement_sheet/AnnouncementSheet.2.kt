package shared.announcement_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnero.shared.design.AnnouncementSheetVariable

@Composable
fun AnnouncementBottomSpacer() {
    // Height is fixed first, so the navigation-bar inset falls inside the 34dp instead of adding
    // to it, and the background still fills all 34dp.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(34.dp)
            .background(AnnouncementSheetVariable.current.sheetBackground())
            .navigationBarsPadding()
    )
}

@Composable
private fun AnnouncementButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    title: String
) {
    val shape = RoundedCornerShape(AnnouncementSheetVariable.current.buttonCornerRadius)

    Button(
        onClick = onClick,
        modifier = modifier.height(44.dp),               // <-- 버튼 고정 높이 44
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 0.dp)
    ) {

        // A single unwrapped, ellipsized line keeps long titles within the fixed 44dp height.
        Text(
            text = title,
            fontWeight = FontWeight.SemiBold,
            fontSize = 18.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.54.sp,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
private fun AnnouncementCarouselDots(
    modifier: Modifier = Modifier,
    count: Int,
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    Row(
        modifier = modifier
            .height(8.dp)
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.spacedBy(
            6.dp,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of zero draws nothing; an out-of-range selectedIndex leaves every dot inactive.
        for (i in 0 until count) {
            val selected = i == selectedIndex
            // The selected dot is 5dp wider; three dots take 8+8+13 plus two 6dp gaps, 41dp.
            val w = if (selected) 13.dp else 8.dp
            val color =
                if (selected) AnnouncementSheetVariable.current.primaryButton()
                else AnnouncementSheetVariable.current.dotInactive()
            // Clickable comes before background, so the tap area is the whole box, not just the
            // painted shape; CircleShape on the 13x8 selected dot gives a pill with 4dp end radii.
            Box(modifier = Modifier
                .height(8.dp)
                .width(w)
                .clickable { onSelect(i) }
                .background(color, CircleShape))
        }
    }
}
