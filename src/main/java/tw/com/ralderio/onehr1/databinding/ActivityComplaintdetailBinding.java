/*
 * Builds a typed holder for the complaint detail screen's layout, giving direct references to its
 * text fields, section containers and titles. Either inflate overload creates the view tree from
 * the layout resource and hands the root to bind. bind finds each required child by id in a fixed
 * order and fails on the first one it cannot find. The constructor is private and only stores
 * references, so bind is the sole way to get an instance and every field is set once. Callers keep
 * the returned object and use getRoot() wherever the screen is displayed.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * 投訴詳情頁面 ViewBinding
 * 
 * 用於綁定 activity_complaintdetail.xml 佈局。
 * 包含投訴詳情各欄位的顯示元件。
 */
public final class ActivityComplaintdetailBinding implements ViewBinding {

    /** 根佈局（RelativeLayout） */
    @NonNull
    private final RelativeLayout rootView;

    /** 取消原因顯示 */
    @NonNull
    public final TextView complaindetailCancelreason;

    /** 投訴類型顯示 */
    @NonNull
    public final TextView complaindetailComplaintype;

    /** 投訴內容顯示 */
    @NonNull
    public final TextView complaindetailContent;

    /** 投訴日期顯示 */
    @NonNull
    public final TextView complaindetailDate;

    /** 職缺名稱顯示 */
    @NonNull
    public final TextView complaindetailJobname;

    /** 求職者顯示 */
    @NonNull
    public final TextView complaindetailJobseeker;

    /** 處理進度顯示 */
    @NonNull
    public final TextView complaindetailProcess;

    /** 投訴明細顯示 */
    @NonNull
    public final TextView complaindetailSpecifics;

    /** 取消原因區塊 */
    @NonNull
    public final LinearLayout layoutCancelreason;

    /** 投訴區塊 */
    @NonNull
    public final LinearLayout layoutComplaint;

    /** 投訴狀態區塊 */
    @NonNull
    public final LinearLayout layoutComplaintstate;

    /** 投訴狀態標題 */
    @NonNull
    public final TextView titleComplaintstate;

    /** 求職者標題 */
    @NonNull
    public final TextView titleJobseeker;

    /** 投訴日標題 */
    @NonNull
    public final TextView titleMissdate;

    /**
     * Shorthand that inflates with no parent and no attaching, so the caller decides where the
     * returned root goes.
     */
    @NonNull
    public static ActivityComplaintdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes attachToRoot false, so a given parent is used only to build the
     * root's layout parameters and attaching happens through the explicit addView below;
     * attachToParent true with a null parent makes parent.addView throw NullPointerException.
     */
    @NonNull
    public static ActivityComplaintdetailBinding inflate(
            @NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, 
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_complaintdetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so when attaching was asked for, the returned object
        // refers to views already inside the parent.
        return bind(root);
    }

