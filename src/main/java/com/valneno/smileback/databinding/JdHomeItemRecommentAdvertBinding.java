/*
 * Inflates the advert row layout, whose root is a QMUIConstraintLayout holding one rounded image
 * view. The inflate overloads end in bind, which returns a binding only when that image view is
 * found and otherwise throws naming its ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdHomeItemRecommentAdvertBinding implements ViewBinding {
    public final QMUIRadiusImageView2 ivAdvert;
    private final QMUIConstraintLayout rootView;

    private JdHomeItemRecommentAdvertBinding(QMUIConstraintLayout rootView, QMUIRadiusImageView2 ivAdvert) {
        this.rootView = rootView;
        this.ivAdvert = ivAdvert;
    }

    @Override // androidx.viewbinding.ViewBinding
    public QMUIConstraintLayout getRoot() {
        return this.rootView;
    }

    public static JdHomeItemRecommentAdvertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JdHomeItemRecommentAdvertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself, so parent only supplies layout parameters;
        // addView below attaches on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.jd_home_item_recomment_advert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdHomeItemRecommentAdvertBinding bind(View rootView) {
        String missingId;
        // There is only one child, so no running ID variable is needed: the failure branch passes
        // R.id.ivAdvert directly to getResourceName to build the message.
        QMUIRadiusImageView2 ivAdvert = (QMUIRadiusImageView2) ViewBindings.findChildViewById(rootView, R.id.ivAdvert);
        if (ivAdvert == null) {
            missingId = rootView.getResources().getResourceName(R.id.ivAdvert);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the inflated root to be a QMUIConstraintLayout; any other root type
        // throws ClassCastException here.
        return new JdHomeItemRecommentAdvertBinding((QMUIConstraintLayout) rootView, ivAdvert);
    }
}
