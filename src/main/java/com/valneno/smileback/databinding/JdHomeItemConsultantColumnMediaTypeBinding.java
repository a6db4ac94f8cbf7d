/*
 * Binds a layout whose root is itself a QSSkinButtonView with no child views to look up, so bind
 * only checks the root and casts it. The inflate overloads follow the same parent and attach rules
 * as the sibling bindings.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdHomeItemConsultantColumnMediaTypeBinding implements ViewBinding {
  @NonNull
  private final QSSkinButtonView rootView;

  private JdHomeItemConsultantColumnMediaTypeBinding(@NonNull QSSkinButtonView rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the whole inflated view, since the button is the entire layout.
   */
  @Override
  @NonNull
  public QSSkinButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemConsultantColumnMediaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemConsultantColumnMediaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_home_item_consultant_column_media_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemConsultantColumnMediaTypeBinding bind(@NonNull View rootView) {
    // Without child lookups, this null check is the only validation; a non-null root of another
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdHomeItemConsultantColumnMediaTypeBinding((QSSkinButtonView) rootView);
  }
}
