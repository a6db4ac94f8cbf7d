/*
 * Binds an item view rooted at a ConstraintLayout that contains a QMUIFloatLayout and two text
 * views. inflate creates the tree and delegates to bind. bind looks up the three children in a
 * fixed order and stops at the first one that is absent. Callers therefore get either a binding
 * with every field set or an exception, never a partial binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdConsultItemFilterWorryTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIFloatLayout layoutWorryType;

  @NonNull
  public final AppCompatTextView tvTypeGroupName;

  @NonNull
  public final AppCompatTextView tvTypeSelectHintName;

  private JdConsultItemFilterWorryTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIFloatLayout layoutWorryType, @NonNull AppCompatTextView tvTypeGroupName,
      @NonNull AppCompatTextView tvTypeSelectHintName) {
    this.rootView = rootView;
    this.layoutWorryType = layoutWorryType;
    this.tvTypeGroupName = tvTypeGroupName;
    this.tvTypeSelectHintName = tvTypeSelectHintName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultItemFilterWorryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultItemFilterWorryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and addView does it instead. Because of that, parent
    // may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_item_rmd_answer_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultItemFilterWorryTypeBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Lookups run top to bottom. For example, if layout_all_intake is found but tvTypeDesc is not,
    // the break happens with id equal to R.id.tvTypeDesc. Only that id is reported, even when
    // tvTypeTitle is also missing.
    missingId: {
      id = R.id.layout_all_intake;
      QMUIFloatLayout layoutWorryType = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorryType == null) {
        break missingId;
      }

      id = R.id.tvTypeDesc;
      AppCompatTextView tvTypeGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGroupName == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      AppCompatTextView tvTypeSelectHintName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSelectHintName == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException rather than with the
      // missing-view error.
      return new JdConsultItemFilterWorryTypeBinding((ConstraintLayout) rootView, layoutWorryType,
          tvTypeGroupName, tvTypeSelectHintName);
    }
    // This point is reached only through a break, so id is the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
