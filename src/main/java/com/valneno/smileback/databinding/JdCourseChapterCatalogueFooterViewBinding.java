/*
 * Binds the jd_course_chapter_catalogue_footer_view layout, a FrameLayout root holding two image
 * views. Both inflate paths end in bind, which requires both children and throws naming the first
 * absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdCourseChapterCatalogueFooterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgFooter;

  /**
   * Bound as an AppCompatImageView, like imgFooter; a view of another type under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView textFooter;

  private JdCourseChapterCatalogueFooterViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgFooter, @NonNull AppCompatImageView textFooter) {
    this.rootView = rootView;
    this.imgFooter = imgFooter;
    this.textFooter = textFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseChapterCatalogueFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseChapterCatalogueFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root suitable layout params; the root is attached only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_chapter_catalogue_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseChapterCatalogueFooterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgFooter;
      AppCompatImageView imgFooter = ViewBindings.findChildViewById(rootView, id);
      if (imgFooter == null) {
        break missingId;
      }

      id = R.id.textFooter;
      AppCompatImageView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here.
      return new JdCourseChapterCatalogueFooterViewBinding((FrameLayout) rootView, imgFooter,
          textFooter);
    }
    // Reached only by a break; if imgFooter is missing, textFooter is never looked up and the
    // message names imgFooter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
