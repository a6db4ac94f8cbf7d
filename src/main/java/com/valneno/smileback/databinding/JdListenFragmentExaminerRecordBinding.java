/*
 * Binds the layout inflated from R.layout.jd_listen_fragment_examiner_record, whose root is a
 * QSSkinConstraintLayout, holding typed references to a RecyclerView, a StatusView, a
 * SmartRefreshLayout, a linear layout and three buttons. Both inflate overloads inflate that
 * layout and hand its root to bind, and callers may also call bind on a root inflated elsewhere.
 * bind finds the seven children in a fixed order and throws on the first one it cannot find, so
 * every instance it returns has all fields non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdListenFragmentExaminerRecordBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final RecyclerView listenRecordList;

  @NonNull
  public final StatusView mStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final QSSkinButtonView tagAllFeedback;

  @NonNull
  public final QSSkinLinearLayout tagHeaderLayout;

  @NonNull
  public final QSSkinButtonView tagReadyFeedback;

  @NonNull
  public final QSSkinButtonView tagUnFeedback;

  /**
   * Private, so instances come only out of bind after all seven lookups have succeeded.
   */
  private JdListenFragmentExaminerRecordBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull RecyclerView listenRecordList, @NonNull StatusView mStatusView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull QSSkinButtonView tagAllFeedback,
      @NonNull QSSkinLinearLayout tagHeaderLayout, @NonNull QSSkinButtonView tagReadyFeedback,
      @NonNull QSSkinButtonView tagUnFeedback) {
    this.rootView = rootView;
    this.listenRecordList = listenRecordList;
    this.mStatusView = mStatusView;
    this.refreshLayout = refreshLayout;
    this.tagAllFeedback = tagAllFeedback;
    this.tagHeaderLayout = tagHeaderLayout;
    this.tagReadyFeedback = tagReadyFeedback;
    this.tagUnFeedback = tagUnFeedback;
  }

  /**
   * Declared with the concrete root type instead of View, so callers get the
   * QSSkinConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenFragmentExaminerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenFragmentExaminerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so a non-null parent only lends
    // its layout params. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.jd_listen_fragment_examiner_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenFragmentExaminerRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view, and
    // the lookups after it never run.
    missingId: {
      id = R.id.listen_record_list;
      RecyclerView listenRecordList = ViewBindings.findChildViewById(rootView, id);
      if (listenRecordList == null) {
        break missingId;
      }

      id = R.id.mStatusView;
      StatusView mStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tagAllFeedback;
      QSSkinButtonView tagAllFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tagAllFeedback == null) {
        break missingId;
      }

      id = R.id.tagHeaderLayout;
      QSSkinLinearLayout tagHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tagReadyFeedback;
      QSSkinButtonView tagReadyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tagReadyFeedback == null) {
        break missingId;
      }

      id = R.id.tagUnFeedback;
      QSSkinButtonView tagUnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tagUnFeedback == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a QSSkinConstraintLayout.
      return new JdListenFragmentExaminerRecordBinding((QSSkinConstraintLayout) rootView,
          listenRecordList, mStatusView, refreshLayout, tagAllFeedback, tagHeaderLayout,
          tagReadyFeedback, tagUnFeedback);
    }
    // Example: with tagHeaderLayout absent, four lookups pass, id stays R.id.tagHeaderLayout, and
    // the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
