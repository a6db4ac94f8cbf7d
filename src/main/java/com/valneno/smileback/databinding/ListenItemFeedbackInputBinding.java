/*
 * Holds typed references to the listen_item_feedback_input layout: a LinearLayout with an edit
 * field, a divider image, a title and a warning text. bind checks them in the order input, line,
 * title, warning and stops at the first absent one, so a successful binding has all four set. The
 * line id comes from com.valneno.module.msg.R, and the other three use this package's R.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ListenItemFeedbackInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatImageView line;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView warning;

  private ListenItemFeedbackInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText input, @NonNull AppCompatImageView line,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView warning) {
    this.rootView = rootView;
    this.input = input;
    this.line = line;
    this.title = title;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenItemFeedbackInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenItemFeedbackInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. The root joins parent through addView when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.listen_item_feedback_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenItemFeedbackInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Only this lookup takes its id from com.valneno.module.msg.R rather than this package's R.
      id = com.valneno.module.msg.R.id.line;
      AppCompatImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatTextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new ListenItemFeedbackInputBinding((LinearLayout) rootView, input, line, title,
          warning);
    }
    // id is whichever constant was assigned last before the break. For example, with input and
    // line present but title absent, the message names R.id.title, and warning is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
