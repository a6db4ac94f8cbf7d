/*
 * Binds the jd_consult_platform_expert_detail_books_item layout, whose root is a
 * QSSkinLinearLayout holding one required text view, tvBooksInfo. Both inflate overloads lead to
 * bind, which either builds the instance or throws a NullPointerException naming the id.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class JdConsultPlatformExpertDetailBooksItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvBooksInfo;

  private JdConsultPlatformExpertDetailBooksItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull AppCompatTextView tvBooksInfo) {
    this.rootView = rootView;
    this.tvBooksInfo = tvBooksInfo;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultPlatformExpertDetailBooksItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailBooksItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the new root rather than the parent. If
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.jd_consult_platform_expert_detail_books_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailBooksItemBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed; the same id constant serves the
    // lookup and the error message.
    AppCompatTextView tvBooksInfo = ViewBindings.findChildViewById(rootView, R.id.tvBooksInfo);
    if (tvBooksInfo == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvBooksInfo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a QSSkinLinearLayout; any other root class throws
    // ClassCastException.
    return new JdConsultPlatformExpertDetailBooksItemBinding((QSSkinLinearLayout) rootView,
        tvBooksInfo);
  }
}
