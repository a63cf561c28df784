/*
 * Shows and edits a list of dialect entries held in a view model, loading them from the shared
 * DataManager store and writing them back only when the user confirms. onCreateView inflates the
 * binding and sets up the list, and onViewCreated then calls initData, which needs that binding to
 * exist. Each entry is edited on a separate page. The fragment stores a copy of the entry under
 * MATCH_DIALECT_SINGLE and its index under MATCH_DIALECT_SINGLE_POSITION. When that page returns,
 * initData merges the result back into the list and clears both keys.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.framework.TitleBarPos
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.FragmentPositionExperienceMainBinding
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDialectData
import tw.com.ralderio.onehr1.viewmodel.MatchDialectViewModel

open class MatchDialectMainFragment : AppBaseFragment() {

    private lateinit var dialectBinding : FragmentPositionExperienceMainBinding
    /**
     * Holds the working data; every handler reads and edits viewModel.matchDialectData, not the
     * stored MATCH_DIALECT value.
     */
    private val viewModel : MatchDialectViewModel by viewModels()

    private var adapter : MatchDialectAdapter? = null

    fun initData() {
        val value = DataManager.getInstance(context).getData(DataManagerKey.MATCH_DIALECT)
        // If a MATCH_DIALECT value is stored, it becomes the working data; otherwise editing
        // starts from an empty MatchDialectData.
        if (value != null) {
            viewModel.matchDialectData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_DIALECT) as MatchDialectData
        } else {
            viewModel.matchDialectData = MatchDialectData()
        }

        // The adapter is given dialectList, which this fragment edits in place and follows with
        // notifyDataSetChanged.
        adapter = MatchDialectAdapter(context, baseActivity, viewModel.matchDialectData.dialectList, object : OnPositionItemClickListener {
            override fun onClickHandle(position: Int) {
                val dialect = viewModel.matchDialectData.dialectList[position]
                // A new DialectData receives languageA and languageB, so the edit page works on a
                // separate object and the list changes only when initData merges the result.
                val dialectData = MatchDialectData.DialectData()
                dialectData.languageA = dialect.languageA
                dialectData.languageB = dialect.languageB
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_DIALECT_SINGLE, dialectData)
                // The index tells initData which entry to replace. For example, tapping row 1
                // stores 1, and the returned entry overwrites dialectList[1].
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_DIALECT_SINGLE_POSITION, position)
                gotoNextPage(R.id.matchDialectListFragment)
            }

            override fun onClickRemove(position: Int) {
                // The removal reaches MATCH_DIALECT only if the user later presses confirm.
                viewModel.matchDialectData.dialectList.removeAt(position)
                adapter?.notifyDataSetChanged()
                checkLayoutVisivility()
            }
        })
        dialectBinding.layoutMatchExperience.adapter = adapter
        // Despite its name, position holds the edited entry; a non-null value means a result from
        // the edit page is waiting to be merged.
        val position = DataManager.getInstance(context).getData(DataManagerKey.MATCH_DIALECT_SINGLE)
        if (position != null) {
            val dialectData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_DIALECT_SINGLE) as MatchDialectData.DialectData
            val singlePosition = DataManager.getInstance(context).getData(DataManagerKey.MATCH_DIALECT_SINGLE_POSITION)
            if (singlePosition != null) {
                viewModel.matchDialectData.dialectList[singlePosition as Int] = dialectData
            } else {
                viewModel.matchDialectData.dialectList.add(dialectData)
            }
            // Both keys are cleared so a later pass through initData does not apply the same
            // result twice.
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DIALECT_SINGLE)

            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DIALECT_SINGLE_POSITION)

            adapter?.notifyDataSetChanged()
        }

        checkLayoutVisivility()
    }

    private fun checkLayoutVisivility() {
        val dataSize = viewModel.matchDialectData.dialectList.size
        // With two or more entries the bottom-left add button is cleared. With zero or one it
        // offers add. For example, removing one of two entries leaves size 1, and the button
        // returns.
        if (dataSize >= 2) {
            baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal,
                null, null, null)
        } else {
            baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal,
                null, baseActivity.getString(R.string.new_add)) {
                DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DIALECT_SINGLE_POSITION)
                gotoNextPage(R.id.matchDialectListFragment)
            }
        }

        // The manage row is always hidden; the empty-folder view shows only when the list has no
        // entries.
        dialectBinding.llCbPositionManage.visibility = View.GONE
        if (viewModel.matchDialectData.dialectList.isNotEmpty()) {
            dialectBinding.layoutEmptyNewadd.viewEmptyFolder.visibility = View.GONE
        } else {
            dialectBinding.layoutEmptyNewadd.viewEmptyFolder.visibility = View.VISIBLE
        }
    }

    private fun emptyViewSet() {
        // 空白頁
        dialectBinding.layoutEmptyNewadd.viewEmptyImageView.setImageResource(Utils.getNoDataImageResId())
        dialectBinding.layoutEmptyNewadd.viewEmptyDescriptionTextView.text = baseActivity.getString(R.string.please_new_add_dialect)
        dialectBinding.layoutEmptyNewadd.folderBtnAdd.text = baseActivity.getText(R.string.new_add_dialect)
        // Like the title-bar add button, this clears the stored index so the new entry is
        // appended.
        dialectBinding.layoutEmptyNewadd.folderBtnAdd.setOnClickListener {
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DIALECT_SINGLE_POSITION)
            gotoNextPage(R.id.matchDialectListFragment)
        }
    }

    fun initView() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        dialectBinding.layoutMatchExperience.layoutManager = linearLayoutManager


        dialectBinding.tvCbName.visibility = View.GONE

        emptyViewSet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by super is not used; the binding must be set here because initData in
        // onViewCreated relies on it.
        super.onCreateView(inflater, container, savedInstanceState)

        dialectBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_position_experience_main, container, false)

        initView()
        return dialectBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The title and bottom bar are set again on every resume, including the return from the
        // edit page.
        baseActivity.setTitleText(baseActivity.getString(R.string.detail_text_view_7_1_2_1))
        baseActivity.setActionBarIcon(R.drawable.icon_back) {
            // Back drops the stored data, so edits reach the condition page only through confirm.
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DIALECT)
            gotoBack()
        }

        baseActivity.setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, resources.getColor(R.color.white))
        baseActivity.setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, resources.getColor(R.color.white))

        baseActivity.setBottomBarColor(resources.getColor(R.color.primary))
        baseActivity.showBottomBar(true)
        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal,
            null, baseActivity.getString(R.string.confirmcondition)) {
            // Only this button writes the edited list back to MATCH_DIALECT. Leaving through
            // back does not store it.
            DataManager.getInstance(context).setData(DataManagerKey.MATCH_DIALECT, viewModel.matchDialectData)
            gotoBack()
        }
    }

    override fun onFragmentBackPressed(): Boolean {
        // Hardware back drops the stored data as the title-bar back does.
        DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DIALECT)
        // Only the stored data is cleared here; the base class decides whether the press is
        // consumed.
        return super.onFragmentBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
}
