/*
 * Binds the jd_ai_main_item_message layout, a LinearLayout with a query view and an answer view,
 * both QSSkinTextView children found by id. Both inflate overloads end in bind, which looks up the
 * answer view and then the query view, and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.valneno.module.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.module.ai.R;

public final class JdAiMainItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView answerView;

  @NonNull
  public final QSSkinTextView queryView;

  private JdAiMainItemMessageBinding(@NonNull LinearLayout rootView, @NonNull QSSkinTextView answerView, @NonNull QSSkinTextView queryView) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.queryView = queryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdAiMainItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdAiMainItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, so the root is added
    // exactly once.
    View root = inflater.inflate(R.layout.jd_ai_main_item_message, parent, false);
    // attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdAiMainItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup under way, so after a break it names the view that was missing.
    missingId: {
      id = R.id.answerView;
      QSSkinTextView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.queryView;
      QSSkinTextView queryView = ViewBindings.findChildViewById(rootView, id);
      if (queryView == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout or the cast
      // throws.
      return new JdAiMainItemMessageBinding((LinearLayout) rootView, answerView, queryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
