/*
 * Wraps an inflated introduction item layout and exposes its avatar image and introduction text as
 * final fields, so callers can fill them without looking them up again. Both inflate overloads end
 * in bind, and callers may also call bind directly on a view they already hold. bind finds every
 * child by id before it calls the private constructor, so a finished binding never holds a null
 * view.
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

import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.smileback.R;

/**
 * The introduction item of the online expert detail list, text beside the avatar.
 */
public final class JdConsultOnlineExpertDetailIntroductionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView ivAvatar;

  @NonNull
  public final QSSkinTextView tvIntroduction;

  private JdConsultOnlineExpertDetailIntroductionItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinRadiusImageView ivAvatar,
      @NonNull QSSkinTextView tvIntroduction) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertDetailIntroductionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root from its layout_
    // attributes. Whatever container receives the root later supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailIntroductionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the attach
    // happens on the next line. If attachToParent is true and parent is null, the addView call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_detail_introduction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailIntroductionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      QSSkinRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      QSSkinTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      return new JdConsultOnlineExpertDetailIntroductionItemBinding((LinearLayout) rootView, ivAvatar, tvIntroduction);
    }
    // id still holds the first id whose lookup returned null. For example, if only tvIntroduction
    // is absent, the avatar lookup passes, id becomes R.id.tvIntroduction, and that id's full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
