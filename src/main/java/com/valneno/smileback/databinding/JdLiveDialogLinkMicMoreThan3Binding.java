/*
 * Binds jd_live_dialog_link_mic_more_than_3, a LinearLayout root with one required
 * QMUIRoundButton. inflate inflates it, attaches it to viewGroup when z is true and passes the
 * root to bind, which returns the binding or throws.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveDialogLinkMicMoreThan3Binding implements ViewBinding {
    public final QMUIRoundButton btnIKnow;
    private final LinearLayout rootView;

    private JdLiveDialogLinkMicMoreThan3Binding(LinearLayout rootView, QMUIRoundButton btnIKnow) {
        this.rootView = rootView;
        this.btnIKnow = btnIKnow;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static JdLiveDialogLinkMicMoreThan3Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null because addView is called on it.
     */
    public static JdLiveDialogLinkMicMoreThan3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.jd_live_dialog_link_mic_more_than_3, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static JdLiveDialogLinkMicMoreThan3Binding bind(View view) {
        QMUIRoundButton btnIKnow = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_i_know);
        if (btnIKnow != null) {
            // Casting the root to LinearLayout throws ClassCastException if bind receives a view
            // of another type.
            return new JdLiveDialogLinkMicMoreThan3Binding((LinearLayout) view, btnIKnow);
        }
        // With a single lookup there is no id-tracking variable, so the message always names
        // R.id.btn_i_know.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_i_know)));
    }
}
