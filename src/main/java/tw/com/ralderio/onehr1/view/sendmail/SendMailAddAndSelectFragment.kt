/*
 * Lets the user pick up to three attachment files for a mail, and add or delete files, in a paged
 * list backed by the attachment API. The first page comes from a fragment result bundle registered
 * in onResume. Later pages, post-upload reloads and delete refreshes go through
 * callApiGetAttachFileList and return in onResult, keyed by the ApiAction tag. The fields page,
 * addFlag, deleteNo and deleteFileListPosition carry state between a request and its response. A
 * new file arrives through the companion's completeToChooseFile after the toolbar's chooser. The
 * file is checked, named in a dialog and then uploaded. On confirm, selectedFiles is stored in
 * DataManager and the fragment goes back.
 */
package tw.com.ralderio.onehr1.view.sendmail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.FileData
import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.api.data.TalentPost.GetFileListOutput
import com.lorderel.api.data.TalentPost.GetFileListPost
import com.lorderel.api.data.UploadData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.UrlUtils

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.ApiResultCode
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.FragmentSelectAddAndListBinding
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.view.home.HomeActivity

class SendMailAddAndSelectFragment : AppBaseFragment() {

    private lateinit var binding: FragmentSelectAddAndListBinding
    /**
     * Holds the items the user ticked; it survives list reloads and is reapplied to fresh rows by
     * updateAdapterList through setSelectItem.
     */
    private var selectedFiles = ArrayList<SendMailAddData>() // 用來記錄已選取的檔案
    /**
     * One-based page index sent with each list request; onUpdateNextPage increments it, while an
     * upload or a delete refill resets it.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Set only after a successful upload so that the next list response replaces rows through
     * updateAddItemList instead of being appended as a next page.
     */
    private var addFlag = false
    var adapter: SendMailAddAndSelectAdapter? = null

