/*
 * Binds the jd_conslut_online_expert_supervision_info layout: a LinearLayout root holding a
 * divider, four LinearLayout groups and four text views, all of which must be present. inflate
 * creates the tree and delegates to bind, and bind resolves the nine ids one after another and
 * passes them to the private constructor. Resource ids written in snake_case, such as
 * divider_line, appear as camelCase fields, such as dividerLine.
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

/**
 * Fields hold direct references set once in the constructor and are never looked up again, so if a
 * child is later swapped out of the tree, the field still points at the old view.
 */
public final class JdConslutOnlineExpertSupervisionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinView dividerLine;

  @NonNull
  public final LinearLayout layoutSupervisionGroup;

  /**
   * Unlike the group, ing and single layouts, layoutSupervisionHistory has no paired text view
   * among these fields.
   */
  @NonNull
  public final LinearLayout layoutSupervisionHistory;

  @NonNull
  public final LinearLayout layoutSupervisionIng;

  @NonNull
  public final LinearLayout layoutSupervisionSingle;

  @NonNull
  public final QSSkinTextView tvSupervisionGroup;

  @NonNull
  public final QSSkinTextView tvSupervisionIng;

  @NonNull
  public final QSSkinTextView tvSupervisionSingle;

  @NonNull
  public final QSSkinTextView tvTypeText;

  private JdConslutOnlineExpertSupervisionInfoBinding(@NonNull LinearLayout rootView,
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
  public static JdConslutOnlineExpertSupervisionInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConslutOnlineExpertSupervisionInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added separately below, so a caller that
    // passes a parent with false must add the root itself.
    View root = inflater.inflate(R.layout.jd_conslut_online_expert_supervision_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConslutOnlineExpertSupervisionInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // The nine lookups run in field order and the block is left at the first null; if
    // tv_supervision_ing and tv_type_text are both missing, the message names tv_supervision_ing,
    // because it is checked first.
    missingId: {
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

      // Reached only after all nine lookups succeed; the cast needs the root to be a LinearLayout
      // or a subclass of it.
      return new JdConslutOnlineExpertSupervisionInfoBinding((LinearLayout) rootView, dividerLine,
          layoutSupervisionGroup, layoutSupervisionHistory, layoutSupervisionIng,
          layoutSupervisionSingle, tvSupervisionGroup, tvSupervisionIng, tvSupervisionSingle,
          tvTypeText);
    }
    // id still holds the value that failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
