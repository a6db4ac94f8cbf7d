/*
 * Binds the views of the jd_consult_online_expert_meida_item layout, whose root is a
 * ConstraintLayout, to typed final fields. Both inflate overloads create the view tree and hand it
 * to bind. bind looks up the icon, subtitle and title views by ID and builds the holder, which
 * callers then read through its public fields and getRoot. If any of the three IDs is absent, bind
 * throws rather than returning a holder with a null field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultOnlineExpertMeidaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivSmallIcon;

  @NonNull
  public final QSSkinTextView tvSubTitle;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdConsultOnlineExpertMeidaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView ivSmallIcon, @NonNull QSSkinTextView tvSubTitle,
      @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.ivSmallIcon = ivSmallIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertMeidaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertMeidaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view, so the caller's flag alone decides attachment; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_meida_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertMeidaItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found; if tv_sub_title is absent, the message names tv_sub_title
    // and tv_title is never searched.
    missingId: {
      id = R.id.iv_small_icon;
      QSSkinImageView ivSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      QSSkinTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JdConsultOnlineExpertMeidaItemBinding((ConstraintLayout) rootView, ivSmallIcon,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
