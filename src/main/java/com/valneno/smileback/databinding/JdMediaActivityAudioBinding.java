/*
 * Binds the jd_media_activity_audio layout, whose root is a ConstraintLayout, to 30 typed child
 * views. inflate creates the view from that layout and passes it to bind. bind can also be called
 * on an existing view. bind looks up every child by id, in the same order the fields are declared.
 * Only when all 30 are found does it call the private constructor, which stores them in final
 * public fields. Callers then reach each view directly and the root through getRoot. A single
 * absent id makes the whole bind fail, so the layout must contain every one of these ids.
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
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdMediaActivityAudioBinding implements ViewBinding {
  /**
   * The root is held privately and handed out by getRoot as its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView backgroundView;

  /**
   * The clock, download and speed fields each come as an ImageView, a TextView and a
   * ConstraintLayout container. The list group has only an image and a container, with no text
   * field.
   */
  @NonNull
  public final ImageView clockImageView;

  @NonNull
  public final TextView clockTextView;

  /**
   * clockView is bound as a field of its own, but bind looks up clockImageView and clockTextView
   * from rootView, not from inside clockView.
   */
  @NonNull
  public final ConstraintLayout clockView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final TextView downloadTextView;

  @NonNull
  public final ConstraintLayout downloadView;

  /**
   * imageView has its own class, unlike backgroundView and the other ImageView fields, so it needs
   * a matching element in the layout or bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final ImageView listImageView;

  @NonNull
  public final ConstraintLayout listView;

  @NonNull
  public final ConstraintLayout menuLayout;

  /**
   * optionBufferView is a LottieAnimationView, while the other option* controls are
   * AppCompatImageView, so it is the only one of them typed for animation calls.
   */
  @NonNull
  public final LottieAnimationView optionBufferView;

  @NonNull
  public final AppCompatImageView optionForwardView;

  /**
   * optionLayout is the only LinearLayout field; each option control has its own field, so callers
   * never need to search inside it.
   */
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

  /**
   * seekStartView and seekEndView are AppCompatTextView, a different declared type from the plain
   * TextView fields such as clockTextView.
   */
  @NonNull
  public final AppCompatTextView seekEndView;

  @NonNull
  public final ConstraintLayout seekLayout;

  @NonNull
  public final AppCompatTextView seekStartView;

  /**
   * Range and progress of seekView are not touched here, so the values set in the layout stay
   * until a caller changes them.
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
   * statusBar is a QSStatusBar and topBarLayout a FrameLayout; both are required like every other
   * field, so a layout variant without them cannot be bound.
   */
  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout topBarLayout;

  /**
   * Parameters follow field order, and several share a type (seven ImageView, five
   * ConstraintLayout, five AppCompatImageView). Swapping two of the same type still compiles, so
   * the call in bind must keep this order.
   */
  private JdMediaActivityAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull ImageView backgroundView,
      @NonNull ImageView clockImageView, @NonNull TextView clockTextView,
      @NonNull ConstraintLayout clockView, @NonNull TextView detailView,
      @NonNull ImageView downloadImageView, @NonNull TextView downloadTextView,
      @NonNull ConstraintLayout downloadView, @NonNull QMUIRadiusImageView2 imageView,
      @NonNull ImageView listImageView, @NonNull ConstraintLayout listView,
      @NonNull ConstraintLayout menuLayout, @NonNull LottieAnimationView optionBufferView,
      @NonNull AppCompatImageView optionForwardView, @NonNull LinearLayout optionLayout,
      @NonNull AppCompatImageView optionNextView, @NonNull AppCompatImageView optionPreviousView,
      @NonNull AppCompatImageView optionRewindView, @NonNull AppCompatImageView optionToggleView,
      @NonNull AppCompatTextView seekEndView, @NonNull ConstraintLayout seekLayout,
      @NonNull AppCompatTextView seekStartView, @NonNull SeekBar seekView,
      @NonNull ImageView speedImageView, @NonNull TextView speedTextView,
      @NonNull ConstraintLayout speedView, @NonNull QSStatusBar statusBar,
      @NonNull TextView titleView, @NonNull FrameLayout topBarLayout) {
    // Plain reference copies; the constructor does not inspect or change any view.
    this.rootView = rootView;
    this.backView = backView;
    this.backgroundView = backgroundView;
    this.clockImageView = clockImageView;
    this.clockTextView = clockTextView;
    this.clockView = clockView;
    this.detailView = detailView;
    this.downloadImageView = downloadImageView;
    this.downloadTextView = downloadTextView;
    this.downloadView = downloadView;
    this.imageView = imageView;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without a parent, so it has no parent layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params; the inflater never attaches, so
    // the root is added at most once, by the step below.
    View root = inflater.inflate(R.layout.jd_media_activity_audio, parent, false);
    if (attachToParent) {
      // Runs before bind. If bind then throws, the half-bound root remains a child of parent. A
      // null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaActivityAudioBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still in "id".
    int id;
    missingId: {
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

      // A child with this id that is not a ConstraintLayout throws ClassCastException at this
      // assignment, not the missing-view error.
      id = R.id.clockView;
      ConstraintLayout clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.detailView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.downloadImageView;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.downloadTextView;
      TextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextView == null) {
        break missingId;
      }

      id = R.id.downloadView;
      ConstraintLayout downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // The id must name a LottieAnimationView in the layout; a plain ImageView with this id fails
      // here with ClassCastException.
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

      // Only the presence and class of the SeekBar are checked; no listener or range is set during
      // binding.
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

      // Last lookup; reaching the return below means every one of the 30 fields is non-null.
      id = R.id.topBarLayout;
      FrameLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // The root cast happens only now, so a non-ConstraintLayout root surfaces as
      // ClassCastException only after all children resolve.
      return new JdMediaActivityAudioBinding((ConstraintLayout) rootView, backView, backgroundView,
          clockImageView, clockTextView, clockView, detailView, downloadImageView, downloadTextView,
          downloadView, imageView, listImageView, listView, menuLayout, optionBufferView,
          optionForwardView, optionLayout, optionNextView, optionPreviousView, optionRewindView,
          optionToggleView, seekEndView, seekLayout, seekStartView, seekView, speedImageView,
          speedTextView, speedView, statusBar, titleView, topBarLayout);
    }
    // Turns the id left by the failed lookup into its full resource name, for example one ending
    // in ":id/optionNextView", using rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
