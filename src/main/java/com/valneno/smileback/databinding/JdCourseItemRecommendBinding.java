/*
 * Binds the jd_course_item_recommend layout, rooted at a QMUILinearLayout, to one image view and
 * four text views. Inflating through either overload ends in bind, which looks each child up by id
 * and either returns a complete binding or throws a NullPointerException naming the first absent
 * id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdCourseItemRecommendBinding implements ViewBinding {
  /**
   * Typed as QMUILinearLayout so getRoot gives callers that type directly.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView courseOriginPriceView;

  @NonNull
  public final QMUIRadiusImageView coursePhotoView;

  @NonNull
  public final TextView coursePriceView;

  @NonNull
  public final TextView courseTextView;

  @NonNull
  public final TextView courseTitleView;

  /**
   * Only bind calls this, after confirming all five children exist.
   */
  private JdCourseItemRecommendBinding(@NonNull QMUILinearLayout rootView,
      @NonNull TextView courseOriginPriceView, @NonNull QMUIRadiusImageView coursePhotoView,
      @NonNull TextView coursePriceView, @NonNull TextView courseTextView,
      @NonNull TextView courseTitleView) {
    this.rootView = rootView;
    this.courseOriginPriceView = courseOriginPriceView;
    this.coursePhotoView = coursePhotoView;
    this.coursePriceView = coursePriceView;
    this.courseTextView = courseTextView;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With course_origin_price_view present but course_photo_view absent, only two lookups run and
    // the thrown message names course_photo_view.
    missingId: {
      id = R.id.course_origin_price_view;
      TextView courseOriginPriceView = ViewBindings.findChildViewById(rootView, id);
      if (courseOriginPriceView == null) {
        break missingId;
      }

      id = R.id.course_photo_view;
      QMUIRadiusImageView coursePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (coursePhotoView == null) {
        break missingId;
      }

      id = R.id.course_price_view;
      TextView coursePriceView = ViewBindings.findChildViewById(rootView, id);
      if (coursePriceView == null) {
        break missingId;
      }

      id = R.id.course_text_view;
      TextView courseTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseTextView == null) {
        break missingId;
      }

      // course_title_view is bound as a plain TextView; a layout that puts a different view class
      // under this id fails on the assignment's cast, not on the null check.
      id = R.id.course_title_view;
      TextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QMUILinearLayout.
      return new JdCourseItemRecommendBinding((QMUILinearLayout) rootView, courseOriginPriceView,
          coursePhotoView, coursePriceView, courseTextView, courseTitleView);
    }
    // id still holds the value set just before the failing lookup, so the name matches the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
