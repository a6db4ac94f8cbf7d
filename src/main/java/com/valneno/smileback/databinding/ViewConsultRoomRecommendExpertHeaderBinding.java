/*
 * Wraps the view_consult_room_recommend_expert_header layout, whose root is a QSSkinLinearLayout
 * and which exposes no child views. inflate hands the view to bind, which only checks the root for
 * null and casts it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ViewConsultRoomRecommendExpertHeaderBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  private ViewConsultRoomRecommendExpertHeaderBinding(@NonNull QSSkinLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultRoomRecommendExpertHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultRoomRecommendExpertHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. parent must be non-null if attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_consult_room_recommend_expert_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultRoomRecommendExpertHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. The cast below still requires
    // a QSSkinLinearLayout root and throws ClassCastException for any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewConsultRoomRecommendExpertHeaderBinding((QSSkinLinearLayout) rootView);
  }
}
