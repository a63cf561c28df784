/*
 * Holds fixed colors for the company logo screens, named by role across text, buttons, inputs,
 * sheets and the crop editor.
 */
package tw.com.ralderio.onehr1.view.company.logo

import androidx.compose.ui.graphics.Color

/**
 * 公司 Logo 頁面使用的顏色
 */
object LogoColors {
    /**
     * Each literal is ARGB with a 0xFF alpha byte, so every color here is fully opaque.
     */
    val background = Color(0xFFF6F6F6)
    val topAppBarBackground = Color(0xFFF5F6F6)
    val title = Color(0xFF373B4D)
    val sectionTitle = Color(0xFF5A5D6F)
    val secondaryText = Color(0xFF737687)
    val disabledText = Color(0xFFC0C3D0)
    val checkboxBackground = Color(0xFFECECF2)
    /**
     * Same value as checkboxBackground, kept as a separate constant so each can change alone.
     */
    val buttonDisabledBackground = Color(0xFFECECF2)
    val primary = Color(0xFF1675F7)
    val danger = Color(0xFFFD4692)
    val info = Color(0xFF418AFF)
    val warning = Color(0xFFFFA545)
    /**
     * Matches disabledText and sheetGrabber.
     */
    val logoBorder = Color(0xFFC0C3D0)
    val statusBackground = Color(0xFFFFEDD9)
    val statusText = Color(0xFFF49127)
    val inputBackground = Color(0xFFF1F7FF)
    val inputErrorBackground = Color(0xFFFEDEEB)
    val sheetBackground = Color(0xFFFFFFFF)
    val sheetGrabber = Color(0xFFC0C3D0)
    val editorBackground = Color(0xFF2D2F38)
    val cropPlaceholder = Color(0xFFD9D9D9)
    val cropPaddingBackground = Color(0xFF5A5D6F)
    val cropGrid = Color(0xFFFFFFFF)
    val autoScaleBackground = Color(0xFFDAEBFF)
    val homeIndicator = Color(0xFF000000)
}
