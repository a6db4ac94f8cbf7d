/*
 * Binds view_consultant_supervision_info: a LinearLayout root with a divider, four LinearLayout
 * sections and four QSSkinTextViews. inflate creates the tree, attaches it to a parent only on
 * request, and always hands it to bind. bind looks up all nine children in a fixed order and
 * returns a holder only when every one is found. The first missing child stops the chain and
 * produces a NullPointerException naming that child's resource, so callers can treat every public
 * field as non-null.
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
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ViewConsultantSupervisionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinView dividerLine;

  /**
   * Each of these four sections is a required child. A layout that leaves one out makes bind throw
   * rather than leave the field null.
   */
  @NonNull
  public final LinearLayout layoutSupervisionGroup;

  @NonNull
  public final LinearLayout layoutSupervisionHistory;

  @NonNull
  public final LinearLayout layoutSupervisionIng;

  @NonNull
  public final LinearLayout layoutSupervisionSingle;

  /**
   * Each text view is looked up and checked on its own, separately from the sections, so each must
   * be present in the layout too.
   */
  @NonNull
  public final QSSkinTextView tvSupervisionGroup;

  @NonNull
  public final QSSkinTextView tvSupervisionIng;

  @NonNull
  public final QSSkinTextView tvSupervisionSingle;

  @NonNull
  public final QSSkinTextView tvTypeText;

  /**
   * Only bind calls this private constructor, and only after all nine lookups succeed, so none of
   * the fields can be null.
   */
  private ViewConsultantSupervisionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinView dividerLine, @NonNull LinearLayout layoutSupervisionGroup,
      @NonNull LinearLayout layoutSupervisionHistory, @NonNull LinearLayout layoutSupervisionIng,
      @NonNull LinearLayout layoutSupervisionSingle, @NonNull QSSkinTextView tvSupervisionGroup,
      @NonNull QSSkinTextView tvSupervisionIng, @NonNull QSSkinTextView tvSupervisionSingle,
      @NonNull QSSkinTextView tvTypeText) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.layoutSupervisionGroup = layoutSupervisionGroup;
    this.layoutSupervisionHistory = layoutSupervisionHistory;
    this.layoutSupervisionIng = layoutSupervisionIng;
    this.layoutSupervisionSingle = layoutSupervisionSingle;
    this.tvSupervisionGroup = tvSupervisionGroup;
    this.tvSupervisionIng = tvSupervisionIng;
    this.tvSupervisionSingle = tvSupervisionSingle;
    this.tvTypeText = tvTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultantSupervisionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the LinearLayout root has no XML-derived LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultantSupervisionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here. Attaching happens in the branch below,
    // which keeps the returned root the same in both cases.
    View root = inflater.inflate(R.layout.view_consultant_supervision_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultantSupervisionInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so the exception always names the lookup that broke.
      // If, for instance, both layout_supervision_ing and tv_type_text were absent, only
      // layout_supervision_ing would be reported, because its lookup comes first.
      id = R.id.divider_line;
      QSSkinView dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.layout_supervision_group;
      LinearLayout layoutSupervisionGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupervisionGroup == null) {
        break missingId;
      }

      id = R.id.layout_supervision_history;
      LinearLayout layoutSupervisionHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupervisionHistory == null) {
        break missingId;
      }

      id = R.id.layout_supervision_ing;
      LinearLayout layoutSupervisionIng = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupervisionIng == null) {
        break missingId;
      }

      id = R.id.layout_supervision_single;
      LinearLayout layoutSupervisionSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupervisionSingle == null) {
        break missingId;
      }

      id = R.id.tv_supervision_group;
      QSSkinTextView tvSupervisionGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervisionGroup == null) {
        break missingId;
      }

      id = R.id.tv_supervision_ing;
      QSSkinTextView tvSupervisionIng = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervisionIng == null) {
        break missingId;
      }

      id = R.id.tv_supervision_single;
      QSSkinTextView tvSupervisionSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervisionSingle == null) {
        break missingId;
      }

      id = R.id.tv_type_text;
      QSSkinTextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeText == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout. Every child reference
      // comes from searching beneath that same root.
      return new ViewConsultantSupervisionInfoBinding((LinearLayout) rootView, dividerLine,
          layoutSupervisionGroup, layoutSupervisionHistory, layoutSupervisionIng,
          layoutSupervisionSingle, tvSupervisionGroup, tvSupervisionIng, tvSupervisionSingle,
          tvTypeText);
    }
    // Only a break reaches this line. getResourceName converts the stored id to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
