/*
 * Binds the consult_intake_item_form_browse_block_child2 layout: a ConstraintLayout root with a
 * rounded picture, a skinned frame, a line view, a description container and a title text. inflate
 * builds the tree and passes the root to bind. bind checks five child ids in a fixed order and
 * either builds the holder or throws naming the first absent id. Once a holder exists, every field
 * is non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class ConsultIntakeItemFormBrowseBlockChild2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView ivPicture;

  @NonNull
  public final QSSkinFrameLayout layoutPicture;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout showDesc;

  @NonNull
  public final AppCompatTextView showTitle;

  private ConsultIntakeItemFormBrowseBlockChild2Binding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinRadiusImageView ivPicture, @NonNull QSSkinFrameLayout layoutPicture,
      @NonNull View line, @NonNull LinearLayout showDesc, @NonNull AppCompatTextView showTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.layoutPicture = layoutPicture;
    this.line = line;
    this.showDesc = showDesc;
    this.showTitle = showTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultIntakeItemFormBrowseBlockChild2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultIntakeItemFormBrowseBlockChild2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so bind always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.consult_intake_item_form_browse_block_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultIntakeItemFormBrowseBlockChild2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_picture, layout_picture, line, show_desc, show_title. For example, with only
    // show_desc and show_title absent, three lookups succeed and the message names show_desc.
    missingId: {
      id = R.id.iv_picture;
      QSSkinRadiusImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.layout_picture;
      QSSkinFrameLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      // This one id comes from the msg module's R class; the other four come from this package's.
      id = com.valneno.module.msg.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.show_desc;
      LinearLayout showDesc = ViewBindings.findChildViewById(rootView, id);
      if (showDesc == null) {
        break missingId;
      }

      id = R.id.show_title;
      AppCompatTextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all five
      // lookups.
      return new ConsultIntakeItemFormBrowseBlockChild2Binding((ConstraintLayout) rootView,
          ivPicture, layoutPicture, line, showDesc, showTitle);
    }
    // The message is built from the resource name of the failed id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
