/*
 * Gives typed access to the two children of the consult_view_rmd_aq_top layout, questionViewHint
 * and tvAnswer2. inflate places the layout into a required parent and binds against that parent.
 * bind checks both ids in order and throws a NullPointerException naming the first one that is
 * absent.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class ConsultViewRmdAqTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIAlphaTextView questionViewHint;

  @NonNull
  public final AppCompatTextView tvAnswer2;

  private ConsultViewRmdAqTopBinding(@NonNull View rootView,
      @NonNull QMUIAlphaTextView questionViewHint, @NonNull AppCompatTextView tvAnswer2) {
    this.rootView = rootView;
    this.questionViewHint = questionViewHint;
    this.tvAnswer2 = tvAnswer2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdAqTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, because without one the inflated views would have no
    // container for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.consult_view_rmd_aq_top, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewRmdAqTopBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.questionViewHint;
      QMUIAlphaTextView questionViewHint = ViewBindings.findChildViewById(rootView, id);
      if (questionViewHint == null) {
        break missingId;
      }

      id = R.id.tvAnswer2;
      AppCompatTextView tvAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed, and the root is kept as a plain View, so
      // it is never cast.
      return new ConsultViewRmdAqTopBinding(rootView, questionViewHint, tvAnswer2);
    }
    // If questionViewHint is missing, tvAnswer2 is never looked up and the message names
    // questionViewHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
