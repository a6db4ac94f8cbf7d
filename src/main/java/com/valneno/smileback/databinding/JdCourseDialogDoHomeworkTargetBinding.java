/*
 * Binds a homework-target dialog made of a title, a text content view, a web view, two divider
 * views and a close button, under a skinned constraint-layout root. inflate creates the view tree
 * and calls bind, which looks up all six children in order and returns a binding only if every one
 * exists. The web view type comes from an imported SDK package rather than the platform's WebView,
 * so a layout that declares the platform class under the same id would not match the declared
 * field type. The first missing child is reported by resource name in a NullPointerException.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.tencent.smtt.sdk.WebView;

public final class JdCourseDialogDoHomeworkTargetBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView bottomLine;

  @NonNull
  public final QSSkinButtonView btnClose;

  @NonNull
  public final QSSkinView line;

  @NonNull
  public final QSSkinTextView textContent;

  @NonNull
  public final QSSkinTextView title;

  /**
   * The field type is the WebView imported above, which is not android.webkit.WebView.
   */
  @NonNull
  public final WebView webView;

  private JdCourseDialogDoHomeworkTargetBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinView bottomLine, @NonNull QSSkinButtonView btnClose,
      @NonNull QSSkinView line, @NonNull QSSkinTextView textContent,
      @NonNull QSSkinTextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnClose = btnClose;
    this.line = line;
    this.textContent = textContent;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDialogDoHomeworkTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root without a container and without layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDialogDoHomeworkTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog's root, which bind then casts.
    View root = inflater.inflate(R.layout.jd_course_dialog_do_homework_target, parent, false);
    if (attachToParent) {
      // Attaching is done here only on request; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDialogDoHomeworkTargetBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error after the block can name it; for example, if
    // bottom_line and btnClose resolve but line does not, id ends as line's id.
    int id;
    missingId: {
      id = R.id.bottom_line;
      QSSkinView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnClose;
      QSSkinButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // As in the service view binding, this id comes from another package's R class, so the
      // layout's divider must carry that id.
      id = com.valneno.module.msg.R.id.line;
      QSSkinView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textContent;
      QSSkinTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The web view is looked up last, so a missing one is reported only when the five views
      // before it are all present.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the root to be a QSSkinConstraintLayout; any other root type throws
      // ClassCastException.
      return new JdCourseDialogDoHomeworkTargetBinding((QSSkinConstraintLayout) rootView,
          bottomLine, btnClose, line, textContent, title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
