/*
 * Binds the consult_view_counseling_form_question layout. inflate attaches the layout's views
 * directly to a caller's container. bind then finds four required children under that container,
 * an image view, a plain text view and two skinned text views, and keeps them in public fields.
 * The container itself becomes the root returned by getRoot. Lookups run in a fixed order, and the
 * first absent id stops binding with a NullPointerException.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ConsultViewCounselingFormQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinImageView helpView;

  @NonNull
  public final TextView modView;

  @NonNull
  public final QSSkinTextView tvTips;

  @NonNull
  public final QSSkinTextView tvTitle;

  private ConsultViewCounselingFormQuestionBinding(@NonNull View rootView,
      @NonNull QSSkinImageView helpView, @NonNull TextView modView, @NonNull QSSkinTextView tvTips,
      @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.helpView = helpView;
    this.modView = modView;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewCounselingFormQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, naming the argument, because the layout is merged into
    // this container and the container is then bound; there is no other root to fall back on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.consult_view_counseling_form_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewCounselingFormQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.help_view;
      QSSkinImageView helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      // findChildViewById infers its return type, so a view with this id but an unrelated class
      // fails with ClassCastException at the assignment, not with the missing-view error below.
      id = R.id.mod_view;
      TextView modView = ViewBindings.findChildViewById(rootView, id);
      if (modView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      QSSkinTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConsultViewCounselingFormQuestionBinding((View) rootView, helpView, modView,
          tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
