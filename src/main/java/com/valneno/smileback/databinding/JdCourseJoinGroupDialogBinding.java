/*
 * Binds the jd_course_join_group_dialog layout, rooted at a QMUIConstraintLayout, to eight child
 * views: a nested QMUIConstraintLayout, a close image, an info container, a RecyclerView, a round
 * button and three text views. Either inflate overload passes the inflated root to bind, which
 * resolves the eight ids in order and throws a NullPointerException with the resource name of the
 * first missing one. Only a fully resolved set of views reaches the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseJoinGroupDialogBinding implements ViewBinding {
  /**
   * Distinct from dialogContent: the root is the layout's top element, while dialogContent is a
   * child of the same type found by id.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout dialogContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final QMUILinearLayout layoutJoinInfo;

  @NonNull
  public final RecyclerView rvJoinGroup;

  @NonNull
  public final QMUIRoundButton textJoinGroupBt;

  @NonNull
  public final AppCompatTextView textJoinGroupName;

  @NonNull
  public final AppCompatTextView textJoinGroupNum;

  @NonNull
  public final AppCompatTextView textJoinGroupTime;

  /**
   * Private; every instance comes from bind with all eight children already resolved.
   */
  private JdCourseJoinGroupDialogBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout dialogContent, @NonNull AppCompatImageView ivClose,
      @NonNull QMUILinearLayout layoutJoinInfo, @NonNull RecyclerView rvJoinGroup,
      @NonNull QMUIRoundButton textJoinGroupBt, @NonNull AppCompatTextView textJoinGroupName,
      @NonNull AppCompatTextView textJoinGroupNum, @NonNull AppCompatTextView textJoinGroupTime) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.ivClose = ivClose;
    this.layoutJoinInfo = layoutJoinInfo;
    this.rvJoinGroup = rvJoinGroup;
    this.textJoinGroupBt = textJoinGroupBt;
    this.textJoinGroupName = textJoinGroupName;
    this.textJoinGroupNum = textJoinGroupNum;
    this.textJoinGroupTime = textJoinGroupTime;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseJoinGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseJoinGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_join_group_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseJoinGroupDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // E.g. a layout that defines dialogContent, ivClose and layoutJoinInfo but not rvJoinGroup
    // breaks on the fourth lookup with id equal to R.id.rvJoinGroup, and the remaining four
    // lookups never run.
    missingId: {
      id = R.id.dialogContent;
      QMUIConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutJoinInfo;
      QMUILinearLayout layoutJoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinInfo == null) {
        break missingId;
      }

      id = R.id.rvJoinGroup;
      RecyclerView rvJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvJoinGroup == null) {
        break missingId;
      }

      id = R.id.textJoinGroupBt;
      // textJoinGroupBt is typed as QMUIRoundButton; another view class under this id fails with
      // ClassCastException at the assignment rather than at the null check.
      QMUIRoundButton textJoinGroupBt = ViewBindings.findChildViewById(rootView, id);
      if (textJoinGroupBt == null) {
        break missingId;
      }

      id = R.id.textJoinGroupName;
      AppCompatTextView textJoinGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textJoinGroupName == null) {
        break missingId;
      }

      id = R.id.textJoinGroupNum;
      AppCompatTextView textJoinGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (textJoinGroupNum == null) {
        break missingId;
      }

      id = R.id.textJoinGroupTime;
      AppCompatTextView textJoinGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (textJoinGroupTime == null) {
        break missingId;
      }

      // The root cast requires a QMUIConstraintLayout at the top of the layout, separate from the
      // dialogContent lookup above.
      return new JdCourseJoinGroupDialogBinding((QMUIConstraintLayout) rootView, dialogContent,
          ivClose, layoutJoinInfo, rvJoinGroup, textJoinGroupBt, textJoinGroupName, textJoinGroupNum,
          textJoinGroupTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
