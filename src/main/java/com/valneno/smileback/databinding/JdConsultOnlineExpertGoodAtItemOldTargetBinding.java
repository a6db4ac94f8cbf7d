/*
 * Binds jd_consult_online_expert_good_at_item_old_target, a LinearLayout root with a
 * QSSkinTextView title and a QMUIFloatLayout, to typed fields. Inflating always goes through bind,
 * which checks sub_title and then target_fl. bind throws a NullPointerException naming whichever
 * of them is first found missing.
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
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdConsultOnlineExpertGoodAtItemOldTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView subTitle;

  /**
   * The float layout container taken from the item; bind guarantees it is non-null.
   */
  @NonNull
  public final QMUIFloatLayout targetFl;

  private JdConsultOnlineExpertGoodAtItemOldTargetBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView subTitle, @NonNull QMUIFloatLayout targetFl) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.targetFl = targetFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertGoodAtItemOldTargetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertGoodAtItemOldTargetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the attach decision below
    // stays with attachToParent.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_good_at_item_old_target, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertGoodAtItemOldTargetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The order of lookups decides the error: with sub_title present and target_fl absent, id is
    // R.id.target_fl when the block is left.
    missingId: {
      id = R.id.sub_title;
      QSSkinTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.target_fl;
      QMUIFloatLayout targetFl = ViewBindings.findChildViewById(rootView, id);
      if (targetFl == null) {
        break missingId;
      }

      // Both children were found; the root is cast to LinearLayout, the type getRoot returns.
      return new JdConsultOnlineExpertGoodAtItemOldTargetBinding((LinearLayout) rootView, subTitle,
          targetFl);
    }
    // Control gets here only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
