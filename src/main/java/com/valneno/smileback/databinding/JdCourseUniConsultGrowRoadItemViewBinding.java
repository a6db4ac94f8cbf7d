/*
 * Binds the jd_course_uni_consult_grow_road_item_view layout, whose root must be a
 * QSSkinConstraintLayout and which has one required child, imgUniGrow. Both inflate overloads end
 * in bind, which either returns a binding with that child set or throws naming the missing id.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;

public final class JdCourseUniConsultGrowRoadItemViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Non-null once bind returns; it is the only child this binding checks, so other views in the
   * layout stay unbound.
   */
  @NonNull
  public final QSSkinImageView imgUniGrow;

  private JdCourseUniConsultGrowRoadItemViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView imgUniGrow) {
    this.rootView = rootView;
    this.imgUniGrow = imgUniGrow;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniConsultGrowRoadItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniConsultGrowRoadItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_uni_consult_grow_road_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniConsultGrowRoadItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // With one lookup the block just routes a null result to the throw, where id still names
    // imgUniGrow.
    missingId: {
      id = R.id.imgUniGrow;
      QSSkinImageView imgUniGrow = ViewBindings.findChildViewById(rootView, id);
      if (imgUniGrow == null) {
        break missingId;
      }

      return new JdCourseUniConsultGrowRoadItemViewBinding((QSSkinConstraintLayout) rootView,
          imgUniGrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
