/*
 * Binds a guide description block, holding a descs container and a title text view, inflated
 * directly into a caller's container. inflate adds the content to parent and binds parent. bind
 * requires both views and throws a NullPointerException that names whichever one is found missing
 * first.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

import java.util.Objects;

public final class ItemConsultantGuideDescBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A LinearLayout is exposed, so callers can presumably add or read child rows through it.
   */
  @NonNull
  public final LinearLayout descs;

  @NonNull
  public final AppCompatTextView title;

  private ItemConsultantGuideDescBinding(@NonNull View rootView, @NonNull LinearLayout descs,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.descs = descs;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultantGuideDescBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message parent, before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.item_consultant_guide_desc, parent);
    // Binds the container itself, so getRoot returns parent and the lookups search everything
    // under it.
    return bind(parent);
  }

  @NonNull
  public static ItemConsultantGuideDescBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // descs is checked before title; the first null exits with id naming it.
    missingId: {
      id = R.id.descs;
      LinearLayout descs = ViewBindings.findChildViewById(rootView, id);
      if (descs == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemConsultantGuideDescBinding(rootView, descs, title);
    }
    // For example, if both views are missing, id is R.id.descs, so only descs is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
