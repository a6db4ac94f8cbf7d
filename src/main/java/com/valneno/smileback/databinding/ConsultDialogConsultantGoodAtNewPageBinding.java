/*
 * Wraps the consult_dialog_consultant_good_at_new_page layout, a NestedScrollView root around one
 * QMUIFloatLayout. inflate creates the tree and hands its root to bind. bind finds the float
 * layout and returns a holder exposing it and the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class ConsultDialogConsultantGoodAtNewPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final QMUIFloatLayout floatLayout;

  private ConsultDialogConsultantGoodAtNewPageBinding(@NonNull NestedScrollView rootView,
      @NonNull QMUIFloatLayout floatLayout) {
    this.rootView = rootView;
    this.floatLayout = floatLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtNewPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtNewPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added below only when attachToParent is
    // true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.consult_dialog_consultant_good_at_new_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDialogConsultantGoodAtNewPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.float_layout;
      QMUIFloatLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new ConsultDialogConsultantGoodAtNewPageBinding((NestedScrollView) rootView,
          floatLayout);
    }
    // Reached only when float_layout is absent, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
