/*
 * Binds one today-live list item: a FrameLayout root with eight descendants, covering date and
 * title texts, a radius image, a live image inside a LinearLayout, a more label and a subscribe
 * button. The inflate overloads inflate the item layout and pass its root to bind. bind resolves
 * each child by ID in declaration order. A missing child aborts with an exception naming its ID,
 * so a returned binding always has all eight fields set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 课程首页-今日直播-item
 */

public final class JdCourseMainItemTodayLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomDateView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final ImageView liveImageView;

  /**
   * A plain LinearLayout, so children added to it are stacked in its orientation rather than
   * constrained.
   */
  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final QSSkinButtonView subscribeView;

  @NonNull
  public final TextView titleView;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private JdCourseMainItemTodayLiveBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomDateView, @NonNull TextView dateView,
      @NonNull QMUIRadiusImageView2 imageView, @NonNull ImageView liveImageView,
      @NonNull LinearLayout liveLayout, @NonNull TextView moreView,
      @NonNull QSSkinButtonView subscribeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomDateView = bottomDateView;
    this.dateView = dateView;
    this.imageView = imageView;
    this.liveImageView = liveImageView;
    this.liveLayout = liveLayout;
    this.moreView = moreView;
    this.subscribeView = subscribeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemTodayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root's layout_ attributes are ignored until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemTodayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not parent, is returned for bind. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.jd_course_main_item_today_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemTodayLiveBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the throw below reports the lookup that failed.
    int id;
    missingId: {
      id = R.id.bottomDateView;
      // findChildViewById searches only beneath rootView, never rootView itself.
      TextView bottomDateView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDateView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.liveImageView;
      ImageView liveImageView = ViewBindings.findChildViewById(rootView, id);
      if (liveImageView == null) {
        break missingId;
      }

      id = R.id.liveLayout;
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.moreView;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.subscribeView;
      QSSkinButtonView subscribeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new JdCourseMainItemTodayLiveBinding((FrameLayout) rootView, bottomDateView, dateView,
          imageView, liveImageView, liveLayout, moreView, subscribeView, titleView);
    }
    // For example, if bottomDateView, dateView and imageView resolve but liveImageView does not,
    // id is R.id.liveImageView and its package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
