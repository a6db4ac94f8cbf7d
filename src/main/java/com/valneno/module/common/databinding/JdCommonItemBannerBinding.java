/*
 * Holds a typed reference to the jd_common_item_banner layout: a JDCommonBannerView inside a
 * FrameLayout root. inflate creates the views and hands the root to bind. bind finds the banner by
 * id and throws naming that id if it is absent.
 */
package com.valneno.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.R;
import com.valneno.module.common.view.JDCommonBannerView;

public final class JdCommonItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JDCommonBannerView bannerView;

  private JdCommonItemBannerBinding(@NonNull FrameLayout rootView,
      @NonNull JDCommonBannerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is created unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below when asked, and a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.jd_common_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean the banner view was not found.
    missingId: {
      id = R.id.bannerView;
      JDCommonBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if bind gets a root of another type.
      return new JdCommonItemBannerBinding((FrameLayout) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
