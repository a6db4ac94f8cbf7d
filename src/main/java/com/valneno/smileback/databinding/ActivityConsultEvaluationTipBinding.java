/*
 * Binds the evaluation tip layout, a divider image, a next text view and a web view, to typed
 * fields. inflate passes the inflated root to bind, which checks the three children in that order
 * and throws on the first one missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.web.web.JDSimpleWebView;
import com.valneno.smileback.R;

/**
 * Built only through bind; getRoot returns the ConstraintLayout root.
 */
public final class ActivityConsultEvaluationTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final JDSimpleWebView webView;

  private ActivityConsultEvaluationTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView divider, @NonNull TextView nextView,
      @NonNull JDSimpleWebView webView) {
    this.rootView = rootView;
    this.divider = divider;
    this.nextView = nextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultEvaluationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultEvaluationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consult_evaluation_tip, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultEvaluationTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider id comes from the com.open.qskit.im R class rather than this app's R, so the
      // layout must use that library's id for this view to be found.
      id = com.open.qskit.im.R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, com.open.qskit.im.R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nextView;
      TextView nextView = ViewBindings.findChildViewById(rootView, R.id.nextView);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.webView;
      JDSimpleWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityConsultEvaluationTipBinding((ConstraintLayout) rootView, divider, nextView,
          webView);
    }
    // Reached only by a break; id then holds the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
