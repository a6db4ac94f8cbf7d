/*
 * Holds typed references to the eight child views of the
 * jd_course_buy_after_class_excellent_homework_pdf_item layout, whose root is a ConstraintLayout.
 * Both inflate overloads inflate without attaching, optionally add the root to the parent, and
 * hand it to bind. bind resolves each id in declaration order and returns a binding only when
 * every view was found; otherwise it throws naming the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseBuyAfterClassExcellentHomeworkPdfItemBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; every other field is a descendant located by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView iconPdf;

  @NonNull
  public final QMUIRadiusImageView2 imgItemPdfAvatar;

  @NonNull
  public final QSSkinConstraintLayout layoutItemPdf;

  @NonNull
  public final QSSkinTextView textItemPdfChapter;

  @NonNull
  public final QSSkinTextView textItemPdfName;

  @NonNull
  public final QSSkinTextView textItemPdfTime;

  @NonNull
  public final QSSkinTextView textPdfName;

  @NonNull
  public final QSSkinTextView textPdfSize;

  /**
   * Reachable only from bind, so each argument has already passed a null check.
   */
  private JdCourseBuyAfterClassExcellentHomeworkPdfItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView iconPdf, @NonNull QMUIRadiusImageView2 imgItemPdfAvatar,
      @NonNull QSSkinConstraintLayout layoutItemPdf, @NonNull QSSkinTextView textItemPdfChapter,
      @NonNull QSSkinTextView textItemPdfName, @NonNull QSSkinTextView textItemPdfTime,
      @NonNull QSSkinTextView textPdfName, @NonNull QSSkinTextView textPdfSize) {
    this.rootView = rootView;
    this.iconPdf = iconPdf;
    this.imgItemPdfAvatar = imgItemPdfAvatar;
    this.layoutItemPdf = layoutItemPdf;
    this.textItemPdfChapter = textItemPdfChapter;
    this.textItemPdfName = textItemPdfName;
    this.textItemPdfTime = textItemPdfTime;
    this.textPdfName = textPdfName;
    this.textPdfSize = textPdfSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static JdCourseBuyAfterClassExcellentHomeworkPdfItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may only be true when parent is non-null, because the root is then added with
   * parent.addView; inflation itself is told not to attach, so parent just supplies layout params.
   */
  @NonNull
  public static JdCourseBuyAfterClassExcellentHomeworkPdfItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_buy_after_class_excellent_homework_pdf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseBuyAfterClassExcellentHomeworkPdfItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for reporting: with iconPdf and textPdfSize both absent, iconPdf is
      // checked first and is the name in the exception.
      id = R.id.iconPdf;
      QSSkinImageView iconPdf = ViewBindings.findChildViewById(rootView, id);
      if (iconPdf == null) {
        break missingId;
      }

      id = R.id.imgItemPdfAvatar;
      QMUIRadiusImageView2 imgItemPdfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemPdfAvatar == null) {
        break missingId;
      }

      id = R.id.layoutItemPdf;
      QSSkinConstraintLayout layoutItemPdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemPdf == null) {
        break missingId;
      }

      id = R.id.textItemPdfChapter;
      QSSkinTextView textItemPdfChapter = ViewBindings.findChildViewById(rootView, id);
      if (textItemPdfChapter == null) {
        break missingId;
      }

      id = R.id.textItemPdfName;
      QSSkinTextView textItemPdfName = ViewBindings.findChildViewById(rootView, id);
      if (textItemPdfName == null) {
        break missingId;
      }

      id = R.id.textItemPdfTime;
      QSSkinTextView textItemPdfTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemPdfTime == null) {
        break missingId;
      }

      id = R.id.textPdfName;
      QSSkinTextView textPdfName = ViewBindings.findChildViewById(rootView, id);
      if (textPdfName == null) {
        break missingId;
      }

      id = R.id.textPdfSize;
      QSSkinTextView textPdfSize = ViewBindings.findChildViewById(rootView, id);
      if (textPdfSize == null) {
        break missingId;
      }

      // Every lookup above succeeded; the root itself is only checked by this cast, which throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new JdCourseBuyAfterClassExcellentHomeworkPdfItemBinding((ConstraintLayout) rootView,
          iconPdf, imgItemPdfAvatar, layoutItemPdf, textItemPdfChapter, textItemPdfName,
          textItemPdfTime, textPdfName, textPdfSize);
    }
    // The id left by the break is converted to its resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
