/*
 * Binds a time-slot item view whose QMUILinearLayout root also serves as its slot layout, with one
 * text view inside. The inflate overloads create the tree and pass it to bind. bind casts the
 * root, finds the text view, and returns a holder with fixed references. If the text view is
 * missing, bind throws instead of returning a partial binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * 时段
 */
public final class JdConsultItemTimeSlotBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * This refers to the same view as rootView, because bind assigns the cast root here rather than
   * searching for a child.
   */
  @NonNull
  public final QMUILinearLayout layoutSlot;

  @NonNull
  public final AppCompatTextView tvSlotName;

  private JdConsultItemTimeSlotBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout layoutSlot, @NonNull AppCompatTextView tvSlotName) {
    this.rootView = rootView;
    this.layoutSlot = layoutSlot;
    this.tvSlotName = tvSlotName;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView runs on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.jd_consultant_filter_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultItemTimeSlotBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // The cast runs before the lookup. A root that is not a QMUILinearLayout fails with
      // ClassCastException even if the text view exists.
      QMUILinearLayout layoutSlot = (QMUILinearLayout) rootView;

      id = R.id.tvSelectItemDesc;
      AppCompatTextView tvSlotName = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotName == null) {
        break missingId;
      }

      return new JdConsultItemTimeSlotBinding((QMUILinearLayout) rootView, layoutSlot, tvSlotName);
    }
    // Control arrives here only after a break, so id is R.id.tvSelectItemDesc, the single lookup
    // in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
