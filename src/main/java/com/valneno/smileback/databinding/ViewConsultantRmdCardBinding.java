/*
 * Binds view_consultant_rmd_card, whose views are inflated directly into a caller-supplied parent
 * rather than under a root of their own. inflate therefore needs a non-null parent: it adds the
 * card's views to that parent and then runs bind on the parent itself. bind finds the content
 * background, the guideline and the avatar frame in that order. It throws on the first one it
 * cannot find, and otherwise stores the container as the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class ViewConsultantRmdCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinConstraintLayout contentBg;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final FrameLayout rmdAvatar;

  private ViewConsultantRmdCardBinding(@NonNull View rootView,
      @NonNull QSSkinConstraintLayout contentBg, @NonNull Guideline guideLine,
      @NonNull FrameLayout rmdAvatar) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.guideLine = guideLine;
    this.rmdAvatar = rmdAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-free overload, because the inflated views must be added to an existing
   * container.
   */
  @NonNull
  public static ViewConsultantRmdCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejecting null here fails fast with a plain "parent" message before any inflation takes
    // place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so its return value is not needed,
    // and bind works on parent as the root.
    inflater.inflate(R.layout.view_consultant_rmd_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConsultantRmdCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_bg;
      // Lookups start with content_bg. Whichever view fails first is the one the exception names.
      QSSkinConstraintLayout contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.rmdAvatar;
      FrameLayout rmdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rmdAvatar == null) {
        break missingId;
      }

      // rootView is kept as a plain View because it is whatever container the caller supplied, so
      // no cast to a layout type is made.
      return new ViewConsultantRmdCardBinding(rootView, contentBg, guideLine, rmdAvatar);
    }
    // Reached only by a break. id then holds the ID of the first card view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
