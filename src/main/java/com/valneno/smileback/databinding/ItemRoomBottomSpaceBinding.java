/*
 * Wraps the item_room_bottom_space layout, whose root is a single QSSkinView with no child views
 * to look up. inflate creates the view and passes it to bind, which only checks for null and casts
 * the root, so no view lookup can fail here.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemRoomBottomSpaceBinding implements ViewBinding {
    @NonNull
    private final QSSkinView rootView;

    private ItemRoomBottomSpaceBinding(@NonNull QSSkinView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public QSSkinView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is done below when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_room_bottom_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomBottomSpaceBinding bind(@NonNull View rootView) {
        // The explicit check fails fast with a message naming the argument before the cast is
        // attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a QSSkinView.
        return new ItemRoomBottomSpaceBinding((QSSkinView) rootView);
    }
}
