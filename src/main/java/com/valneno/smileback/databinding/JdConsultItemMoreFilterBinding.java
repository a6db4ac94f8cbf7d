/*
 * Binds a filter item view whose QMUILinearLayout root also serves as its outer layout and holds
 * one text view. inflate produces the view tree and forwards it to bind. bind returns a holder
 * with fixed references, or throws if the text view cannot be found. The root and layoutOut refer
 * to one view, so code may use either.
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

public final class JdConsultItemMoreFilterBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * This is the root view itself, not a separate child, so it shares every property change with
   * getRoot().
   */
  @NonNull
  public final QMUILinearLayout layoutOut;

  @NonNull
  public final AppCompatTextView tvChoiceName;

  private JdConsultItemMoreFilterBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout layoutOut, @NonNull AppCompatTextView tvChoiceName) {
    this.rootView = rootView;
    this.layoutOut = layoutOut;
    this.tvChoiceName = tvChoiceName;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultItemMoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultItemMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when asked to be. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.jd_consult_item_more_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultItemMoreFilterBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup. A root of the wrong type therefore fails with
      // ClassCastException even when tvChoiceName exists.
      QMUILinearLayout layoutOut = (QMUILinearLayout) rootView;

      id = R.id.tvChoiceName;
      AppCompatTextView tvChoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceName == null) {
        break missingId;
      }

      return new JdConsultItemMoreFilterBinding((QMUILinearLayout) rootView, layoutOut,
          tvChoiceName);
    }
    // The message includes the resolved resource name, which makes a missing id easy to trace in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
