/*
 * Binds the views that the jd_consultant_list_view_filter_loading layout adds into one object. Its
 * only required child is found under R.id.tvSelectItemDesc and exposed as tvSlotName. inflate
 * attaches that layout into a given parent and binds the parent, while bind can be called on its
 * own for any view tree that holds that ID.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultantItemTimeSlotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView tvSlotName;

  private JdConsultantItemTimeSlotBinding(@NonNull View rootView,
      @NonNull QSSkinTextView tvSlotName) {
    this.rootView = rootView;
    this.tvSlotName = tvSlotName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the views to parent, which is why parent, and not a fresh
    // view, is what bind receives and getRoot later returns.
    inflater.inflate(R.layout.jd_consultant_list_view_filter_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultantItemTimeSlotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSelectItemDesc;
      // findChildViewById searches below rootView and returns null on a miss instead of throwing;
      // the check below turns that null into the labelled-block exit.
      QSSkinTextView tvSlotName = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotName == null) {
        break missingId;
      }

      return new JdConsultantItemTimeSlotBinding(rootView, tvSlotName);
    }
    // getResourceName expands the numeric ID into its full package:type/entry name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
