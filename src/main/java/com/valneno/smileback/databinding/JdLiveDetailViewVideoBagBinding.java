/*
 * Binds three required children of the video bag layout onto an existing parent. inflate adds the
 * layout's views directly into parent and binds parent itself, so getRoot returns the caller's
 * container and the lookups run across all of its children. bind builds the binding only when
 * contentLayout, recycler_view and titleView are all found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdLiveDetailViewVideoBagBinding implements ViewBinding {
    /**
     * Plain View because the root is the container the content was added to; bind does no cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final QSSkinLinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    private JdLiveDetailViewVideoBagBinding(@NonNull View rootView,
                                            @NonNull QSSkinLinearLayout contentLayout,
                                            @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a parent because the content is added straight into it. Repeated calls on the same
     * parent add the views again, and the lookups then return the copies added first.
     */
    @NonNull
    public static JdLiveDetailViewVideoBagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
        // The check is written out because @NonNull is not enforced at run time; it fails before
        // anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.jd_live_detail_view_video_bag, parent);
        return bind(parent);
    }

    @NonNull
    public static JdLiveDetailViewVideoBagBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Ids are tried in the order contentLayout, recycler_view, titleView, and a failed lookup
        // breaks out with id still set. If only titleView is missing, the message names titleView.
        missingId: {
            id = R.id.contentLayout;
            QSSkinLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new JdLiveDetailViewVideoBagBinding(rootView, contentLayout, recyclerView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
