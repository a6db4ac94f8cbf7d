/*
 * Binds the views of the jd_listen_dialog_feedback layout to typed fields, so callers reach them
 * without their own lookups. Callers get an instance from either inflate overload, which builds
 * the view tree and hands it to bind, or by calling bind directly on a tree that is already
 * inflated. bind resolves seven child views by id in a fixed order. It constructs the binding only
 * once every one of them is found, and otherwise throws, naming the first id that is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdListenDialogFeedbackBinding implements ViewBinding {
  /**
   * Root of the inflated tree, a ConstraintLayout, held privately and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final QMUILinearLayout content;

  @NonNull
  public final AppCompatImageView lineView;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final AppCompatTextView modifyView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView topView;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private JdListenDialogFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull QMUILinearLayout content,
      @NonNull AppCompatImageView lineView, @NonNull LinearLayout list,
      @NonNull AppCompatTextView modifyView, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageView topView) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.lineView = lineView;
    this.list = list;
    this.modifyView = modifyView;
    this.scrollView = scrollView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until a caller adds
   * it somewhere.
   */
  @NonNull
  public static JdListenDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so the parent, when given, only
    // supplies layout params. If attachToParent is true, the parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.jd_listen_dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenDialogFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      QMUILinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line_view;
      AppCompatImageView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.modify_view;
      AppCompatTextView modifyView = ViewBindings.findChildViewById(rootView, id);
      if (modifyView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_view;
      AppCompatImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new JdListenDialogFeedbackBinding((ConstraintLayout) rootView, close, content,
          lineView, list, modifyView, scrollView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
