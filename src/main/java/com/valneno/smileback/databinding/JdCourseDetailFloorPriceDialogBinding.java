/*
 * Builds a typed holder for a dialog layout whose root is a skinnable linear layout holding a
 * close image, a confirm button, a divider image and title, price and time texts. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or pass an
 * already inflated view to bind directly. bind resolves every child by id once, so later code
 * reads the public fields instead of repeating lookups. It fails at once, naming the missing id's
 * resource, if the layout lacks any of the six.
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
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseDetailFloorPriceDialogBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it with its concrete skin type so
   * callers need no cast.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinImageView btnClose;

  @NonNull
  public final QSSkinButtonView btnSure;

  @NonNull
  public final QSSkinImageView line;

  @NonNull
  public final QSSkinTextView textPrice;

  @NonNull
  public final QSSkinTextView textTime;

  @NonNull
  public final QSSkinTextView textTitle;

  private JdCourseDetailFloorPriceDialogBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinImageView btnClose, @NonNull QSSkinButtonView btnSure,
      @NonNull QSSkinImageView line, @NonNull QSSkinTextView textPrice,
      @NonNull QSSkinTextView textTime, @NonNull QSSkinTextView textTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSure = btnSure;
    this.line = line;
    this.textPrice = textPrice;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailFloorPriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root comes back detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailFloorPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs; a given parent only supplies layout params here. attachToParent true
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.jd_course_detail_floor_price_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailFloorPriceDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first one that returns null leaves the block with id still
    // holding that view's id, and only that path reaches the lines after the block.
    missingId: {
      id = R.id.btnClose;
      QSSkinImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSure;
      QSSkinButtonView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.line;
      QSSkinImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textPrice;
      QSSkinTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTime;
      QSSkinTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      QSSkinTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a QSSkinLinearLayout; binding any other root view
      // throws ClassCastException even when all six children are found.
      return new JdCourseDetailFloorPriceDialogBinding((QSSkinLinearLayout) rootView, btnClose,
          btnSure, line, textPrice, textTime, textTitle);
    }
    // Turns the numeric id into its full resource name for the message, so a missing btnSure is
    // reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
