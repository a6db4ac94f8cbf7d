/*
 * Binds the dialog layout jd_live_dialog_exit, whose root is a QMUIConstraintLayout, and exposes
 * two QMUIRoundButtons, a divider and an AppCompatTextView. inflate inflates the layout, adds it
 * to viewGroup when z is true and passes the root to bind. bind resolves the four children in
 * order and either returns a binding with every field set or throws naming the first id it could
 * not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveDialogExitBinding implements ViewBinding {
    public final QMUIRoundButton btnConfirmExit;
    public final QMUIRoundButton btnLaterExit;
    public final View divider;
    private final QMUIConstraintLayout rootView;
    public final AppCompatTextView tvJDLiveExitTipsMsg;

    private JdLiveDialogExitBinding(QMUIConstraintLayout rootView, QMUIRoundButton btnConfirmExit, QMUIRoundButton btnLaterExit, View divider, AppCompatTextView tvJDLiveExitTipsMsg) {
        this.rootView = rootView;
        this.btnConfirmExit = btnConfirmExit;
        this.btnLaterExit = btnLaterExit;
        this.divider = divider;
        this.tvJDLiveExitTipsMsg = tvJDLiveExitTipsMsg;
    }

    @Override
    public QMUIConstraintLayout getRoot() {
        return this.rootView;
    }

    public static JdLiveDialogExitBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the parent must not be null, since viewGroup.addView is called; with the
     * one-argument overload the root stays unattached.
     */
    public static JdLiveDialogExitBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.jd_live_dialog_exit, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static JdLiveDialogExitBinding bind(View view) {
        // i is reassigned before each lookup, so if, say, btn_later_exit is missing, the message
        // names that id and not btn_confirm_exit.
        int i = R.id.btn_confirm_exit;
        QMUIRoundButton btnConfirmExit = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_confirm_exit);
        if (btnConfirmExit != null) {
            i = R.id.btn_later_exit;
            QMUIRoundButton btnLaterExit = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_later_exit);
            if (btnLaterExit != null) {
                i = R.id.divider;
                // No cast is applied to divider, so it may be any View subclass in the layout.
                View divider = ViewBindings.findChildViewById(view, R.id.divider);
                if (divider != null) {
                    i = R.id.tv_jd_live_exit_tips_msg;
                    AppCompatTextView exitTipsMsgView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_jd_live_exit_tips_msg);
                    if (exitTipsMsgView != null) {
                        // The constructor takes btnConfirmExit before btnLaterExit, both
                        // QMUIRoundButton, so swapping them here would compile but cross the two
                        // buttons.
                        return new JdLiveDialogExitBinding((QMUIConstraintLayout) view, btnConfirmExit, btnLaterExit, divider, exitTipsMsgView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
