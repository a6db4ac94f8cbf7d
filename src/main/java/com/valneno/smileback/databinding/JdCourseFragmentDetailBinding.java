/*
 * Binds the jd_course_fragment_detail layout, giving typed access to eight descendant views of a
 * ConstraintLayout root. These are a NestedScrollView, the LinearLayout
 * course_scroll_content_layout and six views of the app's own view classes. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves the IDs one by one and either returns a
 * fully populated binding or throws with the name of the first missing view. The binding keeps no
 * other state, and each field is assigned once in the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.BackToTopView;
import com.valneno.smileback.common.view.JDExpandLayout;
import com.valneno.smileback.course.detail.view.JDCourseCatalogueView;
import com.valneno.smileback.course.detail.view.JDEvaluateView;
import com.valneno.smileback.course.detail.view.JDIntroInfoView;
import com.valneno.smileback.course.detail.view.JDRecommendView;

public final class JdCourseFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and never null once bind returns, so callers need no null checks.
   */
  @NonNull
  public final BackToTopView courseBackView;

  @NonNull
  public final JDCourseCatalogueView courseCatalogueView;

  @NonNull
  public final JDEvaluateView courseEvaluateView;

  @NonNull
  public final JDRecommendView courseRecommendView;

  @NonNull
  public final LinearLayout courseScrollContentLayout;

  @NonNull
  public final NestedScrollView courseScrollView;

  @NonNull
  public final JDIntroInfoView courseTemplateView;

  @NonNull
  public final JDExpandLayout expandView;

  /**
   * Private, so the only path to an instance is bind, which checks each argument first.
   */
  private JdCourseFragmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackToTopView courseBackView,
      @NonNull JDCourseCatalogueView courseCatalogueView,
      @NonNull JDEvaluateView courseEvaluateView,
      @NonNull JDRecommendView courseRecommendView, @NonNull LinearLayout courseScrollContentLayout,
      @NonNull NestedScrollView courseScrollView, @NonNull JDIntroInfoView courseTemplateView,
      @NonNull JDExpandLayout expandView) {
    this.rootView = rootView;
    this.courseBackView = courseBackView;
    this.courseCatalogueView = courseCatalogueView;
    this.courseEvaluateView = courseEvaluateView;
    this.courseRecommendView = courseRecommendView;
    this.courseScrollContentLayout = courseScrollContentLayout;
    this.courseScrollView = courseScrollView;
    this.courseTemplateView = courseTemplateView;
    this.expandView = expandView;
  }

  /**
   * The covariant return lets callers use the root as a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build layout params, because attachToRoot is fixed at
    // false; any attaching happens in the branch below.
    View root = inflater.inflate(R.layout.jd_course_fragment_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseFragmentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so a break leaves the first missing ID in
    // id. For example, if course_evaluate_view is absent, the block exits with id =
    // R.id.course_evaluate_view after two successful lookups.
    missingId: {
      id = R.id.course_back_view;
      BackToTopView courseBackView = ViewBindings.findChildViewById(rootView, id);
      if (courseBackView == null) {
        break missingId;
      }

      id = R.id.course_catalogue_view;
      // findChildViewById looks only below rootView and returns null when no match is found. A
      // matching view of a different class throws a ClassCastException at this assignment.
      JDCourseCatalogueView courseCatalogueView = ViewBindings.findChildViewById(rootView, id);
      if (courseCatalogueView == null) {
        break missingId;
      }

      id = R.id.course_evaluate_view;
      JDEvaluateView courseEvaluateView = ViewBindings.findChildViewById(rootView, id);
      if (courseEvaluateView == null) {
        break missingId;
      }

      id = R.id.course_recommend_view;
      JDRecommendView courseRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecommendView == null) {
        break missingId;
      }

      id = R.id.course_scroll_content_layout;
      LinearLayout courseScrollContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseScrollContentLayout == null) {
        break missingId;
      }

      id = R.id.course_scroll_view;
      NestedScrollView courseScrollView = ViewBindings.findChildViewById(rootView, id);
      if (courseScrollView == null) {
        break missingId;
      }

      id = R.id.course_template_view;
      JDIntroInfoView courseTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (courseTemplateView == null) {
        break missingId;
      }

      id = R.id.expand_view;
      JDExpandLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws a ClassCastException.
      return new JdCourseFragmentDetailBinding((ConstraintLayout) rootView, courseBackView,
          courseCatalogueView, courseEvaluateView, courseRecommendView, courseScrollContentLayout,
          courseScrollView, courseTemplateView, expandView);
    }
    // Reached only through a break; the ID is turned into its resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
