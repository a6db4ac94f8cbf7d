/*
 * Gives typed access to a NestedScrollableHost and a ViewPager2 inside an inflated layout whose
 * root is a plain LinearLayout. inflate builds the tree and hands the root to bind. bind looks up
 * scrollHost, then vp_schedule, and either returns a binding holding both or throws, naming the
 * missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.view.NestedScrollableHost;

public final class ViewConsultRoomNewScheduleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollableHost scrollHost;

    @NonNull
    public final ViewPager2 vpSchedule;

    private ViewConsultRoomNewScheduleBinding(@NonNull LinearLayout rootView,
                                              @NonNull NestedScrollableHost scrollHost,
                                              @NonNull ViewPager2 vpSchedule) {
        this.rootView = rootView;
        this.scrollHost = scrollHost;
        this.vpSchedule = vpSchedule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsultRoomNewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConsultRoomNewScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but does not attach; addView below attaches
        // and throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.view_consult_room_new_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsultRoomNewScheduleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This resource id is camel case, unlike vp_schedule, so the layout must use exactly
            // scrollHost for the lookup to succeed.
            id = R.id.scrollHost;
            NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
            if (scrollHost == null) break missingId;

            id = R.id.vp_schedule;
            ViewPager2 vpSchedule = ViewBindings.findChildViewById(rootView, id);
            if (vpSchedule == null) break missingId;

            // The root is cast last, so a root that is not a LinearLayout throws
            // ClassCastException after both children were found.
            return new ViewConsultRoomNewScheduleBinding((LinearLayout) rootView, scrollHost, vpSchedule);
        }
        // If scrollHost is absent, vp_schedule is never checked and the message names scrollHost.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
