/*
 * Binds the jd_course_do_homework_activity layout to typed final fields, so callers reach its
 * seven child views without repeated lookups. Both inflate overloads inflate the layout and hand
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up the
 * seven required descendants by id, in the order the fields are declared, and throws a
 * NullPointerException naming the first one absent. An instance therefore exists only when every
 * field is non-null. The root must be a QSSkinConstraintLayout, because bind casts it for getRoot.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public final class JdCourseDoHomeworkActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete layout type, so callers need no cast.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView backBt;

  @NonNull
  public final QMUILinearLayout layoutBar;

  @NonNull
  public final QMUIConstraintLayout layoutMineTopBar;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinButtonView submitBt;

  @NonNull
  public final QMUIViewPager vpHomework;

  private JdCourseDoHomeworkActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView backBt, @NonNull QMUILinearLayout layoutBar,
      @NonNull QMUIConstraintLayout layoutMineTopBar, @NonNull QSStatusBar statusBar,
      @NonNull StatusView statusView, @NonNull QSSkinButtonView submitBt,
      @NonNull QMUIViewPager vpHomework) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.layoutBar = layoutBar;
    this.layoutMineTopBar = layoutMineTopBar;
    this.statusBar = statusBar;
    this.statusView = statusView;
    this.submitBt = submitBt;
    this.vpHomework = vpHomework;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDoHomeworkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the inflated root is left unattached
    // and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDoHomeworkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, because inflating with attach set would return parent
    // rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.jd_course_do_homework_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDoHomeworkActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id naming that view. For example, if backBt, layoutBar
    // and layoutMineTopBar are found but statusBar is missing, statusBar is reported and
    // statusView is never checked.
    missingId: {
      id = R.id.backBt;
      QSSkinImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.layoutBar;
      QMUILinearLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.layoutMineTopBar;
      QMUIConstraintLayout layoutMineTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineTopBar == null) {
        break missingId;
      }

      id = R.id.statusBar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.submitBt;
      QSSkinButtonView submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.vpHomework;
      QMUIViewPager vpHomework = ViewBindings.findChildViewById(rootView, id);
      if (vpHomework == null) {
        break missingId;
      }

      return new JdCourseDoHomeworkActivityBinding((QSSkinConstraintLayout) rootView, backBt,
          layoutBar, layoutMineTopBar, statusBar, statusView, submitBt, vpHomework);
    }
    // Turns the numeric id into its resource name, so the exception message identifies the absent
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
