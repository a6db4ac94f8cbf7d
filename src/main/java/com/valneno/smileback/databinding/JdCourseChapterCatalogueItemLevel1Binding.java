/*
 * Binds the first-level catalogue row, whose root is a skinned linear layout holding a QSSkinView
 * named line and a title text view. Both inflate methods end in bind. bind looks up the two
 * children in order, line first, and returns the object only if both exist; otherwise it throws,
 * naming the first id not found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseChapterCatalogueItemLevel1Binding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final QSSkinTextView textTitle;

  private JdCourseChapterCatalogueItemLevel1Binding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinView line, @NonNull QSSkinTextView textTitle) {
    this.rootView = rootView;
    this.line = line;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseChapterCatalogueItemLevel1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseChapterCatalogueItemLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout params. Attaching is handled by the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_chapter_catalogue_item_level1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseChapterCatalogueItemLevel1Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is then reported.
    int id;
    // Because line is looked up first, a root missing both children is reported as missing line,
    // not textTitle.
    missingId: {
      // The id for line comes from com.valneno.module.msg.R, not this package's R.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textTitle;
      QSSkinTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new JdCourseChapterCatalogueItemLevel1Binding((QSSkinLinearLayout) rootView, line,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
