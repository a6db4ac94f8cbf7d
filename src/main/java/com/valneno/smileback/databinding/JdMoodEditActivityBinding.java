/*
 * Gives the mood edit screen typed access to its layout. This covers the root, which also serves
 * as bgView, plus the edit field, its count and tip texts, the back and close images, the status
 * bar, the title container and the next button. inflate inflates the layout and hands the root to
 * bind, which searches the root's descendants for each required id in a fixed order. It returns a
 * binding only when every lookup succeeds; a missing view ends the search at once, and the
 * exception names that view's resource. Fields are final, so a binding always points at the same
 * views, and a re-inflated layout needs a new bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.view.QSStatusBar;

public final class JdMoodEditActivityBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final QSSkinConstraintLayout bgView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout editCountLayout;

  @NonNull
  public final View editCountLineView;

  @NonNull
  public final TextView editCountMaxView;

  @NonNull
  public final TextView editCountView;

  @NonNull
  public final TextView editTipView;

  @NonNull
  public final EditText editView;

  @NonNull
  public final QSSkinButtonView nextView;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final FrameLayout titleLayout;

  private JdMoodEditActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull QSSkinConstraintLayout bgView,
      @NonNull ImageView closeView, @NonNull LinearLayout editCountLayout,
      @NonNull View editCountLineView, @NonNull TextView editCountMaxView,
      @NonNull TextView editCountView, @NonNull TextView editTipView, @NonNull EditText editView,
      @NonNull QSSkinButtonView nextView, @NonNull QSStatusBar statusBar,
      @NonNull TextView tipView, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.bgView = bgView;
    this.closeView = closeView;
    this.editCountLayout = editCountLayout;
    this.editCountLineView = editCountLineView;
    this.editCountMaxView = editCountMaxView;
    this.editCountView = editCountView;
    this.editTipView = editTipView;
    this.editView = editView;
    this.nextView = nextView;
    this.statusBar = statusBar;
    this.tipView = tipView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent. Attaching is then done by hand below, so bind receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.jd_mood_edit_activity, parent, false);
    // A true value with a null parent fails at addView, so callers asking to attach must pass the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodEditActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it names the failing view. For
    // example, if editView is missing, every earlier lookup has succeeded and id equals
    // R.id.editView.
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // bgView is the root itself, not a child, so it needs no lookup or null check. The cast runs
      // after backView is found, so a root of another type fails with ClassCastException only when
      // backView exists.
      QSSkinConstraintLayout bgView = (QSSkinConstraintLayout) rootView;

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.editCountLayout;
      LinearLayout editCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (editCountLayout == null) {
        break missingId;
      }

      id = R.id.editCountLineView;
      View editCountLineView = ViewBindings.findChildViewById(rootView, id);
      if (editCountLineView == null) {
        break missingId;
      }

      id = R.id.editCountMaxView;
      TextView editCountMaxView = ViewBindings.findChildViewById(rootView, id);
      if (editCountMaxView == null) {
        break missingId;
      }

      id = R.id.editCountView;
      TextView editCountView = ViewBindings.findChildViewById(rootView, id);
      if (editCountView == null) {
        break missingId;
      }

      id = R.id.editTipView;
      TextView editTipView = ViewBindings.findChildViewById(rootView, id);
      if (editTipView == null) {
        break missingId;
      }

      id = R.id.editView;
      // findChildViewById returns the match typed to this variable. A view with this id but a
      // different class throws ClassCastException here instead of taking the missing-view path.
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.nextView;
      QSSkinButtonView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView and bgView are passed as the same object, so getRoot and bgView return identical
      // references.
      return new JdMoodEditActivityBinding((QSSkinConstraintLayout) rootView, backView, bgView,
          closeView, editCountLayout, editCountLineView, editCountMaxView, editCountView,
          editTipView, editView, nextView, statusBar, tipView, titleLayout);
    }
    // Reached only through a break. For example, with tipView absent, the message ends in
    // id/tipView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
