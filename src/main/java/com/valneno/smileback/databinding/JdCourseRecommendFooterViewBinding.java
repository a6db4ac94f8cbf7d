/*
 * Holds typed references to two QMUIRoundButton children and two AppCompatTextView children of a
 * layout rooted in a QMUILinearLayout. The inflate overloads create the layout and pass its root
 * to bind. bind finds each child by ID and constructs the binding only when all four exist;
 * otherwise it throws a NullPointerException with the missing view's resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseRecommendFooterViewBinding implements ViewBinding {
  private final QMUILinearLayout rootView;

  public final QMUIRoundButton btFooterAgain;

  public final QMUIRoundButton btFooterAll;

  public final AppCompatTextView serviceView;

  public final AppCompatTextView textFooterCancel;

  private JdCourseRecommendFooterViewBinding(QMUILinearLayout rootView,
      QMUIRoundButton btFooterAgain, QMUIRoundButton btFooterAll, AppCompatTextView serviceView,
      AppCompatTextView textFooterCancel) {
    this.rootView = rootView;
    this.btFooterAgain = btFooterAgain;
    this.btFooterAll = btFooterAll;
    this.serviceView = serviceView;
    this.textFooterCancel = textFooterCancel;
  }

  @Override
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  public static JdCourseRecommendFooterViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JdCourseRecommendFooterViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only turns the root's layout attributes
    // into parameters. The root is added to the parent separately when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_recommend_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdCourseRecommendFooterViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btFooterAgain;
      QMUIRoundButton btFooterAgain = ViewBindings.findChildViewById(rootView, id);
      if (btFooterAgain == null) {
        break missingId;
      }

      id = R.id.btFooterAll;
      QMUIRoundButton btFooterAll = ViewBindings.findChildViewById(rootView, id);
      if (btFooterAll == null) {
        break missingId;
      }

      id = R.id.serviceView;
      AppCompatTextView serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      id = R.id.textFooterCancel;
      AppCompatTextView textFooterCancel = ViewBindings.findChildViewById(rootView, id);
      if (textFooterCancel == null) {
        break missingId;
      }

      // The root is cast to QMUILinearLayout, so binding a view of another type throws
      // ClassCastException instead of the missing-ID error.
      return new JdCourseRecommendFooterViewBinding((QMUILinearLayout) rootView, btFooterAgain,
          btFooterAll, serviceView, textFooterCancel);
    }
    // This is reached only through a break, with id set to the lookup that failed; for example,
    // R.id.serviceView when both buttons resolve but serviceView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
