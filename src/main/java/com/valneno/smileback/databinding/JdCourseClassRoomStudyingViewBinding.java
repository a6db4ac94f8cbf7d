/*
 * Binds the views of R.layout.jd_course_class_room_studying_view: two text views, three
 * RecyclerViews, and the layouts and button around them. inflate creates the tree, and bind
 * resolves ten children by ID. bind either throws with the name of the first missing ID or builds
 * the binding through the private constructor. The binding only hands out references; any adapter,
 * layout manager or visibility setup on these views is left to the caller.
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

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseClassRoomStudyingViewBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNoData;

  /**
   * Found as a child by ID like the others, so it is a descendant of the root rather than the root
   * itself.
   */
  @NonNull
  public final QMUIConstraintLayout jdClassRoomRecommend;

  @NonNull
  public final QMUILinearLayout layoutRecommendBottom;

  @NonNull
  public final QMUILinearLayout layoutRecommendData;

  @NonNull
  public final QMUIConstraintLayout layoutRecommendNoData;

  /**
   * The three RecyclerViews are separate instances. Each needs its own adapter and layout manager
   * before it shows items, and this class sets neither.
   */
  @NonNull
  public final RecyclerView rvStudyNormal;

  @NonNull
  public final RecyclerView rvStudyRecommend;

  @NonNull
  public final RecyclerView rvStudySpecial;

  @NonNull
  public final AppCompatTextView textStudyingSubTitle;

  @NonNull
  public final AppCompatTextView textStudyingTitle;

  /**
   * Private, and reached only from bind after all ten lookups succeed; arguments are passed in
   * field order.
   */
  private JdCourseClassRoomStudyingViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton btnNoData,
      @NonNull QMUIConstraintLayout jdClassRoomRecommend,
      @NonNull QMUILinearLayout layoutRecommendBottom,
      @NonNull QMUILinearLayout layoutRecommendData,
      @NonNull QMUIConstraintLayout layoutRecommendNoData, @NonNull RecyclerView rvStudyNormal,
      @NonNull RecyclerView rvStudyRecommend, @NonNull RecyclerView rvStudySpecial,
      @NonNull AppCompatTextView textStudyingSubTitle,
      @NonNull AppCompatTextView textStudyingTitle) {
    this.rootView = rootView;
    this.btnNoData = btnNoData;
    this.jdClassRoomRecommend = jdClassRoomRecommend;
    this.layoutRecommendBottom = layoutRecommendBottom;
    this.layoutRecommendData = layoutRecommendData;
    this.layoutRecommendNoData = layoutRecommendNoData;
    this.rvStudyNormal = rvStudyNormal;
    this.rvStudyRecommend = rvStudyRecommend;
    this.rvStudySpecial = rvStudySpecial;
    this.textStudyingSubTitle = textStudyingSubTitle;
    this.textStudyingTitle = textStudyingTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseClassRoomStudyingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseClassRoomStudyingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_class_room_studying_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseClassRoomStudyingViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each break leaves id at the ID that failed. For example, a layout that lacks
    // rvStudyRecommend but has the earlier views stops there with id set to R.id.rvStudyRecommend,
    // and the later views are not looked up.
    missingId: {
      id = R.id.btnNoData;
      QMUIRoundButton btnNoData = ViewBindings.findChildViewById(rootView, id);
      if (btnNoData == null) {
        break missingId;
      }

      id = R.id.jdClassRoomRecommend;
      QMUIConstraintLayout jdClassRoomRecommend = ViewBindings.findChildViewById(rootView, id);
      if (jdClassRoomRecommend == null) {
        break missingId;
      }

      id = R.id.layoutRecommendBottom;
      QMUILinearLayout layoutRecommendBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendBottom == null) {
        break missingId;
      }

      id = R.id.layoutRecommendData;
      QMUILinearLayout layoutRecommendData = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendData == null) {
        break missingId;
      }

      id = R.id.layoutRecommendNoData;
      QMUIConstraintLayout layoutRecommendNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendNoData == null) {
        break missingId;
      }

      id = R.id.rvStudyNormal;
      RecyclerView rvStudyNormal = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyNormal == null) {
        break missingId;
      }

      id = R.id.rvStudyRecommend;
      RecyclerView rvStudyRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyRecommend == null) {
        break missingId;
      }

      id = R.id.rvStudySpecial;
      RecyclerView rvStudySpecial = ViewBindings.findChildViewById(rootView, id);
      if (rvStudySpecial == null) {
        break missingId;
      }

      id = R.id.textStudyingSubTitle;
      AppCompatTextView textStudyingSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStudyingSubTitle == null) {
        break missingId;
      }

      id = R.id.textStudyingTitle;
      AppCompatTextView textStudyingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStudyingTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A layout whose root is not a
      // QMUIConstraintLayout therefore fails here with a ClassCastException, not with the
      // missing-view message.
      return new JdCourseClassRoomStudyingViewBinding((QMUIConstraintLayout) rootView, btnNoData,
          jdClassRoomRecommend, layoutRecommendBottom, layoutRecommendData, layoutRecommendNoData,
          rvStudyNormal, rvStudyRecommend, rvStudySpecial, textStudyingSubTitle, textStudyingTitle);
    }
    // getResourceName gives the full resource name of the ID that failed, for use in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
