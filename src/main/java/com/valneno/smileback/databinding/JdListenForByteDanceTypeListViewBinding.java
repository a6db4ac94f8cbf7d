/*
 * Wraps an inflated view and keeps typed references to ten of its children, among them a
 * RecyclerView, several status text views, a divider and a title text. Both inflate overloads
 * build the view and pass it to bind. bind looks up the ten children in a fixed order and returns
 * a filled binding only if every one exists; otherwise it throws, naming the first id it could not
 * find. The root must be a QSSkinConstraintLayout, because bind casts it to that type.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

/**
 * A view binding class for the layout jd_listen_for_byte_dance_type_list_view.xml
 */
public final class JdListenForByteDanceTypeListViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinConstraintLayout layoutList;

  @NonNull
  public final QSSkinLinearLayout layoutListenStatus;

  @NonNull
  public final QSSkinLinearLayout layoutStatusTip;

  /**
   * Its id comes from the com.valneno.module.msg R class, not this module's, so renaming or
   * removing that id there breaks this lookup.
   */
  @NonNull
  public final QSSkinView line;

  /**
   * Bound as a QSSkinFrameLayout, so the element with this id in the layout must be of that type
   * or a subclass.
   */
  @NonNull
  public final QSSkinFrameLayout listenStatusImageView;

  @NonNull
  public final QSSkinTextView listenStatusTipView;

  @NonNull
  public final QSSkinTextView listenStatusView;

  /**
   * This class only locates the RecyclerView; nothing here sets its adapter.
   */
  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final QSSkinTextView textBottomTips;

  @NonNull
  public final QSSkinTextView textListTitle;

  /**
   * Private, so every instance comes from bind with all ten children already found and non-null.
   */
  private JdListenForByteDanceTypeListViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinConstraintLayout layoutList, @NonNull QSSkinLinearLayout layoutListenStatus,
      @NonNull QSSkinLinearLayout layoutStatusTip, @NonNull QSSkinView line,
      @NonNull QSSkinFrameLayout listenStatusImageView,
      @NonNull QSSkinTextView listenStatusTipView, @NonNull QSSkinTextView listenStatusView,
      @NonNull RecyclerView rvTypeList, @NonNull QSSkinTextView textBottomTips,
      @NonNull QSSkinTextView textListTitle) {
    this.rootView = rootView;
    this.layoutList = layoutList;
    this.layoutListenStatus = layoutListenStatus;
    this.layoutStatusTip = layoutStatusTip;
    this.line = line;
    this.listenStatusImageView = listenStatusImageView;
    this.listenStatusTipView = listenStatusTipView;
    this.listenStatusView = listenStatusView;
    this.rvTypeList = rvTypeList;
    this.textBottomTips = textBottomTips;
    this.textListTitle = textListTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenForByteDanceTypeListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenForByteDanceTypeListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation. The parent only supplies layout params, and addView
    // below does the attaching, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.jd_listen_for_byte_dance_type_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenForByteDanceTypeListViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.layoutList;
      // Each result is cast to the declared field type on assignment. A view whose id matches but
      // whose class differs throws ClassCastException rather than producing the missing-view
      // error.
      QSSkinConstraintLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layoutListenStatus;
      QSSkinLinearLayout layoutListenStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenStatus == null) {
        break missingId;
      }

      id = R.id.layoutStatusTip;
      QSSkinLinearLayout layoutStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusTip == null) {
        break missingId;
      }

      // Uses the same cross-module id as the divider in the list item binding, so both bindings
      // depend on that module's R class.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listenStatusImageView;
      QSSkinFrameLayout listenStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (listenStatusImageView == null) {
        break missingId;
      }

      id = R.id.listenStatusTipView;
      QSSkinTextView listenStatusTipView = ViewBindings.findChildViewById(rootView, id);
      if (listenStatusTipView == null) {
        break missingId;
      }

      id = R.id.listenStatusView;
      QSSkinTextView listenStatusView = ViewBindings.findChildViewById(rootView, id);
      if (listenStatusView == null) {
        break missingId;
      }

      id = R.id.rvTypeList;
      // If rvTypeList were the only child missing, the lookups before it would pass and the error
      // would name rvTypeList.
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.textBottomTips;
      QSSkinTextView textBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (textBottomTips == null) {
        break missingId;
      }

      id = R.id.textListTitle;
      QSSkinTextView textListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a QSSkinConstraintLayout.
      return new JdListenForByteDanceTypeListViewBinding((QSSkinConstraintLayout) rootView,
          layoutList, layoutListenStatus, layoutStatusTip, line, listenStatusImageView,
          listenStatusTipView, listenStatusView, rvTypeList, textBottomTips, textListTitle);
    }
    // Reached only by a break, so id is the first child in the lookup order that was absent;
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
