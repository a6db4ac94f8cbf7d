/*
 * Gives typed access to the fragment_consult_center_child_web layout: a FrameLayout root holding a
 * single JDWebView. inflate builds the tree and passes it to bind. bind requires the web view to
 * be found by id before it creates the binding. Callers load content through webView and attach
 * getRoot as the screen's view.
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

public final class FragmentConsultCenterChildWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child the binding needs; bind cannot succeed without it.
   */
  @NonNull
  public final JDWebView webView;

  private FragmentConsultCenterChildWebBinding(@NonNull FrameLayout rootView,
      @NonNull JDWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultCenterChildWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultCenterChildWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the optional addView below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.fragment_consult_center_child_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultCenterChildWebBinding bind(@NonNull View rootView) {
    int id;
    // If web_view is not found, control skips the return and reaches the exception with id still
    // naming web_view.
    missingId: {
      id = R.id.web_view;
      JDWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root has to be a FrameLayout or this cast throws ClassCastException.
      return new FragmentConsultCenterChildWebBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
