/*
 * Bottom sheet subclass that supplies its own layout in setupView. setupView makes the framework's
 * sheet container transparent and binds the inherited view fields to views in
 * view_talentbottomsheet. It wires the close button to the inherited close listener, sizes the
 * custom content area to half the display height and then calls checkUserType.
 */
package tw.com.ralderio.onehr1.custom;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;

import tw.com.ralderio.onehr1.R;

public class TalentBottomSheet extends CustomBottomSheet {

    public TalentBottomSheet(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public TalentBottomSheet(@NonNull Context context, int theme, View targetLayout) {
        super(context, theme, targetLayout);
    }

    public TalentBottomSheet(@NonNull Context context, int theme, String title, View.OnClickListener onClickListener, View targetLayout, boolean isFavoriteTab, Integer publishSugTab, Integer singleFavoriteTab, Integer multiFavoriteTab) {
        super(context, theme, title, onClickListener, targetLayout, isFavoriteTab, publishSugTab, singleFavoriteTab, multiFavoriteTab);
    }

    @Override
    protected void setupView() {
        setContentView(R.layout.view_talentbottomsheet);
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((BaseActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Example: a 1920 px tall display gives 960 px.
        int screenHeight = displayMetrics.heightPixels / 2;

        closeButton = findViewById(R.id.closeBtn);
        titleText = findViewById(R.id.bottomtitle);
        titleCount = findViewById(R.id.bottom_count);
        tabLayout = findViewById(R.id.tab);
        tabLinearLayout = findViewById(R.id.tab_layout);
        recyclerView = findViewById(R.id.bottom_sheet_recyclerview);
        mAddViewLayout = findViewById(R.id.addViewLayout);
        // Both fields are bound to the same addViewLayout view.
        mAddCustomViewLayout = findViewById(R.id.addViewLayout);
        mCheckButtonLayout = findViewById(R.id.bottom_check_layout);
        mCustomLayoutCtrl = findViewById(R.id.custom_view_ctrl);
        mCheckButton = findViewById(R.id.bottom_check_button);

        moreLayout = findViewById(R.id.more_layout);
        moreCount = findViewById(R.id.more_count);
        rightLayout = findViewById(R.id.rightLayout);
        book = findViewById(R.id.book);
        tvDescription = findViewById(R.id.description);
        rightTextView = findViewById(R.id.right_text_view);

        closeButton = findViewById(R.id.closeBtn);
        // mCloseBtnListener comes from the parent class; this line only attaches it.
        closeButton.setOnClickListener(mCloseBtnListener);

        // LinearLayout params assume the custom area sits in a LinearLayout; the fixed height is
        // half the display's pixel height, whatever the content needs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight);
        mCustomLayoutCtrl.setLayoutParams(params);

        // Runs last, after every field above is bound.
        checkUserType();
    }

}
