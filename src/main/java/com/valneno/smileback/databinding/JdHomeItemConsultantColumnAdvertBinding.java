/*
 * Wraps the advert layout, whose QMUIConstraintLayout root holds a single QMUIRadiusImageView2,
 * ivAdvert. inflate builds the tree and calls bind, which requires that one child before
 * constructing the binding.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdHomeItemConsultantColumnAdvertBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivAdvert;

  private JdHomeItemConsultantColumnAdvertBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivAdvert) {
    this.rootView = rootView;
    this.ivAdvert = ivAdvert;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemConsultantColumnAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemConsultantColumnAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_home_item_consultant_column_advert, parent, false);
    // When attachToParent is true, parent must be non-null; the add happens after inflation, so
    // layout params come from parent whenever one is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemConsultantColumnAdvertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With a single lookup, any failure here reports ivAdvert's resource name.
    missingId: {
      id = R.id.ivAdvert;
      QMUIRadiusImageView2 ivAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvert == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a QMUIConstraintLayout.
      return new JdHomeItemConsultantColumnAdvertBinding((QMUIConstraintLayout) rootView, ivAdvert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
