/*
 * Wraps the tip item layout, whose whole tree is one TextView returned by getRoot. With no
 * children to look up, bind only checks for null and casts.
 */
package com.open.qskit.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.open.qskit.im.R;

public final class QsImItemMessageTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private QsImItemMessageTipBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImItemMessageTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImItemMessageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qs_im_item_message_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImItemMessageTipBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed and give a holder with a null root. This check turns
    // a null passed from Java, despite @NonNull, into a NullPointerException with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QsImItemMessageTipBinding((TextView) rootView);
  }
}
