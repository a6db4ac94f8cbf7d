/*
 * Gives typed, final references to the six child views of the
 * jd_media_download_catalogue_item_level3 layout and to its root, so callers make no findViewById
 * calls of their own. Both inflate overloads end in bind. bind looks each view up by id in a fixed
 * order and passes them all to the private constructor. The first id that is not found stops the
 * process with a NullPointerException that names it. The layout's root must be a
 * QSSkinLinearLayout.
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
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdMediaDownloadCatalogueItemLevel3Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as QSSkinLinearLayout rather than
   * as plain View.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinLinearLayout courseLineView;

  @NonNull
  public final RecyclerView courseListView2;

  @NonNull
  public final QSSkinConstraintLayout foldLayout;

  @NonNull
  public final QSSkinImageView foldView;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final QSSkinTextView textTitle;

  private JdMediaDownloadCatalogueItemLevel3Binding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinLinearLayout courseLineView, @NonNull RecyclerView courseListView2,
      @NonNull QSSkinConstraintLayout foldLayout, @NonNull QSSkinImageView foldView,
      @NonNull QSSkinView line, @NonNull QSSkinTextView textTitle) {
    this.rootView = rootView;
    this.courseLineView = courseLineView;
    this.courseListView2 = courseListView2;
    this.foldLayout = foldLayout;
    this.foldView = foldView;
    this.line = line;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaDownloadCatalogueItemLevel3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDownloadCatalogueItemLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // parent still supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.jd_media_download_catalogue_item_level3, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDownloadCatalogueItemLevel3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found and skips
    // the rest. For example, if course_list_view2 is absent, the message ends in
    // :id/course_list_view2.
    missingId: {
      id = R.id.course_line_view;
      QSSkinLinearLayout courseLineView = ViewBindings.findChildViewById(rootView, R.id.course_line_view);
      if (courseLineView == null) {
        break missingId;
      }

      id = R.id.course_list_view2;
      RecyclerView courseListView2 = ViewBindings.findChildViewById(rootView, R.id.course_list_view2);
      if (courseListView2 == null) {
        break missingId;
      }

      id = R.id.foldLayout;
      QSSkinConstraintLayout foldLayout = ViewBindings.findChildViewById(rootView, R.id.foldLayout);
      if (foldLayout == null) {
        break missingId;
      }

      id = R.id.foldView;
      QSSkinImageView foldView = ViewBindings.findChildViewById(rootView, R.id.foldView);
      if (foldView == null) {
        break missingId;
      }

      // This id comes from com.valneno.module.msg.R, not the local R, so the layout has to
      // use that same id.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, com.valneno.module.msg.R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_title;
      QSSkinTextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a QSSkinLinearLayout. By this point every
      // lookup has succeeded, so no field is null.
      return new JdMediaDownloadCatalogueItemLevel3Binding((QSSkinLinearLayout) rootView,
          courseLineView, courseListView2, foldLayout, foldView, line, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
