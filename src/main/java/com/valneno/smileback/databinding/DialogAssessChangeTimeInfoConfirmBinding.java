/*
 * Binds a dialog layout whose root is a ConstraintLayout and exposes two QMUI alpha text buttons,
 * a title, three LinearLayoutCompat rows, an info container and three text views. The inflate
 * methods create a standalone root, add it to a parent only on request, then call bind. Every
 * inflate path therefore ends in the same checks: bind resolves ten views in order and casts the
 * root. Any missing ID stops binding with an exception that names that ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class DialogAssessChangeTimeInfoConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIAlphaTextView btnTitleTextDialogLeft;

  @NonNull
  public final QMUIAlphaTextView btnTitleTextDialogRight;

  @NonNull
  public final LinearLayoutCompat layoutInfo;

  @NonNull
  public final LinearLayoutCompat line1;

  @NonNull
  public final LinearLayoutCompat line2;

  @NonNull
  public final LinearLayoutCompat line3;

  @NonNull
  public final AppCompatTextView newCmTip;

  @NonNull
  public final AppCompatTextView newGenderTip;

  @NonNull
  public final AppCompatTextView timeYMD;

  @NonNull
  public final AppCompatTextView tvDialogTitleTextTitle;

  private DialogAssessChangeTimeInfoConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAlphaTextView btnTitleTextDialogLeft,
      @NonNull QMUIAlphaTextView btnTitleTextDialogRight,
      @NonNull LinearLayoutCompat layoutInfo, @NonNull LinearLayoutCompat line1,
      @NonNull LinearLayoutCompat line2, @NonNull LinearLayoutCompat line3,
      @NonNull AppCompatTextView newCmTip, @NonNull AppCompatTextView newGenderTip,
      @NonNull AppCompatTextView timeYMD, @NonNull AppCompatTextView tvDialogTitleTextTitle) {
    this.rootView = rootView;
    this.btnTitleTextDialogLeft = btnTitleTextDialogLeft;
    this.btnTitleTextDialogRight = btnTitleTextDialogRight;
    this.layoutInfo = layoutInfo;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.newCmTip = newCmTip;
    this.newGenderTip = newGenderTip;
    this.timeYMD = timeYMD;
    this.tvDialogTitleTextTitle = tvDialogTitleTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssessChangeTimeInfoConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: there is no parent to supply layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssessChangeTimeInfoConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, when given, only supplies layout params for the
    // root, and attaching is done by hand below, so the root view, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.dialog_assess_change_time_info_confirm, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssessChangeTimeInfoConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup assigns id first, so a break leaves id holding the ID that failed; if
      // btnTitleTextDialogLeft is missing, the message names that ID.
      id = R.id.btnTitleTextDialogLeft;
      QMUIAlphaTextView btnTitleTextDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleTextDialogLeft == null) {
        break missingId;
      }

      id = R.id.btnTitleTextDialogRight;
      QMUIAlphaTextView btnTitleTextDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleTextDialogRight == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayoutCompat layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // line1, line2 and line3 are looked up separately, so each must exist under the root with
      // its own ID.
      id = R.id.line1;
      LinearLayoutCompat line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayoutCompat line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayoutCompat line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.new_cm_tip;
      AppCompatTextView newCmTip = ViewBindings.findChildViewById(rootView, id);
      if (newCmTip == null) {
        break missingId;
      }

      id = R.id.new_gender_tip;
      AppCompatTextView newGenderTip = ViewBindings.findChildViewById(rootView, id);
      if (newGenderTip == null) {
        break missingId;
      }

      id = R.id.timeYMD;
      AppCompatTextView timeYMD = ViewBindings.findChildViewById(rootView, id);
      if (timeYMD == null) {
        break missingId;
      }

      id = R.id.tvDialogTitleTextTitle;
      AppCompatTextView tvDialogTitleTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleTextTitle == null) {
        break missingId;
      }

      // The cast happens only after all ten lookups succeed; a root that is not a ConstraintLayout
      // then fails with ClassCastException instead of the missing-ID message.
      return new DialogAssessChangeTimeInfoConfirmBinding((ConstraintLayout) rootView,
          btnTitleTextDialogLeft, btnTitleTextDialogRight, layoutInfo, line1, line2, line3,
          newCmTip, newGenderTip, timeYMD, tvDialogTitleTextTitle);
    }
    // Reached only through a break, so id is the first ID in lookup order whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
