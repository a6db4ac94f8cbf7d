/*
 * Wraps the activity_examiner layout in a binding that exposes its ViewPager2 and its
 * QMUITabSegment2 as typed fields. inflate creates the view tree and hands the root to bind. bind
 * finds both children by id in order and either builds the binding or throws naming the first id
 * it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class ActivityExaminerBinding implements ViewBinding {
  /**
   * The root is a QSSkinLinearLayout and is reached only through getRoot.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final ViewPager2 examinerPager;

  @NonNull
  public final QMUITabSegment2 tabSegmentExaminer;

  private ActivityExaminerBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull ViewPager2 examinerPager, @NonNull QMUITabSegment2 tabSegmentExaminer) {
    this.rootView = rootView;
    this.examinerPager = examinerPager;
    this.tabSegmentExaminer = tabSegmentExaminer;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExaminerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExaminerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and addView attaches the
    // root. attachToParent set to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_examiner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExaminerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    // examiner_pager is looked up first, so if both children are missing, the error names it.
    missingId: {
      id = R.id.examiner_pager;
      ViewPager2 examinerPager = ViewBindings.findChildViewById(rootView, id);
      if (examinerPager == null) {
        break missingId;
      }

      id = R.id.tabSegmentExaminer;
      QMUITabSegment2 tabSegmentExaminer = ViewBindings.findChildViewById(rootView, id);
      if (tabSegmentExaminer == null) {
        break missingId;
      }

      // This runs only when both children were found. A root that is not a QSSkinLinearLayout
      // makes the cast throw ClassCastException.
      return new ActivityExaminerBinding((QSSkinLinearLayout) rootView, examinerPager,
          tabSegmentExaminer);
    }
    // The id becomes a name of the form package:id/tabSegmentExaminer, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
