/*
 * Binds the not-started mask, a LinearLayout root with one QMUIRoundButton, to typed fields.
 * inflate either creates the view detached or adds it to a parent, and both paths end in bind,
 * which finds the button by id and throws if it is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveViewMaskLiveNotStartBinding implements ViewBinding {
  /**
   * Also exposed as layoutLiveFinishMask; both fields refer to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnIKnowLiveNotStart;

  @NonNull
  public final LinearLayout layoutLiveFinishMask;

  private JdLiveViewMaskLiveNotStartBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnIKnowLiveNotStart,
      @NonNull LinearLayout layoutLiveFinishMask) {
    this.rootView = rootView;
    this.btnIKnowLiveNotStart = btnIKnowLiveNotStart;
    this.layoutLiveFinishMask = layoutLiveFinishMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewMaskLiveNotStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveViewMaskLiveNotStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // Attaching is done separately, so the binding is always built from the inflated root, not
    // from parent.
    View root = inflater.inflate(R.layout.jd_live_view_mask_live_not_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveViewMaskLiveNotStartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btnIKnowLiveNotStart;
      QMUIRoundButton btnIKnowLiveNotStart = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnowLiveNotStart == null) {
        break missingId;
      }

      // Aliases the root instead of searching for it, so only the button lookup above can fail.
      LinearLayout layoutLiveFinishMask = (LinearLayout) rootView;

      return new JdLiveViewMaskLiveNotStartBinding((LinearLayout) rootView, btnIKnowLiveNotStart,
          layoutLiveFinishMask);
    }
    // id here is always btnIKnowLiveNotStart's resource, the one lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
