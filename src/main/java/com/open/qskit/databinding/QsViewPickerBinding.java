/*
 * Binds the views of the qs_view_picker layout, whose contents are inflated directly into a given
 * parent. That parent itself serves as the binding's root. Its children are a RecyclerView and
 * five QSSkinView views for the centre background, top and bottom lines and top and bottom marks.
 * inflate adds the layout to the parent and then passes the parent to bind. bind finds all six
 * children by id or throws with the first missing one.
 */
package com.open.qskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.open.qskit.R;
import com.open.qskit.skin.view.QSSkinView;

/**
 * Binding of layout qs_view_picker (merged into the parent given to inflate).
 */
public final class QsViewPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final QSSkinView vCenterBg;

  @NonNull
  public final QSSkinView vLineBottom;

  @NonNull
  public final QSSkinView vLineTop;

  @NonNull
  public final QSSkinView vMarkBottom;

  @NonNull
  public final QSSkinView vMarkTop;

  /**
   * rootView is typed View because it is whatever parent the layout was inflated into, not a view
   * the layout creates.
   */
  private QsViewPickerBinding(@NonNull View rootView, @NonNull RecyclerView rvItems, @NonNull QSSkinView vCenterBg, @NonNull QSSkinView vLineBottom, @NonNull QSSkinView vLineTop, @NonNull QSSkinView vMarkBottom, @NonNull QSSkinView vMarkTop) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.vCenterBg = vCenterBg;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
    this.vMarkBottom = vMarkBottom;
    this.vMarkTop = vMarkTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QsViewPickerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check so that a null from Java fails right away with the message "parent" rather
    // than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, because attachToRoot defaults to true when a
    // root is given. This puts the layout's children straight into parent, so there is no
    // attachToParent flag and no detached form.
    inflater.inflate(R.layout.qs_view_picker, parent);
    // parent, not the inflater's return value, is bound, because parent now holds the six
    // children.
    return bind(parent);
  }

  @NonNull
  public static QsViewPickerBinding bind(@NonNull View rootView) {
    // Lookups run in the order rv_items, v_center_bg, v_line_bottom, v_line_top, v_mark_bottom,
    // v_mark_top. id keeps the current one, and the exception names it when a lookup fails.
    int id;
    missingId: {
      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.v_center_bg;
      QSSkinView vCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (vCenterBg == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      QSSkinView vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      QSSkinView vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      id = R.id.v_mark_bottom;
      QSSkinView vMarkBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMarkBottom == null) {
        break missingId;
      }

      id = R.id.v_mark_top;
      QSSkinView vMarkTop = ViewBindings.findChildViewById(rootView, id);
      if (vMarkTop == null) {
        break missingId;
      }

      // No cast here, so bind accepts any View as root as long as all six children are found
      // beneath it.
      return new QsViewPickerBinding(rootView, rvItems, vCenterBg, vLineBottom, vLineTop, vMarkBottom, vMarkTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
