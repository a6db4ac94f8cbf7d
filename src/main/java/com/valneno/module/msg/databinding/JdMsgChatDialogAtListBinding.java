package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinImageView;
import com.valneno.module.msg.R;
import com.valneno.smileback.common.view.StatusView;

/**
 * Ties the at-list dialog layout to typed fields: a clear image, a text input, a RecyclerView and
 * a StatusView, all under a LinearLayout root. inflate hands the inflated root to bind. bind
 * resolves the four ids in declaration order and throws NullPointerException naming the first one
 * it cannot find, so it never returns a partly filled binding.
 */
public final class JdMsgChatDialogAtListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinImageView clearView;

  @NonNull
  public final QSSkinEditText inputView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  private JdMsgChatDialogAtListBinding(@NonNull LinearLayout rootView, @NonNull QSSkinImageView clearView, @NonNull QSSkinEditText inputView, @NonNull RecyclerView recyclerView, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.clearView = clearView;
    this.inputView = inputView;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgChatDialogAtListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so whoever
    // adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgChatDialogAtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_msg_chat_dialog_at_list, parent, false);
    // The view is inflated detached and then added here by hand, so the returned root stays the
    // layout's own view. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgChatDialogAtListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearView;
      QSSkinImageView clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      // If clearView was found but inputView is absent, the search stops here, and recyclerView
      // and statusView are never looked up.
      id = R.id.inputView;
      QSSkinEditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new JdMsgChatDialogAtListBinding((LinearLayout) rootView, clearView, inputView, recyclerView, statusView);
    }
    // getResourceName yields the package:type/entry form, so in that case the message ends in
    // :id/inputView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
