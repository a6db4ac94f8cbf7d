/*
 * Binds the item_course_search_hot_header layout, a LinearLayout root with one required text view,
 * textHotTitle. inflate creates the tree and passes it to bind, and bind fails with a
 * NullPointerException naming the id if that view is absent.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ItemCourseSearchHotHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textHotTitle;

  private ItemCourseSearchHotHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textHotTitle) {
    this.rootView = rootView;
    this.textHotTitle = textHotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSearchHotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSearchHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so the method returns the item root; when attachToParent is
    // true, the root is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.item_course_search_hot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSearchHotHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textHotTitle;
      AppCompatTextView textHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHotTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemCourseSearchHotHeaderBinding((LinearLayout) rootView, textHotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
