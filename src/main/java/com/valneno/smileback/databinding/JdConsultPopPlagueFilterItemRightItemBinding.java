/*
 * Binds layout jd_consult_pop_plague_filter_item_right_item, whose QSSkinLinearLayout root holds
 * one tv_text view. inflate creates the tree and calls bind. bind throws NullPointerException with
 * the resource name of tv_text if that view is absent; otherwise it casts the root and builds the
 * binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultPopPlagueFilterItemRightItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvText;

  private JdConsultPopPlagueFilterItemRightItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static JdConsultPopPlagueFilterItemRightItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPopPlagueFilterItemRightItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added by hand, which needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.jd_consult_pop_plague_filter_item_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPopPlagueFilterItemRightItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    QSSkinTextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
    // With a single required view, the check throws at once instead of tracking an id across
    // several lookups.
    if (tvText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_text)));
    }

    // Throws ClassCastException if rootView is not a QSSkinLinearLayout.
    return new JdConsultPopPlagueFilterItemRightItemBinding((QSSkinLinearLayout) rootView, tvText);
  }
}
