package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinButtonView;
import com.valneno.module.msg.R;

/**
 * Ties the video consult finish dialog layout to two QSSkinButtonView buttons and a LinearLayout
 * content view under a FrameLayout root. bind looks up btnLeave, btnNext and contentView in that
 * order. It throws NullPointerException with the resource name of the first one that is absent.
 */
public final class JdMsgDialogVideoConsultFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinButtonView btnLeave;

  @NonNull
  public final QSSkinButtonView btnNext;

  @NonNull
  public final LinearLayout contentView;

  private JdMsgDialogVideoConsultFinishBinding(@NonNull FrameLayout rootView, @NonNull QSSkinButtonView btnLeave, @NonNull QSSkinButtonView btnNext, @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.btnNext = btnNext;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgDialogVideoConsultFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, the dialog root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgDialogVideoConsultFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the dialog's own root for bind. Attaching then happens by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_msg_dialog_video_consult_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgDialogVideoConsultFinishBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor, and id keeps the id of the view that was not
    // found. For example, it holds btnNext's id if only btnLeave exists.
    missingId: {
      id = R.id.btnLeave;
      QSSkinButtonView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btnNext;
      QSSkinButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Fails with ClassCastException when the layout root is not a FrameLayout.
      return new JdMsgDialogVideoConsultFinishBinding((FrameLayout) rootView, btnLeave, btnNext, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
