/*
 * Binds the job management screen to typed fields for its action buttons, search view, tabbed
 * pager and bars. Either inflate overload builds the tree from the layout resource and passes the
 * root to bind. bind looks up thirteen children by id in a fixed order and throws on the first one
 * missing. The root must be a RelativeLayout, and the private constructor only stores references,
 * so each field stays fixed for the object's life.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;

/**
 * 職缺管理頁面 ViewBinding
 * 
 * 用於綁定 activity_job_manage.xml 佈局。
 * 包含職缺列表、分頁、搜尋、篩選和 FAB 快捷操作按鈕。
 */
public final class ActivityJobManageBinding implements ViewBinding {

    /** 根佈局（RelativeLayout） */
    @NonNull
    private final RelativeLayout rootView;

    /** FAB 新增職缺按鈕 */
    @NonNull
    public final MaterialButton btnFabCreateJob;

    /** FAB 匯入職缺按鈕 */
    @NonNull
    public final MaterialButton btnFabImportJob;

    /** 下一步按鈕 */
    @NonNull
    public final Button btnNextstep;

    /** 自定義搜尋視圖 */
    @NonNull
    public final CustomSearchView customSearchView;

    /** 新增職缺 FAB 按鈕 */
    @NonNull
    public final FloatingActionButton fabJobManageAdd;

    /** 內容佈局 */
    @NonNull
    public final RelativeLayout jobManageActivityContentLayout;

    /** 分頁標籤 */
    @NonNull
    public final TabLayout jobManageActivityTabLayout;

    /** 職缺列表 ViewPager */
    @NonNull
    public final ViewPager2 jobManageActivityViewPager;

    /** 底部編輯模式佈局 */
    @NonNull
    public final LinearLayout layoutBottomEdiemode;

    /** FAB 快捷按鈕容器 */
    @NonNull
    public final LinearLayout layoutFabActions;

    /** 群組佈局 */
    @NonNull
    public final LinearLayout layoutGroup;

    /** 篩選數量顯示 */
    @NonNull
    public final TextView tvFilterCount;

    /** FAB 背景遮罩 */
    @NonNull
    public final View viewFabOverlay;

    /**
     * Passes a null parent and no attaching, leaving placement of the returned root to the caller.
     */
    @NonNull
    public static ActivityJobManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout parameters during inflation; attaching is done by the
     * explicit addView, and requesting it with a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivityJobManageBinding inflate(
            @NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, 
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_job_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so the same lookups apply in both
        // cases.
        return bind(root);
    }

    /**
     * Returns the root with its concrete RelativeLayout type, so callers can use it without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this, after each lookup has returned non-null, so no field is ever null even
     * though nothing is checked here.
     */
    private ActivityJobManageBinding(
            @NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnFabCreateJob,
            @NonNull MaterialButton btnFabImportJob,
            @NonNull Button btnNextstep,
            @NonNull CustomSearchView customSearchView,
            @NonNull FloatingActionButton fabJobManageAdd,
            @NonNull RelativeLayout jobManageActivityContentLayout,
            @NonNull TabLayout jobManageActivityTabLayout,
            @NonNull ViewPager2 jobManageActivityViewPager,
            @NonNull LinearLayout layoutBottomEdiemode,
            @NonNull LinearLayout layoutFabActions,
            @NonNull LinearLayout layoutGroup,
            @NonNull TextView tvFilterCount,
            @NonNull View viewFabOverlay) {
        this.rootView = rootView;
        this.btnFabCreateJob = btnFabCreateJob;
        this.btnFabImportJob = btnFabImportJob;
        this.btnNextstep = btnNextstep;
        this.customSearchView = customSearchView;
        this.fabJobManageAdd = fabJobManageAdd;
        this.jobManageActivityContentLayout = jobManageActivityContentLayout;
        this.jobManageActivityTabLayout = jobManageActivityTabLayout;
        this.jobManageActivityViewPager = jobManageActivityViewPager;
        this.layoutBottomEdiemode = layoutBottomEdiemode;
        this.layoutFabActions = layoutFabActions;
        this.layoutGroup = layoutGroup;
        this.tvFilterCount = tvFilterCount;
        this.viewFabOverlay = viewFabOverlay;
    }

    @NonNull
    public static ActivityJobManageBinding bind(@NonNull View rootView) {
        // 任一必要子視圖缺少時跳出區塊，並以該 ID 拋出例外
        int id;
        missingId: {
            // id is assigned before each lookup so that a break leaves it naming the view just
            // searched; for example, if only jobManageActivity_tabLayout is missing, six lookups
            // succeed, id equals that id, and the pager, bars, label and overlay are never looked
            // up.
            id = R.id.btn_fab_create_job;
            MaterialButton btnFabCreateJob = ViewBindings.findChildViewById(rootView, id);
            if (btnFabCreateJob == null) break missingId;

            id = R.id.btn_fab_import_job;
            MaterialButton btnFabImportJob = ViewBindings.findChildViewById(rootView, id);
            if (btnFabImportJob == null) break missingId;

            id = R.id.btn_nextstep;
            Button btnNextstep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextstep == null) break missingId;

            id = R.id.custom_search_view;
            // The generic lookup result is cast to the declared class at this assignment, so a
            // view with this id but another class fails with ClassCastException rather than the
            // missing-view message.
            CustomSearchView customSearchView = ViewBindings.findChildViewById(rootView, id);
            if (customSearchView == null) break missingId;

            id = R.id.fab_job_manage_add;
            FloatingActionButton fabJobManageAdd = ViewBindings.findChildViewById(rootView, id);
            if (fabJobManageAdd == null) break missingId;

            id = R.id.jobManageActivity_contentLayout;
            RelativeLayout jobManageActivityContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (jobManageActivityContentLayout == null) break missingId;

            id = R.id.jobManageActivity_tabLayout;
            TabLayout jobManageActivityTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (jobManageActivityTabLayout == null) break missingId;

            id = R.id.jobManageActivity_viewPager;
            ViewPager2 jobManageActivityViewPager = ViewBindings.findChildViewById(rootView, id);
            if (jobManageActivityViewPager == null) break missingId;

            id = R.id.layout_bottom_ediemode;
            LinearLayout layoutBottomEdiemode = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomEdiemode == null) break missingId;

            id = R.id.layout_fab_actions;
            LinearLayout layoutFabActions = ViewBindings.findChildViewById(rootView, id);
            if (layoutFabActions == null) break missingId;

            id = R.id.layout_group;
            LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
            if (layoutGroup == null) break missingId;

            id = R.id.tvFilterCount;
            TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterCount == null) break missingId;

            id = R.id.view_fab_overlay;
            // Declared as a plain View, so a view of any class with this id satisfies the lookup.
            View viewFabOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewFabOverlay == null) break missingId;

            // The root cast happens only after all thirteen children are found, so a root that is
            // not a RelativeLayout but has every child present fails here with ClassCastException.
            return new ActivityJobManageBinding((RelativeLayout) rootView, btnFabCreateJob,
                    btnFabImportJob, btnNextstep, customSearchView, fabJobManageAdd,
                    jobManageActivityContentLayout, jobManageActivityTabLayout, jobManageActivityViewPager,
                    layoutBottomEdiemode, layoutFabActions, layoutGroup, tvFilterCount, viewFabOverlay);
        }
        // getResourceName maps the numeric id to its full resource name for the message; because
        // only the first missing id is reported, a layout missing several views shows them one run
        // at a time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
