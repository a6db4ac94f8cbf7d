/*
 * Binds the jd_home_popup_goods_recommend layout. Its LinearLayout root holds a close image, a
 * rounded recommendation image and a recommendation text view. inflate produces the view tree and
 * hands its root to bind. bind checks all three children before the private constructor runs, so
 * the fields are never null. A missing child throws with its resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdHomePopupGoodsRecommendBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout after bind's cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The rounded image uses QMUIRadiusImageView2, and the text uses AppCompatTextView; both are
   * looked up by id in bind.
   */
  @NonNull
  public final ImageView closeView;

  @NonNull
  public final QMUIRadiusImageView2 ivRecommendImage;

  @NonNull
  public final AppCompatTextView tvRecommendText;

  /**
   * Private so that only a successful bind creates instances.
   */
  private JdHomePopupGoodsRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeView, @NonNull QMUIRadiusImageView2 ivRecommendImage,
      @NonNull AppCompatTextView tvRecommendText) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.ivRecommendImage = ivRecommendImage;
    this.tvRecommendText = tvRecommendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomePopupGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with a null parent and false; the caller attaches the root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomePopupGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot false keeps the returned view the layout
    // root passed to bind.
    View root = inflater.inflate(R.layout.jd_home_popup_goods_recommend, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomePopupGoodsRecommendBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // Checked in the order closeView, ivRecommendImage, tvRecommendText. If only tvRecommendText
    // is missing, the first two succeed and id ends at R.id.tvRecommendText.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.ivRecommendImage;
      QMUIRadiusImageView2 ivRecommendImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendImage == null) {
        break missingId;
      }

      id = R.id.tvRecommendText;
      AppCompatTextView tvRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendText == null) {
        break missingId;
      }

      // ClassCastException here if the root of the layout is not a LinearLayout.
      return new JdHomePopupGoodsRecommendBinding((LinearLayout) rootView, closeView,
          ivRecommendImage, tvRecommendText);
    }
    // Reached only after a break; the resource name of the captured id tells which child was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
