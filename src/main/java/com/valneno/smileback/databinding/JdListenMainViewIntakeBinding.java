/*
 * Binds the intake layout R.layout.jd_listen_main_view_intake to three typed children of its
 * ConstraintLayout root: a QSSkinButtonView, a QSSkinFrameLayout and a TextView. inflate produces
 * the root and calls bind, which looks the children up in a fixed order. bind constructs the
 * binding only if all three are found, and otherwise throws a NullPointerException naming the
 * first id that was missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class JdListenMainViewIntakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView detailView;

  @NonNull
  public final QSSkinFrameLayout tipLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, with all three references resolved.
   */
  private JdListenMainViewIntakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView detailView, @NonNull QSSkinFrameLayout tipLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.tipLayout = tipLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenMainViewIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenMainViewIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and a true attachToParent adds the root with addView on a
    // parent that must be non-null.
    View root = inflater.inflate(R.layout.jd_listen_main_view_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenMainViewIntakeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run detailView, tipLayout, then titleView. A break on any of them leaves id at
    // that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.detailView;
      QSSkinButtonView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      QSSkinFrameLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other root type throws
      // ClassCastException.
      return new JdListenMainViewIntakeBinding((ConstraintLayout) rootView, detailView, tipLayout,
          titleView);
    }
    // For example, if detailView is found but tipLayout is not, the message names R.id.tipLayout
    // even when titleView is also absent, because titleView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
