/*
 * Shows modal dialogs with fixed texts for importing jobs, reviewing a submitted URL and deleting
 * drafts, plus an error tip dialog that shows any message. Callers first call getInstance with a
 * screen context, then call one of the public methods. Each public method passes its button
 * labels, title, content and click callbacks to one of two builders: a one-button layout or a
 * two-button layout. Both builders read the shared static context reference, so every dialog opens
 * on the context from the most recent getInstance call. If that context is gone, nothing is shown.
 */
package tw.com.ralderio.onehr1.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import tw.com.ralderio.onehr1.R;

public class CustomDialogManager {

    /**
     * Shared by every dialog method and replaced on each getInstance call; only the latest context
     * passed in is used.
     */
    private static WeakReference<Context> mContextRef;
    /**
     * Created lazily on the first getInstance call and returned on every later call.
     */
    private static CustomDialogManager customDialogManager = null;

    /**
     * Runs when its button is tapped, before the dialog is dismissed.
     */
    public interface DialogClickListener {
        void clickStep();
    }

    /**
     * Always returns the same manager, but rebinds the context each time, so a call from screen B
     * makes later dialogs open on B.
     */
    public static CustomDialogManager getInstance(Context context) {
        if (customDialogManager == null) customDialogManager = new CustomDialogManager();
        // Held weakly, so a finished screen passed here can still be collected.
        mContextRef = new WeakReference<>(context);
        return customDialogManager;
    }

    /**
     * Null when getInstance was never called or the referenced context has been garbage collected;
     * each dialog method then returns without showing anything.
     */
    private static Context getContext() {
        return mContextRef == null ? null : mContextRef.get();
    }

    public void importJobHintDialog(DialogClickListener okClickListener) {
        baseOneBtnCustomDialog(okClickListener, "了解", null,
                "1.目前僅提供104職缺匯入功能、其他人力銀行將陸續開放\n" +
                        "2.為避免觸法，請務必確認輸入網址為貴公司在其他人力銀行所刊登的公司頁網址。\n" +
                        "3.職缺匯入步驟：輸入網址按送出 > 確認網址符合後 > 系統通知比對成功 > 收到通知按開始匯入 > 匯入到職缺草稿區 > 系統通知完成匯入。\n" +
                        "4.網址比對成功後，請盡快使用開始匯入功能。開始匯入功能僅保留7天。");
    }

    /**
     * With no listener and the default label, the single button only closes the dialog.
     */
    public void importJobLoading() {
        baseOneBtnCustomDialog(null, null, "職缺匯入中",
                "您的職缺正在匯入中，您可以離開此畫面，但請勿關閉APP，待完成後系統會再通知您！");
    }

    public void loadJobDiscontinuity(CustomDialogManager.DialogClickListener okClickListener) {
        baseOneBtnCustomDialog(okClickListener, null, "職缺匯入中斷",
                "前一次匯入作業中斷，請重新執行匯入！\n匯入過程請勿關閉APP！");
    }

    /**
     * The caller's text is shown as plain text, unlike importJobResult, which parses it as HTML.
     */
    public void loadJobSuccess(String describe) {
        baseOneBtnCustomDialog(null, null, "讀取成功",
                describe);
    }

    public void loadJobFailed(DialogClickListener okClickListener) {
        baseOneBtnCustomDialog(okClickListener, null, "匯入失敗",
                "執行匯入失敗！");
    }

    public void notLoadSuccess(DialogClickListener okClickListener) {
        baseTwoBtnCustomDialog(okClickListener, null, "確認", "取消", "尚未完成讀取",
                "您的職缺尚未完成讀取，您可以離開此畫面，但請勿關閉APP，待完成後系統會再通知您！");
    }

    /**
     * describe is parsed as HTML, so tags in it are rendered as formatting rather than shown as
     * text.
     */
    public void importJobResult(DialogClickListener okClickListener, DialogClickListener cancelClickListener, String describe) {
        baseTwoBtnCustomDialog(okClickListener, cancelClickListener, "前往職缺管理", "確認",
                "匯入結果", Html.fromHtml(describe));
    }

    /**
     * A null title hides the header, and a null ok label keeps the layout's default text.
     */
    public void deleteJob(DialogClickListener okClickListener, DialogClickListener cancelClickListener) {
        baseTwoBtnCustomDialog(okClickListener, cancelClickListener, null, "取消",
                null, "是否刪除所選草稿");
    }

    public void deleteSuccess(DialogClickListener okClickListener) {
        baseOneBtnCustomDialog(okClickListener, null,
                null, "刪除成功");
    }

    /**
     * Only the cancel-position button has a callback; the ok-position button just closes the
     * dialog.
     */
    public void notImportJobSuccess(DialogClickListener cancelClickListener) {
        baseTwoBtnCustomDialog(null, cancelClickListener, "取消", "確認", "尚未完成", "尚有部分職缺未新增完成,是否確定要中斷職缺新增作業?");
    }

    public void urlUnderReview(DialogClickListener okClickListener) {
        baseOneBtnCustomDialog(okClickListener, null, "審核中",
                "已收到您匯入職缺的網址,系統將立即進行人工比對。待確認無誤後,會立即通知您進行匯入動作");
    }

