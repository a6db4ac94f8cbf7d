/*
 * Binds a layout holding next and previous question buttons that is inflated directly into a
 * caller-supplied parent. That parent then becomes the binding's root. Only a two-argument inflate
 * exists, so the content always needs a container.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class JdCourseQaTestBottomViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIAlphaTextView btnNextQuestion;

  @NonNull
  public final AppCompatTextView btnPreQuestion;

  private JdCourseQaTestBottomViewBinding(@NonNull View rootView,
      @NonNull QMUIAlphaTextView btnNextQuestion, @NonNull AppCompatTextView btnPreQuestion) {
    this.rootView = rootView;
    this.btnNextQuestion = btnNextQuestion;
    this.btnPreQuestion = btnPreQuestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseQaTestBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here, with the
    // parameter name, before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and bind then searches
    // beneath parent, so getRoot returns the caller's own container.
    inflater.inflate(R.layout.jd_course_qa_test_bottom_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseQaTestBottomViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block to report the first missing view.
    int id;
    missingId: {
      id = R.id.btnNextQuestion;
      QMUIAlphaTextView btnNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuestion == null) {
        break missingId;
      }

      id = R.id.btnPreQuestion;
      AppCompatTextView btnPreQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnPreQuestion == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type can serve as the root here.
      return new JdCourseQaTestBottomViewBinding(rootView, btnNextQuestion, btnPreQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
