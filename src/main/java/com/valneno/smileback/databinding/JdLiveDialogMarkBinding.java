/*
 * Binds the jd_live_dialog_mark layout to typed, final fields. inflate loads the layout without
 * attaching it, adds it to a parent only on request, then hands the root to bind. bind looks up
 * seven child views by id in a fixed order and builds the instance only if all are found. The
 * first missing id stops the lookup and becomes a NullPointerException naming that resource, so a
 * constructed binding never holds a null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdLiveDialogMarkBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final TextView liveCancelView;

  @NonNull
  public final QMUIFrameLayout liveEditLayout;

  @NonNull
  public final EditText liveEditView;

  @NonNull
  public final View liveLineView;

  @NonNull
  public final TextView liveOkView;

  @NonNull
  public final TextView liveTitleView;

  @NonNull
  public final View liveVerticalLineView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private JdLiveDialogMarkBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull TextView liveCancelView, @NonNull QMUIFrameLayout liveEditLayout,
      @NonNull EditText liveEditView, @NonNull View liveLineView, @NonNull TextView liveOkView,
      @NonNull TextView liveTitleView, @NonNull View liveVerticalLineView) {
    this.rootView = rootView;
    this.liveCancelView = liveCancelView;
    this.liveEditLayout = liveEditLayout;
    this.liveEditView = liveEditView;
    this.liveLineView = liveLineView;
    this.liveOkView = liveOkView;
    this.liveTitleView = liveTitleView;
    this.liveVerticalLineView = liveVerticalLineView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdLiveDialogMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveDialogMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout params, and attaching
    // is done separately below so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.jd_live_dialog_mark, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here, so
      // callers must supply a parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveDialogMarkBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id just tried, so the
    // code after the block knows which view was missing.
    missingId: {
      id = R.id.live_cancel_view;
      TextView liveCancelView = ViewBindings.findChildViewById(rootView, id);
      if (liveCancelView == null) {
        break missingId;
      }

      id = R.id.live_edit_layout;
      QMUIFrameLayout liveEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveEditLayout == null) {
        break missingId;
      }

      id = R.id.live_edit_view;
      EditText liveEditView = ViewBindings.findChildViewById(rootView, id);
      if (liveEditView == null) {
        break missingId;
      }

      id = R.id.live_line_view;
      View liveLineView = ViewBindings.findChildViewById(rootView, id);
      if (liveLineView == null) {
        break missingId;
      }

      id = R.id.live_ok_view;
      TextView liveOkView = ViewBindings.findChildViewById(rootView, id);
      if (liveOkView == null) {
        break missingId;
      }

      id = R.id.live_title_view;
      TextView liveTitleView = ViewBindings.findChildViewById(rootView, id);
      if (liveTitleView == null) {
        break missingId;
      }

      id = R.id.live_vertical_line_view;
      View liveVerticalLineView = ViewBindings.findChildViewById(rootView, id);
      if (liveVerticalLineView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a QMUIConstraintLayout.
      return new JdLiveDialogMarkBinding((QMUIConstraintLayout) rootView, liveCancelView,
          liveEditLayout, liveEditView, liveLineView, liveOkView, liveTitleView,
          liveVerticalLineView);
    }
    // Example: if live_edit_view is absent, the first two lookups succeed and id stays
    // R.id.live_edit_view, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
