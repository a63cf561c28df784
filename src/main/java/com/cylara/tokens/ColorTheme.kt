/*
 * Declares the contract for a set of color design tokens: one read-only Compose Color property per
 * token, so UI code can ask for a color by its role while each implementing theme supplies the
 * actual values. Every property name is the camel-case join of the slash path in the comment above
 * it, so color/text/link/danger becomes colorTextLinkDanger, and the property list follows those
 * paths in alphabetical order. The interface holds no values, defaults or logic. All state lives
 * in whatever class implements it, and reads need no particular order.
 */
package com.cylara.tokens

import androidx.compose.ui.graphics.Color

/**
 * Every property is abstract and has no default getter. Adding one here makes each concrete
 * implementing class fail to compile until it supplies the new color, and renaming one breaks
 * every caller. Most background roles come in default and pressed pairs, but
 * colorBackgroundDisabled, colorBlanketBlanket and colorInteractionInteraction each have a single
 * value. The accent hues differ across groups: background and icon accents include gray, while
 * border and text accents have no gray member. Code that picks an accent by hue must not assume
 * each hue exists in every group. The elevation shadow and surface entries are also typed as plain
 * Color.
 */
interface ColorTheme {
    // color/background/accent/blue/bold/default
    val colorBackgroundAccentBlueBoldDefault: Color
    // color/background/accent/blue/bold/pressed
    val colorBackgroundAccentBlueBoldPressed: Color
    // color/background/accent/blue/bolder/default
    val colorBackgroundAccentBlueBolderDefault: Color
    // color/background/accent/blue/bolder/pressed
    val colorBackgroundAccentBlueBolderPressed: Color
    // color/background/accent/blue/boldest/default
    val colorBackgroundAccentBlueBoldestDefault: Color
    // color/background/accent/blue/boldest/pressed
    val colorBackgroundAccentBlueBoldestPressed: Color
    // color/background/accent/blue/subtle/default
    val colorBackgroundAccentBlueSubtleDefault: Color
    // color/background/accent/blue/subtle/pressed
    val colorBackgroundAccentBlueSubtlePressed: Color
    // color/background/accent/blue/subtler/default
    val colorBackgroundAccentBlueSubtlerDefault: Color
    // color/background/accent/blue/subtler/pressed
    val colorBackgroundAccentBlueSubtlerPressed: Color
    // color/background/accent/geek/bold/default
    val colorBackgroundAccentGeekBoldDefault: Color
    // color/background/accent/geek/bold/pressed
    val colorBackgroundAccentGeekBoldPressed: Color
    // color/background/accent/geek/bolder/default
    val colorBackgroundAccentGeekBolderDefault: Color
    // color/background/accent/geek/bolder/pressed
    val colorBackgroundAccentGeekBolderPressed: Color
    // color/background/accent/geek/boldest/default
    val colorBackgroundAccentGeekBoldestDefault: Color
    // color/background/accent/geek/boldest/pressed
    val colorBackgroundAccentGeekBoldestPressed: Color
    // color/background/accent/geek/subtle/default
    val colorBackgroundAccentGeekSubtleDefault: Color
    // color/background/accent/geek/subtle/pressed
    val colorBackgroundAccentGeekSubtlePressed: Color
    // color/background/accent/geek/subtler/default
    val colorBackgroundAccentGeekSubtlerDefault: Color
    // color/background/accent/geek/subtler/pressed
    val colorBackgroundAccentGeekSubtlerPressed: Color
    // color/background/accent/gray/bold/default
    val colorBackgroundAccentGrayBoldDefault: Color
    // color/background/accent/gray/bold/pressed
    val colorBackgroundAccentGrayBoldPressed: Color
    // color/background/accent/gray/bolder/default
    val colorBackgroundAccentGrayBolderDefault: Color
    // color/background/accent/gray/bolder/pressed
    val colorBackgroundAccentGrayBolderPressed: Color
    // color/background/accent/gray/boldest/default
    val colorBackgroundAccentGrayBoldestDefault: Color
    // color/background/accent/gray/boldest/pressed
    val colorBackgroundAccentGrayBoldestPressed: Color
    // color/background/accent/gray/subtle/default
    val colorBackgroundAccentGraySubtleDefault: Color
    // color/background/accent/gray/subtle/pressed
    val colorBackgroundAccentGraySubtlePressed: Color
    // color/background/accent/gray/subtler/default
    val colorBackgroundAccentGraySubtlerDefault: Color
    // color/background/accent/gray/subtler/pressed
    val colorBackgroundAccentGraySubtlerPressed: Color
    // color/background/accent/green/bold/default
    val colorBackgroundAccentGreenBoldDefault: Color
    // color/background/accent/green/bold/pressed
    val colorBackgroundAccentGreenBoldPressed: Color
    // color/background/accent/green/bolder/default
    val colorBackgroundAccentGreenBolderDefault: Color
    // color/background/accent/green/bolder/pressed
    val colorBackgroundAccentGreenBolderPressed: Color
    // color/background/accent/green/boldest/default
    val colorBackgroundAccentGreenBoldestDefault: Color
    // color/background/accent/green/boldest/pressed
    val colorBackgroundAccentGreenBoldestPressed: Color
    // color/background/accent/green/subtle/default
    val colorBackgroundAccentGreenSubtleDefault: Color
    // color/background/accent/green/subtle/pressed
    val colorBackgroundAccentGreenSubtlePressed: Color
    // color/background/accent/green/subtler/default
    val colorBackgroundAccentGreenSubtlerDefault: Color
    // color/background/accent/green/subtler/pressed
    val colorBackgroundAccentGreenSubtlerPressed: Color
    // color/background/accent/lime/bold/default
    val colorBackgroundAccentLimeBoldDefault: Color
    // color/background/accent/lime/bold/pressed
    val colorBackgroundAccentLimeBoldPressed: Color
    // color/background/accent/lime/bolder/default
    val colorBackgroundAccentLimeBolderDefault: Color
    // color/background/accent/lime/bolder/pressed
    val colorBackgroundAccentLimeBolderPressed: Color
    // color/background/accent/lime/boldest/default
    val colorBackgroundAccentLimeBoldestDefault: Color
    // color/background/accent/lime/boldest/pressed
    val colorBackgroundAccentLimeBoldestPressed: Color
    // color/background/accent/lime/subtle/default
    val colorBackgroundAccentLimeSubtleDefault: Color
    // color/background/accent/lime/subtle/pressed
    val colorBackgroundAccentLimeSubtlePressed: Color
    // color/background/accent/lime/subtler/default
    val colorBackgroundAccentLimeSubtlerDefault: Color
    // color/background/accent/lime/subtler/pressed
    val colorBackgroundAccentLimeSubtlerPressed: Color
    // color/background/accent/magenta/bold/default
    val colorBackgroundAccentMagentaBoldDefault: Color
    // color/background/accent/magenta/bold/pressed
    val colorBackgroundAccentMagentaBoldPressed: Color
    // color/background/accent/magenta/bolder/default
    val colorBackgroundAccentMagentaBolderDefault: Color
    // color/background/accent/magenta/bolder/pressed
    val colorBackgroundAccentMagentaBolderPressed: Color
    // color/background/accent/magenta/boldest/default
    val colorBackgroundAccentMagentaBoldestDefault: Color
    // color/background/accent/magenta/boldest/pressed
    val colorBackgroundAccentMagentaBoldestPressed: Color
    // color/background/accent/magenta/subtle/default
    val colorBackgroundAccentMagentaSubtleDefault: Color
    // color/background/accent/magenta/subtle/pressed
    val colorBackgroundAccentMagentaSubtlePressed: Color
    // color/background/accent/magenta/subtler/default
    val colorBackgroundAccentMagentaSubtlerDefault: Color
    // color/background/accent/magenta/subtler/pressed
    val colorBackgroundAccentMagentaSubtlerPressed: Color
    // color/background/accent/orange/bold/default
    val colorBackgroundAccentOrangeBoldDefault: Color
    // color/background/accent/orange/bold/pressed
    val colorBackgroundAccentOrangeBoldPressed: Color
    // color/background/accent/orange/bolder/default
    val colorBackgroundAccentOrangeBolderDefault: Color
    // color/background/accent/orange/bolder/pressed
    val colorBackgroundAccentOrangeBolderPressed: Color
    // color/background/accent/orange/boldest/default
    val colorBackgroundAccentOrangeBoldestDefault: Color
    // color/background/accent/orange/boldest/pressed
    val colorBackgroundAccentOrangeBoldestPressed: Color
    // color/background/accent/orange/subtle/default
    val colorBackgroundAccentOrangeSubtleDefault: Color
    // color/background/accent/orange/subtle/pressed
    val colorBackgroundAccentOrangeSubtlePressed: Color
    // color/background/accent/orange/subtler/default
    val colorBackgroundAccentOrangeSubtlerDefault: Color
    // color/background/accent/orange/subtler/pressed
    val colorBackgroundAccentOrangeSubtlerPressed: Color
    // color/background/accent/purple/bold/default
    val colorBackgroundAccentPurpleBoldDefault: Color
    // color/background/accent/purple/bold/pressed
    val colorBackgroundAccentPurpleBoldPressed: Color
    // color/background/accent/purple/bolder/default
    val colorBackgroundAccentPurpleBolderDefault: Color
    // color/background/accent/purple/bolder/pressed
    val colorBackgroundAccentPurpleBolderPressed: Color
    // color/background/accent/purple/boldest/default
    val colorBackgroundAccentPurpleBoldestDefault: Color
    // color/background/accent/purple/boldest/pressed
    val colorBackgroundAccentPurpleBoldestPressed: Color
    // color/background/accent/purple/subtle/default
    val colorBackgroundAccentPurpleSubtleDefault: Color
    // color/background/accent/purple/subtle/pressed
    val colorBackgroundAccentPurpleSubtlePressed: Color
    // color/background/accent/purple/subtler/default
    val colorBackgroundAccentPurpleSubtlerDefault: Color
    // color/background/accent/purple/subtler/pressed
    val colorBackgroundAccentPurpleSubtlerPressed: Color
    // color/background/accent/yellow/bold/default
    val colorBackgroundAccentYellowBoldDefault: Color
    // color/background/accent/yellow/bold/pressed
    val colorBackgroundAccentYellowBoldPressed: Color
    // color/background/accent/yellow/bolder/default
    val colorBackgroundAccentYellowBolderDefault: Color
    // color/background/accent/yellow/bolder/pressed
    val colorBackgroundAccentYellowBolderPressed: Color
    // color/background/accent/yellow/boldest/default
    val colorBackgroundAccentYellowBoldestDefault: Color
    // color/background/accent/yellow/boldest/pressed
    val colorBackgroundAccentYellowBoldestPressed: Color
    // color/background/accent/yellow/subtle/default
    val colorBackgroundAccentYellowSubtleDefault: Color
    // color/background/accent/yellow/subtle/pressed
    val colorBackgroundAccentYellowSubtlePressed: Color
    // color/background/accent/yellow/subtler/default
    val colorBackgroundAccentYellowSubtlerDefault: Color
    // color/background/accent/yellow/subtler/pressed
    val colorBackgroundAccentYellowSubtlerPressed: Color
    // color/background/black/default
    val colorBackgroundBlackDefault: Color
    // color/background/black/pressed
    val colorBackgroundBlackPressed: Color
    // color/background/brand/bold/default
    val colorBackgroundBrandBoldDefault: Color
    // color/background/brand/bold/pressed
    val colorBackgroundBrandBoldPressed: Color
    // color/background/brand/bolder/default
    val colorBackgroundBrandBolderDefault: Color
    // color/background/brand/bolder/pressed
    val colorBackgroundBrandBolderPressed: Color
    // color/background/brand/default
    val colorBackgroundBrandDefault: Color
    // color/background/brand/pressed
    val colorBackgroundBrandPressed: Color
    // color/background/brand/subtle/default
    val colorBackgroundBrandSubtleDefault: Color
    // color/background/brand/subtle/pressed
    val colorBackgroundBrandSubtlePressed: Color
    // color/background/brand/subtler/default
    val colorBackgroundBrandSubtlerDefault: Color
    // color/background/brand/subtler/pressed
    val colorBackgroundBrandSubtlerPressed: Color
    // color/background/brand/subtlest/default
    val colorBackgroundBrandSubtlestDefault: Color
    // color/background/brand/subtlest/pressed
    val colorBackgroundBrandSubtlestPressed: Color
    // color/background/danger/bold/default
    val colorBackgroundDangerBoldDefault: Color
    // color/background/danger/bold/pressed
    val colorBackgroundDangerBoldPressed: Color
    // color/background/danger/bolder/default
    val colorBackgroundDangerBolderDefault: Color
    // color/background/danger/bolder/pressed
    val colorBackgroundDangerBolderPressed: Color
    // color/background/danger/default
    val colorBackgroundDangerDefault: Color
    // color/background/danger/pressed
    val colorBackgroundDangerPressed: Color
    // color/background/disabled
    val colorBackgroundDisabled: Color
    // color/background/information/bold/default
    val colorBackgroundInformationBoldDefault: Color
    // color/background/information/bold/pressed
    val colorBackgroundInformationBoldPressed: Color
    // color/background/information/bolder/default
    val colorBackgroundInformationBolderDefault: Color
    // color/background/information/bolder/pressed
    val colorBackgroundInformationBolderPressed: Color
    // color/background/information/default
    val colorBackgroundInformationDefault: Color
    // color/background/information/pressed
    val colorBackgroundInformationPressed: Color
    // color/background/input/brand/default
    val colorBackgroundInputBrandDefault: Color
    // color/background/input/brand/pressed
    val colorBackgroundInputBrandPressed: Color
    // color/background/input/default
    val colorBackgroundInputDefault: Color
    // color/background/input/pressed
    val colorBackgroundInputPressed: Color
    // color/background/neutral/bold/default
    val colorBackgroundNeutralBoldDefault: Color
    // color/background/neutral/bold/pressed
    val colorBackgroundNeutralBoldPressed: Color
    // color/background/neutral/default
    val colorBackgroundNeutralDefault: Color
    // color/background/neutral/gray/default
    val colorBackgroundNeutralGrayDefault: Color
    // color/background/neutral/gray/pressed
    val colorBackgroundNeutralGrayPressed: Color
    // color/background/neutral/inverse/default
    val colorBackgroundNeutralInverseDefault: Color
    // color/background/neutral/inverse/pressed
    val colorBackgroundNeutralInversePressed: Color
    // color/background/neutral/pressed
    val colorBackgroundNeutralPressed: Color
    // color/background/neutral/subtle/default
    val colorBackgroundNeutralSubtleDefault: Color
    // color/background/neutral/subtle/pressed
    val colorBackgroundNeutralSubtlePressed: Color
    // color/background/success/bold/default
    val colorBackgroundSuccessBoldDefault: Color
    // color/background/success/bold/pressed
    val colorBackgroundSuccessBoldPressed: Color
    // color/background/success/bolder/default
    val colorBackgroundSuccessBolderDefault: Color
    // color/background/success/bolder/pressed
    val colorBackgroundSuccessBolderPressed: Color
    // color/background/success/default
    val colorBackgroundSuccessDefault: Color
    // color/background/success/pressed
    val colorBackgroundSuccessPressed: Color
    // color/background/warning/bold/default
    val colorBackgroundWarningBoldDefault: Color
    // color/background/warning/bold/pressed
    val colorBackgroundWarningBoldPressed: Color
    // color/background/warning/bolder/default
    val colorBackgroundWarningBolderDefault: Color
    // color/background/warning/bolder/pressed
    val colorBackgroundWarningBolderPressed: Color
    // color/background/warning/default
    val colorBackgroundWarningDefault: Color
    // color/background/warning/pressed
    val colorBackgroundWarningPressed: Color
    // color/background/white/default
    val colorBackgroundWhiteDefault: Color
    // color/background/white/pressed
    val colorBackgroundWhitePressed: Color
    // color/blanket/blanket
    val colorBlanketBlanket: Color
    // color/border/accent/blue
    val colorBorderAccentBlue: Color
    // color/border/accent/geek
    val colorBorderAccentGeek: Color
    // color/border/accent/green
    val colorBorderAccentGreen: Color
    // color/border/accent/lime
    val colorBorderAccentLime: Color
    // color/border/accent/magenta
    val colorBorderAccentMagenta: Color
    // color/border/accent/orange
    val colorBorderAccentOrange: Color
    // color/border/accent/purple
    val colorBorderAccentPurple: Color
    // color/border/accent/yellow
    val colorBorderAccentYellow: Color
    // color/border/bold
    val colorBorderBold: Color
    // color/border/bolder
    val colorBorderBolder: Color
    // color/border/boldest
    val colorBorderBoldest: Color
    // color/border/brand
    val colorBorderBrand: Color
    // color/border/danger/default
    val colorBorderDangerDefault: Color
    // color/border/danger/subtle
    val colorBorderDangerSubtle: Color
    // color/border/default
    val colorBorderDefault: Color
    // color/border/disabled
    val colorBorderDisabled: Color
    // color/border/information/default
    val colorBorderInformationDefault: Color
    // color/border/information/subtle
    val colorBorderInformationSubtle: Color
    // color/border/inverse
    val colorBorderInverse: Color
    // color/border/selected
    val colorBorderSelected: Color
    // color/border/subtle
    val colorBorderSubtle: Color
    // color/border/subtler
    val colorBorderSubtler: Color
    // color/border/subtlest
    val colorBorderSubtlest: Color
    // color/border/success/default
    val colorBorderSuccessDefault: Color
    // color/border/success/subtle
    val colorBorderSuccessSubtle: Color
    // color/border/warning/default
    val colorBorderWarningDefault: Color
    // color/border/warning/subtle
    val colorBorderWarningSubtle: Color
    // color/icon/accent/blue
    val colorIconAccentBlue: Color
    // color/icon/accent/geek
    val colorIconAccentGeek: Color
    // color/icon/accent/gray
    val colorIconAccentGray: Color
    // color/icon/accent/green
    val colorIconAccentGreen: Color
    // color/icon/accent/lime
    val colorIconAccentLime: Color
    // color/icon/accent/magenta
    val colorIconAccentMagenta: Color
    // color/icon/accent/orange
    val colorIconAccentOrange: Color
    // color/icon/accent/purple
    val colorIconAccentPurple: Color
    // color/icon/accent/yellow
    val colorIconAccentYellow: Color
    // color/icon/brand
    val colorIconBrand: Color
    // color/icon/danger
    val colorIconDanger: Color
    // color/icon/default
    val colorIconDefault: Color
    // color/icon/disabled
    val colorIconDisabled: Color
    // color/icon/information
    val colorIconInformation: Color
    // color/icon/inverse
    val colorIconInverse: Color
    // color/icon/selected
    val colorIconSelected: Color
    // color/icon/subtle
    val colorIconSubtle: Color
    // color/icon/subtler
    val colorIconSubtler: Color
    // color/icon/success
    val colorIconSuccess: Color
    // color/icon/warning
    val colorIconWarning: Color
    // color/interaction/interaction
    val colorInteractionInteraction: Color
    // color/skeleton/bold
    val colorSkeletonBold: Color
    // color/skeleton/default
    val colorSkeletonDefault: Color
    // color/skeleton/subtler
    val colorSkeletonSubtler: Color
    // color/text/accent/blue
    val colorTextAccentBlue: Color
    // color/text/accent/geek
    val colorTextAccentGeek: Color
    // color/text/accent/green
    val colorTextAccentGreen: Color
    // color/text/accent/lime
    val colorTextAccentLime: Color
    // color/text/accent/magenta
    val colorTextAccentMagenta: Color
    // color/text/accent/orange
    val colorTextAccentOrange: Color
    // color/text/accent/purple
    val colorTextAccentPurple: Color
    // color/text/accent/yellow
    val colorTextAccentYellow: Color
    // color/text/brand
    val colorTextBrand: Color
    // color/text/brand/subtler
    val colorTextBrandSubtler: Color
    // color/text/danger
    val colorTextDanger: Color
    // color/text/default
    val colorTextDefault: Color
    // color/text/disabled
    val colorTextDisabled: Color
    // color/text/information
    val colorTextInformation: Color
    // color/text/inverse
    val colorTextInverse: Color
    // color/text/link/danger
    val colorTextLinkDanger: Color
    // color/text/link/default
    val colorTextLinkDefault: Color
    // color/text/link/information
    val colorTextLinkInformation: Color
    // color/text/link/success
    val colorTextLinkSuccess: Color
    // color/text/link/warning
    val colorTextLinkWarning: Color
    // color/text/selected
    val colorTextSelected: Color
    // color/text/subtle
    val colorTextSubtle: Color
    // color/text/subtler
    val colorTextSubtler: Color
    // color/text/success
    val colorTextSuccess: Color
    // color/text/warning
    val colorTextWarning: Color
    // elevation/shadow/overflow
    val elevationShadowOverflow: Color
    // elevation/shadow/overlay
    val elevationShadowOverlay: Color
    // elevation/shadow/raised/lg/brand
    val elevationShadowRaisedLgBrand: Color
    // elevation/shadow/raised/md
    val elevationShadowRaisedMd: Color
    // elevation/shadow/raised/sm
    val elevationShadowRaisedSm: Color
    // elevation/surface/default
    val elevationSurfaceDefault: Color
    // elevation/surface/overlay/default
    val elevationSurfaceOverlayDefault: Color
    // elevation/surface/overlay/pressed
    val elevationSurfaceOverlayPressed: Color
    // elevation/surface/pressed
    val elevationSurfacePressed: Color
    // elevation/surface/raised/default
    val elevationSurfaceRaisedDefault: Color
    // elevation/surface/raised/pressed
    val elevationSurfaceRaisedPressed: Color
}
