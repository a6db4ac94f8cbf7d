/*
 * Binds a row with an image icon and a skinned text view under a QSSkinLinearLayout root. inflate
 * produces the view tree and delegates to bind. bind resolves icon, then text, and fails at the
 * first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemConsultRoomAssessTaskBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final QSSkinTextView text;

  private ItemConsultRoomAssessTaskBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull QSSkinTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultRoomAssessTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultRoomAssessTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, a null parent makes the
    // addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.item_consult_room_assess_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultRoomAssessTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is icon, then text; if both are absent, only icon is named in the exception.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      QSSkinTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it must be a QSSkinLinearLayout or a
      // ClassCastException results.
      return new ItemConsultRoomAssessTaskBinding((QSSkinLinearLayout) rootView, icon, text);
    }
    // The id left over from the failed lookup is turned into its resource name so the error
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
