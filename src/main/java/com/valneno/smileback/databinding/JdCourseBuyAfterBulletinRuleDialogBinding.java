/*
 * Gives typed access to the rule dialog layout: a divider line and three skinned text views inside
 * a ConstraintLayout root. inflate always inflates detached, adds to the parent only when asked,
 * then calls bind. bind finds the four children in a fixed order and builds the binding only when
 * all are present; otherwise it throws with the missing id's name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdCourseBuyAfterBulletinRuleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final QSSkinTextView textClose;

  @NonNull
  public final QSSkinTextView textRuleContent;

  @NonNull
  public final QSSkinTextView textTitle;

  /**
   * Only bind calls this, after confirming each of the four views exists.
   */
  private JdCourseBuyAfterBulletinRuleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinView line, @NonNull QSSkinTextView textClose,
      @NonNull QSSkinTextView textRuleContent, @NonNull QSSkinTextView textTitle) {
    this.rootView = rootView;
    this.line = line;
    this.textClose = textClose;
    this.textRuleContent = textRuleContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseBuyAfterBulletinRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseBuyAfterBulletinRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the dialog layout's own root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_buy_after_bulletin_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseBuyAfterBulletinRuleDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // For example, if textRuleContent is absent, line and textClose are found, id holds
    // R.id.textRuleContent, and the break goes to the throw.
    missingId: {
      id = R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textClose;
      QSSkinTextView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.textRuleContent;
      QSSkinTextView textRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (textRuleContent == null) {
        break missingId;
      }

      id = R.id.textTitle;
      QSSkinTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new JdCourseBuyAfterBulletinRuleDialogBinding((ConstraintLayout) rootView, line,
          textClose, textRuleContent, textTitle);
    }
    // Looks up the readable package:id/entry name of the id from the failed step so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
