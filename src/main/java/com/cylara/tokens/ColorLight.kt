/*
 * Maps each semantic color role of the light theme to a concrete color. Almost every value is read
 * from the shared ColorSystem palette through the private `system` alias; one shadow color is
 * built inline instead. Roles come in families: text, icon, border, background, skeleton, overlay
 * and elevation. Most background roles come as Default/Pressed pairs in which the pressed value
 * sits one palette step from the default. Nothing here computes or changes at runtime; every
 * property is fixed once, when the object is first initialized.
 */
package com.cylara.tokens

import androidx.compose.ui.graphics.Color

/**
 * A singleton implementation of ColorTheme. Each `override val` infers its type from the palette
 * entry it reads, so a replacement value must still fit the type that ColorTheme declares for that
 * role.
 */
object ColorLight : ColorTheme {
    /**
     * Must stay the first property, because every initializer below reads it when the object is
     * initialized.
     */
    private val system = ColorSystem

    // Text
    override val colorTextDefault = system.gray900
    /**
     * Text weight lightens as the name softens: Default gray900, Subtle gray700, Subtler gray600.
     * The icon roles use the same three steps.
     */
    override val colorTextSubtle = system.gray700
    override val colorTextSubtler = system.gray600
    /**
     * Inverse is baseWhite, the opposite end from Default's gray900. Icon and border Inverse use
     * the same value.
     */
    override val colorTextInverse = system.baseWhite
    /**
     * Disabled text, icon and border all resolve to gray300. The disabled background is lighter,
     * at gray100.
     */
    override val colorTextDisabled = system.gray300
    /**
     * Selected is brand600, one step darker than Brand's brand500. The same 600/500 pairing
     * repeats for icons and borders, so moving one usually means moving the other.
     */
    override val colorTextSelected = system.brand600
    override val colorTextBrand = system.brand500
    override val colorTextBrandSubtler = system.brand400
    /**
     * Each status role takes the 500 step of its hue. Danger is magenta, Warning is orange,
     * Success is green and Information is geek.
     */
    override val colorTextDanger = system.secondaryMagenta500
    override val colorTextWarning = system.secondaryOrange500
    override val colorTextSuccess = system.secondaryGreen500
    override val colorTextInformation = system.secondaryGeek500
    /**
     * Accents are mostly one step darker than the status roles, at 600. Yellow and lime use 900
     * and blue uses 800. The icon accents further down use exactly these steps.
     */
    override val colorTextAccentMagenta = system.secondaryMagenta600
    override val colorTextAccentOrange = system.secondaryOrange600
    override val colorTextAccentGreen = system.secondaryGreen600
    override val colorTextAccentGeek = system.secondaryGeek600
    override val colorTextAccentYellow = system.secondaryYellow900
    override val colorTextAccentLime = system.secondaryLime900
    override val colorTextAccentBlue = system.secondaryBlue800
    override val colorTextAccentPurple = system.secondaryPurple600
    /**
     * Link roles reuse the status values at step 500 except Warning, which uses
     * secondaryOrange600. Changing colorTextWarning therefore leaves colorTextLinkWarning
     * untouched.
     */
    override val colorTextLinkDefault = system.brand500
    override val colorTextLinkDanger = system.secondaryMagenta500
    override val colorTextLinkWarning = system.secondaryOrange600
    override val colorTextLinkSuccess = system.secondaryGreen500
    override val colorTextLinkInformation = system.secondaryGeek500

    // Icon
    override val colorIconDefault = system.gray900
    /**
     * Each icon role with the same name as a text role resolves to the same palette step, so the
     * two lists need to change together. Icons add AccentGray and have no BrandSubtler.
     */
    override val colorIconSubtle = system.gray700
    override val colorIconSubtler = system.gray600
    override val colorIconInverse = system.baseWhite
    override val colorIconDisabled = system.gray300
    override val colorIconSelected = system.brand600
    override val colorIconBrand = system.brand500
    override val colorIconDanger = system.secondaryMagenta500
    override val colorIconWarning = system.secondaryOrange500
    override val colorIconSuccess = system.secondaryGreen500
    override val colorIconInformation = system.secondaryGeek500
    override val colorIconAccentMagenta = system.secondaryMagenta600
    override val colorIconAccentOrange = system.secondaryOrange600
    override val colorIconAccentGreen = system.secondaryGreen600
    override val colorIconAccentGeek = system.secondaryGeek600
    override val colorIconAccentYellow = system.secondaryYellow900
    override val colorIconAccentLime = system.secondaryLime900
    override val colorIconAccentPurple = system.secondaryPurple600
    override val colorIconAccentBlue = system.secondaryBlue800
    /**
     * This is the only icon accent taken from the gray scale. Its gray400 equals
     * colorBorderDefault.
     */
    override val colorIconAccentGray = system.gray400

