/*
 * Binds the views of the jd_consult_online_expert_time_item layout to typed final fields: a
 * LinearLayout root and six required descendants. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when all six are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class JdConsultOnlineExpertTimeItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose LinearLayout return type narrows the plain
   * View that the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinLinearLayout layoutCount;

  @NonNull
  public final QSSkinTextView tvCount;

  @NonNull
  public final QSSkinTextView tvCountTitle;

  @NonNull
  public final QSSkinTextView tvTimeDayConsultTimeItem;

  @NonNull
  public final QSSkinTextView tvTimeMonthConsultTimeItem;

  @NonNull
  public final QSSkinTextView tvTimeWeekConsultTimeItem;

  /**
   * Private, so bind is the only way to build an instance, and every field of an existing binding
   * is non-null.
   */
  private JdConsultOnlineExpertTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinLinearLayout layoutCount, @NonNull QSSkinTextView tvCount,
      @NonNull QSSkinTextView tvCountTitle, @NonNull QSSkinTextView tvTimeDayConsultTimeItem,
      @NonNull QSSkinTextView tvTimeMonthConsultTimeItem,
      @NonNull QSSkinTextView tvTimeWeekConsultTimeItem) {
    this.rootView = rootView;
    this.layoutCount = layoutCount;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
    this.tvTimeDayConsultTimeItem = tvTimeDayConsultTimeItem;
    this.tvTimeMonthConsultTimeItem = tvTimeMonthConsultTimeItem;
    this.tvTimeWeekConsultTimeItem = tvTimeWeekConsultTimeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to resolve against, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the inflated layout
    // itself rather than the parent, which is the view bind needs. The parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_time_item, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertTimeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // since Java keeps labels in their own namespace. A break leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.layout_count;
      // findChildViewById is generic, so this assignment casts to QSSkinLinearLayout. A view of
      // another class under this id throws ClassCastException instead of taking the missing-view
      // path.
      QSSkinLinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      QSSkinTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      QSSkinTextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeDayConsultTimeItem;
      QSSkinTextView tvTimeDayConsultTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDayConsultTimeItem == null) {
        break missingId;
      }

      id = R.id.tvTimeMonthConsultTimeItem;
      QSSkinTextView tvTimeMonthConsultTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMonthConsultTimeItem == null) {
        break missingId;
      }

      id = R.id.tvTimeWeekConsultTimeItem;
      QSSkinTextView tvTimeWeekConsultTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeWeekConsultTimeItem == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new JdConsultOnlineExpertTimeItemBinding((LinearLayout) rootView, layoutCount, tvCount,
          tvCountTitle, tvTimeDayConsultTimeItem, tvTimeMonthConsultTimeItem,
          tvTimeWeekConsultTimeItem);
    }
    // Example: if layout_count is found but tv_count is not, id is R.id.tv_count here, and the
    // message ends with a name of the form package:id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
