/*
 * Gives typed access to the FrameLayout root of the jd_msg_ai_view_entrance layout and its four
 * QSSkinImageView children, a default view and a drag view for each of left and right. inflate
 * creates the view tree and hands it to bind, which finds each child by ID in a fixed order and
 * builds the binding only when all four exist. The fields are final, so each binding stays tied to
 * the one tree it was bound from.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;
import com.open.qskit.skin.view.QSSkinImageView;

public final class JdMsgAiViewEntranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinImageView leftDefaultView;

  @NonNull
  public final QSSkinImageView leftDragView;

  @NonNull
  public final QSSkinImageView rightDefaultView;

  @NonNull
  public final QSSkinImageView rightDragView;

  private JdMsgAiViewEntranceBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinImageView leftDefaultView, @NonNull QSSkinImageView leftDragView,
      @NonNull QSSkinImageView rightDefaultView, @NonNull QSSkinImageView rightDragView) {
    this.rootView = rootView;
    this.leftDefaultView = leftDefaultView;
    this.leftDragView = leftDragView;
    this.rightDefaultView = rightDefaultView;
    this.rightDragView = rightDragView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgAiViewEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgAiViewEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent, so bind receives the FrameLayout;
    // the root is attached afterwards only on request.
    View root = inflater.inflate(R.layout.jd_msg_ai_view_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgAiViewEntranceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first missing
    // child; for example, if leftDragView is absent, id holds R.id.leftDragView and the two right
    // views are never searched.
    missingId: {
      id = R.id.leftDefaultView;
      QSSkinImageView leftDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (leftDefaultView == null) {
        break missingId;
      }

      id = R.id.leftDragView;
      QSSkinImageView leftDragView = ViewBindings.findChildViewById(rootView, id);
      if (leftDragView == null) {
        break missingId;
      }

      id = R.id.rightDefaultView;
      QSSkinImageView rightDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (rightDefaultView == null) {
        break missingId;
      }

      id = R.id.rightDragView;
      QSSkinImageView rightDragView = ViewBindings.findChildViewById(rootView, id);
      if (rightDragView == null) {
        break missingId;
      }

      return new JdMsgAiViewEntranceBinding((FrameLayout) rootView, leftDefaultView, leftDragView,
          rightDefaultView, rightDragView);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
