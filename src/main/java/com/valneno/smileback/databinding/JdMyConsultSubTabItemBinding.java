/*
 * Binds the jd_my_consult_sub_tab_item layout, whose whole content is one QSSkinButtonView root
 * with no referenced children, so the binding holds only that root.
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

public final class JdMyConsultSubTabItemBinding implements ViewBinding {
  /**
   * Typed as QSSkinButtonView so that getRoot hands back the button type directly.
   */
  @NonNull
  private final QSSkinButtonView rootView;

  private JdMyConsultSubTabItemBinding(@NonNull QSSkinButtonView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QSSkinButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMyConsultSubTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMyConsultSubTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the button root itself rather than the parent, because attaching happens separately.
    View root = inflater.inflate(R.layout.jd_my_consult_sub_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMyConsultSubTabItemBinding bind(@NonNull View rootView) {
    // A cast would let null pass silently, so this check fails fast and names the rootView
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a QSSkinButtonView.
    return new JdMyConsultSubTabItemBinding((QSSkinButtonView) rootView);
  }
}
