/*
 * Binds the view_consult_room_guide2 layout, rooted at a QSSkinLinearLayout. It exposes a title, a
 * help anchor text, a contents container, and a "more" row made of a container, a text and an
 * arrow image. Callers either inflate the layout or bind an existing view, and both paths go
 * through bind. bind checks the six children in a fixed order and fails on the first one missing.
 * getRoot returns the root with its QSSkinLinearLayout type, so skin-specific methods stay
 * reachable without a cast.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ViewConsultRoomGuide2Binding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView anchorHelp;

  @NonNull
  public final QSSkinImageView arrowMore;

  @NonNull
  public final LinearLayout layoutContents;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final QSSkinTextView textMore;

  @NonNull
  public final QSSkinTextView title;

  private ViewConsultRoomGuide2Binding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView anchorHelp, @NonNull QSSkinImageView arrowMore,
      @NonNull LinearLayout layoutContents, @NonNull LinearLayout layoutMore,
      @NonNull QSSkinTextView textMore, @NonNull QSSkinTextView title) {
    this.rootView = rootView;
    this.anchorHelp = anchorHelp;
    this.arrowMore = arrowMore;
    this.layoutContents = layoutContents;
    this.layoutMore = layoutMore;
    this.textMore = textMore;
    this.title = title;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultRoomGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent and no attach, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultRoomGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the layout root, not parent, is returned.
    // Attaching is then done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_consult_room_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultRoomGuide2Binding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the exit path after the labeled block knows which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.anchor_help;
      QSSkinTextView anchorHelp = ViewBindings.findChildViewById(rootView, id);
      if (anchorHelp == null) {
        break missingId;
      }

      id = R.id.arrow_more;
      QSSkinImageView arrowMore = ViewBindings.findChildViewById(rootView, id);
      if (arrowMore == null) {
        break missingId;
      }

      // The two containers are looked up as plain LinearLayouts, so the views in the layout with
      // these ids must be LinearLayouts or subclasses of it.
      id = R.id.layout_contents;
      LinearLayout layoutContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutContents == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.text_more;
      QSSkinTextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      // This is the last lookup. For example, if only title is absent, the five earlier views are
      // found, id stays at R.id.title, and the thrown message names it.
      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a QSSkinLinearLayout.
      return new ViewConsultRoomGuide2Binding((QSSkinLinearLayout) rootView, anchorHelp, arrowMore,
          layoutContents, layoutMore, textMore, title);
    }
    // The resource name gives a readable identifier for the missing view in place of the integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
