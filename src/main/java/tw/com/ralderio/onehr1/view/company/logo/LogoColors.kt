package tw.com.ralderio.onehr1.view.company.logo

import androidx.compose.ui.graphics.Color

/**
 * 公司 Logo 頁面使用的顏色
 */
object LogoColors {
    /**
     * Each value is 0xAARRGGBB; the leading FF makes every color fully opaque.
     */
    val Background = Color(0xFFF6F6F6)
    val TopAppBarBackground = Color(0xFFF5F6F6)
    val Title = Color(0xFF373B4D)
    val SectionTitle = Color(0xFF5A5D6F)
    val SecondaryText = Color(0xFF737687)
    val DisabledText = Color(0xFFC0C3D0)
    val CheckboxBackground = Color(0xFFECECF2)
    /**
     * Same value as CheckboxBackground; changing one leaves the other unchanged.
     */
    val ButtonDisabledBackground = Color(0xFFECECF2)
    val Primary = Color(0xFF1675F7)
    val Danger = Color(0xFFFD4692)
    val Info = Color(0xFF418AFF)
    val Warning = Color(0xFFFFA545)
    /**
     * Equals DisabledText and SheetGrabber; editing one does not update the others.
     */
    val LogoBorder = Color(0xFFC0C3D0)
    val StatusBackground = Color(0xFFFFEDD9)
    val StatusText = Color(0xFFF49127)
    val InputBackground = Color(0xFFF1F7FF)
    val InputErrorBackground = Color(0xFFFEDEEB)
    val SheetBackground = Color(0xFFFFFFFF)
    val SheetGrabber = Color(0xFFC0C3D0)
    val EditorBackground = Color(0xFF2D2F38)
    val CropPlaceholder = Color(0xFFD9D9D9)
    val CropPaddingBackground = Color(0xFF5A5D6F)
    val CropGrid = Color(0xFFFFFFFF)
    val AutoScaleBackground = Color(0xFFDAEBFF)
    val HomeIndicator = Color(0xFF000000)
}
