/*
 * Binds the 12 views of the jd_widget_course_middle_provider layout, a tree with a RelativeLayout
 * root, to final fields. The inflate overloads create the tree and pass its root to bind. bind
 * finds each required id in the declared order and hands the views to the private constructor, or
 * throws a NullPointerException naming the first id it cannot find. As a result, an instance
 * exists only when all of its fields are non-null.
 */
package com.valneno.module.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.widget.R;

public final class JdWidgetCourseMiddleProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCourseMiddleBg;

  @NonNull
  public final ImageView imgCourseMiddleEmpty;

  /**
   * layoutCourseMiddleCard, layoutCourseMiddleCardData and layoutCourseMiddleCardNoData are
   * separate references that nothing here links or toggles, so switching which one is shown is
   * left to the caller.
   */
  @NonNull
  public final RelativeLayout layoutCourseMiddleCard;

  @NonNull
  public final RelativeLayout layoutCourseMiddleCardData;

  @NonNull
  public final RelativeLayout layoutCourseMiddleCardNoData;

  @NonNull
  public final RelativeLayout layoutCourseMiddleData;

  /**
   * Find and My are LinearLayouts while the other layout fields are RelativeLayouts; if a view
   * with this id is inflated as another class, bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutCourseMiddleFind;

  @NonNull
  public final RelativeLayout layoutCourseMiddleLogin;

  @NonNull
  public final LinearLayout layoutCourseMiddleMy;

  @NonNull
  public final TextView textCourseMiddleCenter;

  @NonNull
  public final TextView textCourseMiddleName;

  @NonNull
  public final TextView textCourseMiddleProgress;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private JdWidgetCourseMiddleProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCourseMiddleBg, @NonNull ImageView imgCourseMiddleEmpty,
      @NonNull RelativeLayout layoutCourseMiddleCard,
      @NonNull RelativeLayout layoutCourseMiddleCardData,
      @NonNull RelativeLayout layoutCourseMiddleCardNoData,
      @NonNull RelativeLayout layoutCourseMiddleData, @NonNull LinearLayout layoutCourseMiddleFind,
      @NonNull RelativeLayout layoutCourseMiddleLogin, @NonNull LinearLayout layoutCourseMiddleMy,
      @NonNull TextView textCourseMiddleCenter, @NonNull TextView textCourseMiddleName,
      @NonNull TextView textCourseMiddleProgress) {
    this.rootView = rootView;
    this.imgCourseMiddleBg = imgCourseMiddleBg;
    this.imgCourseMiddleEmpty = imgCourseMiddleEmpty;
    this.layoutCourseMiddleCard = layoutCourseMiddleCard;
    this.layoutCourseMiddleCardData = layoutCourseMiddleCardData;
    this.layoutCourseMiddleCardNoData = layoutCourseMiddleCardNoData;
    this.layoutCourseMiddleData = layoutCourseMiddleData;
    this.layoutCourseMiddleFind = layoutCourseMiddleFind;
    this.layoutCourseMiddleLogin = layoutCourseMiddleLogin;
    this.layoutCourseMiddleMy = layoutCourseMiddleMy;
    this.textCourseMiddleCenter = textCourseMiddleCenter;
    this.textCourseMiddleName = textCourseMiddleName;
    this.textCourseMiddleProgress = textCourseMiddleProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdWidgetCourseMiddleProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdWidgetCourseMiddleProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the layout's own root, not the parent, and
    // attaches below only on request.
    View root = inflater.inflate(R.layout.jd_widget_course_middle_provider, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdWidgetCourseMiddleProviderBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    // Each lookup sets id before it searches, so a break leaves the id of the missing view in
    // place for the error path after the block.
    missingId: {
      id = R.id.imgCourseMiddleBg;
      ImageView imgCourseMiddleBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseMiddleBg == null) {
        break missingId;
      }

      id = R.id.imgCourseMiddleEmpty;
      ImageView imgCourseMiddleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseMiddleEmpty == null) {
        break missingId;
      }

      id = R.id.layoutCourseMiddleCard;
      RelativeLayout layoutCourseMiddleCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseMiddleCard == null) {
        break missingId;
      }

      id = R.id.layoutCourseMiddleCardData;
      RelativeLayout layoutCourseMiddleCardData = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseMiddleCardData == null) {
        break missingId;
      }

      id = R.id.layoutCourseMiddleCardNoData;
      RelativeLayout layoutCourseMiddleCardNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseMiddleCardNoData == null) {
        break missingId;
      }

      id = R.id.layoutCourseMiddleData;
      RelativeLayout layoutCourseMiddleData = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseMiddleData == null) {
        break missingId;
      }

      id = R.id.layoutCourseMiddleFind;
      LinearLayout layoutCourseMiddleFind = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseMiddleFind == null) {
        break missingId;
      }

      id = R.id.layoutCourseMiddleLogin;
      RelativeLayout layoutCourseMiddleLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseMiddleLogin == null) {
        break missingId;
      }

      id = R.id.layoutCourseMiddleMy;
      LinearLayout layoutCourseMiddleMy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseMiddleMy == null) {
        break missingId;
      }

      id = R.id.textCourseMiddleCenter;
      TextView textCourseMiddleCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCourseMiddleCenter == null) {
        break missingId;
      }

      id = R.id.textCourseMiddleName;
      TextView textCourseMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (textCourseMiddleName == null) {
        break missingId;
      }

      id = R.id.textCourseMiddleProgress;
      TextView textCourseMiddleProgress = ViewBindings.findChildViewById(rootView, id);
      if (textCourseMiddleProgress == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all 12 lookups, so a missing view is reported
      // before a wrong root type would be.
      return new JdWidgetCourseMiddleProviderBinding((RelativeLayout) rootView, imgCourseMiddleBg,
          imgCourseMiddleEmpty, layoutCourseMiddleCard, layoutCourseMiddleCardData,
          layoutCourseMiddleCardNoData, layoutCourseMiddleData, layoutCourseMiddleFind,
          layoutCourseMiddleLogin, layoutCourseMiddleMy, textCourseMiddleCenter,
          textCourseMiddleName, textCourseMiddleProgress);
    }
    // Example: if the first ten lookups succeed and textCourseMiddleName is absent, id is
    // R.id.textCourseMiddleName here, and the message ends with a name of the form
    // package:id/textCourseMiddleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
