/*
 * Inflates the warn-dialog layout, or binds to one already inflated, and holds typed references to
 * nine of its views plus the LinearLayout root. Both inflate overloads end in bind, which looks up
 * each view by id in a fixed order. Only when every lookup succeeds does bind call the private
 * constructor, so no instance exists with a field unset. The one-argument inflate passes no parent
 * and never attaches.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdListenConnectWarnDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final QSSkinButtonView btWarnCancel;

  @NonNull
  public final QSSkinButtonView btWarnSure;

  @NonNull
  public final QSSkinConstraintLayout container;

  @NonNull
  public final QMUIRadiusImageView2 imgWarnAvatar;

  @NonNull
  public final AppCompatCheckBox listenListWarnCheck;

  @NonNull
  public final TextView textWarnContent;

  @NonNull
  public final TextView textWarnName;

  @NonNull
  public final QSSkinLinearLayout topView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored argument is non-null.
   */
  private JdListenConnectWarnDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull QSSkinButtonView btWarnCancel,
      @NonNull QSSkinButtonView btWarnSure, @NonNull QSSkinConstraintLayout container,
      @NonNull QMUIRadiusImageView2 imgWarnAvatar, @NonNull AppCompatCheckBox listenListWarnCheck,
      @NonNull TextView textWarnContent, @NonNull TextView textWarnName,
      @NonNull QSSkinLinearLayout topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btWarnCancel = btWarnCancel;
    this.btWarnSure = btWarnSure;
    this.container = container;
    this.imgWarnAvatar = imgWarnAvatar;
    this.listenListWarnCheck = listenListWarnCheck;
    this.textWarnContent = textWarnContent;
    this.textWarnName = textWarnName;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenConnectWarnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenConnectWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root rather than
    // the parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.jd_listen_connect_warn_dialog, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenConnectWarnDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any break jumps past the return to the throw below. For example, with bottomView found but
    // btWarnCancel absent, id is R.id.btWarnCancel at the break, and that name is reported. Only
    // the first missing view in this order is named.
    missingId: {
      id = R.id.bottomView;
      // Searches the root's descendants, not the root itself, and yields null when no view carries
      // this id.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btWarnCancel;
      QSSkinButtonView btWarnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btWarnCancel == null) {
        break missingId;
      }

      id = R.id.btWarnSure;
      QSSkinButtonView btWarnSure = ViewBindings.findChildViewById(rootView, id);
      if (btWarnSure == null) {
        break missingId;
      }

      id = R.id.container;
      QSSkinConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgWarnAvatar;
      QMUIRadiusImageView2 imgWarnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgWarnAvatar == null) {
        break missingId;
      }

      id = R.id.listenListWarnCheck;
      AppCompatCheckBox listenListWarnCheck = ViewBindings.findChildViewById(rootView, id);
      if (listenListWarnCheck == null) {
        break missingId;
      }

      id = R.id.textWarnContent;
      TextView textWarnContent = ViewBindings.findChildViewById(rootView, id);
      if (textWarnContent == null) {
        break missingId;
      }

      id = R.id.textWarnName;
      TextView textWarnName = ViewBindings.findChildViewById(rootView, id);
      if (textWarnName == null) {
        break missingId;
      }

      id = R.id.topView;
      QSSkinLinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException even when all nine children were found.
      return new JdListenConnectWarnDialogBinding((LinearLayout) rootView, bottomView, btWarnCancel,
          btWarnSure, container, imgWarnAvatar, listenListWarnCheck, textWarnContent, textWarnName,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
