/*
 * Holds the status bar and the QMUI top bar of the mine guide activity layout, under a
 * ConstraintLayout root. The inflate forms create the tree from
 * R.layout.jd_mine_guide_activity_widget, add it to parent only when asked, and pass it to bind.
 * bind looks up statusBar and then topBarView, and builds the binding only if both exist and the
 * root is a ConstraintLayout.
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
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class JdMineGuideActivityWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QSStatusBar statusBar;

    @NonNull
    public final QMUITopBarLayout topBarView;

    private JdMineGuideActivityWidgetBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull QSStatusBar statusBar,
                                             @NonNull QMUITopBarLayout topBarView) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.topBarView = topBarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdMineGuideActivityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the returned view is the layout root that bind casts. Passing
     * attachToParent true with a null parent throws at addView, and a missing child still throws
     * after the root has been added.
     */
    @NonNull
    public static JdMineGuideActivityWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jd_mine_guide_activity_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdMineGuideActivityWidgetBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // If statusBar is missing, the lookup of topBarView is skipped and id stays
        // R.id.statusBar, so only statusBar is reported even when both views are absent.
        missingId: {
            id = R.id.statusBar;
            QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.topBarView;
            QMUITopBarLayout topBarView = ViewBindings.findChildViewById(rootView, id);
            if (topBarView == null) {
                break missingId;
            }

            // The cast throws a ClassCastException for a root that is not a ConstraintLayout.
            return new JdMineGuideActivityWidgetBinding((ConstraintLayout) rootView, statusBar, topBarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