    /**
     * Remembered between the delete request and its response, because the response carries only a
     * success flag and not which file went.
     */
    var deleteNo = ""
    /**
     * -1 means no delete is pending; the delete response uses it to restore that row's buttons and
     * then puts it back to -1.
     */
    var deleteFileListPosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSelectAddAndListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle and shown only while RESUMED, so the add-file menu item goes
        // away with this view.
        baseActivity.addToolBarMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        initView()
        initViewData()
    }

    override fun onResume() {
        super.onResume()
        // Registers the listener that builds the adapter from the first page handed over by the
        // previous screen; onResult never creates the adapter.
        getFileListOutput()
        baseActivity.apply {
            setActionBarIcon(R.drawable.icon_back) {
                this@SendMailAddAndSelectFragment.gotoBack()
            }
            setTitleText(getString(R.string.select_file))
        }
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data == null) return
        when (data.tag) {
            ApiAction.API_TALENT_ACTION_GETATTACHFILELIST -> {
                // If rtnData is missing, the error view gets the original rtnCode; if it is
                // present but not a GetFileListOutput, it gets IsDataError.
                if (GetFileListOutput::class.java.isInstance(data.rtnData)) {
                    val result = data.rtnData as? GetFileListOutput
                    when (data.rtnCode) {
                        // A full page (20 or more rows, since size > 19) means more may follow, so
                        // the adapter is told it may ask for the next page.
                        ApiResultCode.IsSuccess -> {
                            // 成功取得附檔資料
                            if (result != null) {
                                if (result.getArrayList().size > pageSize - 1) {
                                    adapter?.isLoadNextFlag(true)
                                } else {
                                    adapter?.isLoadNextFlag(false)
                                }
                                // When addFlag is false the response is treated as a next page and
                                // appended via updateLoadList.
                                if (addFlag) {
                                    // 因剛添加的附檔不一定有在第一頁顯示，因此另外比對 No
                                    addFlag = false
                                    updateAdapterList(result, false)
                                } else {
                                    updateAdapterList(result)
                                }
                            }
                        }
                        // For the list call a failed code means nothing more to load; the empty
                        // layout shows only when the adapter holds no rows at all.
                        ApiResultCode.IsFailed -> {
                            // 沒有更多資料
                            adapter?.isLoadNextFlag(false)
                            if (adapter?.optionFileList?.size == 0) {
                                setupEmptyData() // 沒有任何資料時顯示空 ui
                            }
                        }
                        else -> {
                            // Any other code shows the error view, whose retry asks again for the
                            // same page number.
                            showErrorView(view, result?.getMsg() ?: "", data.rtnCode, data.action, onRetryClickListener())
                        }
                    }
                } else {
                    // 轉換 rtnData 時發生錯誤
                    showErrorView(view, "", data.rtnData?.run { ApiResultCode.IsDataError } ?: data.rtnCode, data.action, onRetryClickListener())
                }
            }
            ApiAction.API_TALENT_UPLOADCOMPANYATTACHFILE -> {
                dismissProgressView()
                val result = data.rtnData as? BaseOutput
                // Success is read only from getIsSuccess() == 1; a null or other value falls to
                // the failure dialog, which prefers the server message.
                if (result?.getIsSuccess() == 1) {
                    baseActivity?.let {
                        it.showDialog(
                            it.getString(R.string.title_tip),
                            it.getString(R.string.success_file_upload),
                            it.getString(R.string.button_confirm)
                        ) { dialog, which ->
                            dialog.dismiss()
                            // Restarting at page 1 with addFlag set makes the reload replace the
                            // list, so the new file appears even if it sorts outside the rows
                            // already shown.
                            adapter?.isLoadNextFlag(true)
                            addFlag = true
                            page = 1 // 更新資料後要從第一頁開始
                            callApiGetAttachFileList()
                        }
                    }
                } else {
                    baseActivity?.let {
                        it.showDialog(
                            it.getString(R.string.title_tip),
                            result?.getMsg() ?: (baseActivity.getString(R.string.error_file_upload)),
                            it.getString(R.string.button_confirm)
                        ) { dialog, which ->
                            dialog.dismiss()
                        }
                    }
                }
            }
            ApiAction.API_TALENT_ACTION_DELETEFILES -> {
                dismissProgressView()
                val result = data.rtnData as? BaseOutput
                if (result?.getIsSuccess() == 1) {
                    showTipToast(
                        context?.getString(R.string.success_delete),
                        -1,
                        data.action
                    )

                    // Only the adapter's local list is edited here; the file's No saved in
                    // deleteNo picks the row, and any duplicates with that No all go.
                    adapter?.run {
                        // 恢復 item 的雙按鈕以及 btn 在螢幕上的位置
                        restoreDeleteBtnStatus(deleteFileListPosition)
                        deleteFileListPosition = -1

                        // 將 optionFileList 中 No 為 deleteNo 的物件刪除
                        optionFileList.removeAll {
                            it.no == deleteNo
                        }
                        // Example: 40 rows loaded and one deleted gives 39, remainder 19, so rows
                        // 20–38 are cleared, leaving 20, and page 2 is fetched again to refill
                        // them. With 20 rows and one deleted, remainder 19 and index 0 clear all
                        // rows, and page 1 is refetched.
                        val restItem = optionFileList.size % pageSize
                        // 因一次後端會取得 pageSize 筆資料，如果有刪除後開始需要往前帶
                        if (restItem == pageSize - 1) {
                            val index = (optionFileList.size / pageSize) // 完整頁數
                            optionFileList.subList(index * pageSize, index * pageSize + restItem).clear() // 移除最後不足一頁的資料
                            // page comes from the adapter's itemCount after the clear; with 20
                            // rows left and itemCount equal to the list size this gives 2.
                            page = itemCount / pageSize + 1 // 刪除後下一頁應該與刪除當時的頁數相同
                            callApiGetAttachFileList() // 再次取得目前頁面資料
                        } else {
                            // Any other remainder, e.g. 35 rows falling to 34 (remainder 14),
                            // needs no refill and just redraws.
                            notifyDataSetChanged()
                        }
                    }
                } else {
                    showTipDialog(
                        if (result?.getMsg()?.contains(requireContext().getString(R.string.failed_delete)) == true) {
                            context?.getString(R.string.failed_delete)
                        } else {
                            result?.getMsg()
                        }
                    )
                }
            }
        }
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Cleared first so the menu holds only this fragment's items each time it is built.
            menu.clear()
            menuInflater.inflate(R.menu.menu_sendmailadd, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.menu_newblock -> {
                    // 105 is the request code; the chosen file comes back through the activity,
                    // which calls completeToChooseFile.
                    Utils.openFileChooser(baseActivity, 105)
                    return true
                }

                else -> false
            }
        }
    }

    /**
     * The retry does not change page, so it repeats whichever page last failed.
     */
    private fun onRetryClickListener(): OnRetryClickListener {
        return OnRetryClickListener {
            // Retry requests the current page again.
            hideErrorView()
            callApiGetAttachFileList()
        }
    }

    /**
     * Response arrives in onResult under API_TALENT_ACTION_GETATTACHFILELIST; its handling there
     * depends on addFlag at that moment.
     */
    private fun callApiGetAttachFileList() {
        GetFileListPost().apply {
            page = this@SendMailAddAndSelectFragment.page
            // No filter is applied; every file is listed.
            keyword = ""
            pageSize = this@SendMailAddAndSelectFragment.pageSize
        }.let {
            ApiManager.getInstance().getAttachFileList(
                ApiAction.API_TALENT_ACTION_GETATTACHFILELIST,
                it,
                SharedPreferencesManager.getGuid(baseActivity),
                this
            )
        }
    }

    /**
     * The progress view is shown here and dismissed in onResult's upload branch.
     */
    private fun callApiUploadCompanyAttachFile(file: FileData, fileName: String) {
        showProgressView(true)

        // The name typed by the user has no extension, so the original file's extension is
        // appended for the uploaded file name.
        val fileExtension = Utils.getFileExtension(file.name, true)
        val userGuid = SharedPreferencesManager.getGuid(baseActivity)

        val params = HashMap<String, String>().apply {
            put("Guid", userGuid)
        }

        UploadData().apply {
            boundaryData = params
            setmUri(file.uri)
            path = "/"
            // The encoded name in UploadData includes the extension, while the name passed to
            // uploadCompanyAttachFile below is encoded without it.
            this.fileName = UrlUtils.toURLEncoded(fileName + fileExtension)
            context = baseActivity
        }.let {
            ApiManager.getInstance().uploadCompanyAttachFile(
                ApiAction.API_TALENT_UPLOADCOMPANYATTACHFILE,
                UrlUtils.toURLEncoded(fileName),
                userGuid,
                it,
                this
            )
        }
    }

    private fun initView() {
        with(binding) {
            // 按鈕點擊事件
            btnNoticeMailOk.setOnClickListener(onConfirmClickListener())
            // Only layout manager and animator are set here; the adapter is attached later, when
            // the fragment result arrives.
            recyclerview.layoutManager = LinearLayoutManager(baseActivity)
            recyclerview.itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * Starts with zero selected and the confirm button disabled, since nothing can be ticked
     * before the list loads.
     */
    private fun initViewData() {
        setupSelectedCount()

        setupConfirmButtonEnable(false)
    }

    /**
     * A new listener object is created per adapter; its callbacks read the adapter field at call
     * time, so they act on whichever adapter is current.
     */
    private fun onItemClickListener() = object : SendMailAddAndSelectAdapter.OnOptionClickListener {
        override fun onClickHandle(position: Int) {
            val item = adapter?.run {
                if (optionFileList != null) {
                    optionFileList?.get(position)
                } else {
                    null
                }
            }
            item?.let {
                // The contains check keeps a file from being added twice when its row is tapped
                // again.
                if (!selectedFiles.contains(it)) {
                    item.isSelected = true
                    selectedFiles.add(item)
                }
            }
            // The count comes from the isSelected flags in the adapter list, not from
            // selectedFiles, so the two can differ for rows no longer loaded.
            setupSelectedCount(getSelectItemCount())
            setupConfirmButtonEnable(true)
        }

        // Confirm is disabled only when the count from the adapter list reaches zero.
        override fun cancelSelected(position: Int) {
            val item = adapter?.run {
                if (optionFileList != null) {
                    optionFileList?.get(position)
                } else {
                    null
                }
            }

            item?.isSelected = false

            setupSelectedCount(getSelectItemCount())

            // Removal uses SendMailAddData equality, whereas deleteSelected matches selected files
            // by No.
            if (selectedFiles.contains(item)) {
                selectedFiles.remove(item)
            }

            if (getSelectItemCount() == 0) {
                setupConfirmButtonEnable(false)
            }
        }

        // Nothing is removed locally until the delete API reports success in onResult.
        override fun deleteSelected(position: Int) {
            baseActivity.showDialog(
                baseActivity.getString(R.string.delete),
                baseActivity.getString(R.string.sure_to_delete_file),
                baseActivity.getString(R.string.btn_ok),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        val deletedIdList = ArrayList<Int>()

                        val item = adapter?.run {
                            if (optionFileList != null) {
                                optionFileList?.get(position)
                            } else {
                                null
                            }
                        }

                        // 當前即將刪除的檔案是已勾選狀態
                        if (item?.isSelected == true) {
                            // A file being deleted is dropped from selectedFiles first, so a
                            // confirm after the delete cannot return it.
                            item.let {
                                it.isSelected = false
                                selectedFiles.removeAll { f -> f.no == it.no }
                            }
                        }

                        setupSelectedCount(getSelectItemCount())

                        showProgressView(true)

                        // Saved for onResult, which restores this row's buttons and removes items
                        // by this No.
                        deleteFileListPosition = position
                        deleteNo = item!!.no

                        // The API takes numeric ids, so the No string is parsed to Int here.
                        deletedIdList.add(item.no.toInt())
                        ApiManager.getInstance().deleteAttachFileList(
                            ApiAction.API_TALENT_ACTION_DELETEFILES,
                            deletedIdList,
                            SharedPreferencesManager.getGuid(context),
                            this@SendMailAddAndSelectFragment
                        )
                    }
                },
                baseActivity.getString(R.string.cancel),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // On cancel the row's delete state is undone and the list redrawn, leaving
                        // data unchanged.
                        adapter!!.run {
                            // 取消時恢復雙按鈕
                            restoreDeleteBtnStatus(position)
                            // 恢復狀態
                            notifyDataSetChanged()
                        }
                    }
                }
            )
        }

        // The response is appended by updateAdapterList with isLoadMore true, since addFlag is
        // false.
        override fun onUpdateNextPage() {
            page++
            callApiGetAttachFileList()
        }
    }

    // 切換選中後提示文字已選取的數量
    private fun setupSelectedCount(selectedCnt: Int = 0) {
        // maxCount is only passed into the tip text here; the click handlers do not compare
        // against it.
        val maxCount = 3
        binding.tvTip.apply {
            text = baseActivity.getString(R.string.selectedmax_selectednow, maxCount, selectedCnt)
        }
    }

    // 確定按鈕
    private fun setupConfirmButtonEnable(isEnable: Boolean) {
        // Color, background and isEnabled are set together so the button looks disabled exactly
        // when it ignores clicks.
        with(binding.btnNoticeMailOk) {
            setTextColor(ContextCompat.getColor(baseActivity, if (isEnable) R.color.white else R.color.disabled_text))
            setBackgroundResource(if (isEnable) R.drawable.shape_bottom_btn_ok else R.drawable.shape_bottom_btn_ok_disabled)
            this.isEnabled = isEnable
        }
    }

    private fun onConfirmClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // The caller reads selectedFiles under SEND_MAIL_FILE after gotoBack; the list passed
            // is this fragment's own field.
            DataManager.getInstance(baseActivity).setData(DataManagerKey.SEND_MAIL_FILE, selectedFiles)
            gotoBack()
        }
    }

    /**
     * Counts selected rows in the loaded list, giving 0 when there is no adapter or list yet.
     */
    private fun getSelectItemCount(): Int {
        return adapter?.run {
            optionFileList?.filter {
                it.isSelected
            }?.size ?: 0
        } ?: 0
    }

    private fun getFileListOutput() {

        with(binding) {
            // The request key and the bundle key are both SEND_MAIL_FILE_LIST; a bundle without
            // that key leaves the screen unchanged.
            setFragmentResultListener(DataManagerKey.SEND_MAIL_FILE_LIST) { requestKey, bundle ->
                if (bundle.containsKey(DataManagerKey.SEND_MAIL_FILE_LIST)) {
                    val getFileListOutput =
                        bundle.getSerializable(DataManagerKey.SEND_MAIL_FILE_LIST) as? GetFileListOutput
                    // A missing output or a null list shows the empty layout and builds no
                    // adapter, so nothing can be selected or paged.
                    if (getFileListOutput?.getArrayList() == null) {
                        // 上一頁沒有帶入資料時顯示空畫面
                        setupEmptyData()
                        return@setFragmentResultListener
                    } else {
                        // The list layout is made visible before the adapter exists so the rows
                        // show once it is attached.
                        layoutEmptyAdd.root.visibility = View.GONE
                        layoutList.visibility = View.VISIBLE
                    }
                    // Each file becomes an ADD_FILE row whose No is the file number as text; this
                    // No is later used for delete matching.
                    val recruitmentFileList =
                        getFileListOutput?.getArrayList()?.map {
                            SendMailAddData(
                                SendMailAddData.ADD_FILE,
                                it.fileName,
                                "",
                                "",
                                it.fileNo.toString()
                            )
                        }
                    // A fresh adapter replaces any earlier one on each result delivery, and the
                    // rows start unselected.
                    adapter = SendMailAddAndSelectAdapter(
                        recruitmentFileList.orEmpty().toMutableList(),
                        onItemClickListener()
                    ).apply {
                        binding.recyclerview.adapter = this
                    }

                    // 處理第一頁初始化是否取得較少資料
                    if ((getFileListOutput?.getArrayList()?.size ?: 0) < pageSize) {
                        // Fewer than 20 rows on the first page means there is no next page to
                        // request.
                        adapter?.isLoadNextFlag(false)
                    } else {
                        adapter?.isLoadNextFlag(true)
                    }
                }
            }
        }
    }

    /**
     * Shows the add-file empty layout in place of the list.
     */
    private fun setupEmptyData() {
        binding.layoutEmptyAdd.root.visibility = View.VISIBLE
        binding.layoutList.visibility = View.GONE
    }

    /**
     * Outcome of checkFileFormatAndSize; strRes is the message shown for a rejected file, and 0
     * means no message.
     */
    enum class AddFileState(
        val strRes: Int = 0,
    ) {
        /**
         * CONFORM keeps the default 0 and is the only state that leads to the name dialog.
         */
        CONFORM(),
        NO_MISMATCH(R.string.remark_file_format_error),
        NO_MISMATCH_AND_OVER_SIZE(R.string.remark_file_format_error),
        OVER_SIZE(R.string.remark_file_over_size_error),
        ERROR(R.string.error_file_upload),
        ;
    }

    // 檢查檔案格式以及大小
    private fun checkFileFormatAndSize(file: FileData?): AddFileState {
        // A null file yields ERROR, whose message is the upload error text.
        return file?.let {
            // The limit is 20 * 1024 * 1024 = 20,971,520 in the units of size; the test is
            // strictly greater, so a file of exactly that size passes.
            val isOverSize = it.size > 20 * 1024 * 1024
            val fileExtension = Utils.getFileExtension(it.name, false)!!

            var fileFormatAndSize: AddFileState = AddFileState.ERROR
            // The string is split into a list of extensions, and the extension must equal one of
            // them exactly.
            val isMatch = "doc、docx、pdf、ppt、pptx、xls、xlsx".split("、").contains(fileExtension)

            // A wrong format takes priority over size: both problems together still show the
            // format message, as NO_MISMATCH_AND_OVER_SIZE uses that same string.
            if (!isMatch && isOverSize) {
                // 格式並不符合且大小超過
                fileFormatAndSize = AddFileState.NO_MISMATCH_AND_OVER_SIZE
            } else if (!isMatch) {
                // 格式並不符合
                fileFormatAndSize = AddFileState.NO_MISMATCH
            } else if (isMatch && isOverSize) {
                // 格式符合但是大小超過
                fileFormatAndSize = AddFileState.OVER_SIZE
            } else {
                // 符合格式且大小符合
                fileFormatAndSize = AddFileState.CONFORM
            }

            fileFormatAndSize
        } ?: AddFileState.ERROR
    }

    /**
     * Reached only from completeToChooseFile for a CONFORM file; confirming passes the typed text
     * to the upload as the base name.
     */
    private fun showEditFileNameDialog(fileData: FileData) {
        // Inflate the Dialog layout
        val dialogView = LayoutInflater.from(baseActivity)
            .inflate(R.layout.dialog_folder_edit_name, null)
        // 設置子標題
        val subTitle = dialogView.findViewById<TextView>(R.id.tv_subTitle)
        // Reuses the folder-name dialog layout with this screen's subtitle.
        subTitle.text = getString(R.string.send_mail_add_file_name_subTitle)
        // 獲取 EditText
        val editText = dialogView.findViewById<EditText>(R.id.folder_editText)
        // Only a positive button is wired; the upload starts from it, and the typed text is passed
        // even if empty.
        baseActivity.showDialog(
            getString(R.string.send_mail_add_file_name_title),
            null,
            dialogView,
            baseActivity.getString(R.string.confirm),
            { _, _ -> callApiUploadCompanyAttachFile(fileData, editText.text.toString()) },
            null,
            null
        )
    }

    /**
     * isLoadMore true appends a next page; false, used after an upload, hands the whole response
     * to updateAddItemList.
     */
    private fun updateAdapterList(result: GetFileListOutput, isLoadMore: Boolean = true) {
        val arr = result.getArrayList()
        // Rows are built the same way as in getFileListOutput so that No values match between
        // first load and later pages.
        val recruitmentFileList = arr?.map {
            SendMailAddData(
                SendMailAddData.ADD_FILE,
                it.fileName,
                "",
                "",
                it.fileNo.toString()
            )
        }
        if (isLoadMore) {
            // 新增下一頁資料時
            recruitmentFileList?.let {
                adapter?.updateLoadList(it)
            }
        } else {
            // 再次從 API 取得新資料時
            recruitmentFileList?.let {
                adapter?.updateAddItemList(it)
            }
        }
        // Reapplies ticks from selectedFiles to the newly loaded rows, so selections persist
        // across paging and reloads.
        adapter?.setSelectItem(selectedFiles)
    }

    /**
     * Called from the hosting activity after the file chooser.
     */
    companion object {

        // 在選取檔案後外層 Activity 會調用的位置
        fun completeToChooseFile(recruitmentFileData: FileData?, baseActivity: HomeActivity) {
            // Reaches this fragment as the primary navigation fragment inside the activity's
            // primary navigation fragment; any other screen gives null.
            val fragment =
                baseActivity.supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.primaryNavigationFragment as? SendMailAddAndSelectFragment
            // With no fragment found the state is null, so strRes is taken as 0 and the generic
            // error dialog follows.
            val fileFormatAndSize = fragment?.checkFileFormatAndSize(recruitmentFileData)
            // Only CONFORM goes on to naming and upload; every other state ends in a dialog here.
            if (fileFormatAndSize == AddFileState.CONFORM) {
                recruitmentFileData?.let {
                    fragment?.showEditFileNameDialog(it)
                }
            } else {
                // NO_MISMATCH, NO_MISMATCH_AND_OVER_SIZE, OVER_SIZE and ERROR all carry a nonzero
                // message, so they take the first branch.
                val stringRes = fileFormatAndSize?.strRes ?: 0
                if (stringRes != 0) {
                    baseActivity?.let {
                        it.showDialog(
                            it.getString(R.string.title_tip),
                            it.getString(stringRes),
                            it.getString(R.string.button_confirm)
                        ) { dialog, which ->
                            dialog.dismiss()
                        }
                    }
                } else {
                    // Reached when no state was computed, i.e. the fragment was not found.
                    baseActivity?.let {
                        it.showDialog(
                            it.getString(R.string.title_tip),
                            "error",
                            it.getString(R.string.button_confirm)
                        ) { dialog, which ->
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
    }
}
