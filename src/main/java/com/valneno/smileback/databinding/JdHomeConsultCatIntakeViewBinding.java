/*
 * Finds a close icon and a description text inside a parent that the intake layout has been
 * inflated into. The returned binding's root is that parent. inflate and bind share the parent as
 * both the container and the search root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeConsultCatIntakeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinImageView ivCloseHello;

  @NonNull
  public final QSSkinTextView tvDescContent;

  private JdHomeConsultCatIntakeViewBinding(@NonNull View rootView,
      @NonNull QSSkinImageView ivCloseHello, @NonNull QSSkinTextView tvDescContent) {
    this.rootView = rootView;
    this.ivCloseHello = ivCloseHello;
    this.tvDescContent = tvDescContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultCatIntakeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check makes a null parent fail with the message "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are added into parent, calling inflate twice on one parent leaves two sets
    // of them, and bind reports only the first match it meets for each ID.
    inflater.inflate(R.layout.jd_home_consult_cat_intake_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeConsultCatIntakeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close icon is checked before the description, so when both are absent the message
      // names iv_close_hello.
      QSSkinImageView ivCloseHello = ViewBindings.findChildViewById(rootView, R.id.iv_close_hello);
      if (ivCloseHello == null) {
        id = R.id.iv_close_hello;
        break missingId;
      }
      QSSkinTextView tvDescContent = ViewBindings.findChildViewById(rootView, R.id.tv_desc_content);
      if (tvDescContent == null) {
        id = R.id.tv_desc_content;
        break missingId;
      }
      // rootView is stored as given, with no cast, so any View that contains both IDs is accepted
      // as the root.
      return new JdHomeConsultCatIntakeViewBinding(rootView, ivCloseHello, tvDescContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
