/*
 * Wraps item_platform_counseling_new_form_add_header: a QSSkinConstraintLayout root with a plain
 * LinearLayout, a title text view and a QSSkinView. inflate builds the tree and calls bind, which
 * resolves the three children in order and throws for the first one missing, so all public fields
 * are set whenever an instance exists.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemPlatformCounselingNewFormAddHeaderBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final QSSkinTextView tvTitle;

  @NonNull
  public final QSSkinView vLine;

  private ItemPlatformCounselingNewFormAddHeaderBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull LinearLayout layoutDelete,
      @NonNull QSSkinTextView tvTitle, @NonNull QSSkinView vLine) {
    this.rootView = rootView;
    this.layoutDelete = layoutDelete;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormAddHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormAddHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the root is added to it only when attachToParent is
    // true; a null parent in that case throws.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_add_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormAddHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order is layout_delete, tv_title, v_line. For example, if layout_delete is found but
    // tv_title is not, the break leaves id at R.id.tv_title, v_line is never looked up, and the
    // message names tv_title.
    missingId: {
      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      QSSkinView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout; any other type throws ClassCastException here.
      return new ItemPlatformCounselingNewFormAddHeaderBinding((QSSkinConstraintLayout) rootView,
          layoutDelete, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
