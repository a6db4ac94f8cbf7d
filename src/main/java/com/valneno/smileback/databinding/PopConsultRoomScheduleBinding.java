/*
 * Wraps the pop_consult_room_schedule layout, whose binding exposes only its QSSkinLinearLayout
 * root and no child views. inflate builds the tree and optionally adds it to a parent, and bind
 * checks the root for null and casts it.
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

public final class PopConsultRoomScheduleBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  private PopConsultRoomScheduleBinding(@NonNull QSSkinLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopConsultRoomScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopConsultRoomScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_consult_room_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopConsultRoomScheduleBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation; a null root fails with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new PopConsultRoomScheduleBinding((QSSkinLinearLayout) rootView);
  }
}
