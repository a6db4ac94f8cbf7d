/*
 * Inflates the recommended-video card layout under a FrameLayout root and holds five typed
 * children: a count text, two skin-aware rounded images, a name text and a title text. Creation
 * always passes through bind, whether it is reached from the inflate overloads or called directly
 * on an existing view. bind succeeds only when every child is present and otherwise throws naming
 * the first one absent, so all public fields are non-null on any returned binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class JdHomeItemRecommendVideoBinding implements ViewBinding {
    public final TextView countView;
    public final QSSkinRadiusImageView headView;
    public final QSSkinRadiusImageView imageView;
    public final AppCompatTextView nameView;
    private final FrameLayout rootView;
    public final AppCompatTextView titleView;

    private JdHomeItemRecommendVideoBinding(FrameLayout rootView, TextView countView, QSSkinRadiusImageView headView, QSSkinRadiusImageView imageView, AppCompatTextView nameView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.countView = countView;
        this.headView = headView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.titleView = titleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static JdHomeItemRecommendVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JdHomeItemRecommendVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach the view, so parent is only used for layout
        // parameters. The addView below attaches it on request and fails with NullPointerException
        // if parent is null.
        View root = inflater.inflate(R.layout.jd_home_item_recommend_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdHomeItemRecommendVideoBinding bind(View rootView) {
        // Children are resolved as countView, head_view, imageView, name_view, then title_view,
        // and i is reassigned before each step. That ordering decides which ID appears in the
        // error when more than one view is missing.
        int i = R.id.countView;
        TextView countView = (TextView) ViewBindings.findChildViewById(rootView, R.id.countView);
        if (countView != null) {
            i = R.id.head_view;
            QSSkinRadiusImageView headView = (QSSkinRadiusImageView) ViewBindings.findChildViewById(rootView, R.id.head_view);
            if (headView != null) {
                i = R.id.imageView;
                QSSkinRadiusImageView imageView = (QSSkinRadiusImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                if (imageView != null) {
                    i = R.id.name_view;
                    AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name_view);
                    if (nameView != null) {
                        // This identifier comes from the com.valneno.module.msg resource class, so
                        // this lookup is tied to that module's title_view resource rather than to
                        // one declared in this app's own resource class.
                        i = com.valneno.module.msg.R.id.title_view;
                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.valneno.module.msg.R.id.title_view);
                        if (titleView != null) {
                            // A root that is not a FrameLayout makes this cast throw
                            // ClassCastException after all five children have already been found.
                            return new JdHomeItemRecommendVideoBinding((FrameLayout) rootView, countView, headView, imageView, nameView, titleView);
                        }
                    }
                }
            }
        }
        // Reaching this line means some lookup returned null. For example, if only imageView is
        // missing, i is R.id.imageView here and the message names imageView.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
