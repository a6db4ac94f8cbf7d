/*
 * Binds the jd_schedule_dialog_maps_item layout, a LinearLayout with one TextView, to typed
 * fields. inflate creates the views and hands the root to bind, which looks up the title by id and
 * throws a NullPointerException carrying the resource name if it is absent.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;

public final class JdScheduleDialogMapsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogMapsTitle;

    private JdScheduleDialogMapsItemBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView dialogMapsTitle) {
        this.rootView = rootView;
        this.dialogMapsTitle = dialogMapsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleDialogMapsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleDialogMapsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so bind always receives the item root and not parent. When
        // attachToParent is true, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.jd_schedule_dialog_maps_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleDialogMapsItemBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        missingId:
        {
            // The lookup uses the layout id dialog_maps_title; the field name plays no part in
            // which view is found.
            id = R.id.dialog_maps_title;
            TextView dialogMapsTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogMapsTitle == null) {
                break missingId;
            }

            return new JdScheduleDialogMapsItemBinding((LinearLayout) rootView, dialogMapsTitle);
        }
        // Reached only after the break, with id still holding the title's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
