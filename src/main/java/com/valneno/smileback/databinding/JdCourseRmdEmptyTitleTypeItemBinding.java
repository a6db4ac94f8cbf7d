/*
 * Gives typed access to the jd_course_rmd_empty_title_type_item layout: a title text view and a
 * RecyclerView under a QMUILinearLayout root. inflate creates the layout and passes the root to
 * bind. bind fetches each child by id and either builds the binding with all children present or
 * throws, naming the missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseRmdEmptyTitleTypeItemBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * The binding only looks up this list. It sets no adapter and no layout manager, so whatever
   * code uses the binding has to attach them before the list shows any items.
   */
  @NonNull
  public final RecyclerView rvRmdLookItem;

  @NonNull
  public final AppCompatTextView textRmdTypeTitle;

  private JdCourseRmdEmptyTitleTypeItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull RecyclerView rvRmdLookItem, @NonNull AppCompatTextView textRmdTypeTitle) {
    this.rootView = rootView;
    this.rvRmdLookItem = rvRmdLookItem;
    this.textRmdTypeTitle = textRmdTypeTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseRmdEmptyTitleTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseRmdEmptyTitleTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the one-argument overload gives the inflater nothing to build
    // LayoutParams from. Passing a real parent here lets the root pick up params that fit the
    // container, even when it is not attached.
    View root = inflater.inflate(R.layout.jd_course_rmd_empty_title_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseRmdEmptyTitleTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The list is checked first, so a layout missing both children reports rvRmdLookItem in the
      // exception.
      id = R.id.rvRmdLookItem;
      RecyclerView rvRmdLookItem = ViewBindings.findChildViewById(rootView, id);
      if (rvRmdLookItem == null) {
        break missingId;
      }

      id = R.id.textRmdTypeTitle;
      AppCompatTextView textRmdTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRmdTypeTitle == null) {
        break missingId;
      }

      // The cast to QMUILinearLayout throws a ClassCastException if bind is handed a root of
      // another class, even when both children were found.
      return new JdCourseRmdEmptyTitleTypeItemBinding((QMUILinearLayout) rootView, rvRmdLookItem,
          textRmdTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
