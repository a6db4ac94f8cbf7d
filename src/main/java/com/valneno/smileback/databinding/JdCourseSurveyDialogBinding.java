/*
 * Binds the jd_course_survey_dialog layout, whose root is a NestedScrollView, exposing its two
 * QMUIRoundButton views and two AppCompatImageView views as final fields. The inflate overloads
 * build the view tree and delegate to bind. bind resolves the four ids in a fixed order and
 * returns a binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseSurveyDialogBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, so getRoot returns the same object the caller supplied or
   * inflate created.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final QMUIRoundButton btSurveyCancel;

  @NonNull
  public final QMUIRoundButton btSurveyIdea;

  @NonNull
  public final AppCompatImageView imgSurveyClose;

  @NonNull
  public final AppCompatImageView surveyTop;

  private JdCourseSurveyDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull QMUIRoundButton btSurveyCancel, @NonNull QMUIRoundButton btSurveyIdea,
      @NonNull AppCompatImageView imgSurveyClose, @NonNull AppCompatImageView surveyTop) {
    this.rootView = rootView;
    this.btSurveyCancel = btSurveyCancel;
    this.btSurveyIdea = btSurveyIdea;
    this.imgSurveyClose = imgSurveyClose;
    this.surveyTop = surveyTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseSurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent is used to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseSurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens below only for a true attachToParent, which fails at
    // addView when parent is null.
    View root = inflater.inflate(R.layout.jd_course_survey_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseSurveyDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The order is bt_survey_cancel, bt_survey_idea, img_survey_close, then surveyTop. A tree
    // missing both img_survey_close and surveyTop reports img_survey_close.
    missingId: {
      id = R.id.bt_survey_cancel;
      QMUIRoundButton btSurveyCancel = rootView.findViewById(R.id.bt_survey_cancel);
      if (btSurveyCancel == null) {
        break missingId;
      }

      id = R.id.bt_survey_idea;
      QMUIRoundButton btSurveyIdea = rootView.findViewById(R.id.bt_survey_idea);
      if (btSurveyIdea == null) {
        break missingId;
      }

      id = R.id.img_survey_close;
      AppCompatImageView imgSurveyClose = rootView.findViewById(R.id.img_survey_close);
      if (imgSurveyClose == null) {
        break missingId;
      }

      id = R.id.surveyTop;
      AppCompatImageView surveyTop = rootView.findViewById(R.id.surveyTop);
      if (surveyTop == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root throws a ClassCastException
      // here.
      return new JdCourseSurveyDialogBinding((NestedScrollView) rootView, btSurveyCancel,
          btSurveyIdea, imgSurveyClose, surveyTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
