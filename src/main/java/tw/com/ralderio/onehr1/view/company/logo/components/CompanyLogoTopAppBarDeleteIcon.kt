package tw.com.ralderio.onehr1.view.company.logo.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.view.company.logo.LogoColors

/** The top bar's delete icon: red while a logo can be deleted, grey otherwise. */
@Composable
fun CompanyLogoTopAppBarDeleteIcon(enabled: Boolean) {
    Icon(
        painter = painterResource(R.drawable.ic_all_delete),
        contentDescription = null,
        tint = if (enabled) LogoColors.danger else LogoColors.disabledText,
    )
}
