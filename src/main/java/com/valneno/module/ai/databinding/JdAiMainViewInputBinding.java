/*
 * Binds the jd_ai_main_view_input layout, a LinearLayout holding an edit text and a send button.
 * inflate ends in bind, which needs both children by id, edit view first, and throws
 * NullPointerException with the resource name of the missing one. Otherwise bind wraps the root
 * and both views in a holder whose fields are final.
 */
package com.valneno.module.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinEditText;
import com.valneno.module.ai.R;

public final class JdAiMainViewInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinEditText editView;

  @NonNull
  public final QSSkinButtonView sendView;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private JdAiMainViewInputBinding(@NonNull LinearLayout rootView, @NonNull QSSkinEditText editView, @NonNull QSSkinButtonView sendView) {
    this.rootView = rootView;
    this.editView = editView;
    this.sendView = sendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot returns the LinearLayout type rather than View, so callers use it without casting.
    return rootView;
  }

  @NonNull
  public static JdAiMainViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdAiMainViewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the step below; a given parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.jd_ai_main_view_input, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdAiMainViewInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first one that fails decides which name the exception
      // carries.
      id = R.id.editView;
      QSSkinEditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.sendView;
      QSSkinButtonView sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      return new JdAiMainViewInputBinding((LinearLayout) rootView, editView, sendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
