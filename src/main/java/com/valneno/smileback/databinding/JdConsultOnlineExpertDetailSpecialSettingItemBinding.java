/*
 * Binds the jd_consult_online_expert_detail_special_setting_item layout, whose root is a
 * skin-aware LinearLayout holding a skin-aware button view and a text view. inflate creates the
 * tree and hands it to bind. bind checks tvBuleTips, then tv_content, and throws naming the first
 * that is absent, so a returned binding always has both.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultOnlineExpertDetailSpecialSettingItemBinding implements ViewBinding {
  /**
   * Private and exposed by getRoot typed as QSSkinLinearLayout.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinButtonView tvBuleTips;

  @NonNull
  public final QSSkinTextView tvContent;

  private JdConsultOnlineExpertDetailSpecialSettingItemBinding(
      @NonNull QSSkinLinearLayout rootView, @NonNull QSSkinButtonView tvBuleTips,
      @NonNull QSSkinTextView tvContent) {
    this.rootView = rootView;
    this.tvBuleTips = tvBuleTips;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertDetailSpecialSettingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailSpecialSettingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached and added only if attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_detail_special_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailSpecialSettingItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.tvBuleTips;
      // The found view is cast to QSSkinButtonView on assignment, so a view of another type under
      // this id throws ClassCastException.
      QSSkinButtonView tvBuleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBuleTips == null) {
        break missingId;
      }

      id = R.id.tv_content;
      QSSkinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast to QSSkinLinearLayout assumes that is the layout's root element type.
      return new JdConsultOnlineExpertDetailSpecialSettingItemBinding((QSSkinLinearLayout) rootView,
          tvBuleTips, tvContent);
    }
    // Reached only after a break; id still holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
