/*
 * Holds a typed reference to the jd_common_dialog_sheet_text layout: a LinearLayout named
 * textLayout inside a FrameLayout root. inflate creates the layout and passes its root to bind.
 * bind finds the one child and throws naming its id if it is absent.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.R;

public final class JdCommonDialogSheetTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout textLayout;

  private JdCommonDialogSheetTextBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonDialogSheetTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonDialogSheetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-style layout params. It is
    // added below only when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.jd_common_dialog_sheet_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonDialogSheetTextBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and leaves id naming textLayout.
    missingId: {
      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new JdCommonDialogSheetTextBinding((FrameLayout) rootView, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
