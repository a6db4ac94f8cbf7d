/*
 * Wraps the no-data item layout. Its root LinearLayout has no children the binding needs, so bind
 * only checks for null and casts. The inflate forms create the tree from
 * R.layout.jd_live_item_live_details_no_data without attaching it through the inflater, and add it
 * to parent only when asked.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdLiveItemLiveDetailsNoDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private JdLiveItemLiveDetailsNoDataBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdLiveItemLiveDetailsNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static JdLiveItemLiveDetailsNoDataBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jd_live_item_live_details_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdLiveItemLiveDetailsNoDataBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check and the cast below are the only ways bind can
        // fail; a root that is not a LinearLayout throws a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new JdLiveItemLiveDetailsNoDataBinding((LinearLayout) rootView);
    }
}
