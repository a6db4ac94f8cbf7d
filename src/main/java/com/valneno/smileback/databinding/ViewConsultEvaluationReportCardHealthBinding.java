/*
 * Gives callers typed, non-null references to sixteen views inside the
 * view_consult_evaluation_report_card_health layout, so they need no lookups of their own. inflate
 * adds the layout's views to a given parent and then hands that parent to bind. bind finds every
 * view by id beneath the root it is given and passes them all to the private constructor. A
 * binding therefore exists only if every view was found, and the first absent id ends bind with a
 * NullPointerException naming that id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.Objects;

public final class ViewConsultEvaluationReportCardHealthBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUILinearLayout layoutInfoBox;

  @NonNull
  public final QMUILinearLayout layoutIntakeBtn;

  @NonNull
  public final QMUILinearLayout layoutIntakeGet;

  @NonNull
  public final QMUILinearLayout layoutIntakeGetBtn;

  @NonNull
  public final QMUILinearLayout layoutIntakeGetConsult;

  @NonNull
  public final QMUILinearLayout layoutIntakeGetResources;

  @NonNull
  public final QMUILinearLayout layoutIntakeGetTarget;

  @NonNull
  public final QMUIConstraintLayout layoutResultCard;

  @NonNull
  public final QMUILinearLayout layoutStartBtn;

  @NonNull
  public final QMUILinearLayout layoutStartCard;

  @NonNull
  public final AppCompatTextView planHint;

  @NonNull
  public final AppCompatTextView planTitle;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final AppCompatTextView textReportName;

  @NonNull
  public final AppCompatTextView textReportTime;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ViewConsultEvaluationReportCardHealthBinding(@NonNull View rootView,
      @NonNull QMUILinearLayout layoutInfoBox, @NonNull QMUILinearLayout layoutIntakeBtn,
      @NonNull QMUILinearLayout layoutIntakeGet, @NonNull QMUILinearLayout layoutIntakeGetBtn,
      @NonNull QMUILinearLayout layoutIntakeGetConsult,
      @NonNull QMUILinearLayout layoutIntakeGetResources,
      @NonNull QMUILinearLayout layoutIntakeGetTarget,
      @NonNull QMUIConstraintLayout layoutResultCard, @NonNull QMUILinearLayout layoutStartBtn,
      @NonNull QMUILinearLayout layoutStartCard, @NonNull AppCompatTextView planHint,
      @NonNull AppCompatTextView planTitle, @NonNull RecyclerView rvResult,
      @NonNull AppCompatTextView textReportName, @NonNull AppCompatTextView textReportTime,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.layoutInfoBox = layoutInfoBox;
    this.layoutIntakeBtn = layoutIntakeBtn;
    this.layoutIntakeGet = layoutIntakeGet;
    this.layoutIntakeGetBtn = layoutIntakeGetBtn;
    this.layoutIntakeGetConsult = layoutIntakeGetConsult;
    this.layoutIntakeGetResources = layoutIntakeGetResources;
    this.layoutIntakeGetTarget = layoutIntakeGetTarget;
    this.layoutResultCard = layoutResultCard;
    this.layoutStartBtn = layoutStartBtn;
    this.layoutStartCard = layoutStartCard;
    this.planHint = planHint;
    this.planTitle = planTitle;
    this.rvResult = rvResult;
    this.textReportName = textReportName;
    this.textReportTime = textReportTime;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultEvaluationReportCardHealthBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" because the views are added to parent and parent
    // becomes the root, so a null parent would leave nothing to attach to or search.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is why binding parent
    // itself finds them; views parent already held are searched as well.
    inflater.inflate(R.layout.view_consult_evaluation_report_card_health, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultEvaluationReportCardHealthBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break out of the block the error can name
    // exactly the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on null and skips the constructor; e.g. if
    // layout_intake_get is absent, id still holds R.id.layout_intake_get, the thirteen later
    // lookups never run, and the throw below names it.
    missingId: {
      id = R.id.layout_info_box;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so a view with this id but of another class fails with a ClassCastException rather
      // than at this null check.
      QMUILinearLayout layoutInfoBox = rootView.findViewById(id);
      if (layoutInfoBox == null) {
        break missingId;
      }

      id = R.id.layout_intake_btn;
      QMUILinearLayout layoutIntakeBtn = rootView.findViewById(id);
      if (layoutIntakeBtn == null) {
        break missingId;
      }

      id = R.id.layout_intake_get;
      QMUILinearLayout layoutIntakeGet = rootView.findViewById(id);
      if (layoutIntakeGet == null) {
        break missingId;
      }

      id = R.id.layout_intake_get_btn;
      QMUILinearLayout layoutIntakeGetBtn = rootView.findViewById(id);
      if (layoutIntakeGetBtn == null) {
        break missingId;
      }

      id = R.id.layout_intake_get_consult;
      QMUILinearLayout layoutIntakeGetConsult = rootView.findViewById(id);
      if (layoutIntakeGetConsult == null) {
        break missingId;
      }

      id = R.id.layout_intake_get_resources;
      QMUILinearLayout layoutIntakeGetResources = rootView.findViewById(id);
      if (layoutIntakeGetResources == null) {
        break missingId;
      }

      id = R.id.layout_intake_get_target;
      QMUILinearLayout layoutIntakeGetTarget = rootView.findViewById(id);
      if (layoutIntakeGetTarget == null) {
        break missingId;
      }

      id = R.id.layout_result_card;
      // Unlike the other containers this one is a QMUIConstraintLayout, so the layout must use
      // that class or a subclass for this id.
      QMUIConstraintLayout layoutResultCard = rootView.findViewById(id);
      if (layoutResultCard == null) {
        break missingId;
      }

      id = R.id.layout_start_btn;
      QMUILinearLayout layoutStartBtn = rootView.findViewById(id);
      if (layoutStartBtn == null) {
        break missingId;
      }

      id = R.id.layout_start_card;
      QMUILinearLayout layoutStartCard = rootView.findViewById(id);
      if (layoutStartCard == null) {
        break missingId;
      }

      id = R.id.plan_hint;
      AppCompatTextView planHint = rootView.findViewById(id);
      if (planHint == null) {
        break missingId;
      }

      id = R.id.plan_title;
      AppCompatTextView planTitle = rootView.findViewById(id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.rv_result;
      // Only located here; this binding sets no adapter or layout manager on the list.
      RecyclerView rvResult = rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.text_report_name;
      AppCompatTextView textReportName = rootView.findViewById(id);
      if (textReportName == null) {
        break missingId;
      }

      id = R.id.text_report_time;
      AppCompatTextView textReportTime = rootView.findViewById(id);
      if (textReportTime == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, which is what lets the fields be
      // marked @NonNull.
      return new ViewConsultEvaluationReportCardHealthBinding(rootView, layoutInfoBox,
          layoutIntakeBtn, layoutIntakeGet, layoutIntakeGetBtn, layoutIntakeGetConsult,
          layoutIntakeGetResources, layoutIntakeGetTarget, layoutResultCard, layoutStartBtn,
          layoutStartCard, planHint, planTitle, rvResult, textReportName, textReportTime, title);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
