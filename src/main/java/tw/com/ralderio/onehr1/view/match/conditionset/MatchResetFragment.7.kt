package tw.com.ralderio.onehr1.view.match.conditionset

import androidx.core.os.bundleOf
import com.lorderel.api.data.TalentPost.MatchLayoutOutput
import com.lorderel.api.data.TalentPost.MatchOptData
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.view.search.advanced_condition.AllCategoryOutput

open class MatchResetFragment : AppBaseFragment() {
    /**
     * All three must be assigned before first read; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var matchoptdata: MatchOptData
    lateinit var matchLayoutOutput: MatchLayoutOutput
    lateinit var allCategoryOutput: AllCategoryOutput

    // Opens the option list page for the chosen category.
    open fun showCategoryHandle(option: Int) {
        // The option travels under this literal key, so the destination must read the same string.
        gotoNextPage(
            R.id.matchOptionListFragment,
            bundleOf("BUNDLE_KEY_OPTION_TYPE" to option),
        )
    }
}
