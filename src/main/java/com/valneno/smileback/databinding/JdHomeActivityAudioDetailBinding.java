/*
 * Turns the view tree of the jd_home_activity_audio_detail layout into one object whose final
 * fields hold typed references to its named child views, so callers look each view up once instead
 * of repeatedly. Control runs from either inflate overload, through the layout inflater, into
 * bind, which looks up every required ID beneath the root and only then calls the private
 * constructor. If any lookup comes back empty, no object is built and bind throws. After
 * construction nothing changes: the object holds only final references, and getRoot hands back the
 * same root it was built from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.home.detail.view.JDCanTipView;
import com.valneno.smileback.home.detail.view.JDMediaBottomView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Callers can't build instances directly because the constructor is private; inflate and bind are
 * the only ways in, so every instance has passed bind's complete lookup.
 */
public final class JdHomeActivityAudioDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed as ConstraintLayout because bind casts
   * the supplied root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor and never reassigned.
   * It is non-null because bind returns early with an exception rather than construct with a
   * missing view.
   */
  @NonNull
  public final StatusView audioStatusView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final JDMediaBottomView bottomView;

  @NonNull
  public final QSSkinButtonView btnFollow;

  @NonNull
  public final JDCanTipView canTipView;

  @NonNull
  public final ImageView clockImageView;

  @NonNull
  public final TextView clockTextView;

  @NonNull
  public final ConstraintLayout clockView;

  @NonNull
  public final QMUILinearLayout commentShadow;

  @NonNull
  public final TextView downloadTextView;

  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final ConstraintLayout infoView;

  @NonNull
  public final AppCompatImageView ivShareIcon;

  @NonNull
  public final QMUIRoundLinearLayout layoutColumnInfo;

  @NonNull
  public final ImageView listImageView;

  @NonNull
  public final ConstraintLayout listView;

  @NonNull
  public final ConstraintLayout menuLayout;

  /**
   * Typed as LottieAnimationView, unlike the neighbouring option views, which are
   * AppCompatImageView. Callers therefore get the animation API on this one instead of only image
   * setters.
   */
  @NonNull
  public final LottieAnimationView optionBufferView;

  @NonNull
  public final AppCompatImageView optionForwardView;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final AppCompatImageView optionNextView;

  @NonNull
  public final AppCompatImageView optionPreviousView;

  @NonNull
  public final AppCompatImageView optionRewindView;

  @NonNull
  public final AppCompatImageView optionToggleView;

  @NonNull
  public final AppCompatTextView seekEndView;

  @NonNull
  public final ConstraintLayout seekLayout;

  @NonNull
  public final AppCompatTextView seekStartView;

  /**
   * A plain SeekBar, bound next to the seekStartView and seekEndView text views. Nothing here
   * attaches listeners or sets a range, so callers must wire progress handling themselves.
   */
  @NonNull
  public final SeekBar seekView;

  @NonNull
  public final ImageView speedImageView;

  @NonNull
  public final TextView speedTextView;

  @NonNull
  public final ConstraintLayout speedView;

  /**
   * Typed as QSStatusBar from the qskit view package and kept apart from audioStatusView, which is
   * a StatusView. Callers must not mix up the two status-named fields.
   */
  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout topBarLayout;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * Takes arguments in the same order bind passes them. Many parameters share a type (ImageView,
   * AppCompatImageView, ConstraintLayout, TextView), so swapping two of the same type would still
   * compile but would point fields at the wrong views.
   */
  private JdHomeActivityAudioDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusView audioStatusView, @NonNull ImageView backView,
      @NonNull ImageView backgroundView, @NonNull JDMediaBottomView bottomView,
      @NonNull QSSkinButtonView btnFollow, @NonNull JDCanTipView canTipView,
      @NonNull ImageView clockImageView, @NonNull TextView clockTextView,
      @NonNull ConstraintLayout clockView, @NonNull QMUILinearLayout commentShadow,
      @NonNull TextView downloadTextView, @NonNull QMUIRadiusImageView2 imageView,
      @NonNull ImageView infoImageView, @NonNull ConstraintLayout infoView,
      @NonNull AppCompatImageView ivShareIcon, @NonNull QMUIRoundLinearLayout layoutColumnInfo,
      @NonNull ImageView listImageView, @NonNull ConstraintLayout listView,
      @NonNull ConstraintLayout menuLayout, @NonNull LottieAnimationView optionBufferView,
      @NonNull AppCompatImageView optionForwardView, @NonNull LinearLayout optionLayout,
      @NonNull AppCompatImageView optionNextView, @NonNull AppCompatImageView optionPreviousView,
      @NonNull AppCompatImageView optionRewindView, @NonNull AppCompatImageView optionToggleView,
      @NonNull AppCompatTextView seekEndView, @NonNull ConstraintLayout seekLayout,
      @NonNull AppCompatTextView seekStartView, @NonNull SeekBar seekView,
      @NonNull ImageView speedImageView, @NonNull TextView speedTextView,
      @NonNull ConstraintLayout speedView, @NonNull QSStatusBar statusBar,
      @NonNull TextView titleView, @NonNull FrameLayout topBarLayout,
      @NonNull AppCompatTextView tvCategoryName) {
    // Plain field copies with no checks. Non-nullness relies on bind having checked every value
    // before this call.
    this.rootView = rootView;
    this.audioStatusView = audioStatusView;
    this.backView = backView;
    this.backgroundView = backgroundView;
    this.bottomView = bottomView;
    this.btnFollow = btnFollow;
    this.canTipView = canTipView;
    this.clockImageView = clockImageView;
    this.clockTextView = clockTextView;
    this.clockView = clockView;
    this.commentShadow = commentShadow;
    this.downloadTextView = downloadTextView;
    this.imageView = imageView;
    this.infoImageView = infoImageView;
    this.infoView = infoView;
    this.ivShareIcon = ivShareIcon;
    this.layoutColumnInfo = layoutColumnInfo;
    this.listImageView = listImageView;
    this.listView = listView;
    this.menuLayout = menuLayout;
    this.optionBufferView = optionBufferView;
    this.optionForwardView = optionForwardView;
    this.optionLayout = optionLayout;
    this.optionNextView = optionNextView;
    this.optionPreviousView = optionPreviousView;
    this.optionRewindView = optionRewindView;
    this.optionToggleView = optionToggleView;
    this.seekEndView = seekEndView;
    this.seekLayout = seekLayout;
    this.seekStartView = seekStartView;
    this.seekView = seekView;
    this.speedImageView = speedImageView;
    this.speedTextView = speedTextView;
    this.speedView = speedView;
    this.statusBar = statusBar;
    this.titleView = titleView;
    this.topBarLayout = topBarLayout;
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * without a cast, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false for attaching, so the root is inflated standalone and returned
   * unattached. The caller must place it somewhere, for example with setContentView.
   */
  @NonNull
  public static JdHomeActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater.inflate returns the parent
    // instead of the new view when attaching. Passing parent still lets the root's XML layout
    // parameters be resolved against it before the manual attach below.
    View root = inflater.inflate(R.layout.jd_home_activity_audio_detail, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    // With a null parent this line fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the inflated layout root whether or not it was attached, because
    // root is the inflated view, not the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all the required IDs and whose own class is
   * ConstraintLayout. It checks the IDs one by one in field order and stops at the first one
   * missing. Example: if backView is absent, the audioStatusView lookup succeeds, id becomes
   * R.id.backView, that lookup returns null, and control jumps past the constructor call to the
   * exception.
   */
  @NonNull
  public static JdHomeActivityAudioDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the ID that failed when a break leaves
    // the block; the error message reads it afterwards.
    int id;
    // The labeled block lets every failed lookup share one exit. A break skips the constructor
    // call and lands on the error path below the block.
    missingId: {
      id = R.id.audioStatusView;
      // ViewBindings.findChildViewById searches the views under rootView. The result type comes
      // from the local variable, so a view with a matching ID but an incompatible class fails with
      // a ClassCastException here rather than reaching the null check.
      StatusView audioStatusView = ViewBindings.findChildViewById(rootView, id);
      if (audioStatusView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      JDMediaBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      QSSkinButtonView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.canTipView;
      JDCanTipView canTipView = ViewBindings.findChildViewById(rootView, id);
      if (canTipView == null) {
        break missingId;
      }

      id = R.id.clockImageView;
      ImageView clockImageView = ViewBindings.findChildViewById(rootView, id);
      if (clockImageView == null) {
        break missingId;
      }

      id = R.id.clockTextView;
      TextView clockTextView = ViewBindings.findChildViewById(rootView, id);
      if (clockTextView == null) {
        break missingId;
      }

      id = R.id.clockView;
      ConstraintLayout clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.commentShadow;
      QMUILinearLayout commentShadow = ViewBindings.findChildViewById(rootView, id);
      if (commentShadow == null) {
        break missingId;
      }

      id = R.id.downloadTextView;
      TextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.infoView;
      ConstraintLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.ivShareIcon;
      AppCompatImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.layoutColumnInfo;
      QMUIRoundLinearLayout layoutColumnInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnInfo == null) {
        break missingId;
      }

      id = R.id.listImageView;
      ImageView listImageView = ViewBindings.findChildViewById(rootView, id);
      if (listImageView == null) {
        break missingId;
      }

      id = R.id.listView;
      ConstraintLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.optionBufferView;
      LottieAnimationView optionBufferView = ViewBindings.findChildViewById(rootView, id);
      if (optionBufferView == null) {
        break missingId;
      }

      id = R.id.optionForwardView;
      AppCompatImageView optionForwardView = ViewBindings.findChildViewById(rootView, id);
      if (optionForwardView == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.optionNextView;
      AppCompatImageView optionNextView = ViewBindings.findChildViewById(rootView, id);
      if (optionNextView == null) {
        break missingId;
      }

      id = R.id.optionPreviousView;
      AppCompatImageView optionPreviousView = ViewBindings.findChildViewById(rootView, id);
      if (optionPreviousView == null) {
        break missingId;
      }

      id = R.id.optionRewindView;
      AppCompatImageView optionRewindView = ViewBindings.findChildViewById(rootView, id);
      if (optionRewindView == null) {
        break missingId;
      }

      id = R.id.optionToggleView;
      AppCompatImageView optionToggleView = ViewBindings.findChildViewById(rootView, id);
      if (optionToggleView == null) {
        break missingId;
      }

      id = R.id.seekEndView;
      AppCompatTextView seekEndView = ViewBindings.findChildViewById(rootView, id);
      if (seekEndView == null) {
        break missingId;
      }

      id = R.id.seekLayout;
      ConstraintLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.seekStartView;
      AppCompatTextView seekStartView = ViewBindings.findChildViewById(rootView, id);
      if (seekStartView == null) {
        break missingId;
      }

      id = R.id.seekView;
      SeekBar seekView = ViewBindings.findChildViewById(rootView, id);
      if (seekView == null) {
        break missingId;
      }

      id = R.id.speedImageView;
      ImageView speedImageView = ViewBindings.findChildViewById(rootView, id);
      if (speedImageView == null) {
        break missingId;
      }

      id = R.id.speedTextView;
      TextView speedTextView = ViewBindings.findChildViewById(rootView, id);
      if (speedTextView == null) {
        break missingId;
      }

      id = R.id.speedView;
      ConstraintLayout speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      FrameLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Runs only after every lookup above returned non-null. The cast to ConstraintLayout comes
      // last, so a root of another type fails with a ClassCastException even when all child IDs
      // are present.
      return new JdHomeActivityAudioDetailBinding((ConstraintLayout) rootView, audioStatusView,
          backView, backgroundView, bottomView, btnFollow, canTipView, clockImageView, clockTextView,
          clockView, commentShadow, downloadTextView, imageView, infoImageView, infoView,
          ivShareIcon, layoutColumnInfo, listImageView, listView, menuLayout, optionBufferView,
          optionForwardView, optionLayout, optionNextView, optionPreviousView, optionRewindView,
          optionToggleView, seekEndView, seekLayout, seekStartView, seekView, speedImageView,
          speedTextView, speedView, statusBar, titleView, topBarLayout, tvCategoryName);
    }
    // Reached only by a break out of the labeled block, so id is the first required ID that could
    // not be found. getResourceName turns it into its readable name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so a message ends with a name such as
    // ...:id/backView. Callers see which view is missing instead of a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
