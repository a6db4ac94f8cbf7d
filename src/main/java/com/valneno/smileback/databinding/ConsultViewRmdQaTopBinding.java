/*
 * Binds a layout with two skinned text views to typed fields. inflate adds the layout's views into
 * a caller-supplied parent and passes that parent to bind. bind finds each view by ID and stores
 * both, with the root, in final fields. A failed lookup stops with an exception that names the
 * missing ID.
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

public final class ConsultViewRmdQaTopBinding implements ViewBinding {
  /**
   * After inflate, this is the parent that was passed in, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QSSkinTextView tvQTips;

  @NonNull
  public final QSSkinTextView tvQTitle;

  private ConsultViewRmdQaTopBinding(@NonNull View rootView, @NonNull QSSkinTextView tvQTips,
      @NonNull QSSkinTextView tvQTitle) {
    this.rootView = rootView;
    this.tvQTips = tvQTips;
    this.tvQTitle = tvQTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdQaTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why parent is what gets bound.
    inflater.inflate(R.layout.consult_view_rmd_qa_top, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultViewRmdQaTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.tv_q_tips;
      QSSkinTextView tvQTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQTips == null) {
        break missingId;
      }

      id = R.id.tv_q_title;
      QSSkinTextView tvQTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQTitle == null) {
        break missingId;
      }

      return new ConsultViewRmdQaTopBinding(rootView, tvQTips, tvQTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
