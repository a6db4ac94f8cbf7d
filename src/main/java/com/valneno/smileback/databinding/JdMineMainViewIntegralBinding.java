/*
 * Binds the jd_mine_main_view_integral layout to its one required skin-aware icon view. Its
 * content is inflated straight into a caller-supplied parent. inflate attaches the layout to that
 * parent and then hands the parent to bind, so the parent, not a newly inflated view, becomes the
 * binding's root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;

public final class JdMineMainViewIntegralBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinImageView integralIconView;

  private JdMineMainViewIntegralBinding(@NonNull View rootView,
      @NonNull QSSkinImageView integralIconView) {
    this.rootView = rootView;
    this.integralIconView = integralIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineMainViewIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached into it and it becomes the root; a
    // null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to a non-null parent, so
    // bind is given the parent and searches the icon view beneath it.
    inflater.inflate(R.layout.jd_mine_main_view_integral, parent);
    return bind(parent);
  }

  @NonNull
  public static JdMineMainViewIntegralBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.integralIconView;
      QSSkinImageView integralIconView = ViewBindings.findChildViewById(rootView, id);
      if (integralIconView == null) {
        break missingId;
      }

      return new JdMineMainViewIntegralBinding(rootView, integralIconView);
    }
    // id still holds the ID that failed, so the message names that view, e.g. a missing icon gives
    // a message ending in ":id/integralIconView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
