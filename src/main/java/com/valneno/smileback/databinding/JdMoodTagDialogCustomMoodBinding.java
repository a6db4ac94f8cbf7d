/*
 * Gives typed access to the views of the jd_mood_tag_dialog_custom_mood layout under a
 * LinearLayout root: a close button, two counters, an edit area with its EditText, an empty-state
 * text, a non-edit area and a RecyclerView. Callers either inflate through the static overloads or
 * pass an existing root to bind. Either way, bind must find all eight ids before the private
 * constructor runs. A failed lookup ends in a NullPointerException, so callers never receive a
 * partly filled binding.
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

public final class JdMoodTagDialogCustomMoodBinding implements ViewBinding {
  /**
   * Private field with the concrete LinearLayout type; getRoot exposes it without a cast at the
   * call site.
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

  private JdMoodTagDialogCustomMoodBinding(@NonNull LinearLayout rootView,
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
  public static JdMoodTagDialogCustomMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMoodTagDialogCustomMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; passing true here
    // would return the parent instead and break the later lookups.
    View root = inflater.inflate(R.layout.jd_mood_tag_dialog_custom_mood, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMoodTagDialogCustomMoodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that the label's exit path knows which view
      // failed. The order runs from closeView to tagCountView and decides which id is named when
      // more than one is absent.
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

      // All lookups succeeded when control reaches here. The root cast to LinearLayout still fails
      // with ClassCastException for any other root type.
      return new JdMoodTagDialogCustomMoodBinding((LinearLayout) rootView, closeView, countView,
          editLayout, editView, noDataView, notEditLayout, recyclerView, tagCountView);
    }
    // The id is converted to a resource name so that the message reads as the id's entry name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
