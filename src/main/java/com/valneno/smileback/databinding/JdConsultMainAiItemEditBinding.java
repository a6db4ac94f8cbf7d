/*
 * Binds the six child views of the jd_consult_main_ai_item_edit layout to typed fields under a
 * QSSkinConstraintLayout root. Both inflate overloads inflate the layout and end in bind, and bind
 * also accepts a view inflated elsewhere. bind looks up each id in a fixed order and builds an
 * instance only when all six are found, so every public field of a returned binding is non-null
 * and never reassigned.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdConsultMainAiItemEditBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ImageView bigEditImageView;

  @NonNull
  public final LinearLayout bigEditLayout;

  @NonNull
  public final TextView bigEditTextView;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final LinearLayout smallEditLayout;

  @NonNull
  public final TextView tvSmallText;

  /**
   * Private so that bind is the only way to get an instance, which keeps the non-null guarantee on
   * every field.
   */
  private JdConsultMainAiItemEditBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ImageView bigEditImageView, @NonNull LinearLayout bigEditLayout,
      @NonNull TextView bigEditTextView, @NonNull ImageView ivSmallIcon,
      @NonNull LinearLayout smallEditLayout, @NonNull TextView tvSmallText) {
    this.rootView = rootView;
    this.bigEditImageView = bigEditImageView;
    this.bigEditLayout = bigEditLayout;
    this.bigEditTextView = bigEditTextView;
    this.ivSmallIcon = ivSmallIcon;
    this.smallEditLayout = smallEditLayout;
    this.tvSmallText = tvSmallText;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultMainAiItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultMainAiItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns parent
    // rather than the new root, and bind needs the layout's own root. Passing parent still lets
    // the inflater build matching layout params, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.jd_consult_main_ai_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultMainAiItemEditBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing, keeping its id for the error.
    int id;
    // Each step sets id before its lookup, so at the break id names the view that failed; if
    // several are missing, the first in this order is reported.
    missingId: {
      id = R.id.bigEditImageView;
      ImageView bigEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigEditImageView == null) {
        break missingId;
      }

      id = R.id.bigEditLayout;
      LinearLayout bigEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigEditLayout == null) {
        break missingId;
      }

      id = R.id.bigEditTextView;
      TextView bigEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (bigEditTextView == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView ivSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.smallEditLayout;
      LinearLayout smallEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallEditLayout == null) {
        break missingId;
      }

      id = R.id.tv_small_text;
      TextView tvSmallText = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if bind
      // was given a root that is not a QSSkinConstraintLayout.
      return new JdConsultMainAiItemEditBinding((QSSkinConstraintLayout) rootView, bigEditImageView,
          bigEditLayout, bigEditTextView, ivSmallIcon, smallEditLayout, tvSmallText);
    }
    // getResourceName gives the package:type/entry form, so a missing bigEditLayout is reported
    // with id/bigEditLayout in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
