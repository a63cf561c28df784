/*
 * Shows terms as HTML in a WebView inside a NestedScrollView on a fully expanded bottom sheet. The
 * agree button stays disabled until the whole text has been seen, either because it fits without
 * scrolling or because it has been scrolled to the end. Agreeing draws the full scroll content
 * with the button below it into one bitmap and stores it in DataManager with a timestamp in
 * seconds. It then asks the base fragment to open urlLoadFragment and dismisses the sheet.
 * setBaseActivity and setBaseFragment have to be called before the dialog is created.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.BaseFragment;
import com.lorderel.CustomLib.framework.DataManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;

/**
 * BottomsheetTermsOfServiceFragment 是一個底部彈出視窗，
 * 以 WebView 顯示條款內容，並允許使用者同意或取消。
 *
 * <p>捲動至內容底部後才會啟用「同意」按鈕；點擊同意會擷取長截圖存入 DataManager，並前往下一頁。
 */
public class BottomsheetTermsOfServiceFragment extends BottomSheetDialogFragment {
    private View contentView;
    private BottomSheetBehavior mBehavior;
    private BottomSheetDialog dialog;
    private WebView tvDescription;
    private Button btnAgree;
    /**
     * Sized to the content height plus the button's top margin and height; it is filled on agree
     * and then stored.
     */
    private Bitmap fullScreenshot;

    private BaseFragment baseFragment;
    /**
     * initView calls buttonDisabled, which resolves colors through this activity, so it must be
     * set before onCreateDialog runs.
     */
    private BaseActivity baseActivity;

    private NestedScrollView scrollView;
    /**
     * scrollViewHeight is the viewport height, recorded once by the layout listener, and it stays
     * 0 until then; contentHeight is the scroll child's measured height.
     */
    private Integer contentHeight = 0, scrollViewHeight = 0;

    /**
     * 設置同意按鈕的啟用狀態。
     *
     * @param disabled 為 true 時按鈕會被啟用，反之則禁用。
     */
    private void buttonDisabled(Boolean disabled){
        // Also swaps the text color and background: white on the ok shape when enabled, the
        // primary grey on the disabled shape otherwise.
        btnAgree.setEnabled(disabled);
        btnAgree.setTextColor(ContextCompat.getColor(baseActivity, disabled ? R.color.white : R.color.Grey_900_Primary));
        btnAgree.setBackground(ContextCompat.getDrawable(baseActivity, disabled ? R.drawable.shape_bottom_btn_ok :  R.drawable.shape_bottom_btn_ok_disabled));
    }

