/*
 * Binds the eight child views of a layout inflated directly into a caller-supplied parent, which
 * then serves as the binding's root. inflate requires a non-null parent, adds the layout's
 * contents to it, and calls bind on that same parent. bind resolves each required child by ID in a
 * fixed order. It either returns a binding holding all of them or throws NullPointerException
 * naming the first ID it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseUniPromotionTimeViewBinding implements ViewBinding {
  /**
   * Typed as View, with no cast, so any view holding the required children can be bound; after
   * inflate it is the parent itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout dayLayout;

  @NonNull
  public final AppCompatTextView dayUnit;

  @NonNull
  public final AppCompatTextView dayView;

  @NonNull
  public final AppCompatTextView hourUnit;

  @NonNull
  public final QSSkinButtonView hourView;

  @NonNull
  public final AppCompatTextView minuteUnit;

  @NonNull
  public final QSSkinButtonView minuteView;

  @NonNull
  public final QSSkinButtonView secondView;

  private JdCourseUniPromotionTimeViewBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout dayLayout, @NonNull AppCompatTextView dayUnit,
      @NonNull AppCompatTextView dayView, @NonNull AppCompatTextView hourUnit,
      @NonNull QSSkinButtonView hourView, @NonNull AppCompatTextView minuteUnit,
      @NonNull QSSkinButtonView minuteView, @NonNull QSSkinButtonView secondView) {
    this.rootView = rootView;
    this.dayLayout = dayLayout;
    this.dayUnit = dayUnit;
    this.dayView = dayView;
    this.hourUnit = hourUnit;
    this.hourView = hourView;
    this.minuteUnit = minuteUnit;
    this.minuteView = minuteView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because parent is non-null, the two-argument LayoutInflater.inflate attaches the inflated
   * content to it, and bind then searches parent for the children. The explicit null check turns a
   * missing parent into a NullPointerException named parent.
   */
  @NonNull
  public static JdCourseUniPromotionTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_course_uni_promotion_time_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseUniPromotionTimeViewBinding bind(@NonNull View rootView) {
    // The labeled block missingId gives every failed lookup a single exit: break skips the
    // constructor call and lands on the error path with id still set to the ID that was just
    // tried.
    int id;
    missingId: {
      id = R.id.dayLayout;
      QMUILinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.dayUnit;
      AppCompatTextView dayUnit = ViewBindings.findChildViewById(rootView, id);
      if (dayUnit == null) {
        break missingId;
      }

      id = R.id.dayView;
      AppCompatTextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.hourUnit;
      AppCompatTextView hourUnit = ViewBindings.findChildViewById(rootView, id);
      if (hourUnit == null) {
        break missingId;
      }

      id = R.id.hourView;
      QSSkinButtonView hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      id = R.id.minuteUnit;
      AppCompatTextView minuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (minuteUnit == null) {
        break missingId;
      }

      id = R.id.minuteView;
      QSSkinButtonView minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      // secondView is the last lookup, so reaching the constructor means all eight views were
      // found.
      id = R.id.secondView;
      QSSkinButtonView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new JdCourseUniPromotionTimeViewBinding(rootView, dayLayout, dayUnit, dayView, hourUnit, hourView, minuteUnit, minuteView, secondView);
    }
    // For a missing dayUnit, getResourceName returns the package:type/entry name ending in
    // :id/dayUnit, and the exception message is that name appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
