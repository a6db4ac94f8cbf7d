/*
 * Gives typed access to a layout with one RecyclerView whose views are added straight into a
 * caller's parent. inflate attaches the views to the required parent and binds that parent, so
 * getRoot returns it; bind throws a NullPointerException naming the id if the list is absent.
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

import java.util.Objects;

public final class ViewConsultVentricleConsultantSimpleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvIntakeConsultantListAdd;

  private ViewConsultVentricleConsultantSimpleBinding(@NonNull View rootView,
      @NonNull RecyclerView rvIntakeConsultantListAdd) {
    this.rootView = rootView;
    this.rvIntakeConsultantListAdd = rvIntakeConsultantListAdd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultVentricleConsultantSimpleBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_consult_ventricle_consultant_simple, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultVentricleConsultantSimpleBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // The break skips the return and leaves id set, so the throw below names this list's resource.
    missingId: {
      id = R.id.rvIntakeConsultantListAdd;
      RecyclerView rvIntakeConsultantListAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvIntakeConsultantListAdd == null) {
        break missingId;
      }

      return new ViewConsultVentricleConsultantSimpleBinding(rootView, rvIntakeConsultantListAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
