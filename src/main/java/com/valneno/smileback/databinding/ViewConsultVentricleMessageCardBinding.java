/*
 * Holds typed references to the seven child views of the view_consult_ventricle_message_card
 * layout, together with its QMUIConstraintLayout root. The inflate methods inflate that layout and
 * pass the resulting root to bind. bind looks up each child by id and calls the private
 * constructor only once every lookup has succeeded, so a binding is never built with a missing
 * field. A caller either inflates through this class or hands an already inflated root to bind,
 * then uses the public final fields directly instead of calling findViewById again.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewConsultVentricleMessageCardBinding implements ViewBinding {
  /**
   * Kept as QMUIConstraintLayout so that getRoot can return that type; bind casts the root to it
   * before construction.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView intakeVentricleMsgShow;

  @NonNull
  public final QMUIRadiusImageView2 ivCMIcon;

  @NonNull
  public final QMUILinearLayout layoutUnreadCount;

  @NonNull
  public final AppCompatTextView tvCMName;

  @NonNull
  public final AppCompatTextView tvIntakeVentricleMsgTimeShow;

  @NonNull
  public final AppCompatTextView tvUnreadCount;

  @NonNull
  public final AppCompatImageView typeIcon;

  /**
   * Reached only from bind, after all seven lookups have returned views, so every field it stores
   * is non-null.
   */
  private ViewConsultVentricleMessageCardBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView intakeVentricleMsgShow, @NonNull QMUIRadiusImageView2 ivCMIcon,
      @NonNull QMUILinearLayout layoutUnreadCount, @NonNull AppCompatTextView tvCMName,
      @NonNull AppCompatTextView tvIntakeVentricleMsgTimeShow,
      @NonNull AppCompatTextView tvUnreadCount, @NonNull AppCompatImageView typeIcon) {
    this.rootView = rootView;
    this.intakeVentricleMsgShow = intakeVentricleMsgShow;
    this.ivCMIcon = ivCMIcon;
    this.layoutUnreadCount = layoutUnreadCount;
    this.tvCMName = tvCMName;
    this.tvIntakeVentricleMsgTimeShow = tvIntakeVentricleMsgTimeShow;
    this.tvUnreadCount = tvUnreadCount;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ViewConsultVentricleMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultVentricleMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root. Attaching, when asked, is done by addView below, and with attachToParent true
    // a null parent makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.view_consult_ventricle_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultVentricleMessageCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.intakeVentricleMsgShow;
      AppCompatTextView intakeVentricleMsgShow = ViewBindings.findChildViewById(rootView, id);
      if (intakeVentricleMsgShow == null) {
        break missingId;
      }

      id = R.id.ivCMIcon;
      QMUIRadiusImageView2 ivCMIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCMIcon == null) {
        break missingId;
      }

      id = R.id.layoutUnreadCount;
      QMUILinearLayout layoutUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvCMName;
      AppCompatTextView tvCMName = ViewBindings.findChildViewById(rootView, id);
      if (tvCMName == null) {
        break missingId;
      }

      id = R.id.tvIntakeVentricleMsgTimeShow;
      AppCompatTextView tvIntakeVentricleMsgTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakeVentricleMsgTimeShow == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      AppCompatTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.type_icon;
      AppCompatImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a root of another view type
      // throws ClassCastException here rather than reporting a missing id.
      return new ViewConsultVentricleMessageCardBinding((QMUIConstraintLayout) rootView,
          intakeVentricleMsgShow, ivCMIcon, layoutUnreadCount, tvCMName,
          tvIntakeVentricleMsgTimeShow, tvUnreadCount, typeIcon);
    }
    // Reached only by a break, so id is the first lookup that returned null, and its full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
