/*
 * Binds the dialog_platform_consult_form_review_child3 layout, a QSSkinLinearLayout holding two
 * skinned text views, desc and title. Either inflate overload builds the tree and passes it to
 * bind. bind finds desc first and then title among the root's children, and builds the object only
 * when both are found. Callers set text through the public final fields.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogPlatformConsultFormReviewChild3Binding implements ViewBinding {
  private final QSSkinLinearLayout rootView;

  public final QSSkinTextView desc;

  public final QSSkinTextView title;

  private DialogPlatformConsultFormReviewChild3Binding(QSSkinLinearLayout rootView,
      QSSkinTextView desc, QSSkinTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.title = title;
  }

  @Override
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  public static DialogPlatformConsultFormReviewChild3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPlatformConsultFormReviewChild3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out the root's layout params. Attaching
    // happens in the next step, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_platform_consult_form_review_child3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPlatformConsultFormReviewChild3Binding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.desc;
      QSSkinTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to QSSkinLinearLayout, so binding a view of another root type throws
      // ClassCastException.
      return new DialogPlatformConsultFormReviewChild3Binding((QSSkinLinearLayout) rootView, desc,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
