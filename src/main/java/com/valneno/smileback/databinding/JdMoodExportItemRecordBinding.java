/*
 * Wraps one row of the jd_mood_export_item_record layout: a skin linear layout root holding a
 * count text and a title text. inflate builds the row, optionally under a parent, and passes its
 * root to bind. bind checks countView and then titleView, and returns the binding or throws naming
 * the missing one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdMoodExportItemRecordBinding implements ViewBinding {
  /**
   * The root itself is a skin linear layout, so getRoot returns that type directly and bind casts
   * to it.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView titleView;

  private JdMoodExportItemRecordBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull TextView countView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.countView = countView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodExportItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodExportItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row root is returned. A parent such as a list container still
    // supplies the row's layout params.
    View root = inflater.inflate(R.layout.jd_mood_export_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodExportItemRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // countView is checked first, so if both views are missing the message names countView.
    missingId: {
      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when both text views exist. The cast requires the row root to be a
      // QSSkinLinearLayout.
      return new JdMoodExportItemRecordBinding((QSSkinLinearLayout) rootView, countView, titleView);
    }
    // Turns the numeric id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