    // Border
    override val colorBorderBoldest = system.gray900
    /**
     * The border ramp from Boldest down runs 900, 600, 500, 400, 300, 200, 100. It moves one step
     * per level except between Boldest and Bolder, where it jumps from 900 to 600.
     */
    override val colorBorderBolder = system.gray600
    override val colorBorderBold = system.gray500
    override val colorBorderDefault = system.gray400
    override val colorBorderSubtle = system.gray300
    override val colorBorderSubtler = system.gray200
    override val colorBorderSubtlest = system.gray100
    override val colorBorderInverse = system.baseWhite
    override val colorBorderDisabled = system.gray300
    override val colorBorderSelected = system.brand600
    override val colorBorderBrand = system.brand500
    /**
     * Border accents sit lighter than the text and icon accents, mostly at step 400. Yellow is at
     * 700 and lime at 600.
     */
    override val colorBorderAccentMagenta = system.secondaryMagenta400
    override val colorBorderAccentOrange = system.secondaryOrange400
    override val colorBorderAccentGreen = system.secondaryGreen400
    override val colorBorderAccentGeek = system.secondaryGeek400
    override val colorBorderAccentYellow = system.secondaryYellow700
    override val colorBorderAccentLime = system.secondaryLime600
    override val colorBorderAccentBlue = system.secondaryBlue400
    override val colorBorderAccentPurple = system.secondaryPurple400
    /**
     * Each status hue gives a Default/Subtle border pair at 500 and 200. The Default value matches
     * the hue's status text color.
     */
    override val colorBorderDangerDefault = system.secondaryMagenta500
    override val colorBorderDangerSubtle = system.secondaryMagenta200
    override val colorBorderWarningDefault = system.secondaryOrange500
    override val colorBorderWarningSubtle = system.secondaryOrange200
    override val colorBorderSuccessDefault = system.secondaryGreen500
    override val colorBorderSuccessSubtle = system.secondaryGreen200
    override val colorBorderInformationDefault = system.secondaryGeek500
    override val colorBorderInformationSubtle = system.secondaryGeek200

