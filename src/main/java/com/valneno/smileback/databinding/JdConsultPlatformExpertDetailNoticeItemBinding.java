/*
 * Wraps one inflated notice item, a LinearLayout root with a frame container, two
 * AppCompatTextView children and two skin text views, and exposes those five children as fields.
 * Both inflate overloads build the tree from the layout resource and pass it to bind. bind checks
 * each child by id in a fixed order and creates the binding only when all five exist; otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultPlatformExpertDetailNoticeItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not a LinearLayout makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinFrameLayout layoutOtherConsultNotice;

  /**
   * Typed as AppCompatTextView rather than a skin text view, so the view with this id must be of
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvConsultNotice2;

  @NonNull
  public final AppCompatTextView tvConsultNotice3;

  @NonNull
  public final QSSkinTextView tvNoticeTitle;

  @NonNull
  public final QSSkinTextView tvOtherConsultNotice;

  private JdConsultPlatformExpertDetailNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinFrameLayout layoutOtherConsultNotice,
      @NonNull AppCompatTextView tvConsultNotice2, @NonNull AppCompatTextView tvConsultNotice3,
      @NonNull QSSkinTextView tvNoticeTitle, @NonNull QSSkinTextView tvOtherConsultNotice) {
    this.rootView = rootView;
    this.layoutOtherConsultNotice = layoutOtherConsultNotice;
    this.tvConsultNotice2 = tvConsultNotice2;
    this.tvConsultNotice3 = tvConsultNotice3;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOtherConsultNotice = tvOtherConsultNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultPlatformExpertDetailNoticeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout attributes are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailNoticeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachment happens only through addView when the flag is
    // true, and a null parent then throws.
    View root = inflater.inflate(R.layout.jd_consult_platform_expert_detail_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailNoticeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups start with the container; if it is missing, the message names
      // layoutOtherConsultNotice even when later views are also absent.
      id = R.id.layoutOtherConsultNotice;
      QSSkinFrameLayout layoutOtherConsultNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherConsultNotice == null) {
        break missingId;
      }

      id = R.id.tvConsultNotice2;
      AppCompatTextView tvConsultNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultNotice2 == null) {
        break missingId;
      }

      id = R.id.tvConsultNotice3;
      AppCompatTextView tvConsultNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultNotice3 == null) {
        break missingId;
      }

      // Reached only when the container and both notice text views were found.
      id = R.id.tvNoticeTitle;
      QSSkinTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvOtherConsultNotice;
      QSSkinTextView tvOtherConsultNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherConsultNotice == null) {
        break missingId;
      }

      // The five views found above are passed in field order to the private constructor, the only
      // place the fields are set.
      return new JdConsultPlatformExpertDetailNoticeItemBinding((LinearLayout) rootView,
          layoutOtherConsultNotice, tvConsultNotice2, tvConsultNotice3, tvNoticeTitle,
          tvOtherConsultNotice);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
