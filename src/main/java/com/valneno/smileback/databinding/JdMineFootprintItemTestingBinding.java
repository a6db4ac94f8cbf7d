/*
 * Binds one testing entry of the footprint list. inflate builds
 * R.layout.jd_mine_footprint_item_testing and bind finds six child views: the date, image, divider
 * line, name, price and select views. They are stored in final public fields through the private
 * constructor. If any is missing, bind throws naming the first absent id, so a returned binding
 * always has all six set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdMineFootprintItemTestingBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts the inflated root to this LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ImageView selectView;

  private JdMineFootprintItemTestingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateView, @NonNull QMUIRadiusImageView imageView, @NonNull View lineView,
      @NonNull TextView nameView, @NonNull TextView priceView, @NonNull ImageView selectView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.imageView = imageView;
    this.lineView = lineView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineFootprintItemTestingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineFootprintItemTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added with parent.addView
    // after inflation.
    View root = inflater.inflate(R.layout.jd_mine_footprint_item_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineFootprintItemTestingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out on the first null lookup leaves id pointing at that view. Only one missing view
    // is reported even when several are absent.
    missingId: {
      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Uses R.id.name_view, the same id name as the counselor and course items and not the
      // content item's R.id.nameView.
      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.select_view;
      ImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new JdMineFootprintItemTestingBinding((LinearLayout) rootView, dateView, imageView,
          lineView, nameView, priceView, selectView);
    }
    // The resource name, for example package:id/priceView, turns the failing integer id into
    // readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
