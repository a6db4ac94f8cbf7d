/*
 * Wraps the activity_consult_rmd_qa_start layout in a binding with typed references to its next
 * button, its top tips container and that container's close icon. inflate builds the view tree and
 * passes the root to bind. bind finds the three children by id in a fixed order, then either
 * returns the binding or throws with the first missing id's name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class ActivityConsultRmdQaStartBinding implements ViewBinding {
  /**
   * The root is a QSSkinFrameLayout, and bind casts to this type.
   */
  @NonNull
  private final QSSkinFrameLayout rootView;

  @NonNull
  public final QSSkinButtonView btnNext;

  @NonNull
  public final QSSkinImageView ivCloseTips;

  @NonNull
  public final QSSkinLinearLayout layoutTopTips;

  private ActivityConsultRmdQaStartBinding(@NonNull QSSkinFrameLayout rootView,
      @NonNull QSSkinButtonView btnNext, @NonNull QSSkinImageView ivCloseTips,
      @NonNull QSSkinLinearLayout layoutTopTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivCloseTips = ivCloseTips;
    this.layoutTopTips = layoutTopTips;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultRmdQaStartBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached with no parent layout params, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultRmdQaStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root. The parent is used only for layout params, and
    // addView attaches the root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_consult_rmd_qa_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultRmdQaStartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    // Each lookup searches rootView's descendants, and id is updated first, so a break leaves the
    // failing id in place.
    missingId: {
      id = R.id.btn_next;
      QSSkinButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_close_tips;
      QSSkinImageView ivCloseTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTips == null) {
        break missingId;
      }

      id = R.id.layout_top_tips;
      QSSkinLinearLayout layoutTopTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTips == null) {
        break missingId;
      }

      // This runs only after all three children are found. A root of another type makes the cast
      // throw ClassCastException.
      return new ActivityConsultRmdQaStartBinding((QSSkinFrameLayout) rootView, btnNext,
          ivCloseTips, layoutTopTips);
    }
    // The failing id is reported by its resource name, such as package:id/btn_next, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
