/*
 * Binds the single required titleView of the jd_course_main_item_recommend_header layout, whose
 * root is a LinearLayout. The inflate overloads inflate without attaching and then call bind,
 * which either returns the binding or throws naming the missing titleView id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdCourseMainItemRecommendHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  private JdCourseMainItemRecommendHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from its layout_ attributes until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView does, and only with a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_main_item_recommend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemRecommendHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new JdCourseMainItemRecommendHeaderBinding((LinearLayout) rootView, titleView);
    }
    // With only one check, titleView is the only id that can reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
