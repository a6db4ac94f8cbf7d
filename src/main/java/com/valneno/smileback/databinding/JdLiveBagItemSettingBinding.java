/*
 * Binds the jd_live_bag_item_setting layout. inflate creates the tree and passes its root to bind,
 * which resolves eight children by id and hands them, with the root, to the private constructor.
 * dragView is not searched for, because it is the root ConstraintLayout itself, so dragView and
 * getRoot return the same object. Any missing child stops construction, so a built binding has
 * every field set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdLiveBagItemSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkView;

    @NonNull
    public final TextView desView;

    /**
     * Same object as rootView. It is set from the root in bind, not from a child lookup.
     */
    @NonNull
    public final ConstraintLayout dragView;

    @NonNull
    public final QMUIFrameLayout ejectLayout;

    @NonNull
    public final TextView ejectView;

    @NonNull
    public final QMUIFrameLayout imageLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView indexView;

    @NonNull
    public final TextView titleView;

    /**
     * Called only from bind, with dragView and rootView both holding the root view.
     */
    private JdLiveBagItemSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkView, @NonNull TextView desView,
            @NonNull ConstraintLayout dragView, @NonNull QMUIFrameLayout ejectLayout,
            @NonNull TextView ejectView, @NonNull QMUIFrameLayout imageLayout,
            @NonNull ImageView imageView, @NonNull TextView indexView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.checkView = checkView;
        this.desView = desView;
        this.dragView = dragView;
        this.ejectLayout = ejectLayout;
        this.ejectView = ejectView;
        this.imageLayout = imageLayout;
        this.imageView = imageView;
        this.indexView = indexView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdLiveBagItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false). The root's layout_ attributes have no parent to
        // be resolved against, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdLiveBagItemSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching happens in the
        // addView below, which needs parent non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.jd_live_bag_item_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdLiveBagItemSettingBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; leaves the block with the id of the first one missing.
        int id;
        missingId: {
            // checkView is tested first, so if it and des_view are both absent, the exception
            // names checkView.
            id = R.id.checkView;
            ImageView checkView = ViewBindings.findChildViewById(rootView, id);
            if (checkView == null) {
                break missingId;
            }

            id = R.id.des_view;
            TextView desView = ViewBindings.findChildViewById(rootView, id);
            if (desView == null) {
                break missingId;
            }

            // The cast has no null test because rootView is a non-null argument. A root of any
            // other type throws ClassCastException here, before eject_layout is checked.
            ConstraintLayout dragView = (ConstraintLayout) rootView;

            id = R.id.eject_layout;
            QMUIFrameLayout ejectLayout = ViewBindings.findChildViewById(rootView, id);
            if (ejectLayout == null) {
                break missingId;
            }

            id = R.id.eject_view;
            TextView ejectView = ViewBindings.findChildViewById(rootView, id);
            if (ejectView == null) {
                break missingId;
            }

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

            id = R.id.index_view;
            TextView indexView = ViewBindings.findChildViewById(rootView, id);
            if (indexView == null) {
                break missingId;
            }

            // This id comes from com.valneno.module.msg.R, unlike the others, which come from this
            // app's R. The child must carry that resource id.
            id = com.valneno.module.msg.R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new JdLiveBagItemSettingBinding((ConstraintLayout) rootView, checkView, desView,
                    dragView, ejectLayout, ejectView, imageLayout, imageView, indexView, titleView);
        }
        // Reached only through break, with id naming the first missing child. The message appends
        // its resource name, for example one ending in id/checkView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
