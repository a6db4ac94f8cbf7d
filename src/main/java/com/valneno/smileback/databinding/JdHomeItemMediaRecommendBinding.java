/*
 * Inflates the media-recommend row layout and keeps typed references to its rounded icon view and
 * its name text view. Both inflate overloads end in bind, and callers may also call bind on a view
 * already inflated from the same layout. bind either returns a fully populated object or throws,
 * so every public field is non-null once an instance exists.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdHomeItemMediaRecommendBinding implements ViewBinding {
    public final QMUIRadiusImageView2 ivIcon;
    public final AppCompatTextView tvRecommendName;
    private final ConstraintLayout rootView;

    private JdHomeItemMediaRecommendBinding(ConstraintLayout rootView, QMUIRadiusImageView2 ivIcon, AppCompatTextView tvRecommendName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvRecommendName = tvRecommendName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static JdHomeItemMediaRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JdHomeItemMediaRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false, so parent only supplies layout parameters. Attaching
        // happens in the explicit addView below, which throws NullPointerException if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.jd_home_item_media_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdHomeItemMediaRecommendBinding bind(View rootView) {
        // i tracks the ID currently being looked up, so a failed lookup reaches the throw with the
        // first missing view's ID. For example, if ivIcon is found but tvRecommendName is not, the
        // message names tvRecommendName.
        int i = R.id.ivIcon;
        QMUIRadiusImageView2 ivIcon = (QMUIRadiusImageView2) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        if (ivIcon != null) {
            i = R.id.tvRecommendName;
            AppCompatTextView tvRecommendName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvRecommendName);
            if (tvRecommendName != null) {
                // The root is cast to ConstraintLayout, so a root of another type fails with
                // ClassCastException even when both children exist.
                return new JdHomeItemMediaRecommendBinding((ConstraintLayout) rootView, ivIcon, tvRecommendName);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
