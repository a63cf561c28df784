/*
 * Runs a single-list picker for match conditions in which some option codes shut off others: codes
 * 1, 8 and 16 form one group and 2 and 4 another, and picking from one group deselects and
 * disables the other. The adapter's click listener keeps the no-matter option in step with the
 * rest. checkSelectedData applies the same limits to selections the base class loads. All state is
 * held in each model's isSelected and checkboxStatus flags on adapterArrayList.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentPost.MatchLayoutOutput

import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.interaction.OnOptionClickListener
import tw.com.ralderio.onehr1.view.search.list.SearchSmallOptionSelectAdapter
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel

class MatchMilitaryListFragment: MatchSmallListFragment() {

    // 限制選項用
    override fun checkSelectedData(
        searchOptModels: java.util.ArrayList<SearchOptModel>,
        type: Int?
    ) {
        super.checkSelectedData(searchOptModels, type)

        for (model in searchOptModels) {
            if (model.isSelected) {
                searchCheckStatus(model.optNo)
            }
        }
    }

    // 恢復所有選項的勾選框
    private fun checkboxStatusDefault() {
        for (model in adapterArrayList) {
            model.checkboxStatus = true
        }
    }

    // 限制選項用 (setAdapterOnClick)：取消與所選代碼互斥的選項
    private fun searchCheckStatus (optNo: Int) {
        when (optNo) {
            1, 8, 16 -> {
                setCheckShowStatus(2)
                setCheckShowStatus(4)
            }
            2, 4 -> {
                setCheckShowStatus(1)
                setCheckShowStatus(8)
                setCheckShowStatus(16)
            }
        }
    }

    // 限制選項用
    private fun setCheckShowStatus (optNo: Int) {
        for (model in adapterArrayList) {
            if (model.optNo == optNo) {
                model.isSelected = false
                model.checkboxStatus = false
                break
            }
        }
    }

    override fun initView() {
        // The cast fails if no MatchLayoutOutput is stored under this key.
        matchLayoutOutput = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput
        mAdapter = SearchSmallOptionSelectAdapter(context, adapterArrayList, object : OnOptionClickListener {
            override fun onClickHandle(position: Int) {
                val model = adapterArrayList[position]
                // Tapping an already selected no-matter option only refreshes the list.
                if (model.isSelected) {
                    if (!model.isNoMatter) {    // 非不限制
                        var selectedCount = 0
                        for (m in adapterArrayList) {
                            if (m.isSelected){
                                selectedCount += 1
                            }
                        }
                        // If this is the only option selected, removing it would leave nothing
                        // chosen, so the no-matter option is selected in its place.
                        if (selectedCount == 1) {
                            // 剩一個，要變全選
                            for (m in adapterArrayList) {
                                if (m.isNoMatter) {
                                    m.isSelected = true
                                }
                            }
                            checkboxStatusDefault()
                        }
                        model.isSelected = !model.isSelected
                        // All checkboxes are reopened, and then the limits of the options still
                        // selected are applied again. Options that only the removed one had
                        // disabled become usable, while other limits stay.
                        checkboxStatusDefault()
                        for (m in adapterArrayList) {
                            if (m.isSelected && !m.isNoMatter) {
                                searchCheckStatus(m.optNo)
                            }
                        }
                    }
                } else {
                    if (model.isNoMatter) {    // 選 不限制
                        for (m in adapterArrayList) {
                            m.isSelected = false
                        }
                        model.isSelected = !model.isSelected

                        // 恢復是否服兵役裡的框
                        checkboxStatusDefault()
                    } else {
                        // A disabled option ignores taps, and checkboxStatus must not be null
                        // here. An enabled one clears the no-matter option, shuts off its opposite
                        // group, then becomes selected.
                        if (model.checkboxStatus!!) {
                            for (m in adapterArrayList) {
                                if (m.isNoMatter) {
                                    m.isSelected = false
                                    break
                                }
                            }

                            // 是否服兵役裡顯示框限制
                            searchCheckStatus(model.optNo)
                            model.isSelected = !model.isSelected
                        }
                    }
                }

                // Every tap ends by redrawing the whole list, since one tap can change many rows.
                selectedPosition = position
                mAdapter!!.notifyDataSetChanged()
            }

            override fun onChildClickHandle(position: Int) {
                selectedPosition = position
                gotoChildSelectPage(position)
            }
        })

        super.initView()
    }
}
