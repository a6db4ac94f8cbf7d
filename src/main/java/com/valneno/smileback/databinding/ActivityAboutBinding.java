/*
 * Binds the about screen layout to typed view fields so callers reach each child without calling
 * findViewById. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each required child in turn and either builds the binding or throws, naming the first id it
 * could not find. The binding holds no state beyond the final view references, and getRoot returns
 * the layout's root.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Instances come only from bind, since the constructor is private; every field is set once and
 * never changes.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to QMUIConstraintLayout, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aboutAgreement;

  @NonNull
  public final AppCompatTextView aboutCopyright;

  @NonNull
  public final QMUILinearLayout aboutCurrent;

  @NonNull
  public final AppCompatTextView aboutCurrentVersion;

  @NonNull
  public final AppCompatImageView aboutLogo;

  @NonNull
  public final AppCompatTextView aboutMe;

  @NonNull
  public final AppCompatTextView aboutPrivacyPolicy;

  @NonNull
  public final QMUIAlphaConstraintLayout layoutUpdate;

  @NonNull
  public final QMUILinearLayout line1;

  @NonNull
  public final QMUILinearLayout line2;

  @NonNull
  public final QMUILinearLayout line3;

  @NonNull
  public final FloatingActionButton mainDebug;

  @NonNull
  public final AppCompatTextView marketView;

  @NonNull
  public final AppCompatTextView textLogoName;

  @NonNull
  public final AppCompatTextView textUpdateStatus;

  /**
   * Receives views that bind has already checked to be non-null; bind is its only caller.
   */
  private ActivityAboutBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView aboutAgreement, @NonNull AppCompatTextView aboutCopyright,
      @NonNull QMUILinearLayout aboutCurrent, @NonNull AppCompatTextView aboutCurrentVersion,
      @NonNull AppCompatImageView aboutLogo, @NonNull AppCompatTextView aboutMe,
      @NonNull AppCompatTextView aboutPrivacyPolicy,
      @NonNull QMUIAlphaConstraintLayout layoutUpdate, @NonNull QMUILinearLayout line1,
      @NonNull QMUILinearLayout line2, @NonNull QMUILinearLayout line3,
      @NonNull FloatingActionButton mainDebug, @NonNull AppCompatTextView marketView,
      @NonNull AppCompatTextView textLogoName, @NonNull AppCompatTextView textUpdateStatus) {
    this.rootView = rootView;
    this.aboutAgreement = aboutAgreement;
    this.aboutCopyright = aboutCopyright;
    this.aboutCurrent = aboutCurrent;
    this.aboutCurrentVersion = aboutCurrentVersion;
    this.aboutLogo = aboutLogo;
    this.aboutMe = aboutMe;
    this.aboutPrivacyPolicy = aboutPrivacyPolicy;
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
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here and the add happens below under the caller's flag.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup sets id, searches under rootView and breaks out of this block on the first null,
    // skipping the remaining lookups; falling through to the return means all fifteen views were
    // found.
    missingId: {
      id = R.id.about_agreement;
      AppCompatTextView aboutAgreement = ViewBindings.findChildViewById(rootView, R.id.about_agreement);
      if (aboutAgreement == null) {
        break missingId;
      }

      // Example: if about_agreement is present but about_copyright is not, id is left at
      // R.id.about_copyright and the exception names that id, not any later one.
      id = R.id.about_copyright;
      AppCompatTextView aboutCopyright = ViewBindings.findChildViewById(rootView, R.id.about_copyright);
      if (aboutCopyright == null) {
        break missingId;
      }

      id = R.id.about_current;
      QMUILinearLayout aboutCurrent = ViewBindings.findChildViewById(rootView, R.id.about_current);
      if (aboutCurrent == null) {
        break missingId;
      }

      id = R.id.about_current_version;
      AppCompatTextView aboutCurrentVersion = ViewBindings.findChildViewById(rootView, R.id.about_current_version);
      if (aboutCurrentVersion == null) {
        break missingId;
      }

      id = R.id.about_logo;
      AppCompatImageView aboutLogo = ViewBindings.findChildViewById(rootView, R.id.about_logo);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.about_me;
      AppCompatTextView aboutMe = ViewBindings.findChildViewById(rootView, R.id.about_me);
      if (aboutMe == null) {
        break missingId;
      }

      id = R.id.about_privacy_policy;
      AppCompatTextView aboutPrivacyPolicy = ViewBindings.findChildViewById(rootView, R.id.about_privacy_policy);
      if (aboutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_update;
      QMUIAlphaConstraintLayout layoutUpdate = ViewBindings.findChildViewById(rootView, R.id.layout_update);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.line1;
      QMUILinearLayout line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      QMUILinearLayout line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      QMUILinearLayout line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.main_debug;
      FloatingActionButton mainDebug = ViewBindings.findChildViewById(rootView, R.id.main_debug);
      if (mainDebug == null) {
        break missingId;
      }

      id = R.id.market_view;
      AppCompatTextView marketView = ViewBindings.findChildViewById(rootView, R.id.market_view);
      if (marketView == null) {
        break missingId;
      }

      id = R.id.textLogoName;
      AppCompatTextView textLogoName = ViewBindings.findChildViewById(rootView, R.id.textLogoName);
      if (textLogoName == null) {
        break missingId;
      }

      id = R.id.text_update_status;
      AppCompatTextView textUpdateStatus = ViewBindings.findChildViewById(rootView, R.id.text_update_status);
      if (textUpdateStatus == null) {
        break missingId;
      }

      // A root of any type other than QMUIConstraintLayout throws ClassCastException here.
      return new ActivityAboutBinding((QMUIConstraintLayout) rootView, aboutAgreement,
          aboutCopyright, aboutCurrent, aboutCurrentVersion, aboutLogo, aboutMe, aboutPrivacyPolicy,
          layoutUpdate, line1, line2, line3, mainDebug, marketView, textLogoName, textUpdateStatus);
    }
    // getResourceName turns the int id into its readable resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
