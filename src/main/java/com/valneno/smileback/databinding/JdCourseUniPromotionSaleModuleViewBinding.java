/*
 * Binds a layout rooted at a QSSkinConstraintLayout that holds a FrameLayout, a FlashSaleIndicator
 * and a FlashSaleViewPager. Either inflate overload inflates the layout detached, optionally adds
 * it to the parent, and passes the root to bind. bind looks up the three children by ID in that
 * order and fails on the first one missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.main.view.FlashSaleIndicator;
import com.valneno.module.course.main.view.FlashSaleViewPager;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdCourseUniPromotionSaleModuleViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final FlashSaleIndicator indicatorPromotionSale;

  @NonNull
  public final FlashSaleViewPager vpPromotionSale;

  private JdCourseUniPromotionSaleModuleViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull FrameLayout indicatorContainer,
      @NonNull FlashSaleIndicator indicatorPromotionSale,
      @NonNull FlashSaleViewPager vpPromotionSale) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.indicatorPromotionSale = indicatorPromotionSale;
    this.vpPromotionSale = vpPromotionSale;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniPromotionSaleModuleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so parent only provides layout parameters and the separate
   * addView call does the attaching. That call throws NullPointerException if attachToParent is
   * true but parent is null.
   */
  @NonNull
  public static JdCourseUniPromotionSaleModuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_uni_promotion_sale_module_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniPromotionSaleModuleViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the error path can report whichever ID failed. For
    // example, with indicator_container and indicator_promotion_sale present but vp_promotion_sale
    // missing, id ends as R.id.vp_promotion_sale.
    int id;
    missingId: {
      id = R.id.indicator_container;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.indicator_promotion_sale;
      FlashSaleIndicator indicatorPromotionSale = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPromotionSale == null) {
        break missingId;
      }

      id = R.id.vp_promotion_sale;
      FlashSaleViewPager vpPromotionSale = ViewBindings.findChildViewById(rootView, id);
      if (vpPromotionSale == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a QSSkinConstraintLayout raises
      // ClassCastException only once every child has been found.
      return new JdCourseUniPromotionSaleModuleViewBinding((QSSkinConstraintLayout) rootView,
          indicatorContainer, indicatorPromotionSale, vpPromotionSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