    public void urlReviewFailed(DialogClickListener okClickListener) {
        baseOneBtnCustomDialog(okClickListener, null, "網址審核不通過",
                "經審核，您輸入的網址有誤，請重新確認後再次使用本服務！或與您的客服專員聯繫！");
    }

    public void urlOverTime(DialogClickListener okClickListener) {
        baseOneBtnCustomDialog(okClickListener, null, "超過期限",
                "您的網址審核通過以超過7日，請重新送出審核");
    }

    /**
     * No cancel listener, so cancelling only closes the dialog and nothing is sent.
     */
    public void checkAgainSendURL(DialogClickListener okClickListener) {

        baseTwoBtnCustomDialog(okClickListener, null, null, "取消",
                "提醒", "確定此網址為貴公司所刊登的公司業網址嗎?送出審核後不能修改喔！");
    }

    public void urlApprovedforSix() {
        // The context is needed here for the colour resource; the builder checks it again itself.
        Context mContext = getContext();
        if (mContext == null) return;

        SpannableString spannableString = new SpannableString("您送出的網址已確認通過。為保障職缺匯入的資料正確性,請於今日點擊開始匯入。逾期需重新送審！");
        // 26 and 45 are UTF-16 char offsets into the literal above (start inclusive, end
        // exclusive). Editing the wording means recounting them, and an end past the string length
        // makes setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)), 26, 45, 0);
        baseOneBtnCustomDialog(null, null, "網址審核通過", spannableString);
    }

    public void urlApprovedforSeven() {
        Context mContext = getContext();
        if (mContext == null) return;

        SpannableString spannableString = new SpannableString("您送出的網址已確認通過。為保障職缺匯入的資料正確性,請於7日內點擊開始匯入,進行職缺匯入");
        // Same rule as above: 28 and 30 are char offsets into this literal and must follow any
        // change to its text.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)), 28, 30, 0);
        baseOneBtnCustomDialog(null, null, "網址審核通過", spannableString);
    }

    public void showErrorTipDialog(DialogClickListener okClickListener, String errorMsg) {
        baseOneBtnCustomDialog(okClickListener, "確認", "提示", errorMsg);
    }

    /**
     * Inflates the one-button layout, fills in the title and content, and shows the dialog with
     * the rounded background drawable. The button runs the optional callback and then dismisses.
     */
    private void baseOneBtnCustomDialog(DialogClickListener okClickListener, String okBtnText, String title, CharSequence content) {
        Context mContext = getContext();
        if (mContext != null) {

            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            View view = layoutInflater.inflate(R.layout.dialogview_base_onebtn_chamfer, null);

            Button okButton = view.findViewById(R.id.dialog_ok_button);
            // A null label keeps the text defined in the layout.
            if (okBtnText != null) okButton.setText(okBtnText);
            TextView dialogTitle = view.findViewById(R.id.dialog_title);
            TextView dialogContent = view.findViewById(R.id.dialog_content);

            // GONE rather than INVISIBLE, so an untitled dialog leaves no empty space above the
            // content.
            if (title != null) {
                dialogTitle.setText(title);
                dialogTitle.setVisibility(View.VISIBLE);
            } else dialogTitle.setVisibility(View.GONE);

            dialogContent.setText(content);

            builder.setView(view);

            AlertDialog dialog = builder.create();
            // Touches outside do not close the dialog. The back key still can, since the builder
            // stays cancelable, and then no callback runs.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog);

            dialog.show();
            // Attached after show(), which works because the button was found in the inflated view
            // before the dialog was created.
            okButton.setOnClickListener(v -> {
                if (okClickListener != null) okClickListener.clickStep();
                dialog.dismiss();
            });
        }
    }

    /**
     * Two-button version of the one-button builder: each button has its own optional callback and
     * label, and both dismiss after running it.
     */
    private void baseTwoBtnCustomDialog(DialogClickListener okClickListener,
                                        DialogClickListener cancelClickListener, String okBtnText,
                                        String cancelBtnText, String title, CharSequence content) {
        Context mContext = getContext();
        if (mContext != null) {

            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            View view = layoutInflater.inflate(R.layout.dialogview_base_twobtn_chamfer, null);

            TextView dialogTitle = view.findViewById(R.id.dialog_title);
            TextView dialogContent = view.findViewById(R.id.dialog_content);

            if (title != null) {
                dialogTitle.setText(title);
                dialogTitle.setVisibility(View.VISIBLE);
            } else dialogTitle.setVisibility(View.GONE);

            dialogContent.setText(content);

            Button okButton = view.findViewById(R.id.dialog_ok_button);
            Button cancelButton = view.findViewById(R.id.dialog_cancel_button);
            if (okBtnText != null) okButton.setText(okBtnText);
            if (cancelBtnText != null) cancelButton.setText(cancelBtnText);

            builder.setView(view);

            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog);

            dialog.show();

            // A null listener leaves this button able only to close the dialog.
            okButton.setOnClickListener(v -> {
                if (okClickListener != null) okClickListener.clickStep();
                dialog.dismiss();
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelClickListener != null) cancelClickListener.clickStep();
                    dialog.dismiss();
                }
            });

        }
    }
}
