/*
 * Wraps the single-item layout, whose root is the only view it exposes. inflate builds the tree
 * and passes it to bind, which casts the root and stores it twice: once as the private root and
 * once as layoutSingle. No child lookups occur, so bind cannot fail for a missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdLiveItemChannelListTypeNewSingleBinding implements ViewBinding {
    @NonNull
    private final QMUIConstraintLayout rootView;

    /**
     * Same reference as rootView, since bind fills both from the one root view.
     */
    @NonNull
    public final QMUIConstraintLayout layoutSingle;

    private JdLiveItemChannelListTypeNewSingleBinding(@NonNull QMUIConstraintLayout rootView,
            @NonNull QMUIConstraintLayout layoutSingle) {
        this.rootView = rootView;
        this.layoutSingle = layoutSingle;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdLiveItemChannelListTypeNewSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdLiveItemChannelListTypeNewSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; with attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.jd_live_item_channel_list_type_new_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdLiveItemChannelListTypeNewSingleBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds, so without this check the binding would hold null
        // in its NonNull fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        QMUIConstraintLayout layoutSingle = (QMUIConstraintLayout) rootView;

        return new JdLiveItemChannelListTypeNewSingleBinding((QMUIConstraintLayout) rootView, layoutSingle);
    }
}
