/*
 * Binds the empty system-message view: a LinearLayout root with a single TextView for the no-data
 * text. The inflate overloads build the tree and pass its root to bind, which finds the TextView
 * by id and returns a holder, or throws a NullPointerException naming that id if it is absent.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;

public final class JdMsgViewNoSystemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoDataText;

  private JdMsgViewNoSystemMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoDataText) {
    this.rootView = rootView;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgViewNoSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root gets no params from a parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgViewNoSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches the root afterwards when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.jd_msg_view_no_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgViewNoSystemMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single view, the id reported on failure is always tvNoDataText.
      id = R.id.tvNoDataText;
      TextView tvNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new JdMsgViewNoSystemMsgBinding((LinearLayout) rootView, tvNoDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
