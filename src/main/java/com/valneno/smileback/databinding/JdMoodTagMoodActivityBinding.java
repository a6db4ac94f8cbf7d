/*
 * Holds typed references to the views of the jd_mood_tag_mood_activity layout: a
 * QSSkinConstraintLayout root holding image views, a button, a RecyclerView, a status bar, a
 * StatusView, a text view and a FrameLayout. Both inflate overloads end in bind, which checks each
 * required child before the private constructor runs, so no field of a returned instance is null.
 * The root serves both as bgView and as getRoot's result. One ID comes from
 * com.valneno.module.push.R rather than the app's own R class.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.view.QSStatusBar;

public final class JdMoodTagMoodActivityBinding implements ViewBinding {
  /**
   * Shared with bgView; both refer to the inflated root.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final QSSkinConstraintLayout bgView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QSSkinButtonView nextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QSStatusBar statusBar;

  /**
   * Resolved with an ID from the push module's R class, unlike the other children.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final FrameLayout titleLayout;

  private JdMoodTagMoodActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull QSSkinConstraintLayout bgView,
      @NonNull ImageView closeView, @NonNull ImageView imageView,
      @NonNull QSSkinButtonView nextView, @NonNull RecyclerView recyclerView,
      @NonNull QSStatusBar statusBar, @NonNull StatusView statusView, @NonNull TextView tipView,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.bgView = bgView;
    this.closeView = closeView;
    this.imageView = imageView;
    this.nextView = nextView;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.statusView = statusView;
    this.tipView = tipView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodTagMoodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root are dropped until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodTagMoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it generate layout params for the root. The
    // explicit addView then attaches only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_mood_tag_mood_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodTagMoodActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in field order: backView, closeView, imageView, nextView, recyclerView,
    // statusBar, statusView, tipView, titleLayout. A break skips straight to the exception.
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // The root itself is bgView, so it is cast rather than searched for; a root of a different
      // type throws ClassCastException.
      QSSkinConstraintLayout bgView = (QSSkinConstraintLayout) rootView;

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nextView;
      QSSkinButtonView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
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

      // This int ID comes from the push module's R class. The search compares ID values only, so
      // it matches whichever view in this layout carries that value.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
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

      return new JdMoodTagMoodActivityBinding((QSSkinConstraintLayout) rootView, backView, bgView,
          closeView, imageView, nextView, recyclerView, statusBar, statusView, tipView, titleLayout);
    }
    // For example, with statusView absent, id holds the push module's statusView ID at this point,
    // and getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
