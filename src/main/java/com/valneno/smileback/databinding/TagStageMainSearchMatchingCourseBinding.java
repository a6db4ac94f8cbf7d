/*
 * Binds a matching-course tag layout whose root is a ConstraintLayout holding one
 * QSSkinButtonView. inflate loads the layout unattached and adds it to the parent only on request,
 * then calls bind. bind finds the button by id and returns a binding holding the root and the
 * button, or throws a NullPointerException naming the missing id.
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
import com.open.qskit.skin.view.QSSkinButtonView;

public final class TagStageMainSearchMatchingCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button found below the root by id; it is non-null in any returned binding.
   */
  @NonNull
  public final QSSkinButtonView tagSearchMatching;

  private TagStageMainSearchMatchingCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinButtonView tagSearchMatching) {
    this.rootView = rootView;
    this.tagSearchMatching = tagSearchMatching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagStageMainSearchMatchingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagStageMainSearchMatchingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root that bind expects; parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.tag_stage_main_search_matching_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagStageMainSearchMatchingCourseBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.tag_search_matching;
      QSSkinButtonView tagSearchMatching = ViewBindings.findChildViewById(rootView, id);
      if (tagSearchMatching == null) {
        break missingId;
      }

      // The cast of the root runs only after the child was found; a root of another type throws
      // ClassCastException.
      return new TagStageMainSearchMatchingCourseBinding((ConstraintLayout) rootView,
          tagSearchMatching);
    }
    // Runs only after the break; it turns the numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
