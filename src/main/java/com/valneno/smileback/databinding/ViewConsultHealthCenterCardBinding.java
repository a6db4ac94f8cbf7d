/*
 * Inflates the health-centre card into a caller's parent and binds its host view, title and
 * ViewPager2. inflate attaches the children straight to parent and binds parent, which then serves
 * as getRoot. bind checks scrollableHost, then title, then viewPager. It throws for the first one
 * missing and names it by its resource.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.open.qskit.view.NestedScrollableHost;
import com.valneno.smileback.R;

/**
 * Holds the views of the merge layout R.layout.view_consult_health_center_card: the title and
 * the card pager inside its touch host.
 */
public final class ViewConsultHealthCenterCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NestedScrollableHost scrollableHost;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  private ViewConsultHealthCenterCardBinding(@NonNull View rootView, @NonNull NestedScrollableHost scrollableHost, @NonNull AppCompatTextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.scrollableHost = scrollableHost;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultHealthCenterCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a merge, so it must be inflated with parent as root and attached;
    // LayoutInflater throws for a merge layout without one.
    inflater.inflate(R.layout.view_consult_health_center_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultHealthCenterCardBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    missingId: {
      id = R.id.scrollableHost;
      // findChildViewById searches the views under rootView but not rootView itself, so none of
      // these ids may belong to the parent passed to inflate.
      NestedScrollableHost scrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollableHost == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast changes nothing on a View; the binding keeps the same rootView it searched.
      return new ViewConsultHealthCenterCardBinding((View) rootView, scrollableHost, title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
