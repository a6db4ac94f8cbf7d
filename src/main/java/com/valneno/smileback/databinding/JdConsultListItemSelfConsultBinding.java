/*
 * Wraps R.layout.jd_consultant_filter_pop_label, whose LinearLayout root holds one required
 * RecyclerView that bind finds under R.id.rv_item and exposes as rvSelfConsult. The inflate
 * overloads build the view tree and pass it to bind, which either returns a binding or throws,
 * naming the missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdConsultListItemSelfConsultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelfConsult;

  private JdConsultListItemSelfConsultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelfConsult) {
    this.rootView = rootView;
    this.rvSelfConsult = rvSelfConsult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultListItemSelfConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root only when attachToParent is true; true with a
   * null parent fails at addView.
   */
  @NonNull
  public static JdConsultListItemSelfConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consultant_filter_pop_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultListItemSelfConsultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no view under the root carries R.id.rv_item, id keeps that value and the error path
      // below reports it.
      id = R.id.rv_item;
      RecyclerView rvSelfConsult = ViewBindings.findChildViewById(rootView, id);
      if (rvSelfConsult == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the lookup succeeds, so another root type throws
      // ClassCastException rather than the missing-id error.
      return new JdConsultListItemSelfConsultBinding((LinearLayout) rootView, rvSelfConsult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
