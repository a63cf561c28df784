/*
 * Bottom-sheet dialog that shows a reminder message with one button, and that button only closes
 * the sheet. The constructor inflates the layout and binds both views, so setContentText can be
 * called right after construction and before show.
 */
package tw.com.ralderio.onehr1.view.customview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import tw.com.ralderio.onehr1.R;

//提醒視窗
public class BottomSheetRemindView extends BottomSheetDialog {

    private Context mContext;
    private TextView btiknow, tvremindcontent; //btiknow 我知道了, tvremindcontent 提醒內容

    public BottomSheetRemindView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        setupView();
    }

    private void setupView() {
        setContentView(R.layout.view_bottomsheet_remind);
        // The sheet container reached through the delegate is made transparent, so only the
        // layout's own background shows behind the content.
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

        btiknow = findViewById(R.id.bottom_iknow);
        tvremindcontent = findViewById(R.id.tv_remindcontent);

        // The tap dismisses the dialog and passes nothing back to the caller.
        btiknow.setOnClickListener(v -> dismiss());
    }

    public void setContentText(String text) {
        tvremindcontent.setText(text);
    }
}
