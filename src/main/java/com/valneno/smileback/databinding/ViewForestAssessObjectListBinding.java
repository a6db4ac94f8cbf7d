/*
 * Binds the RecyclerView and the tv_next text view of the view_forest_assess_object_list layout.
 * inflate adds the layout's views directly to the given parent and then runs bind on that parent.
 * The binding's root is therefore the container the caller passed in, and getRoot returns that
 * container.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

import java.util.Objects;

public final class ViewForestAssessObjectListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvNext;

  private ViewForestAssessObjectListBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForestAssessObjectListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // There is no attach flag here: with a non-null parent this inflate call always attaches,
    // which is why the binding must wrap parent.
    inflater.inflate(R.layout.view_forest_assess_object_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewForestAssessObjectListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a generic View, so any view that has both
      // ids beneath it can be bound.
      return new ViewForestAssessObjectListBinding(rootView, recyclerView, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
