/*
 * Wraps an inflated dialog view and keeps typed references to a button, a RecyclerView and a title
 * text. Both inflate overloads build the view and pass it to bind. bind looks up the three
 * children in field order and returns the binding only if all of them exist; otherwise it throws,
 * naming the first missing id. The root is cast to QSSkinConstraintLayout.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * A view binding class for the layout jd_listen_form_select_dialog.xml
 */
public final class JdListenFormSelectDialogBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btDialogConnect;

  /**
   * This class only finds the list view; setting its adapter and items is left to callers.
   */
  @NonNull
  public final RecyclerView rvDialog;

  @NonNull
  public final QSSkinTextView textDialogTitle;

  /**
   * Private, so a binding exists only after bind has found all three children.
   */
  private JdListenFormSelectDialogBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btDialogConnect, @NonNull RecyclerView rvDialog,
      @NonNull QSSkinTextView textDialogTitle) {
    this.rootView = rootView;
    this.btDialogConnect = btDialogConnect;
    this.rvDialog = rvDialog;
    this.textDialogTitle = textDialogTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenFormSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenFormSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below. With attachToParent true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.jd_listen_form_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenFormSelectDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btDialogConnect;
      // Lookups run in field order: button, list, then title. The first one that is missing
      // decides which id the error names.
      QSSkinButtonView btDialogConnect = ViewBindings.findChildViewById(rootView, id);
      if (btDialogConnect == null) {
        break missingId;
      }

      id = R.id.rvDialog;
      // Assigned as a RecyclerView, so the element with this id must be a RecyclerView or a
      // subclass, or the assignment throws ClassCastException.
      RecyclerView rvDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvDialog == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      QSSkinTextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a QSSkinConstraintLayout.
      return new JdListenFormSelectDialogBinding((QSSkinConstraintLayout) rootView, btDialogConnect,
          rvDialog, textDialogTitle);
    }
    // Reached only by a break, so id holds the absent child; getResourceName gives its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
