/*
 * Wraps a layout whose root is itself a single AppCompatTextView. The binding therefore exposes
 * the same view both as the root and as tvCommentInfo, and bind performs no child lookups.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdHomeItemVideoCommentPollBinding implements ViewBinding {
    private final AppCompatTextView rootView;
    /**
     * This field refers to the same object as rootView, because bind passes the root in for both
     * constructor arguments.
     */
    public final AppCompatTextView tvCommentInfo;

    private JdHomeItemVideoCommentPollBinding(AppCompatTextView rootView, AppCompatTextView tvCommentInfo) {
        this.rootView = rootView;
        this.tvCommentInfo = tvCommentInfo;
    }

    @Override // androidx.viewbinding.ViewBinding
    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    public static JdHomeItemVideoCommentPollBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JdHomeItemVideoCommentPollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; addView below attaches it on request and requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.jd_home_item_video_comment_poll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdHomeItemVideoCommentPollBinding bind(View rootView) {
        // With no child lookup that would dereference rootView, this explicit check is what
        // rejects a null root, throwing NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not an AppCompatTextView throws ClassCastException here, before any
        // binding is built.
        AppCompatTextView appCompatTextView = (AppCompatTextView) rootView;
        return new JdHomeItemVideoCommentPollBinding((AppCompatTextView) rootView, appCompatTextView);
    }
}
