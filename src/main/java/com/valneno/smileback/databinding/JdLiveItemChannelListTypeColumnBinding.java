/*
 * Binds the column-style channel list item layout to typed fields. inflate builds the view tree
 * from R.layout.jd_live_item_channel_list_type_column and hands it to bind, or a caller passes an
 * already inflated root straight to bind. bind looks up each required child by id in a fixed order
 * and wraps the first-live child in its own nested binding. It constructs the object only once
 * every lookup has succeeded; otherwise it throws, naming the first missing id. The instance holds
 * view references and keeps no other state.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdLiveItemChannelListTypeColumnBinding implements ViewBinding {
    /**
     * Same object that bind received; getRoot hands it back so callers can attach or measure the
     * whole item.
     */
    @NonNull
    private final QMUIConstraintLayout rootView;

    /**
     * Not a raw view but a nested binding built from the layoutFirstLive child, so its own fields
     * reach into that sub-layout.
     */
    @NonNull
    public final JdLiveItemChannelListShowDetailsViewBinding layoutFirstLive;

    @NonNull
    public final LinearLayout layoutLiveColumnList;

    @NonNull
    public final AppCompatTextView tvLiveColumnCount;

    @NonNull
    public final AppCompatTextView tvLiveColumnTitle;

    @NonNull
    public final AppCompatTextView tvShowAll;

    @NonNull
    public final AppCompatImageView viewDivider;

    /**
     * Private so instances only come from bind, which has found every argument non-null before
     * calling it.
     */
    private JdLiveItemChannelListTypeColumnBinding(
            @NonNull QMUIConstraintLayout rootView,
            @NonNull JdLiveItemChannelListShowDetailsViewBinding layoutFirstLive,
            @NonNull LinearLayout layoutLiveColumnList,
            @NonNull AppCompatTextView tvLiveColumnCount,
            @NonNull AppCompatTextView tvLiveColumnTitle,
            @NonNull AppCompatTextView tvShowAll,
            @NonNull AppCompatImageView viewDivider
    ) {
        this.rootView = rootView;
        this.layoutFirstLive = layoutFirstLive;
        this.layoutLiveColumnList = layoutLiveColumnList;
        this.tvLiveColumnCount = tvLiveColumnCount;
        this.tvLiveColumnTitle = tvLiveColumnTitle;
        this.tvShowAll = tvShowAll;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdLiveItemChannelListTypeColumnBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdLiveItemChannelListTypeColumnBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent
    ) {
        // Passing parent while forcing attachment off lets the inflater derive layout params from
        // parent and leaves adding the view to the branch below. With attachToParent true and a
        // null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.jd_live_item_channel_list_type_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdLiveItemChannelListTypeColumnBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.layoutFirstLive;
            // findChildViewById searches only the children of rootView, not rootView itself, so an
            // id placed on the root would count as missing here.
            View layoutFirstLive = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirstLive == null) {
                break missingId;
            }
            // The nested binding is created right after its lookup and before the remaining ids
            // are checked.
            JdLiveItemChannelListShowDetailsViewBinding binding_layoutFirstLive = JdLiveItemChannelListShowDetailsViewBinding.bind(layoutFirstLive);

            id = R.id.layoutLiveColumnList;
            LinearLayout layoutLiveColumnList = ViewBindings.findChildViewById(rootView, id);
            if (layoutLiveColumnList == null) {
                break missingId;
            }

            id = R.id.tvLiveColumnCount;
            AppCompatTextView tvLiveColumnCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveColumnCount == null) {
                break missingId;
            }

            id = R.id.tvLiveColumnTitle;
            AppCompatTextView tvLiveColumnTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveColumnTitle == null) {
                break missingId;
            }

            id = R.id.tvShowAll;
            AppCompatTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
            if (tvShowAll == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            AppCompatImageView viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a QMUIConstraintLayout; any other root
            // type fails here with ClassCastException after all lookups passed.
            return new JdLiveItemChannelListTypeColumnBinding((QMUIConstraintLayout) rootView, binding_layoutFirstLive,
                    layoutLiveColumnList, tvLiveColumnCount, tvLiveColumnTitle, tvShowAll, viewDivider);
        }
        // id still holds the value set just before the failing lookup. For example, if only
        // tvShowAll is absent, the message ends with that id's resource name, ending in
        // id/tvShowAll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
