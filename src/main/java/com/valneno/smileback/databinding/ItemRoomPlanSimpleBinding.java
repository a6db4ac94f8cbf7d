/*
 * Binds item_room_plan_simple, a QSSkinConstraintLayout whose nine children include skinned texts,
 * images, a button, a frame, a nested constraint layout and a plain View. inflate builds the tree,
 * and bind resolves the nine children by id, in order, into the public fields. Every field's id
 * differs from its name; for example, anchor comes from always and popMessage from pop_btn. So
 * bind alone says which view each field holds. A missing view aborts with a NullPointerException
 * naming its id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * getRoot returns the root as QSSkinConstraintLayout, the type bind casts it to.
 */
public final class ItemRoomPlanSimpleBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * anchor is typed as plain View, so bind accepts any view type under that id.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final QSSkinButtonView btnDetail;

  @NonNull
  public final QSSkinFrameLayout layoutPop;

  @NonNull
  public final QSSkinImageView planArrow;

  @NonNull
  public final QSSkinConstraintLayout planBox;

  @NonNull
  public final QSSkinTextView planTime;

  @NonNull
  public final QSSkinTextView planTitle;

  @NonNull
  public final QSSkinImageView popClose;

  @NonNull
  public final QSSkinTextView popMessage;

  private ItemRoomPlanSimpleBinding(@NonNull QSSkinConstraintLayout rootView, @NonNull View anchor,
      @NonNull QSSkinButtonView btnDetail, @NonNull QSSkinFrameLayout layoutPop,
      @NonNull QSSkinImageView planArrow, @NonNull QSSkinConstraintLayout planBox,
      @NonNull QSSkinTextView planTime, @NonNull QSSkinTextView planTitle,
      @NonNull QSSkinImageView popClose, @NonNull QSSkinTextView popMessage) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.btnDetail = btnDetail;
    this.layoutPop = layoutPop;
    this.planArrow = planArrow;
    this.planBox = planBox;
    this.planTime = planTime;
    this.planTitle = planTitle;
    this.popClose = popClose;
    this.popMessage = popMessage;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomPlanSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomPlanSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_room_plan_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomPlanSimpleBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named.
    int id;
    // Nine lookups run in order from always to pop_btn, and the first null breaks out with id
    // still set to that lookup. For example, a tree lacking point_num stops at the eighth step and
    // reports point_num.
    missingId: {
      id = R.id.always;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.btn_divider;
      QSSkinButtonView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.layout_note_box;
      QSSkinFrameLayout layoutPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPop == null) {
        break missingId;
      }

      id = R.id.pingpp_button_success;
      QSSkinImageView planArrow = ViewBindings.findChildViewById(rootView, id);
      if (planArrow == null) {
        break missingId;
      }

      id = R.id.pingpp_layout_main;
      // The search covers the root's children and their descendants, so planBox is a nested
      // QSSkinConstraintLayout separate from rootView even though both have the same type.
      QSSkinConstraintLayout planBox = ViewBindings.findChildViewById(rootView, id);
      if (planBox == null) {
        break missingId;
      }

      id = R.id.pingpp_progressbar;
      QSSkinTextView planTime = ViewBindings.findChildViewById(rootView, id);
      if (planTime == null) {
        break missingId;
      }

      id = R.id.pingpp_title;
      QSSkinTextView planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.point_num;
      QSSkinImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.pop_btn;
      QSSkinTextView popMessage = ViewBindings.findChildViewById(rootView, id);
      if (popMessage == null) {
        break missingId;
      }

      // All nine references are non-null here, and the cast needs the root to be a
      // QSSkinConstraintLayout or it throws ClassCastException.
      return new ItemRoomPlanSimpleBinding((QSSkinConstraintLayout) rootView, anchor, btnDetail,
          layoutPop, planArrow, planBox, planTime, planTitle, popClose, popMessage);
    }
    // The message is built from the resource name of the id that failed, so it shows the layout id
    // rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
