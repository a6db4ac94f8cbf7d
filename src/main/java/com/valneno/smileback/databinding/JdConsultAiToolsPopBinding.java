/*
 * Binds the jd_consult_ai_tools_pop layout: a QSSkinConstraintLayout root holding a plain View
 * helperView, a LinearLayout layoutToolClose and a JDConsultAiCircularMenu toolsMenuView.
 * Inflation goes through bind, which finds the three children in that order. It builds the binding
 * only when all three are present and otherwise throws with the name of the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.ai.view.JDConsultAiCircularMenu;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;

public final class JdConsultAiToolsPopBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final View helperView;

  @NonNull
  public final LinearLayout layoutToolClose;

  @NonNull
  public final JDConsultAiCircularMenu toolsMenuView;

  private JdConsultAiToolsPopBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull View helperView, @NonNull LinearLayout layoutToolClose,
      @NonNull JDConsultAiCircularMenu toolsMenuView) {
    this.rootView = rootView;
    this.helperView = helperView;
    this.layoutToolClose = layoutToolClose;
    this.toolsMenuView = toolsMenuView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAiToolsPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAiToolsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only lends layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.jd_consult_ai_tools_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAiToolsPopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If helper_view and layout_tool_close are found but tools_menu_view is not, id ends as
    // R.id.tools_menu_view and that name is the one reported.
    missingId: {
      id = R.id.helper_view;
      View helperView = ViewBindings.findChildViewById(rootView, id);
      if (helperView == null) {
        break missingId;
      }

      id = R.id.layout_tool_close;
      LinearLayout layoutToolClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolClose == null) {
        break missingId;
      }

      id = R.id.tools_menu_view;
      JDConsultAiCircularMenu toolsMenuView = ViewBindings.findChildViewById(rootView, id);
      if (toolsMenuView == null) {
        break missingId;
      }

      // The root is cast to QSSkinConstraintLayout, and any other root type throws
      // ClassCastException.
      return new JdConsultAiToolsPopBinding((QSSkinConstraintLayout) rootView, helperView,
          layoutToolClose, toolsMenuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
