/*
 * Binds the item_course_search_section_header layout, a ConstraintLayout root with one required
 * text view, tvMainSearchSectionHeader. Callers get an instance from inflate or bind; bind either
 * returns a binding whose field is set or throws a NullPointerException naming the missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ItemCourseSearchSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMainSearchSectionHeader;

  private ItemCourseSearchSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMainSearchSectionHeader) {
    this.rootView = rootView;
    this.tvMainSearchSectionHeader = tvMainSearchSectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is done below, which
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_search_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSearchSectionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvMainSearchSectionHeader;
      // A child carrying this id but not an AppCompatTextView fails the cast instead of yielding
      // null.
      AppCompatTextView tvMainSearchSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSearchSectionHeader == null) {
        break missingId;
      }

      return new ItemCourseSearchSectionHeaderBinding((ConstraintLayout) rootView,
          tvMainSearchSectionHeader);
    }
    // Reached only after the lookup returned null, with id still holding
    // R.id.tvMainSearchSectionHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
