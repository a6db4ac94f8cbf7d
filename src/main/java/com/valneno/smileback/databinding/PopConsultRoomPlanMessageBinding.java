/*
 * Binds the pop_consult_room_plan_message layout to typed fields: its LinearLayout root, a
 * QSSkinImageView close and a QSSkinTextView message. It has the same flow as the intake message
 * binding, with inflate feeding bind, but inflates its own layout resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class PopConsultRoomPlanMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinImageView close;

  @NonNull
  public final QSSkinTextView message;

  private PopConsultRoomPlanMessageBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinImageView close, @NonNull QSSkinTextView message) {
    this.rootView = rootView;
    this.close = close;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopConsultRoomPlanMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopConsultRoomPlanMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; the inflater call itself never
    // attaches.
    View root = inflater.inflate(R.layout.pop_consult_room_plan_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopConsultRoomPlanMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This id comes from the com.valneno.module.msg R class, not this module's, so it
      // breaks if renamed there.
      id = com.valneno.module.msg.R.id.close;
      QSSkinImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // message is checked only after close is found, so a layout lacking both reports close.
      id = R.id.message;
      QSSkinTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new PopConsultRoomPlanMessageBinding((LinearLayout) rootView, close, message);
    }
    // getResourceName renders the failed id as package:type/entry, so a missing message gives a
    // name ending in id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
