/*
 * Binds the footer layout R.layout.jd_listen_main_view_footer_all. inflate creates its FrameLayout
 * root, and bind resolves the single QSSkinButtonView, allView, which callers use through the
 * public field. If allView is missing, bind throws a NullPointerException naming the id instead of
 * returning a binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;

public final class JdListenMainViewFooterAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinButtonView allView;

  private JdListenMainViewFooterAllBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinButtonView allView) {
    this.rootView = rootView;
    this.allView = allView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenMainViewFooterAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenMainViewFooterAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_listen_main_view_footer_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenMainViewFooterAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before the lookup so that the failure path after the block can name it.
      id = R.id.allView;
      QSSkinButtonView allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      return new JdListenMainViewFooterAllBinding((FrameLayout) rootView, allView);
    }
    // Reached only through the break, so the message always carries the resource name of
    // R.id.allView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