    // Background
    override val colorBackgroundDisabled = system.gray100
    /**
     * Background roles mostly pair a Default with a Pressed value. For example, Brand goes from
     * brand500 to brand600 and WhiteDefault goes from baseWhite to gray100. BlackPressed uses
     * gray900 rather than another base color.
     */
    override val colorBackgroundBlackDefault = system.baseBlack
    override val colorBackgroundBlackPressed = system.gray900
    override val colorBackgroundWhiteDefault = system.baseWhite
    override val colorBackgroundWhitePressed = system.gray100
    /**
     * InputPressed resolves to brand100, the same color as InputBrandDefault. A plain input
     * therefore takes on the brand tint when pressed, while InputBrand moves on to brand200.
     */
    override val colorBackgroundInputDefault = system.baseWhite
    override val colorBackgroundInputBrandDefault = system.brand100
    override val colorBackgroundInputBrandPressed = system.brand200
    override val colorBackgroundInputPressed = system.brand100
    /**
     * Neutral backgrounds use opacity entries, and Pressed takes a higher opacity step: Black30 to
     * 40, White50 to 70, Gray70 to 80, Black10 to 20 and Black50 to 60. The inverse pair jumps two
     * steps of ten, while the others move one.
     */
    override val colorBackgroundNeutralDefault = system.opacityBlack30
    override val colorBackgroundNeutralPressed = system.opacityBlack40
    override val colorBackgroundNeutralInverseDefault = system.opacityWhite50
    override val colorBackgroundNeutralInversePressed = system.opacityWhite70
    override val colorBackgroundNeutralGrayDefault = system.opacityGray70
    override val colorBackgroundNeutralGrayPressed = system.opacityGray80
    override val colorBackgroundNeutralSubtleDefault = system.opacityBlack10
    override val colorBackgroundNeutralSubtlePressed = system.opacityBlack20
    override val colorBackgroundNeutralBoldDefault = system.opacityBlack50
    override val colorBackgroundNeutralBoldPressed = system.opacityBlack60
    /**
     * The brand ramp in default/pressed form runs Subtlest 100/200, Subtler 200/300, Subtle
     * 300/400, Default 500/600, Bold 600/700 and Bolder 800/900. Neighbouring levels overlap:
     * brand200 is both SubtlestPressed and SubtlerDefault.
     */
    override val colorBackgroundBrandDefault = system.brand500
    override val colorBackgroundBrandPressed = system.brand600
    override val colorBackgroundBrandSubtlestDefault = system.brand100
    override val colorBackgroundBrandSubtlestPressed = system.brand200
    override val colorBackgroundBrandSubtlerDefault = system.brand200
    override val colorBackgroundBrandSubtlerPressed = system.brand300
    override val colorBackgroundBrandSubtleDefault = system.brand300
    override val colorBackgroundBrandSubtlePressed = system.brand400
    override val colorBackgroundBrandBoldDefault = system.brand600
    override val colorBackgroundBrandBoldPressed = system.brand700
    override val colorBackgroundBrandBolderDefault = system.brand800
    override val colorBackgroundBrandBolderPressed = system.brand900
    /**
     * Each status hue has three background intensities: plain 100/200, Bold 300/400 and Bolder
     * 500/600. Danger lists plain first and the other hues list Bold first. Declaration order has
     * no effect, because every value reads the palette directly.
     */
    override val colorBackgroundDangerDefault = system.secondaryMagenta100
    override val colorBackgroundDangerPressed = system.secondaryMagenta200
    override val colorBackgroundDangerBoldDefault = system.secondaryMagenta300
    override val colorBackgroundDangerBoldPressed = system.secondaryMagenta400
    override val colorBackgroundDangerBolderDefault = system.secondaryMagenta500
    override val colorBackgroundDangerBolderPressed = system.secondaryMagenta600
    override val colorBackgroundWarningBoldDefault = system.secondaryOrange300
    override val colorBackgroundWarningBoldPressed = system.secondaryOrange400
    override val colorBackgroundWarningBolderDefault = system.secondaryOrange500
    override val colorBackgroundWarningBolderPressed = system.secondaryOrange600
    override val colorBackgroundWarningDefault = system.secondaryOrange100
    override val colorBackgroundWarningPressed = system.secondaryOrange200
    override val colorBackgroundSuccessBoldDefault = system.secondaryGreen300
    override val colorBackgroundSuccessBoldPressed = system.secondaryGreen400
    override val colorBackgroundSuccessBolderDefault = system.secondaryGreen500
    override val colorBackgroundSuccessBolderPressed = system.secondaryGreen600
    override val colorBackgroundSuccessDefault = system.secondaryGreen100
    override val colorBackgroundSuccessPressed = system.secondaryGreen200
    override val colorBackgroundInformationBoldDefault = system.secondaryGeek300
    override val colorBackgroundInformationBoldPressed = system.secondaryGeek400
    override val colorBackgroundInformationBolderDefault = system.secondaryGeek500
    override val colorBackgroundInformationBolderPressed = system.secondaryGeek600
    override val colorBackgroundInformationDefault = system.secondaryGeek100
    override val colorBackgroundInformationPressed = system.secondaryGeek200
    /**
     * The gray accent ramp runs Subtler 100/200, Subtle 300/400, Bold 500/600, Bolder 700/800 and
     * Boldest 900/700.
     */
    override val colorBackgroundAccentGraySubtlerDefault = system.gray100
    override val colorBackgroundAccentGraySubtlerPressed = system.gray200
    override val colorBackgroundAccentGraySubtleDefault = system.gray300
    override val colorBackgroundAccentGraySubtlePressed = system.gray400
    override val colorBackgroundAccentGrayBoldDefault = system.gray500
    override val colorBackgroundAccentGrayBoldPressed = system.gray600
    override val colorBackgroundAccentGrayBolderDefault = system.gray700
    override val colorBackgroundAccentGrayBolderPressed = system.gray800
    override val colorBackgroundAccentGrayBoldestDefault = system.gray900
    /**
     * Boldest pressed steps back to a lighter shade instead of darker: gray900 goes to gray700.
     * The colored hues below go from 900 to 800 instead.
     */
    override val colorBackgroundAccentGrayBoldestPressed = system.gray700
    /**
     * Every accent hue repeats the same ten-role pattern: Subtler 100/200, Subtle 300/400, Bold
     * 500/600, Bolder 700/800 and Boldest 900/800. A new hue needs all ten overrides, and a new
     * role needs one per hue.
     */
    override val colorBackgroundAccentMagentaSubtlerDefault = system.secondaryMagenta100
    override val colorBackgroundAccentMagentaSubtlerPressed = system.secondaryMagenta200
    override val colorBackgroundAccentMagentaSubtleDefault = system.secondaryMagenta300
    override val colorBackgroundAccentMagentaSubtlePressed = system.secondaryMagenta400
    override val colorBackgroundAccentMagentaBoldDefault = system.secondaryMagenta500
    override val colorBackgroundAccentMagentaBoldPressed = system.secondaryMagenta600
    override val colorBackgroundAccentMagentaBolderDefault = system.secondaryMagenta700
    override val colorBackgroundAccentMagentaBolderPressed = system.secondaryMagenta800
    override val colorBackgroundAccentMagentaBoldestDefault = system.secondaryMagenta900
    /**
     * BoldestPressed and BolderPressed both resolve to step 800, so each hue has two roles with
     * the same color. The same holds for orange, green, geek, yellow, lime, blue and purple.
     */
    override val colorBackgroundAccentMagentaBoldestPressed = system.secondaryMagenta800
    override val colorBackgroundAccentOrangeSubtlerDefault = system.secondaryOrange100
    override val colorBackgroundAccentOrangeSubtlerPressed = system.secondaryOrange200
    override val colorBackgroundAccentOrangeSubtleDefault = system.secondaryOrange300
    override val colorBackgroundAccentOrangeSubtlePressed = system.secondaryOrange400
    override val colorBackgroundAccentOrangeBoldDefault = system.secondaryOrange500
    override val colorBackgroundAccentOrangeBoldPressed = system.secondaryOrange600
    override val colorBackgroundAccentOrangeBolderDefault = system.secondaryOrange700
    override val colorBackgroundAccentOrangeBolderPressed = system.secondaryOrange800
    override val colorBackgroundAccentOrangeBoldestDefault = system.secondaryOrange900
    override val colorBackgroundAccentOrangeBoldestPressed = system.secondaryOrange800
    override val colorBackgroundAccentGreenSubtlerDefault = system.secondaryGreen100
    override val colorBackgroundAccentGreenSubtlerPressed = system.secondaryGreen200
    override val colorBackgroundAccentGreenSubtleDefault = system.secondaryGreen300
    override val colorBackgroundAccentGreenSubtlePressed = system.secondaryGreen400
    override val colorBackgroundAccentGreenBoldDefault = system.secondaryGreen500
    override val colorBackgroundAccentGreenBoldPressed = system.secondaryGreen600
    override val colorBackgroundAccentGreenBolderDefault = system.secondaryGreen700
    override val colorBackgroundAccentGreenBolderPressed = system.secondaryGreen800
    override val colorBackgroundAccentGreenBoldestDefault = system.secondaryGreen900
    override val colorBackgroundAccentGreenBoldestPressed = system.secondaryGreen800
    override val colorBackgroundAccentGeekSubtlerDefault = system.secondaryGeek100
    override val colorBackgroundAccentGeekSubtlerPressed = system.secondaryGeek200
    override val colorBackgroundAccentGeekSubtleDefault = system.secondaryGeek300
    override val colorBackgroundAccentGeekSubtlePressed = system.secondaryGeek400
    override val colorBackgroundAccentGeekBoldDefault = system.secondaryGeek500
    override val colorBackgroundAccentGeekBoldPressed = system.secondaryGeek600
    override val colorBackgroundAccentGeekBolderDefault = system.secondaryGeek700
    override val colorBackgroundAccentGeekBolderPressed = system.secondaryGeek800
    override val colorBackgroundAccentGeekBoldestDefault = system.secondaryGeek900
    override val colorBackgroundAccentGeekBoldestPressed = system.secondaryGeek800
    override val colorBackgroundAccentYellowSubtlerDefault = system.secondaryYellow100
    override val colorBackgroundAccentYellowSubtlerPressed = system.secondaryYellow200
    override val colorBackgroundAccentYellowSubtleDefault = system.secondaryYellow300
    override val colorBackgroundAccentYellowSubtlePressed = system.secondaryYellow400
    override val colorBackgroundAccentYellowBoldDefault = system.secondaryYellow500
    override val colorBackgroundAccentYellowBoldPressed = system.secondaryYellow600
    override val colorBackgroundAccentYellowBolderDefault = system.secondaryYellow700
    override val colorBackgroundAccentYellowBolderPressed = system.secondaryYellow800
    override val colorBackgroundAccentYellowBoldestDefault = system.secondaryYellow900
    override val colorBackgroundAccentYellowBoldestPressed = system.secondaryYellow800
    override val colorBackgroundAccentLimeSubtlerDefault = system.secondaryLime100
    override val colorBackgroundAccentLimeSubtlerPressed = system.secondaryLime200
    override val colorBackgroundAccentLimeSubtleDefault = system.secondaryLime300
    override val colorBackgroundAccentLimeSubtlePressed = system.secondaryLime400
    override val colorBackgroundAccentLimeBoldDefault = system.secondaryLime500
    override val colorBackgroundAccentLimeBoldPressed = system.secondaryLime600
    override val colorBackgroundAccentLimeBolderDefault = system.secondaryLime700
    override val colorBackgroundAccentLimeBolderPressed = system.secondaryLime800
    override val colorBackgroundAccentLimeBoldestDefault = system.secondaryLime900
    override val colorBackgroundAccentLimeBoldestPressed = system.secondaryLime800
    override val colorBackgroundAccentBlueSubtlerDefault = system.secondaryBlue100
    override val colorBackgroundAccentBlueSubtlerPressed = system.secondaryBlue200
    override val colorBackgroundAccentBlueSubtleDefault = system.secondaryBlue300
    override val colorBackgroundAccentBlueSubtlePressed = system.secondaryBlue400
    override val colorBackgroundAccentBlueBoldDefault = system.secondaryBlue500
    override val colorBackgroundAccentBlueBoldPressed = system.secondaryBlue600
    override val colorBackgroundAccentBlueBolderDefault = system.secondaryBlue700
    override val colorBackgroundAccentBlueBolderPressed = system.secondaryBlue800
    override val colorBackgroundAccentBlueBoldestDefault = system.secondaryBlue900
    override val colorBackgroundAccentBlueBoldestPressed = system.secondaryBlue800
    override val colorBackgroundAccentPurpleSubtlerDefault = system.secondaryPurple100
    override val colorBackgroundAccentPurpleSubtlerPressed = system.secondaryPurple200
    override val colorBackgroundAccentPurpleSubtleDefault = system.secondaryPurple300
    override val colorBackgroundAccentPurpleSubtlePressed = system.secondaryPurple400
    override val colorBackgroundAccentPurpleBoldDefault = system.secondaryPurple500
    override val colorBackgroundAccentPurpleBoldPressed = system.secondaryPurple600
    override val colorBackgroundAccentPurpleBolderDefault = system.secondaryPurple700
    override val colorBackgroundAccentPurpleBolderPressed = system.secondaryPurple800
    override val colorBackgroundAccentPurpleBoldestDefault = system.secondaryPurple900
    override val colorBackgroundAccentPurpleBoldestPressed = system.secondaryPurple800

