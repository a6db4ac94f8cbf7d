/*
 * Inflates the jd_course_detail_new_homework_tab layout and holds typed references to its root and
 * 19 child views, so callers reach them without repeated id lookups. Callers use either inflate
 * overload, which inflates the layout and passes the new root to bind, or call bind on a root they
 * already have. bind looks up each child in a fixed order and builds the instance through the
 * private constructor. If any child is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdCourseDetailNewHomeworkTabBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers see the ViewBinding contract rather than
   * the field; it is the same object bind received, cast to QSSkinConstraintLayout.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a view bind found under
   * the root. None can be null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final QSSkinView firstOval;

  @NonNull
  public final QMUIFloatLayout floatTopFirst;

  @NonNull
  public final QMUIFloatLayout floatTopSecond;

  @NonNull
  public final QSSkinImageView iconExcellent;

  @NonNull
  public final QSSkinImageView iconFinish;

  @NonNull
  public final QSSkinImageView imgDiploma;

  @NonNull
  public final QSSkinLinearLayout layoutRadius;

  @NonNull
  public final QSSkinLinearLayout layoutTop;

  @NonNull
  public final QSSkinConstraintLayout layoutTopContent;

  @NonNull
  public final QSSkinConstraintLayout layoutTopExcellent;

  @NonNull
  public final RecyclerView rvHomeWorkCard;

  @NonNull
  public final NestedScrollView scrollHomework;

  @NonNull
  public final QSSkinView secondOval;

  @NonNull
  public final QSSkinTextView textExcellent;

  @NonNull
  public final QSSkinTextView textExcellentNum;

  @NonNull
  public final QSSkinTextView textFinish;

  @NonNull
  public final QSSkinTextView textFinishLine;

  @NonNull
  public final QSSkinTextView textFinishNum;

  @NonNull
  public final QSSkinTextView textFinishTotalNum;

  /**
   * Private, so bind is the only way to create an instance and every instance has already passed
   * bind's checks for all 19 children.
   */
  private JdCourseDetailNewHomeworkTabBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView firstOval, @NonNull QMUIFloatLayout floatTopFirst,
      @NonNull QMUIFloatLayout floatTopSecond, @NonNull QSSkinImageView iconExcellent,
      @NonNull QSSkinImageView iconFinish, @NonNull QSSkinImageView imgDiploma,
      @NonNull QSSkinLinearLayout layoutRadius, @NonNull QSSkinLinearLayout layoutTop,
      @NonNull QSSkinConstraintLayout layoutTopContent,
      @NonNull QSSkinConstraintLayout layoutTopExcellent, @NonNull RecyclerView rvHomeWorkCard,
      @NonNull NestedScrollView scrollHomework, @NonNull QSSkinView secondOval,
      @NonNull QSSkinTextView textExcellent, @NonNull QSSkinTextView textExcellentNum,
      @NonNull QSSkinTextView textFinish, @NonNull QSSkinTextView textFinishLine,
      @NonNull QSSkinTextView textFinishNum, @NonNull QSSkinTextView textFinishTotalNum) {
    this.rootView = rootView;
    this.firstOval = firstOval;
    this.floatTopFirst = floatTopFirst;
    this.floatTopSecond = floatTopSecond;
    this.iconExcellent = iconExcellent;
    this.iconFinish = iconFinish;
    this.imgDiploma = imgDiploma;
    this.layoutRadius = layoutRadius;
    this.layoutTop = layoutTop;
    this.layoutTopContent = layoutTopContent;
    this.layoutTopExcellent = layoutTopExcellent;
    this.rvHomeWorkCard = rvHomeWorkCard;
    this.scrollHomework = scrollHomework;
    this.secondOval = secondOval;
    this.textExcellent = textExcellent;
    this.textExcellentNum = textExcellentNum;
    this.textFinish = textFinish;
    this.textFinishLine = textFinishLine;
    this.textFinishNum = textFinishNum;
    this.textFinishTotalNum = textFinishTotalNum;
  }

  /**
   * Returns the view passed to bind, typed as the layout's root class; callers attach this view or
   * return it from a fragment or adapter.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is created without parent layout
   * params and the caller adds it to a hierarchy later.
   */
  @NonNull
  public static JdCourseDetailNewHomeworkTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailNewHomeworkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given: the parent only
    // supplies layout params, and inflate returns the new root itself, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.jd_course_detail_new_homework_tab, parent, false);
    // Attaching is done by hand after inflating. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailNewHomeworkTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each step stores the id in the shared variable before looking it up, so a break leaves id
    // holding the first child that failed. Falling out of the labeled block means some view was
    // missing; reaching the return means all were found.
    missingId: {
      // Lookups run in field order. For example, if firstOval and floatTopFirst exist but
      // floatTopSecond does not, id is R.id.floatTopSecond when the break happens, and no later
      // view is checked.
      id = R.id.firstOval;
      QSSkinView firstOval = ViewBindings.findChildViewById(rootView, id);
      if (firstOval == null) {
        break missingId;
      }

      id = R.id.floatTopFirst;
      QMUIFloatLayout floatTopFirst = ViewBindings.findChildViewById(rootView, id);
      if (floatTopFirst == null) {
        break missingId;
      }

      id = R.id.floatTopSecond;
      QMUIFloatLayout floatTopSecond = ViewBindings.findChildViewById(rootView, id);
      if (floatTopSecond == null) {
        break missingId;
      }

      id = R.id.iconExcellent;
      QSSkinImageView iconExcellent = ViewBindings.findChildViewById(rootView, id);
      if (iconExcellent == null) {
        break missingId;
      }

      id = R.id.iconFinish;
      QSSkinImageView iconFinish = ViewBindings.findChildViewById(rootView, id);
      if (iconFinish == null) {
        break missingId;
      }

      id = R.id.imgDiploma;
      QSSkinImageView imgDiploma = ViewBindings.findChildViewById(rootView, id);
      if (imgDiploma == null) {
        break missingId;
      }

      id = R.id.layoutRadius;
      QSSkinLinearLayout layoutRadius = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadius == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      QSSkinLinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTopContent;
      QSSkinConstraintLayout layoutTopContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopContent == null) {
        break missingId;
      }

      id = R.id.layoutTopExcellent;
      QSSkinConstraintLayout layoutTopExcellent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopExcellent == null) {
        break missingId;
      }

      id = R.id.rvHomeWorkCard;
      RecyclerView rvHomeWorkCard = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeWorkCard == null) {
        break missingId;
      }

      id = R.id.scrollHomework;
      NestedScrollView scrollHomework = ViewBindings.findChildViewById(rootView, id);
      if (scrollHomework == null) {
        break missingId;
      }

      id = R.id.secondOval;
      QSSkinView secondOval = ViewBindings.findChildViewById(rootView, id);
      if (secondOval == null) {
        break missingId;
      }

      id = R.id.textExcellent;
      QSSkinTextView textExcellent = ViewBindings.findChildViewById(rootView, id);
      if (textExcellent == null) {
        break missingId;
      }

      id = R.id.textExcellentNum;
      QSSkinTextView textExcellentNum = ViewBindings.findChildViewById(rootView, id);
      if (textExcellentNum == null) {
        break missingId;
      }

      id = R.id.textFinish;
      QSSkinTextView textFinish = ViewBindings.findChildViewById(rootView, id);
      if (textFinish == null) {
        break missingId;
      }

      id = R.id.textFinishLine;
      QSSkinTextView textFinishLine = ViewBindings.findChildViewById(rootView, id);
      if (textFinishLine == null) {
        break missingId;
      }

      id = R.id.textFinishNum;
      QSSkinTextView textFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (textFinishNum == null) {
        break missingId;
      }

      id = R.id.textFinishTotalNum;
      QSSkinTextView textFinishTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (textFinishTotalNum == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a
      // QSSkinConstraintLayout fails here with a ClassCastException.
      return new JdCourseDetailNewHomeworkTabBinding((QSSkinConstraintLayout) rootView, firstOval,
          floatTopFirst, floatTopSecond, iconExcellent, iconFinish, imgDiploma, layoutRadius,
          layoutTop, layoutTopContent, layoutTopExcellent, rvHomeWorkCard, scrollHomework,
          secondOval, textExcellent, textExcellentNum, textFinish, textFinishLine, textFinishNum,
          textFinishTotalNum);
    }
    // getResourceName turns the stored id into a "package:id/name" string, so the error names the
    // missing view, for example "Missing required view with ID: <package>:id/floatTopSecond".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
