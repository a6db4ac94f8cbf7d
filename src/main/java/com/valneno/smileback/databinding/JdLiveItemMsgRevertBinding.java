/*
 * Binds the revert message row layout, which has a LinearLayout root and one required text view.
 * inflate builds the row and delegates to bind, which throws if that text view is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdLiveItemMsgRevertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvRevertMsg;

  private JdLiveItemMsgRevertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvRevertMsg) {
    this.rootView = rootView;
    this.tvRevertMsg = tvRevertMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveItemMsgRevertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveItemMsgRevertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true it must be
    // non-null, because attaching happens by hand below.
    View root = inflater.inflate(R.layout.jd_live_item_msg_revert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveItemMsgRevertBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id holds R.id.tvRevertMsg whenever the throw is reached.
    missingId: {
      id = R.id.tvRevertMsg;
      AppCompatTextView tvRevertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRevertMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; a view with another root type fails this cast.
      return new JdLiveItemMsgRevertBinding((LinearLayout) rootView, tvRevertMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
