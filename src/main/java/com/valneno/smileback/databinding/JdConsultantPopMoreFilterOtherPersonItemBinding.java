/*
 * Binds one option row: a LinearLayout root wrapping a single label view. The row is inflated
 * detached, with parent used only for layout parameters, attached on request, and handed to bind.
 * bind finds the label beneath the root and returns a holder of both, or throws with the missing
 * id's name when the label is not there.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.consultants.view.JDConsultantFilterLabelView;
import com.valneno.smileback.R;

public final class JdConsultantPopMoreFilterOtherPersonItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final JDConsultantFilterLabelView label;

    private JdConsultantPopMoreFilterOtherPersonItemBinding(LinearLayout rootView,
            JDConsultantFilterLabelView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static JdConsultantPopMoreFilterOtherPersonItemBinding inflate(
            LayoutInflater inflater) {
        // Detached row without a parent: no container layout parameters, no attachment.
        return inflate(inflater, null, false);
    }

    public static JdConsultantPopMoreFilterOtherPersonItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated row itself, which bind requires as the root,
        // while parent still shapes its layout parameters.
        View root = inflater.inflate(R.layout.jd_consultant_pop_more_filter_other_person_item, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdConsultantPopMoreFilterOtherPersonItemBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.label;
            JDConsultantFilterLabelView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless the layout's root is a LinearLayout.
            return new JdConsultantPopMoreFilterOtherPersonItemBinding((LinearLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
