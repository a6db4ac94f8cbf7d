/*
 * Binds the views of the jd_course_evaluate_sticky_header_view layout, which has seven required
 * children: a move layout, a toggle frame and five skinned text views. The layout's contents are
 * inflated straight into a parent supplied by the caller, and that parent becomes the binding's
 * root. For this reason inflate requires a non-null parent and offers no attachToParent choice.
 * bind looks up each child by id and throws, naming the first one that is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseEvaluateStickyHeaderViewBinding implements ViewBinding {
  /**
   * Holds whichever view bind was given. After inflate, this is the caller's parent container, not
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout layoutMove;

  @NonNull
  public final QSSkinFrameLayout layoutToggle;

  @NonNull
  public final QSSkinTextView textAll;

  @NonNull
  public final QSSkinTextView textHeaderName;

  @NonNull
  public final QSSkinTextView textHeaderNum;

  @NonNull
  public final QSSkinTextView textNew;

  @NonNull
  public final QSSkinTextView textTop;

  private JdCourseEvaluateStickyHeaderViewBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout layoutMove, @NonNull QSSkinFrameLayout layoutToggle,
      @NonNull QSSkinTextView textAll, @NonNull QSSkinTextView textHeaderName,
      @NonNull QSSkinTextView textHeaderNum, @NonNull QSSkinTextView textNew,
      @NonNull QSSkinTextView textTop) {
    this.rootView = rootView;
    this.layoutMove = layoutMove;
    this.layoutToggle = layoutToggle;
    this.textAll = textAll;
    this.textHeaderName = textHeaderName;
    this.textHeaderNum = textHeaderNum;
    this.textNew = textNew;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseEvaluateStickyHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException naming the argument, because the layout's children
    // need a container to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so parent now directly
    // contains the children that bind searches for.
    inflater.inflate(R.layout.jd_course_evaluate_sticky_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseEvaluateStickyHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id tracks the lookup in progress. If textHeaderNum is the first missing child, the exception
    // names R.id.textHeaderNum and the later lookups never run. The root is kept as a plain View,
    // so no cast is needed.
    missingId: {
      id = R.id.layoutMove;
      QMUILinearLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.layoutToggle;
      QSSkinFrameLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.textAll;
      QSSkinTextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.textHeaderName;
      QSSkinTextView textHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderName == null) {
        break missingId;
      }

      id = R.id.textHeaderNum;
      QSSkinTextView textHeaderNum = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderNum == null) {
        break missingId;
      }

      id = R.id.textNew;
      QSSkinTextView textNew = ViewBindings.findChildViewById(rootView, id);
      if (textNew == null) {
        break missingId;
      }

      id = R.id.textTop;
      QSSkinTextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      return new JdCourseEvaluateStickyHeaderViewBinding(rootView, layoutMove, layoutToggle,
          textAll, textHeaderName, textHeaderNum, textNew, textTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
