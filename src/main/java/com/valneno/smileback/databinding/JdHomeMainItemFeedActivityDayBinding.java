/*
 * Binds a feed card layout from R.layout.jd_home_main_item_feed_activity_day whose
 * QSSkinConstraintLayout root holds a JDHomeMainFeedHeadView and an ImageView. bind looks up
 * headView, then imageView, and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.home.main.view.JDHomeMainFeedHeadView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdHomeMainItemFeedActivityDayBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final JDHomeMainFeedHeadView headView;

  @NonNull
  public final ImageView imageView;

  private JdHomeMainItemFeedActivityDayBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull JDHomeMainFeedHeadView headView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.headView = headView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainItemFeedActivityDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainItemFeedActivityDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but attached only through
    // addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_home_main_item_feed_activity_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainItemFeedActivityDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headView;
      JDHomeMainFeedHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // Reached only if headView was found, so a layout lacking both ids reports headView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a QSSkinConstraintLayout.
      return new JdHomeMainItemFeedActivityDayBinding((QSSkinConstraintLayout) rootView, headView,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
