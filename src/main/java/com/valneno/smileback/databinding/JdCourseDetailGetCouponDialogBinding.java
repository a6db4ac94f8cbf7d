/*
 * Binds the jd_course_detail_get_coupon_dialog layout: a QSSkinConstraintLayout root and fourteen
 * required descendants, namely constraint and linear layouts, an image view, a RecyclerView and
 * text views of two kinds. inflate builds the tree and delegates to bind. bind resolves each id in
 * a fixed order, and the private constructor only copies the results into public final fields.
 * Binding is all or nothing: the first absent id ends it with a NullPointerException naming that
 * resource, so callers never see a partly filled binding.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseDetailGetCouponDialogBinding implements ViewBinding {
  /**
   * Same class as fullHeader and headerView, but obtained by casting the argument to bind rather
   * than by an id lookup.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinConstraintLayout fullHeader;

  @NonNull
  public final QSSkinConstraintLayout headerView;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final QMUILinearLayout layoutClose;

  @NonNull
  public final QMUILinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final QSSkinTextView textContent;

  @NonNull
  public final QSSkinTextView textCouponBottomTitle;

  @NonNull
  public final AppCompatTextView textTime;

  @NonNull
  public final AppCompatTextView textTimeUni;

  @NonNull
  public final QSSkinTextView textTitle;

  @NonNull
  public final AppCompatTextView textTitle1;

  @NonNull
  public final QMUILinearLayout topBg;

  @NonNull
  public final QSSkinLinearLayout topLine;

  /**
   * Private and reached only from bind once all fourteen lookups have returned non-null views, so
   * no argument is null here.
   */
  private JdCourseDetailGetCouponDialogBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinConstraintLayout fullHeader, @NonNull QSSkinConstraintLayout headerView,
      @NonNull AppCompatImageView imgEmpty, @NonNull QMUILinearLayout layoutClose,
      @NonNull QMUILinearLayout layoutEmpty, @NonNull RecyclerView rvCoupon,
      @NonNull QSSkinTextView textContent, @NonNull QSSkinTextView textCouponBottomTitle,
      @NonNull AppCompatTextView textTime, @NonNull AppCompatTextView textTimeUni,
      @NonNull QSSkinTextView textTitle, @NonNull AppCompatTextView textTitle1,
      @NonNull QMUILinearLayout topBg, @NonNull QSSkinLinearLayout topLine) {
    this.rootView = rootView;
    this.fullHeader = fullHeader;
    this.headerView = headerView;
    this.imgEmpty = imgEmpty;
    this.layoutClose = layoutClose;
    this.layoutEmpty = layoutEmpty;
    this.rvCoupon = rvCoupon;
    this.textContent = textContent;
    this.textCouponBottomTitle = textCouponBottomTitle;
    this.textTime = textTime;
    this.textTimeUni = textTimeUni;
    this.textTitle = textTitle;
    this.textTitle1 = textTitle1;
    this.topBg = topBg;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    // Returns the cast root with its concrete type, so callers can use QSSkinConstraintLayout
    // methods without casting again.
    return rootView;
  }

  @NonNull
  public static JdCourseDetailGetCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against a container,
    // and the view must be added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailGetCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Adding happens in the next
    // step, so the return value is the dialog's root and not the parent. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_course_detail_get_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path serves both inflate overloads and callers that hold a view inflated
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailGetCouponDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each check sets id first, so after a break the variable names the failing lookup. The order
    // below is the order in which missing views are reported.
    missingId: {
      id = R.id.full_header;
      // The lookup searches below the root, and the generic result is cast to the declared type at
      // this assignment.
      QSSkinConstraintLayout fullHeader = ViewBindings.findChildViewById(rootView, id);
      if (fullHeader == null) {
        break missingId;
      }

      id = R.id.headerView;
      QSSkinConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.layout_close;
      QMUILinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      QMUILinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.text_content;
      QSSkinTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_coupon_bottom_title;
      QSSkinTextView textCouponBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCouponBottomTitle == null) {
        break missingId;
      }

      id = R.id.text_time;
      AppCompatTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_time_uni;
      AppCompatTextView textTimeUni = ViewBindings.findChildViewById(rootView, id);
      if (textTimeUni == null) {
        break missingId;
      }

      id = R.id.text_title;
      QSSkinTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // textTitle1 is an AppCompatTextView while textTitle above is a QSSkinTextView. Changing
      // either view's class in the layout requires the matching type here.
      id = R.id.textTitle1;
      AppCompatTextView textTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle1 == null) {
        break missingId;
      }

      id = R.id.topBg;
      QMUILinearLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topLine;
      QSSkinLinearLayout topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root class is only detected after all child lookups have
      // succeeded.
      return new JdCourseDetailGetCouponDialogBinding((QSSkinConstraintLayout) rootView, fullHeader,
          headerView, imgEmpty, layoutClose, layoutEmpty, rvCoupon, textContent,
          textCouponBottomTitle, textTime, textTimeUni, textTitle, textTitle1, topBg, topLine);
    }
    // Runs only after a break; for example, a layout lacking rv_coupon reports
    // <package>:id/rv_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
