/*
 * Wraps one inflated task-notice row whose root is a QMUIConstraintLayout holding thirteen
 * required children: three image views, two QMUILinearLayout containers, one QMUIConstraintLayout
 * container and seven text views. Both inflate overloads end in bind, which looks up all thirteen
 * in a fixed order before constructing anything. A returned instance therefore has every field
 * non-null and immutable, while a layout lacking any of the IDs produces an exception naming the
 * first absent one. Callers use getRoot to place the row and the public fields to fill it.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdScheduleItemTaskNoticeBinding implements ViewBinding {
    /**
     * Unlike the ConstraintLayout roots of the other row bindings, this root is a
     * QMUIConstraintLayout, and getRoot returns that type so callers can use its methods without
     * casting.
     */
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAddressIcon;

    @NonNull
    public final AppCompatImageView ivScheduleTaskDivider;

    @NonNull
    public final AppCompatImageView ivTaskBg;

    @NonNull
    public final QMUILinearLayout layoutMeteInfo;

    @NonNull
    public final QMUILinearLayout layoutScheduleNoticeSet;

    @NonNull
    public final QMUIConstraintLayout layoutScheduleTaskAddress;

    @NonNull
    public final AppCompatTextView tvScheduleNoticeSet;

    @NonNull
    public final AppCompatTextView tvScheduleNoticeTitle;

    @NonNull
    public final AppCompatTextView tvScheduleTaskAddress;

    @NonNull
    public final AppCompatTextView tvScheduleTaskAddressPlaceHolder;

    @NonNull
    public final AppCompatTextView tvScheduleTaskName;

    @NonNull
    public final AppCompatTextView tvScheduleTaskOnline;

    @NonNull
    public final AppCompatTextView tvScheduleTaskTime;

    /**
     * Private, so bind is the only caller. Seven parameters share the type AppCompatTextView and
     * three share AppCompatImageView, so swapping two arguments of the same type would still
     * compile and silently bind the wrong views; the argument order in bind must keep matching
     * this list.
     */
    private JdScheduleItemTaskNoticeBinding(@NonNull QMUIConstraintLayout rootView,
                                            @NonNull AppCompatImageView ivAddressIcon,
                                            @NonNull AppCompatImageView ivScheduleTaskDivider,
                                            @NonNull AppCompatImageView ivTaskBg,
                                            @NonNull QMUILinearLayout layoutMeteInfo,
                                            @NonNull QMUILinearLayout layoutScheduleNoticeSet,
                                            @NonNull QMUIConstraintLayout layoutScheduleTaskAddress,
                                            @NonNull AppCompatTextView tvScheduleNoticeSet,
                                            @NonNull AppCompatTextView tvScheduleNoticeTitle,
                                            @NonNull AppCompatTextView tvScheduleTaskAddress,
                                            @NonNull AppCompatTextView tvScheduleTaskAddressPlaceHolder,
                                            @NonNull AppCompatTextView tvScheduleTaskName,
                                            @NonNull AppCompatTextView tvScheduleTaskOnline,
                                            @NonNull AppCompatTextView tvScheduleTaskTime) {
        this.rootView = rootView;
        this.ivAddressIcon = ivAddressIcon;
        this.ivScheduleTaskDivider = ivScheduleTaskDivider;
        this.ivTaskBg = ivTaskBg;
        this.layoutMeteInfo = layoutMeteInfo;
        this.layoutScheduleNoticeSet = layoutScheduleNoticeSet;
        this.layoutScheduleTaskAddress = layoutScheduleTaskAddress;
        this.tvScheduleNoticeSet = tvScheduleNoticeSet;
        this.tvScheduleNoticeTitle = tvScheduleNoticeTitle;
        this.tvScheduleTaskAddress = tvScheduleTaskAddress;
        this.tvScheduleTaskAddressPlaceHolder = tvScheduleTaskAddressPlaceHolder;
        this.tvScheduleTaskName = tvScheduleTaskName;
        this.tvScheduleTaskOnline = tvScheduleTaskOnline;
        this.tvScheduleTaskTime = tvScheduleTaskTime;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleItemTaskNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout attributes produce no LayoutParams and nothing
        // can be attached, so false is passed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleItemTaskNoticeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attach is false so the inflated row, not the parent, comes back for bind; a non-null
        // parent still supplies LayoutParams to the root.
        View root = inflater.inflate(R.layout.jd_schedule_item_task_notice, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleItemTaskNoticeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // Each of the thirteen lookups either succeeds or breaks out with id set to the ID being
        // searched. The order follows the field declarations, so if ivTaskBg and
        // tvScheduleTaskTime are both absent, only ivTaskBg is reported and the lookups after it
        // never run.
        missingId: {
            id = R.id.ivAddressIcon;
            AppCompatImageView ivAddressIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAddressIcon == null) {
                break missingId;
            }

            id = R.id.ivScheduleTaskDivider;
            AppCompatImageView ivScheduleTaskDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivScheduleTaskDivider == null) {
                break missingId;
            }

            id = R.id.ivTaskBg;
            AppCompatImageView ivTaskBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTaskBg == null) {
                break missingId;
            }

            id = R.id.layoutMeteInfo;
            QMUILinearLayout layoutMeteInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutMeteInfo == null) {
                break missingId;
            }

            id = R.id.layoutScheduleNoticeSet;
            QMUILinearLayout layoutScheduleNoticeSet = ViewBindings.findChildViewById(rootView, id);
            if (layoutScheduleNoticeSet == null) {
                break missingId;
            }

            id = R.id.layoutScheduleTaskAddress;
            QMUIConstraintLayout layoutScheduleTaskAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutScheduleTaskAddress == null) {
                break missingId;
            }

            id = R.id.tvScheduleNoticeSet;
            AppCompatTextView tvScheduleNoticeSet = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleNoticeSet == null) {
                break missingId;
            }

            id = R.id.tvScheduleNoticeTitle;
            AppCompatTextView tvScheduleNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleNoticeTitle == null) {
                break missingId;
            }

            id = R.id.tvScheduleTaskAddress;
            AppCompatTextView tvScheduleTaskAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleTaskAddress == null) {
                break missingId;
            }

            // tvScheduleTaskAddress and tvScheduleTaskAddressPlaceHolder are separate IDs and both
            // are required. Because findViewById ignores visibility, a child set to GONE in the
            // layout still satisfies its lookup; only removing the view or its ID from the layout
            // makes bind throw.
            id = R.id.tvScheduleTaskAddressPlaceHolder;
            AppCompatTextView tvScheduleTaskAddressPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleTaskAddressPlaceHolder == null) {
                break missingId;
            }

            id = R.id.tvScheduleTaskName;
            AppCompatTextView tvScheduleTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleTaskName == null) {
                break missingId;
            }

            id = R.id.tvScheduleTaskOnline;
            AppCompatTextView tvScheduleTaskOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleTaskOnline == null) {
                break missingId;
            }

            id = R.id.tvScheduleTaskTime;
            AppCompatTextView tvScheduleTaskTime = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleTaskTime == null) {
                break missingId;
            }

            // Throws ClassCastException unless rootView is a QMUIConstraintLayout. The arguments
            // follow the constructor's parameter order one for one, which the compiler cannot
            // check for same-typed views.
            return new JdScheduleItemTaskNoticeBinding((QMUIConstraintLayout) rootView, ivAddressIcon,
                ivScheduleTaskDivider, ivTaskBg, layoutMeteInfo, layoutScheduleNoticeSet,
                layoutScheduleTaskAddress, tvScheduleNoticeSet, tvScheduleNoticeTitle,
                tvScheduleTaskAddress, tvScheduleTaskAddressPlaceHolder, tvScheduleTaskName,
                tvScheduleTaskOnline, tvScheduleTaskTime);
        }
        // getResourceName maps the failing int ID to its package:type/entry name, for example
        // "com.valneno.module:id/tvScheduleTaskName", which is then appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
