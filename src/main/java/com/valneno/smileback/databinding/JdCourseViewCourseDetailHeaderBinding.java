/*
 * Inflates one header layout and exposes its id-bearing children as typed public final fields,
 * including custom view classes and a ViewPager2. Control follows the path inflate, then bind,
 * then the private constructor. bind throws at the first id it cannot find, and the instance holds
 * only these view references.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.module.course.detail.view.JDCourseDetailServiceView;
import com.valneno.smileback.R;
import com.valneno.smileback.course.detail.view.JDCourseDetailInfoView;
import com.valneno.smileback.course.detail.view.JDCourseDetailPriceView;
import com.valneno.smileback.course.detail.view.JDTabLayoutView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * The only way to get an instance is through bind; fields are set once and stay tied to the bound
 * view tree.
 */
public final class JdCourseViewCourseDetailHeaderBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, and bind casts to that type, so a root of any other
   * class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinView bottomLine;

  /**
   * This field shares the root's type but is a separate child view that bind finds by id.
   */
  @NonNull
  public final ConstraintLayout bottomTipLayout;

  @NonNull
  public final JDCourseDetailInfoView courseDetailInfoView;

  @NonNull
  public final JDCourseDetailPriceView courseDetailPriceView;

  @NonNull
  public final JDCourseDetailServiceView courseDetailServiceView;

  @NonNull
  public final JDTabLayoutView courseHeaderTab;

  @NonNull
  public final QMUIRoundButton coursePagerPositionView;

  /**
   * Only the view reference is held here; neither the adapter nor the page state is set up by this
   * class.
   */
  @NonNull
  public final ViewPager2 coursePagerView;

  @NonNull
  public final AppCompatImageView imgCourseGroupIcon;

  @NonNull
  public final QSSkinView layoutView;

  /**
   * The constructor stores the references without any checks. Parameter order must match the
   * arguments in bind, because bottomLine and layoutView share a type and would swap silently if
   * reordered.
   */
  private JdCourseViewCourseDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinView bottomLine, @NonNull ConstraintLayout bottomTipLayout,
      @NonNull JDCourseDetailInfoView courseDetailInfoView,
      @NonNull JDCourseDetailPriceView courseDetailPriceView,
      @NonNull JDCourseDetailServiceView courseDetailServiceView,
      @NonNull JDTabLayoutView courseHeaderTab,
      @NonNull QMUIRoundButton coursePagerPositionView, @NonNull ViewPager2 coursePagerView,
      @NonNull AppCompatImageView imgCourseGroupIcon, @NonNull QSSkinView layoutView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomTipLayout = bottomTipLayout;
    this.courseDetailInfoView = courseDetailInfoView;
    this.courseDetailPriceView = courseDetailPriceView;
    this.courseDetailServiceView = courseDetailServiceView;
    this.courseHeaderTab = courseHeaderTab;
    this.coursePagerPositionView = coursePagerPositionView;
    this.coursePagerView = coursePagerView;
    this.imgCourseGroupIcon = imgCourseGroupIcon;
    this.layoutView = layoutView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseViewCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseViewCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for LayoutParams but not attached, and then added below
    // only when attachToParent is true. A null parent combined with true throws at addView.
    View root = inflater.inflate(R.layout.jd_course_view_course_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseViewCourseDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      QSSkinView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottomTipLayout;
      ConstraintLayout bottomTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipLayout == null) {
        break missingId;
      }

      id = R.id.courseDetailInfoView;
      JDCourseDetailInfoView courseDetailInfoView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailInfoView == null) {
        break missingId;
      }

      id = R.id.courseDetailPriceView;
      JDCourseDetailPriceView courseDetailPriceView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailPriceView == null) {
        break missingId;
      }

      id = R.id.course_detail_service_view;
      JDCourseDetailServiceView courseDetailServiceView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailServiceView == null) {
        break missingId;
      }

      id = R.id.course_header_tab;
      JDTabLayoutView courseHeaderTab = ViewBindings.findChildViewById(rootView, id);
      if (courseHeaderTab == null) {
        break missingId;
      }

      id = R.id.course_pager_position_view;
      QMUIRoundButton coursePagerPositionView = ViewBindings.findChildViewById(rootView, id);
      if (coursePagerPositionView == null) {
        break missingId;
      }

      id = R.id.course_pager_view;
      ViewPager2 coursePagerView = ViewBindings.findChildViewById(rootView, id);
      if (coursePagerView == null) {
        break missingId;
      }

      id = R.id.imgCourseGroupIcon;
      AppCompatImageView imgCourseGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseGroupIcon == null) {
        break missingId;
      }

      id = R.id.layoutView;
      QSSkinView layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      // The constructor is reached only after all lookups return non-null views.
      return new JdCourseViewCourseDetailHeaderBinding((ConstraintLayout) rootView, bottomLine,
          bottomTipLayout, courseDetailInfoView, courseDetailPriceView, courseDetailServiceView,
          courseHeaderTab, coursePagerPositionView, coursePagerView, imgCourseGroupIcon, layoutView);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
