/*
 * Binds the fragment_consult_room layout, whose skinned ConstraintLayout root holds a room list
 * with refresh and status views plus a feedback area made of a container, a text, a close icon and
 * a commit button. Either inflate overload creates the tree and passes it to bind. bind resolves
 * all seven children by id and throws on the first one missing, so a returned binding never holds
 * a null view. Each field is final, so the same views serve every later access. getRoot returns
 * the root with its skinned type, letting callers use skin-specific methods without casting.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRecyclerView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentConsultRoomBinding implements ViewBinding {
  /**
   * Typed as QSSkinConstraintLayout rather than plain View, so getRoot hands back that concrete
   * type.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Feedback-area views come first in bind's lookup order: commit button, close icon, container,
   * then text last.
   */
  @NonNull
  public final QSSkinButtonView btnFeedbackCommit;

  @NonNull
  public final AppCompatImageView ivFeedbackClose;

  @NonNull
  public final QSSkinLinearLayout layoutFeedback;

  /**
   * Refresh container for the room list; rvRoom and statusView are separate lookups from the same
   * root.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final QSSkinRecyclerView rvRoom;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView tvFeedbackText;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentConsultRoomBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnFeedbackCommit, @NonNull AppCompatImageView ivFeedbackClose,
      @NonNull QSSkinLinearLayout layoutFeedback, @NonNull SmartRefreshLayout refresh,
      @NonNull QSSkinRecyclerView rvRoom, @NonNull StatusView statusView,
      @NonNull QSSkinTextView tvFeedbackText) {
    this.rootView = rootView;
    this.btnFeedbackCommit = btnFeedbackCommit;
    this.ivFeedbackClose = ivFeedbackClose;
    this.layoutFeedback = layoutFeedback;
    this.refresh = refresh;
    this.rvRoom = rvRoom;
    this.statusView = statusView;
    this.tvFeedbackText = tvFeedbackText;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the check below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consult_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultRoomBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: btn_feedback_commit, iv_feedback_close, layout_feedback, refresh, rv_room,
    // status_view, tv_feedback_text. If both rv_room and status_view were missing, the error would
    // name rv_room, because the block breaks at the first failure and id still holds that id.
    missingId: {
      id = R.id.btn_feedback_commit;
      QSSkinButtonView btnFeedbackCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackCommit == null) {
        break missingId;
      }

      id = R.id.iv_feedback_close;
      AppCompatImageView ivFeedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackClose == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      QSSkinLinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_room;
      QSSkinRecyclerView rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_feedback_text;
      QSSkinTextView tvFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackText == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new FragmentConsultRoomBinding((QSSkinConstraintLayout) rootView, btnFeedbackCommit,
          ivFeedbackClose, layoutFeedback, refresh, rvRoom, statusView, tvFeedbackText);
    }
    // Resolves the missing id to its package:id/name form for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
