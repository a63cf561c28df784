/*
 * Builds the option list's adapter with a click handler. The handler never leaves the "no matter"
 * row selected alongside other options, and choosing certain option numbers deselects and disables
 * an opposing group. Clicks on a row's child open a sub-page, while row clicks run the toggle
 * rules and then refresh the whole list. When saved selections are restored, checkSelectedData
 * reapplies the same disabling, so restored options keep their opposing group locked.
 */
package tw.com.ralderio.onehr1.view.search.list

import tw.com.ralderio.onehr1.interaction.OnOptionClickListener
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel

class SearchMilitaryFragment : SearchSmallOptionFragment() {
    override fun initView() {
        mAdapter =
            SearchSmallOptionSelectAdapter(context, adapterArrayList, object : OnOptionClickListener {
                override fun onChildClickHandle(position: Int) {
                    this@SearchMilitaryFragment.selectedPosition = position
                    gotoChildSelectPage(position)
                }

                override fun onClickHandle(position: Int) {
                    val model =
                this@SearchMilitaryFragment.adapterArrayList[position]
                    // This is counted before any change, so it includes the clicked row itself; a
                    // value of 1 means the click would leave nothing selected.
                    val currentSelectedCount =
                        this@SearchMilitaryFragment.adapterArrayList.count { it.isSelected }

                    // A selected no-matter row ignores the click, so it is only cleared by
                    // choosing another option.
                    if (model.isSelected) {                       
                        // 已選中的選項，再次點擊，取消選中
                        if (!model.isNoMatter) {
                            if (currentSelectedCount == 1) {
                                // 只有一個選中項且要取消，自動選中「不拘」
                                this@SearchMilitaryFragment.adapterArrayList.forEach {
                                    if (it.isNoMatter) it.isSelected = true
                                }
                                // Every row is enabled again, which lifts locks set by
                                // searchCheckStatus, since no-matter becomes the only selection.
                                checkboxStatusDefault()
                            }
                            model.isSelected = !model.isSelected
                        }
                    } else {                     
                        // 未選中的選項，點擊後處理不同邏輯
                        if (model.isNoMatter) {
                            // 點擊「不拘」，清除其他選中狀態
                            this@SearchMilitaryFragment.adapterArrayList.forEach { it.isSelected = false }
                            // The toggle comes after the clear-all, so this row ends up selected
                            // while all others are off.
                            model.isSelected = !model.isSelected
                            checkboxStatusDefault()
                        } else if (model.checkboxStatus) {
                            // 清除「不拘」的選中狀態
                            this@SearchMilitaryFragment.adapterArrayList.find { it.isNoMatter }?.isSelected = false
                            // The opposing group is locked before this row is selected; a disabled
                            // row (checkboxStatus false) gets no change. Example: clicking 2 while
                            // 8 is selected deselects and disables 1, 8 and 16, then selects 2.
                            searchCheckStatus(model.optNo)
                            model.isSelected = !model.isSelected
                        }
                    }

                    this@SearchMilitaryFragment.selectedPosition = position
                    // The whole list is refreshed because one click can change the selection and
                    // enabled state of several rows.
                    mAdapter!!.notifyDataSetChanged()
                }
            })
        super.initView()
    }

    // 互斥選項：選了 2、4 時停用 1、8、16，選了 1、8、16 時停用 2、4
    private fun searchCheckStatus(no: Int) {
        // Numbers other than 1, 2, 4, 8 and 16 match no branch and lock nothing.
        when (no) {
            2, 4 -> {
                setCheckShowStatus(1)
                setCheckShowStatus(8)
                setCheckShowStatus(16)
            }

            1, 8, 16 -> {
                setCheckShowStatus(2)
                setCheckShowStatus(4)
            }
        }
    }

    private fun setCheckShowStatus(no: Int) {
        for (model in adapterArrayList) {
            if (model.optNo == no) {
                model.isSelected = false
                model.checkboxStatus = false
                // Only the first row with the given optNo is changed; a number missing from the
                // list changes nothing.
                return
            }
        }
    }

    private fun checkboxStatusDefault() {
        for (model in adapterArrayList) {
            // Only the enabled flag is reset; selection flags stay as they are.
            model.checkboxStatus = true
        }
    }

    override fun checkSelectedData(searchOptModels: ArrayList<SearchOptModel>, type: Int?) {
        super.checkSelectedData(searchOptModels, type)
        // This runs after the base handling, so each option already marked selected locks its
        // opposing group just as a click would.
        for (searchOptModel in searchOptModels) {
            if (searchOptModel.isSelected) {
                searchCheckStatus(searchOptModel.optNo)
            }
        }
    }
}
