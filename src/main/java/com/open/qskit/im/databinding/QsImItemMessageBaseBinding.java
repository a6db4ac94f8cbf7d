/*
 * Binds qsImTimeView, a TextView, and qsImVariableView, a FrameLayout, the two children of layout
 * qs_im_item_message_base under a LinearLayout root. bind looks them up in that order and throws a
 * NullPointerException naming the first one absent. inflate adds the root to parent itself only
 * when attachToParent is set.
 */
package com.open.qskit.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.im.R;

public final class QsImItemMessageBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qsImTimeView;

  @NonNull
  public final FrameLayout qsImVariableView;

  private QsImItemMessageBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView qsImTimeView,
      @NonNull FrameLayout qsImVariableView) {
    this.rootView = rootView;
    this.qsImTimeView = qsImTimeView;
    this.qsImVariableView = qsImVariableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImItemMessageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImItemMessageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater still takes parent's layout params for the root, and
    // it returns the root itself for bind.
    View root = inflater.inflate(R.layout.qs_im_item_message_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImItemMessageBaseBinding bind(@NonNull View rootView) {
    int id;
    // If qsImTimeView is found but qsImVariableView is not, id holds R.id.qsImVariableView at the
    // break, and that name is reported.
    missingId: {
      id = R.id.qsImTimeView;
      TextView qsImTimeView = ViewBindings.findChildViewById(rootView, id);
      if (qsImTimeView == null) {
        break missingId;
      }

      id = R.id.qsImVariableView;
      FrameLayout qsImVariableView = ViewBindings.findChildViewById(rootView, id);
      if (qsImVariableView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new QsImItemMessageBaseBinding((LinearLayout) rootView, qsImTimeView,
          qsImVariableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
