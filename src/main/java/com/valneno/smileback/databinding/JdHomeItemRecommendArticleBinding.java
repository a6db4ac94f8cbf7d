/*
 * Inflates the recommended-article card layout under a FrameLayout root and exposes five typed
 * child views: a count text, two skin-aware rounded image views, a name text and a title text.
 * inflate delegates to bind after optional attachment. bind resolves the children one by one and
 * builds the object only when all five are found; otherwise it throws naming the first one
 * missing, so the public fields are never null on a returned binding.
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

public final class JdHomeItemRecommendArticleBinding implements ViewBinding {
    public final TextView countView;
    public final QSSkinRadiusImageView headView;
    public final QSSkinRadiusImageView imageView;
    public final AppCompatTextView nameView;
    private final FrameLayout rootView;
    public final AppCompatTextView titleView;

    private JdHomeItemRecommendArticleBinding(FrameLayout rootView, TextView countView, QSSkinRadiusImageView headView, QSSkinRadiusImageView imageView, AppCompatTextView nameView, AppCompatTextView titleView) {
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

    public static JdHomeItemRecommendArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JdHomeItemRecommendArticleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so parent here only shapes layout
        // parameters. When attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.jd_home_item_recommend_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdHomeItemRecommendArticleBinding bind(View rootView) {
        // Lookups run in the order countView, head_view, imageView, name_view, title_view, and i
        // is set before each one. Whichever ID is first absent is the one reported, so reordering
        // these blocks changes which view the error message names when several are missing.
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
                        // This ID is read from the com.valneno.module.msg resource class rather
                        // than this app's own class, so the lookup depends on that module's
                        // title_view identifier being present in the merged resources.
                        i = com.valneno.module.msg.R.id.title_view;
                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.valneno.module.msg.R.id.title_view);
                        if (titleView != null) {
                            // The root must be a FrameLayout to match getRoot's declared type; a
                            // different root type fails this cast with ClassCastException.
                            return new JdHomeItemRecommendArticleBinding((FrameLayout) rootView, countView, headView, imageView, nameView, titleView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID in i into its full resource name for the message.
        // For example, with the first four children found and title_view missing, the message
        // names title_view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
