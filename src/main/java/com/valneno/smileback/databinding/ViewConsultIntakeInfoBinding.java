/*
 * Binds a layout whose root is a QMUILinearLayout holding assessment, journey, media and
 * recommendation card views, keeping a direct reference to each child. Unlike the other bindings
 * shown, this layout brings its own root view. inflate creates that root, optionally adds it to a
 * parent and passes it to bind, which looks up the ten children by id and then casts the root.
 * Each field is final and set once, so a binding reflects the views present when bind ran.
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

import com.valneno.module.consult.center.room.view.AdviserCard;
import com.valneno.module.consult.center.room.view.assess.AssessListCard;
import com.valneno.module.consult.center.room.view.journey.JourneyCard;
import com.valneno.module.consult.center.room.view.media.MediaCard;
import com.valneno.module.consult.center.room.view.recomend_consultant.RecommendConsultantCard;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ViewConsultIntakeInfoBinding implements ViewBinding {
  /**
   * Typed as QMUILinearLayout because bind casts the passed view to it. getRoot returns it with
   * that type, so callers need no cast.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QSSkinTextView allAssess;

  @NonNull
  public final AppCompatImageView arrowAll;

  @NonNull
  public final AppCompatImageView assessBottomDivider;

  @NonNull
  public final AssessListCard assessList;

  @NonNull
  public final AppCompatTextView assessTitle;

  @NonNull
  public final QSSkinLinearLayout intakeSelect;

  @NonNull
  public final JourneyCard journey;

  @NonNull
  public final MediaCard medias;

  @NonNull
  public final AdviserCard recommendAdviser;

  @NonNull
  public final RecommendConsultantCard recommendConsultants;

  /**
   * bind passes arguments by position. arrowAll and assessBottomDivider share AppCompatImageView,
   * so swapping them would compile yet wire each field to the other view.
   */
  private ViewConsultIntakeInfoBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QSSkinTextView allAssess, @NonNull AppCompatImageView arrowAll,
      @NonNull AppCompatImageView assessBottomDivider, @NonNull AssessListCard assessList,
      @NonNull AppCompatTextView assessTitle, @NonNull QSSkinLinearLayout intakeSelect,
      @NonNull JourneyCard journey, @NonNull MediaCard medias,
      @NonNull AdviserCard recommendAdviser,
      @NonNull RecommendConsultantCard recommendConsultants) {
    this.rootView = rootView;
    this.allAssess = allAssess;
    this.arrowAll = arrowAll;
    this.assessBottomDivider = assessBottomDivider;
    this.assessList = assessList;
    this.assessTitle = assessTitle;
    this.intakeSelect = intakeSelect;
    this.journey = journey;
    this.medias = medias;
    this.recommendAdviser = recommendAdviser;
    this.recommendConsultants = recommendConsultants;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root element's layout attributes, so the root has no
   * container layout parameters until someone adds it to a container.
   */
  @NonNull
  public static ViewConsultIntakeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because the attach step calls addView
   * on it.
   */
  @NonNull
  public static ViewConsultIntakeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent without attaching it. Attaching here would return parent instead, and bind would
    // then receive the wrong view.
    View root = inflater.inflate(R.layout.view_consult_intake_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, in both the attached and detached cases.
    return bind(root);
  }

  /**
   * rootView must be a QMUILinearLayout. The cast runs only after all ten children are found, so a
   * wrong root type surfaces as ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ViewConsultIntakeInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With all_assess present and arrow_all missing, the block exits at the second lookup and
      // the message names arrow_all.
      id = R.id.all_assess;
      QSSkinTextView allAssess = ViewBindings.findChildViewById(rootView, id);
      if (allAssess == null) {
        break missingId;
      }

      id = R.id.arrow_all;
      AppCompatImageView arrowAll = ViewBindings.findChildViewById(rootView, id);
      if (arrowAll == null) {
        break missingId;
      }

      id = R.id.assess_bottom_divider;
      AppCompatImageView assessBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (assessBottomDivider == null) {
        break missingId;
      }

      id = R.id.assess_list;
      AssessListCard assessList = ViewBindings.findChildViewById(rootView, id);
      if (assessList == null) {
        break missingId;
      }

      id = R.id.assess_title;
      AppCompatTextView assessTitle = ViewBindings.findChildViewById(rootView, id);
      if (assessTitle == null) {
        break missingId;
      }

      id = R.id.intake_select;
      QSSkinLinearLayout intakeSelect = ViewBindings.findChildViewById(rootView, id);
      if (intakeSelect == null) {
        break missingId;
      }

      id = R.id.journey;
      JourneyCard journey = ViewBindings.findChildViewById(rootView, id);
      if (journey == null) {
        break missingId;
      }

      id = R.id.medias;
      MediaCard medias = ViewBindings.findChildViewById(rootView, id);
      if (medias == null) {
        break missingId;
      }

      id = R.id.recommend_adviser;
      AdviserCard recommendAdviser = ViewBindings.findChildViewById(rootView, id);
      if (recommendAdviser == null) {
        break missingId;
      }

      id = R.id.recommend_consultants;
      RecommendConsultantCard recommendConsultants = ViewBindings.findChildViewById(rootView, id);
      if (recommendConsultants == null) {
        break missingId;
      }

      return new ViewConsultIntakeInfoBinding((QMUILinearLayout) rootView, allAssess, arrowAll,
          assessBottomDivider, assessList, assessTitle, intakeSelect, journey, medias,
          recommendAdviser, recommendConsultants);
    }
    // id holds the failed lookup; getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
