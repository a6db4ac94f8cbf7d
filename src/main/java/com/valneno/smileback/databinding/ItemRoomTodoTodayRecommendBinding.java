/*
 * Wraps the item_room_todo_today_recommend layout and exposes its description text, title text and
 * divider view as final fields on a plain LinearLayout root. The one-argument inflate passes a
 * null parent. The three-argument form inflates, optionally attaches and then calls bind, which
 * resolves each child in a fixed order.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemRoomTodoTodayRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView desc;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinView vDivider;

  private ItemRoomTodoTodayRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView desc, @NonNull QSSkinTextView title, @NonNull QSSkinView vDivider) {
    this.rootView = rootView;
    this.desc = desc;
    this.title = title;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomTodoTodayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomTodoTodayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the view is added by hand below,
    // and parent is dereferenced on that path.
    View root = inflater.inflate(R.layout.item_room_todo_today_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomTodoTodayRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order desc, title, v_divider. The first one that returns null ends the
      // block, and the exception reports that ID through getResourceName.
      id = R.id.desc;
      QSSkinTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_divider;
      QSSkinView vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new ItemRoomTodoTodayRecommendBinding((LinearLayout) rootView, desc, title, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
