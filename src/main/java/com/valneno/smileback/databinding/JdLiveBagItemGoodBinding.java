/*
 * Gives typed access to the views of the jd_live_bag_item_good layout. Either inflate call builds
 * the tree and passes its root to bind. bind can also be called on a tree inflated elsewhere. It
 * resolves seven children by id and, only if all are found, builds the binding through the private
 * constructor. Every field is final and points into that one tree, whose ConstraintLayout top is
 * returned by getRoot.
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

public final class JdLiveBagItemGoodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView desView;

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

    private JdLiveBagItemGoodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desView,
            @NonNull QMUIFrameLayout ejectLayout, @NonNull TextView ejectView,
            @NonNull QMUIFrameLayout imageLayout, @NonNull ImageView imageView,
            @NonNull TextView indexView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.desView = desView;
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
    public static JdLiveBagItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdLiveBagItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while the inflater's attach flag stays false lets it build layout params
        // of the parent's type from the root's layout attributes. Attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.jd_live_bag_item_good, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdLiveBagItemGoodBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; leaves the block with the id of the first one missing.
        int id;
        // The checks run in field order. If both des_view and eject_view are absent, the break
        // happens at des_view, so only des_view is reported.
        missingId: {
            id = R.id.des_view;
            // findChildViewById is generic and is cast at this assignment. A view with this id but
            // another type therefore throws ClassCastException rather than taking the null path.
            TextView desView = ViewBindings.findChildViewById(rootView, id);
            if (desView == null) {
                break missingId;
            }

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

            // title_view is resolved through the R class of com.valneno.module.msg, not this app's
            // R. The layout must hold a child with that resource id.
            id = com.valneno.module.msg.R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new JdLiveBagItemGoodBinding((ConstraintLayout) rootView, desView, ejectLayout,
                    ejectView, imageLayout, imageView, indexView, titleView);
        }
        // getResourceName turns the int id into a name of the form package:id/entry, for example
        // one ending in id/des_view. An id these Resources do not know throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
