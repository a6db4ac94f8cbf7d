/*
 * Binds the intake_plan_item_detail_consultant layout, whose root is a QMUILinearLayout, to typed
 * fields. The root is also exposed as contentLayout. inflate builds the root, optionally adds it
 * to a parent, and hands it to bind. bind finds the other five views by ID in a fixed order and
 * throws on the first one it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class IntakePlanItemDetailConsultantBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  /**
   * Same instance as the root view: bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final QMUILinearLayout contentLayout;

  @NonNull
  public final QMUIFrameLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView recommendView;

  @NonNull
  public final AppCompatTextView textView;

  private IntakePlanItemDetailConsultantBinding(@NonNull QMUILinearLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull QMUILinearLayout contentLayout,
      @NonNull QMUIFrameLayout imageLayout, @NonNull ImageView imageView,
      @NonNull TextView recommendView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.contentLayout = contentLayout;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.recommendView = recommendView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntakePlanItemDetailConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntakePlanItemDetailConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. Attaching is done separately
    // below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.intake_plan_item_detail_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntakePlanItemDetailConsultantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_layout;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // This step needs no lookup, but the cast happens early. Once background_layout has been
      // found, a root of any other type throws ClassCastException before the later IDs are
      // checked.
      QMUILinearLayout contentLayout = (QMUILinearLayout) rootView;

      id = R.id.image_layout;
      QMUIFrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recommend_view;
      TextView recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so the first two arguments refer
      // to the same object.
      return new IntakePlanItemDetailConsultantBinding((QMUILinearLayout) rootView,
          backgroundLayout, contentLayout, imageLayout, imageView, recommendView, textView);
    }
    // id holds whichever lookup failed last, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
