/*
 * Holds typed references to the views of the dialog layout jd_consult_online_expert_exp_dialog,
 * whose root is a QSSkinConstraintLayout with ten named descendants. Both inflate methods build
 * the view tree and hand its root to bind. Code that already has an inflated root can call bind
 * directly. bind resolves every child id in a fixed order, then either returns an instance with
 * all fields set or throws at the first id it cannot find. A binding that is returned therefore
 * never holds a null view.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdConsultOnlineExpertExpDialogBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as the class that bind casts the root to.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnClose;

  @NonNull
  public final LinearLayout layoutLevelExpList;

  @NonNull
  public final LinearLayout layoutSupervision;

  @NonNull
  public final LinearLayout layoutSupervisionTypeInfo;

  @NonNull
  public final NestedScrollView nsvLevelInfo;

  @NonNull
  public final QSSkinView topDivider;

  @NonNull
  public final QSSkinTextView tvDialogTitle;

  @NonNull
  public final QSSkinTextView tvLevelExpTitle;

  @NonNull
  public final AppCompatTextView tvLevelHint;

  @NonNull
  public final QSSkinTextView tvLevelTagTitle;

  /**
   * Private, so instances exist only once bind has found every child view.
   */
  private JdConsultOnlineExpertExpDialogBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnClose, @NonNull LinearLayout layoutLevelExpList,
      @NonNull LinearLayout layoutSupervision, @NonNull LinearLayout layoutSupervisionTypeInfo,
      @NonNull NestedScrollView nsvLevelInfo, @NonNull QSSkinView topDivider,
      @NonNull QSSkinTextView tvDialogTitle, @NonNull QSSkinTextView tvLevelExpTitle,
      @NonNull AppCompatTextView tvLevelHint, @NonNull QSSkinTextView tvLevelTagTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutLevelExpList = layoutLevelExpList;
    this.layoutSupervision = layoutSupervision;
    this.layoutSupervisionTypeInfo = layoutSupervisionTypeInfo;
    this.nsvLevelInfo = nsvLevelInfo;
    this.topDivider = topDivider;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLevelExpTitle = tvLevelExpTitle;
    this.tvLevelHint = tvLevelHint;
    this.tvLevelTagTitle = tvLevelTagTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static JdConsultOnlineExpertExpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertExpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false stops
    // the inflater from attaching. The attach is done by hand below, so bind always receives the
    // same root view.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_exp_dialog, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id. A ClassCastException occurs if
   * rootView is not a QSSkinConstraintLayout or if a found view is not its field's type.
   */
  @NonNull
  public static JdConsultOnlineExpertExpDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A break leaves this block with id still holding the failed lookup, and only a full pass
    // reaches the return. Example: if btnClose is found but layoutLevelExpList is not, id equals
    // R.id.layoutLevelExpList at the throw.
    missingId: {
      id = R.id.btnClose;
      QSSkinButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutLevelExpList;
      LinearLayout layoutLevelExpList = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevelExpList == null) {
        break missingId;
      }

      id = R.id.layout_supervision;
      LinearLayout layoutSupervision = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupervision == null) {
        break missingId;
      }

      id = R.id.layout_supervision_type_info;
      LinearLayout layoutSupervisionTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupervisionTypeInfo == null) {
        break missingId;
      }

      id = R.id.nsvLevelInfo;
      NestedScrollView nsvLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (nsvLevelInfo == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      QSSkinTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvLevelExpTitle;
      QSSkinTextView tvLevelExpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelExpTitle == null) {
        break missingId;
      }

      id = R.id.tvLevelHint;
      AppCompatTextView tvLevelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelHint == null) {
        break missingId;
      }

      id = R.id.tvLevelTagTitle;
      QSSkinTextView tvLevelTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTagTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // QSSkinConstraintLayout.
      return new JdConsultOnlineExpertExpDialogBinding((QSSkinConstraintLayout) rootView, btnClose,
          layoutLevelExpList, layoutSupervision, layoutSupervisionTypeInfo, nsvLevelInfo,
          topDivider, tvDialogTitle, tvLevelExpTitle, tvLevelHint, tvLevelTagTitle);
    }
    // getResourceName turns the failing integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
