/*
 * Inflates the header layout shown when nothing is followed, and holds typed references to its
 * image view and its tip text view. The inflate overloads both finish in bind, which looks the
 * children up in a fixed order. bind either returns an instance with every field set or throws
 * naming the first view it could not find, so a constructed binding never carries a null child.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdHomeItemNoFollowHeaderIconBinding implements ViewBinding {
    public final AppCompatImageView ivNoDataIcon;
    public final AppCompatTextView tvNoFollowTip;
    private final ConstraintLayout rootView;

    private JdHomeItemNoFollowHeaderIconBinding(ConstraintLayout rootView, AppCompatImageView ivNoDataIcon, AppCompatTextView tvNoFollowTip) {
        this.rootView = rootView;
        this.ivNoDataIcon = ivNoDataIcon;
        this.tvNoFollowTip = tvNoFollowTip;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static JdHomeItemNoFollowHeaderIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JdHomeItemNoFollowHeaderIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; the addView call below does
        // that instead. It dereferences parent, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.jd_home_item_no_follow_header_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdHomeItemNoFollowHeaderIconBinding bind(View rootView) {
        // ivNoDataIcon is checked before tvNoFollowTip, and i is updated just before each lookup.
        // If the icon is present but the tip is missing, i equals R.id.tvNoFollowTip when the code
        // reaches the throw, and the message names that view.
        int i = R.id.ivNoDataIcon;
        AppCompatImageView ivNoDataIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivNoDataIcon);
        if (ivNoDataIcon != null) {
            i = R.id.tvNoFollowTip;
            AppCompatTextView tvNoFollowTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvNoFollowTip);
            if (tvNoFollowTip != null) {
                // The cast requires the layout root to be a ConstraintLayout; any other root type
                // raises ClassCastException here.
                return new JdHomeItemNoFollowHeaderIconBinding((ConstraintLayout) rootView, ivNoDataIcon, tvNoFollowTip);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
