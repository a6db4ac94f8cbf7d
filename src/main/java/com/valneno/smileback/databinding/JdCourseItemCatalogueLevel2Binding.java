/*
 * Gives typed references to the root and five named children of one inflated layout, among them a
 * RecyclerView. This class only finds and holds that RecyclerView; it sets no adapter or layout
 * manager. inflate builds the tree from the layout resource, optionally attaches it, and calls
 * bind, which throws if any child is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseItemCatalogueLevel2Binding implements ViewBinding {
  /**
   * Typed as QSSkinConstraintLayout rather than a plain View. bind casts the given root to this
   * type, so any other root class throws ClassCastException there.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final RecyclerView courseListView;

  @NonNull
  public final QSSkinTextView courseTitleView;

  @NonNull
  public final QMUILinearLayout layoutSecond;

  @NonNull
  public final QSSkinConstraintLayout layoutTitleView;

  @NonNull
  public final QSSkinLinearLayout listLayout;

  private JdCourseItemCatalogueLevel2Binding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull RecyclerView courseListView, @NonNull QSSkinTextView courseTitleView,
      @NonNull QMUILinearLayout layoutSecond, @NonNull QSSkinConstraintLayout layoutTitleView,
      @NonNull QSSkinLinearLayout listLayout) {
    this.rootView = rootView;
    this.courseListView = courseListView;
    this.courseTitleView = courseTitleView;
    this.layoutSecond = layoutSecond;
    this.layoutTitleView = layoutTitleView;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseItemCatalogueLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only guides LayoutParams creation, since attachToRoot is false. Attaching is done by
   * addView, which needs parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static JdCourseItemCatalogueLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_item_catalogue_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemCatalogueLevel2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. Example: if the layout has
    // course_list_view but lacks course_title_view, id is R.id.course_title_view at the break, the
    // last three lookups are skipped, and the exception names course_title_view.
    missingId: {
      id = R.id.course_list_view;
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      QSSkinTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      QMUILinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layoutTitleView;
      QSSkinConstraintLayout layoutTitleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleView == null) {
        break missingId;
      }

      id = R.id.listLayout;
      QSSkinLinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      return new JdCourseItemCatalogueLevel2Binding((QSSkinConstraintLayout) rootView,
          courseListView, courseTitleView, layoutSecond, layoutTitleView, listLayout);
    }
    // Reached only through a break; the resource name of the recorded id makes the message point
    // at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
