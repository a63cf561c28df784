/*
 * Edits a list of disability entries, each holding a type and a level, plus a yes/no flag. The
 * data lives in the view model and is passed to and from a list page through keys in DataManager.
 * onCreateView inflates the layout and sets up the list view. onViewCreated then runs initData,
 * which loads stored data or an empty object, builds the adapter, merges any entry handed back by
 * the list page, and sets up the add button. Save writes the view model's data back under
 * MATCH_DISABLED, while the title-bar back and the hardware back both remove that key.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.framework.TitleBarPos
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.FragmentPositionExperienceMainBinding
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDisabledData
import tw.com.ralderio.onehr1.viewmodel.MatchDisabledViewModel

class MatchDisabledMainFragment : AppBaseFragment() {
    /**
     * initData overwrites matchDisabledData each time the view is created, so the stored value
     * under MATCH_DISABLED is what carries the list between visits.
     */
    val viewModel: MatchDisabledViewModel by viewModels<MatchDisabledViewModel>()
    private var adapter: MatchDisabledAdapter? = null
    private lateinit var disabledMainBinding: FragmentPositionExperienceMainBinding
    fun initData() {
        // If data is stored under MATCH_DISABLED it is reused, and otherwise a fresh empty
        // MatchDisabledData starts the page.
        val matchDisabledObj = when (DataManager.getInstance(context)
            .getData(DataManagerKey.MATCH_DISABLED)) {
            null -> {
                MatchDisabledData()
            }
            else -> {
                DataManager.getInstance(context)
                    .getData(DataManagerKey.MATCH_DISABLED) as MatchDisabledData
            }
        }
        viewModel.matchDisabledData = matchDisabledObj
        // This is the same list that removeAt, add and the indexed set change later, which is why
        // notifyDataSetChanged follows each change.
        adapter = MatchDisabledAdapter(
            context,
            baseActivity,
            viewModel.matchDisabledData.disabledList,
            object : OnPositionItemClickListener {
                override fun onClickHandle(position: Int) {
                    val data =
                        viewModel.matchDisabledData.disabledList[position] as MatchDisabledData.DisabledData
                    // Only level and type are copied into a new object, so the list page works on
                    // a copy and the row changes only when the result is merged on return.
                    val disabledData = MatchDisabledData.DisabledData()
                    disabledData.let {
                        it.level = data.level
                        it.type = data.type
                    }
                    DataManager.getInstance(context).let {
                        it.setData(DataManagerKey.MATCH_DISABLED_SINGLE, disabledData)
                        // Storing the index marks this as an edit: when the list page returns,
                        // initData replaces the item at this index instead of appending.
                        it.setData(
                            DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION,
                            position
                        )
                    }
                    gotoNextPage(R.id.matchDisabledListFragment)
                }

                override fun onClickRemove(position: Int) {
                    // After removal the later items move down one index, so a stored edit index is
                    // only valid until the next removal.
                    viewModel.matchDisabledData?.disabledList?.removeAt(position)
                    adapter?.notifyDataSetChanged()
                    checkLayoutVisivility()
                    // Removing from a full list, for example 3 items down to 2, brings back the
                    // add button that initData hid at three.
                    if (viewModel.matchDisabledData.disabledList.size < 3) {
                        baseActivity.setIcon(
                            TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal,
                            null,
                            baseActivity.getString(R.string.new_add)
                        ) {
                            DataManager.getInstance(context)
                                .removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION)
                            gotoNextPage(R.id.matchDisabledListFragment)
                        }
                    }
                }
            }
        )
        disabledMainBinding.layoutMatchExperience.adapter = adapter
        // disabledAids is kept as 1 when checked and 0 when unchecked, and any other stored value
        // shows as unchecked.
        disabledMainBinding.cbPositionManage.setChecked(viewModel.matchDisabledData.disabledAids == 1)
        disabledMainBinding.cbPositionManage.setOnClickListener {
            viewModel.matchDisabledData.disabledAids =
                when (disabledMainBinding.cbPositionManage.isChecked) {
                    true -> 1
                    false -> 0
                }
        }
        // Apply the item returned from the list page: replace the edited position or append
        when (DataManager.getInstance(context)
            .getData(DataManagerKey.MATCH_DISABLED_SINGLE)) {
            null -> {
            }
            else -> {
                val disabledData =
                    DataManager.getInstance(context)
                        .getData(DataManagerKey.MATCH_DISABLED_SINGLE) as MatchDisabledData.DisabledData
                // With no stored index the returned entry is appended. With index 1 stored, it
                // replaces the second item.
                when (DataManager.getInstance(context)
                    .getData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION)) {
                    null -> {
                        viewModel.matchDisabledData.disabledList.add(disabledData)
                    }
                    else -> {
                        val positionInt =
                            DataManager.getInstance(context)
                                .getData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION) as Int
                        viewModel.matchDisabledData.disabledList[positionInt] = disabledData
                    }
                }
                // Both keys are cleared after merging, so a later initData run, such as after the
                // view is recreated, does not apply the same entry twice.
                DataManager.getInstance(context)
                    .removeData(DataManagerKey.MATCH_DISABLED_SINGLE)
                DataManager.getInstance(context)
                    .removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION)
                adapter?.notifyDataSetChanged()
                // The checkbox is set again from the view model after the merge.
                disabledMainBinding.cbPositionManage.setChecked(viewModel.matchDisabledData.disabledAids == 1)
            }
        }
        // Adding is offered only while fewer than three entries exist. At three or more, the
        // bottom-left icon is set with no text and no action.
        when (viewModel.matchDisabledData.disabledList.size >= 3) {
            false -> {
                baseActivity.setIcon(
                    TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal,
                    null,
                    baseActivity.getString(R.string.new_add)
                ) {
                    // The index is cleared so the entry the list page returns is treated as new
                    // and appended.
                    DataManager.getInstance(context)
                        .removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION)
                    gotoNextPage(R.id.matchDisabledListFragment)
                }
            }
            else -> {
                baseActivity.setIcon(
                    TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal,
                    null,
                    null,
                    null
                )
            }
        }
        checkLayoutVisivility()
    }

    /**
     * The list view gets a linear layout manager and has nested scrolling turned off. The
     * empty-state view is also set up here, before initData fills any data.
     */
    fun initView() = disabledMainBinding.run {
        layoutMatchExperience.layoutManager = RecyclerViewNoBugLinearLayoutManager(context)
        layoutMatchExperience.itemAnimator = DefaultItemAnimator()
        layoutMatchExperience.isNestedScrollingEnabled = false
        tvCbName.text = baseActivity.getString(R.string.need_disability_booklet)
        emptyViewSet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The return value of super is ignored, and the view comes from the data-binding layout
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        disabledMainBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_position_experience_main,
            container,
            false
        )
        // initView needs only the binding. Data loading waits until onViewCreated, so the adapter
        // is attached to a list view that is already set up.
        initView()
        return disabledMainBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The title bar and bottom bar are set again on every resume, so returning from the list
        // page restores this page's title, colours and save button.
        baseActivity.run {
            setTitleText(getString(R.string.disabled_type_level))
            setActionBarIcon(R.drawable.icon_back) {
                // Back drops the stored data, so edits reach the condition page only through save.
                DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DISABLED)
                this@MatchDisabledMainFragment.gotoBack()
            }
            setIconTextColor(
                TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal,
                resources.getColor(R.color.white)
            )
            setIconTextColor(
                TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal,
                resources.getColor(R.color.white)
            )
            setBottomBarColor(resources.getColor(R.color.primary))
            showBottomBar(true)

            // Save stores the view model's data under MATCH_DISABLED, which is the value initData
            // reads when this page opens again.
            setIcon(
                TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal,
                null,
                baseActivity.getString(R.string.save)
            ) {
                DataManager.getInstance(context)
                    .setData(DataManagerKey.MATCH_DISABLED, viewModel.matchDisabledData)
                this@MatchDisabledMainFragment.gotoBack()
            }
        }
    }

    /**
     * The result of the base handler is returned unchanged, so the stored data is removed before
     * the base handler runs.
     */
    override fun onFragmentBackPressed(): Boolean {
        // Hardware back drops the stored data as the title-bar back does.
        DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DISABLED)
        return super.onFragmentBackPressed()
    }

    /**
     * The empty-state area shows an image, a prompt and an add button.
     */
    private fun emptyViewSet() = disabledMainBinding.run {
        layoutEmptyNewadd.viewEmptyImageView.setImageResource(Utils.getNoDataImageResId())
        layoutEmptyNewadd.viewEmptyDescriptionTextView.text =
            baseActivity.getString(R.string.please_new_add_disabled)
        layoutEmptyNewadd.folderBtnAdd.text =
            baseActivity.getText(R.string.new_add_disabled)
        // This button does the same as the bottom-left add: it clears the edit index so the
        // returned entry is appended.
        layoutEmptyNewadd.folderBtnAdd.setOnClickListener {
            DataManager.getInstance(context)
                .removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION)
            gotoNextPage(R.id.matchDisabledListFragment)
        }
    }

    /**
     * The checkbox row shows only when the list has entries, and the empty placeholder shows only
     * when it has none. This check runs after load and after each removal.
     */
    private fun checkLayoutVisivility() = disabledMainBinding.run {
        when (viewModel.matchDisabledData.disabledList.isEmpty()) {
            false -> {
                llCbPositionManage.visibility = View.VISIBLE
                layoutEmptyNewadd.viewEmptyFolder.visibility = View.GONE
            }
            else -> {
                llCbPositionManage.visibility = View.GONE
                layoutEmptyNewadd.viewEmptyFolder.visibility = View.VISIBLE
            }
        }
    }
}
