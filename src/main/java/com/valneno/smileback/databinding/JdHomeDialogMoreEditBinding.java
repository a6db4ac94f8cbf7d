/*
 * Gives access to the views of the more-edit dialog layout, which has a QMUILinearLayout root and
 * three text views. Callers either inflate the layout or pass an already inflated view to bind;
 * both paths run the same lookup sequence. A missing child stops binding with
 * NullPointerException, so a binding with only some of its views is never returned.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdHomeDialogMoreEditBinding implements ViewBinding {
    @NonNull
    private final QMUILinearLayout rootView;

    @NonNull
    public final AppCompatTextView cancleView;

    @NonNull
    public final TextView tvCollectStatus;

    @NonNull
    public final AppCompatTextView tvLikeStatus;

    private JdHomeDialogMoreEditBinding(@NonNull QMUILinearLayout rootView,
            @NonNull AppCompatTextView cancleView, @NonNull TextView tvCollectStatus,
            @NonNull AppCompatTextView tvLikeStatus) {
        this.rootView = rootView;
        this.cancleView = cancleView;
        this.tvCollectStatus = tvCollectStatus;
        this.tvLikeStatus = tvLikeStatus;
    }

    @Override
    @NonNull
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdHomeDialogMoreEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and the caller
        // must add it to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdHomeDialogMoreEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when present, is used here only for layout params; attaching happens in the next
        // step.
        View root = inflater.inflate(R.layout.jd_home_dialog_more_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdHomeDialogMoreEditBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cancleView, tvCollectStatus, tvLikeStatus, and id keeps the
        // current one. If only tvLikeStatus is absent, the message names R.id.tvLikeStatus.
        missingId: {
            id = R.id.cancleView;
            AppCompatTextView cancleView = ViewBindings.findChildViewById(rootView, id);
            if (cancleView == null) {
                break missingId;
            }

            id = R.id.tvCollectStatus;
            // tvCollectStatus is typed as a plain TextView, so any TextView subclass satisfies it.
            // The other two must be AppCompatTextView, or the generic assignment throws
            // ClassCastException.
            TextView tvCollectStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectStatus == null) {
                break missingId;
            }

            id = R.id.tvLikeStatus;
            AppCompatTextView tvLikeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeStatus == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a QMUILinearLayout.
            return new JdHomeDialogMoreEditBinding((QMUILinearLayout) rootView, cancleView,
                    tvCollectStatus, tvLikeStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
