/*
 * Gives typed access to the root LinearLayout of the jd_msg_ai_guide_entrance layout; inflate
 * builds the view tree and passes it to bind, which only null-checks, casts and stores the root,
 * as no child views are looked up.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.module.msg.R;

public final class JdMsgAiGuideEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JdMsgAiGuideEntranceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgAiGuideEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgAiGuideEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent's layout params but returns the layout's
    // own root, which is then added by hand.
    View root = inflater.inflate(R.layout.jd_msg_ai_guide_entrance, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgAiGuideEntranceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new JdMsgAiGuideEntranceBinding((LinearLayout) rootView);
  }
}
