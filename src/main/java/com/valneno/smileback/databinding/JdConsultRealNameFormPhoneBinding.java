/*
 * Binds the phone-entry form row. After its LinearLayout-rooted layout is inflated, bind resolves
 * eight child views by id, including an area-code group, and stores them in final public fields.
 * Callers use inflate to create a fresh row or bind to wrap one already in the hierarchy. Either
 * way, construction fails with a NullPointerException naming the first id it cannot find.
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
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultRealNameFormPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinEditText etInput;

  @NonNull
  public final QSSkinImageView ivAreaIcon;

  @NonNull
  public final LinearLayout layoutAreaCode;

  @NonNull
  public final QSSkinLinearLayout layoutInput;

  @NonNull
  public final QSSkinTextView tvAreaCode;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final QSSkinTextView tvFixValue;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdConsultRealNameFormPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinEditText etInput, @NonNull QSSkinImageView ivAreaIcon,
      @NonNull LinearLayout layoutAreaCode, @NonNull QSSkinLinearLayout layoutInput,
      @NonNull QSSkinTextView tvAreaCode, @NonNull AppCompatTextView tvError,
      @NonNull QSSkinTextView tvFixValue, @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivAreaIcon = ivAreaIcon;
    this.layoutAreaCode = layoutAreaCode;
    this.layoutInput = layoutInput;
    this.tvAreaCode = tvAreaCode;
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
  public static JdConsultRealNameFormPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent. This suits callers that add it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultRealNameFormPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attachment happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_real_name_form_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultRealNameFormPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // These checks run in a fixed order, and that order decides the error reported. If both
    // iv_area_icon and tv_title are absent, the message names iv_area_icon because it is tried
    // first and the block is left at once.
    missingId: {
      id = R.id.et_input;
      QSSkinEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_area_icon;
      QSSkinImageView ivAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaIcon == null) {
        break missingId;
      }

      id = R.id.layout_area_code;
      // The generic lookup is cast to the declared type by this assignment. So a view with this id
      // that is not a LinearLayout throws ClassCastException instead of reaching the null check.
      LinearLayout layoutAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAreaCode == null) {
        break missingId;
      }

      id = R.id.layout_input;
      QSSkinLinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      QSSkinTextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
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

      // Reached only when all eight lookups succeeded. The root cast still throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new JdConsultRealNameFormPhoneBinding((LinearLayout) rootView, etInput, ivAreaIcon,
          layoutAreaCode, layoutInput, tvAreaCode, tvError, tvFixValue, tvTitle);
    }
    // id still holds the value that failed. It is turned into its resource name so the exception
    // text identifies the view, for example one ending in id/tv_area_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
