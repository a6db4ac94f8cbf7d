/*
 * Binds a small layout holding a frame and a list to typed fields. inflate adds the layout's views
 * straight into a given parent and then binds with that parent as the root, so getRoot returns the
 * caller's own container.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMediaViewVideoRateBinding implements ViewBinding {

    /**
     * Holds the view passed to bind; after inflate this is the caller's parent, not a view created
     * from the layout.
     */
    private final View rootView;

    public final FrameLayout rateLayout;

    public final RecyclerView recyclerView;

    private JdMediaViewVideoRateBinding(
            View rootView,
            FrameLayout rateLayout,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.rateLayout = rateLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required because the inflate call attaches the layout's views to it and bind then
     * searches it; a null parent throws before any inflation happens.
     */
    public static JdMediaViewVideoRateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.jd_media_view_video_rate, parent);
        return bind(parent);
    }

    public static JdMediaViewVideoRateBinding bind(View rootView) {

        int id;
        missingId: {
            id = R.id.rate_layout;
            FrameLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new JdMediaViewVideoRateBinding(rootView, rateLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
