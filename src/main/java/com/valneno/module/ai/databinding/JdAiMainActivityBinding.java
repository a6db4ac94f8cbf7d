/*
 * Binds the jd_ai_main_activity layout, whose LinearLayout root holds an input view, a message
 * view and a status view, found by id and kept in final fields. inflate never lets the inflater
 * attach the root; it adds the root to the parent itself when asked. bind looks up the three
 * children in order and throws NullPointerException with the resource name of the first id it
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

import com.valneno.module.ai.R;
import com.valneno.module.ai.main.view.JDAiMainInputView;
import com.valneno.module.ai.main.view.JDAiMainMessageView;
import com.valneno.smileback.common.view.StatusView;

public final class JdAiMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JDAiMainInputView inputView;

  @NonNull
  public final JDAiMainMessageView messageView;

  @NonNull
  public final StatusView statusView;

  /**
   * Private; instances come only from bind, which has already checked each view for null.
   */
  private JdAiMainActivityBinding(@NonNull LinearLayout rootView, @NonNull JDAiMainInputView inputView, @NonNull JDAiMainMessageView messageView, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.messageView = messageView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdAiMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdAiMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a given parent still shapes the
    // root's LayoutParams; attaching happens below, so the root is added once.
    View root = inflater.inflate(R.layout.jd_ai_main_activity, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdAiMainActivityBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each missing view breaks out with id holding its resource id, so one error
    // path serves all three lookups.
    missingId: {
      id = R.id.inputView;
      JDAiMainInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.messageView;
      JDAiMainMessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another view type fails here with
      // ClassCastException.
      return new JdAiMainActivityBinding((LinearLayout) rootView, inputView, messageView, statusView);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
