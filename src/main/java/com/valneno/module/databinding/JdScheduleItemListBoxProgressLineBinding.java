/*
 * Holds a direct reference to the one required child of an inflated layout, a QMUILinearLayout
 * under a QMUIConstraintLayout root. Both inflate overloads end in bind. bind finds the child by
 * id and builds an instance only when the child exists, so the field is set once and is never null
 * afterwards. Otherwise bind throws an exception naming the missing id.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdScheduleItemListBoxProgressLineBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout lineProgress;

  private JdScheduleItemListBoxProgressLineBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout lineProgress) {
    this.rootView = rootView;
    this.lineProgress = lineProgress;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleItemListBoxProgressLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleItemListBoxProgressLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching stays
    // false here and is done by addView below, which throws on a null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.jd_schedule_item_list_box_progress_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdScheduleItemListBoxProgressLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.lineProgress;
      QMUILinearLayout lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a
      // QMUIConstraintLayout.
      return new JdScheduleItemListBoxProgressLineBinding((QMUIConstraintLayout) rootView,
          lineProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
