/*
 * Holds typed references to the 25 views of the jd_consult_intake_appointment_success_activity
 * layout, under a ConstraintLayout root. They include a scroll layout, a StatusView, a next
 * button, point and notify sections, and four numbered step buttons with matching step texts.
 * inflate produces the root view and passes it to bind. bind checks each required ID in a fixed
 * order and either builds the object or throws on the first one that is absent. Once built, every
 * field is final and non-null, so callers can use the views without checking them.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.integral.common.JDIntegralCommonReceiveBigView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class JdConsultIntakeAppointmentSuccessActivityBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the inflated root to that class. It
   * is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnNext;

  @NonNull
  public final QSSkinTextView desView;

  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final JDIntegralCommonReceiveBigView integralView;

  @NonNull
  public final LinearLayout layoutPointInfo;

  @NonNull
  public final QSSkinLinearLayout layoutTip;

  @NonNull
  public final QSSkinTextView nameView;

  @NonNull
  public final QSSkinConstraintLayout notifyLayout;

  @NonNull
  public final QSSkinLinearLayout pointLayout;

  /**
   * The only field declared as a plain framework TextView rather than a QSSkin, QMUI or other
   * library view type.
   */
  @NonNull
  public final TextView pointTipView;

  @NonNull
  public final QSSkinTextView pointTitleView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final StatusView statusView;

  /**
   * stepIndexView1 to stepIndexView4 pair by number with stepTextView1 to stepTextView4. All eight
   * are required by bind.
   */
  @NonNull
  public final QSSkinButtonView stepIndexView1;

  @NonNull
  public final QSSkinButtonView stepIndexView2;

  @NonNull
  public final QSSkinButtonView stepIndexView3;

  @NonNull
  public final QSSkinButtonView stepIndexView4;

  @NonNull
  public final ConstraintLayout stepLayout;

  /**
   * The only line view this binding holds. bind still requires it like every other field.
   */
  @NonNull
  public final QSSkinView stepLineView1;

  @NonNull
  public final QSSkinTextView stepTextView1;

  @NonNull
  public final QSSkinTextView stepTextView2;

  @NonNull
  public final QSSkinTextView stepTextView3;

  @NonNull
  public final QSSkinTextView stepTextView4;

  @NonNull
  public final QSSkinImageView tagView;

  @NonNull
  public final QSSkinTextView tipView;

  /**
   * Private, so instances come only from bind. There each argument has already been found as a
   * non-null view under the root.
   */
  private JdConsultIntakeAppointmentSuccessActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView btnNext, @NonNull QSSkinTextView desView,
      @NonNull QMUIRadiusImageView2 imageView,
      @NonNull JDIntegralCommonReceiveBigView integralView,
      @NonNull LinearLayout layoutPointInfo, @NonNull QSSkinLinearLayout layoutTip,
      @NonNull QSSkinTextView nameView, @NonNull QSSkinConstraintLayout notifyLayout,
      @NonNull QSSkinLinearLayout pointLayout, @NonNull TextView pointTipView,
      @NonNull QSSkinTextView pointTitleView, @NonNull NestedScrollView scrollLayout,
      @NonNull StatusView statusView, @NonNull QSSkinButtonView stepIndexView1,
      @NonNull QSSkinButtonView stepIndexView2, @NonNull QSSkinButtonView stepIndexView3,
      @NonNull QSSkinButtonView stepIndexView4, @NonNull ConstraintLayout stepLayout,
      @NonNull QSSkinView stepLineView1, @NonNull QSSkinTextView stepTextView1,
      @NonNull QSSkinTextView stepTextView2, @NonNull QSSkinTextView stepTextView3,
      @NonNull QSSkinTextView stepTextView4, @NonNull QSSkinImageView tagView,
      @NonNull QSSkinTextView tipView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.desView = desView;
    this.imageView = imageView;
    this.integralView = integralView;
    this.layoutPointInfo = layoutPointInfo;
    this.layoutTip = layoutTip;
    this.nameView = nameView;
    this.notifyLayout = notifyLayout;
    this.pointLayout = pointLayout;
    this.pointTipView = pointTipView;
    this.pointTitleView = pointTitleView;
    this.scrollLayout = scrollLayout;
    this.statusView = statusView;
    this.stepIndexView1 = stepIndexView1;
    this.stepIndexView2 = stepIndexView2;
    this.stepIndexView3 = stepIndexView3;
    this.stepIndexView4 = stepIndexView4;
    this.stepLayout = stepLayout;
    this.stepLineView1 = stepLineView1;
    this.stepTextView1 = stepTextView1;
    this.stepTextView2 = stepTextView2;
    this.stepTextView3 = stepTextView3;
    this.stepTextView4 = stepTextView4;
    this.tagView = tagView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout for the life of the binding, namely the root that bind
    // received and cast.
    return rootView;
  }

  @NonNull
  public static JdConsultIntakeAppointmentSuccessActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultIntakeAppointmentSuccessActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater returns the layout root itself and
    // not the parent. bind needs that root to search under. The parent is still passed so matching
    // layout params are created.
    View root = inflater.inflate(R.layout.jd_consult_intake_appointment_success_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this line throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultIntakeAppointmentSuccessActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a lookup returns null and breaks out, id still names
    // that view. For example, if btn_next and desView are found but imageView is not, the error
    // names imageView and none of the later IDs are searched.
    missingId: {
      id = R.id.btn_next;
      QSSkinButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.desView;
      QSSkinTextView desView = ViewBindings.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      id = R.id.imageView;
      QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The integral view comes from a separate module but is required in the same way as the
      // local views. A null result here ends binding.
      id = R.id.integralView;
      JDIntegralCommonReceiveBigView integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.layout_point_info;
      LinearLayout layoutPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointInfo == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      QSSkinLinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.nameView;
      QSSkinTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      QSSkinConstraintLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      QSSkinLinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.pointTipView;
      TextView pointTipView = ViewBindings.findChildViewById(rootView, id);
      if (pointTipView == null) {
        break missingId;
      }

      id = R.id.pointTitleView;
      QSSkinTextView pointTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pointTitleView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The step views are looked up in this order: the four index buttons, stepLayout,
      // stepLineView1, then the four step texts. The first one missing stops the search.
      id = R.id.stepIndexView1;
      QSSkinButtonView stepIndexView1 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView1 == null) {
        break missingId;
      }

      id = R.id.stepIndexView2;
      QSSkinButtonView stepIndexView2 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView2 == null) {
        break missingId;
      }

      id = R.id.stepIndexView3;
      QSSkinButtonView stepIndexView3 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView3 == null) {
        break missingId;
      }

      id = R.id.stepIndexView4;
      QSSkinButtonView stepIndexView4 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndexView4 == null) {
        break missingId;
      }

      id = R.id.stepLayout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.stepLineView1;
      QSSkinView stepLineView1 = ViewBindings.findChildViewById(rootView, id);
      if (stepLineView1 == null) {
        break missingId;
      }

      id = R.id.stepTextView1;
      QSSkinTextView stepTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView1 == null) {
        break missingId;
      }

      id = R.id.stepTextView2;
      QSSkinTextView stepTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView2 == null) {
        break missingId;
      }

      id = R.id.stepTextView3;
      QSSkinTextView stepTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView3 == null) {
        break missingId;
      }

      id = R.id.stepTextView4;
      QSSkinTextView stepTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView4 == null) {
        break missingId;
      }

      id = R.id.tagView;
      QSSkinImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tipView;
      QSSkinTextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new JdConsultIntakeAppointmentSuccessActivityBinding((ConstraintLayout) rootView,
          btnNext, desView, imageView, integralView, layoutPointInfo, layoutTip, nameView,
          notifyLayout, pointLayout, pointTipView, pointTitleView, scrollLayout, statusView,
          stepIndexView1, stepIndexView2, stepIndexView3, stepIndexView4, stepLayout, stepLineView1,
          stepTextView1, stepTextView2, stepTextView3, stepTextView4, tagView, tipView);
    }
    // Converts the failing integer ID into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
