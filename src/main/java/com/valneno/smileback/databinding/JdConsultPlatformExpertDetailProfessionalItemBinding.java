/*
 * Binds the professional item layout, a LinearLayout root with sixteen required descendant views
 * of several types: skin text views, plain and skin linear layouts, image views, two plain
 * QSSkinView instances and one QMUILinearLayout. Callers enter through inflate or bind. bind looks
 * up the sixteen views in declaration order and calls the private constructor only when all are
 * found, and the constructor stores them unchanged. Every field is final, so a binding stays tied
 * to the one view tree it was built from for its whole life.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.valneno.smileback.R;

/**
 * The professional background item of the platform expert detail list.
 */
public final class JdConsultPlatformExpertDetailProfessionalItemBinding implements ViewBinding {
  /**
   * This is the layout's root and is returned by getRoot. bind receives it as a plain View and
   * casts it, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is declared as QSSkinLinearLayout, while the certificate, education, long and short
   * containers are plain LinearLayout. The layout must use matching types, because a mismatch
   * surfaces as a ClassCastException inside bind rather than at compile time.
   */
  @NonNull
  public final QSSkinLinearLayout layoutProfessionalVerify;

  /**
   * This image is an AppCompatImageView, while ivMoreProfessional is a QSSkinImageView. Changing
   * either type in the layout means changing the field, the constructor parameter and the bind
   * lookup together.
   */
  @NonNull
  public final AppCompatImageView ivProfessionalVerify;

  @NonNull
  public final QSSkinTextView tvProfessionalVerifyYear;

  @NonNull
  public final LinearLayout layoutProfessionalCertificate;

  @NonNull
  public final QSSkinTextView tvTitleProfessionalCertificate;

  @NonNull
  public final LinearLayout layoutProfessionalEducation;

  @NonNull
  public final QSSkinTextView tvTitleProfessionalEducation;

  @NonNull
  public final LinearLayout layoutProfessionalLong;

  /**
   * Both the section container and its list container are exposed as separate fields, so callers
   * can reach each one on its own. bind still requires all four of these long and short containers
   * to exist.
   */
  @NonNull
  public final LinearLayout layoutProfessionalLongList;

  @NonNull
  public final LinearLayout layoutProfessionalShort;

  @NonNull
  public final LinearLayout layoutProfessionalShortList;

  /**
   * These two fields are plain QSSkinView instances with no text or image API. bind still treats
   * them as required, so removing either one from the layout makes every bind call throw.
   */
  @NonNull
  public final QSSkinView ivDividerBottomLong;

  @NonNull
  public final QSSkinView ivMaskProfessional;

  /**
   * This is the only QMUI type here. The lookup assignment in bind needs this id to resolve to a
   * QMUILinearLayout or a subclass of it.
   */
  @NonNull
  public final QMUILinearLayout layoutMoreProfessional;

  @NonNull
  public final QSSkinTextView tvMoreProfessional;

  @NonNull
  public final QSSkinImageView ivMoreProfessional;

