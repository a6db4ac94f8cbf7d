/*
 * Binds the result tab layout, whose only required child is a text view, to a holder. Unlike the
 * detached inflate overloads in the other files, inflate adds the layout's content straight into
 * the given parent and then binds that parent. As a result, getRoot returns the caller's
 * container.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ViewConsultEvaluationResultTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView text;

  private ViewConsultEvaluationResultTabBinding(@NonNull View rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultEvaluationResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is always inflated into it. A null parent fails here
    // with the bare message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When LayoutInflater gets a non-null root and no attach flag, it adds the views to that root
    // and returns it. That is why the parent itself is handed to bind.
    inflater.inflate(R.layout.view_consult_evaluation_result_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultEvaluationResultTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewConsultEvaluationResultTabBinding(rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
