/*
 * Binds the jd_consult_online_expert_detail_column_item layout to typed fields. The inflate
 * overloads create the view tree and hand its root to bind, which finds eight descendants by id,
 * including a JDOnlineExpertQABanner, and stores them with the FrameLayout root. The view returned
 * by getRoot is that FrameLayout, while layoutRoot is a separate QSSkinLinearLayout found inside
 * it, so code that styles or measures the item must pick the right one. An instance exists only
 * after every lookup succeeds, and the first missing id is reported in a NullPointerException.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.detail.online.view.JDOnlineExpertQABanner;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdConsultOnlineExpertDetailColumnItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutColumnContent;

  @NonNull
  public final LinearLayout layoutColumnMedias;

  @NonNull
  public final LinearLayout layoutContentAll;

  @NonNull
  public final LinearLayout layoutQA;

  @NonNull
  public final LinearLayout layoutQAAll;

  /**
   * Found by the layout_root id among the root's descendants; despite its name it is not the view
   * getRoot returns, which is the enclosing FrameLayout.
   */
  @NonNull
  public final QSSkinLinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * The view at qa_banner in the layout must be a JDOnlineExpertQABanner or a subclass, otherwise
   * the assignment in bind fails with ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final JDOnlineExpertQABanner qaBanner;

  /**
   * Private, so each field is set only by bind after its lookup has returned non-null.
   */
  private JdConsultOnlineExpertDetailColumnItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutColumnContent, @NonNull LinearLayout layoutColumnMedias,
      @NonNull LinearLayout layoutContentAll, @NonNull LinearLayout layoutQA,
      @NonNull LinearLayout layoutQAAll, @NonNull QSSkinLinearLayout layoutRoot,
      @NonNull LinearLayout layoutTitle, @NonNull JDOnlineExpertQABanner qaBanner) {
    this.rootView = rootView;
    this.layoutColumnContent = layoutColumnContent;
    this.layoutColumnMedias = layoutColumnMedias;
    this.layoutContentAll = layoutContentAll;
    this.layoutQA = layoutQA;
    this.layoutQAAll = layoutQAAll;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.qaBanner = qaBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params reach the FrameLayout root and the
   * caller must attach it.
   */
  @NonNull
  public static JdConsultOnlineExpertDetailColumnItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. Attaching is done afterwards so
   * bind gets the layout root instead of the parent, and the parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static JdConsultOnlineExpertDetailColumnItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consult_online_expert_detail_column_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailColumnItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves id at the failing view and exits the block. If layout_q_a_all is
    // absent, the first four lookups succeed, id stays R.id.layout_q_a_all, and layout_root,
    // layout_title and qa_banner are skipped.
    missingId: {
      id = R.id.layout_column_content;
      LinearLayout layoutColumnContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnContent == null) {
        break missingId;
      }

      id = R.id.layout_column_medias;
      LinearLayout layoutColumnMedias = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnMedias == null) {
        break missingId;
      }

      id = R.id.layout_content_all;
      LinearLayout layoutContentAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentAll == null) {
        break missingId;
      }

      id = R.id.layout_q_a;
      LinearLayout layoutQA = ViewBindings.findChildViewById(rootView, id);
      if (layoutQA == null) {
        break missingId;
      }

      id = R.id.layout_q_a_all;
      LinearLayout layoutQAAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutQAAll == null) {
        break missingId;
      }

      id = R.id.layout_root;
      QSSkinLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.qa_banner;
      JDOnlineExpertQABanner qaBanner = ViewBindings.findChildViewById(rootView, id);
      if (qaBanner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException here.
      return new JdConsultOnlineExpertDetailColumnItemBinding((FrameLayout) rootView,
          layoutColumnContent, layoutColumnMedias, layoutContentAll, layoutQA, layoutQAAll,
          layoutRoot, layoutTitle, qaBanner);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
