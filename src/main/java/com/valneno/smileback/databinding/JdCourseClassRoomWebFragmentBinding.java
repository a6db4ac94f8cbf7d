/*
 * Binds the jd_course_class_room_web_fragment layout, whose NestedScrollableHost root wraps a
 * single JDWebView. inflate creates the layout and may attach it to a parent, then calls bind.
 * bind requires that the webView child is present and throws with its resource name otherwise.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.web.web.JDWebView;
import com.valneno.smileback.R;
import com.open.qskit.view.NestedScrollableHost;

public final class JdCourseClassRoomWebFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final JDWebView webView;

  /**
   * Private; bind is the only way to get an instance, and it passes a webView already checked
   * non-null.
   */
  private JdCourseClassRoomWebFragmentBinding(@NonNull NestedScrollableHost rootView,
      @NonNull JDWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseClassRoomWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseClassRoomWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflater uses parent only for layout params; the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.jd_course_class_room_web_fragment, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseClassRoomWebFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Only one child is required, so the block exits to the error path only when webView is
    // absent.
    missingId: {
      id = R.id.webView;
      JDWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a NestedScrollableHost or this cast throws ClassCastException.
      return new JdCourseClassRoomWebFragmentBinding((NestedScrollableHost) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
