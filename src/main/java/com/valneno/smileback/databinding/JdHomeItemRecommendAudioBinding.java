/*
 * Inflates the recommended-audio card layout under a FrameLayout root and exposes seven typed
 * children: count and description texts, two skin-aware rounded images, a name text, a play image
 * and a title text. Both inflate overloads hand the new view to bind, which checks each child in a
 * fixed order. bind returns a binding only when all seven exist and otherwise throws naming the
 * first one absent, so no public field is ever null on a returned object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class JdHomeItemRecommendAudioBinding implements ViewBinding {
    public final TextView countView;
    public final TextView descView;
    public final QSSkinRadiusImageView headView;
    public final QSSkinRadiusImageView imageView;
    public final AppCompatTextView nameView;
    public final ImageView playView;
    /**
     * Kept private and read through getRoot, which returns it typed as FrameLayout, so callers get
     * the concrete root type without casting.
     */
    private final FrameLayout rootView;
    public final AppCompatTextView titleView;

    private JdHomeItemRecommendAudioBinding(FrameLayout rootView, TextView countView, TextView descView, QSSkinRadiusImageView headView, QSSkinRadiusImageView imageView, AppCompatTextView nameView, ImageView playView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.countView = countView;
        this.descView = descView;
        this.headView = headView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.playView = playView;
        this.titleView = titleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static JdHomeItemRecommendAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JdHomeItemRecommendAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false argument stops the inflater from attaching the view, leaving parent to supply
        // only layout parameters. Attachment, if requested, happens through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.jd_home_item_recommend_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdHomeItemRecommendAudioBinding bind(View rootView) {
        // The order is countView, desc_view, head_view, imageView, name_view, play_view,
        // title_view, with i set just before each lookup. Each nested if proceeds only on success,
        // so the first null falls straight through to the throw with i still holding that view's
        // ID.
        int i = R.id.countView;
        TextView countView = (TextView) ViewBindings.findChildViewById(rootView, R.id.countView);
        if (countView != null) {
            i = R.id.desc_view;
            TextView descView = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_view);
            if (descView != null) {
                i = R.id.head_view;
                QSSkinRadiusImageView headView = (QSSkinRadiusImageView) ViewBindings.findChildViewById(rootView, R.id.head_view);
                if (headView != null) {
                    i = R.id.imageView;
                    QSSkinRadiusImageView imageView = (QSSkinRadiusImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                    if (imageView != null) {
                        i = R.id.name_view;
                        AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name_view);
                        if (nameView != null) {
                            i = R.id.play_view;
                            ImageView playView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.play_view);
                            if (playView != null) {
                                // title_view is resolved through the com.valneno.module.msg
                                // resource class rather than this app's own class. The identifier
                                // must therefore exist in that module's resources for this lookup
                                // to compile and succeed.
                                i = com.valneno.module.msg.R.id.title_view;
                                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.valneno.module.msg.R.id.title_view);
                                if (titleView != null) {
                                    // Arguments follow the constructor's parameter order, which
                                    // includes two TextView and three AppCompatTextView
                                    // parameters, so swapping same-typed views here would still
                                    // compile but would wire the wrong views to the fields.
                                    return new JdHomeItemRecommendAudioBinding((FrameLayout) rootView, countView, descView, headView, imageView, nameView, playView, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of i. For example, if the first six children
        // are found and title_view is missing, i holds the title_view ID, and the exception
        // reports that view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
