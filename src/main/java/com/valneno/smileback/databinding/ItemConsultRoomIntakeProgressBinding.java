/*
 * Binds one entry of an intake progress list under a ConstraintLayout root. The entry has top and
 * bottom line views, a step number button, a completion image, and a title inside a title box with
 * a description text. inflate creates the tree from the layout resource and passes it to bind.
 * bind resolves seven children one by one and throws naming the first id not found. The binding
 * keeps only final references, so it stays tied to the single view tree it was bound to.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLineView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemConsultRoomIntakeProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dashLineBottom and dashLineTop share the QSSkinLineView type and are looked up under separate
   * ids, so both must be present.
   */
  @NonNull
  public final QSSkinLineView dashLineBottom;

  @NonNull
  public final QSSkinLineView dashLineTop;

  @NonNull
  public final QSSkinTextView desc;

  @NonNull
  public final QSSkinImageView ivComplete;

  /**
   * A button view type used for the step number; bind casts whatever view carries step_num to
   * QSSkinButtonView.
   */
  @NonNull
  public final QSSkinButtonView stepNum;

  @NonNull
  public final QSSkinTextView title;

  /**
   * titleBox and title are looked up independently from the root, so bind does not check that
   * title lies inside titleBox.
   */
  @NonNull
  public final QSSkinLinearLayout titleBox;

  private ItemConsultRoomIntakeProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinLineView dashLineBottom, @NonNull QSSkinLineView dashLineTop,
      @NonNull QSSkinTextView desc, @NonNull QSSkinImageView ivComplete,
      @NonNull QSSkinButtonView stepNum, @NonNull QSSkinTextView title,
      @NonNull QSSkinLinearLayout titleBox) {
    this.rootView = rootView;
    this.dashLineBottom = dashLineBottom;
    this.dashLineTop = dashLineTop;
    this.desc = desc;
    this.ivComplete = ivComplete;
    this.stepNum = stepNum;
    this.title = title;
    this.titleBox = titleBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultRoomIntakeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultRoomIntakeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the manual addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_consult_room_intake_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultRoomIntakeProgressBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just attempted, which is what the throw after the block
    // reports.
    int id;
    missingId: {
      // Lookups run in alphabetical order: dash_line_bottom, dash_line_top, desc, iv_complete,
      // step_num, title, title_box.
      id = R.id.dash_line_bottom;
      QSSkinLineView dashLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dashLineBottom == null) {
        break missingId;
      }

      id = R.id.dash_line_top;
      QSSkinLineView dashLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dashLineTop == null) {
        break missingId;
      }

      id = R.id.desc;
      QSSkinTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      // If the view under iv_complete is not a QSSkinImageView, this assignment throws
      // ClassCastException instead of breaking out.
      QSSkinImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.step_num;
      QSSkinButtonView stepNum = ViewBindings.findChildViewById(rootView, id);
      if (stepNum == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_box;
      QSSkinLinearLayout titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; the root is never
      // searched for by id.
      return new ItemConsultRoomIntakeProgressBinding((ConstraintLayout) rootView, dashLineBottom,
          dashLineTop, desc, ivComplete, stepNum, title, titleBox);
    }
    // Example: with desc and title_box both missing, the two line views pass, desc fails third,
    // and the message ends in ":id/desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
