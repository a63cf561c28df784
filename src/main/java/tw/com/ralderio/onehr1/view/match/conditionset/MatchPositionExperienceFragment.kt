/*
 * Edits a list of duty experiences kept in DataManager under MATCH_DUTY_EXPERIENCE, working on the
 * MatchDutyData object read from there until the save button stores it back. onCreateView inflates
 * the binding and prepares the list and empty view, then onViewCreated runs initData, which loads
 * or creates the data, builds the adapter and merges any single experience left by the detail
 * page. Tapping a row or the add button opens matchExperienceFragment. A stored SINGLE_POSITION
 * there means the edited entry replaces that index, and no position means it is appended. Both
 * back paths remove MATCH_DUTY_EXPERIENCE.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.framework.TitleBarPos
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.FragmentPositionExperienceMainBinding
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDutyData

open class MatchPositionExperienceFragment : AppBaseFragment() {
    /**
     * Assigned in onCreateView before initView, so every later method can use it.
     */
    private lateinit var experienceMainBinding: FragmentPositionExperienceMainBinding
    private var adapter: MatchExperienceAdapter? = null
    /**
     * Set by initData, and the object the save button stores.
     */
    private var matchDutyData: MatchDutyData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        experienceMainBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_position_experience_main, container, false
        )

        initView()

        return experienceMainBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
    }

    override fun onFragmentBackPressed(): Boolean {
        // Hardware back drops the stored data as the title-bar back does.
        DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE)
        return super.onFragmentBackPressed()
    }

    override fun onResume() {
        super.onResume()
        baseActivity.setTitleText(baseActivity.getString(R.string.position_experience))
        // Removing the key means the next initData starts from a new MatchDutyData unless
        // something stores the data again.
        baseActivity.setActionBarIcon(R.drawable.icon_back) {
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE)
            gotoBack()
        }

        baseActivity.setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, resources.getColor(R.color.white))
        baseActivity.setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, resources.getColor(R.color.white))
        baseActivity.setBottomBarColor(resources.getColor(R.color.primary))
        baseActivity.showBottomBar(true)
        // Stores the current object, with its removals, merged edits and all-fit flag, under
        // MATCH_DUTY_EXPERIENCE before leaving.
        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, null, baseActivity.getString(R.string.save)) {
            DataManager.getInstance(context).setData(DataManagerKey.MATCH_DUTY_EXPERIENCE, matchDutyData)
            gotoBack()
        }
    }

    /**
     * Shows the checkbox row only for a non-empty list, otherwise the empty folder view;
     * dutyDataList must be non-null when matchDutyData is set.
     */
    private fun checkLayoutVisivility() {
        if (matchDutyData != null && matchDutyData!!.dutyDataList?.size!! > 0) {
            experienceMainBinding.llCbPositionManage.visibility = View.VISIBLE
            experienceMainBinding.layoutEmptyNewadd.viewEmptyFolder.visibility = View.GONE
        } else {
            experienceMainBinding.llCbPositionManage.visibility = View.GONE
            experienceMainBinding.layoutEmptyNewadd.viewEmptyFolder.visibility = View.VISIBLE
        }
    }

    private fun emptyViewSet() {
        experienceMainBinding.layoutEmptyNewadd.viewEmptyImageView.setImageResource(Utils.getNoDataImageResId())
        experienceMainBinding.layoutEmptyNewadd.viewEmptyDescriptionTextView.text =
            baseActivity.getString(R.string.please_new_add_duty_experience)
        experienceMainBinding.layoutEmptyNewadd.folderBtnAdd.text = baseActivity.getText(R.string.new_add_duty_experience)
        experienceMainBinding.layoutEmptyNewadd.folderBtnAdd.setOnClickListener {
            // Clearing the position makes initData append the returned experience instead of
            // replacing one.
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION)
            gotoNextPage(R.id.matchExperienceFragment)
        }
    }

    /**
     * Called from onCreateView, before initData attaches the adapter.
     */
    fun initView() {
        experienceMainBinding.layoutMatchExperience.setLayoutManager(
            RecyclerViewNoBugLinearLayoutManager(context)
        )
        experienceMainBinding.layoutMatchExperience.setItemAnimator(DefaultItemAnimator())
        experienceMainBinding.layoutMatchExperience.isNestedScrollingEnabled = false
        emptyViewSet()
    }

    fun initData() {
        val dutyExperienceObj = DataManager.getInstance(context).getData(DataManagerKey.MATCH_DUTY_EXPERIENCE)
        // A missing key gives a new MatchDutyData, so matchDutyData is non-null for the rest of
        // initData.
        matchDutyData = if (dutyExperienceObj != null) {
            dutyExperienceObj as MatchDutyData?
        } else {
            MatchDutyData()
        }

        // The adapter is handed the dutyDataList object itself; each change below edits that list
        // and then calls notifyDataSetChanged. The list must be non-null here.
        adapter = MatchExperienceAdapter(
            context,
            baseActivity,
            matchDutyData!!.dutyDataList!!,
            object : OnPositionItemClickListener {
                // Storing both the item and its index tells initData, on return, to put the edited
                // entry back at that index.
                override fun onClickHandle(position: Int) {
                    DataManager.getInstance(context).setData(
                        DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE,
                        matchDutyData?.dutyDataList?.get(position)
                    )
                    DataManager.getInstance(context).setData(
                        DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION,
                        position
                    )
                    gotoNextPage(R.id.matchExperienceFragment)
                }

                // After a removal the count may drop under six, e.g. six to five, so the add
                // button is restored.
                override fun onClickRemove(position: Int) {
                    matchDutyData?.dutyDataList?.removeAt(position)
                    if ((matchDutyData?.dutyDataList?.size ?: 0) < 6) {
                        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null, baseActivity.getString(R.string.new_add)) {
                            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION)
                            gotoNextPage(R.id.matchExperienceFragment)
                        }
                    }
                    adapter?.notifyDataSetChanged()
                    checkLayoutVisivility()
                }
            }
        )
        experienceMainBinding.layoutMatchExperience.adapter = adapter

        experienceMainBinding.cbPositionManage.isChecked = matchDutyData != null && matchDutyData!!.dutyAllFit == 1
        // Reads isChecked after the click has toggled it and stores 1 or 0.
        experienceMainBinding.cbPositionManage.setOnClickListener {
            if (matchDutyData != null) matchDutyData!!.dutyAllFit = if (experienceMainBinding.cbPositionManage.isChecked) 1 else 0
        }

        // An experience edited on the detail page replaces its entry, or is appended when it is new
        if (DataManager.getInstance(context).getData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE) != null) {
            val singleData = DataManager.getInstance(context)
                .getData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE) as MatchDutyData.DutyExperienceData
            if (DataManager.getInstance(context)
                    .getData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION) != null
            ) {
                val position = DataManager.getInstance(context)
                    .getData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION) as Int
                // Replaces the entry at the stored index, which comes from a row that was tapped.
                matchDutyData?.dutyDataList?.set(position, singleData)
            } else {
                matchDutyData?.dutyDataList?.add(singleData)
            }
            // Both keys are cleared so a later initData does not merge the same entry again.
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE)
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION)
            adapter?.notifyDataSetChanged()
            // Re-syncs the checkbox with dutyAllFit after the merge.
            experienceMainBinding.cbPositionManage.isChecked = matchDutyData != null && matchDutyData!!.dutyAllFit.toInt() == 1
        }

        // The add button is hidden once six experiences are listed
        if (matchDutyData == null || matchDutyData!!.dutyDataList!!.size < 6) {
            // The add button clears SINGLE_POSITION so the new entry is appended.
            baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null, baseActivity.getString(R.string.new_add)) {
                DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE_POSITION)
                gotoNextPage(R.id.matchExperienceFragment)
            }
        } else {
            // Six or more entries remove the left icon.
            baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null, null, null)
        }

        // Runs last so the visibility reflects merged or appended entries.
        checkLayoutVisivility()
    }
}
