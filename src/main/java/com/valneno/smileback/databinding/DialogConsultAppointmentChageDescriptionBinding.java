/*
 * Binds a dialog layout whose root is a skinned LinearLayout and exposes two title text views, a
 * content container, a bottom button bar, a cancel text view and a confirm layout. The inflate
 * methods build a detached root, attach it to a parent only on request and pass it to bind. bind
 * finds the six children by ID in order, casts the root and stores everything in final fields. The
 * first missing ID ends in a NullPointerException carrying its name.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogConsultAppointmentChageDescriptionBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView cancelBtn;

  @NonNull
  public final QSSkinLinearLayout confirmBtn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout layoutBottomBtn;

  @NonNull
  public final QSSkinTextView titleBottom;

  @NonNull
  public final QSSkinTextView titleTop;

  private DialogConsultAppointmentChageDescriptionBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView cancelBtn, @NonNull QSSkinLinearLayout confirmBtn,
      @NonNull LinearLayout content, @NonNull LinearLayout layoutBottomBtn,
      @NonNull QSSkinTextView titleBottom, @NonNull QSSkinTextView titleTop) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.content = content;
    this.layoutBottomBtn = layoutBottomBtn;
    this.titleBottom = titleBottom;
    this.titleTop = titleTop;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultAppointmentChageDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created on its own and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultAppointmentChageDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent for the root's layout params,
    // while the check below decides whether to attach.
    View root = inflater.inflate(R.layout.dialog_consult_appointment_chage_description, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultAppointmentChageDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both cancel_btn and title_top are absent,
      // the error names cancel_btn.
      id = R.id.cancel_btn;
      QSSkinTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      QSSkinLinearLayout confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_bottom_btn;
      LinearLayout layoutBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBtn == null) {
        break missingId;
      }

      id = R.id.title_bottom;
      QSSkinTextView titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.title_top;
      QSSkinTextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      // The cast runs after the children are found, so a root of another type gives
      // ClassCastException, not the missing-view message.
      return new DialogConsultAppointmentChageDescriptionBinding((QSSkinLinearLayout) rootView,
          cancelBtn, confirmBtn, content, layoutBottomBtn, titleBottom, titleTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
