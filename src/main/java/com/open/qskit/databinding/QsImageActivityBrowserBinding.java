/*
 * Gives typed access to the views of qs_image_activity_browser: a FrameLayout root with a top bar,
 * a footer, a QSViewPagerFixed pager, a selection image, and an index text layout and text view.
 * inflate builds the layout and passes its root to bind. bind looks up the six children by id in a
 * fixed order and throws NullPointerException naming the first one missing, so no binding object
 * is ever made with a null field.
 */
package com.open.qskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.open.qskit.R;
import com.open.qskit.image.browser.QSViewPagerFixed;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binding of layout qs_image_activity_browser.
 */
public final class QsImageActivityBrowserBinding implements ViewBinding {
  /**
   * This is the view getRoot returns, and it is not one of the six children looked up.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout qsImageBrowserFooter;

  @NonNull
  public final QMUITopBarLayout qsImageBrowserHeader;

  @NonNull
  public final QSViewPagerFixed qsImageBrowserPager;

  @NonNull
  public final AppCompatImageView qsImageBrowserSelect;

  @NonNull
  public final FrameLayout qsImageIndexTextLayout;

  @NonNull
  public final AppCompatTextView qsImageIndexTextView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private QsImageActivityBrowserBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout qsImageBrowserFooter, @NonNull QMUITopBarLayout qsImageBrowserHeader, @NonNull QSViewPagerFixed qsImageBrowserPager, @NonNull AppCompatImageView qsImageBrowserSelect, @NonNull FrameLayout qsImageIndexTextLayout, @NonNull AppCompatTextView qsImageIndexTextView) {
    this.rootView = rootView;
    this.qsImageBrowserFooter = qsImageBrowserFooter;
    this.qsImageBrowserHeader = qsImageBrowserHeader;
    this.qsImageBrowserPager = qsImageBrowserPager;
    this.qsImageBrowserSelect = qsImageBrowserSelect;
    this.qsImageIndexTextLayout = qsImageIndexTextLayout;
    this.qsImageIndexTextView = qsImageIndexTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImageActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImageActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // Attaching, when asked for, is a separate addView.
    View root = inflater.inflate(R.layout.qs_image_activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImageActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. When a check breaks out of this block, id holds the
    // first missing child and the children after it are not searched.
    missingId: {
      id = R.id.qs_image_browser_footer;
      LinearLayout qsImageBrowserFooter = ViewBindings.findChildViewById(rootView, id);
      if (qsImageBrowserFooter == null) {
        break missingId;
      }

      id = R.id.qs_image_browser_header;
      QMUITopBarLayout qsImageBrowserHeader = ViewBindings.findChildViewById(rootView, id);
      if (qsImageBrowserHeader == null) {
        break missingId;
      }

      id = R.id.qs_image_browser_pager;
      // The lookup is generic, so the found view is cast to QSViewPagerFixed on assignment, and a
      // view of another class under this id throws ClassCastException.
      QSViewPagerFixed qsImageBrowserPager = ViewBindings.findChildViewById(rootView, id);
      if (qsImageBrowserPager == null) {
        break missingId;
      }

      id = R.id.qs_image_browser_select;
      AppCompatImageView qsImageBrowserSelect = ViewBindings.findChildViewById(rootView, id);
      if (qsImageBrowserSelect == null) {
        break missingId;
      }

      id = R.id.qs_image_index_text_layout;
      FrameLayout qsImageIndexTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (qsImageIndexTextLayout == null) {
        break missingId;
      }

      id = R.id.qs_image_index_text_view;
      AppCompatTextView qsImageIndexTextView = ViewBindings.findChildViewById(rootView, id);
      if (qsImageIndexTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six children have been found.
      return new QsImageActivityBrowserBinding((FrameLayout) rootView, qsImageBrowserFooter, qsImageBrowserHeader, qsImageBrowserPager, qsImageBrowserSelect, qsImageIndexTextLayout, qsImageIndexTextView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
