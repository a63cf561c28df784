/*
 * Defines one fixed palette of Compose Color constants in a singleton object, so every caller that
 * reads ColorSystem shares the same read-only values. Most colors come in nine-step tonal scales
 * numbered 100 to 900, followed by pure black and white and a few translucent overlays. Each hex
 * literal is packed as 0xAARRGGBB: the first byte is alpha, the next three are red, green and
 * blue.
 */
package com.cylara.tokens

import androidx.compose.ui.graphics.Color

object ColorSystem {
    // Brand Colors
    val brand100 = Color(0xFFF1F7FF)
    val brand200 = Color(0xFFDAEBFF)
    val brand300 = Color(0xFFBAD6FF)
    val brand400 = Color(0xFF78ACFF)
    val brand500 = Color(0xFF1675F7)
    val brand600 = Color(0xFF0964E0)
    val brand700 = Color(0xFF0650B4)
    val brand800 = Color(0xFF023F93)
    val brand900 = Color(0xFF073068)
    
    // Gray Colors
    val gray100 = Color(0xFFECECF2)
    val gray200 = Color(0xFFDDDFE8)
    val gray300 = Color(0xFFC0C3D0)
    val gray400 = Color(0xFFA1A5B4)
    val gray500 = Color(0xFF898EA1)
    val gray600 = Color(0xFF737687)
    val gray700 = Color(0xFF5A5D6F)
    val gray800 = Color(0xFF454858)
    val gray900 = Color(0xFF373B4D)
    
    // Secondary-Blue Colors
    val secondaryBlue100 = Color(0xFFDDF5FF)
    val secondaryBlue200 = Color(0xFFC4EDFF)
    val secondaryBlue300 = Color(0xFF9FE2FF)
    val secondaryBlue400 = Color(0xFF7DD8FF)
    val secondaryBlue500 = Color(0xFF5ECAF9)
    val secondaryBlue600 = Color(0xFF41B7EA)
    val secondaryBlue700 = Color(0xFF26A0D4)
    val secondaryBlue800 = Color(0xFF0F8BC0)
    val secondaryBlue900 = Color(0xFF006B99)
    
    // Secondary-Green Colors
    val secondaryGreen100 = Color(0xFFDBF5DA)
    val secondaryGreen200 = Color(0xFFC1EFC0)
    val secondaryGreen300 = Color(0xFF9CE19A)
    val secondaryGreen400 = Color(0xFF6BC969)
    val secondaryGreen500 = Color(0xFF43C441)
    val secondaryGreen600 = Color(0xFF22B91E)
    val secondaryGreen700 = Color(0xFF11B30E)
    val secondaryGreen800 = Color(0xFF0B9B09)
    val secondaryGreen900 = Color(0xFF027500)

    // Secondary-Orange Colors
    val secondaryOrange100 = Color(0xFFFFEDD9)
    val secondaryOrange200 = Color(0xFFFFDFBD)
    val secondaryOrange300 = Color(0xFFFFC990)
    val secondaryOrange400 = Color(0xFFFFB669)
    val secondaryOrange500 = Color(0xFFFFA545)
    val secondaryOrange600 = Color(0xFFF49127)
    val secondaryOrange700 = Color(0xFFE47F12)
    val secondaryOrange800 = Color(0xFFD06C00)
    val secondaryOrange900 = Color(0xFFB35D00)
    
    // Secondary-Purple Colors
    val secondaryPurple100 = Color(0xFFF7E4FF)
    val secondaryPurple200 = Color(0xFFEEC5FF)
    val secondaryPurple300 = Color(0xFFE29FFF)
    val secondaryPurple400 = Color(0xFFD376FB)
    val secondaryPurple500 = Color(0xFFB53FE7)
    val secondaryPurple600 = Color(0xFFA02AD3)
    val secondaryPurple700 = Color(0xFF980ED3)
    val secondaryPurple800 = Color(0xFF7E00B5)
    val secondaryPurple900 = Color(0xFF6E009D)
    
