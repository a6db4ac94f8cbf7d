/*
 * Wraps the quote item layout: a file ImageView, a QSSkinFrameLayout named imageLayout, an
 * ImageView, an AppCompatImageView play view and a TextView. inflate loads
 * qs_im_item_message_quote, and bind finds all five children before it builds the holder, so a
 * partly bound instance never exists. Which of these views shows for a given quote is up to the
 * code holding the binding; the class only fixes the references.
 */
package com.open.qskit.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.im.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class QsImItemMessageQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fileView;

  @NonNull
  public final QSSkinFrameLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView playView;

  @NonNull
  public final TextView textView;

  private QsImItemMessageQuoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileView,
      @NonNull QSSkinFrameLayout imageLayout, @NonNull ImageView imageView,
      @NonNull AppCompatImageView playView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.fileView = fileView;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.playView = playView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImItemMessageQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImItemMessageQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qs_im_item_message_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImItemMessageQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fileView;
      ImageView fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      // findChildViewById is generic, so the declared local type sets the cast. A view with this
      // id that is not a QSSkinFrameLayout fails with ClassCastException, not the missing-view
      // message.
      QSSkinFrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playView;
      AppCompatImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The constructor is private, so inflate and bind are the only ways to get an instance, and
      // both pass through all five null checks above.
      return new QsImItemMessageQuoteBinding((LinearLayout) rootView, fileView, imageLayout,
          imageView, playView, textView);
    }
    // id still holds the last id tried, which is the one that came back null. For example, it is
    // R.id.playView when fileView, imageLayout and imageView were found but playView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
