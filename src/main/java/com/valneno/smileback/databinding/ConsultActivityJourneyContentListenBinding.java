/*
 * Binds the journey content listen layout, whose root is a QMUIFrameLayout. It exposes the audio
 * seek bar, the close, listen-read and toggle images, the status view, and the done and name text
 * views. inflate creates the tree from R.layout.consult_activity_journey_content_listen and passes
 * the root to bind. bind looks up each child by id in a fixed order and either builds the binding
 * or throws naming the first missing view.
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

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.home.detail.view.JDAudioSeekBar;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ConsultActivityJourneyContentListenBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  @NonNull
  public final JDAudioSeekBar audioSeekBar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivListenRead;

  @NonNull
  public final AppCompatImageView ivToggleView;

  @NonNull
  public final StatusView statusJourneyListen;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvListenName;

  /**
   * Private, so a binding can only be built by bind after every lookup succeeded; the seven views
   * are stored once and the fields stay final.
   */
  private ConsultActivityJourneyContentListenBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull JDAudioSeekBar audioSeekBar, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivListenRead, @NonNull AppCompatImageView ivToggleView,
      @NonNull StatusView statusJourneyListen, @NonNull AppCompatTextView tvDone,
      @NonNull AppCompatTextView tvListenName) {
    this.rootView = rootView;
    this.audioSeekBar = audioSeekBar;
    this.ivClose = ivClose;
    this.ivListenRead = ivListenRead;
    this.ivToggleView = ivToggleView;
    this.statusJourneyListen = statusJourneyListen;
    this.tvDone = tvDone;
    this.tvListenName = tvListenName;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    // Returns the QMUIFrameLayout root itself, the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ConsultActivityJourneyContentListenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given container layout params; the caller
    // must place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityJourneyContentListenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params for the root; attachment is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_activity_journey_content_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityJourneyContentListenBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Views are searched in the order audioSeekBar, ivClose, ivListenRead, ivToggleView,
    // statusJourneyListen, tvDone, tvListenName, and the block is left at the first null; if both
    // ivClose and tvDone are missing, only ivClose is reported.
    missingId: {
      id = R.id.audioSeekBar;
      // The lookup casts to the declared type, so the layout's audioSeekBar view must be a
      // JDAudioSeekBar or this assignment throws ClassCastException.
      JDAudioSeekBar audioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivListenRead;
      AppCompatImageView ivListenRead = ViewBindings.findChildViewById(rootView, id);
      if (ivListenRead == null) {
        break missingId;
      }

      id = R.id.ivToggleView;
      AppCompatImageView ivToggleView = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleView == null) {
        break missingId;
      }

      id = R.id.statusJourneyListen;
      StatusView statusJourneyListen = ViewBindings.findChildViewById(rootView, id);
      if (statusJourneyListen == null) {
        break missingId;
      }

      id = R.id.tvDone;
      AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvListenName;
      AppCompatTextView tvListenName = ViewBindings.findChildViewById(rootView, id);
      if (tvListenName == null) {
        break missingId;
      }

      // Runs only when all seven children were found; the cast requires the layout's root to be a
      // QMUIFrameLayout.
      return new ConsultActivityJourneyContentListenBinding((QMUIFrameLayout) rootView, audioSeekBar,
          ivClose, ivListenRead, ivToggleView, statusJourneyListen, tvDone, tvListenName);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
