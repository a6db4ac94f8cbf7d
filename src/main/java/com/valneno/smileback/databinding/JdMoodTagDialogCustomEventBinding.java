/*
 * Holds typed references to the eight views of the jd_mood_tag_dialog_custom_event layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, and so does a caller that
 * already has an inflated root. bind looks up each view by id and creates the binding only when
 * every one is found. The fields are final and set once by the private constructor, so a binding
 * always describes the one view tree it was bound to. A different root needs a new bind call.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class JdMoodTagDialogCustomEventBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which keeps the LinearLayout type for callers
   * instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinButtonView closeView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final QSSkinFrameLayout editLayout;

  @NonNull
  public final EditText editView;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final QSSkinFrameLayout notEditLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tagCountView;

  private JdMoodTagDialogCustomEventBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinButtonView closeView, @NonNull TextView countView,
      @NonNull QSSkinFrameLayout editLayout, @NonNull EditText editView,
      @NonNull TextView noDataView, @NonNull QSSkinFrameLayout notEditLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tagCountView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.countView = countView;
    this.editLayout = editLayout;
    this.editView = editView;
    this.noDataView = noDataView;
    this.notEditLayout = notEditLayout;
    this.recyclerView = recyclerView;
    this.tagCountView = tagCountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMoodTagDialogCustomEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root view
    // comes back without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodTagDialogCustomEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false and attaching is done by hand
    // below. That way the returned view is the layout's own root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.jd_mood_tag_dialog_custom_event, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodTagDialogCustomEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so that a failed lookup leaves the exact missing id
      // for the error message. Lookups run in this fixed order, so when several views are missing
      // only the first, starting with closeView, is reported.
      id = R.id.closeView;
      QSSkinButtonView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.editLayout;
      QSSkinFrameLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editView;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.notEditLayout;
      QSSkinFrameLayout notEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (notEditLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tagCountView;
      TextView tagCountView = ViewBindings.findChildViewById(rootView, id);
      if (tagCountView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a LinearLayout. One way this
      // happens is passing a child view instead of the layout root.
      return new JdMoodTagDialogCustomEventBinding((LinearLayout) rootView, closeView, countView,
          editLayout, editView, noDataView, notEditLayout, recyclerView, tagCountView);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // editView is absent, the exception message ends with the editView entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
