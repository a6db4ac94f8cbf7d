/*
 * Binds the chat input bar layout qs_im_view_chat_input under a LinearLayout root. The layout
 * holds an input field, a send button, an add button, a tools area with two LinearLayout entries,
 * and a quote strip with its text view and clear icon. inflate builds the tree and passes it to
 * bind, which looks up all nine required children by id and stores them as final public fields. A
 * layout that drops any of these ids fails at bind time with the missing id's name, rather than
 * later at use.
 */
package com.open.qskit.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.im.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinEditText;
import com.open.qskit.skin.view.QSSkinLinearLayout;

public final class QsImViewChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout qsImAddFileView;

  @NonNull
  public final LinearLayout qsImAddImageView;

  @NonNull
  public final ImageView qsImAddView;

  @NonNull
  public final QSSkinEditText qsImInputView;

  @NonNull
  public final QSSkinButtonView qsImSendView;

  @NonNull
  public final ConstraintLayout qsImToolsView;

  /**
   * Its id is written in camelCase in the layout (R.id.quoteClearView), unlike the snake_case
   * qs_im_* ids, so the field name matches the id unchanged. The same holds for quoteLayout and
   * quoteTextView.
   */
  @NonNull
  public final ImageView quoteClearView;

  @NonNull
  public final QSSkinLinearLayout quoteLayout;

  @NonNull
  public final TextView quoteTextView;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private QsImViewChatInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout qsImAddFileView, @NonNull LinearLayout qsImAddImageView,
      @NonNull ImageView qsImAddView, @NonNull QSSkinEditText qsImInputView,
      @NonNull QSSkinButtonView qsImSendView, @NonNull ConstraintLayout qsImToolsView,
      @NonNull ImageView quoteClearView, @NonNull QSSkinLinearLayout quoteLayout,
      @NonNull TextView quoteTextView) {
    this.rootView = rootView;
    this.qsImAddFileView = qsImAddFileView;
    this.qsImAddImageView = qsImAddImageView;
    this.qsImAddView = qsImAddView;
    this.qsImInputView = qsImInputView;
    this.qsImSendView = qsImSendView;
    this.qsImToolsView = qsImToolsView;
    this.quoteClearView = quoteClearView;
    this.quoteLayout = quoteLayout;
    this.quoteTextView = quoteTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImViewChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so root layout params from XML are not applied until the
    // caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImViewChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. The manual addView then attaches
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qs_im_view_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImViewChatInputBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in declaration order, the six qs_im_* children first and then the three
    // quote views. id is reassigned just before each lookup, so on failure it holds the first
    // missing one. For example, a tree lacking both qs_im_send_view and quoteLayout reports
    // qs_im_send_view.
    missingId: {
      id = R.id.qs_im_add_file_view;
      LinearLayout qsImAddFileView = ViewBindings.findChildViewById(rootView, id);
      if (qsImAddFileView == null) {
        break missingId;
      }

      id = R.id.qs_im_add_image_view;
      LinearLayout qsImAddImageView = ViewBindings.findChildViewById(rootView, id);
      if (qsImAddImageView == null) {
        break missingId;
      }

      id = R.id.qs_im_add_view;
      ImageView qsImAddView = ViewBindings.findChildViewById(rootView, id);
      if (qsImAddView == null) {
        break missingId;
      }

      id = R.id.qs_im_input_view;
      QSSkinEditText qsImInputView = ViewBindings.findChildViewById(rootView, id);
      if (qsImInputView == null) {
        break missingId;
      }

      id = R.id.qs_im_send_view;
      QSSkinButtonView qsImSendView = ViewBindings.findChildViewById(rootView, id);
      if (qsImSendView == null) {
        break missingId;
      }

      id = R.id.qs_im_tools_view;
      ConstraintLayout qsImToolsView = ViewBindings.findChildViewById(rootView, id);
      if (qsImToolsView == null) {
        break missingId;
      }

      id = R.id.quoteClearView;
      ImageView quoteClearView = ViewBindings.findChildViewById(rootView, id);
      if (quoteClearView == null) {
        break missingId;
      }

      id = R.id.quoteLayout;
      QSSkinLinearLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      id = R.id.quoteTextView;
      TextView quoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (quoteTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if a root that is not a LinearLayout is passed,
      // even after all nine lookups succeed.
      return new QsImViewChatInputBinding((LinearLayout) rootView, qsImAddFileView,
          qsImAddImageView, qsImAddView, qsImInputView, qsImSendView, qsImToolsView,
          quoteClearView, quoteLayout, quoteTextView);
    }
    // Builds the error text from the resource entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
