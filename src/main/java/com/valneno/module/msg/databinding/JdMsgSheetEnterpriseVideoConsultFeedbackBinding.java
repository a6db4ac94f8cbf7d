/*
 * Wraps the views of one inflated layout as typed fields, so callers reach its root and 23 named
 * child views without repeated lookups. Control runs from either inflate method into bind. bind
 * resolves each child id in a fixed order, then hands all the views to the private constructor. If
 * any lookup finds nothing, no binding is built and bind throws an exception naming that id. After
 * construction the object only holds references; getRoot returns the top-level view.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;
import com.valneno.module.msg.videoConsult.view.JDMsgFeedbackStar;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

/**
 * The constructor is private, so bind is the only way to create an instance. Every field is final
 * and is assigned once there, so a binding keeps pointing at the same view objects for its whole
 * life.
 */
public final class JdMsgSheetEnterpriseVideoConsultFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as QSSkinConstraintLayout because bind
   * casts the top-level view to that class.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView bottomSpace;

  @NonNull
  public final QSSkinButtonView btnCommit;

  @NonNull
  public final QSSkinView divider;

  @NonNull
  public final QSSkinView divider2;

  @NonNull
  public final QSSkinEditText etFeedback;

  @NonNull
  public final QMUIFloatLayout floatQuestions;

  @NonNull
  public final QSSkinImageView ivPhoneBackStatus;

  @NonNull
  public final ConstraintLayout layoutAllMsg;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutDivider;

  @NonNull
  public final QSSkinConstraintLayout layoutInput;

  @NonNull
  public final LinearLayout layoutPhoneBack;

  @NonNull
  public final LinearLayout layoutQuestions;

  @NonNull
  public final JDMsgFeedbackStar overallEvaluationStar;

  @NonNull
  public final QSSkinTextView overallEvaluationText;

  @NonNull
  public final QSSkinTextView questionsTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QSSkinTextView star;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  @NonNull
  public final QSSkinTextView tvAccessPhoneBack;

  @NonNull
  public final QSSkinTextView tvInputNum;

  @NonNull
  public final QSSkinTextView tvMaxNum;

  /**
   * Does no checking of its own: bind passes only views it has already confirmed are non-null.
   */
  private JdMsgSheetEnterpriseVideoConsultFeedbackBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull QSSkinView bottomSpace,
      @NonNull QSSkinButtonView btnCommit, @NonNull QSSkinView divider,
      @NonNull QSSkinView divider2, @NonNull QSSkinEditText etFeedback,
      @NonNull QMUIFloatLayout floatQuestions, @NonNull QSSkinImageView ivPhoneBackStatus,
      @NonNull ConstraintLayout layoutAllMsg, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutDivider, @NonNull QSSkinConstraintLayout layoutInput,
      @NonNull LinearLayout layoutPhoneBack, @NonNull LinearLayout layoutQuestions,
      @NonNull JDMsgFeedbackStar overallEvaluationStar,
      @NonNull QSSkinTextView overallEvaluationText, @NonNull QSSkinTextView questionsTitle,
      @NonNull NestedScrollView scrollView, @NonNull QSSkinTextView star,
      @NonNull QSSkinTextView title, @NonNull QSSkinLinearLayout topDivider,
      @NonNull QSSkinTextView tvAccessPhoneBack, @NonNull QSSkinTextView tvInputNum,
      @NonNull QSSkinTextView tvMaxNum) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.btnCommit = btnCommit;
    this.divider = divider;
    this.divider2 = divider2;
    this.etFeedback = etFeedback;
    this.floatQuestions = floatQuestions;
    this.ivPhoneBackStatus = ivPhoneBackStatus;
    this.layoutAllMsg = layoutAllMsg;
    this.layoutContent = layoutContent;
    this.layoutDivider = layoutDivider;
    this.layoutInput = layoutInput;
    this.layoutPhoneBack = layoutPhoneBack;
    this.layoutQuestions = layoutQuestions;
    this.overallEvaluationStar = overallEvaluationStar;
    this.overallEvaluationText = overallEvaluationText;
    this.questionsTitle = questionsTitle;
    this.scrollView = scrollView;
    this.star = star;
    this.title = title;
    this.topDivider = topDivider;
    this.tvAccessPhoneBack = tvAccessPhoneBack;
    this.tvInputNum = tvInputNum;
    this.tvMaxNum = tvMaxNum;
  }

  /**
   * Returns the same view that was passed to bind, on every call.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is not attached
   * anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static JdMsgSheetEnterpriseVideoConsultFeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgSheetEnterpriseVideoConsultFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit its type.
    // Attaching is always false here, so attaching is done by the addView below, and only when
    // asked.
    View root = inflater.inflate(R.layout.jd_msg_sheet_enterprise_video_consult_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required id, bind throws here, after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, such as by a dialog or an include. rootView must be
   * the layout's top view, and every required id must be present beneath it.
   */
  @NonNull
  public static JdMsgSheetEnterpriseVideoConsultFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, and only the first failure is reported. For example, if
    // both btn_commit and tv_max_num were absent, the message would name btn_commit, because that
    // check comes second while tv_max_num comes last.
    missingId: {
      id = R.id.bottom_space;
      // ViewBindings.findChildViewById searches only the descendants of rootView, so an id set on
      // rootView itself would not match.
      QSSkinView bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      QSSkinButtonView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.divider;
      QSSkinView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      QSSkinView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      QSSkinEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.float_questions;
      QMUIFloatLayout floatQuestions = ViewBindings.findChildViewById(rootView, id);
      if (floatQuestions == null) {
        break missingId;
      }

      id = R.id.iv_phone_back_status;
      QSSkinImageView ivPhoneBackStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneBackStatus == null) {
        break missingId;
      }

      id = R.id.layout_all_msg;
      ConstraintLayout layoutAllMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllMsg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_divider;
      ConstraintLayout layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.layout_input;
      QSSkinConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_phone_back;
      LinearLayout layoutPhoneBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneBack == null) {
        break missingId;
      }

      id = R.id.layout_questions;
      LinearLayout layoutQuestions = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestions == null) {
        break missingId;
      }

      id = R.id.overall_evaluation_star;
      JDMsgFeedbackStar overallEvaluationStar = ViewBindings.findChildViewById(rootView, id);
      if (overallEvaluationStar == null) {
        break missingId;
      }

      id = R.id.overall_evaluation_text;
      QSSkinTextView overallEvaluationText = ViewBindings.findChildViewById(rootView, id);
      if (overallEvaluationText == null) {
        break missingId;
      }

      id = R.id.questions_title;
      QSSkinTextView questionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionsTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.star;
      QSSkinTextView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_access_phone_back;
      QSSkinTextView tvAccessPhoneBack = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessPhoneBack == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      QSSkinTextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_max_num;
      QSSkinTextView tvMaxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxNum == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. A root of any other class causes a
      // ClassCastException here instead of the missing-view error.
      return new JdMsgSheetEnterpriseVideoConsultFeedbackBinding((QSSkinConstraintLayout) rootView,
          bottomSpace, btnCommit, divider, divider2, etFeedback, floatQuestions, ivPhoneBackStatus,
          layoutAllMsg, layoutContent, layoutDivider, layoutInput, layoutPhoneBack, layoutQuestions,
          overallEvaluationStar, overallEvaluationText, questionsTitle, scrollView, star, title,
          topDivider, tvAccessPhoneBack, tvInputNum, tvMaxNum);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into the package:type/entry form, so a missing tv_max_num would appear as an entry ending in
    // id/tv_max_num.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
