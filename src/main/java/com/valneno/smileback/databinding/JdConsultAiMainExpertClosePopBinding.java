/*
 * Binds jd_consult_ai_main_expert_close_pop, a QSSkinLinearLayout root with two required button
 * views, btn_reason_1 and btn_reason_2, exposed as btnReason1 and btnReason2. inflate produces the
 * tree and bind checks both ids before building the object.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdConsultAiMainExpertClosePopBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinButtonView btnReason1;

  @NonNull
  public final QSSkinButtonView btnReason2;

  private JdConsultAiMainExpertClosePopBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinButtonView btnReason1, @NonNull QSSkinButtonView btnReason2) {
    this.rootView = rootView;
    this.btnReason1 = btnReason1;
    this.btnReason2 = btnReason2;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiMainExpertClosePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiMainExpertClosePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while the parent still provides its layout
    // params.
    View root = inflater.inflate(R.layout.jd_consult_ai_main_expert_close_pop, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiMainExpertClosePopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // btn_reason_1 is checked first, so when both buttons are missing the message names
    // btn_reason_1.
    missingId: {
      id = R.id.btn_reason_1;
      QSSkinButtonView btnReason1 = ViewBindings.findChildViewById(rootView, id);
      if (btnReason1 == null) {
        break missingId;
      }

      id = R.id.btn_reason_2;
      QSSkinButtonView btnReason2 = ViewBindings.findChildViewById(rootView, id);
      if (btnReason2 == null) {
        break missingId;
      }

      return new JdConsultAiMainExpertClosePopBinding((QSSkinLinearLayout) rootView, btnReason1,
          btnReason2);
    }
    // The failing id is turned into its resource name, and getResourceName throws on its own if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
