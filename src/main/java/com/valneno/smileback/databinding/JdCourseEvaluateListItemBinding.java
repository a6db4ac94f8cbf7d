/*
 * Binds the evaluation list item layout, rooted at a QMUIConstraintLayout, to typed fields for its
 * eleven required child views. inflate builds the item without attaching it unless asked to. bind
 * looks each view up by ID and stops on the first absent one; otherwise it passes all of them,
 * with the cast root, to the private constructor. bind does no inflation of its own, so an item
 * view that was already inflated can be bound again by calling bind alone.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.recommend.view.JDCollapsedTextView;
import com.valneno.module.member.center.view.JDMemberTagView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseEvaluateListItemBinding implements ViewBinding {
  /**
   * Kept as the concrete QMUIConstraintLayout, so getRoot returns that type and callers need no
   * cast.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgItemAvatar;

  /**
   * Named as an image but typed JDMemberTagView. bind only requires that the view under this ID is
   * of that class.
   */
  @NonNull
  public final JDMemberTagView imgItemVip;

  @NonNull
  public final AppCompatImageView imgSelection;

  @NonNull
  public final QSSkinLinearLayout layoutItemLine;

  @NonNull
  public final QSSkinLinearLayout layoutName;

  @NonNull
  public final QSSkinLinearLayout layoutSplit;

  @NonNull
  public final QMUILinearLayout layoutStar;

  /**
   * findChildViewById casts to the requested type without checking it. If the view under this ID
   * is not a JDCollapsedTextView, the assignment in bind throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final JDCollapsedTextView textItemContent;

  @NonNull
  public final QSSkinTextView textItemDate;

  @NonNull
  public final QSSkinTextView textItemName;

  @NonNull
  public final QSSkinTextView textItemTerm;

  /**
   * Private, so every instance comes from bind after all eleven lookups have returned non-null
   * views.
   */
  private JdCourseEvaluateListItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgItemAvatar, @NonNull JDMemberTagView imgItemVip,
      @NonNull AppCompatImageView imgSelection, @NonNull QSSkinLinearLayout layoutItemLine,
      @NonNull QSSkinLinearLayout layoutName, @NonNull QSSkinLinearLayout layoutSplit,
      @NonNull QMUILinearLayout layoutStar, @NonNull JDCollapsedTextView textItemContent,
      @NonNull QSSkinTextView textItemDate, @NonNull QSSkinTextView textItemName,
      @NonNull QSSkinTextView textItemTerm) {
    this.rootView = rootView;
    this.imgItemAvatar = imgItemAvatar;
    this.imgItemVip = imgItemVip;
    this.imgSelection = imgSelection;
    this.layoutItemLine = layoutItemLine;
    this.layoutName = layoutName;
    this.layoutSplit = layoutSplit;
    this.layoutStar = layoutStar;
    this.textItemContent = textItemContent;
    this.textItemDate = textItemDate;
    this.textItemName = textItemName;
    this.textItemTerm = textItemTerm;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseEvaluateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, which gives an item root
    // without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseEvaluateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. With attachToParent true and a null
    // parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.jd_course_evaluate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseEvaluateListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the throw below, skipping the return. The id
    // variable then still holds the ID that was not found.
    missingId: {
      id = R.id.imgItemAvatar;
      QMUIRadiusImageView2 imgItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAvatar == null) {
        break missingId;
      }

      id = R.id.imgItemVip;
      JDMemberTagView imgItemVip = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVip == null) {
        break missingId;
      }

      id = R.id.imgSelection;
      AppCompatImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      id = R.id.layoutItemLine;
      QSSkinLinearLayout layoutItemLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemLine == null) {
        break missingId;
      }

      id = R.id.layoutName;
      QSSkinLinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutSplit;
      QSSkinLinearLayout layoutSplit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplit == null) {
        break missingId;
      }

      id = R.id.layoutStar;
      QMUILinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.textItemContent;
      JDCollapsedTextView textItemContent = ViewBindings.findChildViewById(rootView, id);
      if (textItemContent == null) {
        break missingId;
      }

      id = R.id.textItemDate;
      QSSkinTextView textItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textItemDate == null) {
        break missingId;
      }

      id = R.id.textItemName;
      QSSkinTextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.textItemTerm;
      QSSkinTextView textItemTerm = ViewBindings.findChildViewById(rootView, id);
      if (textItemTerm == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // QMUIConstraintLayout.
      return new JdCourseEvaluateListItemBinding((QMUIConstraintLayout) rootView, imgItemAvatar,
          imgItemVip, imgSelection, layoutItemLine, layoutName, layoutSplit, layoutStar,
          textItemContent, textItemDate, textItemName, textItemTerm);
    }
    // Resolves the numeric ID held in id to its resource name, so the exception message names the
    // view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
