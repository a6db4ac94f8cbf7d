/*
 * Binds the jd_listen_ai_prompt_list_activity layout: a QSSkin button, a SmartRefreshLayout, a
 * RecyclerView and a StatusView under a QSSkinConstraintLayout root. inflate produces the tree and
 * passes it to bind. bind requires all four children, found by id in declaration order, and throws
 * on the first one absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdListenAiPromptListActivityBinding implements ViewBinding {
  /**
   * The root returned by getRoot. The four child fields are found beneath it.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView recordAiBt;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This may sit inside refreshLayout in the layout tree. The lookup still finds it, because
   * findViewById on each direct child searches that child's whole subtree.
   */
  @NonNull
  public final RecyclerView rvAIPrompt;

  @NonNull
  public final StatusView statusView;

  private JdListenAiPromptListActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView recordAiBt, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvAIPrompt, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.recordAiBt = recordAiBt;
    this.refreshLayout = refreshLayout;
    this.rvAIPrompt = rvAIPrompt;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenAiPromptListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenAiPromptListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the root itself; parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.jd_listen_ai_prompt_list_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenAiPromptListActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.recordAiBt;
      QSSkinButtonView recordAiBt = ViewBindings.findChildViewById(rootView, id);
      if (recordAiBt == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvAIPrompt;
      RecyclerView rvAIPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rvAIPrompt == null) {
        break missingId;
      }

      // Looked up by the id status_view, the same constant the intro screen binding uses, so the
      // error message names status_view.
      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // All four lookups passed. The root cast throws ClassCastException if the root is a
      // different class.
      return new JdListenAiPromptListActivityBinding((QSSkinConstraintLayout) rootView, recordAiBt,
          refreshLayout, rvAIPrompt, statusView);
    }
    // For example, with rvAIPrompt missing, id still holds R.id.rvAIPrompt, so the message ends in
    // id/rvAIPrompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
