/*
 * Holds the channel banner layout's root and its one banner view. inflate creates the layout and
 * passes it on, and bind attaches to an existing root, requiring banner_view to be present under
 * it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.main.main.banner.JDBanner;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdLiveViewLiveChannelBannerBinding implements ViewBinding {
  private final QMUIConstraintLayout rootView;

  public final JDBanner bannerView;

  private JdLiveViewLiveChannelBannerBinding(QMUIConstraintLayout rootView, JDBanner bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  public static JdLiveViewLiveChannelBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JdLiveViewLiveChannelBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true with a null parent, the call fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.jd_live_view_live_channel_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If banner_view is absent, the block is left and the exception reports that id's resource name.
   * If it is found, the root must be a QMUIConstraintLayout or the cast fails.
   */
  public static JdLiveViewLiveChannelBannerBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner_view;
      JDBanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      return new JdLiveViewLiveChannelBannerBinding((QMUIConstraintLayout) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
