/*
 * Gives typed access to a layout whose single required child is a LinearLayout and whose views are
 * added straight into a caller's parent. inflate attaches the views to the required parent and
 * binds that parent, which getRoot then returns; bind throws a NullPointerException naming the id
 * if the LinearLayout is missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

import java.util.Objects;

public final class ViewConsultVentricleMediaCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutVentricleMedias;

  private ViewConsultVentricleMediaCardBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutVentricleMedias) {
    this.rootView = rootView;
    this.layoutVentricleMedias = layoutVentricleMedias;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultVentricleMediaCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so each call adds another copy of the views.
    inflater.inflate(R.layout.view_consult_ventricle_media_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultVentricleMediaCardBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layoutVentricleMedias;
      LinearLayout layoutVentricleMedias = ViewBindings.findChildViewById(rootView, id);
      if (layoutVentricleMedias == null) {
        break missingId;
      }

      return new ViewConsultVentricleMediaCardBinding(rootView, layoutVentricleMedias);
    }
    // Reached only through the break; id still holds R.id.layoutVentricleMedias, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
