/*
 * Gives typed access to the ten required children of the jd_course_recommend_type_view layout and
 * to its QMUIConstraintLayout root. The inflate methods create the layout and pass it to bind.
 * bind checks each child ID in turn and stops at the first one that is missing. The finished
 * holder exposes the views, including two RecyclerViews and a DragContainer, as final fields set
 * once by the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.recommend.view.DragContainer;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseRecommendTypeViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it unchecked, so the root element has to be a
   * QMUIConstraintLayout.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * All public fields are non-null once constructed, because bind throws instead of passing a
   * missing view to the constructor.
   */
  @NonNull
  public final QMUIRoundButton btCourseTest;

  @NonNull
  public final QSSkinTextView courseTitleView;

  /**
   * DragContainer is a class from the com.valneno.module package. The element with this ID must be
   * of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DragContainer dragMore;

  @NonNull
  public final QMUIConstraintLayout layoutCourseNoTest;

  @NonNull
  public final QMUIConstraintLayout layoutCourseTestAgain;

  @NonNull
  public final QMUILinearLayout layoutLittle;

  /**
   * Two separate RecyclerViews, each found by its own ID. Adapters and layout managers are not set
   * here.
   */
  @NonNull
  public final RecyclerView rvCourseRecommendLittle;

  @NonNull
  public final RecyclerView rvCourseRecommendMore;

  @NonNull
  public final QSSkinTextView textCourseTestAgain;

  @NonNull
  public final AppCompatTextView textCourseTestIntro;

  /**
   * Private, so bind is the only path to an instance.
   */
  private JdCourseRecommendTypeViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton btCourseTest, @NonNull QSSkinTextView courseTitleView,
      @NonNull DragContainer dragMore, @NonNull QMUIConstraintLayout layoutCourseNoTest,
      @NonNull QMUIConstraintLayout layoutCourseTestAgain, @NonNull QMUILinearLayout layoutLittle,
      @NonNull RecyclerView rvCourseRecommendLittle, @NonNull RecyclerView rvCourseRecommendMore,
      @NonNull QSSkinTextView textCourseTestAgain, @NonNull AppCompatTextView textCourseTestIntro) {
    this.rootView = rootView;
    this.btCourseTest = btCourseTest;
    this.courseTitleView = courseTitleView;
    this.dragMore = dragMore;
    this.layoutCourseNoTest = layoutCourseNoTest;
    this.layoutCourseTestAgain = layoutCourseTestAgain;
    this.layoutLittle = layoutLittle;
    this.rvCourseRecommendLittle = rvCourseRecommendLittle;
    this.rvCourseRecommendMore = rvCourseRecommendMore;
    this.textCourseTestAgain = textCourseTestAgain;
    this.textCourseTestIntro = textCourseTestIntro;
  }

  /**
   * Returns the root as QMUIConstraintLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no parent LayoutParams are built for the root and nothing is attached.
   */
  @NonNull
  public static JdCourseRecommendTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView after inflating with attach false, so the value passed to bind
   * is the inflated root and not the parent. A null parent together with attachToParent true
   * throws NullPointerException at addView.
   */
  @NonNull
  public static JdCourseRecommendTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_recommend_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records its ID in id before looking it up. A null result breaks out with id naming
   * that view. IDs later in the order are never searched.
   */
  @NonNull
  public static JdCourseRecommendTypeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btCourseTest;
      // Searches the children of rootView and their descendants, never rootView itself. The
      // unchecked generic cast takes effect at this assignment.
      QMUIRoundButton btCourseTest = ViewBindings.findChildViewById(rootView, id);
      if (btCourseTest == null) {
        break missingId;
      }

      id = R.id.courseTitleView;
      QSSkinTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.dragMore;
      DragContainer dragMore = ViewBindings.findChildViewById(rootView, id);
      if (dragMore == null) {
        break missingId;
      }

      id = R.id.layoutCourseNoTest;
      QMUIConstraintLayout layoutCourseNoTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseNoTest == null) {
        break missingId;
      }

      id = R.id.layoutCourseTestAgain;
      QMUIConstraintLayout layoutCourseTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseTestAgain == null) {
        break missingId;
      }

      id = R.id.layoutLittle;
      QMUILinearLayout layoutLittle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLittle == null) {
        break missingId;
      }

      id = R.id.rvCourseRecommendLittle;
      RecyclerView rvCourseRecommendLittle = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseRecommendLittle == null) {
        break missingId;
      }

      id = R.id.rvCourseRecommendMore;
      RecyclerView rvCourseRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseRecommendMore == null) {
        break missingId;
      }

      id = R.id.textCourseTestAgain;
      QSSkinTextView textCourseTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (textCourseTestAgain == null) {
        break missingId;
      }

      id = R.id.textCourseTestIntro;
      AppCompatTextView textCourseTestIntro = ViewBindings.findChildViewById(rootView, id);
      if (textCourseTestIntro == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root's cast to QMUIConstraintLayout is
      // checked only here.
      return new JdCourseRecommendTypeViewBinding((QMUIConstraintLayout) rootView, btCourseTest,
          courseTitleView, dragMore, layoutCourseNoTest, layoutCourseTestAgain, layoutLittle,
          rvCourseRecommendLittle, rvCourseRecommendMore, textCourseTestAgain, textCourseTestIntro);
    }
    // The exception names the missing ID, e.g. "com.valneno.smileback:id/dragMore".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
