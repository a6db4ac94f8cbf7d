/*
 * Binds the jd_media_item_catalogue_line1 layout, a ConstraintLayout holding one required child
 * view named line. inflate passes the inflated root to bind, which looks up that one child and
 * throws naming its id if it is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMediaItemCatalogueLine1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  private JdMediaItemCatalogueLine1Binding(@NonNull ConstraintLayout rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaItemCatalogueLine1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaItemCatalogueLine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so bind receives the ConstraintLayout root; an attach
    // request with a null parent throws at addView.
    View root = inflater.inflate(R.layout.jd_media_item_catalogue_line1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaItemCatalogueLine1Binding bind(@NonNull View rootView) {
    // The line id comes from com.valneno.module.msg.R, not this package's R.
    int id = com.valneno.module.msg.R.id.line;
    // With a single required child the check is direct, with no labeled block; the message is
    // Missing required view with ID: followed by the id's resource name.
    View line = ViewBindings.findChildViewById(rootView, id);
    if (line == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new JdMediaItemCatalogueLine1Binding((ConstraintLayout) rootView, line);
  }
}
