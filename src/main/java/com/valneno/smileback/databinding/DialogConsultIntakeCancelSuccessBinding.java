/*
 * Binds the dialog_consult_intake_cancel_success layout to typed references: an AppCompatImageView
 * icon, a title, a description, a single btnOK button and two views named as dividers. inflate
 * creates the view tree and hands it to bind. bind resolves six IDs under the root in order and
 * builds the binding only when all six exist, so every public field is non-null once an instance
 * is returned.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class DialogConsultIntakeCancelSuccessBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout must have a QSSkinConstraintLayout as its
   * outermost element or a ClassCastException is thrown.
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
  public final AppCompatImageView icon;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  private DialogConsultIntakeCancelSuccessBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView bottomDivider, @NonNull QSSkinButtonView btnOK,
      @NonNull QSSkinTextView desc, @NonNull AppCompatImageView icon, @NonNull QSSkinTextView title,
      @NonNull QSSkinLinearLayout topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnOK = btnOK;
    this.desc = desc;
    this.icon = icon;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static DialogConsultIntakeCancelSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout parameters during inflation. Attaching
   * happens through addView afterwards, which requires a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static DialogConsultIntakeCancelSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_intake_cancel_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultIntakeCancelSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      QSSkinView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The btnOK field is looked up by the ID btn_o_k.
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

      // The icon is found as a plain AppCompatImageView, unlike the skinned views around it.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // Reached only if all six lookups succeed. A null at any step breaks out with id set to that
      // step's ID; a missing icon, say, leaves id as R.id.icon, and title and topDivider are never
      // searched.
      return new DialogConsultIntakeCancelSuccessBinding((QSSkinConstraintLayout) rootView,
          bottomDivider, btnOK, desc, icon, title, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
