/*
 * Binds a layout whose views are inflated directly into a parent the caller supplies, and exposes
 * two of its child views as fields. inflate attaches the layout to that parent and then hands the
 * same parent to bind, so getRoot returns the caller's parent rather than a freshly inflated view.
 * bind fails with the resource name of the first child it cannot find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class JdCourseQaTestTopViewBinding implements ViewBinding {
  private final View rootView;

  public final QMUIAlphaTextView questionViewHint;

  public final AppCompatTextView tvAnswer2;

  private JdCourseQaTestTopViewBinding(View rootView,
      QMUIAlphaTextView questionViewHint, AppCompatTextView tvAnswer2) {
    this.rootView = rootView;
    this.questionViewHint = questionViewHint;
    this.tvAnswer2 = tvAnswer2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout is attached to it directly, so a null parent fails
   * here before anything is inflated.
   */
  public static JdCourseQaTestTopViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_course_qa_test_top_view, parent);
    return bind(parent);
  }

  public static JdCourseQaTestTopViewBinding bind(View rootView) {
    int id;
    // id always holds the ID currently being looked up, so leaving the block early keeps the ID of
    // the first missing view for the error message.
    missingId: {
      id = R.id.questionViewHint;
      QMUIAlphaTextView questionViewHint = ViewBindings.findChildViewById(rootView, id);
      if (questionViewHint == null) {
        break missingId;
      }

      id = R.id.tvAnswer2;
      AppCompatTextView tvAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      return new JdCourseQaTestTopViewBinding(rootView, questionViewHint, tvAnswer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
