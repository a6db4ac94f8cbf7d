/*
 * Binds one jd_media_download_catalogue_item_level2 row, whose skinned ConstraintLayout root holds
 * a nested RecyclerView, a spacer and a title. Either inflate overload hands the root to bind.
 * bind resolves the three children by id in order and builds the holder only when every one is
 * present. Otherwise it throws a NullPointerException carrying the first missing resource name.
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
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdMediaDownloadCatalogueItemLevel2Binding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final RecyclerView courseListView1;

  @NonNull
  public final QSSkinView space;

  @NonNull
  public final QSSkinTextView titleView;

  private JdMediaDownloadCatalogueItemLevel2Binding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull RecyclerView courseListView1, @NonNull QSSkinView space,
      @NonNull QSSkinTextView titleView) {
    this.rootView = rootView;
    this.courseListView1 = courseListView1;
    this.space = space;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaDownloadCatalogueItemLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row stays detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDownloadCatalogueItemLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent only supplies layout params, and addView below
    // attaches the row, which requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_media_download_catalogue_item_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDownloadCatalogueItemLevel2Binding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so the error path always names the child that broke the
    // block.
    missingId: {
      // The snake_case id course_list_view1 is exposed as courseListView1, and the view must be a
      // RecyclerView or the assignment throws.
      id = R.id.course_list_view1;
      RecyclerView courseListView1 = ViewBindings.findChildViewById(rootView, id);
      if (courseListView1 == null) {
        break missingId;
      }

      id = R.id.space;
      QSSkinView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // titleView here uses this package's R.id.titleView, not the title_view id of the other
      // module.
      id = R.id.titleView;
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout for this cast to succeed.
      return new JdMediaDownloadCatalogueItemLevel2Binding((QSSkinConstraintLayout) rootView,
          courseListView1, space, titleView);
    }
    // The numeric id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
