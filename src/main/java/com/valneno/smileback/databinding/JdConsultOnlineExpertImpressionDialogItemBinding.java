/*
 * Binds the list item layout jd_consult_online_expert_impression_dialog_item, a QSSkinLinearLayout
 * root, to an avatar image, three text views and a button view. The inflate methods create the
 * tree and call bind. bind finds iv_avatar, tv_desc, tv_name and tv_year by id and throws on the
 * first one that is absent. layoutRoot is not looked up: it is the root view itself, so layoutRoot
 * and getRoot return the same object.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultOnlineExpertImpressionDialogItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView ivAvatar;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final QSSkinLinearLayout layoutRoot;

  @NonNull
  public final QSSkinTextView tvDesc;

  @NonNull
  public final QSSkinTextView tvName;

  @NonNull
  public final QSSkinButtonView tvYear;

  private JdConsultOnlineExpertImpressionDialogItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinRadiusImageView ivAvatar, @NonNull QSSkinLinearLayout layoutRoot,
      @NonNull QSSkinTextView tvDesc, @NonNull QSSkinTextView tvName,
      @NonNull QSSkinButtonView tvYear) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutRoot = layoutRoot;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertImpressionDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertImpressionDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching is decided by attachToParent,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_impression_dialog_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertImpressionDialogItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The first null lookup ends the block. Example: with iv_avatar and tv_desc present but
    // tv_name missing, the exception names R.id.tv_name, and tv_year is never searched.
    missingId: {
      id = R.id.iv_avatar;
      QSSkinRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root of another type throws ClassCastException
      // even if later lookups would also fail.
      QSSkinLinearLayout layoutRoot = (QSSkinLinearLayout) rootView;

      id = R.id.tv_desc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      QSSkinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_year;
      QSSkinButtonView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // rootView and layoutRoot are both passed from the same view, giving two fields that point
      // at one root.
      return new JdConsultOnlineExpertImpressionDialogItemBinding((QSSkinLinearLayout) rootView,
          ivAvatar, layoutRoot, tvDesc, tvName, tvYear);
    }
    // Reached only through a break, with id holding the failed lookup, resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
