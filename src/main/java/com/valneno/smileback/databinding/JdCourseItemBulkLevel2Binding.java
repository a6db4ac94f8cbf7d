/*
 * Binds a list-item layout rooted in a skinnable constraint layout that contains a RecyclerView, a
 * title text, a title constraint layout, a QMUI linear layout and a skinnable linear layout. The
 * inflate methods create the item detached, optionally add it to a parent, and pass it to bind.
 * bind resolves the five children by id and either returns a binding holding all of them or throws
 * naming the first one it could not find. Nothing here sets the RecyclerView's adapter or layout
 * manager; the binding only exposes it.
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

public final class JdCourseItemBulkLevel2Binding implements ViewBinding {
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

  private JdCourseItemBulkLevel2Binding(@NonNull QSSkinConstraintLayout rootView,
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
  public static JdCourseItemBulkLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the item is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemBulkLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item's own root, not parent, reaches bind; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.jd_course_item_bulk_level2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemBulkLevel2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The five lookups run in field order, mixing snake_case ids (course_list_view,
    // course_title_view) with camelCase ones. If both the list and the title are missing, only
    // course_list_view is reported.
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

      // The cast requires the item root to be a QSSkinConstraintLayout; layoutTitleView has the
      // same class but is a child found below it, not the root.
      return new JdCourseItemBulkLevel2Binding((QSSkinConstraintLayout) rootView, courseListView,
          courseTitleView, layoutSecond, layoutTitleView, listLayout);
    }
    // Only reachable through a break, so id holds the id of the view that was not found and
    // becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
