/*
 * Wraps the jd_consultant_filter_nodata_header layout, whose root must be a QMUILinearLayout, and
 * exposes its consult_line_view child as consultLineView. The one-argument inflate delegates with
 * no parent. The three-argument one inflates, optionally attaches, then binds. bind looks the
 * child up and throws with its resource name if it is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdConsultantFilterNodataHeaderBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QSSkinView consultLineView;

  private JdConsultantFilterNodataHeaderBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QSSkinView consultLineView) {
    this.rootView = rootView;
    this.consultLineView = consultLineView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantFilterNodataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached, so the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultantFilterNodataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consultant_filter_nodata_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultantFilterNodataHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      QSSkinView consultLineView = ViewBindings.findChildViewById(rootView, R.id.consult_line_view);
      if (consultLineView == null) {
        id = R.id.consult_line_view;
        break missingId;
      }

      // The cast runs only after the child lookup succeeds, so a root of another type surfaces as
      // a ClassCastException rather than as the missing-view error.
      return new JdConsultantFilterNodataHeaderBinding((QMUILinearLayout) rootView, consultLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
