/*
 * Binds the jd_schedule_dialog_maps layout, a LinearLayout holding one RecyclerView, to typed
 * fields. The two inflate overloads lead to bind, which either returns a holder with the list or
 * throws a NullPointerException naming the id that was not found.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;

public final class JdScheduleDialogMapsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set only in the constructor after bind has found it, so it is never null on a built
     * instance.
     */
    @NonNull
    public final RecyclerView dialogMapsList;

    private JdScheduleDialogMapsBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView dialogMapsList) {
        this.rootView = rootView;
        this.dialogMapsList = dialogMapsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdScheduleDialogMapsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdScheduleDialogMapsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout parameters but never attaches the view. The explicit
        // addView below does the attaching and needs parent to be non-null.
        View root = inflater.inflate(R.layout.jd_schedule_dialog_maps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdScheduleDialogMapsBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        missingId:
        {
            id = R.id.dialogMapsList;
            RecyclerView dialogMapsList = ViewBindings.findChildViewById(rootView, id);
            if (dialogMapsList == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new JdScheduleDialogMapsBinding((LinearLayout) rootView, dialogMapsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
