/*
 * Binds a banner layout made of a QSSKinPointIndicator and a ViewPager2 that are inflated straight
 * into a parent the caller supplies. inflate always attaches to parent and makes parent itself the
 * binding's root. bind then looks up both ids beneath that root and throws a NullPointerException
 * naming the first one absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSKinPointIndicator;

public final class JdOnlineExpertQaBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSKinPointIndicator indicatorQA;

  @NonNull
  public final ViewPager2 vpQA;

  private JdOnlineExpertQaBannerBinding(@NonNull View rootView,
      @NonNull QSSKinPointIndicator indicatorQA, @NonNull ViewPager2 vpQA) {
    this.rootView = rootView;
    this.indicatorQA = indicatorQA;
    this.vpQA = vpQA;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached form: parent is required and checked explicitly, and a null parent throws
   * NullPointerException with message parent despite the non-null annotation.
   */
  @NonNull
  public static JdOnlineExpertQaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the non-null parent and its return
    // value is ignored; bind(parent) then makes parent the root, so getRoot returns the caller's
    // own container.
    inflater.inflate(R.layout.jd_online_expert_qa_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static JdOnlineExpertQaBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator_q_a;
      QSSKinPointIndicator indicatorQA = ViewBindings.findChildViewById(rootView, id);
      if (indicatorQA == null) {
        break missingId;
      }

      id = R.id.vp_q_a;
      ViewPager2 vpQA = ViewBindings.findChildViewById(rootView, id);
      if (vpQA == null) {
        break missingId;
      }

      return new JdOnlineExpertQaBannerBinding(rootView, indicatorQA, vpQA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
