/*
 * Binds a layout, inflated straight into a caller's parent, that combines top and bottom question
 * views with a text entry field, its containing box and two hint text views. inflate attaches the
 * content to the parent and binds the parent itself, so getRoot returns the container the caller
 * supplied. bind resolves six children in a fixed order and either returns an instance with each
 * one set or throws on the first that is missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.test.view.JDCourseQATestBottomView;
import com.valneno.module.course.test.view.JDCourseQATestTopView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseQaTestInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final JDCourseQATestBottomView bottomView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final QMUILinearLayout inputBox;

  @NonNull
  public final JDCourseQATestTopView questionView;

  @NonNull
  public final AppCompatTextView tvInputSizeHint;

  @NonNull
  public final AppCompatTextView tvTotalSizeHint;

  private JdCourseQaTestInputViewBinding(@NonNull View rootView,
      @NonNull JDCourseQATestBottomView bottomView, @NonNull AppCompatEditText etInput,
      @NonNull QMUILinearLayout inputBox, @NonNull JDCourseQATestTopView questionView,
      @NonNull AppCompatTextView tvInputSizeHint, @NonNull AppCompatTextView tvTotalSizeHint) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.etInput = etInput;
    this.inputBox = inputBox;
    this.questionView = questionView;
    this.tvInputSizeHint = tvInputSizeHint;
    this.tvTotalSizeHint = tvTotalSizeHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseQaTestInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this guard turns a null parent into an
    // exception naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate also attaches, which is why no addView step
    // appears.
    inflater.inflate(R.layout.jd_course_qa_test_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseQaTestInputViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: with both etInput and tvTotalSizeHint absent, the
      // message names etInput.
      id = R.id.bottomView;
      JDCourseQATestBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputBox;
      QMUILinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.questionView;
      JDCourseQATestTopView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.tvInputSizeHint;
      AppCompatTextView tvInputSizeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSizeHint == null) {
        break missingId;
      }

      id = R.id.tvTotalSizeHint;
      AppCompatTextView tvTotalSizeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSizeHint == null) {
        break missingId;
      }

      // All six lookups succeeded. The root is stored as a plain View with no cast, so any
      // container type works.
      return new JdCourseQaTestInputViewBinding(rootView, bottomView, etInput, inputBox,
          questionView, tvInputSizeHint, tvTotalSizeHint);
    }
    // id still holds the ID whose lookup failed, which getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
