/*
 * Shows a vertical list of search options, lets the user pick one or several, and reports the
 * chosen option numbers. onCreateView inflates the binding and calls initView. initView builds the
 * adapter once, attaches both bottom bars to bottomClickListener and ends in initData, which
 * copies optionData's models into adapterArrayList. Taps flip isSelected on those shared models
 * and refresh the adapter. Confirming passes the selected optNo values to the overridable
 * checkSelectDatatoSave and then returns. optionData must be set before onCreateView, because only
 * then does the list fill.
 */
package tw.com.ralderio.onehr1.basepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.SearchSmallOptionListBinding
import tw.com.ralderio.onehr1.interaction.OnOptionClickListener
import tw.com.ralderio.onehr1.view.search.list.SearchSmallOptionSelectAdapter
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData

open class FragmentSmallbaseSelectList : AppBaseFragment() {

    protected lateinit var smallListBinding: SearchSmallOptionListBinding
    @JvmField
    protected var mAdapter: SearchSmallOptionSelectAdapter? = null
    @JvmField
    protected val adapterArrayList = ArrayList<SearchOptModel>()
    @JvmField
    protected var optionData: SearchSmallOptionData? = null

    /**
     * Receives the optNo values that are selected when confirm is tapped, in list order, just
     * before gotoBack runs.
     */
    protected open fun checkSelectDatatoSave(arrayList: ArrayList<Int>) {
        for (data in arrayList) {
            data.toInt()
        }
    }

    /**
     * Called from initData after the list is refilled, with optionData's optionType, so overrides
     * can mark earlier choices by matching optNo.
     */
    protected open fun checkSelectedData(
        searchOptModels: ArrayList<SearchOptModel>,
        type: Int?
    ) {
        val arrayList = ArrayList<Int>()
        for (data in arrayList) {
            for (model in searchOptModels) {
                if (data == model.optNo) {
                    model.isSelected = true
                }
            }
        }
    }

    /**
     * The binding is read only when a view is clicked, so building this listener at construction,
     * before the lateinit binding is set, never touches it.
     */
    @JvmField
    protected var bottomClickListener = View.OnClickListener { view ->

        when (view) {
            // Reset clears every selection and sets checkboxStatus true, then reselects the option
            // whose optNo is 0, which ends as the only selected option.
            smallListBinding.llSelectedagain -> {
                for (model in adapterArrayList) {
                    model.apply {
                        isSelected = false
                        checkboxStatus = true
                    }
                }
                for (model in adapterArrayList) {
                    if (model.optNo == 0) model.isSelected = true
                }
                mAdapter!!.notifyDataSetChanged()
            }

            smallListBinding.llConfirmcondition -> {
                // Selected optNo values are collected in list order; for example, options 2 and 5
                // selected give [2, 5].
                val list = ArrayList<Int>()
                for (model in adapterArrayList) {
                    if (model.isSelected) list.add(model.optNo)
                }

                checkSelectDatatoSave(list)
                gotoBack()
            }

            else -> {}
        }
    }

    protected open fun initView() {
        setActionBarBackIcon(false)
        val linearLayoutManager = LinearLayoutManager(this.context).apply {
            orientation = RecyclerView.VERTICAL
        }
        smallListBinding.optionList.layoutManager = linearLayoutManager

        // The adapter is built once and keeps referring to adapterArrayList, so a recreated view
        // reuses it along with its selection state.
        if (mAdapter == null) {
            mAdapter = SearchSmallOptionSelectAdapter(
                context,
                adapterArrayList,
                object : OnOptionClickListener {
                    override fun onClickHandle(position: Int) {

                        val model = adapterArrayList[position]

                        // In multi-select mode the "no matter" option excludes all other options
                        if (optionData != null && optionData!!.singleMode) {
                            // In single mode everything is cleared before the toggle below, so the
                            // tapped option always ends selected, even if it was already selected.
                            adapterArrayList.forEach {
                                it.isSelected = false
                            }
                        } else {
                            // Tapping an already selected option only turns it off; for example,
                            // with A and B selected, tapping no-matter leaves only no-matter
                            // selected.
                            if (!model.isSelected) {
                                if (model.isNoMatter) {
                                    adapterArrayList.forEach {
                                        it.isSelected = false
                                    }
                                } else {
                                    val noMatterItem = adapterArrayList.firstOrNull {
                                        it.isNoMatter
                                    }
                                    noMatterItem?.isSelected = false
                                }
                            }
                        }
                        model.isSelected = !model.isSelected
                        mAdapter?.notifyDataSetChanged()
                    }

                    override fun onChildClickHandle(position: Int) {
                        gotoChildSelectPage(position)
                    }
                }
            )
        }
        mAdapter?.let {
            smallListBinding.optionList.adapter = it
        }

        smallListBinding.llSelectedagain.setOnClickListener(bottomClickListener)
        smallListBinding.llConfirmcondition.setOnClickListener(bottomClickListener)

        // initData must run last because it dereferences mAdapter with !!, and the adapter is
        // created above.
        initData()
    }

    protected open fun gotoChildSelectPage(position: Int) {

    }

    protected open fun initData() {
        // When optionData is null nothing changes, and the list keeps whatever it already held.
        if (optionData != null) {
            baseActivity.setTitleText(optionData!!.title)
            if (optionData!!.singleMode) {
                // The reset bar is shown only in multi-select mode.
                smallListBinding.llSelectedagain.visibility = View.GONE
            } else {
                smallListBinding.llSelectedagain.visibility = View.VISIBLE
            }
            // addAll adds the same model objects, so selection changes made here also appear in
            // optionData's models.
            adapterArrayList.clear()
            optionData!!.searchOptModels?.let {
                adapterArrayList.addAll(it)
            }
            checkSelectedData(adapterArrayList, optionData!!.optionType)
            mAdapter!!.setSingleMode(optionData!!.singleMode)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before initView, which reads it; attachToRoot is false because
        // the fragment returns the root itself.
        smallListBinding = DataBindingUtil.inflate<SearchSmallOptionListBinding>(
            inflater,
            R.layout.search_small_option_list,
            container,
            false
        )
        initView()
        return smallListBinding.root
    }
}
