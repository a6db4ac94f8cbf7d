/*
 * Binds one option row, a QSSkinLinearLayout root holding a single label view. Both inflate
 * overloads create the row without attaching it through the inflater, add it to parent only on
 * request, and finish with bind. bind resolves the label under the root and returns an immutable
 * holder, or throws with the label id's resource name when the lookup comes back null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.consultants.view.JDConsultantFilterLabelView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdConsultantPopMoreFilterMethodItemBinding implements ViewBinding {
    private final QSSkinLinearLayout rootView;

    public final JDConsultantFilterLabelView label;

    private JdConsultantPopMoreFilterMethodItemBinding(QSSkinLinearLayout rootView,
            JDConsultantFilterLabelView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public QSSkinLinearLayout getRoot() {
        return rootView;
    }

    public static JdConsultantPopMoreFilterMethodItemBinding inflate(
            LayoutInflater inflater) {
        // No parent means no container layout parameters and no attachment; parent stays null and
        // is never used.
        return inflate(inflater, null, false);
    }

    public static JdConsultantPopMoreFilterMethodItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new row, not parent, so bind receives the
        // row as its root.
        View root = inflater.inflate(R.layout.jd_consultant_pop_more_filter_method_item, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdConsultantPopMoreFilterMethodItemBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.label;
            JDConsultantFilterLabelView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a QSSkinLinearLayout.
            return new JdConsultantPopMoreFilterMethodItemBinding((QSSkinLinearLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
