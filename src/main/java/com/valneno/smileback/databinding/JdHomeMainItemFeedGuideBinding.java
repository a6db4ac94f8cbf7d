/*
 * Binds a feed item layout holding a RecyclerView and a title TextView under a skin constraint
 * layout root. inflate creates the tree from the layout resource and passes its root to bind. bind
 * finds the list first and the title second, and throws on the first one that is absent. The
 * RecyclerView is only bound here; this code gives it no adapter or layout manager.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdHomeMainItemFeedGuideBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final RecyclerView guideRecyclerView;

  @NonNull
  public final TextView titleView;

  private JdHomeMainItemFeedGuideBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull RecyclerView guideRecyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.guideRecyclerView = guideRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeMainItemFeedGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from the inflater and must be placed
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeMainItemFeedGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.jd_home_main_item_feed_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeMainItemFeedGuideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID still in "id".
    int id;
    missingId: {
      // Order matters only for the error: if both views are missing, the exception names
      // guideRecyclerView, since it is checked first.
      id = R.id.guideRecyclerView;
      RecyclerView guideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guideRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new JdHomeMainItemFeedGuideBinding((QSSkinConstraintLayout) rootView, guideRecyclerView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
