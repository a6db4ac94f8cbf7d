/*
 * Gives typed access to the listen_item_feedback_radio layout, a LinearLayout holding a divider
 * image, a QMUIFloatLayout for radio content, a title and a warning. The inflate overloads create
 * the tree and defer to bind. bind looks up the four children in that order and either builds the
 * binding or throws, naming the first one it cannot find. The id for line comes from
 * com.valneno.module.msg.R, and the rest come from this package's R.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class ListenItemFeedbackRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView line;

  @NonNull
  public final QMUIFloatLayout radioContent;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView warning;

  private ListenItemFeedbackRadioBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView line, @NonNull QMUIFloatLayout radioContent,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView warning) {
    this.rootView = rootView;
    this.line = line;
    this.radioContent = radioContent;
    this.title = title;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenItemFeedbackRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenItemFeedbackRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listen_item_feedback_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenItemFeedbackRadioBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Searched first, so a layout lacking both line and radio_content is reported as missing
      // line.
      id = com.valneno.module.msg.R.id.line;
      AppCompatImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radio_content;
      QMUIFloatLayout radioContent = ViewBindings.findChildViewById(rootView, id);
      if (radioContent == null) {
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

      return new ListenItemFeedbackRadioBinding((LinearLayout) rootView, line, radioContent, title,
          warning);
    }
    // Reached only through a break; getResourceName turns the failing int id back into its
    // resource name, for example the radio_content entry, so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
