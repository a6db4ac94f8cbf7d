/*
 * Holds the nine required child views of the jd_media_downloading_item layout under a
 * ConstraintLayout root. These include a QMUIFrameLayout, a QSSkinProgressBar, three ImageViews,
 * two TextViews, a QSSkinTextView and a plain View. inflate builds the tree from that layout and
 * passes its root to bind. bind resolves the children one after another and either returns a fully
 * populated binding or throws with the resource name of the first id it could not resolve, so no
 * field of a returned binding is null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinProgressBar;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdMediaDownloadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both imageLayout and imageView are required; bind checks imageLayout first, so if both are
   * absent the error names image_layout.
   */
  @NonNull
  public final QMUIFrameLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QSSkinProgressBar jdMediaDownloadingItemProgress;

  @NonNull
  public final TextView jdMediaDownloadingItemSize;

  @NonNull
  public final TextView jdMediaDownloadingItemTitle;

  @NonNull
  public final ImageView jdMediaDownloadingItemTrash;

  /**
   * lineView and the other fields are final and set once in the constructor, so a binding always
   * refers to the same view objects.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final QSSkinTextView statusTextView;

  private JdMediaDownloadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout imageLayout, @NonNull ImageView imageView,
      @NonNull QSSkinProgressBar jdMediaDownloadingItemProgress,
      @NonNull TextView jdMediaDownloadingItemSize, @NonNull TextView jdMediaDownloadingItemTitle,
      @NonNull ImageView jdMediaDownloadingItemTrash, @NonNull View lineView,
      @NonNull ImageView statusImageView, @NonNull QSSkinTextView statusTextView) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.jdMediaDownloadingItemProgress = jdMediaDownloadingItemProgress;
    this.jdMediaDownloadingItemSize = jdMediaDownloadingItemSize;
    this.jdMediaDownloadingItemTitle = jdMediaDownloadingItemTitle;
    this.jdMediaDownloadingItemTrash = jdMediaDownloadingItemTrash;
    this.lineView = lineView;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaDownloadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and its layout parameters come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDownloadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Forwarding it would make inflate return
    // parent instead of the item root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.jd_media_downloading_item, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDownloadingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in field order. For example, if the first six succeed but line_view is
    // absent, id is left at line_view, status_image_view and status_text_view are not searched,
    // and the message reads Missing required view with ID: <package>:id/line_view.
    missingId: {
      id = R.id.image_layout;
      QMUIFrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jd_media_downloading_item_progress;
      QSSkinProgressBar jdMediaDownloadingItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadingItemProgress == null) {
        break missingId;
      }

      id = R.id.jd_media_downloading_item_size;
      TextView jdMediaDownloadingItemSize = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadingItemSize == null) {
        break missingId;
      }

      id = R.id.jd_media_downloading_item_title;
      TextView jdMediaDownloadingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadingItemTitle == null) {
        break missingId;
      }

      id = R.id.jd_media_downloading_item_trash;
      ImageView jdMediaDownloadingItemTrash = ViewBindings.findChildViewById(rootView, id);
      if (jdMediaDownloadingItemTrash == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.status_image_view;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      QSSkinTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Only reached once every one of the nine lookups returned non-null; the root must be a
      // ConstraintLayout for the cast.
      return new JdMediaDownloadingItemBinding((ConstraintLayout) rootView, imageLayout, imageView,
          jdMediaDownloadingItemProgress, jdMediaDownloadingItemSize, jdMediaDownloadingItemTitle,
          jdMediaDownloadingItemTrash, lineView, statusImageView, statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
