/*
 * Holds typed references to the views of the wait-for-live-start mask layout, checked once so
 * later code can use them with no further lookups or null tests. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated root to bind. Both paths end
 * in bind, which finds each required child by id, throws if one is absent, and only then runs the
 * private constructor. The root view also serves as layoutLivePlayMask, so both fields refer to
 * the same ConstraintLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.live.live.liveRoom.view.JDLiveCountDownView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdLiveViewMaskWaitLiveStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnStartLive;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutLivePlayMask;

  @NonNull
  public final JDLiveCountDownView liveWaitCountDown;

  @NonNull
  public final AppCompatTextView tvCountDownTitle;

  @NonNull
  public final AppCompatTextView tvSubscribeCount;

  private JdLiveViewMaskWaitLiveStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnStartLive, @NonNull ConstraintLayout layoutLivePlayMask,
      @NonNull JDLiveCountDownView liveWaitCountDown, @NonNull AppCompatTextView tvCountDownTitle,
      @NonNull AppCompatTextView tvSubscribeCount) {
    this.rootView = rootView;
    this.btnStartLive = btnStartLive;
    this.layoutLivePlayMask = layoutLivePlayMask;
    this.liveWaitCountDown = liveWaitCountDown;
    this.tvCountDownTitle = tvCountDownTitle;
    this.tvSubscribeCount = tvSubscribeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from its XML attributes, and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build layout params from the XML while
    // still returning the layout's own root. addView below attaches it only on request, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_live_view_mask_wait_live_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveViewMaskWaitLiveStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnStartLive;
      QMUIRoundButton btnStartLive = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLive == null) {
        break missingId;
      }

      // No lookup is needed because the mask container is the root itself. The cast throws
      // ClassCastException if the layout's root is some other type.
      ConstraintLayout layoutLivePlayMask = (ConstraintLayout) rootView;

      id = R.id.live_wait_count_down;
      JDLiveCountDownView liveWaitCountDown = ViewBindings.findChildViewById(rootView, id);
      if (liveWaitCountDown == null) {
        break missingId;
      }

      id = R.id.tvCountDownTitle;
      AppCompatTextView tvCountDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTitle == null) {
        break missingId;
      }

      id = R.id.tvSubscribeCount;
      AppCompatTextView tvSubscribeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeCount == null) {
        break missingId;
      }

      return new JdLiveViewMaskWaitLiveStartBinding((ConstraintLayout) rootView, btnStartLive,
          layoutLivePlayMask, liveWaitCountDown, tvCountDownTitle, tvSubscribeCount);
    }
    // Each step assigns id before searching, so id still holds the lookup that failed. For
    // example, a layout that lacks live_wait_count_down arrives here with that id, and the message
    // ends with its full package:type/entry name. Only the first missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
