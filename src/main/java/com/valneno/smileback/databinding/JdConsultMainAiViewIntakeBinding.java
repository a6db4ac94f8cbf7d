/*
 * Binds nine views of jd_consult_main_ai_view_intake to typed fields under a LinearLayout root,
 * mixing plain TextViews with QSSkin image, text and layout views. Both inflate overloads inflate
 * the layout and hand the root to bind, which also serves views inflated elsewhere. bind looks up
 * each id in a fixed order and builds the binding only after all nine are found, so every public
 * field is non-null. The first missing id ends the lookup with a NullPointerException.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultMainAiViewIntakeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final QSSkinImageView ivArrow;

  @NonNull
  public final QSSkinImageView ivIcon;

  /**
   * A QSSkinLinearLayout, while layoutShort below is a QSSkinConstraintLayout; bind casts each
   * found view to these declared classes.
   */
  @NonNull
  public final QSSkinLinearLayout layoutHigh;

  @NonNull
  public final QSSkinConstraintLayout layoutShort;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final QSSkinTextView tvDesc;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdConsultMainAiViewIntakeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonView, @NonNull QSSkinImageView ivArrow,
      @NonNull QSSkinImageView ivIcon, @NonNull QSSkinLinearLayout layoutHigh,
      @NonNull QSSkinConstraintLayout layoutShort, @NonNull TextView textView,
      @NonNull TextView titleView, @NonNull QSSkinTextView tvDesc,
      @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.layoutHigh = layoutHigh;
    this.layoutShort = layoutShort;
    this.textView = textView;
    this.titleView = titleView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultMainAiViewIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; without a parent, the root's layout_ attributes
    // in the XML are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultMainAiViewIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while attachToRoot false
    // makes it return the root itself. The explicit addView below then attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.jd_consult_main_ai_view_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultMainAiViewIntakeBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing, keeping its id for the error.
    int id;
    // On a break, id holds the last assigned value, which is the id whose lookup returned null.
    // For example, with buttonView and iv_arrow found but iv_icon absent, the message names
    // iv_icon.
    missingId: {
      id = R.id.buttonView;
      TextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      QSSkinImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      QSSkinImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_high;
      QSSkinLinearLayout layoutHigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutHigh == null) {
        break missingId;
      }

      id = R.id.layout_short;
      QSSkinConstraintLayout layoutShort = ViewBindings.findChildViewById(rootView, id);
      if (layoutShort == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all nine views were found; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new JdConsultMainAiViewIntakeBinding((LinearLayout) rootView, buttonView, ivArrow,
          ivIcon, layoutHigh, layoutShort, textView, titleView, tvDesc, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
