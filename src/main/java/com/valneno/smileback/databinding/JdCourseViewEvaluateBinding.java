/*
 * Holds typed references to the eight views of the jd_course_view_evaluate layout, including a
 * RecyclerView and a QMUIFloatLayout. inflate puts the layout's views directly into the given
 * parent and then calls bind on that parent. bind resolves each id in turn; if any is absent, it
 * throws with that id's resource name instead of returning a partly filled binding.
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
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdCourseViewEvaluateBinding implements ViewBinding {
  /**
   * The view the children were searched under. When built through inflate, this is the caller's
   * parent rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIFrameLayout courseDetailLookEvaluateLayout;

  @NonNull
  public final AppCompatTextView courseDetailLookEvaluateView;

  @NonNull
  public final RecyclerView courseListView;

  @NonNull
  public final AppCompatTextView evaluateNum;

  @NonNull
  public final QMUILinearLayout layoutAllStar;

  @NonNull
  public final QMUIFloatLayout layoutFilter;

  @NonNull
  public final AppCompatTextView textAllStarPoint;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so that instances come only from bind, which passes a found view for every parameter.
   */
  private JdCourseViewEvaluateBinding(@NonNull View rootView,
      @NonNull QMUIFrameLayout courseDetailLookEvaluateLayout,
      @NonNull AppCompatTextView courseDetailLookEvaluateView,
      @NonNull RecyclerView courseListView, @NonNull AppCompatTextView evaluateNum,
      @NonNull QMUILinearLayout layoutAllStar, @NonNull QMUIFloatLayout layoutFilter,
      @NonNull AppCompatTextView textAllStarPoint, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.courseDetailLookEvaluateLayout = courseDetailLookEvaluateLayout;
    this.courseDetailLookEvaluateView = courseDetailLookEvaluateView;
    this.courseListView = courseListView;
    this.evaluateNum = evaluateNum;
    this.layoutAllStar = layoutAllStar;
    this.layoutFilter = layoutFilter;
    this.textAllStarPoint = textAllStarPoint;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseViewEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the layout's views are added to it directly; null is rejected
    // with the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent. That is why bind receives
    // parent and not the inflate return value.
    inflater.inflate(R.layout.jd_course_view_evaluate, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseViewEvaluateBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so that after a failed lookup it still names the
    // view that was not found.
    int id;
    // Each null result breaks out of this block. Only when all eight lookups succeed does the
    // return statement inside it run.
    missingId: {
      // The search covers the views beneath rootView. A view whose id matches but sits outside
      // rootView's hierarchy is not found.
      id = R.id.course_detail_look_evaluate_layout;
      QMUIFrameLayout courseDetailLookEvaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailLookEvaluateLayout == null) {
        break missingId;
      }

      id = R.id.course_detail_look_evaluate_view;
      AppCompatTextView courseDetailLookEvaluateView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailLookEvaluateView == null) {
        break missingId;
      }

      id = R.id.course_list_view;
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      id = R.id.evaluate_num;
      AppCompatTextView evaluateNum = ViewBindings.findChildViewById(rootView, id);
      if (evaluateNum == null) {
        break missingId;
      }

      id = R.id.layout_all_star;
      QMUILinearLayout layoutAllStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllStar == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      QMUIFloatLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.text_all_star_point;
      AppCompatTextView textAllStarPoint = ViewBindings.findChildViewById(rootView, id);
      if (textAllStarPoint == null) {
        break missingId;
      }

      // Last lookup. If title alone is missing, the seven earlier views have still been found, but
      // the method throws and none of them is returned.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each argument is non-null.
      return new JdCourseViewEvaluateBinding(rootView, courseDetailLookEvaluateLayout,
          courseDetailLookEvaluateView, courseListView, evaluateNum, layoutAllStar, layoutFilter,
          textAllStarPoint, title);
    }
    // getResourceName turns the failing id into its full resource name for the message. If that id
    // has no resource entry, this call throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
