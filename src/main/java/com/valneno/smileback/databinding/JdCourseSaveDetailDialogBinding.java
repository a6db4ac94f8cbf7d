/*
 * Binds the views of the jd_course_save_detail_dialog layout, whose root is a
 * QMUIConstraintLayout, to typed fields. Both inflate overloads inflate the layout detached and
 * optionally add it to a parent by hand. They then pass the new root to bind. bind looks up nine
 * required children by id in a fixed order and builds the binding only if all of them are found;
 * otherwise it throws, naming the first missing id. The root is cast to QMUIConstraintLayout only
 * at that final step.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * A view binding class for the file {@code jd_course_save_detail_dialog.xml}.
 */
public final class JdCourseSaveDetailDialogBinding implements ViewBinding {
  /**
   * Typed as the layout's root class, so getRoot returns it without a cast.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * saveLine is the only bound child that is not an AppCompatTextView; the other eight are text
   * views.
   */
  @NonNull
  public final QMUILinearLayout saveLine;

  @NonNull
  public final AppCompatTextView textCourseSaveDetailOpenVip;

  @NonNull
  public final AppCompatTextView textSaveDetailDiscountsPrice;

  @NonNull
  public final AppCompatTextView textSaveDetailDiscountsTitle;

  @NonNull
  public final AppCompatTextView textSaveDetailPrice;

  @NonNull
  public final AppCompatTextView textSaveDetailPriceTitle;

  @NonNull
  public final AppCompatTextView textSaveDetailRealPrice;

  @NonNull
  public final AppCompatTextView textSaveDetailSymbol;

  @NonNull
  public final AppCompatTextView textSaveDetailTitle;

  private JdCourseSaveDetailDialogBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout saveLine,
      @NonNull AppCompatTextView textCourseSaveDetailOpenVip,
      @NonNull AppCompatTextView textSaveDetailDiscountsPrice,
      @NonNull AppCompatTextView textSaveDetailDiscountsTitle,
      @NonNull AppCompatTextView textSaveDetailPrice,
      @NonNull AppCompatTextView textSaveDetailPriceTitle,
      @NonNull AppCompatTextView textSaveDetailRealPrice,
      @NonNull AppCompatTextView textSaveDetailSymbol,
      @NonNull AppCompatTextView textSaveDetailTitle) {
    this.rootView = rootView;
    this.saveLine = saveLine;
    this.textCourseSaveDetailOpenVip = textCourseSaveDetailOpenVip;
    this.textSaveDetailDiscountsPrice = textSaveDetailDiscountsPrice;
    this.textSaveDetailDiscountsTitle = textSaveDetailDiscountsTitle;
    this.textSaveDetailPrice = textSaveDetailPrice;
    this.textSaveDetailPriceTitle = textSaveDetailPriceTitle;
    this.textSaveDetailRealPrice = textSaveDetailRealPrice;
    this.textSaveDetailSymbol = textSaveDetailSymbol;
    this.textSaveDetailTitle = textSaveDetailTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseSaveDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a standalone tree with no parent, so the root gets no layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseSaveDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; a
    // non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.jd_course_save_detail_dialog, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent as true with a null parent
    // fails with a NullPointerException at addView, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, so getRoot returns the layout's own
    // QMUIConstraintLayout even when it was added to parent.
    return bind(root);
  }

  @NonNull
  public static JdCourseSaveDetailDialogBinding bind(@NonNull View rootView) {
    // id stays in scope past the labeled block so the code after it can report which lookup
    // failed.
    int id;
    missingId: {
      // Each step records the id before the lookup and breaks out at the first null. For example,
      // with both textSaveDetailPrice and textSaveDetailTitle absent, only textSaveDetailPrice is
      // reported, because it is looked up first.
      id = R.id.saveLine;
      QMUILinearLayout saveLine = ViewBindings.findChildViewById(rootView, id);
      if (saveLine == null) {
        break missingId;
      }

      id = R.id.textCourseSaveDetailOpenVip;
      AppCompatTextView textCourseSaveDetailOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (textCourseSaveDetailOpenVip == null) {
        break missingId;
      }

      id = R.id.textSaveDetailDiscountsPrice;
      AppCompatTextView textSaveDetailDiscountsPrice = ViewBindings.findChildViewById(rootView, id);
      if (textSaveDetailDiscountsPrice == null) {
        break missingId;
      }

      id = R.id.textSaveDetailDiscountsTitle;
      AppCompatTextView textSaveDetailDiscountsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSaveDetailDiscountsTitle == null) {
        break missingId;
      }

      id = R.id.textSaveDetailPrice;
      AppCompatTextView textSaveDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (textSaveDetailPrice == null) {
        break missingId;
      }

      id = R.id.textSaveDetailPriceTitle;
      AppCompatTextView textSaveDetailPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSaveDetailPriceTitle == null) {
        break missingId;
      }

      id = R.id.textSaveDetailRealPrice;
      AppCompatTextView textSaveDetailRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (textSaveDetailRealPrice == null) {
        break missingId;
      }

      id = R.id.textSaveDetailSymbol;
      AppCompatTextView textSaveDetailSymbol = ViewBindings.findChildViewById(rootView, id);
      if (textSaveDetailSymbol == null) {
        break missingId;
      }

      id = R.id.textSaveDetailTitle;
      AppCompatTextView textSaveDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSaveDetailTitle == null) {
        break missingId;
      }

      // The cast runs only after all nine children are found, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new JdCourseSaveDetailDialogBinding((QMUIConstraintLayout) rootView, saveLine,
          textCourseSaveDetailOpenVip, textSaveDetailDiscountsPrice, textSaveDetailDiscountsTitle,
          textSaveDetailPrice, textSaveDetailPriceTitle, textSaveDetailRealPrice,
          textSaveDetailSymbol, textSaveDetailTitle);
    }
    // Converts the failed numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
