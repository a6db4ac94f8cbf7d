/*
 * Gives typed access to the jd_schedule_item_task_notice_renewal layout: its QMUILinearLayout root
 * and three required child views. Callers either call inflate, which inflates the layout and
 * passes the new root to bind, or call bind on a view already inflated from that layout. bind
 * looks up each child, fails with the missing view's resource name, and otherwise builds the
 * instance.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdScheduleItemTaskNoticeRenewalBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns the concrete
   * QMUILinearLayout type instead of a plain View.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUILinearLayout layoutScheduleNoticeSet;

  @NonNull
  public final AppCompatTextView tvScheduleNoticeSet;

  @NonNull
  public final AppCompatTextView tvScheduleNoticeTitle;

  private JdScheduleItemTaskNoticeRenewalBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout layoutScheduleNoticeSet,
      @NonNull AppCompatTextView tvScheduleNoticeSet,
      @NonNull AppCompatTextView tvScheduleNoticeTitle) {
    this.rootView = rootView;
    this.layoutScheduleNoticeSet = layoutScheduleNoticeSet;
    this.tvScheduleNoticeSet = tvScheduleNoticeSet;
    this.tvScheduleNoticeTitle = tvScheduleNoticeTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleItemTaskNoticeRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent, and with attachToParent false
    // nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleItemTaskNoticeRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // kept false here and done by hand below, so the inflater returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.jd_schedule_item_task_notice_renewal, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdScheduleItemTaskNoticeRenewalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so a break leaves id holding the first child that
    // was not found, and the code after the block names that child.
    missingId: {
      id = R.id.layoutScheduleNoticeSet;
      QMUILinearLayout layoutScheduleNoticeSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleNoticeSet == null) {
        break missingId;
      }

      id = R.id.tvScheduleNoticeSet;
      AppCompatTextView tvScheduleNoticeSet = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleNoticeSet == null) {
        break missingId;
      }

      id = R.id.tvScheduleNoticeTitle;
      AppCompatTextView tvScheduleNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleNoticeTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's QMUILinearLayout root. Any other view type
      // raises ClassCastException here.
      return new JdScheduleItemTaskNoticeRenewalBinding((QMUILinearLayout) rootView,
          layoutScheduleNoticeSet, tvScheduleNoticeSet, tvScheduleNoticeTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
