/*
 * Binds the flash sale module layout, exposing a FrameLayout container, a FlashSaleIndicator and a
 * FlashSaleViewPager under a QSSkinConstraintLayout root. Inflation goes through bind, which finds
 * the three children in order and throws with the first missing one's resource name. The binding
 * holds no link between the indicator and the pager; whatever uses this binding has to connect
 * them.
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

public final class JdCourseUniFlashSaleModuleViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Found by its own id; bind does not check whether indicatorFlashSale sits inside this
   * container.
   */
  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final FlashSaleIndicator indicatorFlashSale;

  @NonNull
  public final FlashSaleViewPager vpFlashSale;

  private JdCourseUniFlashSaleModuleViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull FrameLayout indicatorContainer, @NonNull FlashSaleIndicator indicatorFlashSale,
      @NonNull FlashSaleViewPager vpFlashSale) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.indicatorFlashSale = indicatorFlashSale;
    this.vpFlashSale = vpFlashSale;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniFlashSaleModuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniFlashSaleModuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching is done below so bind
    // receives the new root.
    View root = inflater.inflate(R.layout.jd_course_uni_flash_sale_module_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniFlashSaleModuleViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.indicator_container;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.indicator_flash_sale;
      FlashSaleIndicator indicatorFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFlashSale == null) {
        break missingId;
      }

      id = R.id.vp_flash_sale;
      FlashSaleViewPager vpFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (vpFlashSale == null) {
        break missingId;
      }

      // Requires a QSSkinConstraintLayout root, otherwise this cast throws ClassCastException.
      return new JdCourseUniFlashSaleModuleViewBinding((QSSkinConstraintLayout) rootView,
          indicatorContainer, indicatorFlashSale, vpFlashSale);
    }
    // For example, if both indicator views exist but vp_flash_sale does not, id last held
    // R.id.vp_flash_sale and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
