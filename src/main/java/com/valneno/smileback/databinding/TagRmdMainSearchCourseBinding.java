/*
 * Binds a recommendation tag layout whose root is a QMUILinearLayout holding one QSSkinButtonView.
 * inflate loads the layout unattached, adds it to the parent on request, and passes the root to
 * bind. bind looks up the button by id, then returns a binding with both views or throws a
 * NullPointerException naming the missing id.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class TagRmdMainSearchCourseBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Button found below the root by id; it is non-null in any returned binding.
   */
  @NonNull
  public final QSSkinButtonView tagSearchMarketing;

  private TagRmdMainSearchCourseBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QSSkinButtonView tagSearchMarketing) {
    this.rootView = rootView;
    this.tagSearchMarketing = tagSearchMarketing;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagRmdMainSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagRmdMainSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.tag_rmd_main_search_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagRmdMainSearchCourseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the block can report it.
    int id;
    missingId: {
      id = R.id.tag_search_marketing;
      QSSkinButtonView tagSearchMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tagSearchMarketing == null) {
        break missingId;
      }

      // The cast to QMUILinearLayout runs only after the lookup succeeded, so a wrong root type
      // shows up as ClassCastException rather than a missing-id error.
      return new TagRmdMainSearchCourseBinding((QMUILinearLayout) rootView, tagSearchMarketing);
    }
    // Reached only by the break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
