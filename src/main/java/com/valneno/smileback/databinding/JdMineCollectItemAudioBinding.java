/*
 * Binds one audio entry of a collect list, with the same four text fields as
 * JdMineCollectItemArticleBinding plus a play ImageView. inflate builds the entry and hands its
 * root to bind. bind finds the five children in order and either calls the private constructor or
 * throws naming the first id it did not find. The title id comes from com.valneno.module, while
 * the others come from this app's resources.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMineCollectItemAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final AppCompatTextView nameView;

    /**
     * Declared as ImageView, so any ImageView subclass at play_view is accepted by the assignment
     * in bind.
     */
    @NonNull
    public final ImageView playView;

    @NonNull
    public final AppCompatTextView titleView;

    private JdMineCollectItemAudioBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView countView, @NonNull TextView dateView,
            @NonNull AppCompatTextView nameView, @NonNull ImageView playView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.countView = countView;
        this.dateView = dateView;
        this.nameView = nameView;
        this.playView = playView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdMineCollectItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdMineCollectItemAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, the root gets LayoutParams from it while staying unattached until
        // the addView below.
        View root = inflater.inflate(R.layout.jd_mine_collect_item_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdMineCollectItemAudioBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A lookup matches only beneath rootView's children, so the same ids in other entries'
        // trees are never picked up from here.
        missingId: {
            id = R.id.count_view;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.date_view;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.name_view;
            AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.play_view;
            ImageView playView = ViewBindings.findChildViewById(rootView, id);
            if (playView == null) {
                break missingId;
            }

            // The module's title_view id must be the one the layout assigns, or this lookup
            // returns null and the error path reports it.
            id = com.valneno.module.R.id.title_view;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new JdMineCollectItemAudioBinding((ConstraintLayout) rootView, countView,
                    dateView, nameView, playView, titleView);
        }
        // Example: with only play_view absent, three lookups succeed, id holds R.id.play_view, and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
