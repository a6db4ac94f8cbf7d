/*
 * Binds the view tree of consult_detail_header_tag, a QMUILinearLayout root with one required text
 * view found by id. The inflate overloads end in bind, which creates an instance only once that
 * view is found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultDetailHeaderTagBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvHeaderTagText;

  private ConsultDetailHeaderTagBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatTextView tvHeaderTagText) {
    this.rootView = rootView;
    this.tvHeaderTagText = tvHeaderTagText;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDetailHeaderTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDetailHeaderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.consult_detail_header_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDetailHeaderTagBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvHeaderTagText;
      AppCompatTextView tvHeaderTagText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTagText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a QMUILinearLayout.
      return new ConsultDetailHeaderTagBinding((QMUILinearLayout) rootView, tvHeaderTagText);
    }
    // With only one lookup, id here is always R.id.tvHeaderTagText, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
