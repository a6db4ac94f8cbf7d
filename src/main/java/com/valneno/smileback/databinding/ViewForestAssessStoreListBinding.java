/*
 * Binds the btn_next text view, the btn_pre LinearLayout and the RecyclerView of the
 * view_forest_assess_store_list layout. inflate adds the layout's views to the supplied parent and
 * passes parent to bind. bind checks the three ids in order and throws on the first one that is
 * absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

import java.util.Objects;

public final class ViewForestAssessStoreListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final LinearLayout btnPre;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewForestAssessStoreListBinding(@NonNull View rootView,
      @NonNull AppCompatTextView btnNext, @NonNull LinearLayout btnPre,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForestAssessStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first so that a null parent fails with a clear message before any inflation is
    // attempted.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_forest_assess_store_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewForestAssessStoreListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookup order is btn_next, btn_pre, then recyclerView; when several are absent, only
      // the first in this order is reported.
      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      LinearLayout btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The constructor receives parent as root, so getRoot returns the caller's container.
      return new ViewForestAssessStoreListBinding(rootView, btnNext, btnPre, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
