/*
 * Binds a layout whose views are inflated straight into a caller-supplied container, and exposes a
 * text view, an image view and a NestedScrollView from it. inflate adds the layout's views to
 * parent and then runs bind on parent itself, so the binding's root is that container rather than
 * a new view. bind resolves three ids in order and throws for the first one absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultViewJourneyContentSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatImageView ivImageSummary;

  @NonNull
  public final NestedScrollView layoutSummary;

  private ConsultViewJourneyContentSummaryBinding(@NonNull View rootView,
      @NonNull AppCompatTextView btnNext, @NonNull AppCompatImageView ivImageSummary,
      @NonNull NestedScrollView layoutSummary) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivImageSummary = ivImageSummary;
    this.layoutSummary = layoutSummary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewJourneyContentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported as an NPE naming "parent" before any inflation, since the views
    // have nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent, so each call adds another set
    // of them, and bind then searches parent.
    inflater.inflate(R.layout.consult_view_journey_content_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewJourneyContentSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivImageSummary;
      AppCompatImageView ivImageSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSummary == null) {
        break missingId;
      }

      id = R.id.layoutSummary;
      NestedScrollView layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      // No cast here: rootView stays a plain View, matching a root that is whatever container was
      // passed in.
      return new ConsultViewJourneyContentSummaryBinding(rootView, btnNext, ivImageSummary,
          layoutSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
