/*
 * Turns the comment-row layout into an object holding typed references to its ConstraintLayout
 * root and five child views. Either inflate overload builds the view tree and passes it to bind,
 * which looks up each child by id in a fixed order and only then calls the private constructor, so
 * every instance holds all five views. A layout lacking one of those ids makes bind throw instead
 * of returning a partial binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.member.center.view.JDMemberTagView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdHomeItemArticleDetailBottomShowCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final QMUIRadiusImageView ivUserIcon;

  @NonNull
  public final JDMemberTagView memberTagView;

  @NonNull
  public final AppCompatTextView tvCommentContent;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Only bind calls this, once every child lookup has returned a non-null view.
   */
  private JdHomeItemArticleDetailBottomShowCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull QMUIRadiusImageView ivUserIcon,
      @NonNull JDMemberTagView memberTagView, @NonNull AppCompatTextView tvCommentContent,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.ivUserIcon = ivUserIcon;
    this.memberTagView = memberTagView;
    this.tvCommentContent = tvCommentContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemArticleDetailBottomShowCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not turned into layout
    // params; the container it is later added to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemArticleDetailBottomShowCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater make layout params suited to
    // parent while the add below stays optional; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.jd_home_item_article_detail_bottom_show_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemArticleDetailBottomShowCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      QMUIRadiusImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.memberTagView;
      JDMemberTagView memberTagView = ViewBindings.findChildViewById(rootView, id);
      if (memberTagView == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      AppCompatTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new JdHomeItemArticleDetailBottomShowCommentBinding((ConstraintLayout) rootView,
          bottomDivider, ivUserIcon, memberTagView, tvCommentContent, tvUserName);
    }
    // Example: if bottomDivider is found but ivUserIcon is not, id still holds ivUserIcon's id, so
    // the message names that view in package:id/name form and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
