/*
 * Binds the consult_item_rmd_result_success_header layout: bind looks up three descendants by id
 * and uses the root itself as resultHaveData, so rootView and resultHaveData are the same object.
 * A missing id ends the lookups at once with a NullPointerException naming that id, and later ids
 * are not checked.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.recommend.view.JDCollapsedTextView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ConsultItemRmdResultSuccessHeaderBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout ivRmdDescDivider;

  @NonNull
  public final QSSkinConstraintLayout resultHaveData;

  @NonNull
  public final JDCollapsedTextView tvRecommendDesc;

  @NonNull
  public final AppCompatTextView tvUserNickName;

  private ConsultItemRmdResultSuccessHeaderBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout ivRmdDescDivider,
      @NonNull QSSkinConstraintLayout resultHaveData,
      @NonNull JDCollapsedTextView tvRecommendDesc,
      @NonNull AppCompatTextView tvUserNickName) {
    this.rootView = rootView;
    this.ivRmdDescDivider = ivRmdDescDivider;
    this.resultHaveData = resultHaveData;
    this.tvRecommendDesc = tvRecommendDesc;
    this.tvUserNickName = tvUserNickName;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemRmdResultSuccessHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemRmdResultSuccessHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, reaches bind; the parent
    // still supplies layout params, and attaching with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.consult_item_rmd_result_success_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemRmdResultSuccessHeaderBinding bind(@NonNull View rootView) {
    // Always overwritten before a break can happen, so the thrown message never refers to the
    // initial zero.
    int id = 0;
    missingId: {
      id = R.id.ivRmdDescDivider;
      QSSkinLinearLayout ivRmdDescDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivRmdDescDivider == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only below
      // the root; this step cannot report a missing view, but the cast throws ClassCastException
      // if the root is not a QSSkinConstraintLayout.
      QSSkinConstraintLayout resultHaveData = (QSSkinConstraintLayout) rootView;

      id = R.id.tvRecommendDesc;
      // The view under this id must be a JDCollapsedTextView from
      // com.valneno.module.course.recommend.view; this binding depends on that class.
      JDCollapsedTextView tvRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDesc == null) {
        break missingId;
      }

      id = R.id.tvUserNickName;
      AppCompatTextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      // rootView is cast again for the first constructor argument; both casts yield the object
      // already held in resultHaveData.
      return new ConsultItemRmdResultSuccessHeaderBinding((QSSkinConstraintLayout) rootView,
          ivRmdDescDivider, resultHaveData, tvRecommendDesc, tvUserNickName);
    }
    // Reached only through a break, with id holding whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
