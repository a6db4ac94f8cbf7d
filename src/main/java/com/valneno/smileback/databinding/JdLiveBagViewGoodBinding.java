/*
 * Binds the jd_live_bag_view_good layout, whose root is a QSSkinConstraintLayout. inflate builds
 * the tree, then bind resolves four children by id and passes them to the private constructor.
 * dragView is the root itself, so getRoot and dragView share one object. A missing child stops
 * construction with an exception instead of leaving a partly filled binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdLiveBagViewGoodBinding implements ViewBinding {
    @NonNull
    private final QSSkinConstraintLayout rootView;

    @NonNull
    public final TextView desView;

    /**
     * Alias of rootView, assigned from the cast root in bind.
     */
    @NonNull
    public final QSSkinConstraintLayout dragView;

    @NonNull
    public final QMUIFrameLayout imageLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    private JdLiveBagViewGoodBinding(@NonNull QSSkinConstraintLayout rootView,
            @NonNull TextView desView, @NonNull QSSkinConstraintLayout dragView,
            @NonNull QMUIFrameLayout imageLayout, @NonNull ImageView imageView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.desView = desView;
        this.dragView = dragView;
        this.imageLayout = imageLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public QSSkinConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdLiveBagViewGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdLiveBagViewGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params of the parent's
        // type. The addView below attaches only on request and then requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.jd_live_bag_view_good, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdLiveBagViewGoodBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; leaves the block with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.des_view;
            // A child found under this id that is not a TextView throws ClassCastException here,
            // because the generic lookup is cast at the assignment.
            TextView desView = ViewBindings.findChildViewById(rootView, id);
            if (desView == null) {
                break missingId;
            }

            // This cast runs after the des_view check. A root of the wrong type is noticed only
            // when des_view exists; otherwise the missing des_view is reported first.
            QSSkinConstraintLayout dragView = (QSSkinConstraintLayout) rootView;

            id = R.id.image_layout;
            QMUIFrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = com.valneno.module.msg.R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new JdLiveBagViewGoodBinding((QSSkinConstraintLayout) rootView, desView, dragView,
                    imageLayout, imageView, titleView);
        }
        // id still holds the last id tried. For example, it is image_layout when desView was found
        // but imageLayout was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
