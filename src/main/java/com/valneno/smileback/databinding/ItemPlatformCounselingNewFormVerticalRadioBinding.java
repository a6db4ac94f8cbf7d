/*
 * Binds the vertical-radio form item, whose ConstraintLayout root holds a RecyclerView and a
 * JDPlatformCounselingFormTitleView. Both inflate overloads funnel into bind, which looks up the
 * two children by id and either returns a fully populated binding or throws a NullPointerException
 * naming the missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.appointment.platform.form.view.JDPlatformCounselingFormTitleView;
import com.valneno.smileback.R;

/** View binding for R.layout.item_platform_counseling_new_form_vertical_radio */
public final class ItemPlatformCounselingNewFormVerticalRadioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This class sets no adapter or layout manager on the list; it only hands out the reference.
     */
    @NonNull
    public final RecyclerView rvRadios;

    @NonNull
    public final JDPlatformCounselingFormTitleView tvTitle;

    private ItemPlatformCounselingNewFormVerticalRadioBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvRadios, @NonNull JDPlatformCounselingFormTitleView tvTitle) {
        this.rootView = rootView;
        this.rvRadios = rvRadios;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlatformCounselingNewFormVerticalRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the returned root is detached and has
        // no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformCounselingNewFormVerticalRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens through parent.addView below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_platform_counseling_new_form_vertical_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformCounselingNewFormVerticalRadioBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // rv_radios is checked before tv_title, so if both are absent the exception names
            // rv_radios.
            id = R.id.rv_radios;
            RecyclerView rvRadios = ViewBindings.findChildViewById(rootView, id);
            if (rvRadios == null) {
                break missingId;
            }

            id = R.id.tv_title;
            JDPlatformCounselingFormTitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a layout whose root is another type fails with
            // ClassCastException.
            return new ItemPlatformCounselingNewFormVerticalRadioBinding((ConstraintLayout) rootView, rvRadios,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
