/*
 * Wraps an inflated fragment_member_vip_schedule_list layout and keeps direct references to its
 * RelativeLayout root and four child views, so callers read them as fields instead of looking them
 * up again. The constructor is private, so bind is the only way to build an instance, and both
 * inflate overloads end in bind. bind looks up each child by id and either returns a binding with
 * every view found or throws an error naming the first id it could not find.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentMemberVipScheduleListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnNextstep;

    @NonNull
    public final LinearLayout layoutEditMode;

    @NonNull
    public final RelativeLayout noItemLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentMemberVipScheduleListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNextstep,
            @NonNull LinearLayout layoutEditMode, @NonNull RelativeLayout noItemLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnNextstep = btnNextstep;
        this.layoutEditMode = layoutEditMode;
        this.noItemLayout = noItemLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemberVipScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build layout params and is told not to attach, so the view
     * is never added twice. When attachToParent is true, the view is added here with
     * parent.addView, so parent must then be non-null or a NullPointerException follows.
     */
    @NonNull
    public static FragmentMemberVipScheduleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_member_vip_schedule_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberVipScheduleListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id before it searches, so a break leaves id holding the view that was
        // not found. For example, if btn_nextstep is found but layout_edit_mode is not, the break
        // happens there, the message names layout_edit_mode, and recycler_view is never searched.
        missingId: {
            id = R.id.btn_nextstep;
            Button btnNextstep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextstep == null) {
                break missingId;
            }

            id = R.id.layout_edit_mode;
            LinearLayout layoutEditMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditMode == null) {
                break missingId;
            }

            id = R.id.no_item_layout;
            RelativeLayout noItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (noItemLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast then needs the layout root to
            // be a RelativeLayout, or a ClassCastException is thrown here.
            return new FragmentMemberVipScheduleListBinding((RelativeLayout) rootView, btnNextstep, layoutEditMode,
                    noItemLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
