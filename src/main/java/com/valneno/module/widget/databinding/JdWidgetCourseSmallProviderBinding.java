/*
 * Binds the 8 views of the jd_widget_course_small_provider layout to final fields; this layout's
 * root is a FrameLayout, not the RelativeLayout used by the other two bindings. Inflation goes
 * through bind, which finds each id in declared order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.valneno.module.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.widget.R;

public final class JdWidgetCourseSmallProviderBinding implements ViewBinding {
  /**
   * getRoot and the constructor both use FrameLayout, so bind's final cast throws
   * ClassCastException if the given root is any other type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCourseEmpty;

  @NonNull
  public final ImageView imgCourseSmallBg;

  @NonNull
  public final ImageView imgSmallShadow;

  @NonNull
  public final RelativeLayout layoutCourseData;

  @NonNull
  public final RelativeLayout layoutCourseSmallNo;

  @NonNull
  public final TextView textCourseSmallCenter;

  @NonNull
  public final TextView textCourseSmallName;

  @NonNull
  public final TextView textCourseSmallProgress;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private JdWidgetCourseSmallProviderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCourseEmpty, @NonNull ImageView imgCourseSmallBg,
      @NonNull ImageView imgSmallShadow, @NonNull RelativeLayout layoutCourseData,
      @NonNull RelativeLayout layoutCourseSmallNo, @NonNull TextView textCourseSmallCenter,
      @NonNull TextView textCourseSmallName, @NonNull TextView textCourseSmallProgress) {
    this.rootView = rootView;
    this.imgCourseEmpty = imgCourseEmpty;
    this.imgCourseSmallBg = imgCourseSmallBg;
    this.imgSmallShadow = imgSmallShadow;
    this.layoutCourseData = layoutCourseData;
    this.layoutCourseSmallNo = layoutCourseSmallNo;
    this.textCourseSmallCenter = textCourseSmallCenter;
    this.textCourseSmallName = textCourseSmallName;
    this.textCourseSmallProgress = textCourseSmallProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWidgetCourseSmallProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdWidgetCourseSmallProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the binding's root is the layout root rather than parent; attaching
    // happens below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_widget_course_small_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdWidgetCourseSmallProviderBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    // Each lookup stores its id before it searches, so a break leaves the id of the missing view
    // for the error path after the block.
    missingId: {
      id = R.id.imgCourseEmpty;
      ImageView imgCourseEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseEmpty == null) {
        break missingId;
      }

      id = R.id.imgCourseSmallBg;
      ImageView imgCourseSmallBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseSmallBg == null) {
        break missingId;
      }

      id = R.id.imgSmallShadow;
      ImageView imgSmallShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallShadow == null) {
        break missingId;
      }

      id = R.id.layoutCourseData;
      RelativeLayout layoutCourseData = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseData == null) {
        break missingId;
      }

      id = R.id.layoutCourseSmallNo;
      RelativeLayout layoutCourseSmallNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseSmallNo == null) {
        break missingId;
      }

      id = R.id.textCourseSmallCenter;
      TextView textCourseSmallCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCourseSmallCenter == null) {
        break missingId;
      }

      id = R.id.textCourseSmallName;
      TextView textCourseSmallName = ViewBindings.findChildViewById(rootView, id);
      if (textCourseSmallName == null) {
        break missingId;
      }

      id = R.id.textCourseSmallProgress;
      TextView textCourseSmallProgress = ViewBindings.findChildViewById(rootView, id);
      if (textCourseSmallProgress == null) {
        break missingId;
      }

      // The root is cast only after all 8 lookups succeed, so a missing view is reported ahead of
      // a wrong root type.
      return new JdWidgetCourseSmallProviderBinding((FrameLayout) rootView, imgCourseEmpty,
          imgCourseSmallBg, imgSmallShadow, layoutCourseData, layoutCourseSmallNo,
          textCourseSmallCenter, textCourseSmallName, textCourseSmallProgress);
    }
    // Example: if imgCourseEmpty and imgCourseSmallBg are found but imgSmallShadow is not, id
    // holds R.id.imgSmallShadow, and the message reports it as package:id/imgSmallShadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
