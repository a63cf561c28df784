/*
 * Downloads a file at a given URL through the system DownloadManager while a modal dialog shows
 * its progress. start() opens the dialog, enqueues the request with the session cookies attached,
 * then starts a main-thread poll that reads the download's row every 500 ms and updates the bar.
 * When the download succeeds, the poll checks the result and then either closes the dialog or
 * deletes the file and shows an error dialog. cancel() stops the poll, removes the download and
 * closes the dialog. downloadId, fileLocalPath and the dialog views are the state shared between
 * these steps.
 */
package tw.com.ralderio.onehr1.http

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.material.progressindicator.LinearProgressIndicator

import java.io.File

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.LogInfo
import tw.com.ralderio.onehr1.utils.Utils

class CustomDownloadManagerTask(
    private val context: Context,
    private val fileName: String,
    private val fileUrl: String
) {

    private var manager: DownloadManager? = null
    /**
     * Stays 0 until enqueue returns an id, and is then used by every query and remove call.
     */
    private var downloadId = 0L

    private var alertDialog: AlertDialog? = null
    /**
     * These views are assigned only in openProgressDialog, so that method must run before any poll
     * reaches updateProgress.
     */
    private lateinit var progressBar: LinearProgressIndicator
    private lateinit var tvPercent: TextView
    private lateinit var tvSize: TextView
    private lateinit var tvMessage: TextView

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only cancel() sets this flag, and each poll checks it first, so a cancelled task never
     * reposts itself.
     */
    private var isCancelled = false
    /**
     * Refreshed from COLUMN_LOCAL_URI on each poll and may be null until DownloadManager assigns a
     * location; validation and deletion both read it.
     */
    var fileLocalPath: String? = null
        private set

    companion object {
        private const val FLAG_DOWNLOADED = -1
        private const val FLAG_FINISH = -2
    }

    // Polls the DownloadManager for the current download state and updates the dialog
    private val progressRunnable = object : Runnable {

        override fun run() {
            if (isCancelled) return

            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = manager?.query(query)

            // An empty cursor, for example after the row was removed, ends the loop because
            // nothing is reposted.
            if (cursor != null && cursor.moveToFirst()) {
                fileLocalPath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                val totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val downloadedSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // Every value is copied out first because a closed cursor can no longer be read.
                cursor.close()

                when (status) {
                    DownloadManager.STATUS_PENDING, DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_RUNNING -> {
                        // While the total is unknown (0 or less) the bar stays indeterminate.
                        if (totalSize > 0) {
                            updateProgress(downloadedSize, totalSize)
                        }
                        // Reposting here is the only thing that keeps the loop going; the final
                        // statuses below never repost.
                        handler.postDelayed(this, 500)
                    }
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        if (isDownloadValid(downloadedSize, totalSize)) {
                            LogInfo.e("sssss", "download success - file is valid")
                            // Forces the bar to 100% even if the last running poll showed less.
                            updateProgress(totalSize, totalSize)

                            // The one second delay keeps the full bar visible briefly before the
                            // dialog goes away.
                            handler.postDelayed({
                                progressBar.isIndeterminate = true
                                closeProgressDialog()
                            }, 1000)
                        } else {
                            LogInfo.e("sssss", "download failed - file is invalid or incomplete")
                            deleteFailedFile()
                            closeProgressDialog()

                            // The error dialog appears 300 ms after the progress dialog has been
                            // dismissed.
                            handler.postDelayed({
                                showErrorDialog()
                            }, 300)
                        }
                    }
                    DownloadManager.STATUS_FAILED -> {
                        LogInfo.e("sssss", "download failed")
                        // A failure reported by DownloadManager only closes the dialog; no error
                        // dialog is shown and no file is deleted.
                        closeProgressDialog()
                    }
                }
            } else {
                cursor?.close()
            }
        }
    }

    private fun closeProgressDialog() {
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
        }
        // Clearing the reference makes later calls, from cancel() or a delayed callback, do
        // nothing.
        alertDialog = null
    }

    private fun deleteFailedFile() {
        try {
            // Drops the DownloadManager entry first, then deletes any file still left at the local
            // URI; any exception is logged and ignored.
            manager?.remove(downloadId)

            fileLocalPath?.let { localUri ->
                val filePath = Uri.parse(localUri).path
                if (filePath != null) {
                    val file = File(filePath)
                    if (file.exists()) {
                        val deleted = file.delete()
                        LogInfo.e("sssss", "Deleted failed file: $deleted - ${file.absolutePath}")
                    }
                }
            }
        } catch (e: Exception) {
            LogInfo.e("sssss", "Error deleting file: ${e.message}")
        }
    }

    // Valid if: 1)has data downloaded 2)downloaded size is not below the total
    private fun isDownloadValid(downloadedSize: Long, totalSize: Long): Boolean {
        return when {
            downloadedSize <= 0 -> {
                LogInfo.e("sssss", "Invalid: downloaded size is 0")
                false
            }
            // The size comparison is made only when the total is known, so 900 of 1000 bytes is
            // rejected, while 900 bytes with a total of -1 goes on to the file check.
            totalSize > 0 && downloadedSize < totalSize -> {
                LogInfo.e("sssss", "Invalid: downloaded($downloadedSize) < total($totalSize)")
                false
            }
            else -> {
                // 額外驗證：檢查檔案是否存在且大小正常
                fileLocalPath?.let { localUri ->
                    try {
                        // Because let is inline, each return here leaves isDownloadValid itself
                        // and not just the lambda.
                        val filePath = Uri.parse(localUri).path ?: return false
                        val file = File(filePath)
                        if (!file.exists()) {
                            LogInfo.e("sssss", "Invalid: file does not exist")
                            return false
                        }
                        val length = file.length()
                        if (length <= 0) {
                            LogInfo.e("sssss", "Invalid: file size is 0")
                            return false
                        }
                        LogInfo.e("sssss", "Valid: file exists with size $length bytes")
                        return true
                    } catch (e: Exception) {
                        LogInfo.e("sssss", "Error checking file: ${e.message}")
                        return false
                    }
                }
                // 沒有本地路徑時，只要有下載資料就算有效
                downloadedSize > 0
            }
        }
    }

    private fun openProgressDialog() {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_progress, null)

        progressBar = view.findViewById(R.id.progressBar)
        tvPercent = view.findViewById(R.id.tvPercent)
        tvSize = view.findViewById(R.id.tvSize)
        tvMessage = view.findViewById(R.id.tvMessage)

        tvMessage.text = fileName
        progressBar.max = 100
        // The bar starts indeterminate and switches to a percentage once updateProgress gets a
        // known total.
        progressBar.isIndeterminate = true
        tvPercent.text = "0%"
        tvSize.text = "0 / 100"

        // The dialog cannot be cancelled, so it can only be left through the Cancel button, which
        // also cancels the download, or by the task closing it.
        alertDialog = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.download))
            .setView(view)
            .setCancelable(false)
            .setNegativeButton(R.string.cancel) { di, _ ->
                cancel()
                di.dismiss()
            }
            .create()

        alertDialog?.show()
    }

    private fun showErrorDialog() {
        AlertDialog.Builder(context)
            .setTitle("下載失敗")
            .setMessage("檔案下載失敗,請檢查網路連線後重試")
            .setPositiveButton("確定") { di, _ ->
                di.dismiss()
            }
            .show()
    }

    private fun startDownload() {
        manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Pass the session cookies along with the download request
        val cookieManager = CookieManager.getInstance()
        // Both cookie sets are stored for the URL and flushed, and the combined string is then
        // read back to send as the request's Cookie header.
        cookieManager.setCookie(fileUrl, Utils.getTokenCookies(context))
        cookieManager.setCookie(fileUrl, Utils.getCookies(context))
        cookieManager.flush()
        val cookie = cookieManager.getCookie(fileUrl)

        val request = DownloadManager.Request(Uri.parse(fileUrl)).apply {
            // The file is saved in the public Downloads directory under fileName.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            addRequestHeader("Cookie", cookie)
            setMimeType(Utils.getMimeType(fileUrl))
        }

        // If no manager is available the id stays 0.
        downloadId = manager?.enqueue(request) ?: 0L
    }

    private fun startProgressLoop() {
        handler.post(progressRunnable)
    }

    private fun updateProgress(downloaded: Long, total: Long) {
        if (total <= 0) return
        // The multiplication happens in Long before the division, so 512 of 2048 bytes gives 51200
        // / 2048 = 25, shown as "25%" and "512 / 2048".
        val progress = (downloaded * 100 / total).toInt()
        progressBar.isIndeterminate = false
        progressBar.progress = progress
        tvPercent.text = "$progress%"
        tvSize.text = "$downloaded / $total"
    }

    fun cancel() {
        isCancelled = true
        // Removing the download also stops the poll, because its query then finds no row.
        manager?.remove(downloadId)
        closeProgressDialog()
    }

    fun start() {
        // An empty name or URL returns without opening a dialog or starting anything.
        if (fileName.isEmpty()) return
        if (fileUrl.isEmpty()) return

        // Order matters here: the dialog views must exist before polling begins, and downloadId
        // must be set before the first query.
        openProgressDialog()
        startDownload()
        startProgressLoop()
    }

    fun getDownloadId(): Long = downloadId
}
