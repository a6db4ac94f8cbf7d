/*
 * Holds typed references to the views of one inflated layout whose root is a QMUIConstraintLayout,
 * so callers reach its nine child views through final fields instead of repeated lookups. Either
 * inflate overload turns the layout resource into a view tree and passes its root to bind. bind
 * looks up each required child by id and hands them, with the cast root, to the private
 * constructor. A binding therefore exists only when every child was found; otherwise bind throws,
 * naming the first id it could not find. The object keeps no other state.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseCollegeViewBecomeConsultantItemBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView imgItemBecome;

  @NonNull
  public final QSSkinLinearLayout layoutTag;

  @NonNull
  public final QMUILinearLayout line;

  @NonNull
  public final AppCompatImageView tagLeft;

  @NonNull
  public final QSSkinButtonView textItemBt;

  @NonNull
  public final AppCompatTextView textItemNum;

  @NonNull
  public final AppCompatTextView textItemTag;

  @NonNull
  public final AppCompatTextView textItemTime;

  @NonNull
  public final AppCompatTextView textStart;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null;
   * each field is set once here.
   */
  private JdCourseCollegeViewBecomeConsultantItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QSSkinImageView imgItemBecome, @NonNull QSSkinLinearLayout layoutTag,
      @NonNull QMUILinearLayout line, @NonNull AppCompatImageView tagLeft,
      @NonNull QSSkinButtonView textItemBt, @NonNull AppCompatTextView textItemNum,
      @NonNull AppCompatTextView textItemTag, @NonNull AppCompatTextView textItemTime,
      @NonNull AppCompatTextView textStart) {
    this.rootView = rootView;
    this.imgItemBecome = imgItemBecome;
    this.layoutTag = layoutTag;
    this.line = line;
    this.tagLeft = tagLeft;
    this.textItemBt = textItemBt;
    this.textItemNum = textItemNum;
    this.textItemTag = textItemTag;
    this.textItemTime = textItemTime;
    this.textStart = textStart;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeViewBecomeConsultantItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached; the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeViewBecomeConsultantItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which bind needs; a given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.jd_course_college_view_become_consultant_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly and a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child id is missing, the exception comes after the root
    // was already added to the parent.
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeViewBecomeConsultantItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a step breaks out of this block, id still
    // holds the one that was not found and the code below can name it.
    missingId: {
      id = R.id.img_item_become;
      // The result is cast to the local's declared type, so a view with this id but of another
      // class fails with ClassCastException rather than yielding null.
      QSSkinImageView imgItemBecome = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBecome == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      QSSkinLinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      // This id comes from the R class of com.valneno.module, not this app's R. The layout
      // must use that module's id name.
      id = com.valneno.module.R.id.line;
      QMUILinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tag_left;
      AppCompatImageView tagLeft = ViewBindings.findChildViewById(rootView, id);
      if (tagLeft == null) {
        break missingId;
      }

      id = R.id.text_item_bt;
      QSSkinButtonView textItemBt = ViewBindings.findChildViewById(rootView, id);
      if (textItemBt == null) {
        break missingId;
      }

      id = R.id.text_item_num;
      AppCompatTextView textItemNum = ViewBindings.findChildViewById(rootView, id);
      if (textItemNum == null) {
        break missingId;
      }

      id = R.id.text_item_tag;
      AppCompatTextView textItemTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemTag == null) {
        break missingId;
      }

      id = R.id.text_item_time;
      AppCompatTextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      id = R.id.text_start;
      AppCompatTextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs the layout's root to be a
      // QMUIConstraintLayout, else ClassCastException.
      return new JdCourseCollegeViewBecomeConsultantItemBinding((QMUIConstraintLayout) rootView,
          imgItemBecome, layoutTag, line, tagLeft, textItemBt, textItemNum, textItemTag,
          textItemTime, textStart);
    }
    // Example: if img_item_become is found but layout_tag is not, id equals R.id.layout_tag here
    // and getResourceName gives a name of the form package:id/layout_tag.
    String missingId = rootView.getResources().getResourceName(id);
    // Later ids are never checked once one is missing, so only the first absent child appears in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
