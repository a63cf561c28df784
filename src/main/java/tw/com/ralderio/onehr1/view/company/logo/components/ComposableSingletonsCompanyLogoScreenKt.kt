/*
 * Both lambdas are stored once as properties, so callers pass the same instances instead of
 * building new ones. Both resolve string resources when they run, so they must be invoked inside a
 * composition. Both draw in the LogoColors title color.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.view.company.logo.LogoColors

/**
 * Shared composable lambdas used by the company logo screen: the title text
 * and the back navigation icon.
 */
object ComposableSingletonsCompanyLogoScreenKt {
    /**
     * Uses the same 18sp SemiBold size and 28sp line height as the CompanyLogoButton label.
     */
    internal val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.company_logo),
            color = LogoColors.title,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 28.sp
        )
    }

    /**
     * The tint replaces the drawable's own colors, and the content description gives screen
     * readers a label for the back action.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icon_ios_back),
            contentDescription = stringResource(R.string.company_logo_back),
            tint = LogoColors.title
        )
    }
}
