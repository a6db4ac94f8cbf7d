/*
 * Wraps the listen_dialog_item_select layout, a QMUIFrameLayout with one AppCompatTextView, and
 * exposes that text view as tvBtnText. Inflation always goes through bind, which either returns a
 * full binding or throws, naming the absent view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ListenDialogItemSelectBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvBtnText;

  private ListenDialogItemSelectBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull AppCompatTextView tvBtnText) {
    this.rootView = rootView;
    this.tvBtnText = tvBtnText;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenDialogItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenDialogItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below decides attachment; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.listen_dialog_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenDialogItemSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_btn_text;
      AppCompatTextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      // Only one child is looked up, so reaching this line means tvBtnText was found. The root
      // cast fails if the layout's top view is not a QMUIFrameLayout.
      return new ListenDialogItemSelectBinding((QMUIFrameLayout) rootView, tvBtnText);
    }
    // With a single lookup, the only id that can be reported here is R.id.tv_btn_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
