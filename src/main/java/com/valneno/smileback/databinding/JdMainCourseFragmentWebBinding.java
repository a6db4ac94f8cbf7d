/*
 * Binds the jd_main_course_fragment_web layout, where the root FrameLayout doubles as the content
 * container and holds a JDWebView. bind takes the content view straight from the root and looks up
 * only the web view by id. If the web view is absent, it throws with the web view's resource name.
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

public final class JdMainCourseFragmentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout jdMainCourseContentView;

  @NonNull
  public final JDWebView jdMainCourseWebView;

  private JdMainCourseFragmentWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout jdMainCourseContentView, @NonNull JDWebView jdMainCourseWebView) {
    this.rootView = rootView;
    this.jdMainCourseContentView = jdMainCourseContentView;
    this.jdMainCourseWebView = jdMainCourseWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainCourseFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainCourseFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_main_course_fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainCourseFragmentWebBinding bind(@NonNull View rootView) {
    // The content view is the root itself, so it is cast rather than searched for. A root of any
    // other type throws ClassCastException here, before the lookup.
    FrameLayout jdMainCourseContentView = (FrameLayout) rootView;

    int id;
    // Labeled block: a failed lookup breaks out with id still holding the web view's id, which the
    // code after the block reports.
    missingId: {
      id = R.id.jd_main_course_web_view;
      JDWebView jdMainCourseWebView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainCourseWebView == null) {
        break missingId;
      }

      return new JdMainCourseFragmentWebBinding((FrameLayout) rootView, jdMainCourseContentView,
          jdMainCourseWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
