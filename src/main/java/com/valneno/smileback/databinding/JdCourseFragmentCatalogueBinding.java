/*
 * Binds the jd_course_fragment_catalogue layout, whose ConstraintLayout root holds a FrameLayout,
 * two TextViews, two RecyclerViews and a QMUIRoundButton. inflate creates the view tree and hands
 * it to bind. bind finds the six children by ID in declaration order and constructs the binding
 * only when all of them are present. The fields never change after construction and give typed
 * access to each view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseFragmentCatalogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout courseCacheLayout;

  @NonNull
  public final TextView courseCachedView;

  @NonNull
  public final TextView courseCatalogProgressView;

  @NonNull
  public final RecyclerView courseListView;

  @NonNull
  public final RecyclerView courseModuleListView;

  @NonNull
  public final QMUIRoundButton goBackView;

  /**
   * Called only from bind, after each of the six lookups has returned a non-null view.
   */
  private JdCourseFragmentCatalogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout courseCacheLayout, @NonNull TextView courseCachedView,
      @NonNull TextView courseCatalogProgressView, @NonNull RecyclerView courseListView,
      @NonNull RecyclerView courseModuleListView, @NonNull QMUIRoundButton goBackView) {
    this.rootView = rootView;
    this.courseCacheLayout = courseCacheLayout;
    this.courseCachedView = courseCachedView;
    this.courseCatalogProgressView = courseCatalogProgressView;
    this.courseListView = courseListView;
    this.courseModuleListView = courseModuleListView;
    this.goBackView = goBackView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseFragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; layout_* attributes on the root are then not
    // applied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseFragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever the caller asks, so parent only supplies layout
    // params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.jd_course_fragment_catalogue, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseFragmentCatalogueBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID of the first view not
    // found. For example, with course_list_view absent, the block exits before
    // course_module_list_view is searched.
    missingId: {
      id = R.id.course_cache_layout;
      FrameLayout courseCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseCacheLayout == null) {
        break missingId;
      }

      id = R.id.course_cached_view;
      TextView courseCachedView = ViewBindings.findChildViewById(rootView, id);
      if (courseCachedView == null) {
        break missingId;
      }

      id = R.id.course_catalog_progress_view;
      TextView courseCatalogProgressView = ViewBindings.findChildViewById(rootView, id);
      if (courseCatalogProgressView == null) {
        break missingId;
      }

      id = R.id.course_list_view;
      // The lookup is generic; a view with this ID that is not a RecyclerView throws a
      // ClassCastException on assignment.
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      id = R.id.course_module_list_view;
      RecyclerView courseModuleListView = ViewBindings.findChildViewById(rootView, id);
      if (courseModuleListView == null) {
        break missingId;
      }

      id = R.id.go_back_view;
      QMUIRoundButton goBackView = ViewBindings.findChildViewById(rootView, id);
      if (goBackView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new JdCourseFragmentCatalogueBinding((ConstraintLayout) rootView, courseCacheLayout,
          courseCachedView, courseCatalogProgressView, courseListView, courseModuleListView,
          goBackView);
    }
    // Turns the stored ID into its resource name for the error text, and the throw that follows
    // ends bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
