/*
 * Binds the view tree of the jd_online_expert_introduction_view layout to typed fields, so callers
 * reach each child through one object instead of repeated id lookups. A caller either inflates the
 * layout through one of the inflate methods, which pass the new root to bind, or hands an already
 * inflated root straight to bind. bind looks up all thirty-nine required child ids beneath the
 * root in a fixed order. It calls the private constructor only after every lookup has succeeded.
 * The first absent id aborts the binding with a NullPointerException naming that id. The instance
 * keeps only final references, so each field points at the same view for the life of the binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valneno.module.consult.detail.online.view.JDOnlineExpertTrainHistoryView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRecyclerView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

/**
 * Final and constructible only through bind, so every instance has all its view fields set to
 * non-null views.
 */
public final class JdOnlineExpertIntroductionViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot narrows the ViewBinding return type to
   * QSSkinConstraintLayout so callers need no cast.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flLabel;

  @NonNull
  public final QSSkinImageView ivCertificateLabel;

  @NonNull
  public final QSSkinImageView ivEduLabel;

  @NonNull
  public final QSSkinImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivNianShen;

  @NonNull
  public final QSSkinImageView ivTimeArrow;

  @NonNull
  public final QSSkinImageView ivToggleHistory;

  @NonNull
  public final ConstraintLayout layoutCertificate;

  @NonNull
  public final ConstraintLayout layoutEdu;

  @NonNull
  public final QSSkinConstraintLayout layoutEduExpTrain;

  @NonNull
  public final QSSkinConstraintLayout layoutExp;

  @NonNull
  public final LinearLayout layoutMethod;

  @NonNull
  public final QSSkinLinearLayout layoutNameCard;

  @NonNull
  public final QSSkinFrameLayout layoutNianShen;

  @NonNull
  public final QSSkinLinearLayout layoutSupportTop;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutToggleHistory;

  /**
   * Typed as the module's JDOnlineExpertTrainHistoryView, so if the view with this id were of
   * another class, the assignment in bind would throw ClassCastException instead of reaching the
   * missing-view error.
   */
  @NonNull
  public final JDOnlineExpertTrainHistoryView layoutTrainHistory;

  @NonNull
  public final QSSkinRecyclerView rvSupportContent;

  @NonNull
  public final AppCompatImageView timeRedHint;

  @NonNull
  public final QSSkinTextView tvCertificate;

  @NonNull
  public final QSSkinTextView tvConsultMethodDirect;

  @NonNull
  public final QSSkinTextView tvConsultMethodVideo;

  @NonNull
  public final QSSkinTextView tvConsultTime;

  @NonNull
  public final QSSkinTextView tvConsultTimeUnit;

  @NonNull
  public final QSSkinTextView tvEdu;

  @NonNull
  public final QSSkinTextView tvEduExpTrainTitle;

  @NonNull
  public final QSSkinTextView tvExpertName;

  @NonNull
  public final QSSkinTextView tvLocation;

  @NonNull
  public final QSSkinTextView tvSupTime;

  @NonNull
  public final QSSkinTextView tvSupTimeUnit;

  @NonNull
  public final QSSkinTextView tvTimeDesc;

  @NonNull
  public final QSSkinTextView tvToggleHistory;

  @NonNull
  public final QSSkinTextView tvWorkTime;

  @NonNull
  public final QSSkinTextView tvWorkTimeUnit;

  @NonNull
  public final QSSkinView vExpDivider1;

  @NonNull
  public final QSSkinView vExpDivider2;

  @NonNull
  public final QSSkinView vHistoryMark;

  @NonNull
  public final QSSkinView vMethodDivider;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor just stores them.
   */
  private JdOnlineExpertIntroductionViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull FlexboxLayout flLabel, @NonNull QSSkinImageView ivCertificateLabel,
      @NonNull QSSkinImageView ivEduLabel, @NonNull QSSkinImageView ivLocation,
      @NonNull AppCompatImageView ivNianShen, @NonNull QSSkinImageView ivTimeArrow,
      @NonNull QSSkinImageView ivToggleHistory, @NonNull ConstraintLayout layoutCertificate,
      @NonNull ConstraintLayout layoutEdu, @NonNull QSSkinConstraintLayout layoutEduExpTrain,
      @NonNull QSSkinConstraintLayout layoutExp, @NonNull LinearLayout layoutMethod,
      @NonNull QSSkinLinearLayout layoutNameCard, @NonNull QSSkinFrameLayout layoutNianShen,
      @NonNull QSSkinLinearLayout layoutSupportTop, @NonNull LinearLayout layoutTime,
      @NonNull LinearLayout layoutToggleHistory,
      @NonNull JDOnlineExpertTrainHistoryView layoutTrainHistory,
      @NonNull QSSkinRecyclerView rvSupportContent, @NonNull AppCompatImageView timeRedHint,
      @NonNull QSSkinTextView tvCertificate, @NonNull QSSkinTextView tvConsultMethodDirect,
      @NonNull QSSkinTextView tvConsultMethodVideo, @NonNull QSSkinTextView tvConsultTime,
      @NonNull QSSkinTextView tvConsultTimeUnit, @NonNull QSSkinTextView tvEdu,
      @NonNull QSSkinTextView tvEduExpTrainTitle, @NonNull QSSkinTextView tvExpertName,
      @NonNull QSSkinTextView tvLocation, @NonNull QSSkinTextView tvSupTime,
      @NonNull QSSkinTextView tvSupTimeUnit, @NonNull QSSkinTextView tvTimeDesc,
      @NonNull QSSkinTextView tvToggleHistory, @NonNull QSSkinTextView tvWorkTime,
      @NonNull QSSkinTextView tvWorkTimeUnit, @NonNull QSSkinView vExpDivider1,
      @NonNull QSSkinView vExpDivider2, @NonNull QSSkinView vHistoryMark,
      @NonNull QSSkinView vMethodDivider) {
    // Only assignments happen here: no view is queried or changed, so constructing the binding has
    // no effect on the hierarchy.
    this.rootView = rootView;
    this.flLabel = flLabel;
    this.ivCertificateLabel = ivCertificateLabel;
    this.ivEduLabel = ivEduLabel;
    this.ivLocation = ivLocation;
    this.ivNianShen = ivNianShen;
    this.ivTimeArrow = ivTimeArrow;
    this.ivToggleHistory = ivToggleHistory;
    this.layoutCertificate = layoutCertificate;
    this.layoutEdu = layoutEdu;
    this.layoutEduExpTrain = layoutEduExpTrain;
    this.layoutExp = layoutExp;
    this.layoutMethod = layoutMethod;
    this.layoutNameCard = layoutNameCard;
    this.layoutNianShen = layoutNianShen;
    this.layoutSupportTop = layoutSupportTop;
    this.layoutTime = layoutTime;
    this.layoutToggleHistory = layoutToggleHistory;
    this.layoutTrainHistory = layoutTrainHistory;
    this.rvSupportContent = rvSupportContent;
    this.timeRedHint = timeRedHint;
    this.tvCertificate = tvCertificate;
    this.tvConsultMethodDirect = tvConsultMethodDirect;
    this.tvConsultMethodVideo = tvConsultMethodVideo;
    this.tvConsultTime = tvConsultTime;
    this.tvConsultTimeUnit = tvConsultTimeUnit;
    this.tvEdu = tvEdu;
    this.tvEduExpTrainTitle = tvEduExpTrainTitle;
    this.tvExpertName = tvExpertName;
    this.tvLocation = tvLocation;
    this.tvSupTime = tvSupTime;
    this.tvSupTimeUnit = tvSupTimeUnit;
    this.tvTimeDesc = tvTimeDesc;
    this.tvToggleHistory = tvToggleHistory;
    this.tvWorkTime = tvWorkTime;
    this.tvWorkTimeUnit = tvWorkTimeUnit;
    this.vExpDivider1 = vExpDivider1;
    this.vExpDivider2 = vExpDivider2;
    this.vHistoryMark = vHistoryMark;
    this.vMethodDivider = vMethodDivider;
  }

  /**
   * Returns the root that was passed to bind, so for a binding made by inflate with attachToParent
   * true it is already a child of parent.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without a parent to build its layout parameters and
   * stays detached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static JdOnlineExpertIntroductionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or addView throws NullPointerException;
   * with false, a null parent is allowed and only affects the root's layout parameters.
   */
  @NonNull
  public static JdOnlineExpertIntroductionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which is the view
    // bind needs, while parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.jd_online_expert_introduction_view, parent, false);
    // Adding the root by hand after inflation, instead of letting inflate attach it, gives the
    // same attachment but leaves the return value pointing at the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as the exception from bind, and when attachToParent is true the
    // root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts a root inflated by other code; rootView must be a QSSkinConstraintLayout, or the cast
   * before the constructor call throws ClassCastException.
   */
  @NonNull
  public static JdOnlineExpertIntroductionViewBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked, so when a lookup fails and control leaves
    // the block, it still names the view that was missing.
    int id;
    // The labeled block serves as a forward jump: each failed check breaks out to the error path
    // after the block, and full success returns from inside it, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.fl_label;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when rootView is not a ViewGroup, which makes this first check fail with
      // fl_label reported.
      FlexboxLayout flLabel = ViewBindings.findChildViewById(rootView, id);
      if (flLabel == null) {
        break missingId;
      }

      id = R.id.iv_certificate_label;
      QSSkinImageView ivCertificateLabel = ViewBindings.findChildViewById(rootView, id);
      // Example: if fl_label is present but iv_certificate_label is not, this check breaks with id
      // equal to R.id.iv_certificate_label, and none of the later ids are looked up.
      if (ivCertificateLabel == null) {
        break missingId;
      }

      id = R.id.iv_edu_label;
      QSSkinImageView ivEduLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivEduLabel == null) {
        break missingId;
      }

      id = R.id.iv_location;
      QSSkinImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_nian_shen;
      AppCompatImageView ivNianShen = ViewBindings.findChildViewById(rootView, id);
      if (ivNianShen == null) {
        break missingId;
      }

      id = R.id.iv_time_arrow;
      QSSkinImageView ivTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.iv_toggle_history;
      QSSkinImageView ivToggleHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleHistory == null) {
        break missingId;
      }

      id = R.id.layout_certificate;
      ConstraintLayout layoutCertificate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificate == null) {
        break missingId;
      }

      id = R.id.layout_edu;
      ConstraintLayout layoutEdu = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdu == null) {
        break missingId;
      }

      id = R.id.layout_edu_exp_train;
      QSSkinConstraintLayout layoutEduExpTrain = ViewBindings.findChildViewById(rootView, id);
      if (layoutEduExpTrain == null) {
        break missingId;
      }

      id = R.id.layout_exp;
      QSSkinConstraintLayout layoutExp = ViewBindings.findChildViewById(rootView, id);
      if (layoutExp == null) {
        break missingId;
      }

      id = R.id.layout_method;
      LinearLayout layoutMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutMethod == null) {
        break missingId;
      }

      id = R.id.layout_name_card;
      QSSkinLinearLayout layoutNameCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameCard == null) {
        break missingId;
      }

      id = R.id.layout_nian_shen;
      QSSkinFrameLayout layoutNianShen = ViewBindings.findChildViewById(rootView, id);
      if (layoutNianShen == null) {
        break missingId;
      }

      id = R.id.layout_support_top;
      QSSkinLinearLayout layoutSupportTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportTop == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_toggle_history;
      LinearLayout layoutToggleHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggleHistory == null) {
        break missingId;
      }

      id = R.id.layout_train_history;
      JDOnlineExpertTrainHistoryView layoutTrainHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainHistory == null) {
        break missingId;
      }

      id = R.id.rv_support_content;
      QSSkinRecyclerView rvSupportContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportContent == null) {
        break missingId;
      }

      id = R.id.time_red_hint;
      AppCompatImageView timeRedHint = ViewBindings.findChildViewById(rootView, id);
      if (timeRedHint == null) {
        break missingId;
      }

      id = R.id.tv_certificate;
      QSSkinTextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tv_consult_method_direct;
      QSSkinTextView tvConsultMethodDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultMethodDirect == null) {
        break missingId;
      }

      id = R.id.tv_consult_method_video;
      QSSkinTextView tvConsultMethodVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultMethodVideo == null) {
        break missingId;
      }

      id = R.id.tv_consult_time;
      QSSkinTextView tvConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTime == null) {
        break missingId;
      }

      id = R.id.tv_consult_time_unit;
      QSSkinTextView tvConsultTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_edu;
      QSSkinTextView tvEdu = ViewBindings.findChildViewById(rootView, id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tv_edu_exp_train_title;
      QSSkinTextView tvEduExpTrainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEduExpTrainTitle == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      QSSkinTextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      QSSkinTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_sup_time;
      QSSkinTextView tvSupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSupTime == null) {
        break missingId;
      }

      id = R.id.tv_sup_time_unit;
      QSSkinTextView tvSupTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSupTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      QSSkinTextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_toggle_history;
      QSSkinTextView tvToggleHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleHistory == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      QSSkinTextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      id = R.id.tv_work_time_unit;
      QSSkinTextView tvWorkTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTimeUnit == null) {
        break missingId;
      }

      id = R.id.v_exp_divider_1;
      QSSkinView vExpDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vExpDivider1 == null) {
        break missingId;
      }

      id = R.id.v_exp_divider_2;
      QSSkinView vExpDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vExpDivider2 == null) {
        break missingId;
      }

      id = R.id.v_history_mark;
      QSSkinView vHistoryMark = ViewBindings.findChildViewById(rootView, id);
      if (vHistoryMark == null) {
        break missingId;
      }

      id = R.id.v_method_divider;
      QSSkinView vMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (vMethodDivider == null) {
        break missingId;
      }

      // Reached only after all thirty-nine lookups returned a view; the cast relies on the layout
      // root being a QSSkinConstraintLayout.
      return new JdOnlineExpertIntroductionViewBinding((QSSkinConstraintLayout) rootView, flLabel,
          ivCertificateLabel, ivEduLabel, ivLocation, ivNianShen, ivTimeArrow, ivToggleHistory,
          layoutCertificate, layoutEdu, layoutEduExpTrain, layoutExp, layoutMethod, layoutNameCard,
          layoutNianShen, layoutSupportTop, layoutTime, layoutToggleHistory, layoutTrainHistory,
          rvSupportContent, timeRedHint, tvCertificate, tvConsultMethodDirect, tvConsultMethodVideo,
          tvConsultTime, tvConsultTimeUnit, tvEdu, tvEduExpTrainTitle, tvExpertName, tvLocation,
          tvSupTime, tvSupTimeUnit, tvTimeDesc, tvToggleHistory, tvWorkTime, tvWorkTimeUnit,
          vExpDivider1, vExpDivider2, vHistoryMark, vMethodDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view; it runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
