/*
 * Binds the jd_live_activity_pictures_view layout, a ConstraintLayout root holding a single
 * QSViewPagerFixed. inflate leads to bind, which looks up vp_chart_pictures. It either wraps that
 * view together with the root or throws naming the id.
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
import com.open.qskit.image.browser.QSViewPagerFixed;

public final class JdLiveActivityPicturesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSViewPagerFixed vpChartPictures;

  private JdLiveActivityPicturesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSViewPagerFixed vpChartPictures) {
    this.rootView = rootView;
    this.vpChartPictures = vpChartPictures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveActivityPicturesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveActivityPicturesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation so that bind receives the layout root. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.jd_live_activity_pictures_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveActivityPicturesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so vp_chart_pictures is the only id the failure path can ever
      // report.
      id = R.id.vp_chart_pictures;
      QSViewPagerFixed vpChartPictures = ViewBindings.findChildViewById(rootView, id);
      if (vpChartPictures == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, which getRoot() then returns as that
      // type.
      return new JdLiveActivityPicturesViewBinding((ConstraintLayout) rootView, vpChartPictures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
