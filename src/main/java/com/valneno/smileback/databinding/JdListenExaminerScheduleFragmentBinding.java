/*
 * Binds the jd_listen_examiner_schedule_fragment layout, a FrameLayout holding the JDWebView with
 * id layoutScheduleWeb. inflate builds the tree and forwards it to bind, the single place where
 * the lookup and null check happen, so a binding exists only when the web view was found.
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

public final class JdListenExaminerScheduleFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JDWebView layoutScheduleWeb;

  private JdListenExaminerScheduleFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull JDWebView layoutScheduleWeb) {
    this.rootView = rootView;
    this.layoutScheduleWeb = layoutScheduleWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenExaminerScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView rather than by the inflater, so parent only supplies layout
   * parameters unless attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static JdListenExaminerScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_listen_examiner_schedule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenExaminerScheduleFragmentBinding bind(@NonNull View rootView) {
    // On a missing view the break leaves id set to R.id.layoutScheduleWeb, and the exception below
    // names that resource.
    int id;
    missingId: {
      id = R.id.layoutScheduleWeb;
      JDWebView layoutScheduleWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleWeb == null) {
        break missingId;
      }

      return new JdListenExaminerScheduleFragmentBinding((FrameLayout) rootView, layoutScheduleWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
