/*
 * Binds the jd_consult_online_expert_detail_notice_item layout, whose root is a LinearLayout
 * holding a skin-aware layout and two skin-aware text views. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by id in declaration order and either returns
 * a binding holding all three or throws naming the first absent id. Fields are final and set once
 * in the private constructor, so an instance can only come from bind.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultOnlineExpertDetailNoticeItemBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinLinearLayout layoutOtherConsultNotice;

  @NonNull
  public final QSSkinTextView tvConsultNotice3;

  @NonNull
  public final QSSkinTextView tvNoticeTitle;

  private JdConsultOnlineExpertDetailNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinLinearLayout layoutOtherConsultNotice,
      @NonNull QSSkinTextView tvConsultNotice3, @NonNull QSSkinTextView tvNoticeTitle) {
    this.rootView = rootView;
    this.layoutOtherConsultNotice = layoutOtherConsultNotice;
    this.tvConsultNotice3 = tvConsultNotice3;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertDetailNoticeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailNoticeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attaching happens
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_detail_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailNoticeItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.layoutOtherConsultNotice;
      QSSkinLinearLayout layoutOtherConsultNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherConsultNotice == null) {
        break missingId;
      }

      id = R.id.tvConsultNotice3;
      QSSkinTextView tvConsultNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultNotice3 == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      QSSkinTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new JdConsultOnlineExpertDetailNoticeItemBinding((LinearLayout) rootView,
          layoutOtherConsultNotice, tvConsultNotice3, tvNoticeTitle);
    }
    // getResourceName renders the failing id in package:type/entry form, so the message carries
    // the id's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
