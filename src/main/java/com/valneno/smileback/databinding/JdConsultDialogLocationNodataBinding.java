/*
 * Binds a frame-rooted layout holding a linear content area and a frame layout exposed as vIKnow,
 * checking that both children exist before any binding object is built; both inflate overloads
 * finish in bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdConsultDialogLocationNodataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUILinearLayout layoutContent;

  @NonNull
  public final QMUIFrameLayout vIKnow;

  private JdConsultDialogLocationNodataBinding(@NonNull FrameLayout rootView,
      @NonNull QMUILinearLayout layoutContent, @NonNull QMUIFrameLayout vIKnow) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.vIKnow = vIKnow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultDialogLocationNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultDialogLocationNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind then
    // casts to FrameLayout.
    View root = inflater.inflate(R.layout.jd_consult_appointment_item_time_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultDialogLocationNodataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutContent;
      QMUILinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The vIKnow field is filled from the view with id vDivider1BottomRealName, so that id must
      // exist under the root and its view must be a QMUIFrameLayout.
      id = R.id.vDivider1BottomRealName;
      QMUIFrameLayout vIKnow = ViewBindings.findChildViewById(rootView, id);
      if (vIKnow == null) {
        break missingId;
      }

      // Built only after both lookups succeed, so a binding never holds a null field; the root
      // cast throws ClassCastException when the root is not a FrameLayout.
      return new JdConsultDialogLocationNodataBinding((FrameLayout) rootView, layoutContent, vIKnow
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
