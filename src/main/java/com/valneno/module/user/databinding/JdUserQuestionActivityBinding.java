/*
 * Gives typed access to the views of the question activity layout: a ConstraintLayout root holding
 * a status bar, several skinned text views, an image view and two skinned constraint sections,
 * each with its own title. inflate builds the view tree and hands it to bind. bind finds nine
 * children by id and fills the final public fields once through the private constructor. If any
 * child is missing, no binding is made and bind throws with that id's resource name.
 */
package com.valneno.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.user.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.view.QSStatusBar;

public final class JdUserQuestionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinConstraintLayout consultLayout;

  @NonNull
  public final QSSkinTextView consultTitleView;

  @NonNull
  public final QSSkinTextView contentView;

  @NonNull
  public final QSSkinConstraintLayout courseLayout;

  @NonNull
  public final QSSkinTextView courseTitleView;

  @NonNull
  public final QSSkinImageView hiView;

  @NonNull
  public final QSSkinTextView skipView;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final QSSkinTextView titleView;

  private JdUserQuestionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinConstraintLayout consultLayout, @NonNull QSSkinTextView consultTitleView,
      @NonNull QSSkinTextView contentView, @NonNull QSSkinConstraintLayout courseLayout,
      @NonNull QSSkinTextView courseTitleView, @NonNull QSSkinImageView hiView,
      @NonNull QSSkinTextView skipView, @NonNull QSStatusBar statusBar,
      @NonNull QSSkinTextView titleView) {
    this.rootView = rootView;
    this.consultLayout = consultLayout;
    this.consultTitleView = consultTitleView;
    this.contentView = contentView;
    this.courseLayout = courseLayout;
    this.courseTitleView = courseTitleView;
    this.hiView = hiView;
    this.skipView = skipView;
    this.statusBar = statusBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserQuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive layout params for the root, so
    // the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so attachToParent set to true requires a
    // non-null parent; otherwise addView throws.
    View root = inflater.inflate(R.layout.jd_user_question_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserQuestionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the nine lookups, so on a break it names the first view that was
    // not found. Later views are never checked, so when several are missing, the message reports
    // only one.
    missingId: {
      id = R.id.consultLayout;
      QSSkinConstraintLayout consultLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultLayout == null) {
        break missingId;
      }

      id = R.id.consultTitleView;
      QSSkinTextView consultTitleView = ViewBindings.findChildViewById(rootView, id);
      if (consultTitleView == null) {
        break missingId;
      }

      id = R.id.contentView;
      QSSkinTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.courseLayout;
      QSSkinConstraintLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.courseTitleView;
      QSSkinTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.hiView;
      QSSkinImageView hiView = ViewBindings.findChildViewById(rootView, id);
      if (hiView == null) {
        break missingId;
      }

      id = R.id.skipView;
      QSSkinTextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      QSSkinTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout. bind checks only the children,
      // so a root of another type throws ClassCastException here instead of the missing-id error.
      return new JdUserQuestionActivityBinding((ConstraintLayout) rootView, consultLayout,
          consultTitleView, contentView, courseLayout, courseTitleView, hiView, skipView, statusBar,
          titleView);
    }
    // getResourceName turns the numeric id into a package:type/entry string; for example, a
    // missing skipView gives a name ending in id/skipView, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
