/*
 * Gives typed access to the jd_media_dialog_rate layout: a QMUILinearLayout root with a cancel
 * text view and a RecyclerView. Either inflate overload builds the tree and hands the root to
 * bind. bind checks both children in order and returns a holder only if each is found; otherwise
 * it throws with the missing resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdMediaDialogRateBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final RecyclerView recyclerView;

  private JdMediaDialogRateBinding(@NonNull QMUILinearLayout rootView,
      @NonNull TextView cancelView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMediaDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMediaDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a non-null parent only provides layout params, and the root is
    // attached by addView below only when asked.
    View root = inflater.inflate(R.layout.jd_media_dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMediaDialogRateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports exactly the child that was absent.
    missingId: {
      // cancel_view comes from the com.valneno.module.msg R class and is exposed under the
      // camelCase field cancelView.
      id = com.valneno.module.msg.R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a QMUILinearLayout, or this cast throws ClassCastException.
      return new JdMediaDialogRateBinding((QMUILinearLayout) rootView, cancelView, recyclerView);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
