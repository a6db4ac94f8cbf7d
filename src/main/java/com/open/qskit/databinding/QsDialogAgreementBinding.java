/*
 * Holds the two views of the qs_dialog_agreement layout, a web view and a round button, under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which finds both children by
 * id or throws a NullPointerException naming the first one not found.
 */
package com.open.qskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.smtt.sdk.WebView;

public final class QsDialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView qsAgreementContent;

  @NonNull
  public final QMUIRoundButton qsAgreementEnter;

  private QsDialogAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull WebView qsAgreementContent, @NonNull QMUIRoundButton qsAgreementEnter) {
    this.rootView = rootView;
    this.qsAgreementContent = qsAgreementContent;
    this.qsAgreementEnter = qsAgreementEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, not the parent, so bind receives the right
    // view. Attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.qs_dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsDialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The web view is searched first. A tree missing both views reports qs_agreement_content,
    // because id only moves on after a successful lookup.
    missingId: {
      id = R.id.qs_agreement_content;
      WebView qsAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (qsAgreementContent == null) {
        break missingId;
      }

      id = R.id.qs_agreement_enter;
      QMUIRoundButton qsAgreementEnter = ViewBindings.findChildViewById(rootView, id);
      if (qsAgreementEnter == null) {
        break missingId;
      }

      return new QsDialogAgreementBinding((LinearLayout) rootView, qsAgreementContent,
          qsAgreementEnter);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
