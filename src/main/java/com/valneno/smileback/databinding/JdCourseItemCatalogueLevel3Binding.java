/*
 * Wraps one inflated catalogue row whose root is a ConstraintLayout and exposes seven of its child
 * views as final fields. Both inflate overloads end in bind, which finds each child by id in a
 * fixed order, stops at the first one absent from the tree and reports it by resource name in a
 * NullPointerException. An instance exists only once every lookup has succeeded, so no field is
 * ever null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseItemCatalogueLevel3Binding implements ViewBinding {
  /**
   * Private and returned through getRoot with its concrete ConstraintLayout type, so callers can
   * use layout-specific methods without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout courseFoldLayout;

  @NonNull
  public final AppCompatImageView courseFoldView;

  @NonNull
  public final AppCompatImageView courseImgFree;

  @NonNull
  public final QSSkinView courseLineView;

  @NonNull
  public final RecyclerView courseListView2;

  @NonNull
  public final QSSkinView courseTitleLineView;

  @NonNull
  public final QSSkinTextView courseTitleView;

  /**
   * Private, so bind is the only path to an instance and every argument comes from a successful
   * lookup under the same root.
   */
  private JdCourseItemCatalogueLevel3Binding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout courseFoldLayout, @NonNull AppCompatImageView courseFoldView,
      @NonNull AppCompatImageView courseImgFree, @NonNull QSSkinView courseLineView,
      @NonNull RecyclerView courseListView2, @NonNull QSSkinView courseTitleLineView,
      @NonNull QSSkinTextView courseTitleView) {
    this.rootView = rootView;
    this.courseFoldLayout = courseFoldLayout;
    this.courseFoldView = courseFoldView;
    this.courseImgFree = courseImgFree;
    this.courseLineView = courseLineView;
    this.courseListView2 = courseListView2;
    this.courseTitleLineView = courseTitleLineView;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params derived from a
   * container.
   */
  @NonNull
  public static JdCourseItemCatalogueLevel3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the call returns the layout's own
   * root, which bind needs, instead of the parent; the parent still shapes the root's layout
   * params. Attachment is then done by hand with addView, which requires parent to be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static JdCourseItemCatalogueLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_item_catalogue_level3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemCatalogueLevel3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching; e.g. if course_fold_layout and course_fold_view
    // are found but courseImgFree is not, the break leaves id at R.id.courseImgFree and the later
    // lookups never run.
    missingId: {
      id = R.id.course_fold_layout;
      QMUILinearLayout courseFoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseFoldLayout == null) {
        break missingId;
      }

      id = R.id.course_fold_view;
      AppCompatImageView courseFoldView = ViewBindings.findChildViewById(rootView, id);
      if (courseFoldView == null) {
        break missingId;
      }

      id = R.id.courseImgFree;
      AppCompatImageView courseImgFree = ViewBindings.findChildViewById(rootView, id);
      if (courseImgFree == null) {
        break missingId;
      }

      id = R.id.course_line_view;
      QSSkinView courseLineView = ViewBindings.findChildViewById(rootView, id);
      if (courseLineView == null) {
        break missingId;
      }

      id = R.id.course_list_view2;
      RecyclerView courseListView2 = ViewBindings.findChildViewById(rootView, id);
      if (courseListView2 == null) {
        break missingId;
      }

      id = R.id.course_title_line_view;
      QSSkinView courseTitleLineView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleLineView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      QSSkinTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type fails here
      // with ClassCastException even after all seven children were found.
      return new JdCourseItemCatalogueLevel3Binding((ConstraintLayout) rootView, courseFoldLayout,
          courseFoldView, courseImgFree, courseLineView, courseListView2, courseTitleLineView,
          courseTitleView);
    }
    // getResourceName gives the package:id/entry form, so the message ends with e.g.
    // id/course_title_view and names exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