    // Skeleton
    override val colorSkeletonDefault = system.gray100
    /**
     * Skeleton shades darken from Default gray100 to Subtler gray200 to Bold gray300. Here Subtler
     * is darker than Default, unlike the text and border ramps.
     */
    override val colorSkeletonSubtler = system.gray200
    override val colorSkeletonBold = system.gray300

    // Interaction & Overlay
    override val colorInteractionInteraction = system.opacityBlack30
    /**
     * The blanket uses opacityBlack20, one step lighter than the interaction's opacityBlack30.
     * That interaction value is also colorBackgroundNeutralDefault, so changing the palette entry
     * moves both.
     */
    override val colorBlanketBlanket = system.opacityBlack20

    // Elevation
    override val elevationSurfaceDefault = system.baseWhite
    /**
     * All three surface levels share baseWhite as Default and gray100 as Pressed. This theme gives
     * them the same fill at each level.
     */
    override val elevationSurfacePressed = system.gray100
    override val elevationSurfaceRaisedDefault = system.baseWhite
    override val elevationSurfaceRaisedPressed = system.gray100
    override val elevationSurfaceOverlayDefault = system.baseWhite
    override val elevationSurfaceOverlayPressed = system.gray100
    /**
     * This is the only role not read from `system`. It passes a literal 32-bit ARGB value to
     * Compose Color, with alpha in the top byte, so palette changes do not reach it.
     */
    override val elevationShadowRaisedLgBrand = Color(0x666BA4FF)
    /**
     * The remaining four shadow roles all resolve to baseBlack, so this theme gives them the same
     * color.
     */
    override val elevationShadowRaisedSm = system.baseBlack
    override val elevationShadowRaisedMd = system.baseBlack
    override val elevationShadowOverflow = system.baseBlack
    override val elevationShadowOverlay = system.baseBlack
}
