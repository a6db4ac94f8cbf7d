/*
 * Wraps an inflated item layout: a ConstraintLayout root plus fourteen required child views (three
 * images, four QMUI layouts and seven text views), held in public final fields. Callers either
 * inflate the layout, optionally attaching it to a parent, or hand an existing root to bind. Both
 * paths reach bind, which looks up every child in a fixed order and creates the binding only when
 * all are present. A missing child stops the lookup at that point and raises an exception naming
 * its id, so a constructed binding never has a null field.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdScheduleItemListConsultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imgConsult;

  @NonNull
  public final AppCompatImageView imgConsultAddress;

  @NonNull
  public final AppCompatImageView imgConsultStatus;

  @NonNull
  public final QMUILinearLayout layoutConsultAddress;

  @NonNull
  public final QMUIConstraintLayout layoutConsultHeader;

  @NonNull
  public final QMUILinearLayout layoutConsultTime;

  @NonNull
  public final QMUIConstraintLayout layoutHeaderGray;

  @NonNull
  public final AppCompatTextView textConsultAddress;

  @NonNull
  public final AppCompatTextView textConsultHeaderName;

  @NonNull
  public final AppCompatTextView textConsultHeaderTitle;

  @NonNull
  public final AppCompatTextView textConsultName;

  @NonNull
  public final AppCompatTextView textConsultSubTitle;

  @NonNull
  public final AppCompatTextView textConsultTime;

  @NonNull
  public final AppCompatTextView textConsultTimes;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private JdScheduleItemListConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView imgConsult, @NonNull AppCompatImageView imgConsultAddress,
      @NonNull AppCompatImageView imgConsultStatus, @NonNull QMUILinearLayout layoutConsultAddress,
      @NonNull QMUIConstraintLayout layoutConsultHeader, @NonNull QMUILinearLayout layoutConsultTime,
      @NonNull QMUIConstraintLayout layoutHeaderGray, @NonNull AppCompatTextView textConsultAddress,
      @NonNull AppCompatTextView textConsultHeaderName,
      @NonNull AppCompatTextView textConsultHeaderTitle, @NonNull AppCompatTextView textConsultName,
      @NonNull AppCompatTextView textConsultSubTitle, @NonNull AppCompatTextView textConsultTime,
      @NonNull AppCompatTextView textConsultTimes) {
    this.rootView = rootView;
    this.imgConsult = imgConsult;
    this.imgConsultAddress = imgConsultAddress;
    this.imgConsultStatus = imgConsultStatus;
    this.layoutConsultAddress = layoutConsultAddress;
    this.layoutConsultHeader = layoutConsultHeader;
    this.layoutConsultTime = layoutConsultTime;
    this.layoutHeaderGray = layoutHeaderGray;
    this.textConsultAddress = textConsultAddress;
    this.textConsultHeaderName = textConsultHeaderName;
    this.textConsultHeaderTitle = textConsultHeaderTitle;
    this.textConsultName = textConsultName;
    this.textConsultSubTitle = textConsultSubTitle;
    this.textConsultTime = textConsultTime;
    this.textConsultTimes = textConsultTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleItemListConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no parent-based layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleItemListConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns the layout root itself rather
    // than the parent. When a parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.jd_schedule_item_list_consult, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdScheduleItemListConsultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.imgConsult;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      QMUIRadiusImageView imgConsult = ViewBindings.findChildViewById(rootView, id);
      if (imgConsult == null) {
        break missingId;
      }

      // Example: if imgConsult is found but nothing has this id, id still holds
      // R.id.imgConsultAddress when the break fires, and the message below ends with that id's
      // resource name.
      id = R.id.imgConsultAddress;
      AppCompatImageView imgConsultAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultAddress == null) {
        break missingId;
      }

      id = R.id.imgConsultStatus;
      AppCompatImageView imgConsultStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultStatus == null) {
        break missingId;
      }

      id = R.id.layoutConsultAddress;
      QMUILinearLayout layoutConsultAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultAddress == null) {
        break missingId;
      }

      id = R.id.layoutConsultHeader;
      QMUIConstraintLayout layoutConsultHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultHeader == null) {
        break missingId;
      }

      id = R.id.layoutConsultTime;
      QMUILinearLayout layoutConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultTime == null) {
        break missingId;
      }

      // The same id name is looked up by the course item binding as well. Each search is scoped to
      // its own root, so the two do not conflict.
      id = R.id.layoutHeaderGray;
      QMUIConstraintLayout layoutHeaderGray = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderGray == null) {
        break missingId;
      }

      id = R.id.textConsultAddress;
      AppCompatTextView textConsultAddress = ViewBindings.findChildViewById(rootView, id);
      if (textConsultAddress == null) {
        break missingId;
      }

      id = R.id.textConsultHeaderName;
      AppCompatTextView textConsultHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (textConsultHeaderName == null) {
        break missingId;
      }

      id = R.id.textConsultHeaderTitle;
      AppCompatTextView textConsultHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textConsultHeaderTitle == null) {
        break missingId;
      }

      id = R.id.textConsultName;
      AppCompatTextView textConsultName = ViewBindings.findChildViewById(rootView, id);
      if (textConsultName == null) {
        break missingId;
      }

      id = R.id.textConsultSubTitle;
      AppCompatTextView textConsultSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textConsultSubTitle == null) {
        break missingId;
      }

      id = R.id.textConsultTime;
      AppCompatTextView textConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (textConsultTime == null) {
        break missingId;
      }

      id = R.id.textConsultTimes;
      AppCompatTextView textConsultTimes = ViewBindings.findChildViewById(rootView, id);
      if (textConsultTimes == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new JdScheduleItemListConsultBinding((ConstraintLayout) rootView, imgConsult,
          imgConsultAddress, imgConsultStatus, layoutConsultAddress, layoutConsultHeader,
          layoutConsultTime, layoutHeaderGray, textConsultAddress, textConsultHeaderName,
          textConsultHeaderTitle, textConsultName, textConsultSubTitle, textConsultTime,
          textConsultTimes);
    }
    // getResourceName gives the package-qualified name of the id, so the error names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
