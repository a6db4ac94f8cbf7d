/*
 * Binds the jd_consult_ai_main_push_msg_view layout, whose root is a plain ConstraintLayout, to
 * its three required children: btn_close, btn_read and tv_title. inflate builds the tree and
 * passes its root to bind. bind either returns a binding with all three views set or throws an
 * error naming the first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAiMainPushMsgViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnClose;

  @NonNull
  public final QSSkinButtonView btnRead;

  @NonNull
  public final QSSkinTextView tvTitle;

  /**
   * Private, so instances exist only after bind's checks have passed.
   */
  private JdConsultAiMainPushMsgViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView btnClose, @NonNull QSSkinButtonView btnRead,
      @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRead = btnRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMainPushMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMainPushMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.jd_consult_ai_main_push_msg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMainPushMsgViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      // The lookups search the descendants of rootView. If rootView is not a ViewGroup, every
      // lookup returns null and btn_close is the id reported.
      QSSkinButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_read;
      QSSkinButtonView btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JdConsultAiMainPushMsgViewBinding((ConstraintLayout) rootView, btnClose, btnRead,
          tvTitle);
    }
    // Reached only by a break. For example, with btn_close and btn_read present and tv_title
    // absent, id still holds R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