    /**
     * Returns the same RelativeLayout that bind received, typed more narrowly than the View the
     * ViewBinding interface declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Assignment only, with no checks, because bind has already confirmed each view is non-null
     * before calling it.
     */
    private ActivityComplaintdetailBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView complaindetailCancelreason,
            @NonNull TextView complaindetailComplaintype,
            @NonNull TextView complaindetailContent,
            @NonNull TextView complaindetailDate,
            @NonNull TextView complaindetailJobname,
            @NonNull TextView complaindetailJobseeker,
            @NonNull TextView complaindetailProcess,
            @NonNull TextView complaindetailSpecifics,
            @NonNull LinearLayout layoutCancelreason,
            @NonNull LinearLayout layoutComplaint,
            @NonNull LinearLayout layoutComplaintstate,
            @NonNull TextView titleComplaintstate,
            @NonNull TextView titleJobseeker,
            @NonNull TextView titleMissdate) {
        this.rootView = rootView;
        this.complaindetailCancelreason = complaindetailCancelreason;
        this.complaindetailComplaintype = complaindetailComplaintype;
        this.complaindetailContent = complaindetailContent;
        this.complaindetailDate = complaindetailDate;
        this.complaindetailJobname = complaindetailJobname;
        this.complaindetailJobseeker = complaindetailJobseeker;
        this.complaindetailProcess = complaindetailProcess;
        this.complaindetailSpecifics = complaindetailSpecifics;
        this.layoutCancelreason = layoutCancelreason;
        this.layoutComplaint = layoutComplaint;
        this.layoutComplaintstate = layoutComplaintstate;
        this.titleComplaintstate = titleComplaintstate;
        this.titleJobseeker = titleJobseeker;
        this.titleMissdate = titleMissdate;
    }

    @NonNull
    public static ActivityComplaintdetailBinding bind(@NonNull View rootView) {
        // 任一必要子視圖缺少時跳出區塊，並以該 ID 拋出例外
        int id;
        missingId: {
            // Each id is written before its lookup, so when a lookup returns null and the block is
            // left, id still holds that view's id for the message below; for example, if only
            // complaindetail_date is absent, the first three lookups succeed, id equals
            // R.id.complaindetail_date at the break, and the remaining ten lookups never run.
            id = R.id.complaindetail_cancelreason;
            TextView complaindetailCancelreason = ViewBindings.findChildViewById(rootView, id);
            if (complaindetailCancelreason == null) break missingId;

            id = R.id.complaindetail_complaintype;
            TextView complaindetailComplaintype = ViewBindings.findChildViewById(rootView, id);
            if (complaindetailComplaintype == null) break missingId;

            id = R.id.complaindetail_content;
            TextView complaindetailContent = ViewBindings.findChildViewById(rootView, id);
            if (complaindetailContent == null) break missingId;

            id = R.id.complaindetail_date;
            TextView complaindetailDate = ViewBindings.findChildViewById(rootView, id);
            if (complaindetailDate == null) break missingId;

            id = R.id.complaindetail_jobname;
            TextView complaindetailJobname = ViewBindings.findChildViewById(rootView, id);
            if (complaindetailJobname == null) break missingId;

            id = R.id.complaindetail_jobseeker;
            TextView complaindetailJobseeker = ViewBindings.findChildViewById(rootView, id);
            if (complaindetailJobseeker == null) break missingId;

            id = R.id.complaindetail_process;
            TextView complaindetailProcess = ViewBindings.findChildViewById(rootView, id);
            if (complaindetailProcess == null) break missingId;

            id = R.id.complaindetail_specifics;
            TextView complaindetailSpecifics = ViewBindings.findChildViewById(rootView, id);
            if (complaindetailSpecifics == null) break missingId;

            id = R.id.layout_cancelreason;
            LinearLayout layoutCancelreason = ViewBindings.findChildViewById(rootView, id);
            if (layoutCancelreason == null) break missingId;

            id = R.id.layout_complaint;
            LinearLayout layoutComplaint = ViewBindings.findChildViewById(rootView, id);
            if (layoutComplaint == null) break missingId;

            id = R.id.layout_complaintstate;
            LinearLayout layoutComplaintstate = ViewBindings.findChildViewById(rootView, id);
            if (layoutComplaintstate == null) break missingId;

            id = R.id.title_complaintstate;
            TextView titleComplaintstate = ViewBindings.findChildViewById(rootView, id);
            if (titleComplaintstate == null) break missingId;

            id = R.id.title_jobseeker;
            TextView titleJobseeker = ViewBindings.findChildViewById(rootView, id);
            if (titleJobseeker == null) break missingId;

            id = R.id.title_missdate;
            TextView titleMissdate = ViewBindings.findChildViewById(rootView, id);
            if (titleMissdate == null) break missingId;

            // Reached only after all fourteen lookups succeed; the cast assumes the root is a
            // RelativeLayout and throws ClassCastException otherwise, even when every child was
            // found.
            return new ActivityComplaintdetailBinding((RelativeLayout) rootView, complaindetailCancelreason,
                    complaindetailComplaintype, complaindetailContent, complaindetailDate, complaindetailJobname,
                    complaindetailJobseeker, complaindetailProcess, complaindetailSpecifics, layoutCancelreason,
                    layoutComplaint, layoutComplaintstate, titleComplaintstate, titleJobseeker, titleMissdate);
        }
        // getResourceName turns the numeric id into its full package, type and entry name; the
        // local variable may reuse the label's name because Java keeps labels and variables in
        // separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent id is reported, so adding one id to the layout can expose the next
        // missing one on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
