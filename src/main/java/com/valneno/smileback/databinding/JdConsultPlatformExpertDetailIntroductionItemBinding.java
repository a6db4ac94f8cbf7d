/*
 * Wraps one inflated introduction item, a LinearLayout root holding a divider view and a text
 * view, and exposes those two children as fields. Both inflate overloads build the view tree from
 * the layout resource and hand it to bind. bind looks up each child by id and calls the private
 * constructor only when both were found, so every instance holds non-null views.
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
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultPlatformExpertDetailIntroductionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinView ivHeaderBottomDivider;

  @NonNull
  public final QSSkinTextView tvConsultantIntroduction;

  private JdConsultPlatformExpertDetailIntroductionItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinView ivHeaderBottomDivider,
      @NonNull QSSkinTextView tvConsultantIntroduction) {
    this.rootView = rootView;
    this.ivHeaderBottomDivider = ivHeaderBottomDivider;
    this.tvConsultantIntroduction = tvConsultantIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultPlatformExpertDetailIntroductionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root element's layout
    // attributes against, so those attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailIntroductionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the layout parameters come from parent while
    // attachment is left to the flag below; when attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.jd_consult_platform_expert_detail_introduction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailIntroductionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ivHeaderBottomDivider;
      QSSkinView ivHeaderBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBottomDivider == null) {
        break missingId;
      }

      id = R.id.tvConsultantIntroduction;
      // Reached only after the divider lookup succeeded; if this one returns null, id still holds
      // R.id.tvConsultantIntroduction, so the exception names this view.
      QSSkinTextView tvConsultantIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantIntroduction == null) {
        break missingId;
      }

      return new JdConsultPlatformExpertDetailIntroductionItemBinding((LinearLayout) rootView,
          ivHeaderBottomDivider, tvConsultantIntroduction);
    }
    // Converts the numeric id of the first absent view into its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
