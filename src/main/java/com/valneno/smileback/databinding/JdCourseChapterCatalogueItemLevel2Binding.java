/*
 * Wraps a row layout whose root is itself a single skinned text view, so there are no child
 * lookups and getRoot is the only view exposed. Both inflate methods pass the inflated root to
 * bind, which only checks for null and casts.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseChapterCatalogueItemLevel2Binding implements ViewBinding {
  @NonNull
  private final QSSkinTextView rootView;

  private JdCourseChapterCatalogueItemLevel2Binding(@NonNull QSSkinTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QSSkinTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseChapterCatalogueItemLevel2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseChapterCatalogueItemLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_chapter_catalogue_item_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseChapterCatalogueItemLevel2Binding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView when null is passed
    // despite the annotation. A non-null root of another type fails instead with
    // ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdCourseChapterCatalogueItemLevel2Binding((QSSkinTextView) rootView);
  }
}
