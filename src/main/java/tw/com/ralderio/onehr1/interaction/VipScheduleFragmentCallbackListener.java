/*
 * Callbacks for reporting fragment creation, contact content to display, errors with retry values,
 * tip dialogs (optionally with a click listener) and network failure.
 */
package tw.com.ralderio.onehr1.interaction;

import android.content.DialogInterface;

public interface VipScheduleFragmentCallbackListener {

    void onVipScheduleFragmentCreateCallback();

    //取得連絡方式內容 並顯示相對應按鈕
    void onVipScheduleShow(int position, int contentCount, String resId);

    void onVipScheduleErrorShow(int retry, int retryResult, String errorMsg);

    void onShowTipDialog(String msg);

    void onShowTipDialog(String msg, DialogInterface.OnClickListener listener);

    void onNetworkFailed();
}
