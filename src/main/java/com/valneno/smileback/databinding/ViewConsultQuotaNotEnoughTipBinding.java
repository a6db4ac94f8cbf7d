/*
 * Provides a holder for the quota tip layout: a FrameLayout root with one required title text
 * view. Both inflate overloads pass their result to bind. bind throws with the id's resource name
 * if tv_tip_title is not found below the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ViewConsultQuotaNotEnoughTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinTextView tvTipTitle;

  private ViewConsultQuotaNotEnoughTipBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinTextView tvTipTitle) {
    this.rootView = rootView;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultQuotaNotEnoughTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultQuotaNotEnoughTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. It receives the view only if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_consult_quota_not_enough_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultQuotaNotEnoughTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_tip_title;
      // The assignment fixes the expected type. A view of another class under this id fails with a
      // ClassCastException instead of returning null.
      QSSkinTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type fails on this cast.
      return new ViewConsultQuotaNotEnoughTipBinding((FrameLayout) rootView, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
