/*
 * A two-level picker dialog for positions, backed by a view model it shares with its parent
 * fragment. The user first picks a layer 1 row, then a layer 2 row. Click handlers only report
 * picks to the view model. The view model publishes the lists and the current layer, and the
 * observers here turn those into adapters and swap them on the single ListView. Each emitted list
 * builds a fresh adapter over a copy. The currentLayer observer decides which adapter is shown and
 * whether the empty-state text appears.
 */
package tw.com.ralderio.onehr1.custom.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.lorderel.api.data.TalentPost.EmpInfo
import tw.com.ralderio.onehr1.custom.adapter.MyCustomAdapter
import tw.com.ralderio.onehr1.databinding.FragmentNoticeSelectPositionBinding
import tw.com.ralderio.onehr1.viewmodel.SelectPositionDialogViewModel

class SelectPositionDialogFragment : DialogFragment() {
    /**
     * Scoped to the parent fragment, so the picks and lists are shared with it;
     * requireParentFragment throws IllegalStateException if this dialog is not shown as a child
     * fragment.
     */
    private val vm: SelectPositionDialogViewModel by viewModels(
        ownerProducer = { requireParentFragment() })
    /**
     * Built only when the matching list emits, so the observers check isInitialized before using
     * them.
     */
    private lateinit var layer1Adapter: MyAdapter
    private lateinit var layer2Adapter: MyAdapter
    private var _binding: FragmentNoticeSelectPositionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /*----------------------------------------------------------------------------------------------
    *  Initial methods
    *---------------------------------------------------------------------------------------------*/
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title is removed while the view is created, before the content is attached to the
        // dialog.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentNoticeSelectPositionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is reset on every view creation, before any observer is attached.
        vm.reset()
        setupListView()
        observeViewModel()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing with state loss allowed; a failing transaction is only logged
        try {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun setupListView() {
        // One ListView serves both layers, so a click is routed by which adapter is currently
        // attached.
        binding.listView.setOnItemClickListener { parent, _, position, _ ->
            when (parent.adapter) {
                layer1Adapter -> {
                    // getItem returns a non-null EmpInfo, so the ?. just hands the row to the view
                    // model.
                    layer1Adapter.getItem(position)?.run(vm::onLayer1ItemClick)
                }
                layer2Adapter -> {
                    layer2Adapter.getItem(position)?.run {
                        vm.onLayer2ItemClick(this)
                        // A layer 2 pick other than the back row (eNo -1) is final, so the view
                        // model is told before the dialog closes.
                        if (eNo != -1) dismiss()
                    }
                }
            }
        }
    }

    /*----------------------------------------------------------------------------------------------
    *  Observers
    *---------------------------------------------------------------------------------------------*/
    private fun observeViewModel() {
        // A new list replaces the adapter object, but the ListView keeps the old one until
        // currentLayer emits again.
        vm.layer1List.observe(viewLifecycleOwner) { list ->
            layer1Adapter = MyAdapter(requireActivity(), ArrayList(list), 1)
        }

        vm.currentLayer.observe(viewLifecycleOwner) {
            when (it) {
                1 -> {
                    // If the layer is switched before its list has arrived, nothing is shown until
                    // the next currentLayer emission.
                    if (!::layer1Adapter.isInitialized) return@observe
                    binding.listView.adapter = layer1Adapter
                    binding.noItemText.isVisible = false
                }
                2 -> {
                    if (!::layer2Adapter.isInitialized) return@observe
                    binding.listView.adapter = layer2Adapter
                    // A one-row layer 2 list, for example only the eNo -1 back row, counts as
                    // having no children and shows the empty text.
                    val hasChild = layer2Adapter.count > 1
                    binding.noItemText.isVisible = !hasChild
                }
            }
        }

        vm.layer2List.observe(viewLifecycleOwner) { list ->
            layer2Adapter = MyAdapter(requireActivity(), ArrayList(list), 2)
        }
    }

    /*----------------------------------------------------------------------------------------------
    *  My adapter
    *---------------------------------------------------------------------------------------------*/
    inner class MyAdapter(
        activity: Activity, private val list: ArrayList<EmpInfo>, private val layer: Int
    ) : MyCustomAdapter(activity, true) {
        override fun getCount() = list.count()

        override fun getItem(position: Int): EmpInfo = list[position]

        /**
         * Row ids come straight from eNo, so the marker rows get negative ids (-1, -2).
         */
        override fun getItemId(position: Int) = list[position].eNo.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v = super.getView(position, convertView, parent)
            val item = getItem(position)
            // Both icons are hidden first so that a recycled convertView does not keep an icon
            // from its last row; the bind methods turn on the one they need.
            backImage.isVisible = false
            forwardImage.isVisible = false
            when (layer) {
                1 -> bindLayer1(item)
                2 -> bindLayer2(item)
            }
            setItemDivider(position)
            return v!!
        }

        override fun setItemDivider(position: Int) {
            // Dividers are drawn only for lists of more than three rows; a three-row list gets
            // none.
            if (count > 3) super.setItemDivider(position)
        }

        private fun bindLayer1(item: EmpInfo) {
            // eNo -2 marks a heading row, shown in the subject layout without a forward arrow.
            // Every other layer 1 row gets the arrow.
            when (item.eNo) {
                -2 -> {
                    subjectText.text = item.position
                    subjectLayout.isVisible = true
                    contentLayout.isVisible = false
                }
                else -> {
                    forwardImage.isVisible = true
                    contentText.text = item.position
                    subjectLayout.isVisible = false
                    contentLayout.isVisible = true
                }
            }
        }

        private fun bindLayer2(item: EmpInfo) {
            // eNo -1 is the back row: it gets the back icon and no divider. Real rows show their
            // divider again, because views are reused.
            when (item.eNo) {
                -1 -> {
                    backImage.isVisible = true
                    subjectText.text = item.position
                    subjectLayout.isVisible = true
                    contentLayout.isVisible = false
                    dividerLayout.isVisible = false
                }
                else -> {
                    val content = with(StringBuilder()) {
                        append(item.position)
                        // A position whose opened is 0 gets the closed marker appended to its
                        // name.
                        if (item.opened == 0) {
                            append("（關閉中）")
                        }
                        toString()
                    }
                    contentText.text = content
                    subjectLayout.isVisible = false
                    contentLayout.isVisible = true
                    dividerLayout.isVisible = true
                }
            }
        }
    }
}
