/*
 * Binds one content entry of the footprint list. inflate builds
 * R.layout.jd_mine_footprint_item_content and bind resolves eleven child views into final public
 * fields. These are separate audio, video and text containers with their images and labels, plus
 * the date, divider line and select views. All eleven lookups must succeed, so the item layout has
 * to contain every container. If any is missing, bind throws and names the first missing id in
 * lookup order.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdMineFootprintItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView audioImageView;

  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView selectView;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final QMUIRadiusImageView videoImageView;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final ImageView videoPlayView;

  private JdMineFootprintItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinRadiusImageView audioImageView, @NonNull ConstraintLayout audioLayout,
      @NonNull TextView dateView, @NonNull View lineView, @NonNull TextView nameView,
      @NonNull ImageView selectView, @NonNull ConstraintLayout textLayout,
      @NonNull TextView titleView, @NonNull QMUIRadiusImageView videoImageView,
      @NonNull ConstraintLayout videoLayout, @NonNull ImageView videoPlayView) {
    this.rootView = rootView;
    this.audioImageView = audioImageView;
    this.audioLayout = audioLayout;
    this.dateView = dateView;
    this.lineView = lineView;
    this.nameView = nameView;
    this.selectView = selectView;
    this.textLayout = textLayout;
    this.titleView = titleView;
    this.videoImageView = videoImageView;
    this.videoLayout = videoLayout;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineFootprintItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineFootprintItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly
    // after inflation.
    View root = inflater.inflate(R.layout.jd_mine_footprint_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineFootprintItemContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a null lookup the block is left with id set to the view that failed, and the code after
    // it throws. Later lookups are skipped.
    missingId: {
      id = R.id.audioImageView;
      QSSkinRadiusImageView audioImageView = ViewBindings.findChildViewById(rootView, id);
      if (audioImageView == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      ConstraintLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      // date_view, line_view and select_view are shared id names also bound by the other footprint
      // item bindings. Each resolves to one R.id integer across those layouts.
      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // This entry binds R.id.nameView, a different id from R.id.name_view used by the counselor,
      // course and testing items.
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.select_view;
      ImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      QMUIRadiusImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      ImageView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // Reached only after all eleven views were found; the constructor gets them in declaration
      // order.
      return new JdMineFootprintItemContentBinding((LinearLayout) rootView, audioImageView,
          audioLayout, dateView, lineView, nameView, selectView, textLayout, titleView,
          videoImageView, videoLayout, videoPlayView);
    }
    // The resource name, for example package:id/videoPlayView, makes the exception point at the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
