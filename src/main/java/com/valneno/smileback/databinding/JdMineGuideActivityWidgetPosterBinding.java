/*
 * Wraps the views of the jd_mine_guide_activity_widget_poster layout in one object with typed
 * fields. inflate builds the view tree and passes its root to bind. bind finds the save button,
 * status bar and top bar by id and stores them with the root. The constructor is private, so a
 * binding comes only from inflate or bind, and bind either fills every field or throws.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class JdMineGuideActivityWidgetPosterBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to ConstraintLayout, so a layout whose root has another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView saveView;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final QMUITopBarLayout topBarView;

  private JdMineGuideActivityWidgetPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView saveView, @NonNull QSStatusBar statusBar,
      @NonNull QMUITopBarLayout topBarView) {
    this.rootView = rootView;
    this.saveView = saveView;
    this.statusBar = statusBar;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineGuideActivityWidgetPosterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineGuideActivityWidgetPosterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params but still returns the
    // new root. Attaching here would return parent instead, so the root is added to parent
    // separately below.
    View root = inflater.inflate(R.layout.jd_mine_guide_activity_widget_poster, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineGuideActivityWidgetPosterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried, so leaving this block early leaves it on the first view that is
    // missing. For example, if saveView is found but statusBar is not, the message names
    // statusBar.
    missingId: {
      id = R.id.saveView;
      QSSkinButtonView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.topBarView;
      QMUITopBarLayout topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      return new JdMineGuideActivityWidgetPosterBinding((ConstraintLayout) rootView, saveView,
          statusBar, topBarView);
    }
    // getResourceName gives the full package:type/entry name, which makes the message point at the
    // exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
