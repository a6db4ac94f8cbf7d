/*
 * Wraps one inflated consult_item_health_expert_content_list layout, exposing the oval and
 * textContent children as final fields beside a private QMUIConstraintLayout root. The inflate
 * overloads funnel into bind, which finds both children before constructing the object, so a
 * binding never holds a null view.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ConsultItemHealthExpertContentListBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout oval;

  @NonNull
  public final QSSkinTextView textContent;

  private ConsultItemHealthExpertContentListBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QSSkinLinearLayout oval, @NonNull QSSkinTextView textContent) {
    this.rootView = rootView;
    this.oval = oval;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemHealthExpertContentListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemHealthExpertContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the new root; a parent, if passed,
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.consult_item_health_expert_content_list, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemHealthExpertContentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // oval is looked up first, so if both ids are absent only oval is reported.
    missingId: {
      id = R.id.oval;
      QSSkinLinearLayout oval = ViewBindings.findChildViewById(rootView, id);
      if (oval == null) {
        break missingId;
      }

      id = R.id.textContent;
      QSSkinTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The root must be a QMUIConstraintLayout, otherwise this cast throws ClassCastException.
      return new ConsultItemHealthExpertContentListBinding((QMUIConstraintLayout) rootView, oval,
          textContent);
    }
    // Converts the id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
