/*
 * Holds typed references to the picker form row's children: a title, a star marker, a value text,
 * an error text and the input container, all under a LinearLayout root. inflate creates the row
 * from its layout and calls bind. bind looks up six ids in sequence and either returns a fully
 * populated instance or throws on the first absent view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultRealNameFormPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as QSSkinTextView, so only TextView methods are available through it. bind casts the
   * et_input view to that type.
   */
  @NonNull
  public final QSSkinTextView etInput;

  @NonNull
  public final QSSkinTextView ivStar;

  @NonNull
  public final QSSkinLinearLayout layoutInput;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final QSSkinTextView tvFixValue;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdConsultRealNameFormPickerBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView etInput, @NonNull QSSkinTextView ivStar,
      @NonNull QSSkinLinearLayout layoutInput, @NonNull AppCompatTextView tvError,
      @NonNull QSSkinTextView tvFixValue, @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivStar = ivStar;
    this.layoutInput = layoutInput;
    this.tvError = tvError;
    this.tvFixValue = tvFixValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultRealNameFormPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the new root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultRealNameFormPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false here. A true value is honoured only by the
    // addView call below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.jd_consult_real_name_form_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultRealNameFormPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup jumps past the constructor call to the error path. Because id was set just
    // before that lookup, it identifies the view that failed.
    missingId: {
      id = R.id.et_input;
      QSSkinTextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_star;
      // If the iv_star view exists but is not a text view, this assignment throws
      // ClassCastException rather than taking the missing-id path.
      QSSkinTextView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.layout_input;
      QSSkinLinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_fix_value;
      QSSkinTextView tvFixValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFixValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root that is not a LinearLayout
      // therefore throws ClassCastException here, not a NullPointerException.
      return new JdConsultRealNameFormPickerBinding((LinearLayout) rootView, etInput, ivStar,
          layoutInput, tvError, tvFixValue, tvTitle);
    }
    // The resource name, such as one ending in id/tv_fix_value, is added to the message so the
    // exception shows which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
