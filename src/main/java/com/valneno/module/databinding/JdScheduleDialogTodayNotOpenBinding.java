/*
 * Binds the jd_schedule_dialog_today_not_open layout, a ConstraintLayout root with four
 * AppCompatImageView children and one QMUIFrameLayout, to typed fields. inflate builds the tree
 * and passes the root to bind, which resolves the five children in field order. The first child
 * not found ends the search and is reported by resource name in a NullPointerException, so a
 * holder exists only when all five were found.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdScheduleDialogTodayNotOpenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView giftDialogFinger;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatImageView imgDialog;

    @NonNull
    public final QMUIFrameLayout layoutImg;

    /**
     * Four consecutive AppCompatImageView parameters accept each other's values without a compile
     * error, so their order here must match the call in bind.
     */
    private JdScheduleDialogTodayNotOpenBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull AppCompatImageView giftDialogFinger, @NonNull AppCompatImageView img,
                                                @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgDialog,
                                                @NonNull QMUIFrameLayout layoutImg) {
        this.rootView = rootView;
        this.giftDialogFinger = giftDialogFinger;
        this.img = img;
        this.imgClose = imgClose;
        this.imgDialog = imgDialog;
        this.layoutImg = layoutImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleDialogTodayNotOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleDialogTodayNotOpenBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root, which bind
        // requires to be a ConstraintLayout.
        View root = inflater.inflate(R.layout.jd_schedule_dialog_today_not_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleDialogTodayNotOpenBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // Each lookup below sets id, searches, and breaks on null; this order decides which id is
        // reported when several are absent.
        missingId:
        {
            id = R.id.giftDialogFinger;
            AppCompatImageView giftDialogFinger = ViewBindings.findChildViewById(rootView, id);
            if (giftDialogFinger == null) {
                break missingId;
            }

            // The lookup matches on the resource id only. A view with this id but of a class other
            // than AppCompatImageView fails with ClassCastException at this assignment.
            id = R.id.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.imgClose;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgDialog;
            AppCompatImageView imgDialog = ViewBindings.findChildViewById(rootView, id);
            if (imgDialog == null) {
                break missingId;
            }

            // The last child checked; if only this one is absent, the message names layoutImg's
            // id.
            id = R.id.layoutImg;
            QMUIFrameLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
            if (layoutImg == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is of another class.
            return new JdScheduleDialogTodayNotOpenBinding((ConstraintLayout) rootView,
                    giftDialogFinger, img, imgClose, imgDialog, layoutImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
