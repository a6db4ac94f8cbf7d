/*
 * Binds the views of the listener_record_item layout to public typed fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, which looks up sixteen child views
 * in a fixed order and passes them, with the cast root, to the private constructor. If any child
 * is absent, bind throws a NullPointerException naming that child's resource id and never returns
 * a partial binding. An instance holds nothing but these final references to one inflated view
 * tree.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ListenerRecordItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * QMUIConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Each public field below is a child view found by id in bind; none is null once a binding
   * exists, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final QSSkinButtonView callbackView;

  @NonNull
  public final TextView feedbackView;

  @NonNull
  public final QSSkinButtonView filingView;

  @NonNull
  public final LinearLayout flagLayout;

  @NonNull
  public final QSSkinButtonView flagView;

  @NonNull
  public final LinearLayout layoutRecordDuration;

  @NonNull
  public final LinearLayout layoutRecordId;

  @NonNull
  public final LinearLayout layoutRecordTime;

  @NonNull
  public final LinearLayout layoutRecordUserName;

  @NonNull
  public final View lineView;

  @NonNull
  public final QMUIRadiusImageView listenerRecordAvatar;

  @NonNull
  public final AppCompatTextView listenerRecordCount;

  @NonNull
  public final AppCompatTextView listenerRecordDuration;

  @NonNull
  public final AppCompatTextView listenerRecordId;

  @NonNull
  public final AppCompatTextView listenerRecordState;

  @NonNull
  public final AppCompatTextView listenerRecordUserName;

  /**
   * Private, so bind is the only way to get an instance; it stores the views as given and checks
   * nothing itself.
   */
  private ListenerRecordItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QSSkinButtonView callbackView, @NonNull TextView feedbackView,
      @NonNull QSSkinButtonView filingView, @NonNull LinearLayout flagLayout,
      @NonNull QSSkinButtonView flagView, @NonNull LinearLayout layoutRecordDuration,
      @NonNull LinearLayout layoutRecordId, @NonNull LinearLayout layoutRecordTime,
      @NonNull LinearLayout layoutRecordUserName, @NonNull View lineView,
      @NonNull QMUIRadiusImageView listenerRecordAvatar,
      @NonNull AppCompatTextView listenerRecordCount,
      @NonNull AppCompatTextView listenerRecordDuration,
      @NonNull AppCompatTextView listenerRecordId,
      @NonNull AppCompatTextView listenerRecordState,
      @NonNull AppCompatTextView listenerRecordUserName) {
    this.rootView = rootView;
    this.callbackView = callbackView;
    this.feedbackView = feedbackView;
    this.filingView = filingView;
    this.flagLayout = flagLayout;
    this.flagView = flagView;
    this.layoutRecordDuration = layoutRecordDuration;
    this.layoutRecordId = layoutRecordId;
    this.layoutRecordTime = layoutRecordTime;
    this.layoutRecordUserName = layoutRecordUserName;
    this.lineView = lineView;
    this.listenerRecordAvatar = listenerRecordAvatar;
    this.listenerRecordCount = listenerRecordCount;
    this.listenerRecordDuration = listenerRecordDuration;
    this.listenerRecordId = listenerRecordId;
    this.listenerRecordState = listenerRecordState;
    this.listenerRecordUserName = listenerRecordUserName;
  }

  /**
   * Narrows the return type from the plain View that ViewBinding declares to the root's concrete
   * layout class.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ListenerRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenerRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which bind needs for its cast; parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.listener_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a required child throws even though its root
    // was already added to parent.
    return bind(root);
  }

  @NonNull
  public static ListenerRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Because lookups stop at the first failure, the order decides which child is reported: if
    // both flagView and listenerRecordState are absent, the break fires at flagView and later ids
    // are never assigned.
    missingId: {
      id = R.id.callbackView;
      QSSkinButtonView callbackView = ViewBindings.findChildViewById(rootView, id);
      if (callbackView == null) {
        break missingId;
      }

      id = R.id.feedbackView;
      TextView feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.filingView;
      QSSkinButtonView filingView = ViewBindings.findChildViewById(rootView, id);
      if (filingView == null) {
        break missingId;
      }

      id = R.id.flagLayout;
      LinearLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.flagView;
      QSSkinButtonView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.layout_record_duration;
      LinearLayout layoutRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordDuration == null) {
        break missingId;
      }

      id = R.id.layout_record_id;
      LinearLayout layoutRecordId = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordId == null) {
        break missingId;
      }

      id = R.id.layout_record_time;
      LinearLayout layoutRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordTime == null) {
        break missingId;
      }

      id = R.id.layout_record_user_name;
      LinearLayout layoutRecordUserName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordUserName == null) {
        break missingId;
      }

      // This id resolves through the com.valneno.module.msg R class, not this module's.
      // Renaming it there breaks this lookup.
      id = com.valneno.module.msg.R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.listener_record_avatar;
      QMUIRadiusImageView listenerRecordAvatar = ViewBindings.findChildViewById(rootView, id);
      if (listenerRecordAvatar == null) {
        break missingId;
      }

      id = R.id.listener_record_count;
      AppCompatTextView listenerRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (listenerRecordCount == null) {
        break missingId;
      }

      id = R.id.listener_record_duration;
      AppCompatTextView listenerRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (listenerRecordDuration == null) {
        break missingId;
      }

      id = R.id.listener_record_id;
      AppCompatTextView listenerRecordId = ViewBindings.findChildViewById(rootView, id);
      if (listenerRecordId == null) {
        break missingId;
      }

      id = R.id.listener_record_state;
      AppCompatTextView listenerRecordState = ViewBindings.findChildViewById(rootView, id);
      if (listenerRecordState == null) {
        break missingId;
      }

      id = R.id.listener_record_user_name;
      AppCompatTextView listenerRecordUserName = ViewBindings.findChildViewById(rootView, id);
      if (listenerRecordUserName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast happens here, after the child
      // checks.
      return new ListenerRecordItemBinding((QMUIConstraintLayout) rootView, callbackView,
          feedbackView, filingView, flagLayout, flagView, layoutRecordDuration, layoutRecordId,
          layoutRecordTime, layoutRecordUserName, lineView, listenerRecordAvatar,
          listenerRecordCount, listenerRecordDuration, listenerRecordId, listenerRecordState,
          listenerRecordUserName);
    }
    // getResourceName renders the int id as package:type/entry, so a missing flagLayout gives a
    // message ending in id/flagLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
