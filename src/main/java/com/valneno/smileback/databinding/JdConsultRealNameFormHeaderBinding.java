/*
 * Binds the three children of the jd_consult_real_name_form_header layout, input_hint, tv_hint and
 * tv_title, under a LinearLayout root. inflate creates the root without attaching it, adds it to
 * parent when asked, and passes it to bind. bind looks up the ids in order and throws, naming the
 * first one that is missing.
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

public final class JdConsultRealNameFormHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the layout's snake_case ids in camel case; for example, input_hint becomes
   * inputHint and tv_title becomes tvTitle.
   */
  @NonNull
  public final QSSkinLinearLayout inputHint;

  @NonNull
  public final QSSkinTextView tvHint;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdConsultRealNameFormHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinLinearLayout inputHint, @NonNull QSSkinTextView tvHint,
      @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.inputHint = inputHint;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultRealNameFormHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false gives the root layout params built for parent's type;
   * attachToParent true then needs a non-null parent for the addView call.
   */
  @NonNull
  public static JdConsultRealNameFormHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consult_real_name_form_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultRealNameFormHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.input_hint;
      QSSkinLinearLayout inputHint = ViewBindings.findChildViewById(rootView, id);
      if (inputHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      QSSkinTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a root of another type that holds
      // all three ids throws ClassCastException, not the missing-view exception.
      return new JdConsultRealNameFormHeaderBinding((LinearLayout) rootView, inputHint, tvHint,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
