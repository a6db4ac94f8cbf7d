/*
 * Binds a growth task row made of two images (task_icon and task_arrow) and name and description
 * texts under a QSSkinConstraintLayout root. inflate creates the tree, then bind resolves the four
 * children in the order task_arrow, task_desc, task_icon, task_name. bind returns a binding only
 * when all four exist; otherwise it throws naming the first one missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemConsultRoomGrowthTaskBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView taskArrow;

  @NonNull
  public final QSSkinTextView taskDesc;

  @NonNull
  public final AppCompatImageView taskIcon;

  @NonNull
  public final QSSkinTextView taskName;

  private ItemConsultRoomGrowthTaskBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull AppCompatImageView taskArrow, @NonNull QSSkinTextView taskDesc,
      @NonNull AppCompatImageView taskIcon, @NonNull QSSkinTextView taskName) {
    this.rootView = rootView;
    this.taskArrow = taskArrow;
    this.taskDesc = taskDesc;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultRoomGrowthTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultRoomGrowthTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is a separate step that requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_consult_room_growth_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultRoomGrowthTaskBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so whichever check breaks out leaves id naming the view
    // that failed.
    missingId: {
      id = R.id.task_arrow;
      // The assignment casts the found view to AppCompatImageView; a view of another class under
      // task_arrow throws ClassCastException instead of the missing-view error.
      AppCompatImageView taskArrow = ViewBindings.findChildViewById(rootView, id);
      if (taskArrow == null) {
        break missingId;
      }

      id = R.id.task_desc;
      QSSkinTextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.task_icon;
      AppCompatImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.task_name;
      QSSkinTextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // The root is cast to QSSkinConstraintLayout, so this layout's top element must be that
      // type.
      return new ItemConsultRoomGrowthTaskBinding((QSSkinConstraintLayout) rootView, taskArrow,
          taskDesc, taskIcon, taskName);
    }
    // Example: if only task_icon is missing, the three earlier lookups pass and the message ends
    // in ":id/task_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
