/*
 * Wraps a list-item layout whose root is a QMUILinearLayout with no child views bound, so the
 * binding holds only its root. Both inflate overloads end in bind, which checks for null and then
 * casts.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdConsultantListItemNoResultBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  private JdConsultantListItemNoResultBinding(@NonNull QMUILinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantListItemNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultantListItemNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consultant_list_item_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultantListItemNoResultBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is the only guard. A null root throws with the
    // message rootView instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a QMUILinearLayout throws ClassCastException here.
    return new JdConsultantListItemNoResultBinding((QMUILinearLayout) rootView);
  }
}
