/*
 * Binds the views of the search screen layout to typed fields so callers can reach them without
 * lookups. The inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind resolves each child by ID in a fixed order. It either builds the binding or throws an
 * exception naming the first ID it could not find.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.view.QSStatusBar;

public final class JdMsgSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView backView;

  @NonNull
  public final QSSkinImageView clearView;

  @NonNull
  public final QSSkinEditText inputView;

  @NonNull
  public final QSSkinLinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QSStatusBar statusBar;

  /**
   * Private, so instances come only from bind, which has already checked that each view passed
   * here is non-null.
   */
  private JdMsgSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView backView, @NonNull QSSkinImageView clearView,
      @NonNull QSSkinEditText inputView, @NonNull QSSkinLinearLayout layoutSearch,
      @NonNull LinearLayout layoutSearchBar, @NonNull RecyclerView recyclerView,
      @NonNull QSStatusBar statusBar) {
    this.rootView = rootView;
    this.backView = backView;
    this.clearView = clearView;
    this.inputView = inputView;
    this.layoutSearch = layoutSearch;
    this.layoutSearchBar = layoutSearchBar;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater does not apply the layout root's own layout parameters
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the root by hand. The
    // returned view is therefore always the inflated layout root, never the parent, and bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.jd_msg_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID that
    // failed. That skips the constructor and reaches the exception below. If several views are
    // missing, only the first in lookup order, starting with backView, is reported.
    missingId: {
      id = R.id.backView;
      QSSkinImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.clearView;
      QSSkinImageView clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.inputView;
      QSSkinEditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      QSSkinLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      LinearLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A root of any other type fails here with a
      // ClassCastException instead of the missing-view error.
      return new JdMsgSearchActivityBinding((ConstraintLayout) rootView, backView, clearView,
          inputView, layoutSearch, layoutSearchBar, recyclerView, statusBar);
    }
    // Converts the numeric ID into its resource name, so the message shows which view the layout
    // lacks rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
