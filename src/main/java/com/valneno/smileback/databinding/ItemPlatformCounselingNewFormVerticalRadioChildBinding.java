/*
 * Binds one child row of the vertical radio list: a ConstraintLayout root with an image view and
 * three text views. inflate adds the row to a parent only on request and then hands the root to
 * bind. bind resolves iv_radio, tv_help, tv_show_desc and tv_show_value in that order and throws a
 * NullPointerException naming the first one not found, so a returned binding never holds a null
 * view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

/** View binding for R.layout.item_platform_counseling_new_form_vertical_radio_child */
public final class ItemPlatformCounselingNewFormVerticalRadioChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QSSkinImageView ivRadio;

    @NonNull
    public final QSSkinTextView tvHelp;

    @NonNull
    public final QSSkinTextView tvShowDesc;

    @NonNull
    public final QSSkinTextView tvShowValue;

    /**
     * bind is the only path here that creates an instance, and it calls this only after all four
     * lookups succeed.
     */
    private ItemPlatformCounselingNewFormVerticalRadioChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull QSSkinImageView ivRadio, @NonNull QSSkinTextView tvHelp, @NonNull QSSkinTextView tvShowDesc,
            @NonNull QSSkinTextView tvShowValue) {
        this.rootView = rootView;
        this.ivRadio = ivRadio;
        this.tvHelp = tvHelp;
        this.tvShowDesc = tvShowDesc;
        this.tvShowValue = tvShowValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlatformCounselingNewFormVerticalRadioChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, giving a detached row with no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformCounselingNewFormVerticalRadioChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so parent only shapes the
        // layout params; passing attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_platform_counseling_new_form_vertical_radio_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformCounselingNewFormVerticalRadioChildBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out of the block with its id for the error message.
        int id;
        // Worked case: if tv_help exists but tv_show_desc does not, id holds R.id.tv_show_desc at
        // the break, and tv_show_value is never looked up.
        missingId: {
            id = R.id.iv_radio;
            QSSkinImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
            if (ivRadio == null) {
                break missingId;
            }

            id = R.id.tv_help;
            QSSkinTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tv_show_desc;
            QSSkinTextView tvShowDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvShowDesc == null) {
                break missingId;
            }

            id = R.id.tv_show_value;
            QSSkinTextView tvShowValue = ViewBindings.findChildViewById(rootView, id);
            if (tvShowValue == null) {
                break missingId;
            }

            return new ItemPlatformCounselingNewFormVerticalRadioChildBinding((ConstraintLayout) rootView, ivRadio,
                    tvHelp, tvShowDesc, tvShowValue);
        }
        // getResourceName converts the int id left by the failed step into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
