/*
 * Gives typed access to five views of a layout that is added straight into a caller's parent: a
 * ViewPager2, two indicator views, a NestedScrollableHost container and a text view. inflate
 * attaches the layout to the required parent and binds that parent, which becomes the root. bind
 * finds the children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with its resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.module.consult.center.room.view.JDConsultPointIndicator;
import com.valneno.smileback.R;
import com.open.qskit.view.NestedScrollableHost;

import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewConsultVentricleJourneyListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final JDConsultPointIndicator journeyDividerIndicator;

  @NonNull
  public final ViewPager2 journeyPage;

  @NonNull
  public final MagicIndicator journeyTabIndicator;

  /**
   * Bound from the snake-case id page_container, while the field takes the camel-case form, so a
   * search of the layout for pageContainer finds nothing.
   */
  @NonNull
  public final NestedScrollableHost pageContainer;

  @NonNull
  public final AppCompatTextView tvIntakeJourneyName;

  private ViewConsultVentricleJourneyListBinding(@NonNull View rootView,
      @NonNull JDConsultPointIndicator journeyDividerIndicator, @NonNull ViewPager2 journeyPage,
      @NonNull MagicIndicator journeyTabIndicator, @NonNull NestedScrollableHost pageContainer,
      @NonNull AppCompatTextView tvIntakeJourneyName) {
    this.rootView = rootView;
    this.journeyDividerIndicator = journeyDividerIndicator;
    this.journeyPage = journeyPage;
    this.journeyTabIndicator = journeyTabIndicator;
    this.pageContainer = pageContainer;
    this.tvIntakeJourneyName = tvIntakeJourneyName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate or the view given to bind, not a view created from the
    // layout.
    return rootView;
  }

  @NonNull
  public static ViewConsultVentricleJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so a second call on the same parent adds a
    // second set of views.
    inflater.inflate(R.layout.view_consult_ventricle_journey_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultVentricleJourneyListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.journeyDividerIndicator;
      JDConsultPointIndicator journeyDividerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (journeyDividerIndicator == null) {
        break missingId;
      }

      id = R.id.journeyPage;
      ViewPager2 journeyPage = ViewBindings.findChildViewById(rootView, id);
      if (journeyPage == null) {
        break missingId;
      }

      id = R.id.journeyTabIndicator;
      MagicIndicator journeyTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (journeyTabIndicator == null) {
        break missingId;
      }

      // Example: if only this container were missing, the first three lookups pass, the break
      // leaves id at R.id.page_container, and tvIntakeJourneyName is never looked up.
      id = R.id.page_container;
      NestedScrollableHost pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.tvIntakeJourneyName;
      AppCompatTextView tvIntakeJourneyName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeJourneyName == null) {
        break missingId;
      }

      return new ViewConsultVentricleJourneyListBinding(rootView, journeyDividerIndicator,
          journeyPage, journeyTabIndicator, pageContainer, tvIntakeJourneyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
