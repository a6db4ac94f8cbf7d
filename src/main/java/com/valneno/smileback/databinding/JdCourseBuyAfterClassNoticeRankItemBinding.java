/*
 * Holds typed references to the five child views of the jd_course_buy_after_class_notice_rank_item
 * layout, whose root is a QSSkinConstraintLayout. The inflate overloads inflate without attaching,
 * optionally add the root to parent, and pass it to bind. bind resolves each id in order and
 * throws naming the first missing one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseBuyAfterClassNoticeRankItemBinding implements ViewBinding {
  /**
   * Typed as QSSkinConstraintLayout, so getRoot exposes the skin layout and bind must cast to it.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgItemAvatar;

  @NonNull
  public final AppCompatTextView textItemChange;

  @NonNull
  public final QSSkinTextView textItemIntegral;

  @NonNull
  public final QSSkinTextView textItemName;

  @NonNull
  public final QSSkinTextView textItemNum;

  /**
   * Private; instances come only from bind after all five lookups succeeded.
   */
  private JdCourseBuyAfterClassNoticeRankItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgItemAvatar, @NonNull AppCompatTextView textItemChange,
      @NonNull QSSkinTextView textItemIntegral, @NonNull QSSkinTextView textItemName,
      @NonNull QSSkinTextView textItemNum) {
    this.rootView = rootView;
    this.imgItemAvatar = imgItemAvatar;
    this.textItemChange = textItemChange;
    this.textItemIntegral = textItemIntegral;
    this.textItemName = textItemName;
    this.textItemNum = textItemNum;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no container layout params and stays detached.
   */
  @NonNull
  public static JdCourseBuyAfterClassNoticeRankItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for layout params during inflation; a true attachToParent then adds the
   * root with addView and needs parent to be non-null.
   */
  @NonNull
  public static JdCourseBuyAfterClassNoticeRankItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_buy_after_class_notice_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseBuyAfterClassNoticeRankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgItemAvatar;
      QMUIRadiusImageView2 imgItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAvatar == null) {
        break missingId;
      }

      // textItemChange is a plain AppCompatTextView rather than a skin view; the view in the
      // layout must be of a compatible class or this assignment throws ClassCastException.
      id = R.id.textItemChange;
      AppCompatTextView textItemChange = ViewBindings.findChildViewById(rootView, id);
      if (textItemChange == null) {
        break missingId;
      }

      id = R.id.textItemIntegral;
      QSSkinTextView textItemIntegral = ViewBindings.findChildViewById(rootView, id);
      if (textItemIntegral == null) {
        break missingId;
      }

      id = R.id.textItemName;
      QSSkinTextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.textItemNum;
      QSSkinTextView textItemNum = ViewBindings.findChildViewById(rootView, id);
      if (textItemNum == null) {
        break missingId;
      }

      // All five children were found; the root itself is only verified by this cast, which throws
      // ClassCastException if it is not a QSSkinConstraintLayout.
      return new JdCourseBuyAfterClassNoticeRankItemBinding((QSSkinConstraintLayout) rootView,
          imgItemAvatar, textItemChange, textItemIntegral, textItemName, textItemNum);
    }
    // The message names the resource of the id the block broke out with; with textItemName and
    // textItemNum both missing it is textItemName, which is checked fourth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