    // Secondary Subsection Colors
    val secondaryGeek100 = Color(0xFFD7E6FF)
    val secondaryGeek200 = Color(0xFFBFD6FB)
    val secondaryGeek300 = Color(0xFF98C0FF)
    val secondaryGeek400 = Color(0xFF6BA4FF)
    val secondaryGeek500 = Color(0xFF418AFF)
    val secondaryGeek600 = Color(0xFF2477FD)
    val secondaryGeek700 = Color(0xFF045FF2)
    val secondaryGeek800 = Color(0xFF0055DD)
    val secondaryGeek900 = Color(0xFF0043AF)

    val secondaryMagenta100 = Color(0xFFFFDFEC)
    val secondaryMagenta200 = Color(0xFFFFC7DE)
    val secondaryMagenta300 = Color(0xFFFF97C2)
    val secondaryMagenta400 = Color(0xFFFF76AE)
    val secondaryMagenta500 = Color(0xFFFF4793)
    val secondaryMagenta600 = Color(0xFFF52A7E)
    val secondaryMagenta700 = Color(0xFFDA075E)
    val secondaryMagenta800 = Color(0xFFCE0055)
    val secondaryMagenta900 = Color(0xFFBD004E)

    /**
     * Yellow stays light even at its dark end: the red channel never drops below E5, so 900 is
     * E5BB00 rather than a deep shade.
     */
    val secondaryYellow100 = Color(0xFFFFF8D8)
    val secondaryYellow200 = Color(0xFFFFF0AA)
    val secondaryYellow300 = Color(0xFFFFEC97)
    val secondaryYellow400 = Color(0xFFFFE570)
    val secondaryYellow500 = Color(0xFFFFDF4E)
    val secondaryYellow600 = Color(0xFFFFD931)
    val secondaryYellow700 = Color(0xFFFFD20A)
    val secondaryYellow800 = Color(0xFFF7CA00)
    val secondaryYellow900 = Color(0xFFE5BB00)

    val secondaryLime100 = Color(0xFFECF6BA)
    val secondaryLime200 = Color(0xFFE3F48F)
    val secondaryLime300 = Color(0xFFD9EF6C)
    val secondaryLime400 = Color(0xFFD2ED4D)
    val secondaryLime500 = Color(0xFFC9E731)
    val secondaryLime600 = Color(0xFFBCDB23)
    val secondaryLime700 = Color(0xFFADCA1C)
    val secondaryLime800 = Color(0xFF94AF10)
    val secondaryLime900 = Color(0xFF6C8007)

    /**
     * Opaque endpoints of the palette: alpha 0xFF with all color channels at zero or at full.
     */
    val baseBlack = Color(0xFF000000)
    val baseWhite = Color(0xFFFFFFFF)
    /**
     * Alpha byte 0x1A is 26 of 255, about 10% opacity over pure black; the steps that follow use
     * the same rule, e.g. 0x80 is 128/255, about 50%.
     */
    val opacityBlack10 = Color(0x1A000000)
    val opacityBlack20 = Color(0x33000000)
    val opacityBlack30 = Color(0x4D000000)
    val opacityBlack40 = Color(0x66000000)
    val opacityBlack50 = Color(0x80000000)
    val opacityBlack60 = Color(0x99000000)
    /**
     * 0xB3 is 179/255, about 70% white; the 70 step is listed before the 50 step here.
     */
    val opacityWhite70 = Color(0xB3FFFFFF)
    val opacityWhite50 = Color(0x80FFFFFF)
    /**
     * Uses the same RGB as gray900 (373B4D) with alpha 0xB3, about 70%, and 0xCC, 204/255 or 80%,
     * so it tints like the darkest gray while letting content behind show through.
     */
    val opacityGray70 = Color(0xB3373B4D)
    val opacityGray80 = Color(0xCC373B4D)
    
}
