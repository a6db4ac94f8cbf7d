/*
 * Binds the jd_media_item_catalogue_level1 layout, rooted in a QSSkinLinearLayout, to two required
 * children: a QSSkinView and a TextView. inflate feeds the inflated root to bind. bind resolves
 * line, then textTitle, and throws naming whichever is missing first.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinView;

public final class JdMediaItemCatalogueLevel1Binding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final TextView textTitle;

  private JdMediaItemCatalogueLevel1Binding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinView line, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.line = line;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaItemCatalogueLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaItemCatalogueLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and, if asked, attaches afterwards, so bind gets the layout's
    // root; parent must then be non-null.
    View root = inflater.inflate(R.layout.jd_media_item_catalogue_level1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaItemCatalogueLevel1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // line is resolved with the id from com.valneno.module.msg rather than this package's, so the
    // layout must use that id. If line is found but textTitle is not, the error names textTitle.
    missingId: {
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a QSSkinLinearLayout, matching the return type of getRoot.
      return new JdMediaItemCatalogueLevel1Binding((QSSkinLinearLayout) rootView, line, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
