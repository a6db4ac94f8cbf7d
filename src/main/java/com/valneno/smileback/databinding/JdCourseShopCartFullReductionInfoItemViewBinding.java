/*
 * Binds the jd_course_shop_cart_full_reduction_info_item_view layout to a binding that exposes its
 * LinearLayout root and one QSSkinTextView, textFullItemInfo. Both inflate overloads create the
 * tree and pass it to bind. bind looks the text view up by id and throws a NullPointerException
 * naming that id if it is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseShopCartFullReductionInfoItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinTextView textFullItemInfo;

  private JdCourseShopCartFullReductionInfoItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinTextView textFullItemInfo) {
    this.rootView = rootView;
    this.textFullItemInfo = textFullItemInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseShopCartFullReductionInfoItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseShopCartFullReductionInfoItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params. Root is added to
    // parent by hand afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_shop_cart_full_reduction_info_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseShopCartFullReductionInfoItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textFullItemInfo;
      QSSkinTextView textFullItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (textFullItemInfo == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded; the cast requires the root passed to bind to be a
      // LinearLayout.
      return new JdCourseShopCartFullReductionInfoItemViewBinding((LinearLayout) rootView,
          textFullItemInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
