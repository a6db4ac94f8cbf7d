/*
 * Binds the jd_consult_online_expert_detail_books_item layout. The inflate overloads produce the
 * view tree, bind looks up five child views by id, and the private constructor stores them with
 * the QSSkinLinearLayout root. Only bind creates instances, so each field is non-null once a
 * binding exists, and a missing view raises a NullPointerException naming it.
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
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultOnlineExpertDetailBooksItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinImageView ivExpand;

  @NonNull
  public final LinearLayout layoutExpand;

  @NonNull
  public final AppCompatTextView tvBooksInfo;

  @NonNull
  public final QSSkinTextView tvExpand;

  @NonNull
  public final QSSkinTextView tvGoodAtTitle;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private JdConsultOnlineExpertDetailBooksItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinImageView ivExpand, @NonNull LinearLayout layoutExpand,
      @NonNull AppCompatTextView tvBooksInfo, @NonNull QSSkinTextView tvExpand,
      @NonNull QSSkinTextView tvGoodAtTitle) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.layoutExpand = layoutExpand;
    this.tvBooksInfo = tvBooksInfo;
    this.tvExpand = tvExpand;
    this.tvGoodAtTitle = tvGoodAtTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the caller must attach
   * the returned root.
   */
  @NonNull
  public static JdConsultOnlineExpertDetailBooksItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. Attaching happens after inflation so bind receives the
   * layout root, and the parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static JdConsultOnlineExpertDetailBooksItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consult_online_expert_detail_books_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailBooksItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first one that returns null ends the block. If
    // tvExpand is absent, ivExpand, layout_expand and tvBooksInfo are found, id is left as
    // R.id.tvExpand, and tvGoodAtTitle is never looked up.
    missingId: {
      id = R.id.ivExpand;
      QSSkinImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.layout_expand;
      LinearLayout layoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpand == null) {
        break missingId;
      }

      id = R.id.tvBooksInfo;
      AppCompatTextView tvBooksInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBooksInfo == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      QSSkinTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvGoodAtTitle;
      QSSkinTextView tvGoodAtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a QSSkinLinearLayout.
      return new JdConsultOnlineExpertDetailBooksItemBinding((QSSkinLinearLayout) rootView, ivExpand,
          layoutExpand, tvBooksInfo, tvExpand, tvGoodAtTitle);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
