/*
 * Wraps the item_room_todo_todo layout, a ConstraintLayout row with an icon inside a frame, name
 * and description text, a label with its text, and a next button made of a text and an arrow
 * image. inflate creates the tree, and bind resolves all nine children one after another, storing
 * each in a final public field. The lookups stop at the first miss, so a layout lacking several of
 * these IDs reports only the earliest one in bind's order, and fixing one error can reveal the
 * next.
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
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemRoomTodoTodoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout btnNext;

  @NonNull
  public final QSSkinImageView btnNextArrow;

  @NonNull
  public final QSSkinTextView btnNextText;

  @NonNull
  public final QSSkinImageView ivTodoIcon;

  @NonNull
  public final QSSkinLinearLayout label;

  @NonNull
  public final QSSkinTextView labelText;

  @NonNull
  public final QSSkinFrameLayout layoutTodoIcon;

  @NonNull
  public final QSSkinTextView tvTodoDesc;

  @NonNull
  public final QSSkinTextView tvTodoName;

  /**
   * Private, so instances come only from bind, which checks every child for null before calling
   * it; each field is therefore non-null.
   */
  private ItemRoomTodoTodoBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinLinearLayout btnNext, @NonNull QSSkinImageView btnNextArrow,
      @NonNull QSSkinTextView btnNextText, @NonNull QSSkinImageView ivTodoIcon,
      @NonNull QSSkinLinearLayout label, @NonNull QSSkinTextView labelText,
      @NonNull QSSkinFrameLayout layoutTodoIcon, @NonNull QSSkinTextView tvTodoDesc,
      @NonNull QSSkinTextView tvTodoName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNextArrow = btnNextArrow;
    this.btnNextText = btnNextText;
    this.ivTodoIcon = ivTodoIcon;
    this.label = label;
    this.labelText = labelText;
    this.layoutTodoIcon = layoutTodoIcon;
    this.tvTodoDesc = tvTodoDesc;
    this.tvTodoName = tvTodoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomTodoTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomTodoTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root. Adding the view is a separate step,
    // so a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.item_room_todo_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomTodoTodoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If btn_next is found but btn_next_arrow is not, the break
    // leaves id at btn_next_arrow and the message names that resource.
    missingId: {
      id = R.id.btn_next;
      QSSkinLinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_next_arrow;
      QSSkinImageView btnNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnNextArrow == null) {
        break missingId;
      }

      id = R.id.btn_next_text;
      QSSkinTextView btnNextText = ViewBindings.findChildViewById(rootView, id);
      if (btnNextText == null) {
        break missingId;
      }

      id = R.id.iv_todo_icon;
      QSSkinImageView ivTodoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoIcon == null) {
        break missingId;
      }

      // Finding the label container does not imply that its text child exists, so label and
      // label_text are checked on their own.
      id = R.id.label;
      QSSkinLinearLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_text;
      QSSkinTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.layout_todo_icon;
      QSSkinFrameLayout layoutTodoIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoIcon == null) {
        break missingId;
      }

      id = R.id.tv_todo_desc;
      QSSkinTextView tvTodoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoDesc == null) {
        break missingId;
      }

      id = R.id.tv_todo_name;
      QSSkinTextView tvTodoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new ItemRoomTodoTodoBinding((ConstraintLayout) rootView, btnNext, btnNextArrow,
          btnNextText, ivTodoIcon, label, labelText, layoutTodoIcon, tvTodoDesc, tvTodoName);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
