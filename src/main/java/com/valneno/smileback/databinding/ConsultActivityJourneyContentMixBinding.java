/*
 * Binds the views of the consult_activity_journey_content_mix layout to typed fields. A caller
 * either inflates the layout through one of the inflate overloads, which both end in bind, or
 * passes an already inflated root straight to bind. bind looks up a progress bar, a status view
 * and a view pager beneath the root, in that order, and builds an instance only once all three are
 * found. The instance then holds those references plus the ConstraintLayout root that getRoot
 * returns.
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
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public final class ConsultActivityJourneyContentMixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIProgressBar pbJourneyContent;

  @NonNull
  public final StatusView statusJourneyContentMix;

  @NonNull
  public final QMUIViewPager vpJourneyContent;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is assigned exactly
   * once here.
   */
  private ConsultActivityJourneyContentMixBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIProgressBar pbJourneyContent, @NonNull StatusView statusJourneyContentMix,
      @NonNull QMUIViewPager vpJourneyContent) {
    this.rootView = rootView;
    this.pbJourneyContent = pbJourneyContent;
    this.statusJourneyContentMix = statusJourneyContentMix;
    this.vpJourneyContent = vpJourneyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityJourneyContentMixBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityJourneyContentMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so both the attach and no-attach cases reach bind through the
    // same path.
    View root = inflater.inflate(R.layout.consult_activity_journey_content_mix, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityJourneyContentMixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pbJourneyContent;
      QMUIProgressBar pbJourneyContent = ViewBindings.findChildViewById(rootView, id);
      if (pbJourneyContent == null) {
        break missingId;
      }

      id = R.id.statusJourneyContentMix;
      StatusView statusJourneyContentMix = ViewBindings.findChildViewById(rootView, id);
      if (statusJourneyContentMix == null) {
        break missingId;
      }

      id = R.id.vpJourneyContent;
      QMUIViewPager vpJourneyContent = ViewBindings.findChildViewById(rootView, id);
      if (vpJourneyContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ConsultActivityJourneyContentMixBinding((ConstraintLayout) rootView,
          pbJourneyContent, statusJourneyContentMix, vpJourneyContent);
    }
    // If both the status view and the pager are absent, id still holds the status view's id,
    // because it was checked first, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
