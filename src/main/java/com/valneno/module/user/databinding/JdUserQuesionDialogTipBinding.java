/*
 * Holds typed references to the views of a dialog layout: a LinearLayout root with two text views,
 * a skinned button and a rounded image. Both inflate overloads create the view tree and pass its
 * root to bind. bind looks up the four children by id and builds the binding only when every one
 * is found; otherwise it throws, naming the id that is missing.
 */
package com.valneno.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.user.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdUserQuesionDialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final QSSkinButtonView okView;

  @NonNull
  public final QMUIRadiusImageView2 photoView;

  @NonNull
  public final TextView titleView;

  private JdUserQuesionDialogTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentView, @NonNull QSSkinButtonView okView,
      @NonNull QMUIRadiusImageView2 photoView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.okView = okView;
    this.photoView = photoView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserQuesionDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes are dropped; use the three-argument form when a container exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserQuesionDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so when attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.jd_user_quesion_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserQuesionDialogTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id of the first view
    // not found. Lookups run content, ok, photo, title, and only that first missing view is
    // reported.
    missingId: {
      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.okView;
      QSSkinButtonView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.photoView;
      QMUIRadiusImageView2 photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new JdUserQuesionDialogTipBinding((LinearLayout) rootView, contentView, okView,
          photoView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
