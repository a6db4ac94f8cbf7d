/*
 * Binds a layout whose root is a QSSkinLinearLayout and keeps five of its child views in final
 * fields. inflate creates the views from R.layout.jd_consult_record_detail_activity_rmd_expert,
 * optionally adds the new root to a parent, and hands it to bind. bind looks up each id in turn
 * and throws on the first one not found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultRecordDetailActivityRmdExpertBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView ivExpertAvatar;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final QSSkinTextView tvExpertName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceD;

  private JdConsultRecordDetailActivityRmdExpertBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinRadiusImageView ivExpertAvatar, @NonNull LinearLayout layoutAll,
      @NonNull QSSkinTextView tvExpertName, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceD) {
    this.rootView = rootView;
    this.ivExpertAvatar = ivExpertAvatar;
    this.layoutAll = layoutAll;
    this.tvExpertName = tvExpertName;
    this.tvPrice = tvPrice;
    this.tvPriceD = tvPriceD;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultRecordDetailActivityRmdExpertBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build LayoutParams for the
    // root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultRecordDetailActivityRmdExpertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting LayoutParams for the root.
    // Attachment is always false here and done by hand below, so root is the new view rather than
    // parent.
    View root = inflater.inflate(R.layout.jd_consult_record_detail_activity_rmd_expert, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultRecordDetailActivityRmdExpertBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_expert_avatar;
      QSSkinRadiusImageView ivExpertAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertAvatar == null) {
        break missingId;
      }

      id = R.id.layout_all;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      QSSkinTextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_d;
      AppCompatTextView tvPriceD = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceD == null) {
        break missingId;
      }

      // The cast assumes bind was given the layout's own root. Any other kind of view fails here
      // with ClassCastException, and only after all five lookups have succeeded.
      return new JdConsultRecordDetailActivityRmdExpertBinding((QSSkinLinearLayout) rootView,
          ivExpertAvatar, layoutAll, tvExpertName, tvPrice, tvPriceD);
    }
    // Reached only by a break. For example, if iv_expert_avatar and layout_all are found but
    // tv_expert_name is not, id still holds R.id.tv_expert_name and the message ends in that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
