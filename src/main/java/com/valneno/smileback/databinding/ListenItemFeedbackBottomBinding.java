/*
 * Binds the listen_item_feedback_bottom layout, a FrameLayout with a single AppCompatTextView
 * exposed as commit. Both inflate overloads end in bind, which finds commit below the root and
 * wraps the pair, or throws naming R.id.commit.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ListenItemFeedbackBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView commit;

  private ListenItemFeedbackBottomBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView commit) {
    this.rootView = rootView;
    this.commit = commit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenItemFeedbackBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenItemFeedbackBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so the tree is bound the same way whether or not it was added. If
    // attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.listen_item_feedback_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenItemFeedbackBottomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commit;
      AppCompatTextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      // The root view itself is cast to FrameLayout, so a different root type fails here with
      // ClassCastException even after commit has been found.
      return new ListenItemFeedbackBottomBinding((FrameLayout) rootView, commit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
