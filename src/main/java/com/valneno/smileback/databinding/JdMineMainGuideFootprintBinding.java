/*
 * Binds the footprint guide layout. It has no child ids to look up, so the binding holds only the
 * root FrameLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdMineMainGuideFootprintBinding implements ViewBinding {
  private final FrameLayout rootView;

  private JdMineMainGuideFootprintBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static JdMineMainGuideFootprintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JdMineMainGuideFootprintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, reaches bind. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.jd_mine_main_guide_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdMineMainGuideFootprintBinding bind(View rootView) {
    // A null root throws a NullPointerException with the message rootView before the cast is
    // reached; a root of another view type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdMineMainGuideFootprintBinding((FrameLayout) rootView);
  }
}
