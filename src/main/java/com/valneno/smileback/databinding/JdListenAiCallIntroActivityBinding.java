/*
 * Gives typed access to the jd_listen_ai_call_intro_activity layout. This includes a WebView from
 * com.tencent.smtt.sdk, an app StatusView, an AppCompatCheckBox and QSSkin text, button and layout
 * views. inflate creates the tree and passes its root to bind. bind resolves seven required
 * children in field order and builds the instance only when all are present; otherwise it throws
 * naming the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.tencent.smtt.sdk.WebView;

public final class JdListenAiCallIntroActivityBinding implements ViewBinding {
  /**
   * The root, typed as QSSkinConstraintLayout by the cast in bind.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinConstraintLayout bottomView;

  @NonNull
  public final QSSkinButtonView btCallAI;

  /**
   * Typed as com.tencent.smtt.sdk.WebView, not the platform WebView. bind assigns the found view
   * to this type, so the layout must hold that class under introWeb.
   */
  @NonNull
  public final WebView introWeb;

  /**
   * The field is named statusView, but bind looks it up under the id status_view.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView textCallDuration;

  @NonNull
  public final QSSkinTextView textCallRecord;

  @NonNull
  public final AppCompatCheckBox textWarnCheck;

  private JdListenAiCallIntroActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinConstraintLayout bottomView, @NonNull QSSkinButtonView btCallAI,
      @NonNull WebView introWeb, @NonNull StatusView statusView,
      @NonNull QSSkinTextView textCallDuration, @NonNull QSSkinTextView textCallRecord,
      @NonNull AppCompatCheckBox textWarnCheck) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btCallAI = btCallAI;
    this.introWeb = introWeb;
    this.statusView = statusView;
    this.textCallDuration = textCallDuration;
    this.textCallRecord = textCallRecord;
    this.textWarnCheck = textWarnCheck;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenAiCallIntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenAiCallIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.jd_listen_ai_call_intro_activity, parent, false);
    if (attachToParent) {
      // This requires a non-null parent; a null one throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenAiCallIntroActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bottomView;
      QSSkinConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btCallAI;
      QSSkinButtonView btCallAI = ViewBindings.findChildViewById(rootView, id);
      if (btCallAI == null) {
        break missingId;
      }

      id = R.id.introWeb;
      // The found view is cast to the com.tencent.smtt.sdk WebView class. A view of another class
      // under this id throws ClassCastException rather than reaching the missing-view path.
      WebView introWeb = ViewBindings.findChildViewById(rootView, id);
      if (introWeb == null) {
        break missingId;
      }

      // The id name differs from the field name, so a missing view is reported as status_view.
      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textCallDuration;
      QSSkinTextView textCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (textCallDuration == null) {
        break missingId;
      }

      id = R.id.textCallRecord;
      QSSkinTextView textCallRecord = ViewBindings.findChildViewById(rootView, id);
      if (textCallRecord == null) {
        break missingId;
      }

      id = R.id.textWarnCheck;
      AppCompatCheckBox textWarnCheck = ViewBindings.findChildViewById(rootView, id);
      if (textWarnCheck == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast of rootView then throws
      // ClassCastException if the root is not a QSSkinConstraintLayout.
      return new JdListenAiCallIntroActivityBinding((QSSkinConstraintLayout) rootView, bottomView,
          btCallAI, introWeb, statusView, textCallDuration, textCallRecord, textWarnCheck);
    }
    // For example, with only textWarnCheck absent, id holds R.id.textWarnCheck and the message
    // ends in id/textWarnCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
