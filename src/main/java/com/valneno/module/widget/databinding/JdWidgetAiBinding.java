/*
 * Wraps the jd_widget_ai layout. inflate builds the view tree and hands it to bind, which looks up
 * the image view and the frame layout under the root. bind keeps both children, with the root, in
 * final fields. Callers read imageView and layout_2 directly and get the RelativeLayout from
 * getRoot. If a child is missing, bind stops with a NullPointerException that names the resource
 * id.
 */
package com.valneno.module.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.widget.R;

public final class JdWidgetAiBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imageView;

  /**
   * Holds the view whose id is R.id.layout, so the field name and the id name differ.
   */
  public final FrameLayout layout_2;

  private JdWidgetAiBinding(RelativeLayout rootView, ImageView imageView, FrameLayout layout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout_2 = layout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static JdWidgetAiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JdWidgetAiBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_widget_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdWidgetAiBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of any other type throws
      // ClassCastException.
      return new JdWidgetAiBinding((RelativeLayout) rootView, imageView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
