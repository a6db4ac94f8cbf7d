/*
 * Binds the layout jd_main_evaluate_tag_rv_item: a QMUIFloatLayout and a QSSkinTextView title
 * inside a QSSkinConstraintLayout root. Each inflate overload hands its root to bind. bind finds
 * both children and returns the binding, or throws a NullPointerException naming the first missing
 * ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdMainEvaluateTagRvItemBinding implements ViewBinding {
  /**
   * getRoot returns this field with its QSSkinConstraintLayout type, so callers need no cast to
   * reach that class.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QMUIFloatLayout floatTag;

  @NonNull
  public final QSSkinTextView textItemTitle;

  private JdMainEvaluateTagRvItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QMUIFloatLayout floatTag, @NonNull QSSkinTextView textItemTitle) {
    this.rootView = rootView;
    this.floatTag = floatTag;
    this.textItemTitle = textItemTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainEvaluateTagRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainEvaluateTagRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind always gets the layout root itself. Setting attachToParent
    // to true requires a non-null parent because of the addView call.
    View root = inflater.inflate(R.layout.jd_main_evaluate_tag_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainEvaluateTagRvItemBinding bind(@NonNull View rootView) {
    int id;
    // float_tag is checked before text_item_title. When float_tag is absent, the break leaves id
    // at R.id.float_tag, and the title is not searched.
    missingId: {
      id = R.id.float_tag;
      QMUIFloatLayout floatTag = ViewBindings.findChildViewById(rootView, id);
      if (floatTag == null) {
        break missingId;
      }

      id = R.id.text_item_title;
      QSSkinTextView textItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a QSSkinConstraintLayout, the root type this
      // binding declares.
      return new JdMainEvaluateTagRvItemBinding((QSSkinConstraintLayout) rootView, floatTag,
          textItemTitle);
    }
    // The integer ID becomes its resource name through the root's Resources, giving a readable
    // message for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
