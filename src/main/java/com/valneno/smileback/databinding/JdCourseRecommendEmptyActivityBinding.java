/*
 * Holds typed references to the eight child views of a layout rooted in a QMUIConstraintLayout,
 * among them two text views, a refresh layout, a RecyclerView and a StatusView. Both inflate
 * overloads lead into bind, which resolves every child by ID in declaration order. It throws a
 * NullPointerException naming the first view it cannot find. Callers therefore get either a
 * binding with every field set or an exception; no field of a constructed binding is null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdCourseRecommendEmptyActivityBinding implements ViewBinding {
  private final QMUIConstraintLayout rootView;

  public final QMUIConstraintLayout layoutRmdEmpty;

  public final QMUILinearLayout layoutRmdList;

  public final QMUIFloatLayout layoutRmdTag;

  public final RecyclerView rvRmdTag;

  public final SmartRefreshLayout srlRmdEmpty;

  public final StatusView statusView;

  public final AppCompatTextView textRmdEmptyTip;

  public final AppCompatTextView textRmdLookTip;

  private JdCourseRecommendEmptyActivityBinding(QMUIConstraintLayout rootView,
      QMUIConstraintLayout layoutRmdEmpty, QMUILinearLayout layoutRmdList,
      QMUIFloatLayout layoutRmdTag, RecyclerView rvRmdTag, SmartRefreshLayout srlRmdEmpty,
      StatusView statusView, AppCompatTextView textRmdEmptyTip, AppCompatTextView textRmdLookTip) {
    this.rootView = rootView;
    this.layoutRmdEmpty = layoutRmdEmpty;
    this.layoutRmdList = layoutRmdList;
    this.layoutRmdTag = layoutRmdTag;
    this.rvRmdTag = rvRmdTag;
    this.srlRmdEmpty = srlRmdEmpty;
    this.statusView = statusView;
    this.textRmdEmptyTip = textRmdEmptyTip;
    this.textRmdLookTip = textRmdLookTip;
  }

  @Override
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes no layout parameters from a container and is not
   * attached anywhere.
   */
  public static JdCourseRecommendEmptyActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JdCourseRecommendEmptyActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. The root is added to
    // it by hand when attachToParent is true, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.jd_course_recommend_empty_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdCourseRecommendEmptyActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutRmdEmpty;
      QMUIConstraintLayout layoutRmdEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutRmdEmpty == null) {
        break missingId;
      }

      id = R.id.layoutRmdList;
      QMUILinearLayout layoutRmdList = ViewBindings.findChildViewById(rootView, id);
      if (layoutRmdList == null) {
        break missingId;
      }

      id = R.id.layoutRmdTag;
      QMUIFloatLayout layoutRmdTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutRmdTag == null) {
        break missingId;
      }

      id = R.id.rvRmdTag;
      RecyclerView rvRmdTag = ViewBindings.findChildViewById(rootView, id);
      if (rvRmdTag == null) {
        break missingId;
      }

      id = R.id.srlRmdEmpty;
      SmartRefreshLayout srlRmdEmpty = ViewBindings.findChildViewById(rootView, id);
      if (srlRmdEmpty == null) {
        break missingId;
      }

      // Unlike every other lookup here, this ID comes from the com.valneno.module.push R class
      // instead of the app's own R. Changing or removing that ID in the module therefore affects
      // this binding as well.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textRmdEmptyTip;
      AppCompatTextView textRmdEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (textRmdEmptyTip == null) {
        break missingId;
      }

      id = R.id.textRmdLookTip;
      AppCompatTextView textRmdLookTip = ViewBindings.findChildViewById(rootView, id);
      if (textRmdLookTip == null) {
        break missingId;
      }

      return new JdCourseRecommendEmptyActivityBinding((QMUIConstraintLayout) rootView,
          layoutRmdEmpty, layoutRmdList, layoutRmdTag, rvRmdTag, srlRmdEmpty, statusView,
          textRmdEmptyTip, textRmdLookTip);
    }
    // id still holds the ID of the failed lookup. For example, if the first five views resolve but
    // statusView does not, the message ends with the resource name of that statusView ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
