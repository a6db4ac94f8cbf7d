/*
 * Binds the indicator, pager and host views that the view_consult_consults_card_box layout
 * inflates into a given parent. inflate attaches the content to that parent and binds against it.
 * The parent therefore becomes the root that getRoot returns. bind requires all three views and
 * throws, naming the first missing ID, if any lookup fails.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.module.consult.center.room.view.JDConsultPointIndicator;
import com.valneno.smileback.R;
import com.open.qskit.view.NestedScrollableHost;

import java.util.Objects;

public final class ViewConsultConsultsCardBoxBinding implements ViewBinding {
  /**
   * Holds whichever parent or view bind was given, and is exposed unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final JDConsultPointIndicator bottomIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final NestedScrollableHost viewPagerHost;

  private ViewConsultConsultsCardBoxBinding(@NonNull View rootView,
      @NonNull JDConsultPointIndicator bottomIndicator, @NonNull ViewPager2 viewPager,
      @NonNull NestedScrollableHost viewPagerHost) {
    this.rootView = rootView;
    this.bottomIndicator = bottomIndicator;
    this.viewPager = viewPager;
    this.viewPagerHost = viewPagerHost;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultConsultsCardBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated content to parent, because the root argument is non-null.
    inflater.inflate(R.layout.view_consult_consults_card_box, parent);
    // Lookups run against parent and cover everything beneath it.
    return bind(parent);
  }

  @NonNull
  public static ViewConsultConsultsCardBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup must succeed before the next runs. The first failure breaks here with id still
    // naming it.
    missingId: {
      id = R.id.bottom_indicator;
      JDConsultPointIndicator bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_host;
      NestedScrollableHost viewPagerHost = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHost == null) {
        break missingId;
      }

      return new ViewConsultConsultsCardBoxBinding(rootView, bottomIndicator, viewPager,
          viewPagerHost);
    }
    // Builds the exception message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
