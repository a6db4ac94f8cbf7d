/*
 * Binds the views of the jd_home_consult_mood_good_content layout to typed fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up four required children
 * by ID and builds an instance only when all of them are found. The fields are final, and getRoot
 * returns the outer LinearLayout so callers can place it in a hierarchy.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdHomeConsultMoodGoodContentBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout with a different root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinLinearLayout layoutGoodMoodContent;

  @NonNull
  public final QSSkinTextView tvCatDesc;

  @NonNull
  public final QSSkinTextView tvCatTitle;

  @NonNull
  public final QSSkinTextView tvClose;

  private JdHomeConsultMoodGoodContentBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinLinearLayout layoutGoodMoodContent, @NonNull QSSkinTextView tvCatDesc,
      @NonNull QSSkinTextView tvCatTitle, @NonNull QSSkinTextView tvClose) {
    this.rootView = rootView;
    this.layoutGoodMoodContent = layoutGoodMoodContent;
    this.tvCatDesc = tvCatDesc;
    this.tvCatTitle = tvCatTitle;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeConsultMoodGoodContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeConsultMoodGoodContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so the parent still
    // supplies LayoutParams. If attachToParent is true while parent is null, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.jd_home_consult_mood_good_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeConsultMoodGoodContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing for null. Breaking out of this labeled block
    // therefore leaves the ID of the first absent view, and because lookups run in this order only
    // that earliest absence is reported.
    missingId: {
      id = R.id.layout_good_mood_content;
      QSSkinLinearLayout layoutGoodMoodContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodMoodContent == null) {
        break missingId;
      }

      id = R.id.tv_cat_desc;
      QSSkinTextView tvCatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCatDesc == null) {
        break missingId;
      }

      id = R.id.tv_cat_title;
      QSSkinTextView tvCatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      QSSkinTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new JdHomeConsultMoodGoodContentBinding((LinearLayout) rootView,
          layoutGoodMoodContent, tvCatDesc, tvCatTitle, tvClose);
    }
    // Converts the numeric ID to its resource name, such as "com.valneno.smileback:id/tv_close",
    // so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
