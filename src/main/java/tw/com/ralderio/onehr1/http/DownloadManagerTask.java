/*
 * Downloads one file through the system DownloadManager into the public Downloads folder and shows
 * its progress in a modal horizontal ProgressDialog. onPreExecute opens the dialog on the UI
 * thread. doInBackground enqueues the request and polls the download's row every half second, and
 * onProgressUpdate turns each published value into a dialog state. Percentages run 0 to 100, and
 * two negative flags mark success. The dialog's Cancel button cancels the task, and onCancelled
 * then removes the queued download; a normal finish reaches onPostExecute, which closes the
 * dialog.
 */
package tw.com.ralderio.onehr1.http;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.Utils;

public class DownloadManagerTask extends AsyncTask<Void, Integer, Boolean> {

    // 讓目前執行緒暫停指定毫秒
    private void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Progress values below zero are reserved for these flags so onProgressUpdate can tell them
     * apart from percentages, which are never negative.
     */
    private final int FLAG_DOWNLOADED = -1;     // 檔案已下載到本機
    private final int FLAG_FINISH = -2;         // 檔案下載已完成

    private String mFileUrl, mFilename, mFileLocalPath;
    private long mDownloadId;
    /**
     * Set only by onPreExecute when the filename or URL is missing; doInBackground then returns
     * false without touching DownloadManager.
     */
    private boolean isDownloadFailed = false;

    private Context mContext;
    private ProgressDialog mProgressDialog;

    /**
     * Stays null until doInBackground fetches the service, which lets onCancelled tell whether
     * anything could have been enqueued.
     */
    private DownloadManager manager;
    private DownloadManager.Request request;


    public DownloadManagerTask(String filename, String fileUrl, Context context) {
        mContext = context;
        setFileInfo(filename, fileUrl);
    }


    // 設定下載資訊
    private void setFileInfo(String filename, String fileUrl) {
        // Both values are stored only together; if either is empty, both fields stay null and
        // onPreExecute marks the task failed.
        if (!TextUtils.isEmpty(filename) && !TextUtils.isEmpty(fileUrl)) {
            mFilename = filename;
            mFileUrl = fileUrl;
        }
    }


    // 返回下載id
    protected long getDownloadId() {
        return mDownloadId;
    }


    // 返回下載檔案的儲存路徑
    protected String getFileLocalPath() {
        // Holds the COLUMN_LOCAL_URI string from the most recent poll, so it is a URI string and
        // is null before the first poll.
        return mFileLocalPath;
    }


    // 開始下載
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (TextUtils.isEmpty(mFilename) || TextUtils.isEmpty(mFileUrl)) {
            isDownloadFailed = true;
        } else {
            openProgressDialog();
            // openProgressDialog leaves the bar indeterminate; switching it here lets the
            // percentages from doInBackground fill the bar.
            mProgressDialog.setIndeterminate(false);
        }
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        // 執行完後各種情況
        // false: 下載a)中途被中斷 b)失敗 c)取消工作
        // true:  下載成功
        if (isDownloadFailed) {
            return false;
        } else {
            try {
                // 下載(存到public)
                manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                request = new DownloadManager.Request(Uri.parse(mFileUrl));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFilename);
                // 帶入登入的 cookie
                request.addRequestHeader("Cookie", Utils.getCookies(mContext));
                // 設定 MIME type
                request.setMimeType(Utils.getMimeType(mFileUrl));

                // The returned id is the only link to this download; both the polling query and
                // onCancelled filter on it.
                mDownloadId = manager.enqueue(request);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            // 查詢下載
            int current;            // 目前下載位元組
            int total;              // 全部位元組
            int status;             // 狀態
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(mDownloadId);

            // Statuses other than failed, running and successful, such as pending or paused, match
            // no case, and the loop queries again at once.
            while (!isCancelled()) {
                Cursor cursor = manager.query(query);
                // No row for the id means the download no longer exists in DownloadManager, so the
                // task ends with false.
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return false;
                }
                mFileLocalPath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                current = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                cursor.close();

                switch (status) {
                    case DownloadManager.STATUS_FAILED:
                        return false;
                    case DownloadManager.STATUS_RUNNING:
                        if (total > 0) {
                            // Multiplying in long keeps large files from overflowing int; for
                            // example 30,000,000 of 40,000,000 bytes gives 3,000,000,000 /
                            // 40,000,000 = 75.
                            int progress = (int) ((long) current * 100 / (long) total);
                            publishProgress(progress);
                        } else {
                            // When the total size is not yet positive, 0 is published so the bar
                            // stays empty instead of dividing by zero.
                            publishProgress(0);
                        }
                        sleep(500);
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // On success the bar is filled and held for a second, then turned
                        // indeterminate for another second before true is returned and
                        // onPostExecute closes the dialog.
                        publishProgress(FLAG_DOWNLOADED);
                        sleep(1000);
                        publishProgress(FLAG_FINISH);
                        sleep(1000);
                        return true;
                }
            }
            // Reached only after cancel; AsyncTask then calls onCancelled instead of
            // onPostExecute.
            return false;
        }
    }


    @Override
    protected void onCancelled(Boolean aBoolean) {
        super.onCancelled(aBoolean);
        // A null manager means doInBackground never reached enqueue, so there is no download to
        // remove.
        if (manager == null) return;
        // 取消後停止下載
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mDownloadId);
        Cursor cursor = manager.query(query);
        // remove cancels the download if it is still running and deletes its entry from
        // DownloadManager.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
            manager.remove(id);
        }
        cursor.close();
    }


    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // 檔案下載至本機後，或是下載結束||下載失敗，都會觸發此方法，關閉進度條dialog
        closeProgressDialog();
    }


    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // 自訂個更新progress bar來顯示不同情況
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            // Only the first value is read because doInBackground publishes one value per call.
            int progress = values[0];
            if (progress >= 0) {
                mProgressDialog.setProgress(progress);
            } else if (progress == FLAG_DOWNLOADED) {
                mProgressDialog.setProgress(mProgressDialog.getMax());
            } else if (progress == FLAG_FINISH) {
                mProgressDialog.setIndeterminate(true);
            }
        }
    }


    // 開啟自訂下載進度的dialog
    private void openProgressDialog() {
        // Dismisses any dialog still showing from an earlier call before the reference is
        // replaced.
        closeProgressDialog();
        mProgressDialog = new ProgressDialog(mContext);
        // 水平進度條
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setTitle(mContext.getString(R.string.download));
        mProgressDialog.setMessage(mFilename);
        // The back key and outside touches cannot close it, so the negative button is the user's
        // way to stop the download.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMax(100);

        // 設置取消按鈕
        mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, mContext.getString(R.string.cancel),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // cancel(true) interrupts the worker thread, which wakes any pending sleep,
                    // and the polling loop then exits on isCancelled.
                    DownloadManagerTask.this.cancel(true);   // 取消進行的工作API
                    dialog.dismiss();
                }
            }
        );
        if (mContext != null) mProgressDialog.show();
    }


    // 關閉自訂下載進度的dialog
    private void closeProgressDialog() {
        // The reference is cleared only when the dialog was showing; a dismissed dialog stays
        // referenced but fails onProgressUpdate's isShowing check.
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
