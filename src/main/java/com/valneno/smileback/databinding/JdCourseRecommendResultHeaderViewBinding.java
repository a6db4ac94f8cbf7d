/*
 * Binds the children of the jd_course_recommend_result_header_view layout, whose root is a
 * QMUIConstraintLayout, into final fields. Both inflate overloads inflate without attaching,
 * optionally add the root to parent, and then call bind. bind checks imgHiHeader, qrbRmd,
 * textHeaderName and textHeaderSuggest in that order, and throws NullPointerException naming the
 * first one absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.recommend.view.JDCollapsedTextView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseRecommendResultHeaderViewBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgHiHeader;

  @NonNull
  public final QMUIRoundButton qrbRmd;

  @NonNull
  public final AppCompatTextView textHeaderName;

  /**
   * Its type is a project text view class, and the lookup casts to it. A plain text view at this
   * ID therefore makes bind throw ClassCastException.
   */
  @NonNull
  public final JDCollapsedTextView textHeaderSuggest;

  private JdCourseRecommendResultHeaderViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView imgHiHeader, @NonNull QMUIRoundButton qrbRmd,
      @NonNull AppCompatTextView textHeaderName,
      @NonNull JDCollapsedTextView textHeaderSuggest) {
    this.rootView = rootView;
    this.imgHiHeader = imgHiHeader;
    this.qrbRmd = qrbRmd;
    this.textHeaderName = textHeaderName;
    this.textHeaderSuggest = textHeaderSuggest;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseRecommendResultHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseRecommendResultHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the header root itself. parent only
    // supplies LayoutParams for the root's layout attributes.
    View root = inflater.inflate(R.layout.jd_course_recommend_result_header_view, parent, false);
    // Requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseRecommendResultHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside this block, so after a break it still names the failed lookup. For example,
    // a missing qrbRmd is reported even when textHeaderName is also missing.
    missingId: {
      id = R.id.imgHiHeader;
      AppCompatImageView imgHiHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHiHeader == null) {
        break missingId;
      }

      id = R.id.qrbRmd;
      QMUIRoundButton qrbRmd = ViewBindings.findChildViewById(rootView, id);
      if (qrbRmd == null) {
        break missingId;
      }

      id = R.id.textHeaderName;
      AppCompatTextView textHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderName == null) {
        break missingId;
      }

      id = R.id.textHeaderSuggest;
      JDCollapsedTextView textHeaderSuggest = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderSuggest == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of the wrong type
      // throws ClassCastException here.
      return new JdCourseRecommendResultHeaderViewBinding((QMUIConstraintLayout) rootView,
          imgHiHeader, qrbRmd, textHeaderName, textHeaderSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
