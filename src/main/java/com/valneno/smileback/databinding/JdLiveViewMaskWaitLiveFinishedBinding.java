/*
 * Binds the finished mask, a LinearLayout root holding an acknowledge QMUIRoundButton and a finish
 * TextView, to typed fields. inflate creates the view and optionally adds it to a parent, then
 * bind looks up the two children by id; the mask field is the root itself. A missing child stops
 * binding with a NullPointerException naming its id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveViewMaskWaitLiveFinishedBinding implements ViewBinding {
  /**
   * Also stored as layoutLiveFinishMask.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnIKnowLiveFinish;

  @NonNull
  public final LinearLayout layoutLiveFinishMask;

  /**
   * Must exist in the layout; bind fails when it is missing even if the button was found.
   */
  @NonNull
  public final TextView tvFinishText;

  private JdLiveViewMaskWaitLiveFinishedBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnIKnowLiveFinish, @NonNull LinearLayout layoutLiveFinishMask,
      @NonNull TextView tvFinishText) {
    this.rootView = rootView;
    this.btnIKnowLiveFinish = btnIKnowLiveFinish;
    this.layoutLiveFinishMask = layoutLiveFinishMask;
    this.tvFinishText = tvFinishText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below attaches the view when asked and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.jd_live_view_mask_wait_live_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveFinishedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btnIKnowLiveFinish;
      QMUIRoundButton btnIKnowLiveFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnowLiveFinish == null) {
        break missingId;
      }

      // The root doubles as the mask field, taken by cast between the two lookups. The cast throws
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout layoutLiveFinishMask = (LinearLayout) rootView;

      id = R.id.tvFinishText;
      TextView tvFinishText = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishText == null) {
        break missingId;
      }

      return new JdLiveViewMaskWaitLiveFinishedBinding((LinearLayout) rootView, btnIKnowLiveFinish,
          layoutLiveFinishMask, tvFinishText);
    }
    // Reports btnIKnowLiveFinish or tvFinishText, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
