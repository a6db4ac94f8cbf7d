/*
 * Gives typed access to one inflated layout: a private skin-aware constraint root plus sixteen
 * public child views, among them two RecyclerViews, a StatusView, and custom notice and footer
 * views. Both inflate overloads funnel into bind. bind looks up the children one id at a time in a
 * fixed order and only then calls the private constructor, so a constructed binding always has
 * every field filled. A missing child stops the lookup and raises a NullPointerException naming
 * that id. The fields are final and set once, so the binding keeps no other state.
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

import com.valneno.module.course.detail.view.JDCourseBuyAfterClassNoticeView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.course.detail.view.JDCourseListFooter;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseDetailAfterBuyOpenBeforeFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type narrows the View of the
   * ViewBinding interface to the concrete root class so callers need no cast.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView imgWelcome;

  @NonNull
  public final JDCourseBuyAfterClassNoticeView layoutClassNotice;

  @NonNull
  public final JDCourseListFooter layoutFootView;

  @NonNull
  public final QSSkinConstraintLayout layoutListenTest;

  @NonNull
  public final QSSkinView layoutListenTestLine;

  @NonNull
  public final QSSkinLinearLayout layoutListenTestMore;

  @NonNull
  public final QSSkinConstraintLayout layoutPrepare;

  @NonNull
  public final QSSkinView layoutPrepareLine;

  @NonNull
  public final QSSkinConstraintLayout layoutWelcome;

  @NonNull
  public final RecyclerView rvListenTest;

  @NonNull
  public final RecyclerView rvPrepare;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView textClassPlan;

  @NonNull
  public final QSSkinTextView textListenTestTitle;

  @NonNull
  public final QSSkinTextView textPrepareTitle;

  @NonNull
  public final QSSkinTextView textWelcome;

  private JdCourseDetailAfterBuyOpenBeforeFragmentBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull QSSkinImageView imgWelcome,
      @NonNull JDCourseBuyAfterClassNoticeView layoutClassNotice,
      @NonNull JDCourseListFooter layoutFootView,
      @NonNull QSSkinConstraintLayout layoutListenTest, @NonNull QSSkinView layoutListenTestLine,
      @NonNull QSSkinLinearLayout layoutListenTestMore,
      @NonNull QSSkinConstraintLayout layoutPrepare, @NonNull QSSkinView layoutPrepareLine,
      @NonNull QSSkinConstraintLayout layoutWelcome, @NonNull RecyclerView rvListenTest,
      @NonNull RecyclerView rvPrepare, @NonNull StatusView statusView,
      @NonNull QSSkinTextView textClassPlan, @NonNull QSSkinTextView textListenTestTitle,
      @NonNull QSSkinTextView textPrepareTitle, @NonNull QSSkinTextView textWelcome) {
    this.rootView = rootView;
    this.imgWelcome = imgWelcome;
    this.layoutClassNotice = layoutClassNotice;
    this.layoutFootView = layoutFootView;
    this.layoutListenTest = layoutListenTest;
    this.layoutListenTestLine = layoutListenTestLine;
    this.layoutListenTestMore = layoutListenTestMore;
    this.layoutPrepare = layoutPrepare;
    this.layoutPrepareLine = layoutPrepareLine;
    this.layoutWelcome = layoutWelcome;
    this.rvListenTest = rvListenTest;
    this.rvPrepare = rvPrepare;
    this.statusView = statusView;
    this.textClassPlan = textClassPlan;
    this.textListenTestTitle = textListenTestTitle;
    this.textPrepareTitle = textPrepareTitle;
    this.textWelcome = textWelcome;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailAfterBuyOpenBeforeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent-derived layout parameters and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailAfterBuyOpenBeforeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while still returning the inflated root itself, which bind needs. Attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.jd_course_detail_after_buy_open_before_fragment, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailAfterBuyOpenBeforeFragmentBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // The lookups run in declaration order and stop at the first absent view. If imgWelcome
    // through rvPrepare are all present but statusView is absent, id is left as the statusView id,
    // the error below names it, and none of the four later views are checked.
    missingId: {
      id = R.id.imgWelcome;
      QSSkinImageView imgWelcome = ViewBindings.findChildViewById(rootView, id);
      if (imgWelcome == null) {
        break missingId;
      }

      id = R.id.layoutClassNotice;
      JDCourseBuyAfterClassNoticeView layoutClassNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassNotice == null) {
        break missingId;
      }

      id = R.id.layoutFootView;
      JDCourseListFooter layoutFootView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootView == null) {
        break missingId;
      }

      id = R.id.layoutListenTest;
      QSSkinConstraintLayout layoutListenTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenTest == null) {
        break missingId;
      }

      id = R.id.layoutListenTestLine;
      QSSkinView layoutListenTestLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenTestLine == null) {
        break missingId;
      }

      id = R.id.layoutListenTestMore;
      QSSkinLinearLayout layoutListenTestMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenTestMore == null) {
        break missingId;
      }

      id = R.id.layoutPrepare;
      QSSkinConstraintLayout layoutPrepare = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrepare == null) {
        break missingId;
      }

      id = R.id.layoutPrepareLine;
      QSSkinView layoutPrepareLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrepareLine == null) {
        break missingId;
      }

      id = R.id.layoutWelcome;
      QSSkinConstraintLayout layoutWelcome = ViewBindings.findChildViewById(rootView, id);
      if (layoutWelcome == null) {
        break missingId;
      }

      id = R.id.rvListenTest;
      RecyclerView rvListenTest = ViewBindings.findChildViewById(rootView, id);
      if (rvListenTest == null) {
        break missingId;
      }

      id = R.id.rvPrepare;
      RecyclerView rvPrepare = ViewBindings.findChildViewById(rootView, id);
      if (rvPrepare == null) {
        break missingId;
      }

      // This id comes from the R class of another module package rather than this app's R, so the
      // StatusView is found only if the layout uses the id that resource class defines.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textClassPlan;
      QSSkinTextView textClassPlan = ViewBindings.findChildViewById(rootView, id);
      if (textClassPlan == null) {
        break missingId;
      }

      id = R.id.textListenTestTitle;
      QSSkinTextView textListenTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListenTestTitle == null) {
        break missingId;
      }

      id = R.id.textPrepareTitle;
      QSSkinTextView textPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPrepareTitle == null) {
        break missingId;
      }

      id = R.id.textWelcome;
      QSSkinTextView textWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textWelcome == null) {
        break missingId;
      }

      // The root's type is not checked until here. A root of any type other than
      // QSSkinConstraintLayout throws ClassCastException even after all sixteen children were
      // found.
      return new JdCourseDetailAfterBuyOpenBeforeFragmentBinding((QSSkinConstraintLayout) rootView,
          imgWelcome, layoutClassNotice, layoutFootView, layoutListenTest, layoutListenTestLine,
          layoutListenTestMore, layoutPrepare, layoutPrepareLine, layoutWelcome, rvListenTest,
          rvPrepare, statusView, textClassPlan, textListenTestTitle, textPrepareTitle, textWelcome);
    }
    // Reached only through a break, so id holds the first id whose view was absent.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
