/*
 * Binds the four required child views of the jd_home_dialog_clear layout, which has a
 * ConstraintLayout root, to typed final fields so callers need no findViewById calls of their own.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or pass an already inflated root to bind. bind looks up each view by ID in a fixed order
 * and builds the binding only when all of them are found; otherwise it throws, so a constructed
 * instance never holds a null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdHomeDialogClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIFrameLayout jdHomeCancelView;

  @NonNull
  public final View jdHomeLineView;

  @NonNull
  public final QMUIFrameLayout jdHomeOkView;

  @NonNull
  public final TextView jdHomeTitleView;

  private JdHomeDialogClearBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFrameLayout jdHomeCancelView, @NonNull View jdHomeLineView,
      @NonNull QMUIFrameLayout jdHomeOkView, @NonNull TextView jdHomeTitleView) {
    this.rootView = rootView;
    this.jdHomeCancelView = jdHomeCancelView;
    this.jdHomeLineView = jdHomeLineView;
    this.jdHomeOkView = jdHomeOkView;
    this.jdHomeTitleView = jdHomeTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeDialogClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeDialogClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params for the root even though it is not attached
    // here. Adding the root by hand below means bind receives the inflated root itself, not the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.jd_home_dialog_clear, parent, false);
    // When attachToParent is true, parent must be non-null for the addView call that follows.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeDialogClearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // missing view. For example, if the cancel view is found but the line view is not, id is
    // R.id.jd_home_line_view and the message names that resource.
    missingId: {
      id = R.id.jd_home_cancel_view;
      QMUIFrameLayout jdHomeCancelView = ViewBindings.findChildViewById(rootView, id);
      if (jdHomeCancelView == null) {
        break missingId;
      }

      id = R.id.jd_home_line_view;
      View jdHomeLineView = ViewBindings.findChildViewById(rootView, id);
      if (jdHomeLineView == null) {
        break missingId;
      }

      id = R.id.jd_home_ok_view;
      QMUIFrameLayout jdHomeOkView = ViewBindings.findChildViewById(rootView, id);
      if (jdHomeOkView == null) {
        break missingId;
      }

      id = R.id.jd_home_title_view;
      TextView jdHomeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (jdHomeTitleView == null) {
        break missingId;
      }

      return new JdHomeDialogClearBinding((ConstraintLayout) rootView, jdHomeCancelView,
          jdHomeLineView, jdHomeOkView, jdHomeTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
