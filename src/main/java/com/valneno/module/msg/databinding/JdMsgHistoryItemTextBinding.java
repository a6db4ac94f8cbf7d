/*
 * Turns the text history item layout into one object holding its date, image, text and title
 * views. Both inflate overloads create the layout's root and pass it to bind. bind looks up the
 * four children in a fixed order and constructs the binding only when every one is present. The
 * first child it cannot find ends the process with a NullPointerException naming that id.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public final class JdMsgHistoryItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jdMsgDateView;

  @NonNull
  public final QMUIRadiusImageView jdMsgImageView;

  @NonNull
  public final QMUILinkTextView jdMsgTextView;

  @NonNull
  public final TextView jdMsgTitleView;

  private JdMsgHistoryItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView jdMsgDateView, @NonNull QMUIRadiusImageView jdMsgImageView,
      @NonNull QMUILinkTextView jdMsgTextView, @NonNull TextView jdMsgTitleView) {
    this.rootView = rootView;
    this.jdMsgDateView = jdMsgDateView;
    this.jdMsgImageView = jdMsgImageView;
    this.jdMsgTextView = jdMsgTextView;
    this.jdMsgTitleView = jdMsgTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgHistoryItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling inflate(inflater, null, false), so the item comes back detached
    // with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgHistoryItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params; adding the view to parent is left to
    // the attachToParent check. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.jd_msg_history_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgHistoryItemTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // The lookup order is date, image, text, title. If the date and image views exist but the text
    // view does not, the block is left with id equal to R.id.jd_msg_text_view.
    missingId: {
      id = R.id.jd_msg_date_view;
      TextView jdMsgDateView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgDateView == null) {
        break missingId;
      }

      id = R.id.jd_msg_image_view;
      QMUIRadiusImageView jdMsgImageView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgImageView == null) {
        break missingId;
      }

      id = R.id.jd_msg_text_view;
      QMUILinkTextView jdMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgTextView == null) {
        break missingId;
      }

      id = R.id.jd_msg_title_view;
      TextView jdMsgTitleView = ViewBindings.findChildViewById(rootView, id);
      if (jdMsgTitleView == null) {
        break missingId;
      }

      // This cast needs the layout root to be a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new JdMsgHistoryItemTextBinding((ConstraintLayout) rootView, jdMsgDateView,
          jdMsgImageView, jdMsgTextView, jdMsgTitleView);
    }
    // The error message is built from the id that was in effect at the break. It uses the
    // resource's full name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
