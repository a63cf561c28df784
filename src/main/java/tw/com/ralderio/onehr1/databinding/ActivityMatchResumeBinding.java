/*
 * Gives typed access to the views of the match-resume screen, whose root is a DrawerLayout.
 * inflate builds the view tree from the activity_match_resume layout and hands it to bind. bind
 * looks up each required child by id in a fixed order and throws an exception naming the first id
 * it cannot find. The immutable holder is built only when every lookup succeeds, so a returned
 * instance never has a null field.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ActivityMatchResumeBinding implements ViewBinding {
    /**
     * The view passed to bind and returned by getRoot; the same object is also exposed as
     * drawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final Button btnNextstep;
    @NonNull
    public final TextView btnStatusRead;
    @NonNull
    public final TextView btnStatusUnread;
    @NonNull
    public final TextView btnUpdate;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout layoutBottomEdiemode;
    @NonNull
    public final LinearLayout layoutItemFilter;
    @NonNull
    public final LinearLayout layoutItemResetCondition;
    @NonNull
    public final RelativeLayout layoutReadstatus;
    @NonNull
    public final LinearLayout layoutTabReadedstatus;
    @NonNull
    public final LinearLayout layoutTabTitle;
    @NonNull
    public final LinearLayout layoutTopMenuOption;
    @NonNull
    public final RelativeLayout layoutTopTitle;
    @NonNull
    public final RelativeLayout layoutUnreadstatus;
    @NonNull
    public final RecyclerView matchResumeActivityRecyclerView;
    @NonNull
    public final SwipeRefreshLayout matchResumeActivitySwipeRefreshLayout;
    @NonNull
    public final TextView tvJobname;
    @NonNull
    public final TextView tvResumesize;

    /**
     * With no parent, the root gets no layout parameters from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityMatchResumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root,
        // which bind needs to cast to DrawerLayout. Attaching, when requested, is done separately
        // below.
        View root = inflater.inflate(R.layout.activity_match_resume, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private ActivityMatchResumeBinding(@NonNull DrawerLayout rootView, @NonNull Button btnNextstep,
                                       @NonNull TextView btnStatusRead, @NonNull TextView btnStatusUnread,
                                       @NonNull TextView btnUpdate, @NonNull DrawerLayout drawerLayout,
                                       @NonNull LinearLayout layoutBottomEdiemode, @NonNull LinearLayout layoutItemFilter,
                                       @NonNull LinearLayout layoutItemResetCondition, @NonNull RelativeLayout layoutReadstatus,
                                       @NonNull LinearLayout layoutTabReadedstatus, @NonNull LinearLayout layoutTabTitle,
                                       @NonNull LinearLayout layoutTopMenuOption, @NonNull RelativeLayout layoutTopTitle,
                                       @NonNull RelativeLayout layoutUnreadstatus, @NonNull RecyclerView matchResumeActivityRecyclerView,
                                       @NonNull SwipeRefreshLayout matchResumeActivitySwipeRefreshLayout, @NonNull TextView tvJobname,
                                       @NonNull TextView tvResumesize) {
        this.rootView = rootView;
        this.btnNextstep = btnNextstep;
        this.btnStatusRead = btnStatusRead;
        this.btnStatusUnread = btnStatusUnread;
        this.btnUpdate = btnUpdate;
        this.drawerLayout = drawerLayout;
        this.layoutBottomEdiemode = layoutBottomEdiemode;
        this.layoutItemFilter = layoutItemFilter;
        this.layoutItemResetCondition = layoutItemResetCondition;
        this.layoutReadstatus = layoutReadstatus;
        this.layoutTabReadedstatus = layoutTabReadedstatus;
        this.layoutTabTitle = layoutTabTitle;
        this.layoutTopMenuOption = layoutTopMenuOption;
        this.layoutTopTitle = layoutTopTitle;
        this.layoutUnreadstatus = layoutUnreadstatus;
        this.matchResumeActivityRecyclerView = matchResumeActivityRecyclerView;
        this.matchResumeActivitySwipeRefreshLayout = matchResumeActivitySwipeRefreshLayout;
        this.tvJobname = tvJobname;
        this.tvResumesize = tvResumesize;
    }

    @NonNull
    public static ActivityMatchResumeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. At each break it holds the id that failed, and the code
        // after the block turns it into the error message.
        int id;
        // Labelled block: any break jumps past the return to the throw, so lookups after the first
        // missing view are skipped.
        missingId:
        {
            id = R.id.btn_nextstep;
            // The generic return type is inferred from the variable. A view with this id but a
            // different class therefore throws ClassCastException at the assignment instead of
            // reaching the null check.
            Button btnNextstep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextstep == null) {
                break missingId;
            }

            id = R.id.btn_status_read;
            TextView btnStatusRead = ViewBindings.findChildViewById(rootView, id);
            if (btnStatusRead == null) {
                break missingId;
            }

            id = R.id.btn_status_unread;
            TextView btnStatusUnread = ViewBindings.findChildViewById(rootView, id);
            if (btnStatusUnread == null) {
                break missingId;
            }

            id = R.id.btn_update;
            TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            // Not looked up: the root itself is used, so this cast throws ClassCastException if
            // the layout's root is not a DrawerLayout. The cast runs before layoutBottomEdiemode
            // is checked, so that failure comes before any missing view listed after it.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.layout_bottom_ediemode;
            LinearLayout layoutBottomEdiemode = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomEdiemode == null) {
                break missingId;
            }

            id = R.id.layout_item_filter;
            LinearLayout layoutItemFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemFilter == null) {
                break missingId;
            }

            id = R.id.layout_item_reset_condition;
            LinearLayout layoutItemResetCondition = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemResetCondition == null) {
                break missingId;
            }

            id = R.id.layout_readstatus;
            RelativeLayout layoutReadstatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutReadstatus == null) {
                break missingId;
            }

            id = R.id.layout_tab_readedstatus;
            LinearLayout layoutTabReadedstatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutTabReadedstatus == null) {
                break missingId;
            }

            id = R.id.layout_tab_title;
            LinearLayout layoutTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTabTitle == null) {
                break missingId;
            }

            id = R.id.layout_top_menu_option;
            LinearLayout layoutTopMenuOption = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopMenuOption == null) {
                break missingId;
            }

            id = R.id.layout_top_title;
            RelativeLayout layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopTitle == null) {
                break missingId;
            }

            id = R.id.layout_unreadstatus;
            RelativeLayout layoutUnreadstatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnreadstatus == null) {
                break missingId;
            }

            id = R.id.matchResumeActivity_recyclerView;
            RecyclerView matchResumeActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (matchResumeActivityRecyclerView == null) {
                break missingId;
            }

            id = R.id.matchResumeActivity_swipeRefreshLayout;
            SwipeRefreshLayout matchResumeActivitySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (matchResumeActivitySwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_jobname;
            TextView tvJobname = ViewBindings.findChildViewById(rootView, id);
            if (tvJobname == null) {
                break missingId;
            }

            id = R.id.tv_resumesize;
            TextView tvResumesize = ViewBindings.findChildViewById(rootView, id);
            if (tvResumesize == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned views. rootView is passed twice,
            // once as the root and once as drawerLayout.
            return new ActivityMatchResumeBinding((DrawerLayout) rootView, btnNextstep, btnStatusRead,
                    btnStatusUnread, btnUpdate, drawerLayout, layoutBottomEdiemode,
                    layoutItemFilter, layoutItemResetCondition, layoutReadstatus,
                    layoutTabReadedstatus, layoutTabTitle, layoutTopMenuOption,
                    layoutTopTitle, layoutUnreadstatus, matchResumeActivityRecyclerView,
                    matchResumeActivitySwipeRefreshLayout, tvJobname, tvResumesize);
        }
        // getResourceName turns the failing id into its full resource name, so a missing
        // tv_jobname is reported by name rather than by number. It throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time instead of returning a holder with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
