/*
 * Wraps item_platform_counseling_new_form_add_btn: a plain LinearLayout root holding a
 * QSSkinLinearLayout named btn and a title text view. inflate creates the views, and bind fills
 * the two final fields or throws if either child is absent.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformCounselingNewFormAddBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinLinearLayout btn;

  @NonNull
  public final QSSkinTextView tvTitle;

  private ItemPlatformCounselingNewFormAddBtnBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinLinearLayout btn, @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormAddBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormAddBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params at this point; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_add_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormAddBtnBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // btn is checked first, then tv_title; if both are missing only btn is reported, because the
    // block exits at the first failure.
    missingId: {
      id = R.id.btn;
      QSSkinLinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or a subclass of it, otherwise the cast throws
      // ClassCastException.
      return new ItemPlatformCounselingNewFormAddBtnBinding((LinearLayout) rootView, btn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
