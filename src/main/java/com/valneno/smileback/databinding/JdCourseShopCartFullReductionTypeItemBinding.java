/*
 * Binds the jd_course_shop_cart_full_reduction_type_item layout to ten typed child views under a
 * QSSkinLinearLayout root. The children include a RecyclerView, a QMUIFloatLayout and a
 * JDFlashTimeView from the course module. The inflate overloads build the tree and call bind,
 * which finds the children by id in declaration order and hands them to the private constructor.
 * bind can also wrap a tree inflated elsewhere, as long as every listed id is present. The first
 * absent id aborts with a NullPointerException carrying its resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.flash.view.JDFlashTimeView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdCourseShopCartFullReductionTypeItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinImageView imgItemFullCheck;

  @NonNull
  public final QMUIConstraintLayout layoutItemFullHeader;

  @NonNull
  public final QMUILinearLayout layoutItemFullIssue;

  @NonNull
  public final QMUIFloatLayout layoutItemFullTag;

  /**
   * bind only exposes this RecyclerView and sets no adapter or layout manager on it, so the caller
   * must supply both before it shows items.
   */
  @NonNull
  public final RecyclerView rvItemFull;

  @NonNull
  public final QSSkinButtonView textItemFullTag;

  /**
   * Typed as JDFlashTimeView from com.valneno.module.course.flash.view, so the layout must declare
   * that class for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JDFlashTimeView textItemFullTime;

  @NonNull
  public final QSSkinTextView textItemFullTimeUni;

  @NonNull
  public final QSSkinTextView textItemFullTitle;

  @NonNull
  public final QSSkinTextView textItemStartTime;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup.
   */
  private JdCourseShopCartFullReductionTypeItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinImageView imgItemFullCheck,
      @NonNull QMUIConstraintLayout layoutItemFullHeader,
      @NonNull QMUILinearLayout layoutItemFullIssue, @NonNull QMUIFloatLayout layoutItemFullTag,
      @NonNull RecyclerView rvItemFull, @NonNull QSSkinButtonView textItemFullTag,
      @NonNull JDFlashTimeView textItemFullTime, @NonNull QSSkinTextView textItemFullTimeUni,
      @NonNull QSSkinTextView textItemFullTitle, @NonNull QSSkinTextView textItemStartTime) {
    this.rootView = rootView;
    this.imgItemFullCheck = imgItemFullCheck;
    this.layoutItemFullHeader = layoutItemFullHeader;
    this.layoutItemFullIssue = layoutItemFullIssue;
    this.layoutItemFullTag = layoutItemFullTag;
    this.rvItemFull = rvItemFull;
    this.textItemFullTag = textItemFullTag;
    this.textItemFullTime = textItemFullTime;
    this.textItemFullTimeUni = textItemFullTimeUni;
    this.textItemFullTitle = textItemFullTitle;
    this.textItemStartTime = textItemStartTime;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseShopCartFullReductionTypeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseShopCartFullReductionTypeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only contributes layout params; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.jd_course_shop_cart_full_reduction_type_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseShopCartFullReductionTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block by break, skipping the constructor call and falling
    // through to the exception below.
    missingId: {
      // id is updated before each search. If rvItemFull were missing, for example, the first four
      // lookups succeed, id ends as R.id.rvItemFull, and the last five ids are never searched.
      id = R.id.imgItemFullCheck;
      QSSkinImageView imgItemFullCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgItemFullCheck == null) {
        break missingId;
      }

      id = R.id.layoutItemFullHeader;
      QMUIConstraintLayout layoutItemFullHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFullHeader == null) {
        break missingId;
      }

      id = R.id.layoutItemFullIssue;
      QMUILinearLayout layoutItemFullIssue = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFullIssue == null) {
        break missingId;
      }

      id = R.id.layoutItemFullTag;
      QMUIFloatLayout layoutItemFullTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFullTag == null) {
        break missingId;
      }

      id = R.id.rvItemFull;
      RecyclerView rvItemFull = ViewBindings.findChildViewById(rootView, id);
      if (rvItemFull == null) {
        break missingId;
      }

      id = R.id.textItemFullTag;
      QSSkinButtonView textItemFullTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemFullTag == null) {
        break missingId;
      }

      id = R.id.textItemFullTime;
      JDFlashTimeView textItemFullTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemFullTime == null) {
        break missingId;
      }

      id = R.id.textItemFullTimeUni;
      QSSkinTextView textItemFullTimeUni = ViewBindings.findChildViewById(rootView, id);
      if (textItemFullTimeUni == null) {
        break missingId;
      }

      id = R.id.textItemFullTitle;
      QSSkinTextView textItemFullTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemFullTitle == null) {
        break missingId;
      }

      id = R.id.textItemStartTime;
      QSSkinTextView textItemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemStartTime == null) {
        break missingId;
      }

      // Runs only after all ten children were found; the root must be a QSSkinLinearLayout or this
      // cast throws.
      return new JdCourseShopCartFullReductionTypeItemBinding((QSSkinLinearLayout) rootView,
          imgItemFullCheck, layoutItemFullHeader, layoutItemFullIssue, layoutItemFullTag, rvItemFull,
          textItemFullTag, textItemFullTime, textItemFullTimeUni, textItemFullTitle,
          textItemStartTime);
    }
    // Resolves the id left by the failing lookup to its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
