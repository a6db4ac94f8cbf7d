/*
 * Binds the dialog_listen_list_info layout, whose root is a NestedScrollView, to typed fields for
 * a content container, a text view, a close icon and two round buttons. inflate creates the tree
 * and passes the root to bind. bind checks the five children in a fixed order and builds the
 * instance when all are present; otherwise it throws, naming the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.IconView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogListenListInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to NestedScrollView, so binding a view of
   * another type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final QMUILinearLayout layoutContent;

  @NonNull
  public final AppCompatTextView listenListInfo1Content;

  @NonNull
  public final IconView listenListInfoClose;

  @NonNull
  public final QMUIRoundButton listenListInfoConsult;

  @NonNull
  public final QMUIRoundButton listenListInfoCounselor;

  private DialogListenListInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull QMUILinearLayout layoutContent,
      @NonNull AppCompatTextView listenListInfo1Content, @NonNull IconView listenListInfoClose,
      @NonNull QMUIRoundButton listenListInfoConsult,
      @NonNull QMUIRoundButton listenListInfoCounselor) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.listenListInfo1Content = listenListInfo1Content;
    this.listenListInfoClose = listenListInfoClose;
    this.listenListInfoConsult = listenListInfoConsult;
    this.listenListInfoCounselor = listenListInfoCounselor;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is the layout root itself; when
    // attachToParent is set, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_listen_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenListInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids in this method are integer literals, so they must keep matching the ids used in the
      // layout; on failure, getResourceName turns the failing one into a readable name for the
      // message.
      id = 2131363763;
      QMUILinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131364402;
      AppCompatTextView listenListInfo1Content = ViewBindings.findChildViewById(rootView, id);
      if (listenListInfo1Content == null) {
        break missingId;
      }

      id = 2131364403;
      IconView listenListInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (listenListInfoClose == null) {
        break missingId;
      }

      id = 2131364404;
      QMUIRoundButton listenListInfoConsult = ViewBindings.findChildViewById(rootView, id);
      if (listenListInfoConsult == null) {
        break missingId;
      }

      id = 2131364405;
      QMUIRoundButton listenListInfoCounselor = ViewBindings.findChildViewById(rootView, id);
      if (listenListInfoCounselor == null) {
        break missingId;
      }

      return new DialogListenListInfoBinding((NestedScrollView) rootView, layoutContent,
          listenListInfo1Content, listenListInfoClose, listenListInfoConsult,
          listenListInfoCounselor);
    }
    // Reached only through a break, so id still holds the first lookup in order that returned
    // null; if layoutContent and listenListInfoClose are both absent, the message names
    // layoutContent's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
