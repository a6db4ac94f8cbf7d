/*
 * Binds the jd_course_main_item_uni_tab2 layout, whose root is a QSSkinLinearLayout holding one
 * QSSkinTextView, textStageTab. inflate creates the layout and passes its root to bind, which
 * finds that child or throws, so a returned binding always holds both views.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseMainItemUniTab2Binding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView textStageTab;

  private JdCourseMainItemUniTab2Binding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView textStageTab) {
    this.rootView = rootView;
    this.textStageTab = textStageTab;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainItemUniTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainItemUniTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: parent only supplies LayoutParams, and attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_course_main_item_uni_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainItemUniTab2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.textStageTab;
      QSSkinTextView textStageTab = ViewBindings.findChildViewById(rootView, id);
      if (textStageTab == null) {
        break missingId;
      }

      // The root must itself be a QSSkinLinearLayout; any other root class throws
      // ClassCastException here.
      return new JdCourseMainItemUniTab2Binding((QSSkinLinearLayout) rootView, textStageTab);
    }
    // Reached only when textStageTab is absent; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
