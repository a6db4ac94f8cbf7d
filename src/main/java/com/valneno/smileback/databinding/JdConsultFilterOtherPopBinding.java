/*
 * Binds the layout jd_consult_filter_other_pop into an existing parent instead of creating a new
 * root: inflate adds the layout's content to parent and then binds parent itself, so getRoot
 * returns the caller's ViewGroup. bind requires the RecyclerView rvOtherFilter and the view vMask
 * among the root's children, checked in that order.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdConsultFilterOtherPopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvOtherFilter;

  @NonNull
  public final View vMask;

  private JdConsultFilterOtherPopBinding(@NonNull View rootView,
      @NonNull RecyclerView rvOtherFilter, @NonNull View vMask) {
    this.rootView = rootView;
    this.rvOtherFilter = rvOtherFilter;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultFilterOtherPopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which is why parent must be non-null and why
    // bind receives parent rather than the inflated result.
    inflater.inflate(R.layout.jd_consult_filter_other_pop, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultFilterOtherPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rvOtherFilter;
      RecyclerView rvOtherFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherFilter == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root here.
      return new JdConsultFilterOtherPopBinding(rootView, rvOtherFilter, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
