/*
 * Binds the layout jd_main_evaluate_commit_dialog_quit, which has two TextViews, keep and quit,
 * under a LinearLayout root. Either inflate overload leads into bind. bind resolves both children
 * and returns the binding, or throws a NullPointerException that names the first ID it could not
 * find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMainEvaluateCommitDialogQuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainEvaluateKeepView;

  @NonNull
  public final TextView mainEvaluateQuitView;

  private JdMainEvaluateCommitDialogQuitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainEvaluateKeepView, @NonNull TextView mainEvaluateQuitView) {
    this.rootView = rootView;
    this.mainEvaluateKeepView = mainEvaluateKeepView;
    this.mainEvaluateQuitView = mainEvaluateQuitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainEvaluateCommitDialogQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is in charge of adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainEvaluateCommitDialogQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the parent only supplies layout params. When attachToParent is
    // true, the parent must not be null, because the root is then added to it with addView.
    View root = inflater.inflate(R.layout.jd_main_evaluate_commit_dialog_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainEvaluateCommitDialogQuitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. If the keep view is missing, the message names
    // main_evaluate_keep_view and the quit view is never searched. If keep is found and quit is
    // missing, the message names main_evaluate_quit_view instead.
    missingId: {
      id = R.id.main_evaluate_keep_view;
      TextView mainEvaluateKeepView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateKeepView == null) {
        break missingId;
      }

      id = R.id.main_evaluate_quit_view;
      TextView mainEvaluateQuitView = ViewBindings.findChildViewById(rootView, id);
      if (mainEvaluateQuitView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout, the type this binding exposes
      // through getRoot.
      return new JdMainEvaluateCommitDialogQuitBinding((LinearLayout) rootView,
          mainEvaluateKeepView, mainEvaluateQuitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
