/*
 * Wraps the tool layout: a QSSkinLinearLayout root containing a RecyclerView with the ID
 * tool_layout. Both inflate overloads inflate the view without attaching it, optionally add it to
 * the parent, and then call bind. bind requires the RecyclerView to exist under the root and
 * throws a NullPointerException naming the ID if it does not.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ViewConsultRoomToolBinding implements ViewBinding {
    @NonNull
    private final QSSkinLinearLayout rootView;

    @NonNull
    public final RecyclerView toolLayout;

    /**
     * Called only from bind, after the RecyclerView has been found.
     */
    private ViewConsultRoomToolBinding(@NonNull QSSkinLinearLayout rootView,
                                       @NonNull RecyclerView toolLayout) {
        this.rootView = rootView;
        this.toolLayout = toolLayout;
    }

    @Override
    @NonNull
    public QSSkinLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsultRoomToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConsultRoomToolBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout parameters here. The actual attach is the addView
        // call, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_consult_room_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsultRoomToolBinding bind(@NonNull View rootView) {
        // Searches the root's descendants for tool_layout and returns null if none matches. A
        // matching view that is not a RecyclerView fails the assignment with ClassCastException.
        RecyclerView toolLayout = ViewBindings.findChildViewById(rootView, R.id.tool_layout);
        if (toolLayout == null) {
            // Converts the numeric ID into its resource name, so the error reads as a
            // "package:id/tool_layout" style name.
            String missingId = rootView.getResources().getResourceName(R.id.tool_layout);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        // Unlike the child lookup, the root itself is cast directly, so a root of another class
        // throws ClassCastException here.
        return new ViewConsultRoomToolBinding((QSSkinLinearLayout) rootView, toolLayout);
    }
}