    /**
     * 捕獲 ScrollView 內容與同意按鈕的截圖。
     *
     * @param scrollY    未使用
     * @param viewWidth  截圖的寬度
     */
    private void captureScrollViewSection(int scrollY, int viewWidth) {
        // This local shadows the field and holds the scroll child's full content height, not the
        // viewport, so off-screen content is captured too.
        int scrollViewHeight = scrollView.getChildAt(0).getHeight();

        Bitmap sectionBitmap = Bitmap.createBitmap(viewWidth, scrollViewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sectionBitmap);

        // New ARGB_8888 bitmaps start transparent, so the layer_0 color is painted first as a
        // backdrop.
        canvas.drawColor(getResources().getColor(R.color.layer_0));

        // 捕獲 ScrollView 的內容
        scrollView.getChildAt(0).draw(canvas);

        // The button is drawn into its own bitmap and composited below the content afterwards.
        Bitmap buttonBitmap = Bitmap.createBitmap(viewWidth, btnAgree.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasButton = new Canvas(buttonBitmap);
        // 捕獲 Button 的內容
        btnAgree.draw(canvasButton);

        // 將捕獲的內容與按鈕繪製到 fullScreenshot 的正確位置
        Canvas fullcanvas = new Canvas(fullScreenshot);
        fullcanvas.drawBitmap(sectionBitmap, 0, 0, null);
        // The button goes at content height plus its top margin. For example, content 3000, margin
        // 16 and button 120 give a 3136-pixel bitmap with the button at y 3016, ending exactly at
        // the bottom edge. fullScreenshot must already be allocated by takeLongScreenshot.
        fullcanvas.drawBitmap(buttonBitmap, 0, scrollView.getChildAt(0).getHeight() + getbtnAgreeMarginTop(), null);

        // Seconds since the epoch, from milliseconds divided by 1000.
        DataManager.getInstance(getContext()).setData(DataManagerKey.JOB_IMPORT_SCREENSHOT_TIME, System.currentTimeMillis() / 1000L);

        DataManager.getInstance(getContext()).setData(DataManagerKey.JOB_IMPORT_SCREENSHOT, fullScreenshot);

    }

    private int getbtnAgreeMarginTop(){
        if(btnAgree != null){
            // The cast requires the button's layout params to be margin params; other types would
            // throw ClassCastException.
            ViewGroup.MarginLayoutParams btnAgreeLayoutParams = (ViewGroup.MarginLayoutParams) btnAgree.getLayoutParams();
            return btnAgreeLayoutParams.topMargin;
        } else {
            return 0;
        }
    }

    private void takeLongScreenshot() {
        // Bitmap.createBitmap throws if width or height is 0, so this only works once layout is
        // done, as it is when reached from the agree click.
        int scrollViewHeight = totalHeightfromAllView();

        int width = scrollView.getWidth();

        // 創建一個足夠大的 Bitmap 來容納整個內容和按鈕
        fullScreenshot = Bitmap.createBitmap(width, scrollViewHeight, Bitmap.Config.ARGB_8888);

        captureScrollViewSection(0, width);
    }


    private Integer totalHeightfromAllView(){
        return  scrollView.getChildAt(0).getHeight() + getbtnAgreeMarginTop() +  btnAgree.getHeight();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // contentView is inflated once and kept, so a recreated dialog reuses the same views and
        // listeners.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.view_hint_bottomsheet, null);
            initView();
        }
        dialog.setContentView(contentView);
        // contentView's parent is the bottom sheet container only after setContentView, so this
        // must follow it.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Opens fully expanded, and when dragged down it hides without stopping at a collapsed
        // height.
        mBehavior.setSkipCollapsed(true);
        mBehavior.setHideable(true);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
    public void setBaseFragment(BaseFragment fragment) {
        this.baseFragment = fragment;
    }

    private void initView() {
        tvDescription = contentView.findViewById(R.id.tv_hint_terms_service);
        tvDescription.getSettings().setJavaScriptEnabled(true);
        tvDescription.loadData(getContext().getString(R.string.jobimport_provision_text), "text/html", "UTF-8");

        btnAgree = contentView.findViewById(R.id.btn_agree);

        ImageView btnCancel = contentView.findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Starts disabled until the end of the terms has been seen.
        buttonDisabled(false);

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screenshot is taken before navigation and dismiss, while the views still
                // have their laid-out sizes.
                takeLongScreenshot();
                baseFragment.gotoNextPage(R.id.urlLoadFragment);
               dismiss();
            }
        });

        scrollView = contentView.findViewById(R.id.scroll_view);
        // This runs once after the first layout with WebView content to record the viewport height.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The content height is not final until the WebView has loaded its content
                if (tvDescription.getContentHeight() == 0) {
                    return;
                }
                // Remove the listener to prevent multiple calls
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Get the heights of the ScrollView and its content
                scrollViewHeight = scrollView.getMeasuredHeight();
                contentHeight = scrollView.getChildAt(0).getMeasuredHeight();
                // Content that fits without scrolling is already fully visible
                if (contentHeight <= scrollViewHeight) {
                    buttonDisabled(true);
                }
            }
        });

        // The listener's arguments are scrollX, scrollY, oldScrollX and oldScrollY, so dy here is
        // the current vertical offset, not a delta.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int dx, int dy, int oldDx, int oldDy) {
                contentHeight = scrollView.getChildAt(0).getMeasuredHeight();
                // The bottom is reached when offset plus viewport covers the content; with a
                // viewport of 800 and content of 2400 the button enables at offset 1600. Nothing
                // disables it again afterwards.
                if(dy + scrollViewHeight >= contentHeight){
                    buttonDisabled(true);
                }
            }
        });
    }
}
