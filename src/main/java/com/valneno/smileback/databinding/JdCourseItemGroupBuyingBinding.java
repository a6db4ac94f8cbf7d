/*
 * Binds a row layout to typed fields for four child views kept alongside its ConstraintLayout
 * root. The inflate overloads inflate the layout and delegate to bind, which looks up the four
 * children by ID and throws on the first missing one. Otherwise bind wraps them with the root in a
 * new holder whose fields never change afterwards.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseItemGroupBuyingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final QMUIRoundButton joinView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView numView;

  private JdCourseItemGroupBuyingBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView imageView, @NonNull QMUIRoundButton joinView,
      @NonNull View lineView, @NonNull TextView numView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.joinView = joinView;
    this.lineView = lineView;
    this.numView = numView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseItemGroupBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseItemGroupBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here with addView instead of by the inflater, so bind always receives the
    // inflated row itself. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.jd_course_item_group_buying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseItemGroupBuyingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    // image_view is checked first, so a layout lacking it reports that ID even if the other three
    // are missing too.
    missingId: {
      // This ID is taken from com.valneno.module.R, not this package's R. Renaming it in that
      // module's resources breaks this lookup.
      id = com.valneno.module.R.id.image_view;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.join_view;
      QMUIRoundButton joinView = ViewBindings.findChildViewById(rootView, id);
      if (joinView == null) {
        break missingId;
      }

      id = R.id.line_view;
      // lineView is bound as a plain View, so any view class carrying this ID passes the lookup
      // without a narrower cast.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.num_view;
      TextView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all four children were found.
      return new JdCourseItemGroupBuyingBinding((ConstraintLayout) rootView, imageView, joinView,
          lineView, numView);
    }
    // The failed ID left in id becomes a package:id/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
