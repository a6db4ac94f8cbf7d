/*
 * Binds the views of the jd_audio_list_dialog layout to typed final fields so callers reach them
 * without their own lookups. Both inflate overloads end in bind, and a caller may also hand an
 * already inflated root straight to bind. bind looks up each required child by ID in a fixed
 * order. It either builds the holder with all thirteen children plus the root, or throws naming
 * the first ID it could not find. Once built, the object holds only final references and never
 * repeats a lookup.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinSwitchView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdAudioListDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * QMUILinearLayout; bind casts the passed root to this type, so a root of any other class fails
   * with ClassCastException.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final RecyclerView jdAudioList;

  @NonNull
  public final QSSkinSwitchView jdAudioListAuto;

  @NonNull
  public final FrameLayout jdAudioListBottom;

  @NonNull
  public final QSSkinButtonView jdAudioListClose;

  @NonNull
  public final QSSkinTextView jdAudioListDownload;

  @NonNull
  public final QSSkinTextView jdAudioListDownloadCancel;

  @NonNull
  public final ConstraintLayout jdAudioListDownloadControl;

  @NonNull
  public final QSSkinButtonView jdAudioListDownloadEnter;

  @NonNull
  public final LinearLayout jdAudioListDownloadSelect;

  @NonNull
  public final QSSkinImageView jdAudioListDownloadSelectIcon;

  @NonNull
  public final AppCompatTextView jdAudioListDownloadSelectTitle;

  @NonNull
  public final ConstraintLayout jdAudioListNav;

  @NonNull
  public final AppCompatTextView jdAudioListTitle;

  /**
   * Private, so a binding can only come from bind, which passes each argument only after checking
   * it is non-null.
   */
  private JdAudioListDialogBinding(@NonNull QMUILinearLayout rootView,
      @NonNull RecyclerView jdAudioList, @NonNull QSSkinSwitchView jdAudioListAuto,
      @NonNull FrameLayout jdAudioListBottom, @NonNull QSSkinButtonView jdAudioListClose,
      @NonNull QSSkinTextView jdAudioListDownload,
      @NonNull QSSkinTextView jdAudioListDownloadCancel,
      @NonNull ConstraintLayout jdAudioListDownloadControl,
      @NonNull QSSkinButtonView jdAudioListDownloadEnter,
      @NonNull LinearLayout jdAudioListDownloadSelect,
      @NonNull QSSkinImageView jdAudioListDownloadSelectIcon,
      @NonNull AppCompatTextView jdAudioListDownloadSelectTitle,
      @NonNull ConstraintLayout jdAudioListNav, @NonNull AppCompatTextView jdAudioListTitle) {
    this.rootView = rootView;
    this.jdAudioList = jdAudioList;
    this.jdAudioListAuto = jdAudioListAuto;
    this.jdAudioListBottom = jdAudioListBottom;
    this.jdAudioListClose = jdAudioListClose;
    this.jdAudioListDownload = jdAudioListDownload;
    this.jdAudioListDownloadCancel = jdAudioListDownloadCancel;
    this.jdAudioListDownloadControl = jdAudioListDownloadControl;
    this.jdAudioListDownloadEnter = jdAudioListDownloadEnter;
    this.jdAudioListDownloadSelect = jdAudioListDownloadSelect;
    this.jdAudioListDownloadSelectIcon = jdAudioListDownloadSelectIcon;
    this.jdAudioListDownloadSelectTitle = jdAudioListDownloadSelectTitle;
    this.jdAudioListNav = jdAudioListNav;
    this.jdAudioListTitle = jdAudioListTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static JdAudioListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdAudioListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lends its layout parameters,
    // while attaching is done separately below. This way bind receives the layout's own root
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.jd_audio_list_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdAudioListDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block is left by break at the first null lookup, with id still holding that
    // view's ID; only a full pass reaches the return inside it. For example, if
    // jd_audio_list_bottom is absent, the third check breaks, the ten later lookups are skipped,
    // and id equals R.id.jd_audio_list_bottom when the exception is built.
    missingId: {
      id = R.id.jd_audio_list;
      RecyclerView jdAudioList = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioList == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_auto;
      QSSkinSwitchView jdAudioListAuto = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListAuto == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_bottom;
      FrameLayout jdAudioListBottom = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListBottom == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_close;
      QSSkinButtonView jdAudioListClose = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListClose == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_download;
      QSSkinTextView jdAudioListDownload = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListDownload == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_download_cancel;
      QSSkinTextView jdAudioListDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListDownloadCancel == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_download_control;
      ConstraintLayout jdAudioListDownloadControl = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListDownloadControl == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_download_enter;
      QSSkinButtonView jdAudioListDownloadEnter = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListDownloadEnter == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_download_select;
      LinearLayout jdAudioListDownloadSelect = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListDownloadSelect == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_download_select_icon;
      QSSkinImageView jdAudioListDownloadSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListDownloadSelectIcon == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_download_select_title;
      AppCompatTextView jdAudioListDownloadSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListDownloadSelectTitle == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_nav;
      ConstraintLayout jdAudioListNav = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListNav == null) {
        break missingId;
      }

      id = R.id.jd_audio_list_title;
      AppCompatTextView jdAudioListTitle = ViewBindings.findChildViewById(rootView, id);
      if (jdAudioListTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast assumes the layout's top
      // element is a QMUILinearLayout.
      return new JdAudioListDialogBinding((QMUILinearLayout) rootView, jdAudioList, jdAudioListAuto,
          jdAudioListBottom, jdAudioListClose, jdAudioListDownload, jdAudioListDownloadCancel,
          jdAudioListDownloadControl, jdAudioListDownloadEnter, jdAudioListDownloadSelect,
          jdAudioListDownloadSelectIcon, jdAudioListDownloadSelectTitle, jdAudioListNav,
          jdAudioListTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message shows
    // which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and both inflate overloads never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
