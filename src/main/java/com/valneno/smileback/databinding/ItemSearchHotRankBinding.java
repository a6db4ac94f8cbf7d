/*
 * Wraps the item_search_hot_rank layout, a HorizontalScrollView holding a content container with a
 * RecyclerView and two rank sections, consult and course, each with its own container and
 * RecyclerView. bind resolves the six children in order and stops at the first missing one. The
 * constructor then stores them alongside the scroll-view root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ItemSearchHotRankBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final QSSkinLinearLayout contentLayout;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final QSSkinLinearLayout layoutConsultRank;

  @NonNull
  public final QSSkinLinearLayout layoutCourseRank;

  @NonNull
  public final RecyclerView rvConsult;

  @NonNull
  public final RecyclerView rvCourse;

  private ItemSearchHotRankBinding(@NonNull HorizontalScrollView rootView,
      @NonNull QSSkinLinearLayout contentLayout, @NonNull RecyclerView contentRecyclerView,
      @NonNull QSSkinLinearLayout layoutConsultRank, @NonNull QSSkinLinearLayout layoutCourseRank,
      @NonNull RecyclerView rvConsult, @NonNull RecyclerView rvCourse) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.layoutConsultRank = layoutConsultRank;
    this.layoutCourseRank = layoutCourseRank;
    this.rvConsult = rvConsult;
    this.rvCourse = rvCourse;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. The view is attached on the next step, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_hot_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from the com.valneno.module.msg R class rather than this app's R. The lookup
      // matches any view in the inflated tree that carries that ID value.
      id = com.valneno.module.msg.R.id.contentLayout;
      QSSkinLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // From here on the IDs come from this app's R. Each assignment overwrites id, so a break
      // reports the ID being searched at that moment.
      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      // Each rank section needs both its container and its RecyclerView. For example, a layout
      // with layout_consult_rank but no rv_consult passes this check and fails at rv_consult.
      id = R.id.layout_consult_rank;
      QSSkinLinearLayout layoutConsultRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultRank == null) {
        break missingId;
      }

      id = R.id.layout_course_rank;
      QSSkinLinearLayout layoutCourseRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseRank == null) {
        break missingId;
      }

      id = R.id.rv_consult;
      RecyclerView rvConsult = ViewBindings.findChildViewById(rootView, id);
      if (rvConsult == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      // All six children were found. The root must be a HorizontalScrollView for this cast to
      // succeed.
      return new ItemSearchHotRankBinding((HorizontalScrollView) rootView, contentLayout,
          contentRecyclerView, layoutConsultRank, layoutCourseRank, rvConsult, rvCourse);
    }
    // This line is reached only by a break, so id is always an ID that was looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
