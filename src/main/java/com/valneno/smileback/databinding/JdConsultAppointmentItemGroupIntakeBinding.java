/*
 * Binds the jd_consult_appointment_item_group_intake layout: a plain LinearLayout root with an
 * icon image and a text view. inflate creates the view and hands it to bind, which requires both
 * children before returning the holder. getRoot returns the root typed as LinearLayout.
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

public final class JdConsultAppointmentItemGroupIntakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinImageView ivIcon;

  @NonNull
  public final QSSkinTextView tvText;

  private JdConsultAppointmentItemGroupIntakeBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinImageView ivIcon, @NonNull QSSkinTextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentItemGroupIntakeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentItemGroupIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_appointment_item_group_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentItemGroupIntakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout uses the ids iv_icon and tv_text, which map onto the fields ivIcon and tvText.
      id = R.id.iv_icon;
      QSSkinImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      QSSkinTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new JdConsultAppointmentItemGroupIntakeBinding((LinearLayout) rootView, ivIcon, tvText);
    }
    // The last assigned id is the missing one, so a missing tv_text reports that name even though
    // iv_icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
