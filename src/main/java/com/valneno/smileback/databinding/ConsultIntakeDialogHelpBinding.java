/*
 * Binds the consult_intake_dialog_help layout, whose root is a skinned linear layout. Its fields
 * hold a close button, a description text view and two skinned text views. inflate builds the tree
 * and calls bind, which checks the four children in order and throws naming the first absent id.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ConsultIntakeDialogHelpBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinButtonView btnClose;

  @NonNull
  public final TextView desView;

  @NonNull
  public final QSSkinTextView textView;

  @NonNull
  public final QSSkinTextView titleView;

  private ConsultIntakeDialogHelpBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinButtonView btnClose, @NonNull TextView desView,
      @NonNull QSSkinTextView textView, @NonNull QSSkinTextView titleView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.desView = desView;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultIntakeDialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultIntakeDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_intake_dialog_help, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultIntakeDialogHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for reporting: btn_close is checked first, so it is the id named when
      // several children are absent.
      id = R.id.btn_close;
      QSSkinButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.des_view;
      TextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      id = R.id.text_view;
      QSSkinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // title_view is resolved from the msg module's R class rather than this package's, so that
      // class must define it; the lookup still searches this layout's children.
      id = com.valneno.module.msg.R.id.title_view;
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to QSSkinLinearLayout only after every child is found; another root type
      // throws ClassCastException here.
      return new ConsultIntakeDialogHelpBinding((QSSkinLinearLayout) rootView, btnClose, desView,
          textView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
