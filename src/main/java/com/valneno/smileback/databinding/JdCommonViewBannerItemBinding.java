/*
 * Binds a banner item layout. Its QMUIFrameLayout root holds two QMUIRadiusImageView2 children,
 * the corner marker and the main image. The inflate methods end in bind, which returns a binding
 * only when both children are found and otherwise throws, naming the missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCommonViewBannerItemBinding implements ViewBinding {
    @NonNull
    private final QMUIFrameLayout rootView;

    @NonNull
    public final QMUIRadiusImageView2 bannerCornerMarker;

    @NonNull
    public final QMUIRadiusImageView2 bannerImage;

    private JdCommonViewBannerItemBinding(@NonNull QMUIFrameLayout rootView,
            @NonNull QMUIRadiusImageView2 bannerCornerMarker,
            @NonNull QMUIRadiusImageView2 bannerImage) {
        this.rootView = rootView;
        this.bannerCornerMarker = bannerCornerMarker;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public QMUIFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdCommonViewBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdCommonViewBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so bind always receives the layout's own root.
        // It is added to parent only when asked.
        View root = inflater.inflate(R.layout.jd_common_view_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdCommonViewBannerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The corner marker is checked first, so if both views are absent the exception names
            // bannerCornerMarker, not bannerImage.
            id = R.id.bannerCornerMarker;
            QMUIRadiusImageView2 bannerCornerMarker = ViewBindings.findChildViewById(rootView, id);
            if (bannerCornerMarker == null) {
                break missingId;
            }

            id = R.id.bannerImage;
            QMUIRadiusImageView2 bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            // Casting the root means bind accepts only a QMUIFrameLayout; any other root type
            // throws ClassCastException.
            return new JdCommonViewBannerItemBinding((QMUIFrameLayout) rootView, bannerCornerMarker, bannerImage);
        }
        // id still holds the id of the lookup that failed. getResourceName turns it into a full
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
