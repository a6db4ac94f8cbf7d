/*
 * Binds one row layout, jd_online_expert_support_item, whose LinearLayout root holds an icon view
 * and a description text view. Callers inflate it through either inflate method or pass an
 * existing root to bind. bind looks up the icon id and then the text id beneath the root. It
 * throws a NullPointerException naming the first missing one, so an instance always has both
 * fields set.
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
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdOnlineExpertSupportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinImageView ivSupportIcon;

  @NonNull
  public final QSSkinTextView tvSupportDesc;

  private JdOnlineExpertSupportItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinImageView ivSupportIcon, @NonNull QSSkinTextView tvSupportDesc) {
    this.rootView = rootView;
    this.ivSupportIcon = ivSupportIcon;
    this.tvSupportDesc = tvSupportDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no parent-built layout parameters and is returned detached,
   * ready to be added by the caller.
   */
  @NonNull
  public static JdOnlineExpertSupportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; the root is added to parent
   * afterwards only when attachToParent is true, and then parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static JdOnlineExpertSupportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_online_expert_support_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdOnlineExpertSupportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_support_icon;
      QSSkinImageView ivSupportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportIcon == null) {
        break missingId;
      }

      id = R.id.tv_support_desc;
      QSSkinTextView tvSupportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportDesc == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have already succeeded.
      return new JdOnlineExpertSupportItemBinding((LinearLayout) rootView, ivSupportIcon,
          tvSupportDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
