/*
 * Binds the layout jd_main_evaluate_item_tag, a skinned QSSkinLinearLayout and QSSkinTextView
 * inside a plain ConstraintLayout root. Inflation through either overload feeds bind, which looks
 * up both children and builds the binding or throws with the name of the first missing ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdMainEvaluateItemTagBinding implements ViewBinding {
  /**
   * The root is a plain ConstraintLayout, while the two children are the QSSkin view types
   * imported above.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout layoutTag;

  @NonNull
  public final QSSkinTextView textTag;

  private JdMainEvaluateItemTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinLinearLayout layoutTag, @NonNull QSSkinTextView textTag) {
    this.rootView = rootView;
    this.layoutTag = layoutTag;
    this.textTag = textTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainEvaluateItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainEvaluateItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by hand afterward, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_main_evaluate_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainEvaluateItemTagBinding bind(@NonNull View rootView) {
    int id;
    // layout_tag is searched before text_tag. If both are absent, only layout_tag is reported,
    // because the block is left at the first null.
    missingId: {
      id = R.id.layout_tag;
      QSSkinLinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.text_tag;
      QSSkinTextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout, matching the declared root
      // type.
      return new JdMainEvaluateItemTagBinding((ConstraintLayout) rootView, layoutTag, textTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
