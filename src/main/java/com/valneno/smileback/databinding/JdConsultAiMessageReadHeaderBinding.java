/*
 * Binds the jd_consult_ai_message_read_header layout, a LinearLayout root that holds one required
 * QSSkinTextView, tvAiTip. Both inflate overloads end in bind, which finds that child by id and
 * either returns a binding with it set or throws with the name of the missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultAiMessageReadHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvAiTip;

  private JdConsultAiMessageReadHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView tvAiTip) {
    this.rootView = rootView;
    this.tvAiTip = tvAiTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMessageReadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMessageReadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that parent only supplies layout params; the root is
    // added in the next step when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_ai_message_read_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMessageReadHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_ai_tip;
      QSSkinTextView tvAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new JdConsultAiMessageReadHeaderBinding((LinearLayout) rootView, tvAiTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
