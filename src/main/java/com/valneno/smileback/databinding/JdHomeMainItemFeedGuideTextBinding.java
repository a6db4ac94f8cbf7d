/*
 * Binds a feed item layout whose root is a skin frame layout holding a single required TextView.
 * inflate builds the tree and calls bind. bind resolves that one child by ID, casts the root and
 * returns the binding, or throws if the child is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class JdHomeMainItemFeedGuideTextBinding implements ViewBinding {
  @NonNull
  private final QSSkinFrameLayout rootView;

  @NonNull
  public final TextView guideTextView;

  private JdHomeMainItemFeedGuideTextBinding(@NonNull QSSkinFrameLayout rootView,
      @NonNull TextView guideTextView) {
    this.rootView = rootView;
    this.guideTextView = guideTextView;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainItemFeedGuideTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no LayoutParams from a parent, so the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainItemFeedGuideTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_home_main_item_feed_guide_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainItemFeedGuideTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID still in "id".
    int id;
    missingId: {
      id = R.id.guideTextView;
      TextView guideTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideTextView == null) {
        break missingId;
      }

      // The root here must be a QSSkinFrameLayout, not a constraint layout, or this cast throws
      // ClassCastException.
      return new JdHomeMainItemFeedGuideTextBinding((QSSkinFrameLayout) rootView, guideTextView);
    }
    // With only one lookup, the only ID that can reach this point is R.id.guideTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
