/*
 * Binds the dialog_consult_room_login layout, whose LinearLayout root holds a QMUILinearLayout and
 * an AppCompatTextView. inflate builds the view tree and bind fills the two fields. bind throws a
 * NullPointerException with the id name when either child is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * rootView is reachable only through getRoot, while the two child fields are public final and
 * fixed at construction.
 */
public final class DialogConsultRoomLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout loginStart;

  @NonNull
  public final AppCompatTextView text;

  private DialogConsultRoomLoginBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout loginStart, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.loginStart = loginStart;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultRoomLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultRoomLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fixed, so inflate always produces this dialog's tree. bind on any other
    // tree fails at the first lookup unless that tree happens to contain the same ids.
    View root = inflater.inflate(R.layout.dialog_consult_room_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultRoomLoginBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named.
    int id;
    // If login_start is missing, text is never checked, and only the first
    // id is reported.
    missingId: {
      id = R.id.login_start;
      QMUILinearLayout loginStart = ViewBindings.findChildViewById(rootView, id);
      if (loginStart == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogConsultRoomLoginBinding((LinearLayout) rootView, loginStart, text);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
