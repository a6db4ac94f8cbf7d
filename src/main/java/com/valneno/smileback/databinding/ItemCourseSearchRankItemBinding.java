/*
 * Binds the item_course_search_rank_item layout: a ConstraintLayout root with three required
 * children, numberView as a plain TextView, textCourseItemName as a QSSkinTextView and
 * textCourseItemTag as a QSSkinButtonView. Both inflate methods funnel into bind, which resolves
 * the three in that order and builds the binding only if all exist.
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

public final class ItemCourseSearchRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final QSSkinTextView textCourseItemName;

  @NonNull
  public final QSSkinButtonView textCourseItemTag;

  /**
   * Private so bind's all-present check cannot be bypassed; it just stores the references.
   */
  private ItemCourseSearchRankItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCourseSearchRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSearchRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than parent because attachment is never requested from the
    // inflater; the addView below does it instead, and fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_search_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSearchRankItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup the break skips the constructor, and id still holds the id just searched;
    // with numberView present but textCourseItemName absent, the message names textCourseItemName
    // and textCourseItemTag is not checked.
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

      return new ItemCourseSearchRankItemBinding((ConstraintLayout) rootView, numberView,
          textCourseItemName, textCourseItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
