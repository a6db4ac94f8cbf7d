/*
 * Binds the views of the jd_course_room_view_integral layout to typed fields, in two mirrored left
 * and right groups with a single line view between them. The layout is inflated straight into a
 * container the caller supplies. inflate adds the layout's views to that parent and then hands the
 * parent itself to bind. bind looks up each of the eleven required children by id and builds the
 * binding only when all of them are found; otherwise it throws, naming the first id that is
 * missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.yy.mobile.rollingtextview.RollingTextView;

/**
 * A view binding class for the file {@code jd_course_room_view_integral.xml}.
 */
public final class JdCourseRoomViewIntegralBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. When the binding comes from inflate, this is the
   * caller's parent container, not a view belonging to this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RollingTextView leftCoinView;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView leftTipView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RollingTextView rightCoinView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView rightTipView;

  private JdCourseRoomViewIntegralBinding(@NonNull View rootView,
      @NonNull RollingTextView leftCoinView, @NonNull ImageView leftImageView,
      @NonNull ConstraintLayout leftLayout, @NonNull TextView leftTextView,
      @NonNull TextView leftTipView, @NonNull View lineView,
      @NonNull RollingTextView rightCoinView, @NonNull ImageView rightImageView,
      @NonNull ConstraintLayout rightLayout, @NonNull TextView rightTextView,
      @NonNull TextView rightTipView) {
    this.rootView = rootView;
    this.leftCoinView = leftCoinView;
    this.leftImageView = leftImageView;
    this.leftLayout = leftLayout;
    this.leftTextView = leftTextView;
    this.leftTipView = leftTipView;
    this.lineView = lineView;
    this.rightCoinView = rightCoinView;
    this.rightImageView = rightImageView;
    this.rightLayout = rightLayout;
    this.rightTextView = rightTextView;
    this.rightTipView = rightTipView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container given to bind, so callers that used inflate get their own parent back
    // rather than a separate layout root.
    return rootView;
  }

  /**
   * A parent is required because the two-argument LayoutInflater.inflate attaches the inflated
   * views to it, and that parent then becomes the binding's root.
   */
  @NonNull
  public static JdCourseRoomViewIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException with the
    // message "parent", before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_course_room_view_integral, parent);
    // bind searches the whole container, so if the parent already held a view with one of these
    // ids, the first match found is the one that gets bound.
    return bind(parent);
  }

  @NonNull
  public static JdCourseRoomViewIntegralBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if both leftTipView
      // and rightCoinView are absent, only leftTipView's name is reported.
      id = R.id.leftCoinView;
      RollingTextView leftCoinView = ViewBindings.findChildViewById(rootView, id);
      if (leftCoinView == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.leftTipView;
      TextView leftTipView = ViewBindings.findChildViewById(rootView, id);
      if (leftTipView == null) {
        break missingId;
      }

      // This id is resolved through the msg module's R class rather than this app's R, so the view
      // must carry that module's id.
      id = com.valneno.module.msg.R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rightCoinView;
      RollingTextView rightCoinView = ViewBindings.findChildViewById(rootView, id);
      if (rightCoinView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.rightTipView;
      TextView rightTipView = ViewBindings.findChildViewById(rootView, id);
      if (rightTipView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null.
      return new JdCourseRoomViewIntegralBinding(rootView, leftCoinView, leftImageView, leftLayout,
          leftTextView, leftTipView, lineView, rightCoinView, rightImageView, rightLayout,
          rightTextView, rightTipView);
    }
    // Converts the failed numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
