/*
 * Gives typed access to the eight children of one jd_media_download_catalogue_item_level1 row
 * under a ConstraintLayout root. The row has an image, a check image, a left image container, a
 * spacer and four text views. Both inflate overloads pass the new root to bind. bind resolves the
 * children by id in the order of the fields and throws a NullPointerException naming the first one
 * not found. Only after all eight are found does it call the private constructor, so every public
 * field of a returned instance refers to a view of the row.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdMediaDownloadCatalogueItemLevel1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView, so any ImageView subclass with this id is accepted.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Must be an AppCompatImageView or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final QSSkinLinearLayout layoutImgLeft;

  /**
   * The spacer is a skinned view and is held like the other children, so bind fails if the layout
   * drops it.
   */
  @NonNull
  public final QSSkinView space;

  @NonNull
  public final QSSkinTextView textSizeView;

  @NonNull
  public final QSSkinTextView textStudyLast;

  @NonNull
  public final QSSkinTextView textStudyStatus;

  @NonNull
  public final QSSkinTextView titleView;

  /**
   * The constructor is private, so every instance comes from bind with all eight views already
   * checked as present.
   */
  private JdMediaDownloadCatalogueItemLevel1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull AppCompatImageView imgCheck,
      @NonNull QSSkinLinearLayout layoutImgLeft, @NonNull QSSkinView space,
      @NonNull QSSkinTextView textSizeView, @NonNull QSSkinTextView textStudyLast,
      @NonNull QSSkinTextView textStudyStatus, @NonNull QSSkinTextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgCheck = imgCheck;
    this.layoutImgLeft = layoutImgLeft;
    this.space = space;
    this.textSizeView = textSizeView;
    this.textStudyLast = textStudyLast;
    this.textStudyStatus = textStudyStatus;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static JdMediaDownloadCatalogueItemLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDownloadCatalogueItemLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the row the parent's layout params without
    // adding it. The addView below attaches it and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.jd_media_download_catalogue_item_level1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDownloadCatalogueItemLevel1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves id at the first missing child. With
    // several absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.layoutImgLeft;
      QSSkinLinearLayout layoutImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgLeft == null) {
        break missingId;
      }

      id = R.id.space;
      QSSkinView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textSizeView;
      QSSkinTextView textSizeView = ViewBindings.findChildViewById(rootView, id);
      if (textSizeView == null) {
        break missingId;
      }

      id = R.id.textStudyLast;
      QSSkinTextView textStudyLast = ViewBindings.findChildViewById(rootView, id);
      if (textStudyLast == null) {
        break missingId;
      }

      id = R.id.textStudyStatus;
      QSSkinTextView textStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStudyStatus == null) {
        break missingId;
      }

      // Unlike the other seven, title_view comes from the com.valneno.module.msg R class, so the
      // layout must reference that module's resource.
      id = com.valneno.module.msg.R.id.title_view;
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new JdMediaDownloadCatalogueItemLevel1Binding((ConstraintLayout) rootView, imageView,
          imgCheck, layoutImgLeft, space, textSizeView, textStudyLast, textStudyStatus, titleView);
    }
    // getResourceName gives the package:type/entry text of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
