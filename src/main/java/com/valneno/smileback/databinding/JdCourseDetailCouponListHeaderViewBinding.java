/*
 * Inflates or wraps a header layout whose root is a QSSkinConstraintLayout and keeps typed, final
 * references to the root and six views found under it. Both inflate overloads pass the inflated
 * root to bind. bind checks the ids in a fixed order, throws a NullPointerException naming the
 * first missing one, and otherwise builds the binding through the private constructor. Every
 * instance therefore holds all seven views non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseDetailCouponListHeaderViewBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to QSSkinConstraintLayout, so a root of another
   * class throws ClassCastException.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * Same class as the root but a separate field: bind takes it from an id lookup under the root,
   * not from the cast root itself.
   */
  @NonNull
  public final QSSkinConstraintLayout headerView;

  @NonNull
  public final QSSkinTextView textContent;

  @NonNull
  public final AppCompatTextView textTime;

  @NonNull
  public final AppCompatTextView textTimeUni;

  @NonNull
  public final QSSkinTextView textTitle;

  @NonNull
  public final QMUILinearLayout topBg;

  /**
   * Private; bind is the only caller and passes only views it has checked are not null.
   */
  private JdCourseDetailCouponListHeaderViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinConstraintLayout headerView, @NonNull QSSkinTextView textContent,
      @NonNull AppCompatTextView textTime, @NonNull AppCompatTextView textTimeUni,
      @NonNull QSSkinTextView textTitle, @NonNull QMUILinearLayout topBg) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.textContent = textContent;
    this.textTime = textTime;
    this.textTimeUni = textTimeUni;
    this.textTitle = textTitle;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailCouponListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams; pass the container to
    // the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailCouponListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the header root itself; with true it would return
    // the parent, and bind would cast and search the parent instead.
    View root = inflater.inflate(R.layout.jd_course_detail_coupon_list_header_view, parent, false);
    if (attachToParent) {
      // Callers asking to attach must supply a parent, as addView is called on it without a null
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailCouponListHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out, skipping the return, and the throw after the
    // block reads the id set just before that lookup.
    missingId: {
      id = R.id.headerView;
      // findChildViewById's generic result is cast on assignment; a view of the wrong class under
      // this id throws ClassCastException, not the missing-view error.
      QSSkinConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.textContent;
      QSSkinTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textTime;
      AppCompatTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTimeUni;
      AppCompatTextView textTimeUni = ViewBindings.findChildViewById(rootView, id);
      if (textTimeUni == null) {
        break missingId;
      }

      id = R.id.textTitle;
      QSSkinTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.topBg;
      QMUILinearLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only after all six lookups have succeeded.
      return new JdCourseDetailCouponListHeaderViewBinding((QSSkinConstraintLayout) rootView,
          headerView, textContent, textTime, textTimeUni, textTitle, topBg);
    }
    // Example: with textTimeUni missing, textTime is found first, id is then R.id.textTimeUni, and
    // the message carries a package:id/textTimeUni style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
