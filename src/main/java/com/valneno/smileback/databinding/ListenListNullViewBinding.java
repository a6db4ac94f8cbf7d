/*
 * Gives typed access to a layout with a LinearLayout root holding a QMUIFrameLayout, a
 * QMUISpanTouchFixTextView and an AppCompatTextView. The inflate overloads build the tree from
 * R.layout.listen_list_null_view and always finish in bind. bind looks the three children up by id
 * and constructs the binding only when all exist. Otherwise it throws a NullPointerException that
 * reports the first missing id by name.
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
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

@SuppressWarnings("unused")
public final class ListenListNullViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIFrameLayout layoutListenNullTitle;

  @NonNull
  public final QMUISpanTouchFixTextView tvCountOverTimesView;

  @NonNull
  public final AppCompatTextView tvListenNullTitle;

  private ListenListNullViewBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIFrameLayout layoutListenNullTitle,
      @NonNull QMUISpanTouchFixTextView tvCountOverTimesView,
      @NonNull AppCompatTextView tvListenNullTitle) {
    this.rootView = rootView;
    this.layoutListenNullTitle = layoutListenNullTitle;
    this.tvCountOverTimesView = tvCountOverTimesView;
    this.tvListenNullTitle = tvListenNullTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenListNullViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenListNullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied to the inflater while attaching is deferred to addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.listen_list_null_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenListNullViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out here with id holding the absent view's id, which is
    // then reported. The order is fixed: if both tv_count_over_times_view and tv_listen_null_Title
    // are missing, the message names tv_count_over_times_view.
    missingId: {
      id = R.id.layout_listen_null_title;
      QMUIFrameLayout layoutListenNullTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenNullTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_over_times_view;
      // This child is typed as QMUISpanTouchFixTextView, so the view with this id must be of that
      // class or a subclass for the assignment to hold.
      QMUISpanTouchFixTextView tvCountOverTimesView = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOverTimesView == null) {
        break missingId;
      }

      // The id is matched exactly as declared, including the capital T in tv_listen_null_Title.
      id = R.id.tv_listen_null_Title;
      AppCompatTextView tvListenNullTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListenNullTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different type fails only after all three lookups
      // have succeeded.
      return new ListenListNullViewBinding((LinearLayout) rootView, layoutListenNullTitle,
          tvCountOverTimesView, tvListenNullTitle);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
