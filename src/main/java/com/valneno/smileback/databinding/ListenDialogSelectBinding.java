/*
 * Holds typed references for the listen_dialog_select layout, a ConstraintLayout with a close
 * image, a QMUIFrameLayout content area, a LinearLayout for selectable content and a title. The
 * ids come from two resource classes: close and content_view from com.valneno.module.msg.R, the
 * other two from this package's R. The inflate overloads inflate the tree and hand it to bind.
 * bind checks the four children in field order and throws on the first absent one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ListenDialogSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final QMUIFrameLayout contentView;

  @NonNull
  public final LinearLayout listenSelectContentView;

  @NonNull
  public final AppCompatTextView listenTitleView;

  private ListenDialogSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull QMUIFrameLayout contentView,
      @NonNull LinearLayout listenSelectContentView, @NonNull AppCompatTextView listenTitleView) {
    this.rootView = rootView;
    this.close = close;
    this.contentView = contentView;
    this.listenSelectContentView = listenSelectContentView;
    this.listenTitleView = listenTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added only when attachToParent is true, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.listen_dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenDialogSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The id constant comes from com.valneno.module.msg.R instead of this package's R, and the
      // lookup matches whichever view carries that int.
      id = com.valneno.module.msg.R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.valneno.module.msg.R.id.content_view;
      QMUIFrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.listen_select_content_view;
      LinearLayout listenSelectContentView = ViewBindings.findChildViewById(rootView, id);
      if (listenSelectContentView == null) {
        break missingId;
      }

      id = R.id.listen_title_view;
      AppCompatTextView listenTitleView = ViewBindings.findChildViewById(rootView, id);
      if (listenTitleView == null) {
        break missingId;
      }

      return new ListenDialogSelectBinding((ConstraintLayout) rootView, close, contentView,
          listenSelectContentView, listenTitleView);
    }
    // If close and content_view are found but listen_select_content_view is not, id holds
    // R.id.listen_select_content_view and only that name appears in the message. The later lookups
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
