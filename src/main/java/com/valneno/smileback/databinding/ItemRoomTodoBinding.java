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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemRoomTodoBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final RecyclerView rvTodo;

  @NonNull
  public final QSSkinTextView tvTodoTitle;

  private ItemRoomTodoBinding(@NonNull QSSkinLinearLayout rootView, @NonNull RecyclerView rvTodo,
      @NonNull QSSkinTextView tvTodoTitle) {
    this.rootView = rootView;
    this.rvTodo = rvTodo;
    this.tvTodoTitle = tvTodoTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent. The
    // view is added only on the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_room_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomTodoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that was not
    // found. For example, if only the RecyclerView exists, id is left at tv_todo_title.
    missingId: {
      id = R.id.rv_todo;
      RecyclerView rvTodo = ViewBindings.findChildViewById(rootView, id);
      if (rvTodo == null) {
        break missingId;
      }

      id = R.id.tv_todo_title;
      QSSkinTextView tvTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTitle == null) {
        break missingId;
      }

      return new ItemRoomTodoBinding((QSSkinLinearLayout) rootView, rvTodo, tvTodoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