  private JdConsultPlatformExpertDetailProfessionalItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinLinearLayout layoutProfessionalVerify,
      @NonNull AppCompatImageView ivProfessionalVerify,
      @NonNull QSSkinTextView tvProfessionalVerifyYear,
      @NonNull LinearLayout layoutProfessionalCertificate,
      @NonNull QSSkinTextView tvTitleProfessionalCertificate,
      @NonNull LinearLayout layoutProfessionalEducation,
      @NonNull QSSkinTextView tvTitleProfessionalEducation,
      @NonNull LinearLayout layoutProfessionalLong,
      @NonNull LinearLayout layoutProfessionalLongList,
      @NonNull LinearLayout layoutProfessionalShort,
      @NonNull LinearLayout layoutProfessionalShortList,
      @NonNull QSSkinView ivDividerBottomLong,
      @NonNull QSSkinView ivMaskProfessional,
      @NonNull QMUILinearLayout layoutMoreProfessional,
      @NonNull QSSkinTextView tvMoreProfessional,
      @NonNull QSSkinImageView ivMoreProfessional) {
    this.rootView = rootView;
    this.layoutProfessionalVerify = layoutProfessionalVerify;
    this.ivProfessionalVerify = ivProfessionalVerify;
    this.tvProfessionalVerifyYear = tvProfessionalVerifyYear;
    this.layoutProfessionalCertificate = layoutProfessionalCertificate;
    this.tvTitleProfessionalCertificate = tvTitleProfessionalCertificate;
    this.layoutProfessionalEducation = layoutProfessionalEducation;
    this.tvTitleProfessionalEducation = tvTitleProfessionalEducation;
    this.layoutProfessionalLong = layoutProfessionalLong;
    this.layoutProfessionalLongList = layoutProfessionalLongList;
    this.layoutProfessionalShort = layoutProfessionalShort;
    this.layoutProfessionalShortList = layoutProfessionalShortList;
    this.ivDividerBottomLong = ivDividerBottomLong;
    this.ivMaskProfessional = ivMaskProfessional;
    this.layoutMoreProfessional = layoutMoreProfessional;
    this.tvMoreProfessional = tvMoreProfessional;
    this.ivMoreProfessional = ivMoreProfessional;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultPlatformExpertDetailProfessionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root gets no layout params from its layout_ attributes
    // at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailProfessionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only shapes layout params and the attach
    // happens below by hand. attachToParent set to true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.jd_consult_platform_expert_detail_professional_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailProfessionalItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id is overwritten before each of the sixteen lookups. When a lookup returns null, the
    // labelled break leaves id naming exactly that view and skips every later lookup.
    missingId: {
      id = R.id.layoutProfessionalVerify;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself. An id placed on the root element would therefore not be found here.
      QSSkinLinearLayout layoutProfessionalVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfessionalVerify == null) {
        break missingId;
      }

      id = R.id.ivProfessionalVerify;
      AppCompatImageView ivProfessionalVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivProfessionalVerify == null) {
        break missingId;
      }

      id = R.id.tvProfessionalVerifyYear;
      QSSkinTextView tvProfessionalVerifyYear = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionalVerifyYear == null) {
        break missingId;
      }

      id = R.id.layoutProfessionalCertificate;
      LinearLayout layoutProfessionalCertificate = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfessionalCertificate == null) {
        break missingId;
      }

      id = R.id.tvTitleProfessionalCertificate;
      QSSkinTextView tvTitleProfessionalCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProfessionalCertificate == null) {
        break missingId;
      }

      id = R.id.layoutProfessionalEducation;
      LinearLayout layoutProfessionalEducation = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfessionalEducation == null) {
        break missingId;
      }

      id = R.id.tvTitleProfessionalEducation;
      QSSkinTextView tvTitleProfessionalEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProfessionalEducation == null) {
        break missingId;
      }

      id = R.id.layoutProfessionalLong;
      LinearLayout layoutProfessionalLong = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfessionalLong == null) {
        break missingId;
      }

      id = R.id.layoutProfessionalLongList;
      LinearLayout layoutProfessionalLongList = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfessionalLongList == null) {
        break missingId;
      }

      id = R.id.layoutProfessionalShort;
      LinearLayout layoutProfessionalShort = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfessionalShort == null) {
        break missingId;
      }

      id = R.id.layoutProfessionalShortList;
      LinearLayout layoutProfessionalShortList = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfessionalShortList == null) {
        break missingId;
      }

      id = R.id.ivDividerBottomLong;
      QSSkinView ivDividerBottomLong = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerBottomLong == null) {
        break missingId;
      }

      id = R.id.ivMaskProfessional;
      QSSkinView ivMaskProfessional = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskProfessional == null) {
        break missingId;
      }

      id = R.id.layoutMoreProfessional;
      QMUILinearLayout layoutMoreProfessional = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreProfessional == null) {
        break missingId;
      }

      id = R.id.tvMoreProfessional;
      QSSkinTextView tvMoreProfessional = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreProfessional == null) {
        break missingId;
      }

      id = R.id.ivMoreProfessional;
      QSSkinImageView ivMoreProfessional = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreProfessional == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has passed, so a missing view is reported
      // before a wrong root type would be. If the root is not a LinearLayout, this line throws a
      // ClassCastException.
      return new JdConsultPlatformExpertDetailProfessionalItemBinding((LinearLayout) rootView,
          layoutProfessionalVerify,
          ivProfessionalVerify,
          tvProfessionalVerifyYear,
          layoutProfessionalCertificate,
          tvTitleProfessionalCertificate,
          layoutProfessionalEducation,
          tvTitleProfessionalEducation,
          layoutProfessionalLong,
          layoutProfessionalLongList,
          layoutProfessionalShort,
          layoutProfessionalShortList,
          ivDividerBottomLong,
          ivMaskProfessional,
          layoutMoreProfessional,
          tvMoreProfessional,
          ivMoreProfessional);
    }
    // For example, if the first twelve lookups succeed and ivMaskProfessional is null, id equals
    // R.id.ivMaskProfessional when the block exits. getResourceName then turns it into the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path. Views found before the failure stay in the tree exactly
    // as they were.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
