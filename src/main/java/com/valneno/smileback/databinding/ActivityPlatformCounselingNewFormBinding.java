/*
 * Binds the new-form counseling layout to a holder with its root, a fragment container, the back
 * icon, the nav bar and the status bar. The inflate overloads inflate the layout without attaching
 * it, optionally add it to a parent, and pass it to bind. bind checks the four ids in order and
 * throws, naming the first id that is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.view.QSStatusBar;

public final class ActivityPlatformCounselingNewFormBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Typed as FragmentContainerView, so the layout must declare that class for the id, or the
   * lookup's cast fails.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final QSSkinImageView ivNavBack;

  @NonNull
  public final QSSkinConstraintLayout layoutNav;

  @NonNull
  public final QSStatusBar statusBar;

  private ActivityPlatformCounselingNewFormBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull QSSkinImageView ivNavBack,
      @NonNull QSSkinConstraintLayout layoutNav, @NonNull QSStatusBar statusBar) {
    this.rootView = rootView;
    this.container = container;
    this.ivNavBack = ivNavBack;
    this.layoutNav = layoutNav;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformCounselingNewFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformCounselingNewFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attach is false; parent, if given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_platform_counseling_new_form, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformCounselingNewFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With four lookups, a missing status_bar means container, iv_nav_back and layout_nav were
    // found and id holds R.id.status_bar when the block is left.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      QSSkinImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      QSSkinConstraintLayout layoutNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.status_bar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // rootView is cast without a check, so its class must be QSSkinConstraintLayout.
      return new ActivityPlatformCounselingNewFormBinding((QSSkinConstraintLayout) rootView,
          container, ivNavBack, layoutNav, statusBar);
    }
    // The resource name makes the message readable; the exception replaces any null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
