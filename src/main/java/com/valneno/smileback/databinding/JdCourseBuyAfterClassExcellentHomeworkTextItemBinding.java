/*
 * Holds typed references to the six child views of the
 * jd_course_buy_after_class_excellent_homework_text_item layout, one of them a JDCollapsedTextView
 * and the rest radius image or skin text views. The inflate overloads end in bind, which checks
 * each id in turn. It constructs the binding only once all six are present, so a returned instance
 * never holds a null field.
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

import com.valneno.module.course.recommend.view.JDCollapsedTextView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseBuyAfterClassExcellentHomeworkTextItemBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind was called with; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgItemTextAvatar;

  @NonNull
  public final QSSkinTextView layoutItem;

  @NonNull
  public final QSSkinTextView textItemTextChapter;

  @NonNull
  public final JDCollapsedTextView textItemTextContent;

  @NonNull
  public final QSSkinTextView textItemTextName;

  @NonNull
  public final QSSkinTextView textItemTextTime;

  private JdCourseBuyAfterClassExcellentHomeworkTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgItemTextAvatar, @NonNull QSSkinTextView layoutItem,
      @NonNull QSSkinTextView textItemTextChapter, @NonNull JDCollapsedTextView textItemTextContent,
      @NonNull QSSkinTextView textItemTextName, @NonNull QSSkinTextView textItemTextTime) {
    this.rootView = rootView;
    this.imgItemTextAvatar = imgItemTextAvatar;
    this.layoutItem = layoutItem;
    this.textItemTextChapter = textItemTextChapter;
    this.textItemTextContent = textItemTextContent;
    this.textItemTextName = textItemTextName;
    this.textItemTextTime = textItemTextTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static JdCourseBuyAfterClassExcellentHomeworkTextItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params during inflation; attaching is a
   * separate addView step that requires parent to be non-null.
   */
  @NonNull
  public static JdCourseBuyAfterClassExcellentHomeworkTextItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_buy_after_class_excellent_homework_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseBuyAfterClassExcellentHomeworkTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A failed lookup breaks out with id still set to this view, so the first missing view in
      // this order is the one reported; for example, if only textItemTextTime is absent, the first
      // five checks pass and the sixth breaks.
      id = R.id.imgItemTextAvatar;
      QMUIRadiusImageView2 imgItemTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemTextAvatar == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      QSSkinTextView layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.textItemTextChapter;
      QSSkinTextView textItemTextChapter = ViewBindings.findChildViewById(rootView, id);
      if (textItemTextChapter == null) {
        break missingId;
      }

      id = R.id.textItemTextContent;
      // findChildViewById searches rootView's descendants, not rootView itself; a view of another
      // class under this id would fail with ClassCastException at this assignment.
      JDCollapsedTextView textItemTextContent = ViewBindings.findChildViewById(rootView, id);
      if (textItemTextContent == null) {
        break missingId;
      }

      id = R.id.textItemTextName;
      QSSkinTextView textItemTextName = ViewBindings.findChildViewById(rootView, id);
      if (textItemTextName == null) {
        break missingId;
      }

      id = R.id.textItemTextTime;
      QSSkinTextView textItemTextTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTextTime == null) {
        break missingId;
      }

      // The root's own type is checked only by this cast to ConstraintLayout.
      return new JdCourseBuyAfterClassExcellentHomeworkTextItemBinding((ConstraintLayout) rootView,
          imgItemTextAvatar, layoutItem, textItemTextChapter, textItemTextContent, textItemTextName,
          textItemTextTime);
    }
    // The exception message carries the resource name for the id the block broke out with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
