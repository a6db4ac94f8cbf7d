/*
 * Binds the jd_media_item_catalogue_level2 layout, whose root is itself a TextView. The binding
 * exposes only that root, and bind has no child lookups.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdMediaItemCatalogueLevel2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private JdMediaItemCatalogueLevel2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaItemCatalogueLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaItemCatalogueLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_media_item_catalogue_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaItemCatalogueLevel2Binding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only way bind rejects null; a root
    // that is not a TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdMediaItemCatalogueLevel2Binding((TextView) rootView);
  }
}
