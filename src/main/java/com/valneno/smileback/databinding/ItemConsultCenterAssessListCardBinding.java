/*
 * Binds the status and task views of an assess-list card that is inflated straight into a caller's
 * container. Its one inflate overload adds the layout's content into parent and then binds parent
 * itself. As a result, getRoot returns that container and not a view created for this layout. bind
 * looks up twelve views in a fixed order: two dash lines, the status frame, animation, mark and
 * icon, and the task info block with its arrow, description, divider, icon and name. It throws on
 * the first one missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valneno.module.consult.detail.view.JDDashLineView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Objects;

public final class ItemConsultCenterAssessListCardBinding implements ViewBinding {
  /**
   * Typed as plain View because, after inflate, it is the caller's container, and this layout does
   * not fix that container's type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final JDDashLineView dashLineBottom;

  @NonNull
  public final JDDashLineView dashLineTop;

  @NonNull
  public final FrameLayout layoutStatusIcon;

  @NonNull
  public final QMUIConstraintLayout layoutTaskInfo;

  @NonNull
  public final LottieAnimationView statusAnim;

  @NonNull
  public final QMUIRadiusImageView2 statusAnimMark;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatImageView taskArrow;

  @NonNull
  public final AppCompatTextView taskDesc;

  @NonNull
  public final AppCompatImageView taskDivider;

  @NonNull
  public final AppCompatImageView taskIcon;

  @NonNull
  public final AppCompatTextView taskName;

  /**
   * Private; instances come only from bind after every view has been found.
   */
  private ItemConsultCenterAssessListCardBinding(@NonNull View rootView,
      @NonNull JDDashLineView dashLineBottom, @NonNull JDDashLineView dashLineTop,
      @NonNull FrameLayout layoutStatusIcon, @NonNull QMUIConstraintLayout layoutTaskInfo,
      @NonNull LottieAnimationView statusAnim, @NonNull QMUIRadiusImageView2 statusAnimMark,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatImageView taskArrow,
      @NonNull AppCompatTextView taskDesc, @NonNull AppCompatImageView taskDivider,
      @NonNull AppCompatImageView taskIcon, @NonNull AppCompatTextView taskName) {
    this.rootView = rootView;
    this.dashLineBottom = dashLineBottom;
    this.dashLineTop = dashLineTop;
    this.layoutStatusIcon = layoutStatusIcon;
    this.layoutTaskInfo = layoutTaskInfo;
    this.statusAnim = statusAnim;
    this.statusAnimMark = statusAnimMark;
    this.statusIcon = statusIcon;
    this.taskArrow = taskArrow;
    this.taskDesc = taskDesc;
    this.taskDivider = taskDivider;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container passed to inflate, or whatever view was passed to bind, so it may hold
    // views besides this card's.
    return rootView;
  }

  @NonNull
  public static ItemConsultCenterAssessListCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent, because the content has to
    // go into an existing container.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent,
    // so no addView follows.
    inflater.inflate(R.layout.item_consult_center_assess_list_card, parent);
    // Binds the parent, not the inflated content, so every lookup runs under the whole container.
    // A container that already holds views with these ids can supply those views instead.
    return bind(parent);
  }

  @NonNull
  public static ItemConsultCenterAssessListCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Twelve lookups in declaration order. The first null leaves this block with id still set to
    // that view's id, so later views are never searched.
    missingId: {
      id = R.id.dash_line_bottom;
      JDDashLineView dashLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dashLineBottom == null) {
        break missingId;
      }

      id = R.id.dash_line_top;
      JDDashLineView dashLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dashLineTop == null) {
        break missingId;
      }

      id = R.id.layout_status_icon;
      FrameLayout layoutStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusIcon == null) {
        break missingId;
      }

      id = R.id.layout_task_info;
      QMUIConstraintLayout layoutTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskInfo == null) {
        break missingId;
      }

      id = R.id.status_anim;
      LottieAnimationView statusAnim = ViewBindings.findChildViewById(rootView, id);
      if (statusAnim == null) {
        break missingId;
      }

      id = R.id.status_anim_mark;
      QMUIRadiusImageView2 statusAnimMark = ViewBindings.findChildViewById(rootView, id);
      if (statusAnimMark == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.task_arrow;
      AppCompatImageView taskArrow = ViewBindings.findChildViewById(rootView, id);
      if (taskArrow == null) {
        break missingId;
      }

      id = R.id.task_desc;
      AppCompatTextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.task_divider;
      AppCompatImageView taskDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskDivider == null) {
        break missingId;
      }

      id = R.id.task_icon;
      AppCompatImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.task_name;
      AppCompatTextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // No cast is needed here, since the root is kept as View whatever the container type is.
      return new ItemConsultCenterAssessListCardBinding(rootView, dashLineBottom, dashLineTop,
          layoutStatusIcon, layoutTaskInfo, statusAnim, statusAnimMark, statusIcon, taskArrow,
          taskDesc, taskDivider, taskIcon, taskName);
    }
    // Only reached through a break. For example, if the status animation is missing, id is
    // R.id.status_anim and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
