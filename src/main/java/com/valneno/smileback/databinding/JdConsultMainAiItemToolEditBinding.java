/*
 * Binds four image views and a title text view from jd_consult_main_ai_item_tool_edit under a
 * QSSkinLinearLayout root. Either inflate overload inflates the layout and ends in bind. bind
 * checks each id in order and builds the binding only when all five exist, so every public field
 * of a returned instance is non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdConsultMainAiItemToolEditBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final ImageView addView;

  @NonNull
  public final ImageView drgView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView removeView;

  @NonNull
  public final TextView titleView;

  /**
   * Private; instances come only from bind, after every argument has been checked for null.
   */
  private JdConsultMainAiItemToolEditBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull ImageView addView, @NonNull ImageView drgView, @NonNull ImageView iconView,
      @NonNull ImageView removeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.addView = addView;
    this.drgView = drgView;
    this.iconView = iconView;
    this.removeView = removeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultMainAiItemToolEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the result is a detached root whose XML layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultMainAiItemToolEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because true would make inflate return parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.jd_consult_main_ai_item_tool_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultMainAiItemToolEditBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing, keeping its id for the error.
    int id;
    // Exits with id still set to the first lookup that returned null; with addView present but
    // drgView absent, the error names drgView.
    missingId: {
      id = R.id.addView;
      ImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.drgView;
      ImageView drgView = ViewBindings.findChildViewById(rootView, id);
      if (drgView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.removeView;
      ImageView removeView = ViewBindings.findChildViewById(rootView, id);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new JdConsultMainAiItemToolEditBinding((QSSkinLinearLayout) rootView, addView, drgView,
          iconView, removeView, titleView);
    }
    // getResourceName yields the package:type/entry form, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
