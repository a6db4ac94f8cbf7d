/*
 * Binds the views of the qs_activity_web layout into one holder: inflate builds the tree and hands
 * it to bind, which finds each required child by id and stores it in a final field. The root
 * LinearLayout is exposed twice, through getRoot and as qsListRefresh, so both name the same
 * object.
 */
package com.open.qskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tencent.smtt.sdk.WebView;

public final class QsActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout qsListRefresh;

  @NonNull
  public final QMUIProgressBar qsWebProgress;

  @NonNull
  public final WebView qsWebView;

  private QsActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout qsListRefresh,
      @NonNull QMUIProgressBar qsWebProgress, @NonNull WebView qsWebView) {
    this.rootView = rootView;
    this.qsListRefresh = qsListRefresh;
    this.qsWebProgress = qsWebProgress;
    this.qsWebView = qsWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // and bind needs that root. Attaching by hand afterwards keeps it, but parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.qs_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so leaving this block early reports the first required
    // child that is absent. A complete tree returns from inside the block.
    missingId: {
      // The root doubles as the refresh container, so this cast and the one below throw
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout qsListRefresh = (LinearLayout) rootView;

      id = R.id.qs_web_progress;
      QMUIProgressBar qsWebProgress = ViewBindings.findChildViewById(rootView, id);
      if (qsWebProgress == null) {
        break missingId;
      }

      id = R.id.qs_web_view;
      WebView qsWebView = ViewBindings.findChildViewById(rootView, id);
      if (qsWebView == null) {
        break missingId;
      }

      return new QsActivityWebBinding((LinearLayout) rootView, qsListRefresh, qsWebProgress,
          qsWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
