/*
 * Exposes six views of the jd_launch_activity_launch layout under a plain ConstraintLayout root.
 * These are an ImageView and TextView, a FrameLayout, an AppCompatImageView, a nested
 * ConstraintLayout container and another TextView. inflate builds the tree and calls bind. bind
 * looks each view up by id in declaration order and constructs the binding only when all six are
 * present. Callers can therefore use any field without null checks, and bind can also be applied
 * to a root inflated elsewhere.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

/**
 * All fields are final and set once in the constructor, so a binding always points at one fixed
 * view tree.
 */
public final class JdLaunchActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView detailBgView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final FrameLayout jdLaunchSkipLayout;

  @NonNull
  public final AppCompatImageView launchAd;

  /**
   * A ConstraintLayout nested inside the root, distinct from the root ConstraintLayout returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout launchAdContainer;

  @NonNull
  public final TextView launchAdSkip;

  /**
   * Private; instances come only from bind, which guarantees the six arguments are non-null.
   */
  private JdLaunchActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView detailBgView, @NonNull TextView detailView,
      @NonNull FrameLayout jdLaunchSkipLayout, @NonNull AppCompatImageView launchAd,
      @NonNull ConstraintLayout launchAdContainer, @NonNull TextView launchAdSkip) {
    this.rootView = rootView;
    this.detailBgView = detailBgView;
    this.detailView = detailView;
    this.jdLaunchSkipLayout = jdLaunchSkipLayout;
    this.launchAd = launchAd;
    this.launchAdContainer = launchAdContainer;
    this.launchAdSkip = launchAdSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned with its concrete type, so callers can use ConstraintLayout methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static JdLaunchActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller is responsible for
    // adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLaunchActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout root itself rather than the parent.
    // Attachment is done by hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_launch_activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLaunchActivityLaunchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in sequence, each overwriting id first. The first null leaves the block with
    // id naming that view. For example, a layout lacking launch_ad but containing everything
    // before it reports launch_ad, and launch_ad_container and launch_ad_skip are not searched.
    missingId: {
      id = R.id.detailBgView;
      ImageView detailBgView = ViewBindings.findChildViewById(rootView, id);
      if (detailBgView == null) {
        break missingId;
      }

      id = R.id.detailView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.jd_launch_skip_layout;
      FrameLayout jdLaunchSkipLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdLaunchSkipLayout == null) {
        break missingId;
      }

      id = R.id.launch_ad;
      AppCompatImageView launchAd = ViewBindings.findChildViewById(rootView, id);
      if (launchAd == null) {
        break missingId;
      }

      id = R.id.launch_ad_container;
      ConstraintLayout launchAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (launchAdContainer == null) {
        break missingId;
      }

      id = R.id.launch_ad_skip;
      TextView launchAdSkip = ViewBindings.findChildViewById(rootView, id);
      if (launchAdSkip == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException.
      return new JdLaunchActivityLaunchBinding((ConstraintLayout) rootView, detailBgView, detailView,
          jdLaunchSkipLayout, launchAd, launchAdContainer, launchAdSkip);
    }
    // Turns the int id into its resource name so the NullPointerException message identifies which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
