/*
 * Binds the dialog layout jd_live_dialog_estoppel, whose root is a QMUIConstraintLayout, and
 * exposes its two QMUIRoundButtons, a divider view and an AppCompatTextView. inflate inflates the
 * layout and optionally attaches it. bind then looks the four children up in order and throws
 * naming the first missing id, so a returned binding has no null fields.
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

public final class JdLiveDialogEstoppelBinding implements ViewBinding {
    public final QMUIRoundButton btnCancelEst;
    public final QMUIRoundButton btnConfirmEst;
    public final View divider;
    private final QMUIConstraintLayout rootView;
    public final AppCompatTextView tvJDLiveTipsMsg;

    private JdLiveDialogEstoppelBinding(QMUIConstraintLayout rootView, QMUIRoundButton btnCancelEst, QMUIRoundButton btnConfirmEst, View divider, AppCompatTextView tvJDLiveTipsMsg) {
        this.rootView = rootView;
        this.btnCancelEst = btnCancelEst;
        this.btnConfirmEst = btnConfirmEst;
        this.divider = divider;
        this.tvJDLiveTipsMsg = tvJDLiveTipsMsg;
    }

    @Override
    public QMUIConstraintLayout getRoot() {
        return this.rootView;
    }

    public static JdLiveDialogEstoppelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null since addView is called on it; the root is attached
     * before bind runs.
     */
    public static JdLiveDialogEstoppelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.jd_live_dialog_estoppel, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static JdLiveDialogEstoppelBinding bind(View view) {
        // i is reassigned before each lookup, so if btn_confirm_est were missing, the message
        // would name that id rather than btn_cancel_est.
        int i = R.id.btn_cancel_est;
        QMUIRoundButton btnCancelEst = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_cancel_est);
        if (btnCancelEst != null) {
            i = R.id.btn_confirm_est;
            QMUIRoundButton btnConfirmEst = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_confirm_est);
            if (btnConfirmEst != null) {
                i = R.id.divider;
                // divider is kept as a plain View with no cast, so any widget type carrying this
                // id is accepted.
                View divider = ViewBindings.findChildViewById(view, R.id.divider);
                if (divider != null) {
                    i = R.id.tv_jd_live_tips_msg;
                    AppCompatTextView tipsMsgView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_jd_live_tips_msg);
                    if (tipsMsgView != null) {
                        // The root cast to QMUIConstraintLayout throws ClassCastException if bind
                        // is handed a view of another type.
                        return new JdLiveDialogEstoppelBinding((QMUIConstraintLayout) view, btnCancelEst, btnConfirmEst, divider, tipsMsgView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
