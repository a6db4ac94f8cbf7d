/*
 * Binds the jd_home_item_media_comment layout, a comment row with a user icon, name, member tag,
 * comment text, like icon and count, and a bottom divider. inflate builds the layout, and bind
 * resolves seven child ids in turn. The root itself serves as jdHomeCommentLayout, so eight view
 * fields come from seven lookups plus the root. Any missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.member.center.view.JDMemberTagView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

@SuppressWarnings("all")
public final class JdHomeItemMediaCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView ivLickStatus;

  @NonNull
  public final QMUIRadiusImageView ivUserIcon;

  /**
   * The same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final ConstraintLayout jdHomeCommentLayout;

  /**
   * A view from the member center module; the layout must declare that class at this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JDMemberTagView memberTagView;

  @NonNull
  public final AppCompatTextView tvCommentContent;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  @NonNull
  public final AppCompatTextView tvUserName;

  private JdHomeItemMediaCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatImageView ivLickStatus,
      @NonNull QMUIRadiusImageView ivUserIcon,
      @NonNull ConstraintLayout jdHomeCommentLayout, @NonNull JDMemberTagView memberTagView,
      @NonNull AppCompatTextView tvCommentContent, @NonNull AppCompatTextView tvLikeCount,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.ivLickStatus = ivLickStatus;
    this.ivUserIcon = ivUserIcon;
    this.jdHomeCommentLayout = jdHomeCommentLayout;
    this.memberTagView = memberTagView;
    this.tvCommentContent = tvCommentContent;
    this.tvLikeCount = tvLikeCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemMediaCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from the root's layout_ attributes and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemMediaCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; any attach happens through the addView below.
    View root = inflater.inflate(R.layout.jd_home_item_media_comment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemMediaCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ivLickStatus;
      AppCompatImageView ivLickStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLickStatus == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      QMUIRadiusImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      // The root is taken by casting rather than by findChildViewById, which searches only the
      // root's children, so this step has no null check and no id to record.
      ConstraintLayout jdHomeCommentLayout = (ConstraintLayout) rootView;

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

      id = R.id.tvLikeCount;
      AppCompatTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The same rootView is cast again; both casts need the layout root to be a ConstraintLayout.
      return new JdHomeItemMediaCommentBinding((ConstraintLayout) rootView, bottomDivider,
          ivLickStatus, ivUserIcon, jdHomeCommentLayout, memberTagView, tvCommentContent,
          tvLikeCount, tvUserName);
    }
    // id is the first child id not found; jdHomeCommentLayout can never be the one reported, since
    // it is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
