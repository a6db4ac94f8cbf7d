/*
 * Binds one article entry of a collect list: a ConstraintLayout root with count and date text
 * views, plus name and title views typed as AppCompatTextView. inflate builds the entry and passes
 * it to bind. bind checks the four children in order and either constructs the binding or throws
 * naming the first one absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMineCollectItemArticleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView dateView;

    /**
     * Typed as AppCompatTextView, so the layout's name_view must be that class or a subclass; a
     * plain TextView there throws ClassCastException in bind.
     */
    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final AppCompatTextView titleView;

    private JdMineCollectItemArticleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView countView, @NonNull TextView dateView,
            @NonNull AppCompatTextView nameView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.countView = countView;
        this.dateView = dateView;
        this.nameView = nameView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdMineCollectItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdMineCollectItemArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated ConstraintLayout for bind, while a given
        // parent still lends the root its LayoutParams.
        View root = inflater.inflate(R.layout.jd_mine_collect_item_article, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, since addView is called on it
            // unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdMineCollectItemArticleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.count_view;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            // date_view and name_view share their ids with JdMemberGiftItemShowAddressBinding and
            // JdMineCollectItemAudioBinding; the lookup is scoped to this rootView, so only this
            // entry's view is returned.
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

            // title_view comes from com.valneno.module.R, unlike the other ids here.
            id = com.valneno.module.R.id.title_view;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new JdMineCollectItemArticleBinding((ConstraintLayout) rootView, countView,
                    dateView, nameView, titleView);
        }
        // Example: with name_view missing, count and date are found, id holds R.id.name_view, and
        // the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
