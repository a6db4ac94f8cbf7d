/*
 * Binds the dialog_consult_intake_time_full layout to typed references: a title, two description
 * text views (desc and desc2), one btnOK button and two views named as dividers. The inflate
 * overloads inflate this layout and pass the root to bind. bind resolves six IDs in a fixed order
 * and calls the private constructor only after every one is found, throwing a NullPointerException
 * that names the first missing ID otherwise.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class DialogConsultIntakeTimeFullBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's outermost element has to be a
   * QSSkinConstraintLayout or a ClassCastException follows.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView bottomDivider;

  @NonNull
  public final QSSkinButtonView btnOK;

  @NonNull
  public final QSSkinTextView desc;

  @NonNull
  public final QSSkinTextView desc2;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  private DialogConsultIntakeTimeFullBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView bottomDivider, @NonNull QSSkinButtonView btnOK,
      @NonNull QSSkinTextView desc, @NonNull QSSkinTextView desc2, @NonNull QSSkinTextView title,
      @NonNull QSSkinLinearLayout topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnOK = btnOK;
    this.desc = desc;
    this.desc2 = desc2;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultIntakeTimeFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the parent only shapes layout parameters. If attachToParent is
   * true, addView is called on the parent directly, so it must be non-null.
   */
  @NonNull
  public static DialogConsultIntakeTimeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_intake_time_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultIntakeTimeFullBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      QSSkinView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The btnOK field comes from the ID btn_o_k.
      id = R.id.btn_o_k;
      QSSkinButtonView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.desc;
      QSSkinTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // desc and desc2 are separate required IDs, and each missing one is reported under its own
      // name.
      id = R.id.desc2;
      QSSkinTextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null. If desc2 were absent, id would be
      // R.id.desc2 at the break, title and topDivider would go unchecked, and the message would
      // end in ":id/desc2".
      return new DialogConsultIntakeTimeFullBinding((QSSkinConstraintLayout) rootView, bottomDivider,
          btnOK, desc, desc2, title, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
