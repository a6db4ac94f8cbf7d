/*
 * Binds jd_consult_online_expert_group_view, a ConstraintLayout root, to an image view, a
 * LinearLayout container and a text view. The inflate methods and direct callers all reach bind.
 * bind fetches ivLevelMark, layoutChildList and tvLevelItemTip in that order and returns a binding
 * only when all three are present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultOnlineExpertGroupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLevelMark;

  /**
   * The LinearLayout found under R.id.layoutChildList; non-null once bind returns.
   */
  @NonNull
  public final LinearLayout layoutChildList;

  @NonNull
  public final QSSkinTextView tvLevelItemTip;

  private JdConsultOnlineExpertGroupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLevelMark, @NonNull LinearLayout layoutChildList,
      @NonNull QSSkinTextView tvLevelItemTip) {
    this.rootView = rootView;
    this.ivLevelMark = ivLevelMark;
    this.layoutChildList = layoutChildList;
    this.tvLevelItemTip = tvLevelItemTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params; adding the root to it happens
    // separately below.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_group_view, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertGroupViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The first null result ends the search. Example: if ivLevelMark and layoutChildList are
    // present but tvLevelItemTip is not, the exception names R.id.tvLevelItemTip.
    missingId: {
      id = R.id.ivLevelMark;
      AppCompatImageView ivLevelMark = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelMark == null) {
        break missingId;
      }

      id = R.id.layoutChildList;
      LinearLayout layoutChildList = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildList == null) {
        break missingId;
      }

      id = R.id.tvLevelItemTip;
      QSSkinTextView tvLevelItemTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelItemTip == null) {
        break missingId;
      }

      // The root is taken as the ConstraintLayout itself rather than found by id, so the layout's
      // top element must be that type.
      return new JdConsultOnlineExpertGroupViewBinding((ConstraintLayout) rootView, ivLevelMark,
          layoutChildList, tvLevelItemTip);
    }
    // Only reached after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
