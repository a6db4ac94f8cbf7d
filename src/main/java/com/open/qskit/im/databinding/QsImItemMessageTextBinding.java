/*
 * Wraps the text-message item: a FrameLayout root whose one required child is a
 * QSSkinLinkTextView. inflate loads qs_im_item_message_text, and bind looks up that child,
 * throwing NullPointerException with its resource name when it is absent.
 */
package com.open.qskit.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.im.R;
import com.open.qskit.skin.view.QSSkinLinkTextView;

public final class QsImItemMessageTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinLinkTextView qsImTextView;

  private QsImItemMessageTextBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinLinkTextView qsImTextView) {
    this.rootView = rootView;
    this.qsImTextView = qsImTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImItemMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImItemMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the add goes through parent.addView.
    View root = inflater.inflate(R.layout.qs_im_item_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImItemMessageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qsImTextView;
      // The generic lookup casts to QSSkinLinkTextView, so a plain TextView with this id in the
      // layout fails with ClassCastException rather than being bound.
      QSSkinLinkTextView qsImTextView = ViewBindings.findChildViewById(rootView, id);
      if (qsImTextView == null) {
        break missingId;
      }

      return new QsImItemMessageTextBinding((FrameLayout) rootView, qsImTextView);
    }
    // qsImTextView is the only lookup, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
