/*
 * Binds a dialog layout rooted in a QMUI constraint layout, with title and content texts and two
 * QMUI round buttons, exit and goOn. bind resolves the four children in a fixed order and returns
 * a binding holding them all, or throws with the resource name of the first it could not find. The
 * inflate overloads produce the root and delegate to bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdTestExitDialogBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final QMUIRoundButton exit;

  @NonNull
  public final QMUIRoundButton goOn;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Called only from bind, once content, exit, goOn and title have all been found.
   */
  private JdTestExitDialogBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull QMUIRoundButton exit,
      @NonNull QMUIRoundButton goOn, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.exit = exit;
    this.goOn = goOn;
    this.title = title;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the caller decides. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.jd_test_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestExitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run content, exit, goOn, then title. With only title missing, the first three
      // succeed and id is left at R.id.title when the block is exited.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exit;
      QMUIRoundButton exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.goOn;
      QMUIRoundButton goOn = ViewBindings.findChildViewById(rootView, id);
      if (goOn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new JdTestExitDialogBinding((QMUIConstraintLayout) rootView, content, exit, goOn,
          title);
    }
    // getResourceName turns the stored int back into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
