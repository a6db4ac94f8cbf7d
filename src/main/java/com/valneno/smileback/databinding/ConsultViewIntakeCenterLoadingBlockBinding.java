/*
 * Binds a loading-block layout whose views are inflated straight into a caller-supplied parent, so
 * that parent serves as the binding's root. bind then finds the two loading views beneath it, and
 * a missing one ends in a NullPointerException naming its ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultViewIntakeCenterLoadingBlockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View loadingView1;

  @NonNull
  public final View loadingView2;

  private ConsultViewIntakeCenterLoadingBlockBinding(@NonNull View rootView,
      @NonNull View loadingView1, @NonNull View loadingView2) {
    this.rootView = rootView;
    this.loadingView1 = loadingView1;
    this.loadingView2 = loadingView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewIntakeCenterLoadingBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails early with a clear message before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so calling it again on the same parent adds a
    // second set of views.
    inflater.inflate(R.layout.consult_view_intake_center_loading_block, parent);
    // Binds the parent rather than a separate inflated root, because the views were just added
    // under it.
    return bind(parent);
  }

  @NonNull
  public static ConsultViewIntakeCenterLoadingBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView1;
      View loadingView1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView1 == null) {
        break missingId;
      }

      id = R.id.loadingView2;
      View loadingView2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView2 == null) {
        break missingId;
      }

      return new ConsultViewIntakeCenterLoadingBlockBinding(rootView, loadingView1, loadingView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
