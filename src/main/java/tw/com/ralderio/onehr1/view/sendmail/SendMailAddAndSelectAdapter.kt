/*
 * Lists file options with a checkbox each, capping selection at three, and can append one trailing
 * row that shows paging progress or an error. getItemCount adds nextFlag (0 or 1) to the list
 * size, and getItemViewType treats any position past the list as that trailing row. Selection
 * lives in each SendMailAddData.isSelected: the checkbox only reports changes to
 * itemClickListener, and setSelectItem copies selected items back in by file name. Swipe rows are
 * registered with ViewBinderHelper under the position as a string, the same key
 * restoreDeleteBtnStatus uses.
 */
package tw.com.ralderio.onehr1.view.sendmail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.ItemOpstionViewBinding
import tw.com.ralderio.onehr1.databinding.ListViewLoadingNextPageBinding
import tw.com.ralderio.onehr1.interaction.OnItemClickListener
import tw.com.ralderio.onehr1.utils.swipereveallayout.ViewBinderHelper

class SendMailAddAndSelectAdapter(
    optionFileList: MutableList<SendMailAddData>,
    private val itemClickListener: OnOptionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_LOADING = 1
    }

    /**
     * 1 when the trailing loading row is shown, else 0; isLoadNextFlag sets it.
     */
    private var nextFlag = 0
    /**
     * When true the trailing row shows the error layout; tapping it clears the flag and rebinds,
     * which shows loading and requests the next page.
     */
    private var isNextError = false
    private val mViewBinderHelper = ViewBinderHelper()
    var optionFileList: MutableList<SendMailAddData> = optionFileList
        private set

    interface OnOptionClickListener : OnItemClickListener {

        fun cancelSelected(position: Int)

        fun deleteSelected(position: Int)

    }

    private fun getSelectItemCount() = optionFileList.count { it.isSelected }

    override fun getItemViewType(position: Int): Int {
        // Example: 5 items with nextFlag 1 give a count of 6, so position 5 is TYPE_LOADING.
        return (if (position < optionFileList.size) TYPE_ITEM else TYPE_LOADING)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val binding =
                ItemOpstionViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            OptionViewHolder(binding)
        } else {
            val binding =
                ListViewLoadingNextPageBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            LoadingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionViewHolder) holder.bind()
        else if (holder is LoadingViewHolder) holder.bind()
    }

    override fun getItemCount() = optionFileList.size + this.nextFlag

    /**
     * The list given to the constructor is the same object, so clearing and refilling it here also
     * changes the caller's list.
     */
    fun updateAddItemList(newList: List<SendMailAddData>) {
        optionFileList.clear()
        optionFileList.addAll(newList)
        notifyDataSetChanged()
    }

    fun updateLoadList(newList: List<SendMailAddData>) {
        optionFileList.addAll(newList)
        notifyDataSetChanged()
    }

    fun restoreDeleteBtnStatus(position: Int) {
        mViewBinderHelper.closeLayout(position.toString())
    }

    fun setSelectItem(selectItemList: List<SendMailAddData>) {
        overwriteList(selectItemList, optionFileList)
        notifyDataSetChanged()
    }

    /**
     * associateBy keeps the last item per fileName, so duplicates in selectList collapse. Only
     * items whose fileName matches are replaced; names missing from fullList are ignored. Example:
     * fullList [a.pdf, b.doc] with selectList [b.doc] replaces index 1 only.
     */
    private fun overwriteList(
        selectList: List<SendMailAddData>,
        fullList: MutableList<SendMailAddData>
    ) {
        selectList
            .associateBy { it.fileName }
            .let { selectMap ->
                fullList.forEachIndexed { index, fileData ->
                    if (selectMap[fileData.fileName] != null)
                        fullList[index] = selectMap[fileData.fileName]!!
                }
            }
    }

    fun isLoadNextFlag(flag: Boolean) {
        nextFlag = if (flag) 1 else 0
    }

    inner class OptionViewHolder(private val binding: ItemOpstionViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            bindingAdapterPosition.let { pos ->
                if (pos == RecyclerView.NO_POSITION)
                    return@let

                setFileInfo(binding, pos)
                setCheckBoxSelectState(binding, pos)
                setLastItemVisibilityDivider(binding, pos)

                setDeleteFileStep(binding, pos)
            }
        }

        private fun setFileInfo(binding: ItemOpstionViewBinding, pos: Int) {
            optionFileList[pos].let {
                if (it.fileName != null) {
                    // Splits at the last dot: "report.v2.pdf" shows "report.v2" and ".pdf". With
                    // no dot, both calls return the whole name, so "readme" shows "readme" and
                    // ".readme".
                    val fileSuffix = it.fileName!!.substringAfterLast(".")

                    binding.tvFilename.text = it.fileName!!.substringBeforeLast(".")
                    binding.tvFileSuffix.text = ".$fileSuffix"
                }
            }
            mViewBinderHelper.setOpenOnlyOne(true)
            mViewBinderHelper.bind(binding.swipeLayout, pos.toString())
        }

        private fun setCheckBoxSelectState(binding: ItemOpstionViewBinding, pos: Int) {
            binding.checkBox.apply {
                // Clearing the listener first keeps the isChecked assignment below from calling
                // itemClickListener.
                setOnCheckedChangeListener(null)
                isChecked = optionFileList[pos].isSelected
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        // The count comes from the list, not the checkbox, so with three items
                        // already selected a fourth check is undone and reported as
                        // cancelSelected.
                        if (getSelectItemCount() >= 3) {
                            buttonView.isChecked = false
                            itemClickListener.cancelSelected(pos)
                            return@setOnCheckedChangeListener
                        }
                        itemClickListener.onClickHandle(pos)
                    } else
                        itemClickListener.cancelSelected(pos)
                }
                // A row tap toggles the box through the listener above while under three
                // selections; at three, it can only uncheck a checked box.
                itemView.setOnClickListener {
                    if (getSelectItemCount() < 3)
                        isChecked = isChecked.not()
                    else if (binding.checkBox.isChecked)
                        binding.checkBox.isChecked = false
                }
            }
        }

        private fun setLastItemVisibilityDivider(binding: ItemOpstionViewBinding, pos: Int) {
            // itemCount includes the loading row, so while that row is shown the last file row
            // keeps its divider.
            binding.divider.visibility =
                if (pos == itemCount - 1) View.GONE else View.VISIBLE
        }

        private fun setDeleteFileStep(binding: ItemOpstionViewBinding, pos: Int) {
            // The position is captured at bind time.
            binding.buttonFileDelete.setOnClickListener {
                itemClickListener.deleteSelected(pos)
            }
        }
    }

    inner class LoadingViewHolder(private val binding: ListViewLoadingNextPageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            if (isNextError)
                setNetworkErrorView(binding)
            else
                setLoadingView(binding)

            // Taps do nothing unless the error layout is showing.
            binding.mainLayout.setOnClickListener {
                if (isNextError) {
                    isNextError = false
                    notifyDataSetChanged()
                }
            }
        }

        private fun setNetworkErrorView(binding: ListViewLoadingNextPageBinding) {
            binding.apply {
                mainLayout.visibility = View.VISIBLE
                nextLayout.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
            }
        }

        private fun setLoadingView(binding: ListViewLoadingNextPageBinding) {

            binding.mainFrame.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.layer_1
                )
            )
            binding.nextLayout.visibility = View.VISIBLE
            binding.errorLayout.visibility = View.GONE
            // Called on every bind of this row in the loading state, including after any
            // notifyDataSetChanged while it is visible.
            itemClickListener.onUpdateNextPage()
        }
    }
}
