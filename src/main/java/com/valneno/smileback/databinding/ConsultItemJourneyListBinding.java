/*
 * Binds the consult_item_journey_list row layout: a QMUIRadiusImageView2, two AppCompatImageViews,
 * a QMUIProgressBar and an AppCompatTextView under a QMUIConstraintLayout root. inflate creates
 * the view and defers to bind. bind resolves the children by id in a fixed order and stops at the
 * first one it cannot find. The holder keeps final references so callers can update the row
 * without searching it again.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ConsultItemJourneyListBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivBackground;

  @NonNull
  public final AppCompatImageView ivJourneyStatus;

  @NonNull
  public final QMUIProgressBar journeyStudyProgress;

  /**
   * Despite its name, this field is an AppCompatImageView, not a container.
   */
  @NonNull
  public final AppCompatImageView layoutLastLearnTag;

  @NonNull
  public final AppCompatTextView tvJourneyName;

  private ConsultItemJourneyListBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivBackground, @NonNull AppCompatImageView ivJourneyStatus,
      @NonNull QMUIProgressBar journeyStudyProgress,
      @NonNull AppCompatImageView layoutLastLearnTag, @NonNull AppCompatTextView tvJourneyName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivJourneyStatus = ivJourneyStatus;
    this.journeyStudyProgress = journeyStudyProgress;
    this.layoutLastLearnTag = layoutLastLearnTag;
    this.tvJourneyName = tvJourneyName;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemJourneyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout parameters. The false flag
    // prevents attaching here. addView below attaches once when attachToParent is true, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.consult_item_journey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemJourneyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in a fixed order, and id holds the id of the lookup in progress. When a
    // lookup fails, the break carries that id out. For example, if journeyStudyProgress is
    // missing, layoutLastLearnTag and tvJourneyName are never searched, and the message names
    // journeyStudyProgress.
    missingId: {
      id = R.id.ivBackground;
      QMUIRadiusImageView2 ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivJourneyStatus;
      AppCompatImageView ivJourneyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivJourneyStatus == null) {
        break missingId;
      }

      id = R.id.journeyStudyProgress;
      QMUIProgressBar journeyStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (journeyStudyProgress == null) {
        break missingId;
      }

      id = R.id.layoutLastLearnTag;
      AppCompatImageView layoutLastLearnTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastLearnTag == null) {
        break missingId;
      }

      id = R.id.tvJourneyName;
      AppCompatTextView tvJourneyName = ViewBindings.findChildViewById(rootView, id);
      if (tvJourneyName == null) {
        break missingId;
      }

      // All five children were found at this point. The root cast still throws ClassCastException
      // if the root is another view type.
      return new ConsultItemJourneyListBinding((QMUIConstraintLayout) rootView, ivBackground,
          ivJourneyStatus, journeyStudyProgress, layoutLastLearnTag, tvJourneyName);
    }
    // The integer id is converted to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
