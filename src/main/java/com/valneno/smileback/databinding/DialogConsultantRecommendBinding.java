/*
 * Binds the dialog_consultant_recommend layout: a QMUILinearLayout, a close image, a
 * ConstraintLayout and a QMUIRadiusImageView2 under a FrameLayout root. The inflate overloads
 * create the tree and call bind, which looks up pop_btn, pop_close_view, pop_content and pop_image
 * in that order. bind returns a binding only when all four exist. Otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class DialogConsultantRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUILinearLayout popBtn;

  @NonNull
  public final AppCompatImageView popCloseView;

  @NonNull
  public final ConstraintLayout popContent;

  @NonNull
  public final QMUIRadiusImageView2 popImage;

  /**
   * Called only from bind, once all four views are known to be non-null.
   */
  private DialogConsultantRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull QMUILinearLayout popBtn, @NonNull AppCompatImageView popCloseView,
      @NonNull ConstraintLayout popContent, @NonNull QMUIRadiusImageView2 popImage) {
    this.rootView = rootView;
    this.popBtn = popBtn;
    this.popCloseView = popCloseView;
    this.popContent = popContent;
    this.popImage = popImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultantRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultantRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. addView below attaches it only when attachToParent is true, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_consultant_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultantRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With pop_btn and pop_close_view found but pop_content absent, the block exits with id equal
    // to R.id.pop_content. The thrown message names that id, and pop_image is never looked up.
    missingId: {
      id = R.id.pop_btn;
      QMUILinearLayout popBtn = ViewBindings.findChildViewById(rootView, id);
      if (popBtn == null) {
        break missingId;
      }

      id = R.id.pop_close_view;
      AppCompatImageView popCloseView = ViewBindings.findChildViewById(rootView, id);
      if (popCloseView == null) {
        break missingId;
      }

      id = R.id.pop_content;
      ConstraintLayout popContent = ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }

      id = R.id.pop_image;
      QMUIRadiusImageView2 popImage = ViewBindings.findChildViewById(rootView, id);
      if (popImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a FrameLayout.
      return new DialogConsultantRecommendBinding((FrameLayout) rootView, popBtn, popCloseView,
          popContent, popImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
