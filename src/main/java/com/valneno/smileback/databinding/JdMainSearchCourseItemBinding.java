/*
 * Binds the jd_main_search_course_item layout to typed view fields. inflate always creates the
 * view from that layout and passes it to bind. bind looks up numberView, textCourseItemName and
 * textCourseItemTag in turn. If all three are found, it builds the binding with the root cast to
 * ConstraintLayout. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdMainSearchCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final QSSkinTextView textCourseItemName;

  @NonNull
  public final QSSkinButtonView textCourseItemTag;

  /**
   * Only reached from bind, so the three child fields are never null.
   */
  private JdMainSearchCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView numberView, @NonNull QSSkinTextView textCourseItemName,
      @NonNull QSSkinButtonView textCourseItemTag) {
    this.rootView = rootView;
    this.numberView = numberView;
    this.textCourseItemName = textCourseItemName;
    this.textCourseItemTag = textCourseItemTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainSearchCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainSearchCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only shapes the layout params;
    // attaching happens below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.jd_main_search_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainSearchCourseItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.textCourseItemName;
      QSSkinTextView textCourseItemName = ViewBindings.findChildViewById(rootView, id);
      if (textCourseItemName == null) {
        break missingId;
      }

      id = R.id.textCourseItemTag;
      QSSkinButtonView textCourseItemTag = ViewBindings.findChildViewById(rootView, id);
      if (textCourseItemTag == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children have been found.
      return new JdMainSearchCourseItemBinding((ConstraintLayout) rootView, numberView,
          textCourseItemName, textCourseItemTag);
    }
    // The resource name comes from rootView's own Resources, so it is resolved against the same
    // resources the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
