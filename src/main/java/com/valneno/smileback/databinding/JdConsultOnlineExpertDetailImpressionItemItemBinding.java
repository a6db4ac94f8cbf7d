/*
 * Binds one entry of the impression list: a QSSkinLinearLayout root with four required views for
 * the description, avatar, name and year. inflate builds the layout, adds it to a parent only when
 * asked and passes the root to bind, which finds the views by id in that order and wraps them. A
 * missing view stops binding with a NullPointerException naming the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.smileback.R;

/**
 * One team member's words in the impression item.
 */
public final class JdConsultOnlineExpertDetailImpressionItemItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvDesc;

  @NonNull
  public final QSSkinRadiusImageView ivAvatar;

  @NonNull
  public final QSSkinTextView tvName;

  /**
   * Declared as a QSSkinButtonView, not a text view class, so the view with id tvYear must be of
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final QSSkinButtonView tvYear;

  private JdConsultOnlineExpertDetailImpressionItemItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView tvDesc,
      @NonNull QSSkinRadiusImageView ivAvatar,
      @NonNull QSSkinTextView tvName,
      @NonNull QSSkinButtonView tvYear) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertDetailImpressionItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with no parent the root gets no parent-derived layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailImpressionItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consult_online_expert_detail_impression_item_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailImpressionItemItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // tvDesc is checked before ivAvatar, so a layout missing both reports tvDesc.
    missingId: {
      id = R.id.tvDesc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      QSSkinRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      QSSkinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvYear;
      QSSkinButtonView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a QSSkinLinearLayout.
      return new JdConsultOnlineExpertDetailImpressionItemItemBinding((QSSkinLinearLayout) rootView,
          tvDesc,
          ivAvatar,
          tvName,
          tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
