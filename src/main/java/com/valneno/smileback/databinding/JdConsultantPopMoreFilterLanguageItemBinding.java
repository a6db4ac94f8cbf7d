/*
 * Binds one option row: a LinearLayout root containing a single label view. Callers inflate the
 * row detached, with parent supplying only layout parameters, and attach it themselves or through
 * attachToParent. bind then pairs the root with the label found under it, and a row without the
 * label fails there with an exception naming the missing id.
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

public final class JdConsultantPopMoreFilterLanguageItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final JDConsultantFilterLabelView label;

    private JdConsultantPopMoreFilterLanguageItemBinding(LinearLayout rootView,
            JDConsultantFilterLabelView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static JdConsultantPopMoreFilterLanguageItemBinding inflate(
            LayoutInflater inflater) {
        // Shorthand for a detached row with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static JdConsultantPopMoreFilterLanguageItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the row parent's layout parameters while
        // still returning the row itself, which bind needs.
        View root = inflater.inflate(R.layout.jd_consultant_pop_more_filter_language_item, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JdConsultantPopMoreFilterLanguageItemBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.label;
            JDConsultantFilterLabelView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new JdConsultantPopMoreFilterLanguageItemBinding((LinearLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
