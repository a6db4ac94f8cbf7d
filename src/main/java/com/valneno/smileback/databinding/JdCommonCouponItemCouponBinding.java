/*
 * Holds a coupon item layout's root and its ten required child views. Both inflate methods inflate
 * the layout and end in bind; a caller holding an already inflated view can call bind directly.
 * bind looks up each child by id in a fixed order and returns a binding only when all ten are
 * found. The first absent id stops the search and is reported in an exception that names it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCommonCouponItemCouponBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QSSkinView bottomImageView;

    @NonNull
    public final ConstraintLayout couponLayout;

    @NonNull
    public final QSSkinTextView dateView;

    @NonNull
    public final QSSkinTextView desView;

    @NonNull
    public final QSSkinTextView priceUnit;

    @NonNull
    public final QSSkinTextView priceView;

    @NonNull
    public final ImageView selectView;

    @NonNull
    public final QSSkinButtonView tagView;

    @NonNull
    public final QSSkinTextView titleView;

    @NonNull
    public final QSSkinImageView topImageView;

    private JdCommonCouponItemCouponBinding(@NonNull ConstraintLayout rootView,
            @NonNull QSSkinView bottomImageView, @NonNull ConstraintLayout couponLayout,
            @NonNull QSSkinTextView dateView, @NonNull QSSkinTextView desView,
            @NonNull QSSkinTextView priceUnit, @NonNull QSSkinTextView priceView,
            @NonNull ImageView selectView, @NonNull QSSkinButtonView tagView,
            @NonNull QSSkinTextView titleView, @NonNull QSSkinImageView topImageView) {
        this.rootView = rootView;
        this.bottomImageView = bottomImageView;
        this.couponLayout = couponLayout;
        this.dateView = dateView;
        this.desView = desView;
        this.priceUnit = priceUnit;
        this.priceView = priceView;
        this.selectView = selectView;
        this.tagView = tagView;
        this.titleView = titleView;
        this.topImageView = topImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdCommonCouponItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCommonCouponItemCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it.
        // Attaching is deferred (false) and done by addView below, so bind gets the layout root
        // itself either way.
        View root = inflater.inflate(R.layout.jd_common_coupon_item_coupon, parent, false);
        // A caller passing true must also pass a parent, because this branch calls addView on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCommonCouponItemCouponBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it still holds the id of the view
        // that was missing.
        int id;
        // Each lookup either succeeds and falls through to the next or breaks out to the throw
        // after this block. Only the final return leaves normally.
        missingId: {
            id = R.id.bottom_image_view;
            // A null result means no view below rootView has this id. The generic result is cast
            // to the declared type on assignment, so a view of another class throws
            // ClassCastException instead.
            QSSkinView bottomImageView = ViewBindings.findChildViewById(rootView, id);
            if (bottomImageView == null) {
                break missingId;
            }

            id = R.id.coupon_layout;
            ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.date_view;
            QSSkinTextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.des_view;
            QSSkinTextView desView = ViewBindings.findChildViewById(rootView, id);
            if (desView == null) {
                break missingId;
            }

            id = R.id.price_unit;
            QSSkinTextView priceUnit = ViewBindings.findChildViewById(rootView, id);
            if (priceUnit == null) {
                break missingId;
            }

            id = R.id.price_view;
            QSSkinTextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.select_view;
            ImageView selectView = ViewBindings.findChildViewById(rootView, id);
            if (selectView == null) {
                break missingId;
            }

            id = R.id.tag_view;
            QSSkinButtonView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            // This id comes from the R class of com.valneno.module.msg rather than this app's R,
            // so the title view in the layout must carry that resource id.
            id = com.valneno.module.msg.R.id.title_view;
            QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.top_image_view;
            QSSkinImageView topImageView = ViewBindings.findChildViewById(rootView, id);
            if (topImageView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so handing bind a view that is not a
            // ConstraintLayout throws ClassCastException here.
            return new JdCommonCouponItemCouponBinding((ConstraintLayout) rootView, bottomImageView,
                    couponLayout, dateView, desView, priceUnit, priceView, selectView, tagView,
                    titleView, topImageView);
        }
        // Example: if date_view is absent, the bottom_image_view and coupon_layout checks pass and
        // id stays at R.id.date_view. The message then ends in that id's full name, in
        // package:id/date_view form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
