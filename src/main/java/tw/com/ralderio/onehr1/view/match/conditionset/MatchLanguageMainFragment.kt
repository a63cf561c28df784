/*
 * Edits a list of language match conditions kept in the view model, seeded from the shared
 * DataManager store under MATCH_LANGUAGE or a fresh MatchLanguageData when that key is empty.
 * Single entries are edited on the language list page: tapping a row stores a copy and its index
 * under MATCH_LANGUAGE_SINGLE and MATCH_LANGUAGE_SINGLE_POSITION, while "new add" clears the
 * index. When the view is rebuilt, initData merges that pending entry back into the list and
 * clears both keys. Confirm writes the whole data to MATCH_LANGUAGE; either back path removes that
 * key instead.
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
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchLanguageData
import tw.com.ralderio.onehr1.viewmodel.MatchLanguageViewModel

class MatchLanguageMainFragment : AppBaseFragment() {

    /**
     * Assigned in onCreateView, so initView and initData must run only after it.
     */
    private lateinit var languageBinding: FragmentPositionExperienceMainBinding
    val viewModel: MatchLanguageViewModel by viewModels()
    private var adapter: MatchLanguageAdapter? = null

    /**
     * Shows the checkbox row when the list has entries and the empty-folder view when it has none;
     * it runs again after each removal so the swap follows the list.
     */
    private fun checkLayoutVisivility() {
        if (viewModel.matchLanguageData.languageData.size > 0) {
            languageBinding.llCbPositionManage.visibility = View.VISIBLE
            languageBinding.layoutEmptyNewadd.viewEmptyFolder.visibility = View.GONE
        } else {
            languageBinding.llCbPositionManage.visibility = View.GONE
            languageBinding.layoutEmptyNewadd.viewEmptyFolder.visibility = View.VISIBLE
        }
    }

    private fun emptyViewSet() {
        languageBinding.layoutEmptyNewadd.viewEmptyImageView.setImageResource(Utils.getNoDataImageResId())
        languageBinding.layoutEmptyNewadd.viewEmptyDescriptionTextView.text = baseActivity.getString(R.string.please_new_add_language)
        languageBinding.layoutEmptyNewadd.folderBtnAdd.text = baseActivity.getText(R.string.new_add_language)

        // The index is cleared so the returned entry is appended rather than written over an
        // existing row.
        languageBinding.layoutEmptyNewadd.folderBtnAdd.setOnClickListener {
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_LANGUAGE_SINGLE_POSITION)
            gotoNextPage(R.id.matchLanguageListFragment)
        }
    }

    fun initData() {
        val data = if (DataManager.getInstance(context).getData(DataManagerKey.MATCH_LANGUAGE) != null)
            DataManager.getInstance(context).getData(DataManagerKey.MATCH_LANGUAGE) as MatchLanguageData else MatchLanguageData()

        viewModel.matchLanguageData = data

        // The adapter is given the view model's list itself, so removeAt and set on that list only
        // reach the screen through notifyDataSetChanged.
        adapter = MatchLanguageAdapter(context, baseActivity, viewModel.matchLanguageData.languageData, object : OnPositionItemClickListener {
            override fun onClickHandle(position: Int) {
                // A new Language0Data is filled with the two fields, so the list's own object is
                // not the one handed to the list page.
                val positionData = viewModel.matchLanguageData.languageData[position] as MatchLanguageData.Language0Data
                val tempData = MatchLanguageData.Language0Data()
                tempData.languageA = positionData.languageA
                tempData.languageB = positionData.languageB
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_LANGUAGE_SINGLE, tempData)
                // Storing the index makes the return path in initData replace this row instead of
                // appending.
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_LANGUAGE_SINGLE_POSITION, position)
                gotoNextPage(R.id.matchLanguageListFragment)
            }

            override fun onClickRemove(position: Int) {
                viewModel.matchLanguageData.languageData.removeAt(position)
                adapter?.notifyDataSetChanged()
                checkLayoutVisivility()
                // Puts the add button back once the list drops below three, e.g. removing one of
                // three entries leaves two and the button reappears.
                if (viewModel.matchLanguageData.languageData.size < 3) {
                    baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null, baseActivity.getString(R.string.new_add)) {
                        DataManager.getInstance(context).removeData(DataManagerKey.MATCH_LANGUAGE_SINGLE_POSITION)
                        gotoNextPage(R.id.matchLanguageListFragment)
                    }
                }
            }
        })
        languageBinding.layoutMatchExperience.adapter = adapter

        languageBinding.cbPositionManage.isChecked = viewModel.matchLanguageData.lan0BMatchOne == 1
        languageBinding.cbPositionManage.setOnClickListener {
            viewModel.matchLanguageData.lan0BMatchOne = if (languageBinding.cbPositionManage.isChecked) 1 else 0
        }

        // Only set when the list page has handed back an entry: with a stored index, e.g. 1 after
        // tapping the second row, set(1, entry) replaces that row; without one the entry is
        // appended.
        if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_LANGUAGE_SINGLE) != null)
        {
            val singleItemData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_LANGUAGE_SINGLE) as MatchLanguageData.Language0Data
            if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_LANGUAGE_SINGLE_POSITION) != null)
            {
                val position = DataManager.getInstance(context).getData(DataManagerKey.MATCH_LANGUAGE_SINGLE_POSITION) as Int
                viewModel.matchLanguageData.languageData?.set(position, singleItemData)
            }
            else
            {
                viewModel.matchLanguageData.languageData?.add(singleItemData)
            }
            // Both keys are cleared so a later initData does not apply the same entry a second
            // time.
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_LANGUAGE_SINGLE)
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_LANGUAGE_SINGLE_POSITION)

            adapter?.notifyDataSetChanged()
            languageBinding.cbPositionManage.isChecked = viewModel.matchLanguageData.lan0BMatchOne == 1
        }

        //set new add button
        if(viewModel.matchLanguageData.languageData.size >= 3)
        {
            // At three or more entries the bottom-left icon gets no label and no action, so no
            // further language can be added from here.
            baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null, null, null)
        }
        else
        {
            baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null, baseActivity.getString(R.string.new_add)) {
                DataManager.getInstance(context).removeData(DataManagerKey.MATCH_LANGUAGE_SINGLE_POSITION)
                gotoNextPage(R.id.matchLanguageListFragment)
            }
        }

        checkLayoutVisivility()
    }

    /**
     * Runs from onCreateView, before initData, so the layout manager and empty view exist when the
     * adapter is attached.
     */
    fun initView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        languageBinding.layoutMatchExperience.layoutManager = layoutManager
        languageBinding.tvCbName.text = baseActivity.getString(R.string.language_conform)
        emptyViewSet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        languageBinding = DataBindingUtil.inflate<FragmentPositionExperienceMainBinding>(inflater, R.layout.fragment_position_experience_main, container, false)
        initView()
        return languageBinding.root
    }

    /**
     * The bottom bar is set up here and not in initData, so the title, colours and confirm action
     * are applied again each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        baseActivity.setTitleText(baseActivity.getString(R.string.language))
        baseActivity.setActionBarIcon(R.drawable.icon_back) {
            // Removing MATCH_LANGUAGE drops the edits: the next visit starts from a fresh
            // MatchLanguageData.
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_LANGUAGE)
            gotoBack()
        }

        //set add bottom icon text color
        baseActivity.setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal,
                resources.getColor(R.color.white))
        baseActivity.setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal,
                resources.getColor(R.color.white))
        baseActivity.setBottomBarColor(resources.getColor(R.color.primary))
        baseActivity.showBottomBar(true)
        //set Bottom Icon To Finish
        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, null, baseActivity.getString(R.string.confirmcondition)) {
            // The view model's data, checkbox flag included, is kept under MATCH_LANGUAGE, so the
            // next initData reads back this list.
            DataManager.getInstance(context).setData(DataManagerKey.MATCH_LANGUAGE, viewModel.matchLanguageData)
            gotoBack()
        }
    }

    override fun onFragmentBackPressed(): Boolean {
        // Hardware back drops the stored data as the title-bar back does.
        DataManager.getInstance(context).removeData(DataManagerKey.MATCH_LANGUAGE)
        return super.onFragmentBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs on every view creation, so coming back from the list page rebuilds the
        // adapter and applies any pending single entry.
        initData()
    }
}
