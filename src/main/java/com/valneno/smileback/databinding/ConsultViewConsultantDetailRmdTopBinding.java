/*
 * Binds a top section with a change image, a line view and a RecyclerView. inflate puts the
 * layout's views into the given parent and binds that parent as the root. bind resolves the three
 * children in order and throws on the first one absent.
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
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinView;

public final class ConsultViewConsultantDetailRmdTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinImageView imgChange;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final RecyclerView rvRmd;

  private ConsultViewConsultantDetailRmdTopBinding(@NonNull View rootView,
      @NonNull QSSkinImageView imgChange, @NonNull QSSkinView line,
      @NonNull RecyclerView rvRmd) {
    this.rootView = rootView;
    this.imgChange = imgChange;
    this.line = line;
    this.rvRmd = rvRmd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewConsultantDetailRmdTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, since the views can only be attached into an existing
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.consult_view_consultant_detail_rmd_top, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewConsultantDetailRmdTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgChange;
      QSSkinImageView imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      // The line id comes from the msg module's R class, not this package's R, so the layout must
      // use that resource id for the lookup to succeed.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvRmd;
      RecyclerView rvRmd = ViewBindings.findChildViewById(rootView, id);
      if (rvRmd == null) {
        break missingId;
      }

      // rootView here is the parent passed to inflate, or whatever view a caller handed to bind.
      return new ConsultViewConsultantDetailRmdTopBinding(rootView, imgChange, line, rvRmd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
