/*
 * Wraps one inflated form row whose root is a LinearLayout and keeps final references to six of
 * its child views, so callers never repeat id lookups. Both inflate overloads create the row from
 * its layout and pass it to bind, which resolves each child by id and builds the instance. bind
 * can also wrap a row that already exists, as long as every listed child is present.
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
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultRealNameFormInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinEditText etInput;

  @NonNull
  public final QSSkinTextView inputStar;

  @NonNull
  public final QSSkinLinearLayout layoutInput;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final QSSkinTextView tvFixValue;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdConsultRealNameFormInputBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinEditText etInput, @NonNull QSSkinTextView inputStar,
      @NonNull QSSkinLinearLayout layoutInput, @NonNull AppCompatTextView tvError,
      @NonNull QSSkinTextView tvFixValue, @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.inputStar = inputStar;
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
  public static JdConsultRealNameFormInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached row: with a null parent and no attach, the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultRealNameFormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always false here and is done by hand below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.jd_consult_real_name_form_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultRealNameFormInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. When a view is absent, the break leaves id naming
    // that first missing view, and no later id is checked.
    missingId: {
      id = R.id.et_input;
      QSSkinEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.input_star;
      QSSkinTextView inputStar = ViewBindings.findChildViewById(rootView, id);
      if (inputStar == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new JdConsultRealNameFormInputBinding((LinearLayout) rootView, etInput, inputStar,
          layoutInput, tvError, tvFixValue, tvTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, a row
    // lacking tv_title reports a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
