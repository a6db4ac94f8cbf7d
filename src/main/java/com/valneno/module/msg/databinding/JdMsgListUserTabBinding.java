/*
 * Binds a two-tab header layout under a LinearLayout root; each tab is a ConstraintLayout with its
 * own line view, red view and text view, numbered 1 and 2. Callers inflate the layout through one
 * of the inflate overloads or pass a ready root to bind, and every path ends with bind resolving
 * the eight children. The fields come in matching pairs, so code that switches between tab 1 and
 * tab 2 changes the field of the same kind with the other suffix.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.valneno.module.msg.R;

public final class JdMsgListUserTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout tabLayout1;

  @NonNull
  public final ConstraintLayout tabLayout2;

  @NonNull
  public final QSSkinView tabLineView1;

  @NonNull
  public final QSSkinView tabLineView2;

  @NonNull
  public final QSSkinView tabRedView1;

  @NonNull
  public final QSSkinView tabRedView2;

  @NonNull
  public final QSSkinTextView tabTextView1;

  @NonNull
  public final QSSkinTextView tabTextView2;

  private JdMsgListUserTabBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout tabLayout1, @NonNull ConstraintLayout tabLayout2, @NonNull QSSkinView tabLineView1, @NonNull QSSkinView tabLineView2, @NonNull QSSkinView tabRedView1, @NonNull QSSkinView tabRedView2, @NonNull QSSkinTextView tabTextView1, @NonNull QSSkinTextView tabTextView2) {
    this.rootView = rootView;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.tabLineView1 = tabLineView1;
    this.tabLineView2 = tabLineView2;
    this.tabRedView1 = tabRedView1;
    this.tabRedView2 = tabRedView2;
    this.tabTextView1 = tabTextView1;
    this.tabTextView2 = tabTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgListUserTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root carries no params from a container and has to
    // be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgListUserTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off during inflation so the inflater only borrows parent for layout params;
    // addView then attaches the root when attachToParent is set.
    View root = inflater.inflate(R.layout.jd_msg_list_user_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgListUserTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go containers first, then line, red and text views, tab 1 before tab 2 each time;
    // the first null breaks out with id still naming that view, so with tabRedView1 and
    // tabTextView2 both missing the error names tabRedView1.
    missingId: {
      id = R.id.tabLayout1;
      ConstraintLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      ConstraintLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.tabLineView1;
      QSSkinView tabLineView1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLineView1 == null) {
        break missingId;
      }

      id = R.id.tabLineView2;
      QSSkinView tabLineView2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLineView2 == null) {
        break missingId;
      }

      id = R.id.tabRedView1;
      QSSkinView tabRedView1 = ViewBindings.findChildViewById(rootView, id);
      if (tabRedView1 == null) {
        break missingId;
      }

      id = R.id.tabRedView2;
      QSSkinView tabRedView2 = ViewBindings.findChildViewById(rootView, id);
      if (tabRedView2 == null) {
        break missingId;
      }

      id = R.id.tabTextView1;
      QSSkinTextView tabTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView1 == null) {
        break missingId;
      }

      id = R.id.tabTextView2;
      QSSkinTextView tabTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView2 == null) {
        break missingId;
      }

      // Only reached with all eight views found; the constructor arguments follow the field order,
      // and the root must be a LinearLayout for the cast to succeed.
      return new JdMsgListUserTabBinding((LinearLayout) rootView, tabLayout1, tabLayout2, tabLineView1, tabLineView2, tabRedView1, tabRedView2, tabTextView1, tabTextView2);
    }
    // getResourceName gives the full resource name of the id left by the break, and it is added to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
