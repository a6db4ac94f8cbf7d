/*
 * Binds the notes sheet layout to typed fields that callers read directly. inflate attaches the
 * layout to a caller-supplied container and binds that container. bind then looks up the scroll
 * area, notes text, divider and close view by id beneath the root and stores them. getRoot hands
 * back the container that was passed in, not a separately inflated view, and a missing child ends
 * binding with a NullPointerException naming its id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdHomeSheetMediaNotesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NestedScrollView notesContent;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final QMUILinearLayout vDivider;

  @NonNull
  public final AppCompatTextView viewClose;

  private JdHomeSheetMediaNotesBinding(@NonNull View rootView,
      @NonNull NestedScrollView notesContent, @NonNull AppCompatTextView tvNotes,
      @NonNull QMUILinearLayout vDivider, @NonNull AppCompatTextView viewClose) {
    this.rootView = rootView;
    this.notesContent = notesContent;
    this.tvNotes = tvNotes;
    this.vDivider = vDivider;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeSheetMediaNotesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout under parent, so the children are then searched
    // for beneath parent itself.
    inflater.inflate(R.layout.jd_home_sheet_media_notes, parent);
    return bind(parent);
  }

  @NonNull
  public static JdHomeSheetMediaNotesBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.notesContent;
      NestedScrollView notesContent = ViewBindings.findChildViewById(rootView, id);
      if (notesContent == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.vDivider;
      QMUILinearLayout vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.viewClose;
      AppCompatTextView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new JdHomeSheetMediaNotesBinding(rootView, notesContent, tvNotes, vDivider, viewClose);
    }
    // Reached only by a break, so id still holds the failed lookup: if notesContent and tvNotes
    // are found but vDivider is not, the message names vDivider's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
