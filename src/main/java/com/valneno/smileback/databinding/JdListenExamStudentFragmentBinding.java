/*
 * Holds typed references to the views of the jd_listen_exam_student_fragment layout: a FrameLayout
 * root and the JDWebView with id webListenStudent. Either inflate overload inflates the layout and
 * hands the result to bind. bind looks up the web view and throws when it is absent, so every
 * instance has both references non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.web.web.JDWebView;
import com.valneno.smileback.R;

public final class JdListenExamStudentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JDWebView webListenStudent;

  private JdListenExamStudentFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull JDWebView webListenStudent) {
    this.rootView = rootView;
    this.webListenStudent = webListenStudent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenExamStudentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent only supplies layout parameters.
   * Attaching, when asked, is done by addView afterwards, and parent must then be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static JdListenExamStudentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_listen_exam_student_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenExamStudentFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webListenStudent;
      JDWebView webListenStudent = ViewBindings.findChildViewById(rootView, id);
      if (webListenStudent == null) {
        break missingId;
      }

      return new JdListenExamStudentFragmentBinding((FrameLayout) rootView, webListenStudent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
