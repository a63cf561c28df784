/*
 * Lets view-based layouts host the Compose reviewing badge. The view starts hidden, and
 * setReviewingVisible is its only switch. The content always shows the Reviewing status.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import tw.com.ralderio.onehr1.view.company.logo.CompanyLogoStatus

class CompanyLogoStatusBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    init {
        visibility = GONE
        // The composition is kept until the view tree's lifecycle is destroyed rather than
        // disposed on detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        LogoStatusBadge(status = CompanyLogoStatus.Reviewing)
    }

    fun setReviewingVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        visibility = if (visible) VISIBLE else GONE
    }
}
