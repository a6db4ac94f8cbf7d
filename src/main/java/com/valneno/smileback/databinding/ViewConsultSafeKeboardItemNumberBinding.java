/*
 * Gives typed access to view_consult_safe_keboard_item_number, a QSSkinLinearLayout root whose
 * QSSkinTextView, number, holds the key's label. Inflating and binding share one path: inflate
 * builds the view tree and hands it to bind. bind checks that the text view exists before it
 * creates the holder. If the text view is missing, a NullPointerException naming its resource ends
 * the call.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ViewConsultSafeKeboardItemNumberBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView number;

  private ViewConsultSafeKeboardItemNumberBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView number) {
    this.rootView = rootView;
    this.number = number;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultSafeKeboardItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached form: there is no parent, so the root's layout_ attributes are dropped
    // and it is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultSafeKeboardItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater on purpose. The conditional addView after it
    // is the only place the root joins parent, so the view cannot be added twice.
    View root = inflater.inflate(R.layout.view_consult_safe_keboard_item_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultSafeKeboardItemNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.number;
      // If no view with ID number exists beneath rootView, the result is null and control breaks
      // to the exception below.
      QSSkinTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Both references come from the same inflated tree. The root cast succeeds only if that
      // tree's top is a QSSkinLinearLayout.
      return new ViewConsultSafeKeboardItemNumberBinding((QSSkinLinearLayout) rootView, number);
    }
    // Only reached through the break. At that point id names the absent text view, and the
    // exception reports it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
