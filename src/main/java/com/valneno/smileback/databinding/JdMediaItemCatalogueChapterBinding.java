/*
 * Binds the jd_media_item_catalogue_chapter layout to nine required children under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind checks the children
 * in declaration order and, instead of returning a partial binding, throws with the first missing
 * id's name.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdMediaItemCatalogueChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All nine public fields are final and assigned once, in the private constructor that only bind
   * calls.
   */
  @NonNull
  public final TextView downloadedView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivVideoCatalogueChoiceTag;

  @NonNull
  public final QSSkinLinearLayout layoutImg;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final QSSkinTextView textStudyStatus;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  private JdMediaItemCatalogueChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadedView, @NonNull ImageView imageView,
      @NonNull ImageView ivVideoCatalogueChoiceTag, @NonNull QSSkinLinearLayout layoutImg,
      @NonNull View lineView, @NonNull TextView sizeView, @NonNull QSSkinTextView textStudyStatus,
      @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.downloadedView = downloadedView;
    this.imageView = imageView;
    this.ivVideoCatalogueChoiceTag = ivVideoCatalogueChoiceTag;
    this.layoutImg = layoutImg;
    this.lineView = lineView;
    this.sizeView = sizeView;
    this.textStudyStatus = textStudyStatus;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaItemCatalogueChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent for layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaItemCatalogueChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only. The explicit addView below performs the attach
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_media_item_catalogue_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaItemCatalogueChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores id before its search so the exit from the label knows which view failed.
    // For example, a layout without textStudyStatus passes the first six checks, then exits with
    // id set to textStudyStatus, leaving time_view and title_view unchecked.
    missingId: {
      id = R.id.downloaded_view;
      TextView downloadedView = ViewBindings.findChildViewById(rootView, id);
      if (downloadedView == null) {
        break missingId;
      }

      // imageView and layoutImg use camel-case ids while most others use underscores; each name
      // here must match the layout's id exactly.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_video_catalogue_choice_tag;
      ImageView ivVideoCatalogueChoiceTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCatalogueChoiceTag == null) {
        break missingId;
      }

      id = R.id.layoutImg;
      QSSkinLinearLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.size_view;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.textStudyStatus;
      QSSkinTextView textStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStudyStatus == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // title_view comes from com.valneno.module.msg.R, not this package's R. Renaming or
      // removing it there breaks this line at build time.
      id = com.valneno.module.msg.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root class; any other root throws
      // ClassCastException here.
      return new JdMediaItemCatalogueChapterBinding((ConstraintLayout) rootView, downloadedView,
          imageView, ivVideoCatalogueChoiceTag, layoutImg, lineView, sizeView, textStudyStatus,
          timeView, titleView);
    }
    // Reached only by a break; getResourceName gives the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
