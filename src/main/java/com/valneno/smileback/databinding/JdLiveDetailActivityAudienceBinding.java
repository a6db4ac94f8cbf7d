/*
 * Binds the jd_live_detail_activity_audience layout to typed fields for a tab segment, a pager, a
 * status view, two frame containers, a bottom layout and a divider. Both inflate overloads end in
 * bind. bind resolves each required child under the root in declaration order, then either builds
 * the instance or throws naming the first absent id. The QMUIConstraintLayout root is exposed
 * twice, through getRoot and through the liveContent field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.image.browser.QSViewPagerFixed;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class JdLiveDetailActivityAudienceBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout layoutVideoGroup;

  @NonNull
  public final FrameLayout layoutVideos;

  /**
   * The same object as rootView: bind assigns the root itself here rather than searching for it.
   */
  @NonNull
  public final QMUIConstraintLayout liveContent;

  @NonNull
  public final QSViewPagerFixed liveVP;

  @NonNull
  public final StatusView statusLive;

  @NonNull
  public final QMUITabSegment tabSegmentView;

  private JdLiveDetailActivityAudienceBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull View divider,
      @NonNull FrameLayout layoutVideoGroup, @NonNull FrameLayout layoutVideos,
      @NonNull QMUIConstraintLayout liveContent, @NonNull QSViewPagerFixed liveVP,
      @NonNull StatusView statusLive, @NonNull QMUITabSegment tabSegmentView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.layoutVideoGroup = layoutVideoGroup;
    this.layoutVideos = layoutVideos;
    this.liveContent = liveContent;
    this.liveVP = liveVP;
    this.statusLive = statusLive;
    this.tabSegmentView = tabSegmentView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDetailActivityAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDetailActivityAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. attachToRoot stays false, so the view is added
    // by the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_live_detail_activity_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDetailActivityAudienceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both bottomLayout and divider are missing, only
      // bottomLayout's id is reported.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
      if (bottomLayout == null) {
        id = R.id.bottomLayout;
        break missingId;
      }
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      FrameLayout layoutVideoGroup = ViewBindings.findChildViewById(rootView, R.id.layoutVideoGroup);
      if (layoutVideoGroup == null) {
        id = R.id.layoutVideoGroup;
        break missingId;
      }
      FrameLayout layoutVideos = ViewBindings.findChildViewById(rootView, R.id.layoutVideos);
      if (layoutVideos == null) {
        id = R.id.layoutVideos;
        break missingId;
      }
      // There is no lookup or null check here because the root itself serves as liveContent. This
      // cast and the one at construction both need a QMUIConstraintLayout root, or they throw
      // ClassCastException.
      QMUIConstraintLayout liveContent = (QMUIConstraintLayout) rootView;

      QSViewPagerFixed liveVP = ViewBindings.findChildViewById(rootView, R.id.liveVP);
      if (liveVP == null) {
        id = R.id.liveVP;
        break missingId;
      }
      StatusView statusLive = ViewBindings.findChildViewById(rootView, R.id.statusLive);
      if (statusLive == null) {
        id = R.id.statusLive;
        break missingId;
      }
      QMUITabSegment tabSegmentView = ViewBindings.findChildViewById(rootView, R.id.tabSegmentView);
      if (tabSegmentView == null) {
        id = R.id.tabSegmentView;
        break missingId;
      }
      // Reached only when every lookup succeeded; the constructor stores the references as given.
      return new JdLiveDetailActivityAudienceBinding((QMUIConstraintLayout) rootView, bottomLayout,
          divider, layoutVideoGroup, layoutVideos, liveContent, liveVP, statusLive, tabSegmentView);
    }
    // getResourceName turns the int id back into its full resource name, for example one ending in
    // :id/statusLive when the status view is absent. The exception message therefore names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
