/*
 * Binds the jd_setting_about_activity layout, rooted at a QMUIConstraintLayout, into a holder
 * exposing sixteen required child views as public final fields. These are nine text views, a
 * QMUILinearLayout, a nested ConstraintLayout, a QSSkinImageView, a QMUIRadiusImageView2 and three
 * plain View instances. The inflate overloads create the tree and call bind, which resolves every
 * child by id one after another and passes them, in field order, to the private constructor. A
 * single absent id stops the lookups and raises a NullPointerException naming it, so a holder is
 * either built with all sixteen views or not built at all.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdSettingAboutActivityBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aboutAgreement;

  @NonNull
  public final TextView aboutCopyright;

  @NonNull
  public final QMUILinearLayout aboutCurrent;

  @NonNull
  public final AppCompatTextView aboutCurrentVersion;

  @NonNull
  public final QSSkinImageView aboutLogo;

  @NonNull
  public final AppCompatTextView aboutMe;

  @NonNull
  public final AppCompatTextView aboutPrivacyPolicy;

  @NonNull
  public final TextView filingView;

  @NonNull
  public final ConstraintLayout layoutUpdate;

  /**
   * Typed as plain View, so a view of any class under the ids line1 to line3 satisfies the binding
   * without a type mismatch.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final QMUIRadiusImageView2 mainDebug;

  @NonNull
  public final AppCompatTextView marketView;

  @NonNull
  public final AppCompatTextView textLogoName;

  @NonNull
  public final AppCompatTextView textUpdateStatus;

  /**
   * Private, so every instance passes through bind's checks first; the parameter list mirrors the
   * field order, and bind must pass its arguments in the same order.
   */
  private JdSettingAboutActivityBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView aboutAgreement, @NonNull TextView aboutCopyright,
      @NonNull QMUILinearLayout aboutCurrent, @NonNull AppCompatTextView aboutCurrentVersion,
      @NonNull QSSkinImageView aboutLogo, @NonNull AppCompatTextView aboutMe,
      @NonNull AppCompatTextView aboutPrivacyPolicy, @NonNull TextView filingView,
      @NonNull ConstraintLayout layoutUpdate, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull QMUIRadiusImageView2 mainDebug,
      @NonNull AppCompatTextView marketView, @NonNull AppCompatTextView textLogoName,
      @NonNull AppCompatTextView textUpdateStatus) {
    this.rootView = rootView;
    this.aboutAgreement = aboutAgreement;
    this.aboutCopyright = aboutCopyright;
    this.aboutCurrent = aboutCurrent;
    this.aboutCurrentVersion = aboutCurrentVersion;
    this.aboutLogo = aboutLogo;
    this.aboutMe = aboutMe;
    this.aboutPrivacyPolicy = aboutPrivacyPolicy;
    this.filingView = filingView;
    this.layoutUpdate = layoutUpdate;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.mainDebug = mainDebug;
    this.marketView = marketView;
    this.textLogoName = textLogoName;
    this.textUpdateStatus = textUpdateStatus;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    // Returns the root with its QMUIConstraintLayout type, which is what bind cast it to.
    return rootView;
  }

  @NonNull
  public static JdSettingAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSettingAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the inflated root, but the tree is not attached here;
    // attachment, when asked for, is the addView call, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.jd_setting_about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdSettingAboutActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the earliest in this
      // sequence is reported, for example about_agreement ahead of about_copyright.
      id = R.id.about_agreement;
      AppCompatTextView aboutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (aboutAgreement == null) {
        break missingId;
      }

      id = R.id.about_copyright;
      TextView aboutCopyright = ViewBindings.findChildViewById(rootView, id);
      if (aboutCopyright == null) {
        break missingId;
      }

      id = R.id.about_current;
      QMUILinearLayout aboutCurrent = ViewBindings.findChildViewById(rootView, id);
      if (aboutCurrent == null) {
        break missingId;
      }

      id = R.id.about_current_version;
      // Each assignment casts the found view to the declared type, so a view of a different class
      // with this id throws ClassCastException rather than reaching the missing-id message.
      AppCompatTextView aboutCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutCurrentVersion == null) {
        break missingId;
      }

      id = R.id.about_logo;
      QSSkinImageView aboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.about_me;
      AppCompatTextView aboutMe = ViewBindings.findChildViewById(rootView, id);
      if (aboutMe == null) {
        break missingId;
      }

      id = R.id.about_privacy_policy;
      AppCompatTextView aboutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.filingView;
      TextView filingView = ViewBindings.findChildViewById(rootView, id);
      if (filingView == null) {
        break missingId;
      }

      id = R.id.layoutUpdate;
      ConstraintLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.main_debug;
      QMUIRadiusImageView2 mainDebug = ViewBindings.findChildViewById(rootView, id);
      if (mainDebug == null) {
        break missingId;
      }

      id = R.id.market_view;
      AppCompatTextView marketView = ViewBindings.findChildViewById(rootView, id);
      if (marketView == null) {
        break missingId;
      }

      id = R.id.textLogoName;
      AppCompatTextView textLogoName = ViewBindings.findChildViewById(rootView, id);
      if (textLogoName == null) {
        break missingId;
      }

      id = R.id.textUpdateStatus;
      AppCompatTextView textUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateStatus == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a QMUIConstraintLayout; any other root
      // class throws ClassCastException after all sixteen lookups have succeeded.
      return new JdSettingAboutActivityBinding((QMUIConstraintLayout) rootView, aboutAgreement,
          aboutCopyright, aboutCurrent, aboutCurrentVersion, aboutLogo, aboutMe,
          aboutPrivacyPolicy, filingView, layoutUpdate, line1, line2, line3, mainDebug, marketView,
          textLogoName, textUpdateStatus);
    }
    // For example, if the first twelve lookups succeed and main_debug is absent, id still holds
    // R.id.main_debug, so the exception text is the fixed prefix followed by its
    // package:id/main_debug name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
