/*
 * Wraps the item_interval_assees_change_time layout, a skinned constraint layout holding a red
 * star text, a skinned button view and an interval text. The inflate methods produce the tree and
 * call bind. bind resolves the three views in field order, red star first. It either returns a
 * holder of them plus the root or throws with the name of the first id it could not find.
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

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemIntervalAsseesChangeTimeBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView redStar;

  @NonNull
  public final QSSkinButtonView tagBeforeDown;

  @NonNull
  public final QSSkinTextView textInterval;

  private ItemIntervalAsseesChangeTimeBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull AppCompatTextView redStar, @NonNull QSSkinButtonView tagBeforeDown,
      @NonNull QSSkinTextView textInterval) {
    this.rootView = rootView;
    this.redStar = redStar;
    this.tagBeforeDown = tagBeforeDown;
    this.textInterval = textInterval;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntervalAsseesChangeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached item; the root has no parent and gets no parent-derived
    // layout params until added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntervalAsseesChangeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interval_assees_change_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntervalAsseesChangeTimeBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order red_star, tag_before_down, text_interval; because id is
    // updated before each search, the thrown message reflects exactly where the lookup stopped.
    missingId: {
      id = R.id.red_star;
      AppCompatTextView redStar = ViewBindings.findChildViewById(rootView, id);
      if (redStar == null) {
        break missingId;
      }

      id = R.id.tag_before_down;
      QSSkinButtonView tagBeforeDown = ViewBindings.findChildViewById(rootView, id);
      if (tagBeforeDown == null) {
        break missingId;
      }

      id = R.id.text_interval;
      QSSkinTextView textInterval = ViewBindings.findChildViewById(rootView, id);
      if (textInterval == null) {
        break missingId;
      }

      // Casting happens only after all three lookups succeed, so a root of the wrong type surfaces
      // as ClassCastException rather than the missing-view error.
      return new ItemIntervalAsseesChangeTimeBinding((QSSkinConstraintLayout) rootView, redStar,
          tagBeforeDown, textInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
