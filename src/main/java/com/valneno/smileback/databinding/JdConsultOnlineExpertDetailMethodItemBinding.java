/*
 * Binds the method item layout, whose root is a QSSkinLinearLayout, to its single content text
 * view. Both inflate overloads lead into bind, which checks the one required child and only then
 * builds the instance, so tvMethodContent is non-null in every binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.smileback.R;

/**
 * The work process and method item of the online expert detail list.
 */
public final class JdConsultOnlineExpertDetailMethodItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvMethodContent;

  private JdConsultOnlineExpertDetailMethodItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView tvMethodContent) {
    this.rootView = rootView;
    this.tvMethodContent = tvMethodContent;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertDetailMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params from its layout_ attributes until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to build layout params. The add is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_detail_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailMethodItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.tvMethodContent;
      QSSkinTextView tvMethodContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodContent == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if bind receives a root that is not a
      // QSSkinLinearLayout, even when that root contains tvMethodContent.
      return new JdConsultOnlineExpertDetailMethodItemBinding((QSSkinLinearLayout) rootView, tvMethodContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
