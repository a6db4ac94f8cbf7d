/*
 * Binds R.layout.jd_listen_pre_consult_fragment, a FrameLayout root holding one JDWebView. inflate
 * creates the root, and bind finds the web view by R.id.jd_listen_pre_web_view. If the web view is
 * absent, bind throws a NullPointerException naming that id instead of returning a binding.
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

public final class JdListenPreConsultFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null for the life of the binding, since the constructor is reached only after the lookup
   * succeeded.
   */
  @NonNull
  public final JDWebView jdListenPreWebView;

  private JdListenPreConsultFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull JDWebView jdListenPreWebView) {
    this.rootView = rootView;
    this.jdListenPreWebView = jdListenPreWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenPreConsultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenPreConsultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_listen_pre_consult_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenPreConsultFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before the lookup so that the error path below can report it.
      id = R.id.jd_listen_pre_web_view;
      JDWebView jdListenPreWebView = ViewBindings.findChildViewById(rootView, id);
      if (jdListenPreWebView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new JdListenPreConsultFragmentBinding((FrameLayout) rootView, jdListenPreWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
