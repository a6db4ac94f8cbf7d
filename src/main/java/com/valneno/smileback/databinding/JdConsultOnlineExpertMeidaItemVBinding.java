/*
 * Binds the jd_consult_online_expert_meida_item_v layout to typed fields under a ConstraintLayout
 * root: a cover image view, a duration container and its text view, a video frame, and title and
 * subtitle text views. inflate builds the tree and always goes through bind. bind resolves the six
 * IDs in a fixed order and either returns a fully populated holder or throws. The fields are final
 * and set once in the private constructor, so a holder never exposes a partly bound layout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultOnlineExpertMeidaItemVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView ivCover;

  @NonNull
  public final QSSkinLinearLayout layoutDuration;

  @NonNull
  public final QSSkinFrameLayout layoutVideo;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final QSSkinTextView tvSubTitle;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdConsultOnlineExpertMeidaItemVBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinRadiusImageView ivCover, @NonNull QSSkinLinearLayout layoutDuration,
      @NonNull QSSkinFrameLayout layoutVideo, @NonNull AppCompatTextView tvDuration,
      @NonNull QSSkinTextView tvSubTitle, @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutDuration = layoutDuration;
    this.layoutVideo = layoutVideo;
    this.tvDuration = tvDuration;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertMeidaItemVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertMeidaItemVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still gives the root that parent's layout params;
    // attaching happens only in the next branch, only when attachToParent is true, and that
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_meida_item_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertMeidaItemVBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order and stop at the first miss, because id is assigned before each
    // search and the exit path reports that value; with iv_cover present but layout_duration
    // missing, the exception names layout_duration.
    missingId: {
      id = R.id.iv_cover;
      QSSkinRadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      QSSkinLinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layout_video;
      QSSkinFrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      QSSkinTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another ViewGroup type can pass
      // all six lookups and still fail here with ClassCastException.
      return new JdConsultOnlineExpertMeidaItemVBinding((ConstraintLayout) rootView, ivCover,
          layoutDuration, layoutVideo, tvDuration, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
