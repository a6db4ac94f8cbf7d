/*
 * Binds the one-cell layout used for the verify sheet's items: a FrameLayout root that wraps a
 * single QSSkinButtonView found by the ID show_text. Both inflate methods end in bind, which
 * returns the binding or throws if the button is absent.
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
import com.open.qskit.skin.view.QSSkinButtonView;

public final class DialogConsultArchivesSafetyCodeVerifySheetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinButtonView showText;

  /**
   * Private; only bind creates instances, after it has confirmed that showText exists.
   */
  private DialogConsultArchivesSafetyCodeVerifySheetItemBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinButtonView showText) {
    this.rootView = rootView;
    this.showText = showText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultArchivesSafetyCodeVerifySheetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultArchivesSafetyCodeVerifySheetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the item's own layout params fit that
    // container; it is added by hand only when requested.
    View root = inflater.inflate(R.layout.dialog_consult_archives_safety_code_verify_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultArchivesSafetyCodeVerifySheetItemBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is done inline with R.id.show_text rather than through
    // a labeled block and a tracked id.
    QSSkinButtonView showText = ViewBindings.findChildViewById(rootView, R.id.show_text);
    if (showText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.show_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new DialogConsultArchivesSafetyCodeVerifySheetItemBinding((FrameLayout) rootView,
        showText);
  }
}
