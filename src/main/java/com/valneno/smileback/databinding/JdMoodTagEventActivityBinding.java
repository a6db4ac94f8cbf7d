/*
 * Holds typed references to the views of the jd_mood_tag_event_activity layout, so callers can
 * reach each child without their own lookups. Both inflate overloads produce a root view and hand
 * it to bind. bind resolves every required child by ID and only then calls the private
 * constructor, so no field of a returned instance is ever null. The root also serves as bgView, so
 * that field and getRoot refer to the same constraint layout. A layout lacking any required child
 * makes bind throw a NullPointerException that names that child's resource.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.view.QSStatusBar;

public final class JdMoodTagEventActivityBinding implements ViewBinding {
  /**
   * The same object as bgView; getRoot returns it.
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
  public final QSSkinButtonView nextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private JdMoodTagEventActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull QSSkinConstraintLayout bgView,
      @NonNull ImageView closeView, @NonNull QSSkinButtonView nextView,
      @NonNull RecyclerView recyclerView, @NonNull QSStatusBar statusBar,
      @NonNull TextView tipView, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.bgView = bgView;
    this.closeView = closeView;
    this.nextView = nextView;
    this.recyclerView = recyclerView;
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
  public static JdMoodTagEventActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params;
    // whichever container later adds the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodTagEventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent generate layout params
    // for the root, while attaching stays an explicit step. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.jd_mood_tag_event_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodTagEventActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and only a full pass
    // reaches the return.
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // bgView is the root itself rather than a child, so it is cast instead of searched for. A
      // root of any other type throws ClassCastException here.
      QSSkinConstraintLayout bgView = (QSSkinConstraintLayout) rootView;

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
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

      return new JdMoodTagEventActivityBinding((QSSkinConstraintLayout) rootView, backView, bgView,
          closeView, nextView, recyclerView, statusBar, tipView, titleLayout);
    }
    // id still holds the ID of the lookup that failed. For example, a missing closeView leaves id
    // = R.id.closeView, and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
