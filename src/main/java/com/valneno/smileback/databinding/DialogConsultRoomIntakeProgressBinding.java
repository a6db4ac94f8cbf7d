/*
 * Binds the dialog_consult_room_intake_progress layout: a skinned button, a close image, a content
 * layout and a progress row under a plain ConstraintLayout root. The inflate overloads build the
 * tree and pass its root to bind, which checks four ids in order. bind either returns the binding
 * or throws, naming the first missing id. Unlike the other three ids here, the close id is read
 * from a different module's R class.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class DialogConsultRoomIntakeProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView button;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final QSSkinLinearLayout contentLayout;

  @NonNull
  public final LinearLayout layoutProgress;

  private DialogConsultRoomIntakeProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView button, @NonNull AppCompatImageView close,
      @NonNull QSSkinLinearLayout contentLayout, @NonNull LinearLayout layoutProgress) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.contentLayout = contentLayout;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultRoomIntakeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultRoomIntakeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching fixed to false. When attaching is asked for, addView below does it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_consult_room_intake_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultRoomIntakeProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error: with button found and the close view absent, id holds
    // com.valneno.module.msg.R.id.close. The message then resolves that name through rootView's
    // resources.
    missingId: {
      id = R.id.button;
      QSSkinButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This id comes from com.valneno.module.msg.R, not this app's R. The layout's close
      // view must use that id, or bind fails at this step.
      id = com.valneno.module.msg.R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_layout;
      QSSkinLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // Reached with all four views non-null. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DialogConsultRoomIntakeProgressBinding((ConstraintLayout) rootView, button, close,
          contentLayout, layoutProgress);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
