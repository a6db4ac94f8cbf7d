/*
 * Maps the jd_course_main_item_recommend layout, whose root is a skinnable QSSkinConstraintLayout,
 * onto six required typed fields: two images, a rounded photo and three text views. The inflate
 * overloads create the views and pass the root to bind. bind checks each id in turn and builds the
 * binding only when all six are found; otherwise it throws with the first missing id's resource
 * name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdCourseMainItemRecommendBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final QMUIRadiusImageView2 photoView;

  @NonNull
  public final QSSkinTextView seeCountView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView videoView;

  /**
   * Private; bind supplies every argument only after its null check passes.
   */
  private JdCourseMainItemRecommendBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView nameView,
      @NonNull QMUIRadiusImageView2 photoView, @NonNull QSSkinTextView seeCountView,
      @NonNull TextView titleView, @NonNull ImageView videoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.photoView = photoView;
    this.seeCountView = seeCountView;
    this.titleView = titleView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params, so its layout_ attributes take effect only
    // once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. addView below attaches once when requested,
    // and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.jd_course_main_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.photoView;
      // findChildViewById is generic, so if the layout uses another view class for this id, the
      // assignment throws ClassCastException rather than reaching the null check.
      QMUIRadiusImageView2 photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.seeCountView;
      QSSkinTextView seeCountView = ViewBindings.findChildViewById(rootView, id);
      if (seeCountView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.videoView;
      ImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout or a subclass of it; getRoot returns that
      // narrower type rather than View.
      return new JdCourseMainItemRecommendBinding((QSSkinConstraintLayout) rootView, imageView,
          nameView, photoView, seeCountView, titleView, videoView);
    }
    // Example: if seeCountView and videoView are both absent, the seeCountView check comes first,
    // so the message names seeCountView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
