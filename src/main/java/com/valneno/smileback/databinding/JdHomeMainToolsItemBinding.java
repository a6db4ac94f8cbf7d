/*
 * Binds the jd_home_main_tools_item layout, whose skin constraint layout root holds three image
 * views, a button view and two text views, and exposes each one as a final field. Control runs one
 * way: inflate builds the view tree, bind looks up the six children, and the private constructor
 * stores them. A binding exists only when all six children were found. A missing one ends
 * construction with a NullPointerException that names its resource.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeMainToolsItemBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view that bind received, cast to the
   * skin layout type.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView bgImage;

  @NonNull
  public final QSSkinImageView ivEmo;

  @NonNull
  public final QSSkinButtonView label;

  @NonNull
  public final QSSkinImageView toolImage;

  @NonNull
  public final QSSkinTextView tvToolDesc;

  @NonNull
  public final QSSkinTextView tvToolTitle;

  /**
   * Only bind calls this, so every field is non-null once the object exists.
   */
  private JdHomeMainToolsItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView bgImage, @NonNull QSSkinImageView ivEmo,
      @NonNull QSSkinButtonView label, @NonNull QSSkinImageView toolImage,
      @NonNull QSSkinTextView tvToolDesc, @NonNull QSSkinTextView tvToolTitle) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.ivEmo = ivEmo;
    this.label = label;
    this.toolImage = toolImage;
    this.tvToolDesc = tvToolDesc;
    this.tvToolTitle = tvToolTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root stays detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachToRoot stays false, so inflate returns the
    // layout's own root and bind receives that.
    View root = inflater.inflate(R.layout.jd_home_main_tools_item, parent, false);
    // Manual attach; a true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainToolsItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // Six lookups in the order bg_image, iv_emo, label, tool_image, tv_tool_desc, tv_tool_title.
    // For example, if bg_image and iv_emo are found but label is not, the block exits with id
    // equal to R.id.label, and the checks for tool_image onward never run.
    missingId: {
      id = R.id.bg_image;
      QSSkinImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_emo;
      QSSkinImageView ivEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmo == null) {
        break missingId;
      }

      id = R.id.label;
      QSSkinButtonView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tool_image;
      QSSkinImageView toolImage = ViewBindings.findChildViewById(rootView, id);
      if (toolImage == null) {
        break missingId;
      }

      id = R.id.tv_tool_desc;
      QSSkinTextView tvToolDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvToolDesc == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      QSSkinTextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout, or the cast throws ClassCastException.
      return new JdHomeMainToolsItemBinding((QSSkinConstraintLayout) rootView, bgImage, ivEmo,
          label, toolImage, tvToolDesc, tvToolTitle);
    }
    // id still holds the value set just before the failed check, so the message names exactly the
    // child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
